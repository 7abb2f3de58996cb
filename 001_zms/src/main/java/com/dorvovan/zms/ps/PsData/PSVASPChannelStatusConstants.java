/*
 * String keys for per-channel status values: the active codec, byte and packet counts, jitter
 * figures, time alive, shelf and slot keys for several endpoints, and a session id split into high
 * and low keys.
 */
package com.dorvovan.zms.ps.PsData;

public class PSVASPChannelStatusConstants
{

	public static final String ACTIVE_CODEC = "activeCodec";

	public static final String BYTES_RECEIVED = "bytesReceived";
	
	public static final String BYTES_SENT = "bytesSent";
	
	public static final String CHANNEL_ID = "channelId";

	public static final String INTER_ARRV_JITTER = "interArrvJitter";
	
	public static final String JITTER_BUFFER_SIZE = "jitterBufferSize";

	/**
	 * Shelf and slot keys come in three pairs (pktCtrp, trunkCtrp and ccrp), and each pair gives
	 * one location as two separate keys.
	 */
	public static final String PKT_CTRP_SHELF = "pktCtrpShelf";
	
	public static final String PKT_CTRP_SLOT = "pktCtrpSlot";

	public static final String PKTS_LOST = "pktsLost";
	
	public static final String PKTS_RECEIVED = "pktsReceived";
	
	public static final String PKTS_SENT = "pktsSent";
	
	public static final String TIME_ALIVE = "timeAlive";
	
	public static final String TRUNK_CTRP_SHELF = "trunkCtrpShelf";
	
	public static final String TRUNK_CTRP_SLOT = "trunkCtrpSlot";
	
	public static final String CCRP_SHELF = "ccrpShelf";
	
	public static final String CCRP_SLOT = "ccrpSlot";
	
	public static final String VOICE_SESSION_ID_HIGH = "voiceSessionIdHigh";
	
	public static final String VOICE_SESSION_ID_LOW = "voiceSessionIdLow";
	
}
