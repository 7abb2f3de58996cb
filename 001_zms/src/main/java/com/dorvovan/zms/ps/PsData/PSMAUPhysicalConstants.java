package com.dorvovan.zms.ps.PsData;

/**
 * Attribute names for MAU data. The first group comes from the MAU table: operational status,
 * media availability, jabber state and false carriers. The second group comes from the
 * auto-negotiation table. The Java names and their strings differ in places; for example, the
 * signalling, config and restart constants map to strings starting with neg rather than mau.
 * Callers must use the constant, not a name derived from it. Per the notes above the fields, a
 * signalling or capability value of other is stored as 1. A restart value goes back to 0 once the
 * restart is done. The auto-negotiation values are read at the index of the protected MAU port.
 */
public class PSMAUPhysicalConstants {


	/********************************************************************************************
	 * MAU table
	 */
	
	/**
	 * The operational mode of the MAU's connector(s) to the
	 * MAC layer
	 */
	public static final String MAU_OPER_STATUS  			= "mauOperStatus";
	
	/**
	 * Reflects the ability of the MAU to signal availability
	 * of a signal at its ifMauMediaChannelIndex port to the
	 * rest of the system
	 */
	public static final String MAU_MEDIA_AVAILABLE  		= "mauMediaAvailable";
	
	/**
	 * The number of times that the mauMediaAvailable
	 * entered the 'available' state from any other state
	 */
	public static final String MAU_MEDIA_AVAILABLE_STATE_EXITS = "mauMediaAvaStateExits";
	
	/**
	 * The current state of the jabber function
	 */
	public static final String MAU_JABBER_STATE  			= "mauJabberState";
	
	/**
	 *  the number of times that the mauJabberState
	 *  entered the 'jabbering' state from any other state.
	 */
	public static final String MAU_JABBER_STATE_ENTERS		= "mauJabberStateEnters";
	
	/**
	 * The number of false carriers detected at the ifMauMediaChannelIndex port
	 * when there is no valid signal on the link
	 */
	public static final String MAU_FALSE_CARRIERS  			= "mauFalseCarriers";
	
	/********************************************************************************************
	 * Next table is mauAutoNegTable, these values are from port ID
	 *  ProtectefIfMauId.  The below constants are read from those
	 *  index values.
	 */
	
	/**
	 *  the value of the MAU type ( coded into an index)
	 *  that will be tried upon failure of auto-negotiation.
	 */
	public static final String MAU_DEFAULT_TYPE  			= "mauDefaultType";

	/**
	 *  the boolean if auto-neg is supported ( on this interface )
	 */
	public static final String MAU_AUTO_NEG_SUPPORTED  			= "mauAutoNegSupported";
	
	/**
	 *  The MAU type list bits for this interface ( only FastEther and GigE )
	 */
	public static final String MAU_TYPE_LIST_BITS  			= "mauTypeListBits";
	
	/**
	 *  An indication as to whether the MAU Auto-Negotiation mediates through
	 *  Remote Signaling, Parallel Detection or otherwise. the value of 
	 *  (other ) would be stored as 1 as a null value.
	 */
	public static final String MAU_AUTO_NEG_SIGNALING  			= "negRemoteSignaling";
	
	/**
	 *  the current administrative state of MAU auto-negotiation far end ( 0 - disable, 1 - enable )
	 */
	public static final String MAU_AUTO_NEG_CONFIG  			= "negConfig";
	
	/**
	 *  force restart of MAU auto-negotiation logic. , returns 0 after restart
	 */
	public static final String MAU_AUTO_NEG_RESTART  			= "negRestart";
	
	/**
	 *   the support for auto neg. 
	 *   the value of (other) would be stored as 1 as a null value.
	 */
	public static final String MAU_AUTO_NEG_CAPABILITY_BITS  			= "negCapabilityBits";
	
	/**
	 *   the value of mauTypeListBits received in the most recently received configuration codeword (at this interface )
	 */
	public static final String MAU_AUTO_NEG_CAP_RECV_BITS  			= "negCapRecvBits";
	
	/**
	 *   If initialized auto-negotiation, reports the value of the Remote Fault
	 *   field ( bit D ) contained in the most recently received base page from this interface.
	 */
	public static final String MAU_AUTO_NEG_REMOTE_FAULT_RECV  			= "negRemoteFaultRecv";
}
