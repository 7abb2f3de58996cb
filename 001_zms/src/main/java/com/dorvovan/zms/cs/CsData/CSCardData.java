/*
 * Holds a card's configuration as a typed attribute table plus four plain state strings, and
 * leaves subclasses to add their own attributes. Two static tables map each attribute name to its
 * type name: a main set and an augmented set. createAllAttributes and extractFromAttrList run the
 * base class pass first and then walk both tables in that order. The getters and setters read and
 * write entries of the inherited attrList through the typed update helpers. separateAugData moves
 * the augmented attributes, plus shelf and slot index, into a fresh object made from the same
 * handle. createRebootData builds a similar object that carries only a reboot attribute with shelf
 * and slot.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZShort;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBaseOper;
import com.dorvovan.zms.cs.CsOper.CSCardBL;
import com.dorvovan.zms.cs.CsOper.CSCardBaseOper;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class defines the Data Object for the CSCard.
 *
 */
public abstract class CSCardData extends CSEntityData {
	/* Number of main attributes */
	public static final transient int NUM_MAIN_ATTRS = 22;

	/*
	 ***************************************** Derived Attributes
	 */
	public static final transient int NUM_AUG_ATTRS = 9;

	/* Number of attributes */
	private static final transient int NUM_ATTRIBUTES = NUM_MAIN_ATTRS + NUM_AUG_ATTRS;

	/**
	 * ********************************* Attribute Field names corresponding to
	 * the attributes
	 */
	public static final transient String CARD_SHELF_INDEX_ATTR = "cardShelfIndex";

	/**
	 * getSlotName turns this attribute's integer into a display name.
	 */
	public static final transient String SLOT_INDEX_ATTR = "slotIndex";

	public static final transient String SYS_CARD_SPECIFIC_SW_FILE_NAME_ATTR = "sysCardSpecificSwFileName";

	public static final transient String SYS_CARD_UPGRADE_SW_FILE_NAME_ATTR = "sysCardUpgradeSwFileName";

	public static final transient String SYS_CARD_SW_TYPE_ATTR = "sysCardSwType";

	public static final transient String SYS_CARD_SW_ENABLE_ATTR = "sysCardSwEnable";

	public static final transient String SYS_CARD_SW_UPGRADE_ENABLE_ATTR = "sysCardSwUpgradeEnable";

	public static final transient String CARD_INSERTED_ATTR = "cardInserted";

	public static final transient String CARD_PROVISION_STATE_ATTR = "cardProvisionState";

	public static final transient String SLOTS_REQUIRED_ATTR = "slotsRequired";

	public static final transient String ATM_CONFIGURATION_ATTR = "atmConfiguration";

	public static final transient String SW_RUNNING_VERSION = "swRunningVersion";

	public static final transient String SW_PREVIOUS_VERSION = "swPreviousVersion";

	public static final transient String CARD_LINE_TYPE_ATTR = "cardLineType";

	public static final transient String IS_REDUNDANT_ATTR = "isRedundant";

	public static final transient String CARD_GROUP_KEY_ATTR = "cardGroupKey";

	public static final transient String IS_ACTIVE_ATTR = "isActive";

	public static final transient String REDUNDANT_SLOT_ATTR = "redundantSlot";

	public static final transient String VPI_STATE_ATTR = "vpiState";
	
	public static final transient String MAX_VPI_ATTR = "maxVpi";
	
	public static final transient String MAX_VCI_ATTR = "maxVci";
	
	public static final transient String MAX_ATM_CONNECTIONS_ATTR = "maxAtmConnections";
	
	
	public static final transient String IDENTIFICATION_ATTR = "identification";

	public static final transient String ADMIN_STATUS_ATTR = "adminStatus";

	public static final transient String ADMIN_STATS_ENABLE_ATTR = "adminStatsEnable";

	public static final transient String SW_ADMIN_ATTR = "swAdmin";

	public static final transient String CARD_DORVOVAN_TYPE_ATTR = "cardDorvovanType";

	public static final transient String CARD_INTERFACE_TYPE_ATTR = "cardInterfaceType";

	public static final transient String LINE_VOLTAGE_ATTR = "cardLineVoltage";

	public static final transient String VPI_VCI_RANGE_ATTR = "cardVpiVciRange";

	public static final transient String WETTING_CURRENT = "wettingCurrent";

	public static final transient String PWE_TIMING_MODE = "pweTimingMode";

