package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.AdslAlarmProfileHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSAdslAlarmProfileBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

/**
 * Attributes:
 * atucInitFailureTrapEnable (ZInteger);
 * atucThresh15MinESs (ZInteger);
 * atucThresh15MinLofs (ZInteger);
 * atucThresh15MinLols (ZInteger);
 * atucThresh15MinLoss (ZInteger);
 * atucThresh15MinLprs (ZInteger);
 * atucThreshFastRateDown (ZLong);
 * atucThreshFastRateUp (ZLong);
 * atucThreshInterleaveRateDown (ZLong);
 * atucThreshInterleaveRateUp (ZLong);
 * aturThresh15MinESs (ZInteger);
 * aturThresh15MinLofs (ZInteger);
 * aturThresh15MinLoss (ZInteger);
 * aturThresh15MinLprs (ZInteger);
 * aturThreshFastRateDown (ZLong);
 * aturThreshFastRateUp (ZLong);
 * aturThreshInterleaveRateDown (ZLong);
 * aturThreshInterleaveRateUp (ZLong);
 */
public class CSAdslAlarmProfileData extends CSEntityData {

	/**
	 * Fixed serialization id; changing it breaks deserialization of instances written by other
	 * builds of this class.
	 */
	static final long serialVersionUID = -2212994855725847619L;

	/**
	 * Must equal the number of attribute names mapped in the static block below (18); it sizes
	 * both the superclass attribute storage and the type table.
	 */
	public static final transient int NUM_ATTRIBUTES = 18;

	/** Default constructor. */
	public CSAdslAlarmProfileData()
	{
		// A fresh empty handle is used so a default-constructed object can be filled in later, for
		// example by a retrieve.
		super(new AdslAlarmProfileHandle(), NUM_ATTRIBUTES);
	}

