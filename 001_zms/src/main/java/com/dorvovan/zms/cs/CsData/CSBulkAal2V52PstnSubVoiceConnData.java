package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BulkSubVoiceConnHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBulkAal2ToV52BL;

import java.util.Hashtable;

/**
 * Adds a per-instance cidPortList to the V5.2 data; it is null until set.
 */
public class CSBulkAal2V52PstnSubVoiceConnData extends CSBulkAal2V52SubVoiceConnData {
	/**
	 * Serial version UID as required for java.io.Serializable
	 */
	static final long serialVersionUID = 5205628394645673703L;

	public CSBulkAal2V52PstnSubVoiceConnData () {
		super ();
	}

	public CSBulkAal2V52PstnSubVoiceConnData (BulkSubVoiceConnHandle subVoiceConnHandle) {
		super (subVoiceConnHandle);
	}

	public CSBulkAal2V52PstnSubVoiceConnData (CSBulkAal2V52PstnSubVoiceConnData cSBulkAal2V52PstnSubVoiceConnData) {
		super (cSBulkAal2V52PstnSubVoiceConnData);
		cidPortList = (cSBulkAal2V52PstnSubVoiceConnData.cidPortList == null) ? null : (Hashtable) cSBulkAal2V52PstnSubVoiceConnData.cidPortList.clone ();
	}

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
	 * The copy constructor does not copy cidPortList, so the clone starts with it unset; the V5.2
	 * fields are copied by the parent's copy constructor.
	 */
	public Object clone () {
		return new CSBulkAal2V52PstnSubVoiceConnData (this);
	}

   private Hashtable cidPortList = null;
}
