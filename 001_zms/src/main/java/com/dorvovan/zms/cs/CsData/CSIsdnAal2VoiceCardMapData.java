/*
 * Tracks voice cards for ISDN over AAL2 by keeping, in the inherited cardMap, one
 * IsdnAal2VoiceCardInfo per CSCardData key. Cards can be added singly, from a list, or with
 * ready-made info. Lookups scan the map's values to match a slot index, an exact type string or a
 * set of ISDN card checks, and return the info objects in a new Vector. Port-availability queries
 * by card read the stored info directly, while the by-slot forms first find the card by scanning.
 * A per-slot submap can be built that shares its card and info objects with this map.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.IsdnAal2VoiceCardMapHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CsContainer.IsdnAal2VoiceCardInfo;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSIsdnAal2VoiceCardMapBL;

import java.util.Enumeration;
import java.util.Vector;

public class CSIsdnAal2VoiceCardMapData extends CSVoiceCardMapData
{
	/** Generate Unique SerialVersionUID */
	static final long serialVersionUID = 1312944836785713494L;

    public CSIsdnAal2VoiceCardMapData() {
        this(new IsdnAal2VoiceCardMapHandle());
    }

    public CSIsdnAal2VoiceCardMapData(IsdnAal2VoiceCardMapHandle h) {
        super(h);
    }

    public CSIsdnAal2VoiceCardMapData(CSIsdnAal2VoiceCardMapData src) {
		super(src);
    }
    
	public void setVoiceCard(CSCardData cardData)
	{
		if (cardData != null)
		{
			// A null card is ignored; a card that is already present gets a fresh info object in
			// place of its old one.
			cardMap.put(cardData, new IsdnAal2VoiceCardInfo(cardData));
		}
	}
	
    public void setVoiceCardList(Vector list)
    {
        if (list != null)
        {
            for (int i=0; i < list.size(); i++)
            {
                // Every element must be a CSCardData; a card listed twice ends up with the info
                // built for its last occurrence.
                cardMap.put((CSCardData)list.elementAt(i), 
                		new IsdnAal2VoiceCardInfo((CSCardData)list.elementAt(i)));
            }
        }
    }

    public void setIsdnAal2VoiceCardInfo(CSCardData cardData, IsdnAal2VoiceCardInfo va)
	{
		// Nothing is stored unless both arguments are non-null; the given info is kept as is
		// rather than rebuilt from the card.
		if (cardData != null && va != null)
		{
			cardMap.put(cardData, va);
		}
	}
	
    public IsdnAal2VoiceCardInfo getIsdnAal2VoiceCardInfo(CSCardData cardData)
	{
		return (IsdnAal2VoiceCardInfo)cardMap.get(cardData);
	}

    public IsdnAal2VoiceCardInfo getIsdnAal2VoiceCardInfo(int slot)
	{
    	CSCardData curr = null;
    	IsdnAal2VoiceCardInfo vc = null;
		
    	// Scans the stored infos linearly and returns the first whose card's slot index equals
    	// slot. With two cards in one slot, the result follows the map's enumeration order, and it
    	// is null when no card matches.
    	Enumeration enumeration = cardMap.elements();
		
    	while (enumeration.hasMoreElements())
		{
			vc = (IsdnAal2VoiceCardInfo)enumeration.nextElement();
			curr = vc.getCard();
			
			if (curr.getSlotIndex().getCurrentValue() == slot)
			{
				return vc;
			}
		}
    	
		return null;
	}

    public Vector getVoiceCards()
    {
 		IsdnAal2VoiceCardInfo va = null;
 		// Builds a new Vector on each call, holding every stored info in enumeration order.
 		Vector ret = new Vector();
 		
    	Enumeration enumeration = cardMap.elements();
    	
    	while (enumeration.hasMoreElements())
		{
			va = (IsdnAal2VoiceCardInfo)enumeration.nextElement();
			ret.add(va);
	    }
    	
    	return ret;
    }
  
    public Vector getIsdnCards()
    {
		IsdnAal2VoiceCardInfo va = null;
		CSCardData curr = null;
		Vector ret = new Vector();
		
    	Enumeration enumeration = cardMap.elements();
    	
    	while (enumeration.hasMoreElements())
		{
			va = (IsdnAal2VoiceCardInfo)enumeration.nextElement();
			curr = va.getCard();
			
			// Keep ISDN capable cards whose provisioning state is not 1
			if ((TypeUtils.isULCCard(curr.getHandle().getType().
									getCurrentValueAsString()) ||
					TypeUtils.isUlcsIsdnCard(curr) || TypeUtils.
			 		isZEdgePseudoCard(curr.getHandle().getType().
					   		 getCurrentValueAsString())) &&
					curr.getCardProvisionState().getCurrentValue()
					!= 1)
					ret.add(va);
	    }
    	
    	return ret;
    }
  
    public Vector getVoiceCards(String type)
    {
		IsdnAal2VoiceCardInfo va = null;
		CSCardData curr = null;
		Vector ret = new Vector();
		
    	Enumeration enumeration = cardMap.elements();
    	
    	while (enumeration.hasMoreElements())
		{
			va = (IsdnAal2VoiceCardInfo)enumeration.nextElement();
			curr = va.getCard();

    		// This is an exact, case-sensitive match on the handle's type string; a null type
    		// matches nothing.
    		if ((curr.getHandle().getType().getCurrentValueAsString().equals(type)))
    			ret.add(va);
	    }
    	
    	return ret;
    }
  
    public boolean isPortAvailable(CSCardData card)
    {
 		// The card must be a key of cardMap; for any other card, get yields null and the next call
 		// throws NullPointerException.
 		IsdnAal2VoiceCardInfo va = (IsdnAal2VoiceCardInfo)cardMap.get(card);

		return va.getPortAvailable();
    }

    public boolean isDPortAvailable(CSCardData card)
    {
 		IsdnAal2VoiceCardInfo va = (IsdnAal2VoiceCardInfo)cardMap.get(card);

		return va.getDPortAvailable();
    }

    public boolean isBPortAvailable(CSCardData card)
    {
 		IsdnAal2VoiceCardInfo va = (IsdnAal2VoiceCardInfo)cardMap.get(card);

		return va.getBPortAvailable();
    }

    public boolean isPortAvailable(int slotNumber)
    {
		IsdnAal2VoiceCardInfo va = null;
		CSCardData curr = null;
		// The result is false both when the card in that slot has no free port and when no card
		// sits in the slot, so callers cannot tell the two cases apart.
		boolean ret = false;
		
    	Enumeration enumeration = cardMap.elements();
    	
    	while (enumeration.hasMoreElements())
		{
			va = (IsdnAal2VoiceCardInfo)enumeration.nextElement();
			curr = va.getCard();

    		if (curr.getSlotIndex().getCurrentValue() == slotNumber) {
    			// Delegates to the card-keyed form, which looks the info up again by key; the scan
    			// stops at the first card in that slot.
    			ret = isPortAvailable(curr);
    			break;
    		}
	    }
    	
		return ret;
    }

    public boolean isDPortAvailable(int slotNumber)
    {
		IsdnAal2VoiceCardInfo va = null;
		CSCardData curr = null;
		// Uses the same lookup as isPortAvailable(int), but reads the D-port flag; it is also
		// false when the slot is empty.
		boolean ret = false;
		
    	Enumeration enumeration = cardMap.elements();
    	
    	while (enumeration.hasMoreElements())
		{
			va = (IsdnAal2VoiceCardInfo)enumeration.nextElement();
			curr = va.getCard();

    		if (curr.getSlotIndex().getCurrentValue() == slotNumber) {
    			ret = isDPortAvailable(curr);
    			break;
    		}
	    }
    	
		return ret;
    }

    public boolean isBPortAvailable(int slotNumber)
    {
		IsdnAal2VoiceCardInfo va = null;
		CSCardData curr = null;
		// Uses the same lookup, but reads the B-port flag; it is also false when the slot is
		// empty.
		boolean ret = false;
		
    	Enumeration enumeration = cardMap.elements();
    	
    	while (enumeration.hasMoreElements())
		{
			va = (IsdnAal2VoiceCardInfo)enumeration.nextElement();
			curr = va.getCard();

    		if (curr.getSlotIndex().getCurrentValue() == slotNumber) {
        		ret = isBPortAvailable(curr);
        		break;
    		}
	    }
    	
		return ret;
    }

    protected CSBLOper createBL()
	{
		return new CSIsdnAal2VoiceCardMapBL();
	}
    
	public Object clone()
	{
		return new CSIsdnAal2VoiceCardMapData(this);
	}
	
	/**
	 * Get a map holding only the cards whose handle id equals the given slot
	 * @param slot Slot
	 * @return CSIsdnAal2VoiceCardMapData
	 */
	public CSIsdnAal2VoiceCardMapData getIsdnAal2VoiceCardMapForSlot(int slot)
	{
		// The new map gets a cloned handle and starts empty; only the matching entries are added
		// below.
		CSIsdnAal2VoiceCardMapData ret = new CSIsdnAal2VoiceCardMapData(
				(IsdnAal2VoiceCardMapHandle)getHandle().clone());
		CSCardData curr = null;
		
    	Enumeration enumeration = cardMap.elements();
		IsdnAal2VoiceCardInfo inf = null;
    	while (enumeration.hasMoreElements())
		{
			inf = (IsdnAal2VoiceCardInfo)enumeration.nextElement();
			curr = inf.getCard();
			
			// Matches on the card's handle id, not on getSlotIndex as the slot lookups above do.
			if(curr.getHandle().getHandleId() == slot)
			{
				// Stores the same card and info objects, so changes made to an info through the
				// returned map also show in this one.
				ret.setIsdnAal2VoiceCardInfo(curr, inf);
			}
		}

		return ret;
	}
}
