/*
 * Holds one Gr303 CRV entry as five named attributes on top of CSEntityData: the interface group
 * name as a ZString and the CRV index, local admin state, signal type and in-use value as
 * ZInteger. The static attrTypeHash gives each name its type for the inherited std create and
 * extract helpers. Getters cast entries of attrList, and setters go through updateStringAttr or
 * updateIntegerAttr to match that type.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.Gr303CRVHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.ig.bl.CSGr303CRVBL;

import java.util.Hashtable;

public class CSGr303CRVData extends CSEntityData
{
	static final long serialVersionUID = 8705812892016973969L;

	/**
	 * Must equal the number of entries in attrTypeHash, as it is passed to the superclass as the
	 * attribute count.
	 */
	public final static transient int NUM_ATTRIBUTES = 5;

	public final static transient String IG_NAME_ATTR = "igName";
	public final static transient String CRVINDEX_ATTR = "crvIndex";
	public final static transient String LOCAL_ADMIN_STATE_ATTR = "localAdminState";
	public final static transient String SIGNALTYPE_ATTR = "signalType";
	public final static transient String IN_USE_ATTR = "inUse";
	
	private static Hashtable attrTypeHash = null;

	static 
	{
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
		// igName is the only string attribute, which is why setIgName uses updateStringAttr while
		// every other setter uses updateIntegerAttr.
		attrTypeHash.put(IG_NAME_ATTR, "ZString");
		attrTypeHash.put(CRVINDEX_ATTR, "ZInteger");
		attrTypeHash.put(LOCAL_ADMIN_STATE_ATTR, "ZInteger");
		attrTypeHash.put(SIGNALTYPE_ATTR, "ZInteger");
		attrTypeHash.put(IN_USE_ATTR, "ZInteger");
	}

	/**
	 * Constructor.
	 */
	public CSGr303CRVData() 
	{
		super(new Gr303CRVHandle(), NUM_ATTRIBUTES);
	}
	
	/**
	 * Constructor with a handle.
	 * 
	 * @param handle
	 */
	public CSGr303CRVData(Gr303CRVHandle handle) 
	{
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * Copy constructor.
	 * 
	 * @param data
	 */
	public CSGr303CRVData(CSGr303CRVData data) 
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

	public ZString getIgName() 
	{
		return (ZString) attrList.get(IG_NAME_ATTR);
	}
	
	public ZInteger getCrvIndex() 
	{
		return (ZInteger) attrList.get(CRVINDEX_ATTR);
	}
	
	public ZInteger getLocalAdminState() 
	{
		return (ZInteger) attrList.get(LOCAL_ADMIN_STATE_ATTR);
	}
	
	public ZInteger getSignalType() {
		return (ZInteger) attrList.get(SIGNALTYPE_ATTR);
	}

	public ZInteger getInUse() {
		return (ZInteger) attrList.get(IN_USE_ATTR);
	}
	
	/**
	 * Update the interface group name attribute.
	 * 
	 * @param nameId
	 */
	public void setIgName(String nameId) 
	{
		updateStringAttr(IG_NAME_ATTR, nameId);
	}
	
	public void setCrvIndex(int crvIndex) 
	{
		updateIntegerAttr(CRVINDEX_ATTR, crvIndex);
	}
	
	public void setLocalAdminState(int rdtAdminstate) 
	{
		updateIntegerAttr(LOCAL_ADMIN_STATE_ATTR, rdtAdminstate);
	}
	public void setSignalType(int signalType) {
		updateIntegerAttr(SIGNALTYPE_ATTR, signalType);
	}

	public void setInUse(int inUse) {
		updateIntegerAttr(IN_USE_ATTR, inUse);
	}

	public void createAllAttributes() 
	{
		if (attrTypeHash == null)
			init();

		// Superclass attributes are created before the five CRV attributes from attrTypeHash.
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}

	/**
	 * Extract CRV data from the given value hash.
	 * 
	 * @param valueHash
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) 
	{
		if (attrTypeHash == null)
			init();

		super.extractFromAttrList(valueHash, clearAttrList);
		// Runs after the superclass extraction, with this class's type table for the CRV
		// attributes.
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	protected CSBLOper createBL()
 {
		return new CSGr303CRVBL();
	}

	/**
	 * Returns a copy of this object.
	 */
	public Object clone() 
	{
		// Builds the copy through the copy constructor rather than Object.clone.
		return new CSGr303CRVData(this);
	}
}
