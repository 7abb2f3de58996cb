/*
 * Holds three public String constants, and OPER_STATUS has the same value as
 * PSGr303IgConstants.OPER_STATUS.
 */
package com.dorvovan.zms.ps.PsData;

public class PSGr303CRVConstants {
	
    public static final String  TMC_STATE = "tmcState";
    public static final String  REMOTE_ADMIN_STATE = "remoteAdminState";
    public static final String  OPER_STATUS = "operStatus";

}