	/**
	 * This key is in neither type table, so the create and extract passes do not cover it; only
	 * setCardReboot and createRebootData put it in use.
	 */
	public static final transient String CARD_REBOOT_ATTR = "cardReboot";

	/**
	 * ************************************* Storage for the types
	 */
	private static Hashtable attrTypeHash = null;

	/**
	 * Its keys are exactly the attributes that separateAugData removes from this object and moves
	 * into the new one; keys of the main table stay behind.
	 */
	private static Hashtable augAttrTypeHash = null;

	/* Card Operational State */
	public String operState = "Running";
	
	/* Card Service State */	
	public String serviceState = "Inactive"; // by default
	
	/* Aps State */
	public String apsState = "None"; // by default

	static {
		// Both tables are filled once in this static block, before any instance exists, and all
		// instances share them; no shown code changes them afterwards.
		attrTypeHash = new Hashtable(NUM_MAIN_ATTRS, 1.0f);

		augAttrTypeHash = new Hashtable(NUM_AUG_ATTRS, 1.0f);

		attrTypeHash.put(CARD_SHELF_INDEX_ATTR, "ZInteger");

		attrTypeHash.put(SLOT_INDEX_ATTR, "ZInteger");

		attrTypeHash.put(SYS_CARD_SPECIFIC_SW_FILE_NAME_ATTR, "ZString");

		attrTypeHash.put(SYS_CARD_UPGRADE_SW_FILE_NAME_ATTR, "ZString");

		attrTypeHash.put(SYS_CARD_SW_TYPE_ATTR, "ZInteger");

		attrTypeHash.put(SYS_CARD_SW_ENABLE_ATTR, "ZInteger");

		attrTypeHash.put(SYS_CARD_SW_UPGRADE_ENABLE_ATTR, "ZInteger");

		attrTypeHash.put(CARD_INSERTED_ATTR, "ZInteger");

		attrTypeHash.put(CARD_PROVISION_STATE_ATTR, "ZShort");

		attrTypeHash.put(SLOTS_REQUIRED_ATTR, "ZInteger");

		attrTypeHash.put(SW_RUNNING_VERSION, "ZString");

		attrTypeHash.put(SW_PREVIOUS_VERSION, "ZString");

		attrTypeHash.put(CARD_LINE_TYPE_ATTR, "ZInteger");

		attrTypeHash.put(IS_REDUNDANT_ATTR, "ZInteger");

		attrTypeHash.put(CARD_GROUP_KEY_ATTR, "ZLong");

		attrTypeHash.put(IS_ACTIVE_ATTR, "ZInteger");

		attrTypeHash.put(ATM_CONFIGURATION_ATTR, "ZInteger");

		attrTypeHash.put(REDUNDANT_SLOT_ATTR, "ZInteger");
		
		attrTypeHash.put(VPI_STATE_ATTR, "ZInteger");
		
		attrTypeHash.put(MAX_VPI_ATTR, "ZInteger");
		
		attrTypeHash.put(MAX_VCI_ATTR, "ZInteger");
		
		attrTypeHash.put(MAX_ATM_CONNECTIONS_ATTR, "ZInteger");

		/*
		 * Augmented attributes
		 */
		augAttrTypeHash.put(IDENTIFICATION_ATTR, "ZString");

		augAttrTypeHash.put(ADMIN_STATUS_ATTR, "ZInteger");

		augAttrTypeHash.put(ADMIN_STATS_ENABLE_ATTR, "ZInteger");

		augAttrTypeHash.put(SW_ADMIN_ATTR, "ZInteger");

		augAttrTypeHash.put(CARD_DORVOVAN_TYPE_ATTR, "ZInteger");

		augAttrTypeHash.put(CARD_INTERFACE_TYPE_ATTR, "ZInteger");
		
		augAttrTypeHash.put(LINE_VOLTAGE_ATTR, "ZInteger");
		
		augAttrTypeHash.put(VPI_VCI_RANGE_ATTR, "ZInteger");
		
		augAttrTypeHash.put(WETTING_CURRENT, "ZInteger");
		
		augAttrTypeHash.put(PWE_TIMING_MODE, "ZInteger");
	}

	/**
	 * Only delegates to the base. The null guards in createAllAttributes and extractFromAttrList
	 * call it, but the static block has already set attrTypeHash by the time any instance method
	 * runs.
	 */
	protected void init() {
		super.init();
	}

