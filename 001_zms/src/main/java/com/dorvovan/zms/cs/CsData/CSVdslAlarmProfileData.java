/*
 * Holds one VDSL alarm profile as named integer attributes in the inherited attribute list: an
 * initialisation-failure value, 15-minute and 1-day thresholds for several counters, and an
 * ifIndex. A static table maps each of its 17 keys to the type name ZInteger. createAllAttributes
 * and extractFromAttrList let the base class run first and then pass that table to the base
 * helpers. Each getter casts the stored entry to ZInteger, and each setter goes through
 * updateIntegerAttr with the matching key. The profile name is the inherited name attribute.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.VdslAlarmProfileHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSVdslAlarmProfileBL;

import java.util.Hashtable;

public class CSVdslAlarmProfileData extends CSEntityData
{
	static final long		serialVersionUID			= -2212994855725847619L;

	/**
	 * Passed to the base constructor as the attribute count.
	 */
	public static final transient int NUM_ATTRIBUTES = 18;

	/**
	 * These strings are the keys used both in attrList and in the type table. Some accessor names
	 * spell them differently: for example, the key ends in SESs while the getter is
	 * getVdslAlarmConfThresh15MinSess.
	 */
	public static final transient String VDSL_INIT_FAILURE_ATTR = "vdslAlarmConfInitFailure";

	public static final transient String VDSL_THRESH_15_MIN_E_SS_ATTR = "vdslAlarmConfThresh15MinESs";

	public static final transient String VDSL_THRESH_15_MIN_LOFS_ATTR = "vdslAlarmConfThresh15MinLofs";

	public static final transient String VDSL_THRESH_15_MIN_LOLS_ATTR = "vdslAlarmConfThresh15MinLols";

	public static final transient String VDSL_THRESH_15_MIN_LOSS_ATTR = "vdslAlarmConfThresh15MinLoss";

	public static final transient String VDSL_THRESH_15_MIN_LPRS_ATTR = "vdslAlarmConfThresh15MinLprs";

	public static final transient String VDSL_THRESH_15_MIN_SESS_ATTR = "vdslAlarmConfThresh15MinSESs";

	public static final transient String VDSL_THRESH_15_MIN_UASS_ATTR = "vdslAlarmConfThresh15MinUASs";

	public static final transient String VDSL_THRESH_1_DAY_E_SS_ATTR = "vdslAlarmConfThresh1DayESs";

	public static final transient String VDSL_THRESH_1_DAY_LOFS_ATTR = "vdslAlarmConfThresh1DayLofs";

	public static final transient String VDSL_THRESH_1_DAY_LOSS_ATTR = "vdslAlarmConfThresh1DayLoss";

	public static final transient String VDSL_THRESH_1_DAY_LPRS_ATTR = "vdslAlarmConfThresh1DayLprs";

	public static final transient String VDSL_THRESH_1_DAY_LOLS_ATTR = "vdslAlarmConfThresh1DayLols";

	public static final transient String VDSL_THRESH_1_DAY_SESS_ATTR = "vdslAlarmConfThresh1DaySESs";

	public static final transient String VDSL_THRESH_1_DAY_UASS_ATTR = "vdslAlarmConfThresh1DayUASs";

	public static final transient String VDSL_THRESH_1_DAY_INIT_FAILURE_ATTR = "vdslAlarmConfThresh1DayInitFailure";

	public static final transient String IF_INDEX_ATTR = "ifIndex";

	private static Hashtable attrTypeHash = null;

	static
	{
		// Every key maps to the type name ZInteger, and this table is what createAllAttributes and
		// extractFromAttrList hand to the base helpers.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1f);
		attrTypeHash.put(VDSL_INIT_FAILURE_ATTR, "ZInteger");
		attrTypeHash.put(VDSL_THRESH_15_MIN_E_SS_ATTR, "ZInteger");
		attrTypeHash.put(VDSL_THRESH_15_MIN_LOFS_ATTR, "ZInteger");
		attrTypeHash.put(VDSL_THRESH_15_MIN_LOLS_ATTR, "ZInteger");
		attrTypeHash.put(VDSL_THRESH_15_MIN_LOSS_ATTR, "ZInteger");
		attrTypeHash.put(VDSL_THRESH_15_MIN_LPRS_ATTR, "ZInteger");
		attrTypeHash.put(VDSL_THRESH_15_MIN_SESS_ATTR, "ZInteger");
		attrTypeHash.put(VDSL_THRESH_15_MIN_UASS_ATTR, "ZInteger");
		attrTypeHash.put(VDSL_THRESH_1_DAY_E_SS_ATTR, "ZInteger");
		attrTypeHash.put(VDSL_THRESH_1_DAY_LOFS_ATTR, "ZInteger");
		attrTypeHash.put(VDSL_THRESH_1_DAY_LOSS_ATTR, "ZInteger");
		attrTypeHash.put(VDSL_THRESH_1_DAY_LPRS_ATTR, "ZInteger");
		attrTypeHash.put(VDSL_THRESH_1_DAY_SESS_ATTR, "ZInteger");
		attrTypeHash.put(VDSL_THRESH_1_DAY_UASS_ATTR, "ZInteger");
		attrTypeHash.put(VDSL_THRESH_1_DAY_LOLS_ATTR, "ZInteger");
		attrTypeHash.put(VDSL_THRESH_1_DAY_INIT_FAILURE_ATTR, "ZInteger");
		attrTypeHash.put(IF_INDEX_ATTR, "ZInteger");

	}

	/**
	 * Starts with a fresh VdslAlarmProfileHandle; the other constructors take an existing handle
	 * or copy another profile.
	 */
	public CSVdslAlarmProfileData()
	{
		super(new VdslAlarmProfileHandle(), NUM_ATTRIBUTES);
	}

	public CSVdslAlarmProfileData(VdslAlarmProfileHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	public CSVdslAlarmProfileData(CSVdslAlarmProfileData data)
	{
		super(data);
	}

	protected void init()
	{
		super.init();
	}

	/**
	 * Getters return whatever attrList holds for the key, cast to ZInteger; a non-null entry of
	 * another type throws ClassCastException.
	 */
	public ZInteger getVdslInitFailure()
	{
		return (ZInteger) attrList.get(VDSL_INIT_FAILURE_ATTR);
	}

	public ZInteger getVdslAlarmConfThresh15MinESs()
	{
		return (ZInteger) attrList.get(VDSL_THRESH_15_MIN_E_SS_ATTR);
	}

	public ZInteger getVdslAlarmConfThresh15MinLofs()
	{
		return (ZInteger) attrList.get(VDSL_THRESH_15_MIN_LOFS_ATTR);
	}

	public ZInteger getVdslAlarmConfThresh15MinLols()
	{
		return (ZInteger) attrList.get(VDSL_THRESH_15_MIN_LOLS_ATTR);
	}

	public ZInteger getVdslAlarmConfThresh15MinLoss()
	{
		return (ZInteger) attrList.get(VDSL_THRESH_15_MIN_LOSS_ATTR);
	}

	public ZInteger getVdslAlarmConfThresh15MinLprs()
	{
		return (ZInteger) attrList.get(VDSL_THRESH_15_MIN_LPRS_ATTR);
	}

	public ZInteger getVdslAlarmConfThresh15MinSess()
	{
		return (ZInteger) attrList.get(VDSL_THRESH_15_MIN_SESS_ATTR);
	}

	public ZInteger getVdslAlarmConfThresh15MinUass()
	{
		return (ZInteger) attrList.get(VDSL_THRESH_15_MIN_UASS_ATTR);
	}

	/**
	 * The 1-day thresholds, one getter per key. The 1-day init failure is read separately through
	 * getVdslThresh1DayInitFailure.
	 */
	public ZInteger getVdslAlarmConfThresh1DayESs()
	{
		return (ZInteger) attrList.get(VDSL_THRESH_1_DAY_E_SS_ATTR);
	}

	public ZInteger getVdslAlarmConfThresh1DayLofs()
	{
		return (ZInteger) attrList.get(VDSL_THRESH_1_DAY_LOFS_ATTR);
	}

	public ZInteger getVdslAlarmConfThresh1DayLoss()
	{
		return (ZInteger) attrList.get(VDSL_THRESH_1_DAY_LOSS_ATTR);
	}

	public ZInteger getVdslAlarmConfThresh1DayLols()
	{
		return (ZInteger) attrList.get(VDSL_THRESH_1_DAY_LOLS_ATTR);
	}

	public ZInteger getVdslAlarmConfThresh1DayLprs()
	{
		return (ZInteger) attrList.get(VDSL_THRESH_1_DAY_LPRS_ATTR);
	}

	public ZInteger getVdslAlarmConfThresh1DaySess()
	{
		return (ZInteger) attrList.get(VDSL_THRESH_1_DAY_SESS_ATTR);
	}

	public ZInteger getVdslAlarmConfThresh1DayUass()
	{
		return (ZInteger) attrList.get(VDSL_THRESH_1_DAY_UASS_ATTR);
	}

	public ZInteger getVdslThresh1DayInitFailure()
	{
		return (ZInteger) attrList.get(VDSL_THRESH_1_DAY_INIT_FAILURE_ATTR);
	}

	/**
	 * The profile name is not one of the keys above; it is the inherited name attribute, read
	 * through getName.
	 */
	public ZString getProfileName()
	{
		return getName();
	}

	/**
	 * Setters pass a plain int to updateIntegerAttr under the matching key.
	 */
	public void setVdslInitFailure(int vdslInitFailure)
	{
		updateIntegerAttr(VDSL_INIT_FAILURE_ATTR, vdslInitFailure);
	}

	/**
	 * From here the threshold setters begin with a lowercase setvdsl, unlike the getters and the
	 * two init-failure setters, so callers must use that exact spelling.
	 */
	public void setvdslAlarmConfThresh15MinESs(int vdslAlarmConfThresh15MinESs)
	{
		updateIntegerAttr(VDSL_THRESH_15_MIN_E_SS_ATTR, vdslAlarmConfThresh15MinESs);
	}

	public void setvdslAlarmConfThresh15MinLofs(int vdslAlarmConfThresh15MinLofs)
	{
		updateIntegerAttr(VDSL_THRESH_15_MIN_LOFS_ATTR, vdslAlarmConfThresh15MinLofs);
	}

	public void setvdslAlarmConfThresh15MinLols(int vdslAlarmConfThresh15MinLols)
	{
		updateIntegerAttr(VDSL_THRESH_15_MIN_LOLS_ATTR, vdslAlarmConfThresh15MinLols);
	}

	public void setvdslAlarmConfThresh15MinLoss(int vdslAlarmConfThresh15MinLoss)
	{
		updateIntegerAttr(VDSL_THRESH_15_MIN_LOSS_ATTR, vdslAlarmConfThresh15MinLoss);
	}

	public void setvdslAlarmConfThresh15MinLprs(int vdslAlarmConfThresh15MinLprs)
	{
		updateIntegerAttr(VDSL_THRESH_15_MIN_LPRS_ATTR, vdslAlarmConfThresh15MinLprs);
	}

	public void setvdslAlarmConfThresh15MinSess(int vdslAlarmConfThresh15MinSess)
	{
		updateIntegerAttr(VDSL_THRESH_15_MIN_SESS_ATTR, vdslAlarmConfThresh15MinSess);
	}

	public void setvdslAlarmConfThresh15MinUass(int vdslAlarmConfThresh15MinUass)
	{
		updateIntegerAttr(VDSL_THRESH_15_MIN_UASS_ATTR, vdslAlarmConfThresh15MinUass);
	}

	public void setvdslAlarmConfThresh1DayESs(int vdslAlarmConfThresh1DayESs)
	{
		updateIntegerAttr(VDSL_THRESH_1_DAY_E_SS_ATTR, vdslAlarmConfThresh1DayESs);
	}

	public void setvdslAlarmConfThresh1DayLofs(int vdslAlarmConfThresh1DayLofs)
	{
		updateIntegerAttr(VDSL_THRESH_1_DAY_LOFS_ATTR, vdslAlarmConfThresh1DayLofs);
	}

	public void setvdslAlarmConfThresh1DayLoss(int vdslAlarmConfThresh1DayLoss)
	{
		updateIntegerAttr(VDSL_THRESH_1_DAY_LOSS_ATTR, vdslAlarmConfThresh1DayLoss);
	}

	public void setvdslAlarmConfThresh1DayLols(int vdslAlarmConfThresh1DayLols)
	{
		updateIntegerAttr(VDSL_THRESH_1_DAY_LOLS_ATTR, vdslAlarmConfThresh1DayLols);
	}

	public void setvdslAlarmConfThresh1DayUass(int vdslAlarmConfThresh1DayUass)
	{
		updateIntegerAttr(VDSL_THRESH_1_DAY_UASS_ATTR, vdslAlarmConfThresh1DayUass);
	}

	public void setvdslAlarmConfThresh1DaySess(int vdslAlarmConfThresh1DaySess)
	{
		updateIntegerAttr(VDSL_THRESH_1_DAY_SESS_ATTR, vdslAlarmConfThresh1DaySess);
	}

	public void setvdslAlarmConfThresh1DayLprs(int vdslAlarmConfThresh1DayLprs)
	{
		updateIntegerAttr(VDSL_THRESH_1_DAY_LPRS_ATTR, vdslAlarmConfThresh1DayLprs);
	}

	public void setVdslThresh1DayInitFailure(int vdslThresh1DayInitFailure)
	{
		updateIntegerAttr(VDSL_THRESH_1_DAY_INIT_FAILURE_ATTR, vdslThresh1DayInitFailure);
	}

	/**
	 * Writes the inherited name through setName, the counterpart of getProfileName.
	 */
	public void setProfileName(String profileName)
	{
		setName(profileName);
	}

	/**
	 * ifIndex is an ordinary ZInteger attribute alongside the thresholds, with the same get and
	 * set pattern.
	 */
	public ZInteger getIfIndex()
	{
		return (ZInteger) attrList.get(IF_INDEX_ATTR);
	}

	public void setIfIndex(int ifIndex)
	{
		updateIntegerAttr(IF_INDEX_ATTR, ifIndex);
	}

	/**
	 * The base class creates its attributes first, then this class's key table is handed to
	 * stdCreateAllAttributes.
	 */
	public void createAllAttributes()
	{
		if (attrTypeHash == null)
		{
			init();
		}

		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}

	/**
	 * valueHash goes first to the base class together with clearAttrList. It then goes to
	 * stdExtractFromAttrList with this class's key table and false as the last argument.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
	{
		if (attrTypeHash == null)
		{
			init();
		}

		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	/**
	 * Supplies a CSVdslAlarmProfileBL as this entity's CSBLOper.
	 */
	protected CSBLOper createBL()
	{
		return new CSVdslAlarmProfileBL();
	}

	/**
	 * Copies through the copy constructor, so the result is a new CSVdslAlarmProfileData built
	 * from this one.
	 */
	public Object clone()
	{
		return new CSVdslAlarmProfileData(this);
	}
}
