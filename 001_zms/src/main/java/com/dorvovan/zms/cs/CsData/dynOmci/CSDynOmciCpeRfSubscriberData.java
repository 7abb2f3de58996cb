package com.dorvovan.zms.cs.CsData.dynOmci;

import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeRfSubscriberHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.dynOmci.CSDynOmciCpeRfSubscriberBL;

import java.util.Hashtable;

/**
 * Entity data class for a dynamic OMCI CPE RF subscriber. This class represents the data fields (attributes)
 * known by this entity, plus a reference to its physical port.
 */
public class CSDynOmciCpeRfSubscriberData extends CSEntityData
{
	// ***************************************
	// **** STATIC FINAL DATA MEMBERS ****
	// ***************************************

	// attribute names
	public static final transient int  NUM_ATTRIBUTES    = 3;
	/**
	 * Attribute names are the keys into attrList and attrTypeHash, so a renamed constant must
	 * match the name the rest of the system uses for that field.
	 */
	public static final transient String ADMIN_STATE        = "adminState";
	public static final transient String IF_INDEX           = "ifIndex";
	public static final transient String PORT_NUMBER        = "portNumber";
	public static final transient String ONU_IF_NAME        = "onuIfName";
	
	// type (class name) of each attribute
	private static Hashtable attrTypeHash = null;

	// data members
	private CSPhysicalData phyPort;
	
	// map each attribute to its type name
	static
	{
		// Filled once when the class loads and shared by every instance; the type name given to
		// each attribute is the one stdCreateAllAttributes and stdExtractFromAttrList use for it.
		attrTypeHash  = new Hashtable(NUM_ATTRIBUTES, 1);
		attrTypeHash.put(ADMIN_STATE,         ZInteger.class.getSimpleName());
		attrTypeHash.put(IF_INDEX,            ZInteger.class.getSimpleName());
		attrTypeHash.put(PORT_NUMBER,         ZInteger.class.getSimpleName());
		// onuIfName is the only string attribute here; getCliName relies on it and on portNumber
		// both being present.
		attrTypeHash.put(ONU_IF_NAME,         ZString.class.getSimpleName());
	}

	protected void init()
	{
		super.init();
	}
	
	// ***************************************
	// **** PUBLIC DATA METHODS ****
	// ***************************************

	/**
	 * The subscriber's administrative state (read-write)
	 * 
	 * @return ZInteger administrative state
	 */
	public ZInteger getAdminState() 
	{ 
		// The cast holds only while attrTypeHash maps adminState to ZInteger; changing the type
		// there without changing this getter fails at run time.
		return (ZInteger)attrList.get(ADMIN_STATE); 
	}

	/**
	 * The subscriber's administrative state (read-write)
	 * 
	 * @param admin administrative state
	 */
	public void setAdminState(int admin) 
	{
		updateIntegerAttr(ADMIN_STATE, admin); 
	}
	
	/**
	 * ifIndex
	 * 
	 * @return ZInteger ifIndex
	 */
	public ZInteger getIfIndex() 
	{ 
		return (ZInteger)attrList.get(IF_INDEX); 
	}

	/**
	 * ifIndex
	 * 
	 * @param value 
	 */
	public void setIfIndex(int value) 
	{
		updateIntegerAttr(IF_INDEX, value); 
	}

	/**
	 * portNumber
	 * 
	 * @return ZInteger portNumber
	 */
	public ZInteger getPortNumber() 
	{ 
		return (ZInteger)attrList.get(PORT_NUMBER); 
	}

	/**
	 * portNumber
	 * 
	 * @param value 
	 */
	public void setPortNumber(int value) 
	{
		updateIntegerAttr(PORT_NUMBER, value); 
	}
	
	
	/**
	 * The superclass attributes are created first, then the ones listed in attrTypeHash, so this
	 * class's attributes are added on top of the inherited set.
	 */
	public void createAllAttributes()
	{
		// attrTypeHash is set in the static block, so init() runs here only if the map were ever
		// null.
		if (attrTypeHash == null)
			init();
		
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}
	
	/**
	 * The superclass reads its own fields first, then this class reads the ones named in
	 * attrTypeHash; enumDecodeOn is passed only to the superclass, and this class's own fields are
	 * always read with false.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean enumDecodeOn)
	{				
		if (attrTypeHash == null)
			init();
		
		super.extractFromAttrList(valueHash, enumDecodeOn);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);			
	}
	
	/**
	 * constructors
	 */
	public CSDynOmciCpeRfSubscriberData()
	{
		// A new empty handle is created for each default instance; NUM_ATTRIBUTES is passed as the
		// size hint.
		super(new DynOmciCpeRfSubscriberHandle(), NUM_ATTRIBUTES);		
	}

	public CSDynOmciCpeRfSubscriberData(DynOmciCpeRfSubscriberHandle aHandle)
	{
		super(aHandle, NUM_ATTRIBUTES);		
	}
	
	/**
	 * Copies through the superclass only; phyPort is not copied, so a copy starts with no physical
	 * port until setPhyPort is called.
	 */
	public CSDynOmciCpeRfSubscriberData(CSDynOmciCpeRfSubscriberData copy)
	{
		super(copy);

	}
		
	/**
	 * Goes through the copy constructor, so the clone also has a null physical port.
	 */
	public Object clone()
	{
		return new CSDynOmciCpeRfSubscriberData(this);
	}

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cs.CsData.CSEntityData#createBL()
	 */
	protected CSBLOper createBL()
	{
		return new CSDynOmciCpeRfSubscriberBL();
	}

	/**
	 * @return the phyPort
	 */
	public CSPhysicalData getPhysical()
	{
		// Null until setPhyPort has been called.
		return phyPort;
	}

	/**
	 * @param phyPort the phyPort to set
	 */
	public void setPhyPort(CSPhysicalData phyPort)
	{
		this.phyPort = phyPort;
	}
	
	/**
	 * @return onuIfName
	 */
	public ZString getOnuIfName() 
	{
		return (ZString)attrList.get(ONU_IF_NAME);
	}

	/**
	 * @param ifName the onuIfName
	 */
	public void setOnuIfName(String ifName) 
	{
		updateStringAttr(ONU_IF_NAME, ifName);
	}

	/**
	 * Generate the cliName.
	 * 
	 * @return the cliName, or an empty string if onuIfName or portNumber is missing
	 */
	public String getCliName()
	{
		// Stays empty when either attribute is missing, so callers get "" rather than null.
		String rtnValue = "";

		if (getOnuIfName() != null && getPortNumber() != null) 
		{
			// Example: onuIfName "abc" with portNumber 3 gives "abc/gpononu/3".
			rtnValue = getOnuIfName().getCurrentValue() + "/gpononu/" + getPortNumber().getCurrentValue();
		}
		return rtnValue;
	}
	
}
