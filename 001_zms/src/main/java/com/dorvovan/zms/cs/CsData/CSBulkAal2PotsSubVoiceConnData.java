/*
 * Extends the bulk AAL2 sub-voice connection data with a Hashtable of POTS ports and picks
 * CSBulkAal2ToPotsBL as its business-logic operator. clone goes through the copy constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BulkSubVoiceConnHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBulkAal2ToPotsBL;

import java.util.Hashtable;

public class CSBulkAal2PotsSubVoiceConnData extends CSBulkAal2SubVoiceConnData {

    static final long serialVersionUID = 8720680342889004500L;

    public CSBulkAal2PotsSubVoiceConnData() {
        super();
    }

    public CSBulkAal2PotsSubVoiceConnData(BulkSubVoiceConnHandle handle) {
        super(handle);
    }

    /**
     * Copies what the superclass copies, plus a copy of potsPortList.
     */
    public CSBulkAal2PotsSubVoiceConnData(CSBulkAal2PotsSubVoiceConnData rhs) {
        super(rhs);
        // Hashtable.clone makes a new table, but the key and value objects are shared with rhs; a
        // null list stays null.
        this.potsPortList = rhs.potsPortList == null ? null : (Hashtable) rhs.potsPortList.clone();
    }

    public void setPotsPortList(Hashtable list) {
        // Keeps the caller's table itself rather than a copy, so later changes the caller makes to
        // it show up here.
        this.potsPortList = list;
    }

    public Hashtable getPotsPortList() {
        return potsPortList;
    }

    protected CSBLOper createBL() {
        return new CSBulkAal2ToPotsBL();
    }

    /* Return a copy of this object. */
    public Object clone() {
        return new CSBulkAal2PotsSubVoiceConnData(this);
    }

    private Hashtable potsPortList = null;
}
