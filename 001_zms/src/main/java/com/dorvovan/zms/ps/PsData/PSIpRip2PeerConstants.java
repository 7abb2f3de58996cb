/*
 * Keys for per-peer Rip2 data. The bad-packet and bad-route strings match PSIpRip2StatConstants,
 * and LAST_UPDATES holds lastUpdate.
 */
package com.dorvovan.zms.ps.PsData;

public class PSIpRip2PeerConstants {
	
	public static final String RCV_BAD_PACKETS = "rcvBadPackets";
	public static final String RCV_BAD_ROUTES = "rcvBadRoutes";
	public static final String LAST_UPDATES = "lastUpdate";
	public static final String VERSION = "version";
	
}
