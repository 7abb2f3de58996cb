/*
 * String keys for trace-route result values, such as status, hop and probe counts, target
 * addresses and min, max and average RTT. Each is a compile-time constant.
 */
package com.dorvovan.zms.ps.PsData;

public class PSTraceRouteConstants
{
	public static final String OPER_STATUS = "operStatus";
	public static final String HOP_COUNT = "hopCount";
	public static final String PROBE_COUNT = "probeCount";
	public static final String RESULT_TARGET_ADDRESS = "resTargetAddress";
	public static final String HOP_TARGET_ADDRESS = "hopTargetAddress";
	public static final String MIN_RTT = "minRtt";
	public static final String MAX_RTT = "maxRtt";
	public static final String AVERAGE_RTT = "averageRtt";
	public static final String HOP_RESPONSE = "hopResponse";
	public static final String SENT_PROBES = "sentProbes";
	
}
