/*
 * Per-card voice summary that keeps a map from ISDN LG id to IsdnAal2PortInfo, creating entries
 * when they are first looked up, and derives D and B availability flags from the stored ports'
 * channel bits. Callers fill the ports through getIsdnAal2PortInfo and then call setPortAvailble
 * before they read the flags.
 */
package com.dorvovan.zms.cs.CsData.CsContainer;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class IsdnAal2VoiceCardInfo extends VoiceCardInfo implements Serializable {

	static final long serialVersionUID = -8158747664166664153L;

	public IsdnAal2VoiceCardInfo()
    {
        super();
        this.portMap = new Hashtable(12);
    }

	public IsdnAal2VoiceCardInfo(CSCardData card)
	{
        super(card);
		
		// Only the initial capacity differs here; the table still grows past 24 or 12 entries if
		// more LG ids are added.
		if(TypeUtils.isUlcsIsdnCard(card))  // larger map for the 24-port ISDN card
            this.portMap = new Hashtable(24);
		else
            this.portMap = new Hashtable(12);
	}

	private void setPortMap(Integer isdnLgId, IsdnAal2PortInfo portInfo)
	{
	    this.portMap.put(isdnLgId, portInfo);
	}

	/**
	 * Returns an existing entry or creates one: an unknown LG id gets a new port with every
	 * channel bit clear, stored so later calls return the same object.
	 */
	public IsdnAal2PortInfo getIsdnAal2PortInfo(int isdnLgId)
	{
	    IsdnAal2PortInfo portInfo = (IsdnAal2PortInfo)this.portMap.get(new Integer(isdnLgId));
	    if(portInfo == null)
		{
	        portInfo = new IsdnAal2PortInfo();
	        setPortMap(new Integer(isdnLgId), portInfo);
	    }
	    return portInfo;
	}

	public boolean getDPortAvailable()
	{
		return this.dPortAvailable;
	}

	public boolean getBPortAvailable()
	{
		return this.bPortAvailable;
	}

	/**
	 * Stops once both a free D channel and a free B1/B2 channel have been found. Flags are only ever
	 * set, never cleared, and an empty map leaves all of them false.
	 */
	public void setPortAvailble()
	{
		Enumeration e = this.portMap.keys();
		IsdnAal2PortInfo portInfo;
		while (e.hasMoreElements())
		{
			portInfo = (IsdnAal2PortInfo)this.portMap.get(e.nextElement());
			if(!portInfo.isDChannelSet())
				this.dPortAvailable = true;

			if((!portInfo.isB1ChannelSet()) || (!portInfo.isB2ChannelSet()))
				this.bPortAvailable = true;

		    // Sets the inherited portAvailable flag as soon as either kind of channel is free; for
		    // example, a port with D set and only B1 set marks B free, which makes portAvailable
		    // true.
		    if(this.dPortAvailable || this.bPortAvailable)
		        this.portAvailable = true;

		    if(this.dPortAvailable && this.bPortAvailable)
			{
		        break;
		    }
		}
	}

	protected boolean dPortAvailable = false;
	protected boolean bPortAvailable = false;
	protected Hashtable portMap;

}
