/*
 * Gathers the varbind keys for a card: manufacturing data, run state, software versions, memory
 * and processor figures and status keys, plus the keys for the card table and the card diagnostic
 * table. All of them are compile-time String constants, so their text is copied into the classes
 * that read them, and those classes must be rebuilt after any change.
 */
package com.dorvovan.zms.ps.PsData;

public class PSCardConstants
{
	// XXX Varbind List

	public static final String MFG_SERIAL_NUMBER = "mfgSerialNumber";
	public static final String MFG_CLEI_CODE = "mfgCLEICode";
	public static final String MFG_REVISION_CODE = "mfgRevisionCode";
	public static final String MFG_BOOT_REVISION = "mfgBootRevision";
	public static final String MFG_POST_RESULTS = "postResults";
	public static final String OPER_STATUS = "operStatus";
	public static final String UP_TIME = "upTime";
	public static final String SW_RUNNING_VERS = "swRunningVers";
	public static final String SW_UPGRADE_VERS = "swUpgradeVers";
	public static final String SW_STATUS = "swStatus";
	public static final String TOTAL_MEMORY = "totalMemory";
	public static final String PEAK_MEMORY_USAGE = "peakMemoryUsage";
	public static final String AVAIL_MEMORY = "availMemory";
	/**
	 * MEMORY_STATUS maps to cardMemStatus, so the constant name does not spell out the key.
	 */
	public static final String MEMORY_STATUS = "cardMemStatus";
	public static final String PROCESSOR_TYPE = "processorType";

	public static final String PROCESSOR_USAGE = "processorUsage";
	public static final String PROCESSOR_IDLE = "processorIdle";

	public static final String PORT_STATUS = "portStatus";
	/**
	 * These two keys carry the sysCard prefix, unlike the plain swRunningVers and swUpgradeVers
	 * keys above.
	 */
	public static final String CARD_SW_SPECIFIC_VERS = "sysCardSwSpecificVers";
	public static final String CARD_SW_UPGRADE_VERS = "sysCardSwUpgradeVers";
	public static final String ADMIN_STATUS = "adminStatus";
	/**
	 * The text of BATTERY_STATUS is zrgBatteryRelayStatus, which must be kept exactly as written.
	 */
	public static final String BATTERY_STATUS = "zrgBatteryRelayStatus";

	// VARBINDS FOR CARD TABLE
	public static final String CARD_TYPE = "cardType";

	// VARBINDS FOR CARD DIAGNOSTIC TABLE

	public static final String CARD_INTERFACE_TYPE = "cardInterfaceType";
	public static final String CARD_SUB_TYPE = "cardSubType";
	public static final String CARD_LINE_TYPE = "cardLineType";
	public static final String CARD_VERSION = "cardVersion";
	public static final String CARD_EEPROM_VERSION = "cardEepromVersion";
	public static final String CARD_SERIAL_NUMBER = "cardSerialNumber";
	public static final String CARD_CLEI_CODE = "cardCLEICode";
	public static final String CARD_FEATURE_BITS = "cardFeatureBits";
	public static final String CARD_STATE = "cardState";
	public static final String CARD_ADMIN_RESETS = "cardAdminResets";
	public static final String CARD_FAULT_RESETS = "cardFaultResets";
}
