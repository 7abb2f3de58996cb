/*
 * Names four video cross-connect keys: an operational status and a last-change value for each of
 * the L2H and H2L directions.
 */
package com.dorvovan.zms.ps.PsData;

public class PSVideoCrossConnConstants 
{
	public final static String L2H_OPER_STATUS = "videoCrossConnL2HOperStatus";
	public final static String H2L_OPER_STATUS = "videoCrossConnH2LOperStatus";
	public final static String L2H_LAST_CHANGE = "videoCrossConnL2HLastChange";
	public final static String H2L_LAST_CHANGE = "videoCrossConnH2LLastChange";
}
