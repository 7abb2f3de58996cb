/*
 * Models a physical-layer record that adds no attributes of its own. Each constructor passes a
 * NUM_ATTRIBUTES of zero to CSPhysicalData, and attribute creation and extraction call the
 * superclass first, then this class's empty type table. createBL supplies a new
 * CSAal5ProxyPhysicalBL, and clone returns a copy built by the copy constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.Aal5ProxyPhysicalHandle;
import com.dorvovan.zms.cs.CsOper.CSAal5ProxyPhysicalBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

public class CSAal5ProxyPhysicalData extends CSPhysicalData {

	/**
	 * Generated serial version UID
	 */
	static final long serialVersionUID = -7208212157657666868L;

	// public constants
	public static final transient int
		NUM_ATTRIBUTES
		= 0;

	// a hashtable which maps attribute names to types
	private static Hashtable attrTypeHash = null;

	static {
		// The table is empty, so stdCreateAllAttributes and stdExtractFromAttrList add nothing
		// beyond what CSPhysicalData handles.
		attrTypeHash = new Hashtable(0, 1f);
	}

	public CSAal5ProxyPhysicalData()
	{
		super(new Aal5ProxyPhysicalHandle(), NUM_ATTRIBUTES);
	}

	public CSAal5ProxyPhysicalData(Aal5ProxyPhysicalHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	public CSAal5ProxyPhysicalData(CSAal5ProxyPhysicalData modelToCopy)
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

		// Runs after super.createAllAttributes, so the inherited attributes already exist when
		// this layer is applied.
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
		return new CSAal5ProxyPhysicalBL();
		
	}

	public Object clone()
	{
		return new CSAal5ProxyPhysicalData(this);
	}

}
