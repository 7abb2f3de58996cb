/*
 * Defines only public static final String names for shelf and card indices, peer details, channel
 * ifIndex values, service states, and call and LAPD counters. The counters repeat in four families
 * (unprefixed, total, current and interval), and each family builds its strings from the same
 * stems with its own prefix.
 */
package com.dorvovan.zms.ps.PsData;

public class PSGr303IgConstants {
	/**
	 * The first four names give a shelf and card position for this end and for its peer.
	 */
	public static final String SHELFINDEX_ATTR			= "shelfIndex";
	public static final String CARDINDEX_ATTR			= "cardIndex";
	public static final String PEERSHELFINDEX_ATTR		= "peerShelfIndex";
	public static final String PEERCARDINDEX_ATTR       = "peerCardIndex";
    public static final String PEER_STATUS				= "peerStatus";
    /**
     * The primary and secondary TMC ifIndex names use pEoc and sEoc prefixes in their strings.
     */
    public static final String PEOC_TMC_IFINDEX			= "pEocTmcIfIndex";
    public static final String SEOC_TMC_IFINDEX			= "sEocTmcIfIndex";
    /**
     * operStatus equals PSGr303CRVConstants.OPER_STATUS.
     */
    public static final String  OPER_STATUS 			= "operStatus";
    /**
     * These are the maximum and current active call counts, followed by elapsed time and the
     * numbers of valid and invalid intervals.
     */
    public static final String  MAX_ACTIVE_CALLS 		= "maxActiveCalls";
    public static final String  CURR_ACTIVE_CALLS 		= "currActiveCalls";
    public static final String  TIME_ELAPSED 			= "timeElapsed";
    public static final String  STATS_VALID_INTERVALS 	= "statsValidIntervals";
    public static final String  STATS_INVALID_INTERVALS = "statsInvalidIntervals";
    /**
     * The SECOND constants hold the strings tmcSecondarySvcState and eocSecondarySvcState, so
     * primary and secondary states are kept for both TMC and EOC.
     */
    public static final String  TMC_PRIMARY_SVC_STATE 	= "tmcPrimarySvcState";
    public static final String  TMC_SECOND_SVC_STATE_STATE 	= "tmcSecondarySvcState";
    public static final String  EOC_PRIMARY_SVC_STATE 	= "eocPrimarySvcState";
    public static final String  EOC_SECOND_SVC_STATE_STATE 	= "eocSecondarySvcState";
    /**
     * This is the unprefixed counter family, and the same counters appear again under the total,
     * current and interval prefixes.
     */
    public static final String  OUT_BOUND_CALLS			= "outBoundCalls";
    public static final String  IN_BOUND_CALLS 		= "inBoundCalls";
    public static final String  OUT_BOUND_CALLS_BLOCKED = "outBoundCallsBlocked";
    public static final String  GR303_PROTOCOL_ERRORS 	= "gr303ProtocolErrors";																					   
    public static final String  OUT_TMC_LAPD_SENT		= "outTMCLapdSent";
    public static final String  OUT_TMC_LAPD_RCVD 		= "outTMCLapdRcvd";
    public static final String  OUT_TMC_LAPD_RCVD_ERRS 	= "outTMCLapdRcvdErrs";
    public static final String  OUT_EOC_LAPD_SENT 		= "outEOCLapdSent";
    public static final String OUT_EOC_LAPD_RCVD 		= "outEOCLapdRcvd";
    /**
     * The unprefixed and interval EOC receive-error strings take the outEOCRcvdErrs form, while
     * the total and current ones take the outEOCLapdRcvdErrs form. Adding a prefix to a single
     * stem therefore does not give every one of these keys.
     */
    public static final String OUT_EOC_RCVD_ERRS		= "outEOCRcvdErrs";
    /**
     * In the total family each string is the stem with total in front and its first letter
     * capitalised; for example, outBoundCalls becomes totalOutBoundCalls.
     */
    public static final String TOTAL_OUT_BOUND_CALLS	= "totalOutBoundCalls";
    public static final String TOTAL_IN_BOUND_CALLS 	= "totalInBoundCalls";
    public static final String TOTAL_OUT_BOUND_CALLS_BLOCKED = "totalOutBoundCallsBlocked";
    public static final String TOTAL_GR303_PROTOCOL_ERRORS 	= "totalGr303ProtocolErrors";																					   
    public static final String TOTAL_OUT_TMC_LAPD_SENT		= "totalOutTMCLapdSent";
    public static final String TOTAL_OUT_TMC_LAPD_RCVD 		= "totalOutTMCLapdRcvd";
    public static final String TOTAL_OUT_TMC_LAPD_RCVD_ERRS = "totalOutTMCLapdRcvdErrs";
    public static final String TOTAL_OUT_EOC_LAPD_SENT 		= "totalOutEOCLapdSent";
    public static final String TOTAL_OUT_EOC_LAPD_RCVD 		= "totalOutEOCLapdRcvd";
    public static final String TOTAL_OUT_EOC_LAPD_RCVD_ERRS	= "totalOutEOCLapdRcvdErrs";
    /**
     * The current family is formed the same way, with current in front.
     */
    public static final String CURRENT_OUT_BOUND_CALLS		= "currentOutBoundCalls";
    public static final String CURRENT_IN_BOUND_CALLS 		= "currentInBoundCalls";
    public static final String CURRENT_OUT_BOUND_CALLS_BLOCKED = "currentOutBoundCallsBlocked";
    public static final String CURRENT_GR303_PROTOCOL_ERRORS 	= "currentGr303ProtocolErrors";																					   
    public static final String CURRENT_OUT_TMC_LAPD_SENT		= "currentOutTMCLapdSent";
    public static final String CURRENT_OUT_TMC_LAPD_RCVD 		= "currentOutTMCLapdRcvd";
    public static final String CURRENT_OUT_TMC_LAPD_RCVD_ERRS = "currentOutTMCLapdRcvdErrs";
    public static final String CURRENT_OUT_EOC_LAPD_SENT 		= "currentOutEOCLapdSent";
    public static final String CURRENT_OUT_EOC_LAPD_RCVD 		= "currentOutEOCLapdRcvd";
    public static final String CURRENT_OUT_EOC_LAPD_RCVD_ERRS	= "currentOutEOCLapdRcvdErrs";
    
