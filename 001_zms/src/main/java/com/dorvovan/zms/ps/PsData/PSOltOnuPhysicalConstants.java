/*
 * Holds attribute keys for the OLT's view of one ONU: six PON alarm flag keys, followed by nine
 * detail counter keys for BIP, FEC, burst and window statistics. The class holds only constant
 * strings, so it has no state.
 */
package com.dorvovan.zms.ps.PsData;

public class PSOltOnuPhysicalConstants {

	/**
	 * The alarm flags share the dorvovanOltOnuStatusPonAlarm prefix, and the suffix picks the alarm.
	 */
	public static final String OLT_ONU_STATUS_ALARM_LOA = "dorvovanOltOnuStatusPonAlarmLOA";
	public static final String OLT_ONU_STATUS_ALARM_ERR = "dorvovanOltOnuStatusPonAlarmERR";
	public static final String OLT_ONU_STATUS_ALARM_SD = "dorvovanOltOnuStatusPonAlarmSD";
	public static final String OLT_ONU_STATUS_ALARM_REI = "dorvovanOltOnuStatusPonAlarmREI";
	public static final String OLT_ONU_STATUS_ALARM_MEM = "dorvovanOltOnuStatusPonAlarmMEM";
	public static final String OLT_ONU_STATUS_ALARM_RXINH = "dorvovanOltOnuStatusPonAlarmRXINH";
    
    // Detail counters for dynamic onu refs.
	public static final String ONU_US_BIP_ERRORS = "usBipErrors";
	/**
	 * The three FEC keys keep corrected bytes apart from corrected and uncorrected code words, and
	 * the total received code words sit under their own key.
	 */
	public static final String ONU_FEC_CORR_BYTES = "fecCorrBytes";
	public static final String ONU_FEC_CORR_CODE_WORDS = "fecCorrCodeWords";
	public static final String ONU_FEC_UNCORR_CODE_WORDS = "fecUncorrCodeWords";
	public static final String ONU_TOTAL_RX_CODE_WORDS = "totalRxCodeWords";
	public static final String ONU_UNRECEIVED_BURSTS = "unreceivedBursts";
	/**
	 * Plain, remote and upstream BIP errors each have a separate key.
	 */
	public static final String ONU_BIP_ERRORS = "bipErrors";
	public static final String ONU_REMOTE_BIP_ERRORS = "remoteBipErrors";
	public static final String ONU_WINDOW_INDICATIONS = "windowIndications";
}
