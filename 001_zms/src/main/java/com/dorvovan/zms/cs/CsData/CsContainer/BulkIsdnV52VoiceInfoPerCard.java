/*
 * Adds an ISDN port list directly to the plain per-card bulk voice holder, with no AAL2 VCL or
 * reuse flags; the list starts as an empty Vector.
 */
package com.dorvovan.zms.cs.CsData.CsContainer;

import java.io.Serializable;
import java.util.Vector;

public class BulkIsdnV52VoiceInfoPerCard extends BulkVoiceInfoPerCard implements Serializable{

	static final long serialVersionUID = 8519309633251689390L;

	public BulkIsdnV52VoiceInfoPerCard(){
	}

	public Vector getIsdnPortList() {
        return this.portList;
    }
    public void setIsdnPortList(Vector portlist) {
        this.portList = portlist;
    }

    private Vector portList = new Vector();
}
