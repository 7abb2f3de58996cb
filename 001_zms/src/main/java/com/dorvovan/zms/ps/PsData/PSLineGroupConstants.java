/*
 * Two keys for a line group: its operational state and its active line ID.
 */
package com.dorvovan.zms.ps.PsData;

public class PSLineGroupConstants {
	
	public static final String OPER_STATE = "operState";
	public static final String ACT_LINE_ID = "actLineId";
}
