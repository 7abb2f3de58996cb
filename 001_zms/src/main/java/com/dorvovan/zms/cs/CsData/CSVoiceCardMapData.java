/*
 * Keeps the voice cards of one voice card map entity, keyed by CSCardData with one VoiceCardInfo
 * per card. It offers filtered views by slot, card type, POTS or PPhone kind, and provision state.
 * Each lookup walks cardMap's values in Hashtable enumeration order and reads the card back from
 * each VoiceCardInfo, so those infos need their card set. A second table records VCL counts per
 * slot, and with the one-VCL-per-card flag it decides whether a card is over the limit. The entity
 * has no typed attributes of its own.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.VoiceCardMapHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CsContainer.VoiceCardInfo;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSVoiceCardMapBL;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class CSVoiceCardMapData extends CSEntityData
{
	static final long serialVersionUID = 5096793452630199281L;
	/**
	 * Maps CSCardData to VoiceCardInfo; adding a card again replaces its earlier info.
	 */
	protected Hashtable cardMap;
    /**
     * Maps the slot number as a decimal string, for example "3", to an Integer VCL count.
     */
    protected Hashtable vclsPerCard;
    private boolean oneVCLPerCard;
    
    /**
     * Checked only in one-VCL-per-card mode; a count above this value is over the limit, and a
     * count equal to it is not.
     */
    public static int MAX_ALLOWED_VCLS_PER_CARD = 1;    
    
    public CSVoiceCardMapData()
    {
        this(new VoiceCardMapHandle());
    }

    public CSVoiceCardMapData(VoiceCardMapHandle handle)
    {
       // Zero attributes are passed because this entity keeps its state in the two tables.
       super(handle, 0);
       
       // Initial capacity 21 with load factor 1.0.
       cardMap = new Hashtable(21, (float)1.0);
       vclsPerCard = new Hashtable();
    }

    /**
     * The copy constructor gives the copy its own card map holding the same entries, and VCL
     * counts start empty.
     */
    public CSVoiceCardMapData(CSVoiceCardMapData data)
    {
        super(data);
        
        cardMap = new Hashtable(data.cardMap);
        vclsPerCard = new Hashtable();
    }
    
    public void setVoiceCard(CSCardData cardData)
    {
        if (cardData != null)
        {
            // Starts the card with a fresh VoiceCardInfo, dropping any info it had before; a null
            // card is ignored.
            cardMap.put(cardData, new VoiceCardInfo());
        }
    }
    
    public void setVoiceCardList(Vector cardList)
    {    	
    	if(null != cardList)
    	{
    		for(int i = 0;i < cardList.size(); i++)
    		{
    			// Each element is used as a key as it is, so duplicates collapse into one entry
    			// holding a fresh VoiceCardInfo.
    			cardMap.put(cardList.elementAt(i), new VoiceCardInfo());
    		}
    	}
    }
    
    public void setVoiceCardInfo(CSCardData cardData, VoiceCardInfo voiceCardInfo)
    {
       if(cardData!=null && voiceCardInfo!=null)
       {
          cardMap.put(cardData, voiceCardInfo);
       }
    }

    public VoiceCardInfo getVoiceCardInfo(CSCardData cardData)
    {
       return (VoiceCardInfo)cardMap.get(cardData);
    }
    
    /**
     * Returns the first info, in enumeration order, whose card's slot index equals slot, or null
     * when none matches.
     */
    public VoiceCardInfo getVoiceCardInfo(int slot)
    {
       CSCardData cardData = null;
       Enumeration e = cardMap.elements();
	   while(e.hasMoreElements())
	   {
          VoiceCardInfo tempCardInfo = (VoiceCardInfo)e.nextElement();
          cardData = (tempCardInfo).getCard();
          if (cardData.getSlotIndex().getCurrentValue() == slot)
          {
             return tempCardInfo;
          }
       }
       
       return null;
    }
    
    /**
     * Returns the VoiceCardInfo values, not the cards, in a new Vector.
     */
    public Vector getVoiceCards()
    {
       Vector cardList = new Vector();
       
       Enumeration e = cardMap.elements();
       while(e.hasMoreElements())
       {
          cardList.add(e.nextElement());
       }
       
       return cardList;
    }
    
    public Vector getPotsCards()
    {
       Vector cardList = new Vector();
       CSCardData cardData = null;
       
       Enumeration e = cardMap.elements();
       while(e.hasMoreElements())
       {
    	   VoiceCardInfo vci = (VoiceCardInfo) e.nextElement();
          // A card qualifies when any one of the seven TypeUtils tests accepts it; some tests
          // check the handle's type string and others check the card itself.
          cardData = vci.getCard();
          // skip cards whose provision state is 1
          if ((TypeUtils.isPotsCard(cardData.getHandle().getTypeAsString()) || 
        		  TypeUtils.isUlcsPotsCard(cardData) ||  
        		  TypeUtils.is1UMalcCard(cardData) ||
        		  TypeUtils.isZEdge6200PotsCard(cardData) ||
        		  TypeUtils.isZEdgePseudoCard(cardData.getHandle().getTypeAsString()) ||
                  TypeUtils.isZRGPseudoCard(cardData.getHandle().getTypeAsString()) ||
        		  TypeUtils.isMxKPotsCard(cardData.getHandle().getTypeAsString())) &&
        		  cardData.getCardProvisionState().getCurrentValue() != 1)
          {
             cardList.add(vci);
          }
       }
       
       return cardList;
    }
    
    public Vector getPPhoneCards()
    {
       Vector cardList = new Vector();
       CSCardData cardData = null;
    	       
       Enumeration e = cardMap.elements();
       while(e.hasMoreElements())
       {
    	   VoiceCardInfo vci = (VoiceCardInfo) e.nextElement();
          cardData = vci.getCard();
          // Unlike getPotsCards, this test uses the card's interface type number, not the handle
          // type string.
          int cardDorvovanType = cardData.getCardInterfaceType().getCurrentValue();
          if (TypeUtils.isPPhoneCard(cardDorvovanType) &&
        	  cardData.getCardProvisionState().getCurrentValue() != 1)
          {
             cardList.add(vci);
          }
       }
       
       return cardList;
    }

    public Vector getVoiceCards(String cardType)
    {
       Vector cardList = new Vector();
       CSCardData cardData = null;
       
       Enumeration e = cardMap.elements();
       while(e.hasMoreElements())
       {
    	  VoiceCardInfo vci = (VoiceCardInfo) e.nextElement();
          cardData = vci.getCard();
          // Matches exactly and case-sensitively on the string value of the handle's type.
          if (cardData.getHandle().getType().getCurrentValueAsString().equals(cardType))
          {
             cardList.add(vci);
          }
       }
       
       return cardList;
    }
    
    public boolean isPortAvailable(CSCardData data)
    {
    	// A card not in the map makes get return null, so this call throws NullPointerException.
    	return ((VoiceCardInfo)cardMap.get(data)).getPortAvailable();
    }
    
    /**
     * Returns false when no card sits in the slot; otherwise the port flag of the first matching
     * card decides.
     */
    public boolean isPortAvailable(int slot)
    {    	
       boolean valid = false;
       
       CSCardData cardData = null;
       Enumeration e = cardMap.elements();
       while(e.hasMoreElements())
       {
    	  VoiceCardInfo vci = (VoiceCardInfo) e.nextElement();
          cardData = vci.getCard();
          if (cardData.getSlotIndex().getCurrentValue() == slot)
          {
        	 valid = isPortAvailable(cardData);
        	 break;
          }
       }
       
       return valid;
    }
    
    protected CSBLOper createBL()
    {
        return new CSVoiceCardMapBL();
    }
    
    public Object clone() {
        return new CSVoiceCardMapData(this);
    }
    
    /**
     * The result holds a clone of this handle but the same VoiceCardInfo objects, not copies, so
     * changing an info affects both maps.
     */
    public CSVoiceCardMapData getVoiceCardMapForSlot(int slotId)
    {
    	CSVoiceCardMapData voiceCardMap = new CSVoiceCardMapData((VoiceCardMapHandle)getHandle().clone());
    	
    	CSCardData cardData = null;
        Enumeration e = cardMap.elements();
        while(e.hasMoreElements())
        {
     	   VoiceCardInfo vci = (VoiceCardInfo) e.nextElement();
           cardData = vci.getCard();
           // Cards are selected by comparing their handle id with slotId.
           if (cardData.getHandle().getHandleId() == slotId)
           {
        	   voiceCardMap.setVoiceCardInfo(cardData, vci);
           }
        }
        return voiceCardMap;
    }
    
    public void setNumberVCLsOnCard(int slotId, int numberVCLs)  {
    	if(vclsPerCard == null)
    		vclsPerCard = new Hashtable();
    	
        // Keyed by the slot as a string, which getNumberVCLsOnCard must build the same way; a
        // second call for the same slot overwrites the count.
        vclsPerCard.put("" + slotId, Integer.valueOf(numberVCLs));
    }

    /**
     * Returns null when no count has been set for the slot.
     */
    public Integer getNumberVCLsOnCard(int slotId)  {
        return ((Integer)vclsPerCard.get("" + slotId));
    }
    
    public void setOneVCLPerCardMode(boolean oneVCLPerCard) {
        this.oneVCLPerCard = oneVCLPerCard;
    }
    
    public boolean oneVCLPerCardMode() {
        return (oneVCLPerCard);
    }
    
    /**
     * True only when the mode is on, a count is recorded and it exceeds the limit; with the limit
     * at 1, a count of 2 gives true, while 1 or an unset count gives false.
     */
    public boolean hasCardExceededMaxVCLs(int slotId) {
        boolean exceededMax = false;
        Integer count = getNumberVCLsOnCard(slotId);
        
        if((null != count) && oneVCLPerCard) {
            exceededMax =  (count.intValue() > MAX_ALLOWED_VCLS_PER_CARD);
        }
        
        return exceededMax;
    }
   
}