	/** Creates the data for the given handle. */
	public CSAdslAlarmProfileData(AdslAlarmProfileHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * Copy constructor used by clone(); all state copying is left to the superclass.
	 */
	public CSAdslAlarmProfileData(CSAdslAlarmProfileData cloneData)
	{
		super(cloneData);
	}

	protected void init()
	{
		super.init(); // init super class stuff
	}

	/**
	 * These strings are the keys into attrList and attrTypeHash, so a getter, a setter and the
	 * type table only agree while the same constant is used in all three.
	 */
	public static final transient String ATUC_INIT_FAILURE_TRAP_ENABLE_ATTR = "atucInitFailureTrapEnable";

	public static final transient String ATUC_THRESH_15_MIN_E_SS_ATTR = "atucThresh15MinESs";

	public static final transient String ATUC_THRESH_15_MIN_LOFS_ATTR = "atucThresh15MinLofs";

	public static final transient String ATUC_THRESH_15_MIN_LOLS_ATTR = "atucThresh15MinLols";

	public static final transient String ATUC_THRESH_15_MIN_LOSS_ATTR = "atucThresh15MinLoss";

	public static final transient String ATUC_THRESH_15_MIN_LPRS_ATTR = "atucThresh15MinLprs";

	public static final transient String ATUC_THRESH_FAST_RATE_DOWN_ATTR = "atucThreshFastRateDown";

	public static final transient String ATUC_THRESH_FAST_RATE_UP_ATTR = "atucThreshFastRateUp";

	public static final transient String ATUC_THRESH_INTERLEAVE_RATE_DOWN_ATTR = "atucThreshInterleaveRateDown";

	public static final transient String ATUC_THRESH_INTERLEAVE_RATE_UP_ATTR = "atucThreshInterleaveRateUp";

	public static final transient String ATUR_THRESH_15_MIN_E_SS_ATTR = "aturThresh15MinESs";

	public static final transient String ATUR_THRESH_15_MIN_LOFS_ATTR = "aturThresh15MinLofs";

	public static final transient String ATUR_THRESH_15_MIN_LOSS_ATTR = "aturThresh15MinLoss";

	public static final transient String ATUR_THRESH_15_MIN_LPRS_ATTR = "aturThresh15MinLprs";

	public static final transient String ATUR_THRESH_FAST_RATE_DOWN_ATTR = "aturThreshFastRateDown";

	public static final transient String ATUR_THRESH_FAST_RATE_UP_ATTR = "aturThreshFastRateUp";

	public static final transient String ATUR_THRESH_INTERLEAVE_RATE_DOWN_ATTR = "aturThreshInterleaveRateDown";

	public static final transient String ATUR_THRESH_INTERLEAVE_RATE_UP_ATTR = "aturThreshInterleaveRateUp";

	/** Used to detect and validate attributes. */
	private static Hashtable attrTypeHash = null;

	// Maps each attribute name of this level to its type name
	static
	{
		// Initial capacity equals NUM_ATTRIBUTES with load factor 1.0, so the 18 entries fit
		// without a rehash.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0F);
		attrTypeHash.put(ATUC_INIT_FAILURE_TRAP_ENABLE_ATTR, "ZInteger");
		attrTypeHash.put(ATUC_THRESH_15_MIN_E_SS_ATTR, "ZInteger");
		attrTypeHash.put(ATUC_THRESH_15_MIN_LOFS_ATTR, "ZInteger");
		attrTypeHash.put(ATUC_THRESH_15_MIN_LOLS_ATTR, "ZInteger");
		attrTypeHash.put(ATUC_THRESH_15_MIN_LOSS_ATTR, "ZInteger");
		attrTypeHash.put(ATUC_THRESH_15_MIN_LPRS_ATTR, "ZInteger");
		// The rate thresholds are registered as ZLong while the 15 minute counters are ZInteger;
		// the getter casts and the setter used (updateLongAttr or updateIntegerAttr) must match
		// this type name.
		attrTypeHash.put(ATUC_THRESH_FAST_RATE_DOWN_ATTR, "ZLong");
		attrTypeHash.put(ATUC_THRESH_FAST_RATE_UP_ATTR, "ZLong");
		attrTypeHash.put(ATUC_THRESH_INTERLEAVE_RATE_DOWN_ATTR, "ZLong");
		attrTypeHash.put(ATUC_THRESH_INTERLEAVE_RATE_UP_ATTR, "ZLong");
		// The atur side has no Lols entry, so this group holds 8 attributes against 10 on the atuc
		// side; 10 plus 8 gives NUM_ATTRIBUTES.
		attrTypeHash.put(ATUR_THRESH_15_MIN_E_SS_ATTR, "ZInteger");
		attrTypeHash.put(ATUR_THRESH_15_MIN_LOFS_ATTR, "ZInteger");
		attrTypeHash.put(ATUR_THRESH_15_MIN_LOSS_ATTR, "ZInteger");
		attrTypeHash.put(ATUR_THRESH_15_MIN_LPRS_ATTR, "ZInteger");
		attrTypeHash.put(ATUR_THRESH_FAST_RATE_DOWN_ATTR, "ZLong");
		attrTypeHash.put(ATUR_THRESH_FAST_RATE_UP_ATTR, "ZLong");
		attrTypeHash.put(ATUR_THRESH_INTERLEAVE_RATE_DOWN_ATTR, "ZLong");
		attrTypeHash.put(ATUR_THRESH_INTERLEAVE_RATE_UP_ATTR, "ZLong");
	}

	/**
	 * Get the value of AtucInitFailureTrapEnable.
	 * @return Value of AtucInitFailureTrapEnable.
	 */
	public ZInteger getAtucInitFailureTrapEnable()
	{
		// Returns null if the attribute was never created or extracted; the cast fails if a value
		// of another type was stored under this key.
		return (ZInteger) attrList.get(ATUC_INIT_FAILURE_TRAP_ENABLE_ATTR);
	}

	/**
	 * Get the value of AtucThresh15MinESs.
	 * @return Value of AtucThresh15MinESs.
	 */
	public ZInteger getAtucThresh15MinESs()
	{
		return (ZInteger) attrList.get(ATUC_THRESH_15_MIN_E_SS_ATTR);
	}

	/**
	 * Get the value of AtucThresh15MinLofs.
	 * @return Value of AtucThresh15MinLofs.
	 */
	public ZInteger getAtucThresh15MinLofs()
	{
		return (ZInteger) attrList.get(ATUC_THRESH_15_MIN_LOFS_ATTR);
	}

	/**
	 * Get the value of AtucThresh15MinLols.
	 * @return Value of AtucThresh15MinLols.
	 */
	public ZInteger getAtucThresh15MinLols()
	{
		return (ZInteger) attrList.get(ATUC_THRESH_15_MIN_LOLS_ATTR);
	}

	/**
	 * Get the value of AtucThresh15MinLoss.
	 * @return Value of AtucThresh15MinLoss.
	 */
	public ZInteger getAtucThresh15MinLoss()
	{
		return (ZInteger) attrList.get(ATUC_THRESH_15_MIN_LOSS_ATTR);
	}

	/**
	 * Get the value of AtucThresh15MinLprs.
	 * @return Value of AtucThresh15MinLprs.
	 */
	public ZInteger getAtucThresh15MinLprs()
	{
		return (ZInteger) attrList.get(ATUC_THRESH_15_MIN_LPRS_ATTR);
	}

	/**
	 * Get the value of AtucThreshFastRateDown.
	 * @return Value of AtucThreshFastRateDown.
	 */
	public ZLong getAtucThreshFastRateDown()
	{
		// ZLong cast, matching the type name registered for this key.
		return (ZLong) attrList.get(ATUC_THRESH_FAST_RATE_DOWN_ATTR);
	}

	/**
	 * Get the value of AtucThreshFastRateUp.
	 * @return Value of AtucThreshFastRateUp.
	 */
	public ZLong getAtucThreshFastRateUp()
	{
		return (ZLong) attrList.get(ATUC_THRESH_FAST_RATE_UP_ATTR);
	}

	/**
	 * Get the value of AtucThreshInterleaveRateDown.
	 * @return Value of AtucThreshInterleaveRateDown.
	 */
	public ZLong getAtucThreshInterleaveRateDown()
	{
		return (ZLong) attrList.get(ATUC_THRESH_INTERLEAVE_RATE_DOWN_ATTR);
	}

	/**
	 * Get the value of AtucThreshInterleaveRateUp.
	 * @return Value of AtucThreshInterleaveRateUp.
	 */
	public ZLong getAtucThreshInterleaveRateUp()
	{
		return (ZLong) attrList.get(ATUC_THRESH_INTERLEAVE_RATE_UP_ATTR);
	}

	/**
	 * Get the value of AturThresh15MinESs.
	 * @return Value of AturThresh15MinESs.
	 */
	public ZInteger getAturThresh15MinESs()
	{
		return (ZInteger) attrList.get(ATUR_THRESH_15_MIN_E_SS_ATTR);
	}

	/**
	 * Get the value of AturThresh15MinLofs.
	 * @return Value of AturThresh15MinLofs.
	 */
	public ZInteger getAturThresh15MinLofs()
	{
		return (ZInteger) attrList.get(ATUR_THRESH_15_MIN_LOFS_ATTR);
	}

	/**
	 * Get the value of AturThresh15MinLoss.
	 * @return Value of AturThresh15MinLoss.
	 */
	public ZInteger getAturThresh15MinLoss()
	{
		return (ZInteger) attrList.get(ATUR_THRESH_15_MIN_LOSS_ATTR);
	}

	/**
	 * Get the value of AturThresh15MinLprs.
	 * @return Value of AturThresh15MinLprs.
	 */
	public ZInteger getAturThresh15MinLprs()
	{
		return (ZInteger) attrList.get(ATUR_THRESH_15_MIN_LPRS_ATTR);
	}

	/**
	 * Get the value of AturThreshFastRateDown.
	 * @return Value of AturThreshFastRateDown.
	 */
	public ZLong getAturThreshFastRateDown()
	{
		return (ZLong) attrList.get(ATUR_THRESH_FAST_RATE_DOWN_ATTR);
	}

	/**
	 * Get the value of AturThreshFastRateUp.
	 * @return Value of AturThreshFastRateUp.
	 */
	public ZLong getAturThreshFastRateUp()
	{
		return (ZLong) attrList.get(ATUR_THRESH_FAST_RATE_UP_ATTR);
	}

	/**
	 * Get the value of AturThreshInterleaveRateDown.
	 * @return Value of AturThreshInterleaveRateDown.
	 */
	public ZLong getAturThreshInterleaveRateDown()
	{
		return (ZLong) attrList.get(ATUR_THRESH_INTERLEAVE_RATE_DOWN_ATTR);
	}

	/**
	 * Get the value of AturThreshInterleaveRateUp.
	 * @return Value of AturThreshInterleaveRateUp.
	 */
	public ZLong getAturThreshInterleaveRateUp()
	{
		return (ZLong) attrList.get(ATUR_THRESH_INTERLEAVE_RATE_UP_ATTR);
	}

	/**
	 * Get the user friendly name for the data.
	 *
	 * @return Value of ProfileName.
	 */
	public ZString getProfileName()
	{
		// Profile name is stored as the general entity name rather than as an attribute of this
		// level.
		return getName();
	}

	/**
	 * Set the value of AtucInitFailureTrapEnable.
	 *
	 * @param atucInitFailureTrapEnable New value of AtucInitFailureTrapEnable.
	 */
	public void setAtucInitFailureTrapEnable(int atucInitFailureTrapEnable)
	{
		// Takes a primitive, so a value cannot be cleared to null through this setter.
		updateIntegerAttr(ATUC_INIT_FAILURE_TRAP_ENABLE_ATTR, atucInitFailureTrapEnable);
	}

	/**
	 * Set the value of AtucThresh15MinESs.
	 *
	 * @param atucThresh15MinESs New value of AtucThresh15MinESs.
	 */
	public void setAtucThresh15MinESs(int atucThresh15MinESs)
	{
		updateIntegerAttr(ATUC_THRESH_15_MIN_E_SS_ATTR, atucThresh15MinESs);
	}

	/**
	 * Set the value of AtucThresh15MinLofs.
	 *
	 * @param atucThresh15MinLofs New value of AtucThresh15MinLofs.
	 */
	public void setAtucThresh15MinLofs(int atucThresh15MinLofs)
	{
		updateIntegerAttr(ATUC_THRESH_15_MIN_LOFS_ATTR, atucThresh15MinLofs);
	}

	/**
	 * Set the value of AtucThresh15MinLols.
	 *
	 * @param atucThresh15MinLols New value of AtucThresh15MinLols.
	 */
	public void setAtucThresh15MinLols(int atucThresh15MinLols)
	{
		updateIntegerAttr(ATUC_THRESH_15_MIN_LOLS_ATTR, atucThresh15MinLols);
	}

	/**
	 * Set the value of AtucThresh15MinLoss.
	 *
	 * @param atucThresh15MinLoss New value of AtucThresh15MinLoss.
	 */
	public void setAtucThresh15MinLoss(int atucThresh15MinLoss)
	{
		updateIntegerAttr(ATUC_THRESH_15_MIN_LOSS_ATTR, atucThresh15MinLoss);
	}

	/**
	 * Set the value of AtucThresh15MinLprs.
	 *
	 * @param atucThresh15MinLprs New value of AtucThresh15MinLprs.
	 */
	public void setAtucThresh15MinLprs(int atucThresh15MinLprs)
	{
		updateIntegerAttr(ATUC_THRESH_15_MIN_LPRS_ATTR, atucThresh15MinLprs);
	}

	/**
	 * Set the value of AtucThreshFastRateDown.
	 *
	 * @param atucThreshFastRateDown New value of AtucThreshFastRateDown.
	 */
	public void setAtucThreshFastRateDown(long atucThreshFastRateDown)
	{
		// Rate thresholds take a long to match their ZLong type.
		updateLongAttr(ATUC_THRESH_FAST_RATE_DOWN_ATTR, atucThreshFastRateDown);
	}

	/**
	 * Set the value of AtucThreshFastRateUp.
	 *
	 * @param atucThreshFastRateUp New value of AtucThreshFastRateUp.
	 */
	public void setAtucThreshFastRateUp(long atucThreshFastRateUp)
	{
		updateLongAttr(ATUC_THRESH_FAST_RATE_UP_ATTR, atucThreshFastRateUp);
	}

	/**
	 * Set the value of AtucThreshInterleaveRateDown.
	 *
	 * @param atucThreshInterleaveRateDown New value of AtucThreshInterleaveRateDown.
	 */
	public void setAtucThreshInterleaveRateDown(long atucThreshInterleaveRateDown)
	{
		updateLongAttr(ATUC_THRESH_INTERLEAVE_RATE_DOWN_ATTR, atucThreshInterleaveRateDown);
	}

	/**
	 * Set the value of AtucThreshInterleaveRateUp.
	 *
	 * @param atucThreshInterleaveRateUp New value of AtucThreshInterleaveRateUp.
	 */
	public void setAtucThreshInterleaveRateUp(long atucThreshInterleaveRateUp)
	{
		updateLongAttr(ATUC_THRESH_INTERLEAVE_RATE_UP_ATTR, atucThreshInterleaveRateUp);
	}

	/**
	 * Set the value of AturThresh15MinESs.
	 *
	 * @param aturThresh15MinESs New value of AturThresh15MinESs.
	 */
	public void setAturThresh15MinESs(int aturThresh15MinESs)
	{
		updateIntegerAttr(ATUR_THRESH_15_MIN_E_SS_ATTR, aturThresh15MinESs);
	}

	/**
	 * Set the value of AturThresh15MinLofs.
	 *
	 * @param aturThresh15MinLofs New value of AturThresh15MinLofs.
	 */
	public void setAturThresh15MinLofs(int aturThresh15MinLofs)
	{
		updateIntegerAttr(ATUR_THRESH_15_MIN_LOFS_ATTR, aturThresh15MinLofs);
	}

	/**
	 * Set the value of AturThresh15MinLoss.
	 *
	 * @param aturThresh15MinLoss New value of AturThresh15MinLoss.
	 */
	public void setAturThresh15MinLoss(int aturThresh15MinLoss)
	{
		updateIntegerAttr(ATUR_THRESH_15_MIN_LOSS_ATTR, aturThresh15MinLoss);
	}

	/**
	 * Set the value of AturThresh15MinLprs.
	 *
	 * @param aturThresh15MinLprs New value of AturThresh15MinLprs.
	 */
	public void setAturThresh15MinLprs(int aturThresh15MinLprs)
	{
		updateIntegerAttr(ATUR_THRESH_15_MIN_LPRS_ATTR, aturThresh15MinLprs);
	}

	/**
	 * Set the value of AturThreshFastRateDown.
	 *
	 * @param aturThreshFastRateDown New value of AturThreshFastRateDown.
	 */
	public void setAturThreshFastRateDown(long aturThreshFastRateDown)
	{
		updateLongAttr(ATUR_THRESH_FAST_RATE_DOWN_ATTR, aturThreshFastRateDown);
	}

	/**
	 * Set the value of AturThreshFastRateUp.
	 *
	 * @param aturThreshFastRateUp New value of AturThreshFastRateUp.
	 */
	public void setAturThreshFastRateUp(long aturThreshFastRateUp)
	{
		updateLongAttr(ATUR_THRESH_FAST_RATE_UP_ATTR, aturThreshFastRateUp);
	}

	/**
	 * Set the value of AturThreshInterleaveRateDown.
	 *
	 * @param aturThreshInterleaveRateDown New value of AturThreshInterleaveRateDown.
	 */
	public void setAturThreshInterleaveRateDown(long aturThreshInterleaveRateDown)
	{
		updateLongAttr(ATUR_THRESH_INTERLEAVE_RATE_DOWN_ATTR, aturThreshInterleaveRateDown);
	}

	/**
	 * Set the value of AturThreshInterleaveRateUp.
	 *
	 * @param aturThreshInterleaveRateUp New value of AturThreshInterleaveRateUp.
	 */
	public void setAturThreshInterleaveRateUp(long aturThreshInterleaveRateUp)
	{
		updateLongAttr(ATUR_THRESH_INTERLEAVE_RATE_UP_ATTR, aturThreshInterleaveRateUp);
	}

	/**
	 * Set the user friendly name for the data.
	 *
	 * @param profileName New value of ProfileName.
	 */
	public void setProfileName(String profileName)
	{
		// Writes the entity name, so getName and getProfileName always see the same value.
		this.setName(profileName);
	}

	/**
	 * This method will be used during retrieve operations when the object is first initialized. It is used
	 * to set up the data "post retrieval" so the object can detect changes that need to be sent to the
	 * OSS.
	 */
	public void createAllAttributes()
	{
		// attrTypeHash is filled in the static block, so this branch runs only if that table were
		// reset to null.
		if (attrTypeHash == null)
		{
			init();
		}

		// Superclass attributes are created first, then this level's, so every level of the
		// hierarchy is covered.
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

		// Superclass levels take their own keys first; clearAttrList is applied only there, and
		// this level passes false so it does not clear again.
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
		// Each call returns a new business layer object specific to this data type.
		return new CSAdslAlarmProfileBL();
	}

	public Object clone()
	{
		// Goes through the copy constructor instead of Object.clone.
		return new CSAdslAlarmProfileData(this);
	}
}
