/*
 * Describes an access list entity with one integer attribute, the access list index, layered on
 * CSEntityData. The static attrTypeHash maps that name to "ZInteger". createAllAttributes and
 * extractFromAttrList let the superclass handle its attributes first and then apply this table.
 * The getter and setter read and write the value in the inherited attrList.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.AccessListHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSAccessListBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

public class CSAccessListData extends CSEntityData {
	
	/**
	 * Generated serial version UID
	 */
	static final long serialVersionUID = 5500195685719766404L;

	// public constants
	private static final transient int NUM_ATTRIBUTES = 1;

	public static final transient String
	// ACCESS LIST INDEX attribute
	ACCESSLIST_INDEX_ATTR = "accessListIndex";

	// a hashtable which maps attribute names to types
	private static Hashtable attrTypeHash = null;
		
	static {
		// The check is always true when the class initializer runs, because the field was set to
		// null just above, so the table is built once per class load.
		if (attrTypeHash == null) {
			attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1f);
			attrTypeHash.put(ACCESSLIST_INDEX_ATTR, "ZInteger");	
		}
	}

	public CSAccessListData() {
		super(new AccessListHandle(), NUM_ATTRIBUTES);
	}

	public CSAccessListData(AccessListHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	public CSAccessListData(CSAccessListData modelToCopy) {
		super(modelToCopy);
	}

	protected void init() {
		super.init();
	}

	public void createAllAttributes() {
		if (attrTypeHash == null)
			init();

		super.createAllAttributes();

		stdCreateAllAttributes(attrTypeHash);
	}

	public void extractFromAttrList(Hashtable valueHash, 
									boolean clearAttrList) {
		if (attrTypeHash == null)
			init();

		super.extractFromAttrList(valueHash, clearAttrList);

		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	public ZInteger getAccessListIndex()
	{
		// The cast throws ClassCastException if something other than a ZInteger is stored under
		// this key.
		return (ZInteger)attrList.get(ACCESSLIST_INDEX_ATTR);
	}

	public void setAccessListIndex(int accListIndex)
	{
		updateIntegerAttr(ACCESSLIST_INDEX_ATTR, accListIndex);
	}
	
	protected CSBLOper createBL()
	{
		return new CSAccessListBL();
		
	}
	
	public Object clone()
	{
		return new CSAccessListData(this);
	}

}
