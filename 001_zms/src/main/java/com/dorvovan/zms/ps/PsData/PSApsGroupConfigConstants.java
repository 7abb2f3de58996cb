/*
 * Holds the string keys for APS group attributes as constants, each value starting with group.
 * Names follow values, but upper-case runs in the values stay as written: GROUP_K1_K2_TRANSMIT
 * holds groupK1K2Transmit, and GROUP_PSB_FS holds groupPSBFs.
 */
package com.dorvovan.zms.ps.PsData;

/**
 * Attribute names for APS group status and statistics.
 */
public class PSApsGroupConfigConstants
{
	public static final String GROUP_CREATION_TIME         = "groupCreationTime";
	public static final String GROUP_SWITCHED_CHANNEL      = "groupSwitchedChannel";
	public static final String GROUP_K1_K2_TRANSMIT        = "groupK1K2Transmit";
	public static final String GROUP_K1_K2_RECEIVE         = "groupK1K2Receive";
	public static final String GROUP_CHANNEL_MISMATCHES    = "groupChannelMismatches";
	public static final String GROUP_MODE_MISMATCHES       = "groupModeMismatches";
	public static final String GROUP_PSB_FS                = "groupPSBFs";
	public static final String GROUP_FEPL_FS               = "groupFEPLFs";
	public static final String GROUP_CURRENT_STATUS        = "groupCurrentStatus";

}
