/*
 * Two string keys, for a channel's current logical channel id and its status.
 */
package com.dorvovan.zms.ps.PsData;

public class PSV52CChannelConstants 
{
	public static final String CURR_LOGICAL_CHANNEL_ID = "currLogicalChannelId";
	public static final String STATUS = "status";
}
