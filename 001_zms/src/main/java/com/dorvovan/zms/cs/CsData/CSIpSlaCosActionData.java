/*
 * Holds an IpSlaCosAction entity, consisting of an action index, a name and a set of ZInteger
 * thresholds and settings, all stored as typed attributes in the inherited attrList. A static
 * table maps each attribute name to its Z type and is handed to the inherited helpers when
 * attributes are created or extracted. The only accessor is getActionIndex, which unwraps the int
 * value; the other attributes have no typed accessors in this class.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.IpSlaCosActionHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSIpSlaCosActionBL;

import java.util.Hashtable;

public class CSIpSlaCosActionData extends CSEntityData
{
	static final long serialVersionUID = 8747359763216236417L;
	
	/**
	 * Counts eleven table entries: the ten named constants plus the literal "name" key.
	 */
	public static final    transient int NUM_ATTRIBUTES = 11;
    public static final    transient String ACTION_INDEX_ATTR = "actionIndex";
    public static final    transient String TRAP_ON_ERROR_ATTR = "trapOnError";
    public static final    transient String TIMEOUT_ERR_THRESH_ATTR = "timeoutErrThresh";
    public static final    transient String TIMEOUT_CLR_THRESH_ATTR = "timeoutClrThresh";
    public static final    transient String LATENCY_ERR_THRESH_ATTR = "latencyErrThresh";
    public static final    transient String LATENCY_CLR_THRESH_ATTR = "latencyClrThresh";
    public static final    transient String JITTER_ERR_THRESH_ATTR = "jitterErrThresh";
    public static final    transient String JITTER_CLR_THRESH_ATTR = "jitterClrThresh";
    public static final    transient String METRICS_ATTR = "metrics";
    public static final    transient String PACKET_SIZE_ATTR = "packetSize";

	private static Hashtable attrTypeHash = null;
	
	static {
	    attrTypeHash = new  Hashtable(NUM_ATTRIBUTES, (float)1.0);
	    attrTypeHash.put(ACTION_INDEX_ATTR, "ZInteger");
	    // The name attribute is keyed by a literal string with no constant, and it is the only
	    // ZString in the table.
	    attrTypeHash.put("name", "ZString");
	    attrTypeHash.put(TRAP_ON_ERROR_ATTR, "ZInteger");
	    attrTypeHash.put(TIMEOUT_ERR_THRESH_ATTR, "ZInteger");
	    attrTypeHash.put(TIMEOUT_CLR_THRESH_ATTR, "ZInteger");
	    attrTypeHash.put(LATENCY_ERR_THRESH_ATTR, "ZInteger");
	    attrTypeHash.put(LATENCY_CLR_THRESH_ATTR, "ZInteger");
	    attrTypeHash.put(JITTER_ERR_THRESH_ATTR, "ZInteger");
	    attrTypeHash.put(JITTER_CLR_THRESH_ATTR, "ZInteger");
	    attrTypeHash.put(METRICS_ATTR, "ZInteger");
	    attrTypeHash.put(PACKET_SIZE_ATTR, "ZInteger");
	}
	

	public CSIpSlaCosActionData() 
    {
        super(new IpSlaCosActionHandle(), NUM_ATTRIBUTES);
    }

    public CSIpSlaCosActionData(IpSlaCosActionHandle handle)	{
		super(handle, NUM_ATTRIBUTES);
	}

	public  CSIpSlaCosActionData(CSIpSlaCosActionData data) 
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
    /**
     * Superclass extraction sees clearAttrList; the table-driven pass is given false.
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        if (attrTypeHash == null) {
            init();
        }
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    protected   CSBLOper  createBL() {
        return  new CSIpSlaCosActionBL();
    }
    
	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	public Object clone() {
        return  new CSIpSlaCosActionData(this);
 
	}

	/**
	 * Unwraps the current int value directly, so the actionIndex attribute must already exist in
	 * attrList; a missing entry makes the call throw NullPointerException.
	 */
	public int getActionIndex()
	{
		return ((ZInteger)attrList.get(ACTION_INDEX_ATTR)).getCurrentValue();
	}

}