	/**
	 * The count handed to the base is this class's NUM_ATTRIBUTES (22 + 9 = 31) plus the
	 * subclass's own count; for example, a subclass passing 5 gives 36.
	 */
	public CSCardData(CardHandle handle, int subclassAttrCount) {
		super(handle, (NUM_ATTRIBUTES + subclassAttrCount));
	}

	/**
	 * The copy carries over the four plain state strings as well, since they are fields outside
	 * the attribute list and the base copy would not include them.
	 */
	public CSCardData(CSCardData data) {
		// The base copy runs first; the four strings are then read through their getters because
		// they live outside the attribute list.
		super(data);
		operState = data.getCardOperState();
		serviceState = data.getCardServiceState();
		apsState = data.getApsState();
		cardStatus = data.getCardStatus();
	}

	/**
	 * ************************* Initializes attributes to null value.
	 */
	public void createAllAttributes() {
		if (attrTypeHash == null)
			init();

		// Order matters: base attributes are created first, then every main-table entry, then
		// every augmented-table entry.
		super.createAllAttributes();

		stdCreateAllAttributes(attrTypeHash);
		stdCreateAllAttributes(augAttrTypeHash);
	}

	/**
	 * ********************** Initializes attributes from a hashtable.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if (attrTypeHash == null)
			init();

		// Only the base call receives the caller's clearAttrList flag; both of this class's tables
		// are always extracted with false, whatever the caller passed.
		super.extractFromAttrList(valueHash, clearAttrList);

		stdExtractFromAttrList(valueHash, attrTypeHash, false);

		stdExtractFromAttrList(valueHash, augAttrTypeHash, false);
	}

	// ////////////////////////////////////////////////////////////////////////////////
	/**
	 * ************************* Accessor Methods for each attribute. These
	 * methods are used by Data interface to get/set the values of the
	 * attributes.
	 */
	public ZString getIdentification() {
		return (ZString) attrList.get(IDENTIFICATION_ATTR);
	}

	public void setIdentification(String identification) {
		updateStringAttr(IDENTIFICATION_ATTR, identification);
	}

	public ZInteger getAdminStatus() {
		return (ZInteger) attrList.get(ADMIN_STATUS_ATTR);
	}

	public void setAdminStatus(int adminStatus) {
		updateIntegerAttr(ADMIN_STATUS_ATTR, adminStatus);
	}

	public ZInteger getAdminStatsEnable() {
		return (ZInteger) attrList.get(ADMIN_STATS_ENABLE_ATTR);
	}

	public void setAdminStatsEnable(int adminStatsEnable) {
		updateIntegerAttr(ADMIN_STATS_ENABLE_ATTR, adminStatsEnable);
	}

	public ZInteger getSwAdmin() {
		return (ZInteger) attrList.get(SW_ADMIN_ATTR);
	}

	public void setSwAdmin(int swAdmin) {
		updateIntegerAttr(SW_ADMIN_ATTR, swAdmin);
	}

	public ZInteger getCardShelfIndex() {
		return (ZInteger) attrList.get(CARD_SHELF_INDEX_ATTR);
	}

	public void setCardShelfIndex(int cardShelfIndex) {
		updateIntegerAttr(CARD_SHELF_INDEX_ATTR, cardShelfIndex);
	}

	public ZInteger getSlotIndex() {
		return (ZInteger) attrList.get(SLOT_INDEX_ATTR);
	}
	/**
	 * Maps the slot index to a name: 30 gives "a", 31 gives "b", and any other value gives its
	 * decimal text, so 12 gives "12". A missing slot attribute gives the empty string.
	 */
	public String getSlotName() {
		ZInteger zSlotId =getSlotIndex();
		if(zSlotId != null) {
			int slotId = zSlotId.getCurrentValue();
			if(slotId == 30) {
				return "a";
			}else if(slotId == 31) {
				return "b";
			}else {
				return String.valueOf(slotId);
			}	
		}else
			return "";		
		
	}
	public void setSlotIndex(int slotIndex) {
		updateIntegerAttr(SLOT_INDEX_ATTR, slotIndex);
	}

	public ZString getCardSpecificSwFileName() {
		return (ZString) attrList.get(SYS_CARD_SPECIFIC_SW_FILE_NAME_ATTR);
	}

	public void setCardSpecificSwFileName(String cardSpecificSwFileName) {
		updateStringAttr(SYS_CARD_SPECIFIC_SW_FILE_NAME_ATTR, cardSpecificSwFileName);
	}

