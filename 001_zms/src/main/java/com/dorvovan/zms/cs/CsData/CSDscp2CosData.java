package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.Dscp2CosHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSDscp2CosBL;

import java.util.Hashtable;

/**
 * Data object for one DSCP to CoS entry of a device, keyed by its DSCP index (a ZInteger
 * attribute).
 */
public class CSDscp2CosData extends CSEntityData
{
	static final long serialVersionUID = 3120843309871250533L;

	public static final    transient int NUM_ATTRIBUTES = 1;
    public static final    transient String DSCP_INDEX_ATTR = "dscpIndex";

	private static Hashtable attrTypeHash = null;

	static {
	    attrTypeHash = new  Hashtable(NUM_ATTRIBUTES, (float)1.0);
	    attrTypeHash.put(DSCP_INDEX_ATTR, "ZInteger");
	}

	public CSDscp2CosData()
    {
        super(new Dscp2CosHandle(), NUM_ATTRIBUTES);
    }

    public CSDscp2CosData(Dscp2CosHandle handle)	{
		super(handle, NUM_ATTRIBUTES);
	}

	public  CSDscp2CosData(CSDscp2CosData data)
    {
    	super(data);
    }

    protected   void  init() {
        super.init();
    }

    public void createAllAttributes() {
		if (attrTypeHash == null) {
			init();
		}
		super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        if (attrTypeHash == null) {
            init();
        }
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    protected   CSBLOper  createBL() {
        return  new CSDscp2CosBL();
    }

	public Object clone() {
        return  new CSDscp2CosData(this);
	}

	/**
	 * Returns a plain int. It throws NullPointerException if the dscpIndex attribute is not
	 * present in attrList.
	 */
	public int getDscpIndex()
	{
		return ((ZInteger)attrList.get(DSCP_INDEX_ATTR)).getCurrentValue();
	}

	public void setDscpIndex(int dscpIndex)
	{
		updateIntegerAttr(DSCP_INDEX_ATTR, dscpIndex);
	}
}
