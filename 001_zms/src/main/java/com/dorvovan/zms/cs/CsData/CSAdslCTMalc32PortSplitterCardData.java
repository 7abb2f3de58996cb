package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.AdslCTMalc32PortSplitterCardHandle;
import com.dorvovan.zms.cs.CsOper.CSAdslCTMalc32PortSplitterCardBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

/**
 * No Attributes.
 */
public class CSAdslCTMalc32PortSplitterCardData extends CSCardData {

	/**
	 * Fixed serialization id; must stay unchanged to keep serialized instances readable.
	 */
	static final long serialVersionUID = 3364845285111082623L;

	/**
	 * This card type defines no attributes of its own.
	 */
	public static final transient int NUM_ATTRIBUTES = 0;

	/** Used to detect and validate attributes. */
	private static Hashtable attrTypeHash = null;

	/** Default constructor with a empty handle. */
	public CSAdslCTMalc32PortSplitterCardData()
	{
		// A fresh empty handle is used so a default-constructed object can be filled in later.
		super(new AdslCTMalc32PortSplitterCardHandle(), NUM_ATTRIBUTES);
	}

	/** Creates the data for the given handle. */
	public CSAdslCTMalc32PortSplitterCardData(AdslCTMalc32PortSplitterCardHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	public CSAdslCTMalc32PortSplitterCardData(CSAdslCTMalc32PortSplitterCardData cloneData)
	{
		super(cloneData);
	}

	/** Performs general card type initialization. */
	protected void init()
	{
		super.init(); // init super class stuff
	}

	/**
	 * This method will be used during retrieve operations when the object is first initialized. It is
	 * used to set up the data "post retrieval" so the object can detect changes that need to be sent to
	 * the OSS.
	 */
	public void createAllAttributes()
	{
		// There is no static block here, so the table is always null and init() runs on every
		// call.
		if (attrTypeHash == null)
		{
			init();
		}

		// Superclass attributes are always created, whatever happens at this level.
		super.createAllAttributes(); // Will run all up the line

		// Now create for this level
		stdCreateAllAttributes(attrTypeHash);
	}

	/**
	 * This method will be used when some client API is used to set a set of "new" attributes using a
	 * Hashtable. It is used so the object ONLY sends what changed up to the OSS. The default will be to
	 * sent ALL attributes if this hasn't been used.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
	{
		if (attrTypeHash == null)
		{
			init();
		}

		// Superclass extraction runs before this level.
		super.extractFromAttrList(valueHash, clearAttrList);

		// Now Do this level
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	/**
	 * Get a Business Layer Operation instance suitable for doing operations on this type of CS Data.
	 * 
	 * @return A filled in BL object unique to this data type
	 */
	protected CSBLOper createBL()
	{
		return new CSAdslCTMalc32PortSplitterCardBL();
	}

	/**
	 * Copy through the copy constructor so the result has this exact type.
	 */
	public Object clone()
	{
		return new CSAdslCTMalc32PortSplitterCardData(this);
	}
}
