/*
 * Data object for an unchannelized physical layer that adds two integer attributes, scramble
 * enabled and ATM framing, on top of CSDS3UnchannelizedPhysicalData. A static type map names both
 * as ZInteger. createAllAttributes and extractFromAttrList run the superclass step and then apply
 * that map, so these two keys are created or picked up alongside the inherited ones. Typed getters
 * read attrList, and setters write through updateIntegerAttr.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.T3UnchannelizedPhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CST3UnchannelizedPhysicalBL;

import java.util.Hashtable;

public class CST3UnchannelizedPhysicalData extends CSDS3UnchannelizedPhysicalData
{

	static final long serialVersionUID = -6527174801092511902L;

	private static final transient int NUM_ATTRIBUTES = 2;

	public static final transient String SCRAMBLE_ENABLED_ATTR = "scrambleEnabled";
	public static final transient String ATM_FRAMING_ATTR = "atmFraming";

	private static Hashtable attrTypeHash = null;

	static {
		// The field initializer above has already run by this point, so this test is always true
		// at class load.
		if(attrTypeHash == null)
		{
			attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1f);
			attrTypeHash.put(SCRAMBLE_ENABLED_ATTR, "ZInteger");
			attrTypeHash.put(ATM_FRAMING_ATTR, "ZInteger");
		}
	}

	public CST3UnchannelizedPhysicalData()
	{
		// Reports this class's two attributes to the superclass as its subclass count.
		super(new T3UnchannelizedPhysicalHandle(), NUM_ATTRIBUTES);
	}
	public CST3UnchannelizedPhysicalData( T3UnchannelizedPhysicalHandle aHandle)
	{
		super(aHandle, NUM_ATTRIBUTES);
	}
	public CST3UnchannelizedPhysicalData(CST3UnchannelizedPhysicalData data)
	{
		super(data);
	}
	protected void init()
	{
		super.init();
	}


	/**
	 * Create and initialize all Attributes.
	 */
	public void createAllAttributes()
	{
		if(attrTypeHash == null) { init(); }

		super.createAllAttributes();

		stdCreateAllAttributes(attrTypeHash);
	}

	/**
	 * Extract the specific (well-known) Attributes from Attributes list for
	 * later processing. Flag set to clear the Attribute Values List or not.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
	{
		if(attrTypeHash == null) { init(); }

		super.extractFromAttrList(valueHash, clearAttrList);

		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	public ZInteger getScrambleEnabled()
	{
		// Gives null when attrList has no entry for the key, for example before the attribute is
		// created or extracted.
		return (ZInteger) attrList.get(SCRAMBLE_ENABLED_ATTR);
	}

	public void setScrambleEnabled(int scramble)
	{
		updateIntegerAttr(SCRAMBLE_ENABLED_ATTR, scramble);
	}

	public ZInteger getATMFraming()
	{
		return (ZInteger) attrList.get(ATM_FRAMING_ATTR);
	}

        public void setATMFraming(int atmFraming)
	{
		updateIntegerAttr(ATM_FRAMING_ATTR, atmFraming);
	}

	protected CSBLOper createBL()
	{
		return new CST3UnchannelizedPhysicalBL();
	}

	public Object clone()
	{
		return new CST3UnchannelizedPhysicalData(this);
	}
}
