/*
 * Holds the string keys for APS channel attributes as constants, each value starting with channel.
 * Each field name is the upper-case, underscore-split form of its value, so CHANNEL_IF_INDEX holds
 * channelIfIndex.
 */
package com.dorvovan.zms.ps.PsData;

/**
 * Attribute names for APS channel status and statistics.
 */
public class PSApsChannelConfigConstants
{
	public static final String CHANNEL_IF_INDEX            = "channelIfIndex";
	public static final String CHANNEL_SIGNAL_FAILURES     = "channelSignalFailures";
	public static final String CHANNEL_SWITCHOVERS         = "channelSwitchovers";
	public static final String CHANNEL_CURRENT_STATUS      = "channelCurrentStatus";
	public static final String CHANNEL_SIGNAL_DEGRADES     = "channelSignalDegrades";
	public static final String CHANNEL_SWITCHOVER_SECONDS  = "channelSwitchoverSeconds";
	public static final String CHANNEL_LAST_SWITCHOVER     = "channelLastSwitchover";

}