	public ZString getCardUpgradeSwFileName() {
		return (ZString) attrList.get(SYS_CARD_UPGRADE_SW_FILE_NAME_ATTR);
	}

	public void setCardUpgradeSwFileName(String cardUpgradeSwFileName) {
		updateStringAttr(SYS_CARD_UPGRADE_SW_FILE_NAME_ATTR, cardUpgradeSwFileName);
	}

	public ZInteger getCardSwType() {
		return (ZInteger) attrList.get(SYS_CARD_SW_TYPE_ATTR);
	}

	public void setCardSwType(int cardSwType) {
		updateIntegerAttr(SYS_CARD_SW_TYPE_ATTR, cardSwType);
	}

	public ZInteger getCardSwEnable() {
		return (ZInteger) attrList.get(SYS_CARD_SW_ENABLE_ATTR);
	}

	public ZInteger getIsRedundant() {
		return (ZInteger) attrList.get(IS_REDUNDANT_ATTR);
	}

	public boolean isRedundant() {
		// The attribute must be present, because its value is read without a null check. Only an
		// exact 1 counts as true, so 0 or 2 both give false.
		int redunValue = ((ZInteger) attrList.get(IS_REDUNDANT_ATTR)).getCurrentValue();
		return redunValue == 1;
	}

	public ZLong getCardGroupKey() {
		return (ZLong) attrList.get(CARD_GROUP_KEY_ATTR);
	}
	
	public ZInteger getIsActive() {
		return (ZInteger) attrList.get(IS_ACTIVE_ATTR);
	}
	
	/**
	 * operState starts as "Running" and is a plain field, so attribute creation and extraction
	 * never touch it; only setCardOperState and the copy constructor change it.
	 */
	public String getCardOperState() {
		return this.operState;
	}

	public ZInteger getRedundantSlot() {
		return (ZInteger) attrList.get(REDUNDANT_SLOT_ATTR);
	}

	public void setCardSwEnable(int cardSwEnable) {
		updateIntegerAttr(SYS_CARD_SW_ENABLE_ATTR, cardSwEnable);
	}

	public void setCardInserted(int cardInserted) {
		updateIntegerAttr(CARD_INSERTED_ATTR, cardInserted);
	}

	public void setCardProvisionState(short cardProvisionState) {
		updateShortAttr(CARD_PROVISION_STATE_ATTR, cardProvisionState);
	}

	public void setCardDorvovanType(int cardDorvovanType) {
		updateIntegerAttr(CARD_DORVOVAN_TYPE_ATTR, cardDorvovanType);
	}

	public void setCardInterfaceType(int cardInterfaceType) {
		updateIntegerAttr(CARD_INTERFACE_TYPE_ATTR, cardInterfaceType);
	}

	/**
	 * serviceState starts as "Inactive" and, like apsState, changes only through its setter or the
	 * copy constructor.
	 */
	public void setCardServiceState(String serviceState) {
		this.serviceState = serviceState;
	}
	
	public void setApsState(String apsState) {
		this.apsState = apsState;
	}

	
	public ZInteger getSwUpgradeEnable() {
		return (ZInteger) attrList.get(SYS_CARD_SW_UPGRADE_ENABLE_ATTR);
	}

	public ZInteger getCardInserted() {
		return (ZInteger) attrList.get(CARD_INSERTED_ATTR);
	}

	public ZShort getCardProvisionState() {
		return (ZShort) attrList.get(CARD_PROVISION_STATE_ATTR);
	}

	public ZInteger getCardDorvovanType() {
		return (ZInteger) attrList.get(CARD_DORVOVAN_TYPE_ATTR);
	}

	public ZInteger getCardInterfaceType() {
		return (ZInteger) attrList.get(CARD_INTERFACE_TYPE_ATTR);
	}

	public String getCardServiceState() {
		return this.serviceState;
	}

	public String getApsState() {
		return this.apsState;
	}

	public void setSwUpgradeEnable(int swUpgradeEnable) {
		updateIntegerAttr(SYS_CARD_SW_UPGRADE_ENABLE_ATTR, swUpgradeEnable);
	}

	public ZInteger getSlotsRequired() {
		return (ZInteger) attrList.get(SLOTS_REQUIRED_ATTR);
	}

	public void setSlotsRequired(int slots) {
		updateIntegerAttr(SLOTS_REQUIRED_ATTR, slots);
	}

	public ZString getSwRunningVersion() {
		return (ZString) attrList.get(SW_RUNNING_VERSION);
	}

