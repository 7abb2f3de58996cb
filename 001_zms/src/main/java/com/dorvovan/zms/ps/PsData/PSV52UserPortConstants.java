/*
 * String keys for block status and operational status.
 */
package com.dorvovan.zms.ps.PsData;

public class PSV52UserPortConstants 
{
	public static final String BLOCK_STATUS = "blockStatus";
	public static final String OPER_STATUS = "operStatus";
}
