/*
 * Handle for an OMCI managed entity identity, placed under a GPON ONU physical handle, whose id is
 * an ME type number. The named constants list the ME type numbers this code knows, in two groups:
 * port status types and performance monitoring types. Both lookup methods turn such a number into
 * a display label through the same switch. One reads the handle's own id and the other takes the
 * id as an argument. Any id that is not listed falls through to a generic label.
 */
package com.dorvovan.zms.common.handles.omci;

import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;

/**
 * Omci ID identity handle
 */
public class OmciMeIdentHandle extends OmciHandle {

	// Port status ME types
	public final static int ETH_STATUS_ME = 11;
	public final static int CES_STATUS_ME = 12;
	public final static int POTS_STATUS_ME = 53;
	public final static int VOIP_STATUS_ME = 141;
	public final static int ONT_STATUS_ME = 256;
	public final static int ONT2_STATUS_ME = 257;
	// Performance monitoring and other ME types
	public final static int ETH_PM_ME = 24;
	public final static int ETH_PM2_ME = 89;
	public final static int ETH_PM3_ME = 296;
	public final static int GAL_ETH_PROT_ME = 276;
	public final static int GAL_TDM_PROT_ME = 275;
	public final static int GEM_PORT_PROT_ME = 267;
	public final static int SIP_AGENT_ME = 151;
	public final static int SIP_CALL_INIT_ME = 152;
	public final static int RTP_ME = 144;
	public final static int CALL_CONTROL_ME = 140;
	public final static int PWE_ME = 285;
	public final static int MGC_ME = 156;
	public final static int RF_PORT_ME = 82;
	
	
	static final long serialVersionUID = 659463025610031450L;

	public OmciMeIdentHandle() {
		// The default handle has id 0, which matches no constant, so its label is the default one.
		this(0, null);
	}

	/**
	 * The id should be one of the ME type constants above if the lookups are to give a specific
	 * label.
	 */
	public OmciMeIdentHandle(int id, GponOnuPhysicalHandle parent) {
		super("OmciMeIdent", id, parent);
	}

	public OmciMeIdentHandle(OmciMeIdentHandle handle) {
		super(handle);
	}

	public Object clone() {
		return new OmciMeIdentHandle(this);
	}
	
	public String getMeIdentityString() {
		// Switches on the handle id. For example, when getHandleId returns 53 the label is "POTS
		// Port Status".
		switch (getHandleId()) {
		case OmciMeIdentHandle.CES_STATUS_ME:
			return "CES Port Status";
			
		case OmciMeIdentHandle.ETH_STATUS_ME:
			return "Ethernet Port Status";
			
		// Two ME types, 257 and 256, share one label.
		case OmciMeIdentHandle.ONT2_STATUS_ME:
		case OmciMeIdentHandle.ONT_STATUS_ME:
			return "ONT Status";
			
		case OmciMeIdentHandle.POTS_STATUS_ME:
			return "POTS Port Status";
			
		case OmciMeIdentHandle.ETH_PM_ME: 
			return "Ethernet PM";
			
		case OmciMeIdentHandle.ETH_PM2_ME:
			return "Ethernet PM2";
			
		case OmciMeIdentHandle.ETH_PM3_ME:
			return "Ethernet PM3";
			
		case OmciMeIdentHandle.GAL_ETH_PROT_ME:
			return "GAL Eth Protocol PM";
			
		case OmciMeIdentHandle.GAL_TDM_PROT_ME:
			return "GAL TDM Protocol PM";
			
		case OmciMeIdentHandle.GEM_PORT_PROT_ME:
			return "GEM Port Protocol PM";
			
		case OmciMeIdentHandle.SIP_AGENT_ME:
			return "SIP Agent PM";
			
		case OmciMeIdentHandle.SIP_CALL_INIT_ME:
			return "SIP Call Initiation PM";
			
		case OmciMeIdentHandle.RTP_ME:
			return "RPT PM";
			
		case OmciMeIdentHandle.CALL_CONTROL_ME:
			return "Call Control PM";
		
		case OmciMeIdentHandle.VOIP_STATUS_ME:
			return "VoIP Port Status";
			
		case OmciMeIdentHandle.PWE_ME:
			return "Pseudowire PM";
			
		case OmciMeIdentHandle.MGC_ME:
			return "MGC PM";
			
		case OmciMeIdentHandle.RF_PORT_ME:
			return "RF Port Status";
			
		// Any id not listed, including 0 and negative values, ends here, and no exception is
		// thrown.
		default:
			return "Unrecognized Port Status";
			
		}
	}
	
	/**
	 * Uses the same table as getMeIdentityString but is keyed by the argument, so it ignores the
	 * handle's own id. The two switches must be kept in step whenever an ME type is added.
	 */
	public String getMeIdentityStringUsingId(int handleId) {
		switch (handleId) {
		case OmciMeIdentHandle.CES_STATUS_ME:
			return "CES Port Status";
			
		case OmciMeIdentHandle.ETH_STATUS_ME:
			return "Ethernet Port Status";
			
		case OmciMeIdentHandle.ONT2_STATUS_ME:
		// As above, 257 and 256 both map to "ONT Status".
		case OmciMeIdentHandle.ONT_STATUS_ME:
			return "ONT Status";
			
		case OmciMeIdentHandle.POTS_STATUS_ME:
			return "POTS Port Status";
			
		case OmciMeIdentHandle.ETH_PM_ME: 
			return "Ethernet PM";
			
		case OmciMeIdentHandle.ETH_PM2_ME:
			return "Ethernet PM2";
			
		case OmciMeIdentHandle.ETH_PM3_ME:
			return "Ethernet PM3";
			
		case OmciMeIdentHandle.GAL_ETH_PROT_ME:
			return "GAL Eth Protocol PM";
			
		case OmciMeIdentHandle.GAL_TDM_PROT_ME:
			return "GAL TDM Protocol PM";
			
		case OmciMeIdentHandle.GEM_PORT_PROT_ME:
			return "GEM Port Protocol PM";
			
		case OmciMeIdentHandle.SIP_AGENT_ME:
			return "SIP Agent PM";
			
		case OmciMeIdentHandle.SIP_CALL_INIT_ME:
			return "SIP Call Initiation PM";
			
		case OmciMeIdentHandle.RTP_ME:
			return "RPT PM";
			
		case OmciMeIdentHandle.CALL_CONTROL_ME:
			return "Call Control PM";
		
		case OmciMeIdentHandle.VOIP_STATUS_ME:
			return "VoIP Port Status";
			
		case OmciMeIdentHandle.PWE_ME:
			return "Pseudowire PM";
			
		case OmciMeIdentHandle.MGC_ME:
			return "MGC PM";
			
		case OmciMeIdentHandle.RF_PORT_ME:
			return "RF Port Status";
			
		// For example, 1 or 300 returns this label.
		default:
			return "Unrecognized Port Status";
			
		}
	}
}
