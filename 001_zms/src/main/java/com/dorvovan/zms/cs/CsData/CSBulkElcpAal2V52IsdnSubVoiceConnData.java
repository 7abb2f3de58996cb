/*
 * Extends the ELCP AAL2-to-V5.2 PSTN connection data for ISDN. It adds two short codes and its own
 * elcpPortList table, and selects CSBulkElcpAal2ToV52IsdnBL as its operation.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BulkSubVoiceConnHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBulkElcpAal2ToV52IsdnBL;

import java.util.Hashtable;

public class CSBulkElcpAal2V52IsdnSubVoiceConnData extends CSBulkElcpAal2V52PstnSubVoiceConnData {
	/**
	 * Serial version UID as required for java.io.Serializable
	 */
	static final long serialVersionUID = 5205628394645673703L;

    /**
     * Values 2 and 3 follow the inherited mode constants 0 and 1, so all four short codes stay
     * distinct.
     */
    public static final short ADD_B_VOICE_CONNECTIONS = 2;
    public static final short ADD_D_AND_B_VOICE_CONNECTIONS = 3;
	
	public CSBulkElcpAal2V52IsdnSubVoiceConnData () {
		super ();
	}

	public CSBulkElcpAal2V52IsdnSubVoiceConnData (BulkSubVoiceConnHandle subVoiceConnHandle) {
		super (subVoiceConnHandle);
	}

	public CSBulkElcpAal2V52IsdnSubVoiceConnData (CSBulkElcpAal2V52IsdnSubVoiceConnData cSBulkElcpAal2V52IsdnSubVoiceConnData) {
		super (cSBulkElcpAal2V52IsdnSubVoiceConnData);
		// The field initializer on elcpPortList has already run by this point, so the cloned table
		// is kept; the clone is a new table that shares the source's entries.
		elcpPortList = (cSBulkElcpAal2V52IsdnSubVoiceConnData.elcpPortList == null) ? null : (Hashtable) cSBulkElcpAal2V52IsdnSubVoiceConnData.elcpPortList.clone ();
	}

	public Hashtable getElcpPortList () {
		return elcpPortList;
	}

	public void setElcpPortList (Hashtable elcpPortList) {
		this.elcpPortList = elcpPortList;
	}

	protected CSBLOper createBL () {
		return new CSBulkElcpAal2ToV52IsdnBL ();
	}
	
	public Object clone () {
		return new CSBulkElcpAal2V52IsdnSubVoiceConnData (this);
	}

   private Hashtable elcpPortList = null;
}
