/*
 * Adds an ELCP port list to the AAL2 per-card holder, so one object carries the subscriber port,
 * the AAL2 VCL, both reuse flags and these ports.
 */
package com.dorvovan.zms.cs.CsData.CsContainer;

import java.io.Serializable;
import java.util.Vector;

public class BulkIsdnAal2ElcpVoiceInfoPerCard extends BulkAal2VoiceInfoPerCard implements Serializable
{
	static final long serialVersionUID = 8606928791724721997L;

	public Vector getElcpPortList() {
        return this.portList;
    }

    public void setElcpPortList(Vector portlist) {
        this.portList = portlist;
    }

    private Vector portList = new Vector();
}
