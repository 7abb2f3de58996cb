/*
 * Holds the varbind keys for DSL lines: total and current 15-minute performance counters, line
 * rate, attenuation, power, margin and alarm keys, HDSL2 and SDSL details, and EFM error and SNR
 * monitor keys. Several statements declare many constants at once, separated by commas.
 */
package com.dorvovan.zms.ps.PsData;

public class PSDSLPhysicalConstants
{
	// XXX Varbind List
	
	public static final String DSL_PERF_LOFS = "totalLofs";
	public static final String DSL_PERF_LOSS = "totalLoss";
	public static final String DSL_PERF_LOLS = "totalLols";
	public static final String DSL_PERF_INITS = "totalInits";
	public static final String DSL_PERF_ES = "totalES";
	public static final String DSL_PERF_SES = "totalSES";
	public static final String DSL_PERF_CRC_ANOM = "totalCrcAnom";
	public static final String DSL_PERF_LOSW = "totalLOSW";
	public static final String DSL_PERF_UAS = "totalUAS";
	
	/**
	 * The current 15-minute keys start with cur15Min, while their names carry an extra TIME_, so
	 * DSL_PERF_CUR15MIN_TIME_UAS maps to cur15MinUAS.
	 */
	public static final String DSL_PERF_CUR15MIN_TIME_ELAPSED = "cur15MinTimeElapsed";
	public static final String DSL_PERF_CUR15MIN_TIME_LOFS = "cur15MinLofs";
	public static final String DSL_PERF_CUR15MIN_TIME_LOSS = "cur15MinLoss";
	public static final String DSL_PERF_CUR15MIN_TIME_LOLS = "cur15MinLols";
	public static final String DSL_PERF_CUR15MIN_TIME_INITS = "cur15MinInits";
	public static final String DSL_PERF_CUR15MIN_TIME_ES = "cur15MinES";
	public static final String DSL_PERF_CUR15MIN_TIME_SES = "cur15MinSES";
	public static final String DSL_PERF_CUR15MIN_TIME_CRC_ANOM = "cur15MinCrcAnom";
	public static final String DSL_PERF_CUR15MIN_TIME_LOSW = "cur15MinLOSW";
	public static final String DSL_PERF_CUR15MIN_TIME_UAS = "cur15MinUAS";
	
	public static final String DSL_LINE_CAPABILITIES = "lineCapabilities";
	public static final String DSL_TIP_RING_STATUS = "tipRingStatus";
	/**
	 * Each name in this comma list is also public static final String, because the modifiers and
	 * the type apply to every declarator. LINE_STATUS_ATTR has the value lineStatus, the same text
	 * as the DS1 LINE_STATUS keys.
	 */
	public static final String LINE_STATUS_ATTR = "lineStatus", DSL_UP_LINE_RATE = "upLineRate",
			DSL_DOWN_LINE_RATE = "downLineRate", DSL_UP_ATTAIN_LINE_RATE = "upAttainLineRate",
			DSL_DOWN_ATTAIN_LINE_RATE = "downAttainLineRate", DSL_LINE_ATTENUATION = "lineAtn",
			DSL_LINE_CURR_OUTPUT_PWR = "lineCurrOutputPwr", DSL_LINE_SNR_MGN = "lineSnrMgn",
			DSL_LINE_ALARM_STATUS = "lineAlarmStatus", DSL_LINE_UP_TIME = "lineUpTime",
			DSL_LINE_DOWN_COUNT = "lineDownCount";

	/**
	 * The keys in this statement mix prefixes: HDSL2_ names map to unprefixed values such as
	 * loopAttenuation, and DSL_POST_VALID and NUM_OF_LOWSQ are declared here as well.
	 */
	public static final String DSL_POST_VALID = "postValid", NUM_OF_LOWSQ = "numOfLowSQ",
			HDSL2_DRIFT_ALARM = "driftAlarm", HDSL2_FRAMER_IB_STATUS = "framerIbStatus",
			HDSL2_LOCAL_PSD_MASK_STATUS = "localPsdMaskStatus",
			HDSL2_LOOP_ATTENUATION = "loopAttenuation", HDSL2_LOSS_WORD_STATUS = "lossWordStatus",
			HDSL2_RMT_PSD_MASK_STATUS = "rmtPsdMaskStatus",
			HDSL2_RMT_COUNTRY_CODE = "rmtCountryCode", HDSL2_RMT_VERSION = "rmtVersion",
			HDSL2_RMT_PROVIDER_CODE = "rmtProviderCode", HDSL2_RMT_VENDOR_DATA = "rmtVendorData",
			HDSL2_RMT_TX_ENCODER_A = "rmtTxEncoderA", HDSL2_RMT_TX_ENCODER_B = "rmtTxEncoderB",
			HDSL2_FRAME_SYNC_WORD = "frameSyncWord", HDSL2_STUFF_BITS = "stuffBits";

	// Varbinds for SDSL tables
	public static final String SDSL_FIX_BIT_STATUS = "fixBitStatus", SDSL_DSP_VERSION = "dspVersion",
			SDSL_FIRMWARE_VERSION = "firmwareVersion";

	// Varbinds for EFM Data and Error Rate
	public static final String EFM_ERROR_MON_TC_DOWN = "efmErrorMonTcDown",
			EFM_ERROR_MON_MAX_ERROR_SEC = "efmErrorMonMaxErrSec",
			EFM_ERROR_MON_RESTART = "efmErrorMonRestart",
			EFM_SNR_MON_CROSSING = "efmSnrMonCrossing", EFM_SNR_MON_RESTART = "efmSnrMonRestart";
}
