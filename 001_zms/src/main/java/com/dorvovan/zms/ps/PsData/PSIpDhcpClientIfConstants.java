/*
 * Holds the attribute-name strings for per-interface DHCP client settings: server name, renew and
 * rebind, boot file, tftp, host and domain names, and vendor class ID.
 */
package com.dorvovan.zms.ps.PsData;

public class PSIpDhcpClientIfConstants {
	
	public static final String SERVER_NAME = "serverName";
	public static final String RENEW = "renew";
	public static final String REBIND = "rebind";
	public static final String BOOTFILE = "bootFile";
	public static final String TFTP = "tftp";
	public static final String HOST_NAME = "hostname";
	public static final String DOMAIN_NAME = "domainName";
	public static final String VENDOR_CLASS_ID = "vendorClassId";
}
