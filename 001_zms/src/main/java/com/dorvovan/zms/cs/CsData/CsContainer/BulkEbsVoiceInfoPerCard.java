/*
 * Adds a port list to the per-card bulk voice holder; the Vector starts empty, and the setter
 * replaces the reference outright, so passing null makes the getter return null.
 */
package com.dorvovan.zms.cs.CsData.CsContainer;

import java.io.Serializable;
import java.util.Vector;

public class BulkEbsVoiceInfoPerCard extends BulkVoiceInfoPerCard implements Serializable
{
	static final long serialVersionUID = -5687093192535814968L;

	public Vector getPortList() {
        return this.portList;
    }

    public void setPortList(Vector portlist) {
        this.portList = portlist;
    }

    private Vector portList = new Vector();
}
