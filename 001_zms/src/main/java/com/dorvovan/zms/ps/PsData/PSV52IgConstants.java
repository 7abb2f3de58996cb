/*
 * Lists string keys grouped by prefix into curr, interv and total counter keys, plus status, peer,
 * shelf, slot and interval-bookkeeping keys. Every constant is a public static final String, so a
 * reference elsewhere compiles to the literal itself, and changing a value means rebuilding the
 * code that uses it.
 */
package com.dorvovan.zms.ps.PsData;

public class PSV52IgConstants
{
    /**
     * Keys for the current counters. Each value is the constant name in camel case; for example,
     * CURR_LAPD_RCVD_ERRS is "currLapdRcvdErrs".
     */
    public static final String CURR_ACTIVE_CALLS = "currActiveCalls";
    public static final String CURR_INBOUND_CALLS = "currInboundCalls";
    public static final String CURR_LAPD_RCVD = "currLapdRcvd";
    public static final String CURR_LAPD_RCVD_ERRS = "currLapdRcvdErrs";
    public static final String CURR_LAPD_SENT = "currLapdSent";
    public static final String CURR_OUTBOUND_CALLS = "currOutboundCalls";
    public static final String CURR_OUTBOUND_CALLS_BLOCKED = "currOutboundCallsBlocked";
    public static final String CURR_V_52_PROTOCOL_ERRORS = "currV52ProtocolErrors";
    public static final String CURR_PSTN_OUTBOUND_CALLS = "currPstnOutboundCalls";
    public static final String CURR_PSTN_INBOUND_CALLS = "currPstnInboundCalls";
    public static final String CURR_CALLS_BLOCKED = "currCallsBlocked";
    public static final String CURR_ISDN_CALLS = "currIsdnCalls";

    /**
     * The interv group has eleven keys: the twelve curr keys without an active-calls key, with
     * interv in place of curr.
     */
    public static final String INTERV_INBOUND_CALLS = "intervInboundCalls";
    public static final String INTERV_LAPD_RCVD = "intervLapdRcvd";
    public static final String INTERV_LAPD_RCVD_ERRS = "intervLapdRcvdErrs";
    public static final String INTERV_LAPD_SENT = "intervLapdSent";
    public static final String INTERV_OUTBOUND_CALLS = "intervOutboundCalls";
    public static final String INTERV_OUTBOUND_CALLS_BLOCKED = "intervOutboundCallsBlocked";
    public static final String INTERV_V_52_PROTOCOL_ERRORS = "intervV52ProtocolErrors";
    public static final String INTERV_PSTN_OUTBOUND_CALLS = "intervPstnOutboundCalls";
    public static final String INTERV_PSTN_INBOUND_CALLS = "intervPstnInboundCalls";
    public static final String INTERV_CALLS_BLOCKED = "intervCallsBlocked";
    public static final String INTERV_ISDN_CALLS = "intervIsdnCalls";

    public static final String INTERVAL_NUM = "intervalNum";
    public static final String MAX_CONFIGURED_CALLS = "maxConfiguredCalls";

    /**
     * OPER_STATUS has the same value, "operStatus", as the same-named constants in
     * PSTraceRouteConstants and PSV52UserPortConstants, so the key alone does not tell which of
     * those classes it came from.
     */
    public static final String OPER_STATUS = "operStatus";
    
    public static final String OPER_STATUS_CAUSE = "operStatusCause";
    
    public static final String PEER_SLOT = "peerSlot";
    public static final String PEER_STATUS = "peerStatus";
    
    public static final String PORT_ALIGNMENT_STATUS = "portAlignmentStatus";
    public static final String PROV_VARIANT_REQ_STATUS = "provVariantReqStatus";
    
    public static final String REMOTE_INTERFACE_ID = "remoteInterfaceId";
    public static final String REMOTE_PROV_VARIANT = "remoteProvVariant";
    
    public static final String SHELF = "shelf";
    public static final String SLOT = "slot";
    public static final String STATS_INVALID_INTERVALS = "statsInvalidIntervals";
    public static final String STATS_TIME_ELAPSED = "statsTimeElapsed";
    public static final String STATS_VALID_INTERVALS = "statsValidIntervals";
    /**
     * The total group has the same eleven keys as the interv group, with total in place of interv.
     */
    public static final String TOTAL_INBOUND_CALLS = "totalInboundCalls";
    public static final String TOTAL_LAPD_RCVD = "totalLapdRcvd";
    public static final String TOTAL_LAPD_RCVD_ERRS = "totalLapdRcvdErrs";
    public static final String TOTAL_LAPD_SENT = "totalLapdSent";
    public static final String TOTAL_OUTBOUND_CALLS = "totalOutboundCalls";
    public static final String TOTAL_OUTBOUND_CALLS_BLOCKED = "totalOutboundCallsBlocked";
    public static final String TOTAL_V_52_PROTOCOL_ERRORS = "totalV52ProtocolErrors";
    public static final String TOTAL_PSTN_OUTBOUND_CALLS = "totalPstnOutboundCalls";
    public static final String TOTAL_PSTN_INBOUND_CALLS = "totalPstnInboundCalls";
    public static final String TOTAL_CALLS_BLOCKED = "totalCallsBlocked";
    public static final String TOTAL_ISDN_CALLS = "totalIsdnCalls";

}
