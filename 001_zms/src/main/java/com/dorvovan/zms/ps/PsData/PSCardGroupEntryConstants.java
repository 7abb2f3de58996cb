package com.dorvovan.zms.ps.PsData;

/**
 * Only operStatus is defined here. It is the same string as the card and bulk stats operStatus
 * keys.
 */
public class PSCardGroupEntryConstants
{
	// XXX Varbind List
	public static final String OPER_STATUS = "operStatus"; 	
}
