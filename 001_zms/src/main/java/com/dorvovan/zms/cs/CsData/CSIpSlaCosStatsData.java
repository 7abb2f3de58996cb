/*
 * Holds an IpSlaCosStats entity identified by actionIndex, rdIndex and a target IP, the last
 * stored as a ZIPAddress. Besides the usual constructors, it can be built from a
 * CSIpSlaStaticPathData. That constructor creates the attributes, copies the three values over
 * from the path, and attaches a new handle whose parent is the path's handle. Getters unwrap the
 * attributes into strings or ints, while setters take plain values.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.IpSlaCosStatsHandle;
import com.dorvovan.zms.common.handles.IpSlaStaticPathHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSIpSlaCosStatsBL;

import java.util.Hashtable;

public class CSIpSlaCosStatsData extends CSEntityData
{
	static final long serialVersionUID = 8747359763216236417L;
	
	public static final    transient int NUM_ATTRIBUTES = 3;
    public static final    transient String ACTION_INDEX_ATTR = "actionIndex";
    public static final    transient String RD_INDEX_ATTR = "rdIndex";
    public static final    transient String TARGET_IP_ATTR = "targetIP";

	private static Hashtable attrTypeHash = null;
	
	static {
	    attrTypeHash = new  Hashtable(NUM_ATTRIBUTES, (float)1.0);
	    attrTypeHash.put(ACTION_INDEX_ATTR, "ZInteger");
	    attrTypeHash.put(RD_INDEX_ATTR, "ZInteger");
	    attrTypeHash.put(TARGET_IP_ATTR, "ZIPAddress");
	}
	
	public CSIpSlaCosStatsData()
    {
        super(new IpSlaCosStatsHandle(), NUM_ATTRIBUTES);
    }

    public CSIpSlaCosStatsData(IpSlaCosStatsHandle handle)	{
		super(handle, NUM_ATTRIBUTES);
	}

	public  CSIpSlaCosStatsData(CSIpSlaCosStatsData data)
    {
    	super(data);
    }
	
    /**
	 * Builds the stats entry for a static path, with a handle parented by the path's handle.
	 */
	public CSIpSlaCosStatsData(CSIpSlaStaticPathData data) 
    {
        // Starts with a null handle; the real one is set at the end, once it has been built from
        // the path's data.
        super(null, NUM_ATTRIBUTES);
        // Creates the typed attributes before the setters below write into them.
        createAllAttributes();

		IpSlaStaticPathHandle		spHandle = (IpSlaStaticPathHandle) data.getHandle();
		IpSlaCosStatsHandle		statsHandle = new IpSlaCosStatsHandle();
		statsHandle.setParentHandle(spHandle);
		// Integer.parseInt throws NumberFormatException if the path's rdIndex string is not a
		// decimal integer; for "2", the handle and the rdIndex attribute both get 2.
		statsHandle.setRdIndex(Integer.parseInt( data.getRdIndex() ) );
		// The handle id is the path's target IP in int form, as given by getTargetIPAsInt.
		statsHandle.setHandleId( data.getTargetIPAsInt() );
		
		this.setActionIndex(Integer.parseInt(data.getActionIndex()));
		this.setRdIndex(Integer.parseInt(data.getRdIndex()));
		this.setTargetIP(data.getTargetIP());
        this.setHandle(statsHandle);       
	}
    
    protected   void  init() {
        super.init();
    }


    public void		createAllAttributes() 
    {
		if (attrTypeHash == null) {
			init();
		}
		super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }
    public void		extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
        if (attrTypeHash == null) {
            init();
        }
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    protected	CSBLOper  createBL()
    {
        return  new CSIpSlaCosStatsBL();
    }
    
	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	public Object clone()
	{
        return  new CSIpSlaCosStatsData(this);
 
	}
	
	/**
	 * The string and int forms both come from the same ZIPAddress attribute, which must already be
	 * in attrList.
	 */
	public String getTargetIP()
	{
		return ((ZIPAddress)attrList.get(TARGET_IP_ATTR)).getCurrentValueAsString();
	}

	public int getTargetIPAsInt()
	{
		return ((ZIPAddress)attrList.get(TARGET_IP_ATTR)).getCurrentValueAsInt();
	}
 
	public void setTargetIP(String string)
	{
		updateIPAddressAttr( TARGET_IP_ATTR, string);
	}

	/**
	 * Returns the index as a string, even though setRdIndex takes an int.
	 */
	public String getRdIndex()
	{
		return ((ZInteger)attrList.get(RD_INDEX_ATTR)).getCurrentValueAsString();
	}

	public void setRdIndex(int rdIndex)
	{
		updateIntegerAttr( RD_INDEX_ATTR, rdIndex);
	}
	
	public String getActionIndex()
	{
		return ((ZInteger)attrList.get(ACTION_INDEX_ATTR)).getCurrentValueAsString();
	}

	public void setActionIndex(int actionIndex)
	{
		updateIntegerAttr( ACTION_INDEX_ATTR, actionIndex);
	}
}
