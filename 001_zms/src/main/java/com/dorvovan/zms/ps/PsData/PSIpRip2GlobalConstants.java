/*
 * Two keys for global Rip2 counters: route changes and queries.
 */
package com.dorvovan.zms.ps.PsData;

public class PSIpRip2GlobalConstants {
	
	public static final String ROUTE_CHANGES = "routeChanges";
	public static final String QUERIES = "queries";
}
