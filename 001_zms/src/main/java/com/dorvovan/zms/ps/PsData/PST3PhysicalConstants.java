/*
 * Declares string constants whose values mostly spell the constant name in camelCase, with the
 * plural s of each counter in lower case, as in currentPESs. Current, interval and total sets each
 * cover the same ten counters: PES, PSES, SEFS, UAS, PCV, LES, LCV, CCV, CES and CSES. A smaller
 * farEnd set and line status keys follow. All values are literals, so javac inlines them into
 * callers at compile time.
 */
package com.dorvovan.zms.ps.PsData;

public class PST3PhysicalConstants {
    /**
     * VALID_INTERVALS, INVALID_INTERVALS and TIME_ELAPSED have the same values as the fields of
     * the same names in the SONET constants class, so either class's constant reaches the same
     * key.
     */
    public static final String VALID_INTERVALS = "validIntervals";

    public static final String INVALID_INTERVALS = "invalidIntervals";

    public static final String CURRENT_PESS = "currentPESs";

    public static final String CURRENT_PSESS = "currentPSESs";

    public static final String CURRENT_SEFSS = "currentSEFSs";

    public static final String CURRENT_UASS = "currentUASs";

    public static final String CURRENT_PCVS = "currentPCVs";

    public static final String CURRENT_LESS = "currentLESs";

    public static final String CURRENT_LCVS = "currentLCVs";

    public static final String CURRENT_CCVS = "currentCCVs";

    public static final String CURRENT_CESS = "currentCESs";

    public static final String CURRENT_CSESS = "currentCSESs";

    /**
     * The interval set adds INTERVAL_VALID_DATA next to its ten counters; the current and total
     * sets have no such entry.
     */
    public static final String INTERVAL_PESS = "intervalPESs";

    public static final String INTERVAL_PSESS = "intervalPSESs";

    public static final String INTERVAL_SEFSS = "intervalSEFSs";

    public static final String INTERVAL_UASS = "intervalUASs";

    public static final String INTERVAL_PCVS = "intervalPCVs";

    public static final String INTERVAL_LESS = "intervalLESs";

    public static final String INTERVAL_LCVS = "intervalLCVs";

    public static final String INTERVAL_CCVS = "intervalCCVs";

    public static final String INTERVAL_CESS = "intervalCESs";

    public static final String INTERVAL_CSESS = "intervalCSESs";

    public static final String INTERVAL_VALID_DATA = "intervalValidData";

    public static final String TOTAL_PESS = "totalPESs";

    public static final String TOTAL_PSESS = "totalPSESs";

    public static final String TOTAL_SEFSS = "totalSEFSs";

    public static final String TOTAL_UASS = "totalUASs";

    public static final String TOTAL_PCVS = "totalPCVs";

    public static final String TOTAL_LESS = "totalLESs";

    public static final String TOTAL_LCVS = "totalLCVs";

    public static final String TOTAL_CCVS = "totalCCVs";

    public static final String TOTAL_CESS = "totalCESs";

    public static final String TOTAL_CSESS = "totalCSESs";

    /**
     * The farEnd keys keep only four of the ten counters, CES, CSES, CCV and UAS, in current,
     * interval and total forms. They also cover elapsed time, valid intervals, an interval number
     * and interval valid data, and have an invalid-interval key only in current form.
     */
    public static final String FAREND_TIME_ELAPSED = "farEndTimeElapsed";

    public static final String FAREND_VALID_INTERVALS = "farEndValidIntervals";

    public static final String FAREND_CURRENT_CESS = "farEndCurrentCESs";

    public static final String FAREND_CURRENT_CSESS = "farEndCurrentCSESs";

    public static final String FAREND_CURRENT_CCVS = "farEndCurrentCCVs";

    public static final String FAREND_CURRENT_UASS = "farEndCurrentUASs";

    public static final String FAREND_CURRENT_INVALID_INTERVALS = "farEndCurrentInvalidIntervals";

    public static final String FAREND_INTERVAL_NUMBER = "farEndIntervalNumber";

    public static final String FAREND_INTERVAL_CESS = "farEndIntervalCESs";

    public static final String FAREND_INTERVAL_CSESS = "farEndIntervalCSESs";

    public static final String FAREND_INTERVAL_CCVS = "farEndIntervalCCVs";

    public static final String FAREND_INTERVAL_UASS = "farEndIntervalUASs";

    public static final String FAREND_INTERVAL_VALID_DATA = "farEndIntervalValidData";

    public static final String FAREND_TOTAL_CESS = "farEndTotalCESs";

    public static final String FAREND_TOTAL_CSESS = "farEndTotalCSESs";

    public static final String FAREND_TOTAL_CCVS = "farEndTotalCCVs";

    public static final String FAREND_TOTAL_UASS = "farEndTotalUASs";

    public static final String TIME_ELAPSED = "timeElapsed";
    
    /**
     * LOOP_BACK_STATUS splits loop and back in its name, but its value is the single word
     * loopbackStatus, so searches for the key need to use the value.
     */
    public static final String LINE_STATUS = "lineStatus";

    public static final String LINE_STATUS_LAST_CHANGE = "lineStatusLastChange";

    public static final String LOOP_BACK_STATUS = "loopbackStatus";
}
