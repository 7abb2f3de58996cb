/*
 * Holds two varbind keys, changeTime and status, for card services.
 */
package com.dorvovan.zms.ps.PsData;

public class PSCardServicesConstants
{
	// XXX Varbind List
	public static final String CHANGE_TIME = "changeTime";
	public static final String STATUS = "status";
}
