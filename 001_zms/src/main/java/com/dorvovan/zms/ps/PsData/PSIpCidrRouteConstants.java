/*
 * Holds the attribute-name strings for an IP CIDR route entry: destination, mask, next hop,
 * interface index, route type, protocol, age, metrics and an rdIndex key.
 */
package com.dorvovan.zms.ps.PsData;

public class PSIpCidrRouteConstants {

	public static final String IFINDEX = "ifIndex";
	public static final String ROUTETYPE = "routeType";
	public static final String CIDRINFO = "cidrInfo";
	public static final String NEXTHOPAS = "nextHopAS";
	public static final String METRIC1 = "metric1";
	public static final String METRIC2 = "metric2";
	public static final String METRIC3 = "metric3";
	public static final String METRIC4 = "metric4";
	/**
	 * The five metric keys differ only by their trailing digit, from metric1 through metric5.
	 */
	public static final String METRIC5 = "metric5";
	public static final String PROTOCOL = "protocol";
	public static final String AGE = "age";
	public static final String RDINDEX = "rdIndex";
	public static final String CIDRDEST = "cidrDest";
	public static final String CIDRMASK = "cidrMask";
	public static final String CIDRNEXTHOP = "cidrNextHop";
}
