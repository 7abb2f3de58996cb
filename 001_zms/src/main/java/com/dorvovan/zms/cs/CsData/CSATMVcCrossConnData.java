package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.ATMVcCrossConnHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSATMVcCrossConnBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

/**
 * This is an object for data class ATMVcCrossConnData
 */

public class CSATMVcCrossConnData extends CSCrossConnData {

	static final long serialVersionUID = -5433750309239517205L;
	
    /**
     * Subclasses add their own count through the protected-style constructor below, which sizes
     * the list as NUM_ATTRIBUTES plus theirs.
     */
    public final static transient int NUM_ATTRIBUTES = 10;


    public static final transient String INDEX_ATTR= "vcCrossConnIndex";
    public static final transient String LOWIFINDEX_ATTR= "vcCrossConnLowIfIndex";
    public static final transient String LOW_VPI_ATTR= "vcCrossConnLowVpi";
    public static final transient String LOW_VCI_ATTR= "vcCrossConnLowVci";
    public static final transient String LOW_LGID_ATTR= "lowLgid";
    public static final transient String HIIFINDEX_ATTR= "vcCrossConnHighIfIndex";
    public static final transient String HI_VPI_ATTR= "vcCrossConnHighVpi";
    public static final transient String HI_VCI_ATTR= "vcCrossConnHighVci";
    public static final transient String HI_LGID_ATTR= "hiLgid";
    public static final transient String ADMINSTATUS_ATTR= "vcCrossConnAdminStatus";


    private static Hashtable attrTypeHash = null;

	// ds0 bundles of the hi and low sides
	String hiDs0Bundle;
	String lowDs0Bundle;

	// attribute type table for this class
	static {
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0F);

