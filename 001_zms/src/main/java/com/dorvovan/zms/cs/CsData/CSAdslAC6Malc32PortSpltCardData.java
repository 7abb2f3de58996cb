/*
 * Describes a card record with no attributes of its own on top of CSCardData, so the constructors
 * pass a NUM_ATTRIBUTES of zero. createAllAttributes and extractFromAttrList run the superclass
 * version first, then the std helpers with this class's attrTypeHash, calling init beforehand
 * whenever that table is null. createBL yields a new CSAdslAC6Malc32PortSpltCardBL, and clone
 * yields a copy from the copy constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.AdslAC6Malc32PortSpltCardHandle;
import com.dorvovan.zms.cs.CsOper.CSAdslAC6Malc32PortSpltCardBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

public class CSAdslAC6Malc32PortSpltCardData extends CSCardData {
	
	/**
	 * Generated serial version UID
	 */
	static final long serialVersionUID = 8681131132644944878L;

	// public constants
	public static final transient int NUM_ATTRIBUTES = 0;

	// a hashtable which maps attribute names to types
	private static Hashtable attrTypeHash = null;

	public CSAdslAC6Malc32PortSpltCardData()
	{
		super(new AdslAC6Malc32PortSpltCardHandle(), NUM_ATTRIBUTES);
	}

	public CSAdslAC6Malc32PortSpltCardData(AdslAC6Malc32PortSpltCardHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	public CSAdslAC6Malc32PortSpltCardData(CSAdslAC6Malc32PortSpltCardData modelToCopy)
	{
		super(modelToCopy);
	}

	protected void init()
	{
		// Only delegates, so a null table leads to just the superclass init running.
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
		return new CSAdslAC6Malc32PortSpltCardBL();
		
	}

	public Object clone()
	{
		return new CSAdslAC6Malc32PortSpltCardData(this);
	}

}
