/*
 * Holds the settings of a system clock entry as typed attributes on CSEntityData: eligibility,
 * weight, interface index, source name and a physical key. A static key-to-type table feeds the
 * inherited helpers in createAllAttributes and extractFromAttrList after the superclass attributes
 * are handled. Getters cast to the type the table names, and setters write by key.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.SystemClockHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSSystemClockBL;

import java.util.Hashtable;

public class CSSystemClockData extends CSEntityData
{
	public static final transient int NUM_ATTRIBUTES = 5;
	public static final transient String CLOCK_ELIGIBILITY_ATTR = "clockEligibility";
	public static final transient String CLOCK_WEIGHT_ATTR = "clockWeight";
	public static final transient String IF_INDEX_ATTR = "ifIndex";
	public static final transient String CLOCK_SOURCE_ATTR = "clockSource";
	public static final transient String PHYSICAL_KEY_ATTR = "physicalKey";	
	
	/**
	 * Built as a raw Hashtable, but like the other tables it maps each key string to a type name.
	 */
	private static Hashtable attrTypeHash = null;
	
	static final long serialVersionUID = -6833004816219595513L;
	
	static 
	{
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float)1.0);
		attrTypeHash.put(CLOCK_ELIGIBILITY_ATTR,"ZInteger");
		attrTypeHash.put(CLOCK_WEIGHT_ATTR,"ZInteger");
		attrTypeHash.put(IF_INDEX_ATTR,"ZInteger");
		attrTypeHash.put(CLOCK_SOURCE_ATTR,"ZString");		
		// physicalKey has a getter but no setter in this class; apart from the getter, only
		// createAllAttributes and extractFromAttrList reach it here.
		attrTypeHash.put(PHYSICAL_KEY_ATTR,"ZLong");
	}
	
	public CSSystemClockData() 
	{
		super(new SystemClockHandle(), NUM_ATTRIBUTES);
	}

	public CSSystemClockData(SystemClockHandle handle) 
	{
		super(handle, NUM_ATTRIBUTES);
	}

	public CSSystemClockData(CSSystemClockData copy) 
	{
		super(copy);
	}
	
	protected void init() 
	{
		super.init();
	}
	
	public ZInteger getClockEligibility()
	{
		return (ZInteger)attrList.get(CLOCK_ELIGIBILITY_ATTR);
	}
	
	public ZInteger getClockWeight()
	{
		return (ZInteger)attrList.get(CLOCK_WEIGHT_ATTR);
	}
	
	public ZInteger getIfIndex()
	{
		return (ZInteger)attrList.get(IF_INDEX_ATTR);
	}
	
	/**
	 * clockSource is the only text attribute, so it alone is cast to ZString.
	 */
	public ZString getClockSource()
	{
		return (ZString)attrList.get(CLOCK_SOURCE_ATTR);
	}

	public ZLong getPhysicalKey()
	{
		return (ZLong)attrList.get(PHYSICAL_KEY_ATTR);
	}
		
	public void setClockEligibility(int eligibility)
	{
		updateIntegerAttr(CLOCK_ELIGIBILITY_ATTR, eligibility);
	}
		
	public void setClockWeight(int weight)
	{
		updateIntegerAttr(CLOCK_WEIGHT_ATTR, weight);
	}
	
	public void setIfIndex(int ifIndex)
	{
		updateIntegerAttr(IF_INDEX_ATTR, ifIndex);
	}
	
	public void setClockSource(String clockSource)
	{
		updateStringAttr(CLOCK_SOURCE_ATTR, clockSource);
	}
	
	/**
	 * Superclass attributes are created before the keys in attrTypeHash.
	 */
	public void createAllAttributes() 
	{
		if (attrTypeHash == null)
			init();

		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}
	
	/**
	 * forceUpdate goes only to the superclass; this class's keys are extracted with false.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean forceUpdate) 
	{
		if (attrTypeHash == null)
			init();

		super.extractFromAttrList(valueHash, forceUpdate);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
	
	/**
	 * The copy constructor keeps the copy a CSSystemClockData.
	 */
	public Object clone() 
	{
		return new CSSystemClockData(this);
	}
	
	/**
	 * Returns a new CSSystemClockBL on each call.
	 */
	protected CSBLOper createBL() 
	{
		return new CSSystemClockBL();
	}
}
