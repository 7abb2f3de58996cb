/*
 * Describes a card record that adds no attributes to CSCardData, so each constructor passes a
 * NUM_ATTRIBUTES of zero. createAllAttributes and extractFromAttrList call the superclass first,
 * then the std helpers with this class's attrTypeHash, and run init beforehand when that table is
 * null. createBL returns a new CSAdsl24PortMalcCardBL, and clone returns a copy made by the copy
 * constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.Adsl24PortMalcCardHandle;
import com.dorvovan.zms.cs.CsOper.CSAdsl24PortMalcCardBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

public class CSAdsl24PortMalcCardData extends CSCardData {
	
	/**
	 * Generated serial version UID
	 */
	static final long serialVersionUID = 1489487084429710682L;

	// public constants
	public static final transient int NUM_ATTRIBUTES = 0;

	// a hashtable which maps attribute names to types
	private static Hashtable attrTypeHash = null;

	public CSAdsl24PortMalcCardData()
	{
		super(new Adsl24PortMalcCardHandle(), NUM_ATTRIBUTES);
	}

	public CSAdsl24PortMalcCardData(Adsl24PortMalcCardHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	public CSAdsl24PortMalcCardData(CSAdsl24PortMalcCardData modelToCopy)
	{
		super(modelToCopy);
	}

	protected void init()
	{
		// Adds no setup of its own, so the null checks below end up running only the superclass
		// init.
		super.init();
	}

	public void createAllAttributes()
	{
		if (attrTypeHash == null)
			init();

		super.createAllAttributes();

		stdCreateAllAttributes(attrTypeHash);
	}

	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
	{
		if (attrTypeHash == null)
			init();

		super.extractFromAttrList(valueHash, clearAttrList);

		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
	
	protected CSBLOper createBL()
	{
		return new CSAdsl24PortMalcCardBL();
		
	}

	public Object clone()
	{
		return new CSAdsl24PortMalcCardData(this);
	}

}
