/*
 * Holds an IpSlaCosMap entry linking a dscpIndex to an actionIndex, both stored as ZInteger
 * attributes in the inherited attrList. The static two-entry name-to-type table feeds the
 * inherited creation and extraction helpers after the superclass steps. clone() returns a copy
 * built by the copy constructor, and createBL() returns a new CSIpSlaCosMapBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.IpSlaCosMapHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSIpSlaCosMapBL;

import java.util.Hashtable;

public class CSIpSlaCosMapData extends CSEntityData
{
	static final long serialVersionUID = 8747359763216236417L;
	
	public static final    transient int NUM_ATTRIBUTES = 2;
    public static final    transient String DSCP_INDEX_ATTR = "dscpIndex";
    public static final    transient String ACTION_INDEX_ATTR = "actionIndex";

	/**
	 * Maps actionIndex and dscpIndex to ZInteger; the order of the puts does not matter in a
	 * Hashtable.
	 */
	private static Hashtable attrTypeHash = null;
	
	static {
	    attrTypeHash = new  Hashtable(NUM_ATTRIBUTES, (float)1.0);
	    attrTypeHash.put(ACTION_INDEX_ATTR, "ZInteger");
	    attrTypeHash.put(DSCP_INDEX_ATTR, "ZInteger");
	}
	

	public CSIpSlaCosMapData() 
    {
        super(new IpSlaCosMapHandle(), NUM_ATTRIBUTES);
    }

    public CSIpSlaCosMapData(IpSlaCosMapHandle handle)	{
		super(handle, NUM_ATTRIBUTES);
	}

	public  CSIpSlaCosMapData(CSIpSlaCosMapData data) 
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
        return  new CSIpSlaCosMapBL();
    }
    
	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	public Object clone() {
        return  new CSIpSlaCosMapData(this);
 
	}

	/**
	 * Returns the plain int of dscpIndex, which must already be in attrList; actionIndex has no
	 * accessor here.
	 */
	public int getDscpIndex()
	{
		return ((ZInteger)attrList.get(DSCP_INDEX_ATTR)).getCurrentValue();
	}

}
