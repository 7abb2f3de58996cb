/*
 * Keeps a table of IsdnVoIPPortInfo entries for one voice card, keyed by logical id, and derives
 * channel availability from it. Entries appear only when getIsdnVoIPPortInfo is called for an id.
 * setPortAvailble then scans whatever is present and sets dPortAvailable, bPortAvailable and the
 * portAvailable flag inherited from VoiceCardInfo, so callers must look ports up before scanning.
 */
package com.dorvovan.zms.cs.CsData.CsContainer;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class IsdnVoIPVoiceCardInfo extends VoiceCardInfo implements Serializable
{
    static final long serialVersionUID = -8158747664166664153L;

    
    public IsdnVoIPVoiceCardInfo()
    {
        portMap = new Hashtable(12);
    }
    public IsdnVoIPVoiceCardInfo(CSCardData card)
    {
        super(card);
        // The 24 versus 12 choice only sets the Hashtable's starting capacity, not a limit on the
        // number of ports.
        if ( TypeUtils.isUlcsIsdnCard(card) ){
        	portMap = new Hashtable(24);        	
        }else{
            portMap = new Hashtable(12);
        }    
    }
    
    private void setPortMap(Integer isdnLgId, IsdnVoIPPortInfo portInfo)
    {
        portMap.put(isdnLgId, portInfo);
    }

    public IsdnVoIPPortInfo getIsdnVoIPPortInfo(int isdnLgId)
    {
        // A lookup for an unknown id creates an empty IsdnVoIPPortInfo and stores it, so the
        // returned object can be filled in directly and is kept in the table.
        IsdnVoIPPortInfo portInfo = (IsdnVoIPPortInfo)portMap.get(new Integer(isdnLgId));
        if (portInfo == null)
        {
            portInfo = new IsdnVoIPPortInfo();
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
     * Stops once both a free D channel and a free B1/B2 channel have been found. Flags are never
     * reset to false.
     */
    public void setPortAvailble()
    {
        Enumeration e = portMap.keys();
        IsdnVoIPPortInfo portInfo;
        while (e.hasMoreElements()){
        	portInfo = (IsdnVoIPPortInfo) portMap.get(e.nextElement());
            if ( !portInfo.isDChannelSet()) {
                dPortAvailable = true;
            }
            if ( !portInfo.isB1ChannelSet() || !portInfo.isB2ChannelSet() ) {
                bPortAvailable = true;
            }
        	// If either flag is already true, for example from an earlier entry or an earlier
        	// call, portAvailable is set true; an empty table sets nothing.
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
