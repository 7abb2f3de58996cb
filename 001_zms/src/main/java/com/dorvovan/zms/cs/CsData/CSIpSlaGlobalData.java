/*
 * Holds the global IP SLA settings, globalEnable and globalPollInterval, as ZInteger attributes in
 * the inherited attrList. A static name-to-type table with those two entries drives the inherited
 * creation and extraction helpers after the superclass steps. Getters return the ZInteger objects,
 * and setters pass plain ints to updateIntegerAttr.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IpSlaGlobalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSIpSlaGlobalBL;

import java.util.Hashtable;

public class CSIpSlaGlobalData extends CSEntityData
{
	static final long serialVersionUID = 8747359763216236417L;
	
	public static final    transient int NUM_ATTRIBUTES = 3;
    public static final    transient String ENABLE_ATTR = "globalEnable";
    public static final    transient String POLL_INTERVAL_ATTR = "globalPollInterval";

	/**
	 * Holds two entries, globalEnable and globalPollInterval, both mapped to ZInteger.
	 */
	private static Hashtable attrTypeHash = null;
	
	static {
	    attrTypeHash = new  Hashtable(NUM_ATTRIBUTES, (float)1.0);
	    attrTypeHash.put(ENABLE_ATTR, "ZInteger");
	    attrTypeHash.put(POLL_INTERVAL_ATTR, "ZInteger");
	}

	public CSIpSlaGlobalData() 
    {
        super(new IpSlaGlobalHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Accepts a DeviceHandle as well as an IpSlaGlobalHandle; either one is handed to the
     * superclass as given.
     */
    public CSIpSlaGlobalData(DeviceHandle handle)	{
		super(handle, NUM_ATTRIBUTES);
	}

    public CSIpSlaGlobalData(IpSlaGlobalHandle handle)	{
		super(handle, NUM_ATTRIBUTES);
	}

    public CSIpSlaGlobalData(CSIpSlaGlobalData data) 
    {
        super(data);
    }

    protected   void  init() {
        super.init();
    }  

    public ZInteger getEnable()
    {
        return (ZInteger)(attrList.get(ENABLE_ATTR));
    }
    
    public ZInteger getPollInterval()
    {
        return (ZInteger)(attrList.get(POLL_INTERVAL_ATTR));
    }
    
    public void setEnable(int enable) 
    {
        updateIntegerAttr(ENABLE_ATTR, enable);
    }
    
    public void setPollInterval(int pollInterval) 
    {
        updateIntegerAttr(POLL_INTERVAL_ATTR, pollInterval);
    }
    
    public void createAllAttributes() 
    {
		if (attrTypeHash == null) 
		{
			init();
		}
		super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    /**
     * clearAttrList reaches only the superclass extraction; the table pass gets false.
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) 
    {
        if (attrTypeHash == null) {
            init();
        }
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    protected	CSBLOper  createBL() 
    {
        return  new CSIpSlaGlobalBL();
    }
    
	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	public Object clone() {
        return  new CSIpSlaGlobalData(this);
 
	}

}
