/*
 * Keys for per-Cos IP SLA results: last, min, average and max Rtt, and dropped responses.
 */
package com.dorvovan.zms.ps.PsData;

public class PSIpSlaConstants {
	
	public static final String BY_COS_LAST_RTT = "byCosLastRtt";
	public static final String BY_COS_MIN_RTT = "byCosMinRtt";
	public static final String BY_COS_AVG_RTT = "byCosAvgRtt";
	public static final String BY_COS_MAX_RTT = "byCosMaxRtt";
	public static final String BY_COS_DROPPED_RESP = "byCosDroppedResp";
}
