package com.dorvovan.zms.ps.PsData;

/**
 * Attribute names for ATM VP cross-connect status in both directions.
 */
public class PSAtmVpCrossConnConstants
{
	/**
	 * L2H and H2L mark the two directions of the cross-connect. Each direction keeps its own
	 * status and last change keys, and the values start with a lower-case letter.
	 */
	public static final String L2H_OPER_STATUS                   = "l2HOperStatus";
	public static final String H2L_OPER_STATUS                   = "h2LOperStatus";
	public static final String L2H_LAST_CHANGE                   = "l2HLastChange";
	public static final String H2L_LAST_CHANGE                   = "h2LLastChange";

}
