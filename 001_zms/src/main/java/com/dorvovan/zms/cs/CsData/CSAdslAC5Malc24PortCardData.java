/*
 * Describes a card record that adds no attributes to CSCardData, so each constructor passes a
 * NUM_ATTRIBUTES of zero. The static attrTypeHash stays empty, so the std helpers called after the
 * superclass in createAllAttributes and extractFromAttrList add nothing. clone returns a copy via
 * the copy constructor, and createBL returns a new CSAdslAC5Malc24PortCardBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.AdslAC5Malc24PortCardHandle;
import com.dorvovan.zms.cs.CsOper.CSAdslAC5Malc24PortCardBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

public class CSAdslAC5Malc24PortCardData extends CSCardData {
	/**
	 * Generated serial version UID
	 */
	static final long serialVersionUID = -1887258268156171487L;

	// public constants
	public static final transient int NUM_ATTRIBUTES = 0;

	// a hashtable which maps attribute names to types
	private static Hashtable attrTypeHash = null;

	static {
		if (attrTypeHash == null) {
			// The table is sized by NUM_ATTRIBUTES, currently zero. Raise the constant if entries
			// are ever put here.
			attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1f);
		}
	}

	public CSAdslAC5Malc24PortCardData()
	{
		super(new AdslAC5Malc24PortCardHandle(), NUM_ATTRIBUTES);
	}

	public CSAdslAC5Malc24PortCardData(AdslAC5Malc24PortCardHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	public CSAdslAC5Malc24PortCardData(CSAdslAC5Malc24PortCardData modelToCopy)
	{
		super(modelToCopy);
	}

	protected void init()
	{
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

	public Object clone()
	{
		return new CSAdslAC5Malc24PortCardData(this);
	}

	protected CSBLOper createBL()
	{
		// Each call creates a new instance.
		return new CSAdslAC5Malc24PortCardBL();
	}

}
