/*
 * Defines string keys for VDSL physical status: identity fields, current line measurements and
 * channel settings. All are public static final String literals with no behavior.
 */
package com.dorvovan.zms.ps.PsData;

public class PSVdslPhysicalStatusConstants 
{
	public final static String SERIAL_NUM_ATTR = "serialNumber";
	public final static String VENDOR_ID_ATTR = "vendorID";
	public final static String VERSION_NUM_ATTR = "versionNumber";
	
	public final static String CURR_SNR_MGN_ATTR = "currSnrMargin";
	public final static String CURR_ATN_ATTR = "currAtn";
	public final static String CURR_STATUS_ATTR = "currStatus";
	public final static String CURR_OUTPUT_PWR_ATTR = "currOutputPwr";
	/**
	 * These two hold the same text as the shared rate keys in PSVdslPhysicalConstants, so both
	 * classes name one key.
	 */
	public final static String CURR_ATTAIN_RATE_ATTR = "currAttainableRate";
	public final static String CURR_LINE_RATE_ATTR = "currLineRate";
	
	public final static String CHAN_INTERLEAVE_DELAY_ATTR = "chanInterleaveDelay";
	public final static String CHAN_CRC_BLK_LEN_ATTR = "chanCrcBlockLength";
	public final static String CHAN_CURR_TX_RATE_ATTR = "chanCurrTxRate";
	public final static String CHAN_CURR_TX_SLOW_BURST_PROTECT_ATTR = "chanCurrTxSlowBurstProtect";
	public final static String CHAN_CURR_TX_FAST_FEC_ATTR = "chanCurrTxFastFec";
}
