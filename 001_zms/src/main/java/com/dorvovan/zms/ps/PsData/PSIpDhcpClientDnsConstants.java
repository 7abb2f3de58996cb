/*
 * One key for DHCP client DNS entries; its string equals the router constant.
 */
package com.dorvovan.zms.ps.PsData;

public class PSIpDhcpClientDnsConstants {

	public static final String DNS_IP_ADDRESS = "ipAddress";
}
