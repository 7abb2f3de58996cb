/*
 * Collects string keys for bridge varbinds: unicast, multicast and broadcast packet keys for each
 * direction, query, report and leave keys split into Rx and Tx, and the active channel and host
 * keys. Each is a compile-time String constant, so its value is copied into every class that reads
 * it, and a change to a value only takes effect once those classes are rebuilt.
 */
package com.dorvovan.zms.ps.PsData;

public class PSBridgeConstants
{
	// XXX VarBind List

	// VIRTUAL_BRIDGE VARBIND LIST
	public static final String IN_UCAST_PKTS = "bridgeStatsUcastRcvd";
	public static final String IN_MULTICAST_PKTS = "bridgeStatsMcastRcvd";
	public static final String IN_BROADCAST_PKTS = "bridgeStatsBcastRcvd";

	public static final String OUT_UCAST_PKTS = "bridgeStatsUcastSent";
	public static final String OUT_MULTICAST_PKTS = "bridgeStatsMcastSent";
	public static final String OUT_BROADCAST_PKTS = "bridgeStatsBcastSent";
	public static final String OUT_ERRORS = "bridgeStatsErrorSent";

	public static final String GEN_QUERY_RX = "genQueryRx";
	public static final String GEN_QUERY_TX = "genQueryTx";
	public static final String SPEC_QUERY_RX = "specQueryRx";
	public static final String SPEC_QUERY_TX = "specQueryTx";
	public static final String V2_REPORTS_RX = "v2ReportsRx";
	public static final String V2_REPORTS_TX = "v2ReportsTx";
	public static final String LEAVES_RX = "leavesRx";
	public static final String LEAVES_TX = "leavesTx";
	public static final String UNKNOWN_RX = "unknownRx";
	public static final String ERROR_RX = "errorRx";

	public static final String ACT_CHANS = "actChans";
	public static final String ACT_HOSTS = "actHosts";
}
