/*
 * Concrete data object under CSDS3PhysicalData that adds no attributes; its private type map is
 * created empty at class load. Creation and extraction defer to the superclass and then process
 * that map. The object supplies its own business-logic instance and a copy-constructor clone.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.T3PhysicalHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CST3PhysicalBL;

import java.util.Hashtable;

public class CST3PhysicalData extends CSDS3PhysicalData
{

	static final long serialVersionUID = -2119426789385698714L;

	private static final transient int NUM_ATTRIBUTES = 0;

	private static Hashtable attrTypeHash = null;

	static {
		// Capacity 0 with load factor 1 gives an empty map that exists before any instance, so the
		// null checks below find it already set.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1f);
	}

	public CST3PhysicalData()
	{
		super(new T3PhysicalHandle(), 0);
	}
	public CST3PhysicalData( T3PhysicalHandle aHandle)
	{
		super(aHandle, 0);
	}
	public CST3PhysicalData(CST3PhysicalData data)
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
	 * Extract the specific (well-known) Attributes from Attributes list for later processing.
	 * Flag set to clear the Attribute Values List or not.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
	{
		if(attrTypeHash == null) { init(); }

		super.extractFromAttrList(valueHash, clearAttrList);

		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	protected CSBLOper createBL()
	{
		return new CST3PhysicalBL();
	}

    public Object clone()
    {
      return new CST3PhysicalData(this);
    }
}
