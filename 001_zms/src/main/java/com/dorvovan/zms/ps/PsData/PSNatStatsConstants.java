/*
 * Names four NAT counter keys: current bindings, expired bindings, dropped packets and total
 * packets.
 */
package com.dorvovan.zms.ps.PsData;

public class PSNatStatsConstants {

	public static final String CURRENT_BINDINGS = "currentBindings";
	public static final String DROPPED_PKTS = "droppedPkts";
	public static final String EXPIRED_BINDINGS = "expiredBindings";
	public static final String TOTAL_PKTS = "totalPkts";
}
