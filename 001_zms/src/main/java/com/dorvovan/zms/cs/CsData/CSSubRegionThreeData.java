package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.SubRegionThreeHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSSubRegionBL;

import java.util.Hashtable;

/**
 * Summary: CSSubRegionThreeData.
 * Desc: CSSubRegionThreeData is the Data Object for the third sub region level and provides all the required attributes along with the business layer to operate on them. 
 */

public class CSSubRegionThreeData extends CSRegionData
{
	// num of all attributes of this class will be added to this
	public static final transient int NUM_ATTRIBUTES = 0;

	/**
	 * define type of each attribute , all data type have been defined in this package; note: type here is a business type,
	 * not Java type.
	 */
	private static Hashtable attrTypeHash = null;
	/**
	 * Empty table, since this level adds no attributes.
	 */
	static
	{
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
	}

	/**
	 * contructor with no parameters
	 */
	public CSSubRegionThreeData()
	{
		// Zero extra attributes beyond the parent's.
		super(new SubRegionThreeHandle(), NUM_ATTRIBUTES);
	}

	public CSSubRegionThreeData(SubRegionThreeHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * copy constructor
	 * 
	 * @param other
	 *        instance of data used to construct current
	 */
	public CSSubRegionThreeData(CSSubRegionThreeData other)
	{
		super(other);
	}

	protected void init()
	{
	    super.init();
	}

	/**
	 * create the attributes and put them to attribute list
	 */
	public void createAllAttributes()
	{
		if (attrTypeHash == null)
			init();

		// All attributes come from the parent.
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}

	/**
	 * transfer data from AttrList to this data's fields
	 * 
	 * @param valueHash
	 *        the hash table contains the data value
	 * @param clearAttrList
	 *        if we need to clear attribute list for further operation ?
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
	{
		if (attrTypeHash == null)
			init();

		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	/**
	 * Shares the business layer class with the other sub region levels.
	 */
	protected CSBLOper createBL()
	{
		return new CSSubRegionBL();
	}
	
	/**
	 * returns a copy of this data
	 * 
	 * @return the copy
	 */
	public Object clone()
	{
		// Copies through the copy constructor.
		return new CSSubRegionThreeData(this);
	}
}
