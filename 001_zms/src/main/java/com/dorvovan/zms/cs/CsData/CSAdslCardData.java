package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.AdslCardHandle;
import com.dorvovan.zms.cs.CsOper.CSAdslCardBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

/**
 * No Attributes.
 */
public class CSAdslCardData extends CSCardData {

	/**
	 * Fixed serialization id; changing it breaks deserialization of stored instances.
	 */
	static final long serialVersionUID = 1166431507367209030L;

	/**
	 * No attributes at this level; all come from CSCardData.
	 */
	public static final transient int NUM_ATTRIBUTES = 0;

	/** Used to detect and validate attributes. */
	private static Hashtable attrTypeHash = null;

	static
	{
		// Empty table, so this level adds nothing when creating or extracting attributes.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0F);
	}

	/** Default constructor with a empty handle. */
	public CSAdslCardData()
	{
		super(new AdslCardHandle(), NUM_ATTRIBUTES);
	}

	/** Creates the data for the given handle. */
	public CSAdslCardData(AdslCardHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	public CSAdslCardData(CSAdslCardData cloneData)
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
		if (attrTypeHash == null)
		{
			// Not reached while the static block has filled the table.
			init();
		}

		// Superclass levels create all attributes of this type.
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

		// The superclass handles all keys and the clearAttrList flag.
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
		return new CSAdslCardBL();
	}

	public Object clone()
	{
		// Copy through the copy constructor so the result has this exact type.
		return new CSAdslCardData(this);
	}
}
