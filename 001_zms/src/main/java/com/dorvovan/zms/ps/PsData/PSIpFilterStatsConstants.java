/*
 * Holds the attribute-name strings for IP filter packet counts, one per outcome: permit, deny,
 * reject, forward, log, reset and default. It also holds the spec index and version keys.
 */
package com.dorvovan.zms.ps.PsData;

public class PSIpFilterStatsConstants {
        
	public static final String DEFAULT_PKTS = "defaultPkts";
	public static final String DENY_PKTS = "denyPkts";
	public static final String FORWARD_PKTS = "forwardPkts";
	public static final String LOG_PKTS = "logPkts";
	public static final String PERMIT_PKTS = "permitPkts";
	public static final String REJECT_PKTS = "rejectPkts";
	public static final String RESET_PKTS = "resetPkts";
	public static final String SPEC_INDEX = "specIndex";
	public static final String SPEC_VERSION = "specVersion";
}
