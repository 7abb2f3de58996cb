/*
 * Adds one integer attribute, the DS1 logical id, to the link data held by CSIgLinkData for a
 * Gr303 line map. The static attrTypeHash types it as ZInteger. createAllAttributes and
 * extractFromAttrList hand that table to the inherited std helpers after the superclass step.
 * createBL supplies CSGr303LineMapBL and clone copies through the copy constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.Gr303LineMapHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.ig.bl.CSGr303LineMapBL;

import java.util.Hashtable;

public class CSGr303LineMapData extends CSIgLinkData
{
	static final long serialVersionUID = 1445445355367307125L;

	public final static transient int NUM_ATTRIBUTES = 1;

	public final static transient String DS1_LOGICAL_ID = "ds1LogicalId";

	/**
	 * Filled once by the static block and shared by all instances.
	 */
	private static Hashtable attrTypeHash = null;

	static
	{
		attrTypeHash = new Hashtable( NUM_ATTRIBUTES, 1 );
		attrTypeHash.put(DS1_LOGICAL_ID, "ZInteger");
	}

	/**
	 * Constructor.
	 */
	public CSGr303LineMapData()
	{
		super(new Gr303LineMapHandle(), NUM_ATTRIBUTES);
	}

	/**
	 * Constructor with a handle.
	 *
	 * @param handle
	 */
	public CSGr303LineMapData(Gr303LineMapHandle handle)
	{
		super( handle, NUM_ATTRIBUTES );
	}

	/**
	 * Copy constructor.
	 *
	 * @param data
	 */
	public CSGr303LineMapData(CSGr303LineMapData data)
	{
        super(data);
    }

	/**
	 * Initializes this object.
	 */
	protected void init()
	{
		super.init();
	}

	public ZInteger getDS1LogicalId()
	{
		return (ZInteger) attrList.get(DS1_LOGICAL_ID);
	}

	public void setDS1LogicalId(int ds1LogicalId)
	{
		updateIntegerAttr(DS1_LOGICAL_ID, ds1LogicalId);
	}

	public void createAllAttributes()
	{
		if ( attrTypeHash == null )
			init();

		// The superclass link attributes are created before ds1LogicalId.
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}

	/**
	 * Extract line map data from the given value hash.
	 *
	 * @param valueHash
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
	{
		if (attrTypeHash == null)
			init();

		super.extractFromAttrList(valueHash, clearAttrList);
		// Runs after the superclass has extracted its link values from valueHash.
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	/**
	 * Returns a copy of this object.
	 */
	public Object clone()
	{
		return new CSGr303LineMapData(this);
	}

	protected CSBLOper createBL()
 {
		return new CSGr303LineMapBL();
	}
}
