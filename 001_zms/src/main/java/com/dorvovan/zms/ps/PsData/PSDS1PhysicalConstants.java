/*
 * Defines the varbind keys for a DS1 physical line, using the same constant names and string
 * values as the DS1 channel keys. The counters come in current, interval and total families for
 * the near end, the same three families repeat for the far end, and the line state keys follow.
 * Because both classes hold equal text, editing one class without the other makes them diverge.
 */
package com.dorvovan.zms.ps.PsData;

public class PSDS1PhysicalConstants
{
	// XXX Varbind List

	public static final String VALID_INTERVALS = "validIntervals";
	public static final String INVALID_INTERVALS = "invalidIntervals";
	/**
	 * There are ten current counters in all, ending with currentLCVs.
	 */
	public static final String CURRENT_ESS = "currentESs";
	public static final String CURRENT_SESS = "currentSESs";
	public static final String CURRENT_SEFSS = "currentSEFSs";
	public static final String CURRENT_UASS = "currentUASs";
	public static final String CURRENT_CSSS = "currentCSSs";
	public static final String CURRENT_PCVS = "currentPCVs";
	public static final String CURRENT_LESS = "currentLESs";
	public static final String CURRENT_BESS = "currentBESs";
	public static final String CURRENT_DMS = "currentDMs";
	public static final String CURRENT_LCVS = "currentLCVs";
	/**
	 * The interval family adds intervalValidData to the same ten counters, for eleven keys in all.
	 */
	public static final String INTERVAL_ESS = "intervalESs";
	public static final String INTERVAL_SESS = "intervalSESs";
	public static final String INTERVAL_SEFSS = "intervalSEFSs";
	public static final String INTERVAL_UASS = "intervalUASs";
	public static final String INTERVAL_CSSS = "intervalCSSs";
	public static final String INTERVAL_PCVS = "intervalPCVs";
	public static final String INTERVAL_LESS = "intervalLESs";
	public static final String INTERVAL_BESS = "intervalBESs";
	public static final String INTERVAL_DMS = "intervalDMs";
	public static final String INTERVAL_LCVS = "intervalLCVs";
	public static final String INTERVAL_VALID_DATA = "intervalValidData";

	/**
	 * The totals repeat the ten near-end counters under the total prefix; for example, TOTAL_BESS
	 * maps to totalBESs.
	 */
	public static final String TOTAL_ESS = "totalESs";
	public static final String TOTAL_SESS = "totalSESs";
	public static final String TOTAL_SEFSS = "totalSEFSs";
	public static final String TOTAL_UASS = "totalUASs";
	public static final String TOTAL_CSSS = "totalCSSs";
	public static final String TOTAL_PCVS = "totalPCVs";
	public static final String TOTAL_LESS = "totalLESs";
	public static final String TOTAL_BESS = "totalBESs";
	public static final String TOTAL_DMS = "totalDMs";
	public static final String TOTAL_LCVS = "totalLCVs";

	/**
	 * The far-end keys start with farEnd, and each far-end group lists nine counters, from ESs
	 * through DMs, leaving out LCVs.
	 */
	public static final String FAREND_TIME_ELAPSED = "farEndTimeElapsed";
	public static final String FAREND_VALID_INTERVALS = "farEndValidIntervals";
	public static final String FAREND_CURRENT_ESS = "farEndCurrentESs";
	public static final String FAREND_CURRENT_SESS = "farEndCurrentSESs";
	public static final String FAREND_CURRENT_SEFSS = "farEndCurrentSEFSs";
	public static final String FAREND_CURRENT_UASS = "farEndCurrentUASs";
	public static final String FAREND_CURRENT_CSSS = "farEndCurrentCSSs";
	public static final String FAREND_CURRENT_PCVS = "farEndCurrentPCVs";
	public static final String FAREND_CURRENT_LESS = "farEndCurrentLESs";
	public static final String FAREND_CURRENT_BESS = "farEndCurrentBESs";
	public static final String FAREND_CURRENT_DMS = "farEndCurrentDMs";
	/**
	 * The far-end invalid interval key is listed here, between the far-end current and interval
	 * groups.
	 */
	public static final String FAREND_INVALID_INTERVALS = "farEndInvalidIntervals";
	public static final String FAREND_INTERVAL_ESS = "farEndIntervalESs";
	public static final String FAREND_INTERVAL_SESS = "farEndIntervalSESs";
	public static final String FAREND_INTERVAL_SEFSS = "farEndIntervalSEFSs";
	public static final String FAREND_INTERVAL_UASS = "farEndIntervalUASs";
	public static final String FAREND_INTERVAL_CSSS = "farEndIntervalCSSs";
	public static final String FAREND_INTERVAL_PCVS = "farEndIntervalPCVs";
	public static final String FAREND_INTERVAL_LESS = "farEndIntervalLESs";
	public static final String FAREND_INTERVAL_BESS = "farEndIntervalBESs";
	public static final String FAREND_INTERVAL_DMS = "farEndIntervalDMs";
	/**
	 * farEndIntervalValidData closes the far-end interval group.
	 */
	public static final String FAREND_INTERVAL_VALID_DATA = "farEndIntervalValidData";

	/**
	 * For the far-end totals, FAREND_TOTAL_DMS is FAREND_ plus TOTAL_DMS. Its value,
	 * farEndTotalDMs, is farEnd placed before totalDMs, with the first letter of totalDMs raised
	 * to upper case.
	 */
	public static final String FAREND_TOTAL_ESS = "farEndTotalESs";
	public static final String FAREND_TOTAL_SESS = "farEndTotalSESs";
	public static final String FAREND_TOTAL_SEFSS = "farEndTotalSEFSs";
	public static final String FAREND_TOTAL_UASS = "farEndTotalUASs";
	public static final String FAREND_TOTAL_CSSS = "farEndTotalCSSs";
	public static final String FAREND_TOTAL_PCVS = "farEndTotalPCVs";
	public static final String FAREND_TOTAL_LESS = "farEndTotalLESs";
	public static final String FAREND_TOTAL_BESS = "farEndTotalBESs";
	public static final String FAREND_TOTAL_DMS = "farEndTotalDMs";

	/**
	 * timeElapsed pairs with farEndTimeElapsed above, while the other four line keys have no
	 * far-end form.
	 */
	public static final String TIME_ELAPSED = "timeElapsed";
	public static final String LINE_STATUS = "lineStatus";
	public static final String LINE_STATUS_LAST_CHANGE = "lineStatusLastChange";
	/**
	 * LOOP_BACK_STATUS maps to loopbackStatus written as one word, so the underscore in the
	 * constant name has no match in the value.
	 */
	public static final String LOOP_BACK_STATUS = "loopbackStatus";
	public static final String TRANSMIT_CLK_SRC = "transmitClockSource";

}
