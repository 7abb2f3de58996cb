/*
 * A single string key, "blockStatus", which PSV52UserPortConstants also defines.
 */
package com.dorvovan.zms.ps.PsData;

public class PSV52LinkConstants 
{
	
	public static final String BLOCK_STATUS = "blockStatus";
}
