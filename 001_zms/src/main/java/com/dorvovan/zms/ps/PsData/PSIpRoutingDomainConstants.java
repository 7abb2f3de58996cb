/*
 * One key for a routing domain; its string is cidrRouteNumber, not routeNumber.
 */
package com.dorvovan.zms.ps.PsData;

public class PSIpRoutingDomainConstants {
	
	
	public static final String ROUTE_NUMBER = "cidrRouteNumber";
}
