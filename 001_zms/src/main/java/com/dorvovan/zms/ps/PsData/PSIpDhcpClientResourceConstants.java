/*
 * Two keys for DHCP client statistics: client errors and average lease time.
 */
package com.dorvovan.zms.ps.PsData;

public class PSIpDhcpClientResourceConstants {
	
	public static final String CLIENT_ERRORS = "clientErrors";
	public static final String AVG_TIME_FOR_LEASE = "avgTimeForLease";
}
