package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MgmtAtmCktHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMgmtAtmCktBL;

import java.util.Hashtable;

/**
 * Management ATM circuit: an ATM circuit with one extra attribute, the device link key.
 */
public class CSMgmtAtmCktData extends CSAtmCktData 
{
	static final long serialVersionUID = -1305371610554824271L;

	/**
	 * Attribute definitions for this data class
	 */
	public static final transient int NUM_ATTRIBUTES = 1;
	
	/**
	 * The only attribute this class adds; the base circuit attributes come from CSAtmCktData.
	 */
	public static final transient String DEVICE_LINK_KEY_ATTR = "deviceLinkKey";
	
	
	/**
	 * Hashtable of attribute types
	 */
	private static Hashtable attrTypeHash = null;

	static 
	{
		/* set up the hash table of attribute types */
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES,(float)1.0);
		attrTypeHash.put(DEVICE_LINK_KEY_ATTR, "ZInteger");
	}
		

	public CSMgmtAtmCktData() 
	{
		// Only this class's count is passed up; the parent adds its own count.
		super(new MgmtAtmCktHandle(), NUM_ATTRIBUTES);
	}

	public CSMgmtAtmCktData(MgmtAtmCktHandle mgmtAtmCktHandle) 
	{
		super(mgmtAtmCktHandle, NUM_ATTRIBUTES);
	}
	
	public CSMgmtAtmCktData(CSMgmtAtmCktData otherMgmtAtmCktData) 
	{
		super(otherMgmtAtmCktData);
	}
	
	protected void init() 
	{
		super.init();
	}
		
	/*----------------------------------------------------------------------
	 * Device Link Key Attribute
	 *----------------------------------------------------------------------*/
	public ZInteger getDeviceLinkKey()
	{
		return (ZInteger) attrList.get(DEVICE_LINK_KEY_ATTR);
	}
    
	public void setDeviceLinkKey(int deviceLinkKey)
	{
		updateIntegerAttr(DEVICE_LINK_KEY_ATTR, deviceLinkKey);
	}
	
	
	/**
	 * Method to create all the attributes, using the attribute names and
	 * types stored in the hash table.
	 */
	public void createAllAttributes() 
	{
		if (attrTypeHash == null) init();
		// The parent creates its attributes before this class adds the device link key.
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}	
	
	
	/**
	 * Method to extract all the attributes from the attribute list.
	 */
	public void extractFromAttrList(Hashtable attributeList, boolean defaultsAllowed) 
	{
		if (attrTypeHash == null) init();
		super.extractFromAttrList(attributeList, defaultsAllowed);
		// The device link key is always extracted with defaults disallowed, whatever the caller
		// passes.
		stdExtractFromAttrList(attributeList, attrTypeHash, false);
	}
	
	
	
	protected CSBLOper createBL() 
	{
		return new CSMgmtAtmCktBL();
	}	
	

	public Object clone()
	{
		return new CSMgmtAtmCktData(this);
	}
}
