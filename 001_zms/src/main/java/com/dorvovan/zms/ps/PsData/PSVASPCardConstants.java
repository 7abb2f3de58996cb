/*
 * String keys for card-level channel counts and a reset count. Each value is the camel-case form
 * of its constant name.
 */
package com.dorvovan.zms.ps.PsData;

public class PSVASPCardConstants
{

	public static final String ACTIVE_CHANNEL_COUNT = "activeChannelCount";
	
	public static final String HI_WATER_CHANNEL_COUNT = "hiWaterChannelCount";
	
	public static final String MAX_CHANNEL_ON_BOARD = "maxChannelOnBoard";

	public static final String RESET_COUNT = "resetCount";
}
