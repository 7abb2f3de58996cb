/*
 * Holds attribute-key strings for device-level values: shelf and card counts, up time, clock
 * sources, config sync, a CLI-block flag and the system description, where SYS_DESCRIPTION_ATTR
 * maps to sysDescription.
 */
package com.dorvovan.zms.ps.PsData;

public class PSDeviceConstants
{
	public static final String CONFIG_NUM_SHELVES 					= "systemConfigurationNumShelves";
	public static final String CONFIG_NUM_CARDS 					= "systemConfigurationNumCards";

	public static final String SYS_UP_TIME 							= "systemUpTime";

	public static final String CURRENT_CLOCK_SOURCE 				= "systemCurrentClockSource";
	public static final String SECONDARY_CLOCK_SOURCE 				= "systemSecondaryClockSource";

	public static final String CONFIG_SYNC_EXISTS 					= "configSyncExists";
	public static final String CONFIG_SYNC_STATUS 					= "configSyncStatus";
	
	public static final String ZMS_BLOCK_CLI						= "zmsBlockCli";
	
	public static final String SYS_DESCRIPTION_ATTR					= "sysDescription";
}
