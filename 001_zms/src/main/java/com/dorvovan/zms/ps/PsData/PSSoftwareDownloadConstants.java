/*
 * Four attribute-name string constants, each naming a status value, with no logic of their own.
 */
package com.dorvovan.zms.ps.PsData;

public class PSSoftwareDownloadConstants {

	public final static String SYS_SW_STATUS = "sysSwStatus";
	public final static String BSHP_SYS_SW_STATUS = "bshpSysSwStatus";
	public final static String SYS_SW_UPGRADE_STATUS = "sysSwUpgradeStatus";
	public final static String DL_STATUS = "dlStatus";
}
