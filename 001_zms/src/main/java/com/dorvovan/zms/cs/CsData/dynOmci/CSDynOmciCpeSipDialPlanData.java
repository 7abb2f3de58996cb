package com.dorvovan.zms.cs.CsData.dynOmci;

import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeSipDialPlanHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.dynOmci.CSDynOmciCpeSipDialPlanBL;

import java.util.Hashtable;

/**
 * Entity data class for a dynamic OMCI CPE SIP dial plan. This class represents the data fields (attributes)
 * known by this entity.
 */
public class CSDynOmciCpeSipDialPlanData extends CSEntityData 
{
	// ***************************************
	// **** STATIC FINAL DATA MEMBERS ****
	// ***************************************

	// attribute names
	public static final transient int  NUM_ATTRIBUTES    = 4;
	/**
	 * These names are the keys into attrList and attrTypeHash and must match the names used
	 * elsewhere for these fields.
	 */
	public static final transient String DIAL_PLAN_FORMAT = "dialPlanFormat";
	public static final transient String DIAL_PLAN_STRING = "dialPlanString";
	public static final transient String SERVER_INDEX = "serverIndex";
	public static final transient String DIAL_PLAN_INDEX = "dialPlanIndex";
	public static final transient String VOIP_SERVER_TEMPLATE = "voipServerTemplate";

	
	// type (class name) of each attribute
	private static Hashtable attrTypeHash = null;

	
	// map each attribute to its type name
	static
	{
		// Built once when the class loads and shared by all instances; each entry fixes the type
		// created and read for that attribute.
		attrTypeHash  = new Hashtable(NUM_ATTRIBUTES, 1);
		attrTypeHash.put(DIAL_PLAN_FORMAT,						ZInteger.class.getSimpleName());
		attrTypeHash.put(DIAL_PLAN_STRING, 					ZString.class.getSimpleName());
		attrTypeHash.put(SERVER_INDEX, 							ZInteger.class.getSimpleName());
		attrTypeHash.put(DIAL_PLAN_INDEX, 		ZInteger.class.getSimpleName());
		// The VoIP server template is kept as a string name, and getVoipServerTemplate casts to
		// ZString to match.
		attrTypeHash.put(VOIP_SERVER_TEMPLATE, 							ZString.class.getSimpleName());
	}
	
	protected void init()
	{
		super.init();
	}
	
	// ***************************************
	// **** CUSTOM DATA ATTRIBUTE METHODS ****
	// ***************************************

	/**
	 * get Dial Plan Format.
	 * 
	 * @return ZInteger Dial Plan Format
	 */
	public ZInteger getDialPlanFormat() 
	{
		// This getter returns null if the attribute was never created or extracted, and the cast
		// holds only while attrTypeHash maps the name to ZInteger.
		return (ZInteger)attrList.get(DIAL_PLAN_FORMAT); 
	}

	/**
	 * set Dial Plan Format.
	 * 
	 * @param dialPlanFormat, int Dial Plan Format.
	 */
	public void setDialPlanFormat(int dialPlanFormat) 
	{
		updateIntegerAttr(DIAL_PLAN_FORMAT, dialPlanFormat);
	}

	/**
	 * get Dial Plan String.
	 * 
	 * @return ZString Dial Plan String
	 */
	public ZString getDialPlanString() 
	{
		// The cast to ZString must agree with the type given for dialPlanString in attrTypeHash.
		return (ZString)attrList.get(DIAL_PLAN_STRING); 
	}

	/**
	 * set Dial Plan String.
	 * 
	 * @param dialPlanString, String Dial Plan String.
	 */
	public void setDialPlanString(String dialPlanString) 
	{
		updateStringAttr(DIAL_PLAN_STRING, dialPlanString);
	}

	/**
	 * get Server Index.
	 * 
	 * @return ZInteger Server Index
	 */
	public ZInteger getServerIndex() 
	{
		return (ZInteger)attrList.get(SERVER_INDEX); 
	}

	/**
	 * set Server Index.
	 * 
	 * @param value, int Server Index.
	 */
	public void setServerIndex(int value) 
	{
		updateIntegerAttr(SERVER_INDEX, value);
	}

	/**
	 * get Dial Plan Index.
	 * 
	 * @return ZInteger Dial Plan Index
	 */
	public ZInteger getDialPlanIndex() 
	{
		return (ZInteger)attrList.get(DIAL_PLAN_INDEX); 
	}

	/**
	 * set Dial Plan Index.
	 * 
	 * @param value, int Dial Plan Index.
	 */
	public void setDialPlanIndex(int value) 
	{
		updateIntegerAttr(DIAL_PLAN_INDEX, value);
	}
	
	/**
	 * get VoIP Server Template.
	 * 
	 * @return ZString VoIP Server Template
	 */
	public ZString getVoipServerTemplate()
	{
		return (ZString) attrList.get(VOIP_SERVER_TEMPLATE);
	}

	/**
	 * Set VoIP Server Template.
	 * 
	 * @param templateName, String VoIP Server Template
	 */
	public void setVoipServerTemplate(String templateName)
	{
		updateStringAttr(VOIP_SERVER_TEMPLATE, templateName);
	}

	/**
	 * Create the attributes.
	 */
	public void createAllAttributes()
	{
		// attrTypeHash is assigned in the static block, so init() runs here only if the map were
		// null.
		if (attrTypeHash == null)
			init();
		
		// The superclass attributes are created before this class's own, from the same type map
		// the getters cast against.
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}
	
	/**
	 * Extract the attributes.
	 * 
	 * @param valueHash the attribute value hash.
	 * @param enumDecodeOn flag passed on to the superclass.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean enumDecodeOn)
	{				
		// enumDecodeOn applies only to the superclass fields; this class's fields are always read
		// with false.
		if (attrTypeHash == null)
			init();
		
		super.extractFromAttrList(valueHash, enumDecodeOn);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);			
	}
	
	/**
	 * constructors
	 */
	public CSDynOmciCpeSipDialPlanData()
	{
		// Each default instance gets its own new handle; NUM_ATTRIBUTES is the size hint given to
		// the superclass.
		super(new DynOmciCpeSipDialPlanHandle(), NUM_ATTRIBUTES);		
	}

	public CSDynOmciCpeSipDialPlanData(DynOmciCpeSipDialPlanHandle aHandle)
	{
		super(aHandle, NUM_ATTRIBUTES);		
	}
	
	/**
	 * Only the superclass copy is made; this class keeps no other per-instance state.
	 */
	public CSDynOmciCpeSipDialPlanData(CSDynOmciCpeSipDialPlanData copy)
	{
		super(copy);

	}
		
	public Object clone()
	{
		// Cloning goes through the copy constructor rather than Object.clone.
		return new CSDynOmciCpeSipDialPlanData(this);
	}

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cs.CsData.CSEntityData#createBL()
	 */
	protected CSBLOper createBL()
	{
		// Supplies the business-logic object the superclass uses for this entity.
		return new CSDynOmciCpeSipDialPlanBL();
	}
}
