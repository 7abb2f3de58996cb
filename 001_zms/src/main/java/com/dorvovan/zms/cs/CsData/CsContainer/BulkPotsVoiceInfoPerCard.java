/*
 * Adds a port list directly to the plain per-card bulk voice holder, without AAL2 data; the Vector
 * starts empty and can be replaced through the setter.
 */
package com.dorvovan.zms.cs.CsData.CsContainer;

import java.io.Serializable;
import java.util.Vector;

public class BulkPotsVoiceInfoPerCard extends BulkVoiceInfoPerCard implements Serializable
{
	static final long serialVersionUID = -5687093192535814968L;

	public Vector getPortList() 
    {
        return this.portList;
    }

    public void setPortList(Vector portlist) 
    {
        this.portList = portlist;
    }

    private Vector portList = new Vector();
}
