/*
 * Holds one varbind key, with the same text as the other operStatus constants.
 */
package com.dorvovan.zms.ps.PsData;

public class PSBulkStatsCollectionConstants
{
	// VarBind List
	public static final String OPER_STATUS = "operStatus"; 
}