    //interval attributes
    public static final String INTERVAL_NUMBER = "number";
    public static final String INTERVAL_OUT_BOUND_CALLS = "intervalOutBoundCalls";
    public static final String INTERVAL_IN_BOUND_CALLS = "intervalInBoundCalls";
    public static final String INTERVAL_OUT_BOUND_CALLS_BLOCKED = "intervalOutBoundCallsBlocked";
    public static final String INTERVAL_GR303_PROTOCOL_ERRORS = "intervalGr303ProtocolErrors";
    public static final String INTERVAL_OUT_TMC_LAPD_SENT = "intervalOutTMCLapdSent";
    public static final String INTERVAL_OUT_TMC_LAPD_RCVD = "intervalOutTMCLapdRcvd";
    public static final String INTERVAL_OUT_TMC_LAPD_RCVD_ERRS = "intervalOutTMCLapdRcvdErrs";
    public static final String INTERVAL_OUT_EOC_LAPD_SENT = "intervalOutEOCLapdSent";
    public static final String INTERVAL_OUT_EOC_LAPD_RCVD = "intervalOutEOCLapdRcvd";
    public static final String INTERVAL_OUT_EOC_RCVD_ERRS = "intervalOutEOCRcvdErrs";
    /**
     * intervalValidData has no counterpart in the total or current families.
     */
    public static final String INTERVAL_VALID_DATA = "intervalValidData";
    							
}
