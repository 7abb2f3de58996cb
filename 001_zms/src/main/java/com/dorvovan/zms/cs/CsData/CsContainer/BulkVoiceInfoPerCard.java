/*
 * Serializable base holder carrying one subscriber port for a card in bulk voice work; subclasses
 * add port lists or AAL2 data, and the port stays null until setSubscriberPort is called.
 */
package com.dorvovan.zms.cs.CsData.CsContainer;

import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;

import java.io.Serializable;

public class BulkVoiceInfoPerCard implements Serializable
{
	static final long serialVersionUID = -2543046360141785410L;

	public BulkVoiceInfoPerCard()
    {

    }
    public void setSubscriberPort(CSSubscriberPortData port)
    {
        this.subport = port;
    }

    public CSSubscriberPortData getSubscriberPort()
    {
        return this.subport;
    }

    private CSSubscriberPortData subport;
}
