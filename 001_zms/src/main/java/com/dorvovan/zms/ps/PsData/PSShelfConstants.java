/*
 * Attribute names for a shelf held as string constants, with no logic. They cover identity names
 * such as serial numbers and revision codes, then status names and reset counters, and, after a
 * blank line, further power, fan-tray and voltage names.
 */
package com.dorvovan.zms.ps.PsData;

public class PSShelfConstants {
    public final static String MFG_CLEI_CODE          = "mfgCLEICode";
    /**
     * Serial number and revision code names come in pairs for the shelf, the backplane and the fan
     * tray.
     */
    public final static String SHELF_SERIAL_NUMBER    = "shelfSerialNumber";
    public final static String SHELF_REVISION_CODE    = "shelfRevisionCode";
    public final static String BKPLANE_SERIAL_NUMBER  = "bkplaneSerialNumber";
    public final static String BKPLANE_REVISION_CODE  = "bkplaneRevisionCode";
    public final static String FAN_TRAY_SERIAL_NUMBER = "fanTraySerialNumber";
    public final static String FAN_TRAY_REVISION_CODE = "fanTrayRevisionCode";
    public final static String SLOT_COUNT             = "slotCount";
    public final static String FEATURE_BITS           = "featureBits";
    public final static String POWER_STATUS_A         = "powerStatusA";
    public final static String POWER_STATUS_B         = "powerStatusB";
    public final static String TEMPERATURE_STATUS     = "temperatureStatus";
    public final static String FAN_TRAY_STATUS        = "fanTrayStatus";
    public final static String ALARM_CONTACTS_STATUS  = "alarmContactsStatus";
    public final static String CARD_STATUS            = "cardStatus";
    public final static String LED_STATUS             = "ledStatus";
    public final static String ADMIN_RESETS           = "adminResets";
    public final static String FAULT_RESETS           = "faultResets";
    public final static String POWER_RESETS           = "powerResets";

    /**
     * Power status names run A and B above and C and D here; keep the letters in step if more are
     * added.
     */
    public final static String POWER_STATUS_C         = "powerStatusC";
    public final static String POWER_STATUS_D         = "powerStatusD";
    public final static String FAN_TRAY_TYPE          = "fanTrayType";
    /**
     * The battery voltage strings start with shelf while their constant names do not, so go by the
     * string.
     */
    public final static String BATTERY_A_VOLTAGE      = "shelfBatteryAVoltage";
    public final static String BATTERY_B_VOLTAGE      = "shelfBatteryBVoltage";
    public final static String CHASSIS_RETURN_VOLTAGE = "chassisReturnVoltage";


}