	public void setSwRunningVersion(String swRunningVersion) {
		updateStringAttr(SW_RUNNING_VERSION, swRunningVersion);
	}

	public ZString getSwPreviousVersion() {
		return (ZString) attrList.get(SW_PREVIOUS_VERSION);
	}

	public void setSwPreviousVersion(String swPreviousVersion) {
		updateStringAttr(SW_PREVIOUS_VERSION, swPreviousVersion);
	}

	public ZInteger getCardLineType() {
		return (ZInteger) attrList.get(CARD_LINE_TYPE_ATTR);
	}

	public void setCardLineType(int cardLineType) {
		updateIntegerAttr(CARD_LINE_TYPE_ATTR, cardLineType);
	}

	/**
	 * isRedundant treats only the value 1 as true, so any other integer stored here reads as not
	 * redundant.
	 */
	public void setIsRedundant(int trueOrFalse) {
		updateIntegerAttr(IS_REDUNDANT_ATTR, trueOrFalse);
	}

	public void setCardGroupKey(long key) {
		updateLongAttr(CARD_GROUP_KEY_ATTR, key);
	}
	public void setIsActive(int trueOrFalse) {
		updateIntegerAttr(IS_ACTIVE_ATTR, trueOrFalse);
	}
	
	public void setCardOperState(String operState) {
		this.operState = operState;
	}

	public ZInteger getAtmConfiguration() {
		return (ZInteger) attrList.get(ATM_CONFIGURATION_ATTR);
	}

	public void setAtmConfiguration(int atmConfiguration) {
		updateIntegerAttr(ATM_CONFIGURATION_ATTR, atmConfiguration);
	}

	public void setRedundantSlot(int redSlot) {
		updateIntegerAttr(REDUNDANT_SLOT_ATTR, redSlot);
	}

	public ZInteger getLineVoltage() {
		return (ZInteger) attrList.get(LINE_VOLTAGE_ATTR);
	}

	public void setLineVoltage(int lineVoltage) {
		updateIntegerAttr(LINE_VOLTAGE_ATTR, lineVoltage);
	}

	public ZInteger getVpiVciRange() {
		return (ZInteger) attrList.get(VPI_VCI_RANGE_ATTR);
	}

	public void setVpiVciRange(int vpiVciRange) {
		updateIntegerAttr(VPI_VCI_RANGE_ATTR, vpiVciRange);
	}

	public ZInteger getWettingCurrent() {
		return (ZInteger) attrList.get(WETTING_CURRENT);
	}

	public void setWettingCurrent(int enabled) {
		updateIntegerAttr(WETTING_CURRENT, enabled);
	}
	
	public ZInteger getPweTimingMode() {
		return (ZInteger) attrList.get(PWE_TIMING_MODE);
	}

	public void setPweTimingMode(int timingMode) {
		updateIntegerAttr(PWE_TIMING_MODE, timingMode);
	}
	
	public ZInteger getVpiState() {
		return ((ZInteger) attrList.get(VPI_STATE_ATTR));
	}

	public void setVpiState(int state) {
		updateIntegerAttr(VPI_STATE_ATTR, state);
	}
	
	public ZInteger getMaxVpi() {
		return ((ZInteger) attrList.get(MAX_VPI_ATTR));
	}

	public void setMaxVpi(int max) {
		updateIntegerAttr(MAX_VPI_ATTR, max);
	}
	
	public ZInteger getMaxVci() {
		return ((ZInteger) attrList.get(MAX_VCI_ATTR));
	}

	public void setMaxVci(int max) {
		updateIntegerAttr(MAX_VCI_ATTR, max);
	}
	
	public ZInteger getMaxAtmConnections() {
		return ((ZInteger) attrList.get(MAX_ATM_CONNECTIONS_ATTR));
	}

	public void setMaxAtmConnections(int max) {
		updateIntegerAttr(MAX_ATM_CONNECTIONS_ATTR, max);
	}
	
