/*
 * Holds attribute-key strings for Ethernet OAM data: the peer's MAC address, vendor OUI and info,
 * mode, maximum PDU size, configuration revision and supported functions, followed by
 * per-message-type counters and a lost-frames count.
 */
package com.dorvovan.zms.ps.PsData;

public class PSEtherOamConstants
{
	public static final String PEER_MAC_ADDR = "peerMacAddress";	
	public static final String PEER_VENDOR_OUI = "peerVendorOui";	
	public static final String PEER_VENDOR_INFO = "peerVendorInfo";	
	public static final String PEER_MODE = "peerMode";	
	public static final String PEER_MAX_OAM_PDU_SIZE = "peerMaxOamPduSize";	
	public static final String PEER_CONFIG_REV = "peerConfigRevision";	
	public static final String PEER_FUNCTIONS_SUPP = "peerFunctionsSupported";
	
	/**
	 * From here each counter comes as a Tx and Rx pair, the constant's _TX or _RX suffix matching
	 * the key's Tx or Rx ending; OAM_FRAMES_LOST has no pair.
	 */
	public static final String OAM_INFO_TX = "informationTx";	
	public static final String OAM_INFO_RX = "informationRx";	
	
	public static final String OAM_UNIQUE_EVENT_TX = "uniqueEventNotificationTx";	
	public static final String OAM_UNIQUE_EVENT_RX = "uniqueEventNotificationRx";	
	
	public static final String OAM_DUPLICATE_TX = "duplicateEventNotificationTx";	
	public static final String OAM_DUPLICATE_RX = "duplicateEventNotificationRx";	
	
	public static final String OAM_LPBK_CONTROL_TX = "loopbackControlTx";	
	public static final String OAM_LPBK_CONTROL_RX = "loopbackControlRx";	
	
	public static final String OAM_VAR_REQ_TX = "variableRequestTx";	
	public static final String OAM_VAR_REQ_RX = "variableRequestRx";	
	
	public static final String OAM_VAR_RSP_TX = "variableResponseTx";	
	public static final String OAM_VAR_RSP_RX = "variableResponseRx";	
	
	public static final String OAM_SPECIFIC_TX = "orgSpecificTx";	
	public static final String OAM_SPECIFIC_RX = "orgSpecificRx";	
	
	public static final String OAM_UNSUP_CODES_TX = "unsupportedCodesTx";	
	public static final String OAM_UNSUP_CODES_RX = "unsupportedCodesRx";	
	
	public static final String OAM_FRAMES_LOST = "framesLostDueToOam";	
}
