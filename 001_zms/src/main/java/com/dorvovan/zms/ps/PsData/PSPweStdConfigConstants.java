/*
 * Attribute names held as string constants in two parallel sets: current names containing Current
 * and interval names containing Interval, each split into IN, OUT and TDM groups. There is no
 * logic here. Each interval constant is its current twin with Current swapped for Interval, both
 * in the constant name and in the string.
 */
package com.dorvovan.zms.ps.PsData;

public class PSPweStdConfigConstants {
// -- IN standard counters:
    public final static String STD_IN_HC_PKTS                 = "pwPerfCurrentInHCPackets";
    /**
     * The IN and OUT groups hold one packet name and one byte name each, and the interval versions
     * repeat the same four.
     */
    public final static String STD_IN_HC_BYTES                = "pwPerfCurrentInHCBytes";

// -- OUT standard counters:
    public final static String STD_OUT_HC_PKTS                = "pwPerfCurrentOutHCPackets";
    public final static String STD_OUT_HC_BYTES               = "pwPerfCurrentOutHCBytes";


// TDM standard counters (current):
    public final static String TDM_CURR_MISSING_PKTS          = "pwTDMPerfCurrentMissingPkts";
    /**
     * There are nine current TDM names, matched one for one and in the same order by the nine
     * interval TDM names further down.
     */
    public final static String TDM_CURR_PKTS_REORDER          = "pwTDMPerfCurrentPktsReOrder";
    public final static String TDM_CURR_JTR_BFR_UNDER_RUNS    = "pwTDMPerfCurrentJtrBfrUnderruns";
    public final static String TDM_CURR_MIS_ORDER_DROPPED     = "pwTDMPerfCurrentMisOrderDropped";
    public final static String TDM_CURR_MAL_FORMED_PKT        = "pwTDMPerfCurrentMalformedPkt";
    public final static String TDM_CURR_ES                    = "pwTDMPerfCurrentESs";
    public final static String TDM_CURR_SES                   = "pwTDMPerfCurrentSESs";
    public final static String TDM_CURR_UAS                   = "pwTDMPerfCurrentUASs";
    public final static String TDM_CURR_FC                    = "pwTDMPerfCurrentFC";

// -- IN standard counters (interval):

    public final static String STD_INTERVAL_IN_HC_PKTS        = "pwPerfIntervalInHCPackets";
    public final static String STD_INTERVAL_IN_HC_BYTES       = "pwPerfIntervalInHCBytes";

// -- OUT standard counters:
    public final static String STD_INTERVAL_OUT_HC_PKTS       = "pwPerfIntervalOutHCPackets";
    public final static String STD_INTERVAL_OUT_HC_BYTES      = "pwPerfIntervalOutHCBytes";

  // TDM standard counters (interval):
    public final static String TDM_INTERVAL_MISSING_PKTS      = "pwTDMPerfIntervalMissingPkts";
    /**
     * When adding a TDM counter, add it to both sets so that each current name keeps an interval
     * twin.
     */
    public final static String TDM_INTERVAL_PKTS_REORDER      = "pwTDMPerfIntervalPktsReOrder";
    public final static String TDM_INTERVAL_JTR_BFR_UNDER_RUNS= "pwTDMPerfIntervalJtrBfrUnderruns";
    public final static String TDM_INTERVAL_MIS_ORDER_DROPPED = "pwTDMPerfIntervalMisOrderDropped";
    public final static String TDM_INTERVAL_MAL_FORMED_PKT    = "pwTDMPerfIntervalMalformedPkt";
    public final static String TDM_INTERVAL_ES                = "pwTDMPerfIntervalESs";
    public final static String TDM_INTERVAL_SES               = "pwTDMPerfIntervalSESs";
    public final static String TDM_INTERVAL_UAS               = "pwTDMPerfIntervalUASs";
    public final static String TDM_INTERVAL_FC                = "pwTDMPerfIntervalFC";
}
