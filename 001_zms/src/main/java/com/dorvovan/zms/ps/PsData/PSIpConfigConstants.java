/*
 * Holds the attribute-name strings for IP-layer counters: received, delivered, forwarded and
 * discarded datagrams, header and address errors, and reassembly and fragmentation results.
 */
package com.dorvovan.zms.ps.PsData;

public class PSIpConfigConstants {
	
	/**
	 * Some Java names are shortened and differ from their strings: IN_RCVS holds inReceives and
	 * REASM_REQIDS holds reasmReqds. Match on the string value, not on the constant name.
	 */
	public static final String IN_RCVS = "inReceives";
	public static final String IN_HDR_ERRORS = "inHdrErrors";
	public static final String IN_ADDR_ERRORS = "inAddrErrors";
	public static final String FORW_DATAGRAMS = "forwDatagrams";
	public static final String UNKNOWNS_PROTOS = "unknownProtos";
	public static final String IN_DISCARDS = "inDiscards";
	public static final String IN_DELIVERS = "inDelivers";
	public static final String OUT_REQUESTS = "outRequests";
	public static final String OUT_DISCARDS = "outDiscards";
	public static final String OUT_NO_ROUTES = "outNoRoutes";
	public static final String REASM_TIMEOUT = "reasmTimeout";
	public static final String REASM_REQIDS = "reasmReqds";
	public static final String REASM_OKS = "reasmOks";
	public static final String REASM_FAILS = "reasmFails";
	public static final String FRAG_OKS = "fragOks";
	public static final String FRAG_FAILS = "fragFails";
	public static final String FRAG_CREATES = "fragCreates";
	public static final String ROUTING_DISCARDS = "routingDiscards";

}
