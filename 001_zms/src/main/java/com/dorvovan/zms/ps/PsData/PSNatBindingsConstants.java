/*
 * Names the attribute keys of one NAT binding: its interface index, plus a local and a public
 * address and port.
 */
package com.dorvovan.zms.ps.PsData;

public class PSNatBindingsConstants {

	public static final String IF_INDEX = "ifIndex";
	public static final String LOCAL_ADDR = "localAddr";
	public static final String LOCAL_PORT = "localPort";
	public static final String PUBLIC_ADDR = "publicAddr";
	public static final String PUBLIC_PORT = "publicPort";
}
