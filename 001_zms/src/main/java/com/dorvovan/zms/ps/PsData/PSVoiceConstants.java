/*
 * Lists string keys for voice call counts at three levels: system, card and subscriber endpoint.
 * Each level has completed and blocked calls for incoming and outgoing, plus an active-call count.
 */
package com.dorvovan.zms.ps.PsData;

public class PSVoiceConstants 
{
	public final static String SYSTEM_IN_CALLS_COMPLETED = "systemIncomingCallsCompleted";
	public final static String SYSTEM_IN_CALLS_BLOCKED = "systemIncomingCallsBlocked";
	
	public final static String SYSTEM_OUT_CALLS_COMPLETED = "systemOutgoingCallsCompleted";
	public final static String SYSTEM_OUT_CALLS_BLOCKED = "systemOutgoingCallsBlocked";
	
	public final static String SYSTEM_ACTIVE_CALLS = "systemActiveCalls";
	
	/**
	 * The card keys repeat the system set, with card in place of system in each string.
	 */
	public final static String CARD_IN_CALLS_COMPLETED = "cardIncomingCallsCompleted";
	public final static String CARD_IN_CALLS_BLOCKED = "cardIncomingCallsBlocked";
	
	public final static String CARD_OUT_CALLS_COMPLETED = "cardOutgoingCallsCompleted";
	public final static String CARD_OUT_CALLS_BLOCKED = "cardOutgoingCallsBlocked";
	
	public final static String CARD_ACTIVE_CALLS = "cardActiveCalls";
	
	/**
	 * VOICE_EP_INDEX is the only key here that is not a call count. It sits with the endpoint
	 * keys, whose strings begin with subEP.
	 */
	public final static String VOICE_EP_INDEX = "subVoiceEndPointIndex";
	
	public final static String EP_IN_CALLS_COMPLETED = "subEPIncomingCallsCompleted";
	public final static String EP_IN_CALLS_BLOCKED = "subEPIncomingCallsBlocked";
	
	public final static String EP_OUT_CALLS_COMPLETED = "subEPOutgoingCallsCompleted";
	public final static String EP_OUT_CALLS_BLOCKED = "subEPOutgoingCallsBlocked";
	
	public final static String EP_ACTIVE_CALLS = "subEPActiveCalls";
}