		attrTypeHash.put(INDEX_ATTR, "ZInteger");
		attrTypeHash.put(LOWIFINDEX_ATTR, "ZInteger");
		attrTypeHash.put(LOW_VPI_ATTR, "ZInteger");
		attrTypeHash.put(LOW_VCI_ATTR, "ZInteger");
		attrTypeHash.put(LOW_LGID_ATTR, "ZInteger");
		attrTypeHash.put(HIIFINDEX_ATTR, "ZInteger");
		attrTypeHash.put(HI_VPI_ATTR, "ZInteger");
		attrTypeHash.put(HI_VCI_ATTR, "ZInteger");
		attrTypeHash.put(HI_LGID_ATTR, "ZInteger");
		attrTypeHash.put(ADMINSTATUS_ATTR, "ZInteger");
	}


    /**
     * construction methods
     *
     */
    public CSATMVcCrossConnData () {
        super(new ATMVcCrossConnHandle(), NUM_ATTRIBUTES);
    }

    public CSATMVcCrossConnData (ATMVcCrossConnHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

    public CSATMVcCrossConnData (CSATMVcCrossConnData data) {
        super(data);
        this.hiDs0Bundle = data.hiDs0Bundle;
        this.lowDs0Bundle = data.lowDs0Bundle;
    }

    /**
     * Lets subclasses pass a different handle type and grow the attribute list by their own count
     * on top of this class's ten.
     */
    public CSATMVcCrossConnData(EntityHandle handle, int attrs) {
        super(handle, NUM_ATTRIBUTES + attrs);
    }
    

    /**
     * initialization for all common attributes table
     *
     */
    protected void init() {
		super.init();
    }

    /**
     * Index of vc.
     *
     */
    public ZInteger getIndex() {
        return (ZInteger)attrList.get(INDEX_ATTR);
    }


	/**
	* Ifindex of low side port.
	*
	*/
	public ZInteger getLowIfIndex() {
		return (ZInteger)attrList.get(LOWIFINDEX_ATTR);
	}


	/**
	* Vpi of low side vc.
	*
	*/
	public ZInteger getLowVpi() {
		return (ZInteger)attrList.get(LOW_VPI_ATTR);
	}


	/**
	* Vci of low side vc.
	*
	*/
	public ZInteger getLowVci() {
		return (ZInteger)attrList.get(LOW_VCI_ATTR);
	}

	public ZInteger getLowLgid() {
		return (ZInteger)attrList.get(LOW_LGID_ATTR);
	}

	/**
	 * Ifindex of hi side port.
	 *
	*/
    public ZInteger getHiIfIndex() {
        return (ZInteger)attrList.get(HIIFINDEX_ATTR);
    }


	/**
	* Vpi of hi side vc.
	*
	*/
	public ZInteger getHiVpi() {
		return (ZInteger)attrList.get(HI_VPI_ATTR);
	}


	/**
	* Vci of hi side vc.
	*
	*/
	public ZInteger getHiVci() {
		return (ZInteger)attrList.get(HI_VCI_ATTR);
	}

	public ZInteger getHiLgid() {
		return (ZInteger)attrList.get(HI_LGID_ATTR);
	}

	/**
	* admin status.
	*
	*/
	public ZInteger getAdminStatus() {
		return (ZInteger)attrList.get(ADMINSTATUS_ATTR);
	}
	
	/**
	 * the ds0 bundle this crossconnect is on (if it is)
	*/
    public String getHiDs0Bundle() {
        return hiDs0Bundle;
    }

    public String getLowDs0Bundle() {
        return lowDs0Bundle;
    }

    /**
     * index of vc.
     *
     */
    public void setIndex(int index) {
        updateIntegerAttr(INDEX_ATTR, index);
    }

	/**
	* Ifindex of low side port.
	*
	*/
	public void setLowIfIndex(int lowIfIndex) {
		updateIntegerAttr(LOWIFINDEX_ATTR, lowIfIndex);
	}
	

	/**
	* Vpi of low side vc.
	*
	*/
	public void setLowVpi(int vpi) {
		updateIntegerAttr(LOW_VPI_ATTR, vpi);
	}


	/**
	* Vci of low side vc.
	*
	*/
	public void setLowVci(int vci) {
		updateIntegerAttr(LOW_VCI_ATTR, vci);
	}

	public void setLowLgid(int lowLgid) {
		updateIntegerAttr(LOW_LGID_ATTR, lowLgid);
	}
	
	/**
	 * Ifindex of hi side port.
	 *
	 */
    public void setHiIfIndex(int hiIfIndex) {
        updateIntegerAttr(HIIFINDEX_ATTR, hiIfIndex);
    }

	/**
	* Vpi of hi side vc.
	*
	*/
	public void setHiVpi(int vpi) {
		updateIntegerAttr(HI_VPI_ATTR, vpi);
	}


	/**
	* Vci of hi side vc.
	*
	*/
	public void setHiVci(int vci) {
		updateIntegerAttr(HI_VCI_ATTR, vci);
	}

	public void setHiLgid(int hiLgid) {
		updateIntegerAttr(HI_LGID_ATTR, hiLgid);
	}

	/**
	* admin status
	*
	*/
	public void setAdminStatus(int adminStatus) {
		updateIntegerAttr(ADMINSTATUS_ATTR, adminStatus);
	}
	
	/**
	 * the ds0 bundle this crossconnect is on (if it is)
	*/
    public void setHiDs0Bundle(String ds0Bundle) {
        this.hiDs0Bundle = ds0Bundle;
    }

    public void setLowDs0Bundle(String ds0Bundle) {
        this.lowDs0Bundle = ds0Bundle;
    }
	


	public ZString getDefaultName() {
		ZString str = null;
		
		try {
			ZInteger zi = getIndex();
			
			// Without an index the stored name is used, so a half-filled object still yields a
			// name instead of failing.
			if (zi != null) {
				str = new ZString("name");
				StringBuffer buf = new StringBuffer(32);
				
				// Gives names such as "12 VcCrossConn" for index 12.
				buf.append(zi.getCurrentValueAsString()).append(" VcCrossConn");
	
	        	str.setCurrentValue(buf.toString());
			}
			else {
				str = this.getName();
			}
		}
		catch (Exception e) {
			str = this.getName();
		}
		
		return str;
	}

    /**
     * create attributes for this class
     *
     */
    public void createAllAttributes() {
        if (null == attrTypeHash) {
            init();
        }

        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    /**
     * extract attributes from Hashtable
     *
     * @param valueHash   Hashtable attribute list
     * @param clearAttrList  flag for cleanning attribute list
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        if (null == attrTypeHash) {
            init();
        }

        super.extractFromAttrList(valueHash, clearAttrList);
        // Passes false so attributes already extracted by the base class are not cleared.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

	protected CSBLOper createBL() {
		return new CSATMVcCrossConnBL();
	}
	
	public Object clone() {
	   return new CSATMVcCrossConnData(this);
	}

	
}
