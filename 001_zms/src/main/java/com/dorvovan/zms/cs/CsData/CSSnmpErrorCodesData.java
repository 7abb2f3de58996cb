package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.SnmpErrorCodesHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSSnmpErrorCodesBL;

import java.util.Hashtable;

public class CSSnmpErrorCodesData extends CSEntityData
{
	/**
	 * Fixed serialization ID; changing it breaks previously serialized instances.
	 */
	static final long serialVersionUID = -8183921797483385006L;

	/**
	 * Sizes the base attribute storage and the type table's capacity.
	 */
	private static final transient int NUM_ATTRIBUTES = 5;
	
	/**
	 * These constants hold the attribute keys; the getter and setter names spell them differently.
	 */
	public static final transient String INDEX = "errorCodeIndex";
	public static final transient String ERROR_CODE = "errorCode";
	public static final transient String ERROR_CODE_TEXT = "errorCodeText";
	
	private static Hashtable attrTypeHash = null;
	static
	{
		// This check runs during class loading, when the field is still null, so the table is
		// always built here.
		if (attrTypeHash == null)
		{
			// Make sure that the hash table is populated
			attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
			attrTypeHash.put(INDEX, "ZInteger");
			attrTypeHash.put(ERROR_CODE, "ZInteger");
			attrTypeHash.put(ERROR_CODE_TEXT, "ZString");
			
		} 
	} // static block

	public CSSnmpErrorCodesData()
	{
		// The no-argument form uses a RootHandle rather than an error-code handle.
		super(new RootHandle(), NUM_ATTRIBUTES);
	} 
	
	public CSSnmpErrorCodesData(SnmpErrorCodesHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	} 
	
   /**
    * Also accepts a device handle, so entries can be tied to a device.
    */
   public CSSnmpErrorCodesData(DeviceHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	} 
	
	
	public CSSnmpErrorCodesData(CSSnmpErrorCodesData handle)
	{
		// clone() relies on this copy constructor.
		super(handle);
	} 

	protected void init()
	{
		super.init();
	}
	
	public void createAllAttributes()
	{
		// Make sure that the hash table is populated
		if (attrTypeHash == null)
			init();
		
		super.createAllAttributes();
		// Base attributes first, then the three error-code attributes.
		stdCreateAllAttributes(attrTypeHash);
		
	} 

	public void extractFromAttrList(Hashtable valueHash, boolean fExtractOnly)
	{
		if (attrTypeHash == null)
			init();

		super.extractFromAttrList(valueHash, fExtractOnly);
		// Only the three keys in the type table are extracted for this class.
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	} 
	
	/**
	 * Public here, where the other data classes make it protected; a new instance is returned on
	 * every call.
	 */
	public CSBLOper createBL() { return new CSSnmpErrorCodesBL(); }

	public Object clone() { return new CSSnmpErrorCodesData(this); }
	
	/**
	 * Get accessor for snmp error code index.
	 * 
	 * @return ZInteger
	 */
	public ZInteger getSnmpErorCodeIndex() { return ((ZInteger)attrList.get(INDEX)); }

	/**
	 * Set accessor for snmp error code index.
	 * 
	 * @param iErorCodeIndex int
	 */
	public void setErorCodeIndex(int iErorCodeIndex)
	{
		updateIntegerAttr(INDEX, iErorCodeIndex);
	}
	
	/**
	 * Get accessor for snmp error code.
	 * 
	 * @return ZInteger
	 */
	public ZInteger getErrorCode() { return ((ZInteger)attrList.get(ERROR_CODE)); }
	
	/**
	 * Set accessor for error code.
	 * 
	 * @param iErorCodeProfileIndex int
	 */
	public void setErrorCode(int iErorCodeProfileIndex)
	{
		updateIntegerAttr(ERROR_CODE, iErorCodeProfileIndex);
	}
	
	/**
	 * Get accessor for description (text).
	 * 
	 * @return ZString
	 */
	public ZString getErrorCodeText() { return ((ZString)attrList.get(ERROR_CODE_TEXT)); }
	
	/**
	 * Set accessor for error code text
	 * 
	 * @param errorCodeText String
	 */
	public void setErrorCodeText( String errorCodeText)
	{
		updateStringAttr(ERROR_CODE_TEXT, errorCodeText);
	}
	
	
}
