/*
 * Lists the keys for DHCP server figures: general system data, the shelf and slot of the active
 * and standby units, BOOTP counters, and DHCP counters in two groups. All of them are compile-time
 * String constants, so their text is copied into the classes that read them.
 */
package com.dorvovan.zms.ps.PsData;

public class PSDHCPServDefaultConstants
{
	
	// General info
	public static final String SYS_DESCR = "sysDescr";
	public static final String SYS_OID = "sysOID";
	public static final String UPTIME = "uptime";
	
	/**
	 * Each location takes two keys, one for the shelf and one for the slot.
	 */
	public static final String ACTIVE_SHELF = "activeShelf";
	public static final String ACTIVE_SLOT = "activeSlot";
	public static final String STANDBY_SHELF = "standbyShelf";
	public static final String STANDBY_SLOT = "standbySlot";
	
	public static final String BOOTP_REQS = "bootpRequests";
	public static final String BOOTP_INVALIDS = "bootpInvalids";
	public static final String BOOTP_REPLIES = "bootpReplies";
	public static final String BOOTP_DROP_UNCLIENTS = "bootpDropUnClients";
	public static final String BOOTP_DROP_NOT_SERV_SUBNET = "bootpDropNotServSubnet";
	
	/**
	 * DHCP_DISCOVERERS maps to dhcpDiscovers, so match on the value rather than the constant name.
	 */
	public static final String DHCP_DISCOVERERS = "dhcpDiscovers";
	public static final String DHCP_REQS = "dhcpRequests";
	public static final String DHCP_RELEASES = "dhcpReleases";
	public static final String DHCP_DECLINES = "dhcpDeclines";
	public static final String DHCP_INFORMS = "dhcpInforms";
	public static final String DHCP_INVALIDS = "dhcpInvalids";
		
	public static final String DHCP_OFFERS = "dhcpOffers";
	public static final String DHCP_ACKS = "dhcpAcks";
	public static final String DHCP_NACKS = "dhcpNacks";
	/**
	 * This key is singular, dhcpDropUnClient, while its BOOTP counterpart is bootpDropUnClients.
	 */
	public static final String DHCP_DROP_UNCLIENT = "dhcpDropUnClient";
	public static final String DHCP_DROP_NOT_SERV_SUBNET = "dhcpDropNotServSubnet";
	
}
