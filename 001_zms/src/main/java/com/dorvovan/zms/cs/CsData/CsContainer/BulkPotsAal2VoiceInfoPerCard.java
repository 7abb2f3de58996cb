/*
 * Adds a POTS port list to the AAL2 per-card holder; the Vector starts empty, and setPortList
 * replaces it with the caller's reference.
 */
package com.dorvovan.zms.cs.CsData.CsContainer;

import java.io.Serializable;
import java.util.Vector;

public class BulkPotsAal2VoiceInfoPerCard extends BulkAal2VoiceInfoPerCard implements Serializable
{
	static final long serialVersionUID = 2902094202475064845L;

	public Vector getPortList() {
        return this.portList;
    }

    public void setPortList(Vector portlist) {
        this.portList = portlist;
    }

    private Vector portList = new Vector();

}
