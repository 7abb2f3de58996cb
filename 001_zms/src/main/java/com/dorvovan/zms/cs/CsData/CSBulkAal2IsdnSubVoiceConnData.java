/*
 * Extends the bulk AAL2 sub-voice connection data with a Hashtable of ISDN ports and picks
 * CSBulkAal2ToIsdnBL as its business-logic operator. clone goes through the copy constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BulkSubVoiceConnHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBulkAal2ToIsdnBL;

import java.util.Hashtable;

public class CSBulkAal2IsdnSubVoiceConnData extends CSBulkAal2SubVoiceConnData {

	static final long serialVersionUID = -577252182001818985L;

	public static final short ADD_B_VOICE_CONNECTIONS = 2;
	
	public CSBulkAal2IsdnSubVoiceConnData() {
		super();
	}
	
	public CSBulkAal2IsdnSubVoiceConnData(BulkSubVoiceConnHandle handle) {
		super(handle);
	}
	
	/**
	 * Copies what the superclass copies, plus a copy of isdnPortList.
	 */
	public CSBulkAal2IsdnSubVoiceConnData(CSBulkAal2IsdnSubVoiceConnData rhs) {
		super(rhs);
		// Hashtable.clone makes a new table that holds the same key and value objects, so the
		// entries are shared with rhs; a null list stays null.
		this.isdnPortList = (rhs.isdnPortList == null) ? null : (Hashtable) rhs.isdnPortList.clone();
	}
	
	public void setIsdnPortList(Hashtable list) {
		// Keeps the caller's table itself, so later changes the caller makes to it show up here.
		this.isdnPortList = list;
	}
	
    public Hashtable getIsdnPortList() {
		return isdnPortList;
	}
	
	protected CSBLOper createBL() {
		return new CSBulkAal2ToIsdnBL();
	}

    /* Return a copy of this object. */
    public Object clone(){
        return new CSBulkAal2IsdnSubVoiceConnData(this);
    }
    
    private Hashtable isdnPortList = null;
}
