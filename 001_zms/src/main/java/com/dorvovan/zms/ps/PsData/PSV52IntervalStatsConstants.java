/*
 * Seven string keys for interval counters. Unlike the interv keys in PSV52IgConstants they carry
 * no prefix, so this class uses "lapdRcvd" where that one uses "intervLapdRcvd".
 */
package com.dorvovan.zms.ps.PsData;

public class PSV52IntervalStatsConstants 
{
	public static final String INBOUND_CALLS = "inboundCalls";
	public static final String LAPD_RCVD = "lapdRcvd";
	public static final String LAPD_RCVD_ERRS = "lapdRcvdErrs";
	public static final String LAPD_SENT = "lapdSent";
	public static final String OUTBOUND_CALLS = "outboundCalls";
	public static final String OUTBOUND_CALLS_BLOCKED = "outboundCallsBlocked";
	public static final String V_52_PROTOCOL_ERRORS = "v52ProtocolErrors";
}
