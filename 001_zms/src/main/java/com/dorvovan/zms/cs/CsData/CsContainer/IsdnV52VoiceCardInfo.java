/*
 * Keeps a table of IsdnV52PortInfo entries for one voice card, keyed by logical id, and works out
 * from them whether any D or B channel is free. getIsdnV52PortInfo creates entries on demand.
 * setPortAvailble then walks the table and raises dPortAvailable, bPortAvailable and the inherited
 * portAvailable flag, so the scan only sees entries that were looked up before it runs.
 */
package com.dorvovan.zms.cs.CsData.CsContainer;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class IsdnV52VoiceCardInfo extends VoiceCardInfo implements Serializable
{
    static final long serialVersionUID = -4643218334891266657L;

    
    public IsdnV52VoiceCardInfo()
    {
        portMap = new Hashtable(12);
    }
    public IsdnV52VoiceCardInfo(CSCardData card)
    {
        super(card);
        // Only the starting Hashtable capacity differs here: 24 for cards that
        // TypeUtils.isUlcsIsdnCard accepts and 12 otherwise. The table still grows past either
        // size.
        if ( TypeUtils.isUlcsIsdnCard(card) ){
        	portMap = new Hashtable(24);        	
        }else{
            portMap = new Hashtable(12);
        }    
    }
    
    private void setPortMap(Integer isdnLgId, IsdnV52PortInfo portInfo)
    {
        portMap.put(isdnLgId, portInfo);
    }

    public IsdnV52PortInfo getIsdnV52PortInfo(int isdnLgId)
    {
        // A miss stores a fresh IsdnV52PortInfo under this id, so even a lookup meant only to read
        // adds an entry that later setPortAvailble scans will see.
        IsdnV52PortInfo portInfo = (IsdnV52PortInfo)portMap.get(new Integer(isdnLgId));
        if (portInfo == null)
        {
            portInfo = new IsdnV52PortInfo();
            setPortMap(new Integer(isdnLgId), portInfo);
        }

        return portInfo;
    }
    
    public boolean getDPortAvailable() {
		return dPortAvailable;
	}
	public boolean getBPortAvailable() {
		return bPortAvailable;
	}
	
    /**
     * Stops once both a free D channel and a free B1/B2 channel have been found. Flags are only
     * ever set to true here, never cleared.
     */
    public void setPortAvailble()
    {
        Enumeration e = portMap.keys();
        IsdnV52PortInfo portInfo;
        while (e.hasMoreElements()){
        	portInfo = (IsdnV52PortInfo) portMap.get(e.nextElement());
            if ( !portInfo.isDChannelSet()) {
                dPortAvailable = true;
            }
            if ( !portInfo.isB1ChannelSet() || !portInfo.isB2ChannelSet() ) {
                bPortAvailable = true;
            }
        	// portAvailable becomes true as soon as either flag is true, even when only a D
        	// channel or only a B channel is free; an empty table leaves all three flags
        	// unchanged.
        	if(dPortAvailable || bPortAvailable){
                portAvailable = true;
            }
        	if(dPortAvailable && bPortAvailable){
                break;
            }
        }        

    }

    protected boolean dPortAvailable = false;
    protected boolean bPortAvailable = false;		
    
    protected Hashtable portMap;
}
