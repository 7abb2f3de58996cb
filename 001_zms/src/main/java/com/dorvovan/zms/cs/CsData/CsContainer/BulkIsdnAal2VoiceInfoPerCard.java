/*
 * Adds an ISDN port list to the AAL2 per-card holder; the list starts as an empty Vector, and the
 * setter swaps in the caller's reference.
 */
package com.dorvovan.zms.cs.CsData.CsContainer;

import java.io.Serializable;
import java.util.Vector;

public class BulkIsdnAal2VoiceInfoPerCard extends BulkAal2VoiceInfoPerCard implements Serializable
{
	static final long serialVersionUID = 3915960828806754474L;

	public Vector getIsdnPortList() {
        return this.portList;
    }

    public void setIsdnPortList(Vector portlist) {
        this.portList = portlist;
    }

    private Vector portList = new Vector();
}
