/*
 * One key for DHCP client router entries; its string equals the DNS constant.
 */
package com.dorvovan.zms.ps.PsData;

public class PSIpDhcpClientRouterConstants {

	public static final String ROUTERS_IP_ADDRESS = "ipAddress";
}
