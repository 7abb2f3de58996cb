package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSShelfBL;

import java.util.Hashtable;

/**
 * Class for use in handling (get/set/update) operations. This provides the data
 * for shelf objects
 * <p>
 * Title: zMS
 * </p>
 * <p>
 * Description: zMS Core Services
 * </p>
 */

@SuppressWarnings("rawtypes")
public class CSShelfData extends CSEntityData
{

	/**
	 * Fixed serialization ID; changing it breaks reading of previously serialized shelves.
	 */
	static final long serialVersionUID = -4158774207731959877L;

	/**
	 * Sizes both the base attribute storage and the type table, which holds exactly two entries.
	 */
	private static final transient int NUM_ATTRIBUTES = 2;

	public static final transient String NUMSLOTS_ATTR = "numSlots";
	public static final transient String SLOTSUSED_ATTR = "slotsUsed";

	private static Hashtable attrTypeHash = null;
	static
	{
		// The load factor of 1 with capacity 2 holds both entries without a rehash.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
		attrTypeHash.put(NUMSLOTS_ATTR, "ZInteger");
		// slotsUsed is a ZLong while numSlots is a ZInteger. Getters, setters and this table must
		// agree, or the getter casts fail.
		attrTypeHash.put(SLOTSUSED_ATTR, "ZLong");
	} // static block

	/**
	 * No args constructor.  newly created object holds entity handle
	 *
	 */
	public CSShelfData()
	{
		super(new ShelfHandle(), NUM_ATTRIBUTES);
	} // CSShelfData

	/**
	 * Constructor.
	 * 
	 * @param handle
	 *            Managed Resource Handle
	 */
	public CSShelfData(ShelfHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	} // CSShelfData

	/**
	 * Constructor.
	 * 
	 * @param shelfData
	 *            CSShelfData
	 */
	public CSShelfData(CSShelfData shelfData)
	{
		super(shelfData);
	} // CSShelfData

	/**
	 * Delegates initialization to the base class.
	 */
	protected void init()
	{
		super.init();
	}

	/**
	 * Create ZAttr objects for all attributes in attrList.
	 */
	public void createAllAttributes()
	{
		// Make sure that the hash table is populated
		if (attrTypeHash == null)
		{
			// The static block has already filled the table when the class loaded; this only
			// guards the two calls below.
			init();
		}

		// allocate the base class attributes
		super.createAllAttributes();

		// allocate the attributes of this object.
		stdCreateAllAttributes(attrTypeHash);
	} // createAllAttributes

	/**
	 * Extract the information into the local attr variables.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean fExtractOnly)
	{
		if (attrTypeHash == null)
		{
			init();
		}

		super.extractFromAttrList(valueHash, fExtractOnly);
		// Extracts only numSlots and slotsUsed; inherited attributes were extracted by the base
		// call just before.
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	} // extractFromAttrList

	/**
	 * Get object's number of of slots
	 * 
	 * 
	 * @return ZInteger
	 */
	public ZInteger getNumSlots()
	{
		// The result can be null if attributes were never created or extracted for this object.
		return (ZInteger) this.attrList.get(NUMSLOTS_ATTR);
	}

	/**
	 * Set shelf's number of slots
	 * 
	 * @param numSlots
	 *            int
	 */
	public void setNumSlots(int numSlots)
	{
		updateIntegerAttr(NUMSLOTS_ATTR, numSlots);
	}

	/**
	 * Get object's number of of cards
	 * 
	 * 
	 * @return ZLong
	 */
	public ZLong getSlotsUsed()
	{
		return (ZLong) this.attrList.get(SLOTSUSED_ATTR);
	}

	/**
	 * Set shelf's number of cards
	 * 
	 * @param slotsUsed
	 *            long
	 */
	public void setSlotsUsed(long slotsUsed)
	{
		// Stored as a long, to match the ZLong type registered for this key.
		updateLongAttr(SLOTSUSED_ATTR, slotsUsed);
	}

	/**
	 * Instantiate the business layer class.
	 * 
	 * @return the newly instantiated business layer object.
	 */
	protected CSBLOper createBL()
	{
		return new CSShelfBL();
	}

	/**
	 * A deep-copy clone "stub"
	 */
	public Object clone()
	{
		// Copy-constructor based clone; the base class decides how deep the copy goes.
		return new CSShelfData(this);
	}
} // CSShelfData
