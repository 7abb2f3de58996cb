package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;

import java.util.Iterator;

/**
 * Business logic for unchannelized DS3 cards;
 * inherits the modify and list method from parent class
 *
 * 
 */
public class CSDS3UnchannelizedCardBL extends CSCardBL
{
    /**
     * Deletion needs both the parent's checks and free ports on every card in the request; the
     * first card with subscribers fails the whole request.
     */
    protected void deleteValidate() throws ZMSException
    {
    	//validate that the card is not active
        super.deleteValidate();
        //now checks that the card can be deleted or not
        //based on the subscribers on its physical ports
        Iterator iter = request.getKeys();
        Integer key = null;
        CSCardData cardData = null;
        while (iter.hasNext())
        {
            key = (Integer)iter.next();
            cardData = (CSCardData)request.getCommonRequestElement(key).getData();
            if(! isCardFree(cardData))
            	throw new ZMSException("CS_CARD_HAS_SUBSCRIBERS");
        }
    }//end deleteValidate()
    
    /**
     * Checks whether all the ds3/ds1 subscriber is cleared or not
     * for ds3/ds1 card.
     * @param card
     * @return boolean
     * @throws ZMSException
     */
    protected boolean isCardFree(CSCardData card) throws ZMSException
    {
    	// A card with no physical children counts as free. The scan stops at the first busy port.
    	boolean retValue = true;
        CSPhysicalData phy=null;
        String key="Physical";
    	BaseFilter filter = new BaseFilter(key);
    	CommonResponse rsp = listChildren(card,filter);
    	Iterator iter =rsp.getKeys();
    	Integer keyp=null;
    	while(iter.hasNext())
    	{
    	    keyp = (Integer) iter.next();
    	    phy=(CSPhysicalData) rsp.getCommonResponseElement(keyp).getData();
    	    if(! isPortFree(phy))
    	    	{
    	    	retValue=false;
    	    	break;
    	    	}
    	}
    	return retValue;
    }
    
    /**
     * checks whether the physical port has any registered subscriber
     * @param phy
     * @return boolean
     * @throws ZMSException 
     */
    protected boolean isPortFree(CSPhysicalData phy) throws ZMSException
    {
    	 // A port is free only when no SubscriberPort on its device matches the port's line group
    	 // id.
    	 boolean retValue = false;
		//Creating the device data to find the SubscriberPort from the device
	     CSDeviceData device =null;
		 try 
		 {
			// Any failure to build the device data is logged and reported only as CS_OPER_ERROR.
			device  = (CSDeviceData) ZMSDataFactory.createDataByHandle(phy.getEntityHandle().getHandle("Device"));
		 }
		 catch(Exception exp)
		 {
			 Debug.katch("ConfigService", exp);
			 throw new ZMSException("CS_OPER_ERROR");
		 }
		 
		 BaseFilter filter = new BaseFilter("SubscriberPort");
		 filter.setQueryElement("lgId", phy.getLineGroupId().getCurrentValueAsString());
		 
		 if(listChildren(device,filter).size() == 0)
			retValue = true;

    	return retValue;
    }



    /**
     * Determine if manual card grouping should be done
     * when this card is added into system.
     *
     * 
     * @param    cardHandle the handle to this physical card.
     * @return boolean - true if manual card grouping should be.
     */
    protected boolean shouldManualCardGrouping(CardHandle cardHandle)
    {
        // These cards always use manual grouping, with at most two cards per group.
        return true;
    }

    /**
     * Determine the maximum number of physical cards in a card group
     * when this card is added into system.
     *
     * 
     * @param cardHandle the handle to this physical card.
     * @return int - maximum physical cards in one card group.
     */
    protected int maxCardsInCardGroup(CardHandle cardHandle)
    {
        return 2;
    }
} // end CSDS3UnchannelizedCardBL