	/**
	 * CARD_REBOOT_ATTR is outside both type tables, so this write depends on the update helper's
	 * handling of a key that the create pass did not make.
	 */
	public void setCardReboot(int trueOrFalse) {
		updateIntegerAttr(CARD_REBOOT_ATTR, trueOrFalse);
	}
	// ////////////////////////////////////////////////////////////////////////////////
	/**
	 * ********************** Returns a CSCardData object containing only those
	 * attributes corresponding to the derived card attributes.
	 * 
	 * @return New CSCardData object containing only derived card attributes.
	 */
	public CSCardData separateAugData() {
		// Builds the object that carries only the augmented attributes, and takes them away from
		// this object in the process.
		CSCardData data = null;
		try {
			// The new object comes from the factory by this object's handle. A creation failure is
			// only logged, not rethrown.
			data = (CSCardData) ZMSDataFactory.createDataByHandle(handle);
		} catch (Exception e) {
			Debug.trace("ConfigService", 1,
					"CSCardData - separateAugData(): Unable to create CSCardData object...");
			Debug.katch("ConfigService", e);
		}

		Hashtable ht = new Hashtable(11, 1.0f);
		for (Enumeration e = augAttrTypeHash.keys(); e.hasMoreElements();) {
			String attr = (String) e.nextElement();

			// remove, not get, so after this loop this object no longer holds any augmented
			// attribute.
			ZAnyType zattr = (ZAnyType) attrList.remove(attr);

			// An augmented attribute that was never created is skipped with a trace instead of
			// stopping the copy.
			if (zattr != null)
				ht.put(attr, zattr);
			else
				Debug.trace("ConfigService", 1,
						"CSCardData - separateAugData(): Unable to remove attribute " + attr
								+ "from the current CSCardData for " + "the augmented CSCardData....");
		}

		// Shelf and slot index are read with get, not removed, so this object and the new one both
		// carry them.
		ZAnyType zattr = (ZAnyType) attrList.get(CARD_SHELF_INDEX_ATTR);
		if (zattr != null)
			ht.put(CARD_SHELF_INDEX_ATTR, zattr);

		zattr = (ZAnyType) attrList.get(SLOT_INDEX_ATTR);
		if (zattr != null)
			ht.put(SLOT_INDEX_ATTR, zattr);

		// Uses the one-argument extractFromAttrList overload from the base class with the table of
		// moved attributes.
		data.extractFromAttrList(ht);

		// keep the cardstatus information.

		data.setCardStatus(this.getCardStatus());

		return data;
	}

	public CSCardData createRebootData() {
		CSCardData data = null;
		try {
			data = (CSCardData) ZMSDataFactory.createDataByHandle(handle);
		} catch (Exception e) {
			Debug.trace("ConfigService", 1,
					"CSCardData - separateAugData(): Unable to create CSCardData object...");
			Debug.katch("ConfigService", e);
		}

		// The table holds a newly built reboot attribute, with both its current and old value set
		// to 2, plus shelf and slot index read from this object. No plain state string is copied
		// into the new object.
		Hashtable ht = new Hashtable(3, 1.0f);

		ZInteger cardRebootAttr = new ZInteger(CARD_REBOOT_ATTR);
		cardRebootAttr.setCurrentValue(2);
		cardRebootAttr.setOldValue(2);
		ht.put(CARD_REBOOT_ATTR, cardRebootAttr);

		ZAnyType zattr = (ZAnyType) attrList.get(CARD_SHELF_INDEX_ATTR);
		if (zattr != null)
			ht.put(CARD_SHELF_INDEX_ATTR, zattr);

		zattr = (ZAnyType) attrList.get(SLOT_INDEX_ATTR);
		if (zattr != null)
			ht.put(SLOT_INDEX_ATTR, zattr);

		data.extractFromAttrList(ht);

		return data;
	}
	
	static final long serialVersionUID = 8626277847098521185L;

	/**
	 * Supplies a CSCardBL as this data type's operation object.
	 */
	protected CSBLOper createBL() {
		return new CSCardBL();
	}

	/**
	 * Supplies a CSCardBaseOper as this data type's base operation object.
	 */
	protected CSBaseOper createBaseOper() {
		return new CSCardBaseOper();
	}

	/**
	 * cardStatus starts as "Unavailable". The copy constructor and separateAugData carry it over;
	 * createRebootData does not.
	 */
	public void setCardStatus(String cardStatus) {
		this.cardStatus = cardStatus;
	}

	public String getCardStatus() {
		return this.cardStatus;
	}

	private String cardStatus = "Unavailable";

	/**
	 * True only when the provision state's current value is 2 and the admin status is 1. For
	 * example, provision 2 with admin 2 gives false. Because of the short circuit, admin status is
	 * read only once provision equals 2. Admin status is an augmented attribute, so after
	 * separateAugData this object no longer holds it.
	 */
	public boolean isCardRunning() {
		return getCardProvisionState().getCurrentValue() == 2 &&

		getAdminStatus().getCurrentValue() == 1;

	}
}
