/*
 * Carries an AAL2-to-V5.2 ISDN bulk subscriber voice connection. It reuses all of the PSTN
 * parent's AAL2 and V5.2 members and adds its own cidPortList table, which copies clone.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BulkSubVoiceConnHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBulkAal2ToV52BL;

import java.util.Hashtable;

public class CSBulkAal2V52IsdnSubVoiceConnData extends CSBulkAal2V52PstnSubVoiceConnData {
	/**
	 * Serial version UID as required for java.io.Serializable
	 */
	static final long serialVersionUID = 5205628394645673703L;

	public CSBulkAal2V52IsdnSubVoiceConnData () {
		super ();
	}

	public CSBulkAal2V52IsdnSubVoiceConnData (BulkSubVoiceConnHandle subVoiceConnHandle) {
		super (subVoiceConnHandle);
	}

	public CSBulkAal2V52IsdnSubVoiceConnData (CSBulkAal2V52IsdnSubVoiceConnData cSBulkAal2V52IsdnSubVoiceConnData) {
		super (cSBulkAal2V52IsdnSubVoiceConnData);
		// The "= null" initializer on cidPortList runs when super returns, before this line, so
		// the cloned table is kept; Hashtable.clone copies the table but shares its keys and
		// values.
		cidPortList = (cSBulkAal2V52IsdnSubVoiceConnData.cidPortList == null) ? null : (Hashtable) cSBulkAal2V52IsdnSubVoiceConnData.cidPortList.clone ();
	}

	/**
	 * These accessors override the parent's, so on an ISDN object even callers holding a PSTN
	 * reference reach this class's field, not the parent's private one.
	 */
	public Hashtable getCidPortList () {
		return cidPortList;
	}

	public void setCidPortList (Hashtable cidPortList) {
		this.cidPortList = cidPortList;
	}

	protected CSBLOper createBL () {
		return new CSBulkAal2ToV52BL ();
	}
	
	/**
	 * Clones by the copy constructor, which gives fresh AAL2 members, keeps the V5.2 fields and
	 * leaves cidPortList null.
	 */
	public Object clone () {
		return new CSBulkAal2V52IsdnSubVoiceConnData (this);
	}

   private Hashtable cidPortList = null;
}
