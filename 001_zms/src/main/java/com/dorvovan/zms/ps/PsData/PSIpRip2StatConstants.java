/*
 * Rip2 statistic keys; the two received-bad keys share their strings with the peer constants.
 */
package com.dorvovan.zms.ps.PsData;

public class PSIpRip2StatConstants {
	
	public static final String RCV_BAD_PACKETS = "rcvBadPackets";
	public static final String RCV_BAD_ROUTES = "rcvBadRoutes";
	public static final String SENT_UPDATES = "sentUpdates";
	
	
}
