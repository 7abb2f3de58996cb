/*
 * Base record for a voice card, holding its CSCardData, its CSPhysicalData and a portAvailable
 * flag that the ISDN card subclasses raise in their port scans.
 */
package com.dorvovan.zms.cs.CsData.CsContainer;

import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;

import java.io.Serializable;

public class VoiceCardInfo implements Serializable
{
    static final long serialVersionUID = 1426705651707980645L;

    /**
     * Leaves card and physical null, so both getters return null until the matching setter is
     * called.
     */
    public VoiceCardInfo()
    {
    }
    public VoiceCardInfo(CSCardData card)
    {
        this.card = card;
    }

    public void setCard(CSCardData card)
    {
        this.card = card;
    }
    public CSCardData getCard()
    {
        return card;
    }

    public void setPortAvailable(boolean val)
    {
        portAvailable = val;
    }
    public boolean getPortAvailable()
    {
        return portAvailable;
    }

    public void setPhysical(CSPhysicalData val)
    {
        physical = val;
    }
    public CSPhysicalData getPhysical()
    {
        return physical;
    }

    protected CSCardData card = null;
    /**
     * Starts false; setPortAvailable can clear it, while the subclass scans only ever set it true.
     */
    protected boolean portAvailable = false;
    protected CSPhysicalData physical = null;
}
