package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.SubRegionOneHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSSubRegionBL;

import java.util.Hashtable;

/**
 * Summary: CSSubRegionOneData.
 * Desc: CSSubRegionOneData is the Data Object for the first sub region level and provides all the required attributes along with the business layer to operate on them. 
 */

public class CSSubRegionOneData extends CSRegionData
{
    /**
     * this is used to conform java serialization
     * ensure 2 different versions of class serialized and de-serialized instance can be complianble 
     * note: 1) java will use this id as a part of serialized data, when unserialized an instance
     *          if this id not matched, error will occur 
     *       2) this id can be retrieved from jdk through following steps:
     *          enter jdk bin; enter command: serialver class.(like "zms.shelf.PhysicalData")
     *          in which folder you put your class file, you may see a number;then you can put this number here;
     *          which means in most case we shall put a constant number for this id;
     *          exception: if we change some in class like add some data fields which will change 
     *          content for serialization, we shall put other whore number if this class never serialized elsewhere
     */
	static final long serialVersionUID = 5658755299177359704L;

	// num of all attributes of this class will be added to this
	public static final transient int NUM_ATTRIBUTES = 0;

	/**
	 * define type of each attribute , all data type have been defined in this package;
	 * note: type here is a business type, not Java type.
	 */
	private static Hashtable attrTypeHash = null;
	/**
	 * Empty table: this level adds no attributes of its own, so the std calls below add nothing.
	 */
	static
	{
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
	}

	/**
	 * contructor with no parameters
	 */
	public CSSubRegionOneData()
	{
		// Zero is added to the parent's count, since this level has no attributes.
		super(new SubRegionOneHandle(), NUM_ATTRIBUTES);
	}

	public CSSubRegionOneData(SubRegionOneHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * copy constructor
	 * 
	 * @param other
	 *        instance of data used to construct current
	 */
	public CSSubRegionOneData(CSSubRegionOneData other)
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

		// All attributes come from the parent; the std call after it is empty.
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

		// The parent does the whole extraction; the std call reads nothing.
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	protected CSBLOper createBL()
	{
		// All three sub region levels share the same business layer class.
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
		return new CSSubRegionOneData(this);
	}
}
