/*
 * Holds the global IpRip2 entity with three typed attributes in the inherited attrList: rdIndex
 * and adminState as ZInteger, and updateTime as ZLong. The static name-to-type table drives
 * attribute creation and extraction after the superclass steps. Getters cast attrList entries back
 * to their Z types, and setters pass plain values to the inherited update helpers. Copies go
 * through the copy constructor, and createBL() pairs the entity with CSIpRip2GlobalBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.IpRip2GlobalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSIpRip2GlobalBL;

import java.util.Hashtable;

public class CSIpRip2GlobalData extends CSEntityData
{
	static final long serialVersionUID = -3893501077874585939L;
	
	public static final    transient int NUM_ATTRIBUTES = 3;
    public static final    transient String RDINDEX_ATTR = "rdIndex";
    public static final    transient String ADMINSTATE_ATTR = "adminState";
    public static final    transient String UPDATETIME_ATTR = "updateTime";
    
	/**
	 * Shared name-to-type table, filled once at class load and sized exactly to its three entries.
	 */
	private static Hashtable attrTypeHash = null;
	
	static {
	    attrTypeHash = new  Hashtable(NUM_ATTRIBUTES, (float)1.0);
	    attrTypeHash.put(RDINDEX_ATTR, "ZInteger");
	    attrTypeHash.put(ADMINSTATE_ATTR, "ZInteger");
	    attrTypeHash.put(UPDATETIME_ATTR, "ZLong");
	}

	public CSIpRip2GlobalData() 
    {
        super(new IpRip2GlobalHandle(), NUM_ATTRIBUTES);
    }

    public CSIpRip2GlobalData(IpRip2GlobalHandle handle)	{
		super(handle, NUM_ATTRIBUTES);
	}

	/**
     * Copy constructor used by clone() method.
     */
    public  CSIpRip2GlobalData(CSIpRip2GlobalData data) {
        super(data);
    }

    protected   void  init() {
        super.init();
    }  

    public ZInteger getRdIndex()
    {
        return (ZInteger)(attrList.get(RDINDEX_ATTR));
    }
    
    public ZInteger getAdminState()
    {
        return (ZInteger)(attrList.get(ADMINSTATE_ATTR));
    }
    public ZLong getUpdateTime()
    {
        return (ZLong)(attrList.get(UPDATETIME_ATTR));
    }
    
    public void setAdminState(int adminState) {
        updateIntegerAttr(ADMINSTATE_ATTR, adminState);
    }
    
    public void setRdIndex(int rdIndex) {
        updateIntegerAttr(RDINDEX_ATTR, rdIndex);
    }
    
    /**
     * Takes a raw long and stores it through updateLongAttr into the ZLong attribute.
     */
    public void setUpdateTime(long updateTime) {
        updateLongAttr(UPDATETIME_ATTR, updateTime);
    }

    public void createAllAttributes() {
		if (attrTypeHash == null) {
			init();
		}
		super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    /**
     * The caller's clearAttrList goes only to the superclass step; the table-driven pass always
     * receives false.
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        if (attrTypeHash == null) {
            init();
        }
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    protected   CSBLOper  createBL() {
        return  new CSIpRip2GlobalBL();
    }
    
	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	public Object clone() {
        return  new CSIpRip2GlobalData(this);
 
	}

}
