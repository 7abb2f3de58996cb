/*
 * Holds one varbind key, with the same text as the bulk stats collection key.
 */
package com.dorvovan.zms.ps.PsData;

public class PSBulkStatsConfigConstants
{
	// Varbind List
	public static final String OPER_STATUS = "operStatus"; 
}
