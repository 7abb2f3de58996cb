/*
 * Updates the card in a slot when a card trap notification arrives. The slot and card status come
 * from the trap's variable bindings. If the slot is empty and the status is 2, retrieval of the
 * card entry starts; if it is empty and the status is 1, its retrieved state is reset. Any other
 * combination is ignored.
 */
package com.dorvovan.zms.cz.service.fault.notification;

import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.messages.NotificationResponse;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapVarBindsData;

public class CZFSCardTrapHandler implements EventListenerItf
{
    /**
     * Gives the card for each slot and the card-type listener that is passed to retrieval.
     */
    private CZFWCardContainer cardContainer;

    public CZFSCardTrapHandler(CZFWCardContainer cardContainer)
    {
    	
        this.cardContainer = cardContainer;
        
    }

    public void onEvent(Object response)
    {
        NotificationResponse notificationResponse = (NotificationResponse)response;
        BaseResponseElement elem =
            ((NotificationResponse)response).getResponseElement(0);
        // Only the first response element is read, and its object must be trap event data or the
        // cast fails.
        FSTrapEventData trapEvent = (FSTrapEventData)elem.getObject();
        FSTrapVarBindsData varBinds = trapEvent.getVarBindsAsData();

        //find out which slot had the trap
        int slotId = varBinds.getSlotId();
        int cardStatus = varBinds.getCardStatus();
        CZFWCard card = cardContainer.getCardInSlot(slotId);
        if ( card.isEmpty() && cardStatus == 2 )
        {
            card.retrieveCardEntry(cardContainer.getCardTypeListener());
        }
        else if ( card.isEmpty() && cardStatus == 1 )
            card.clearRetrievedState();
    }
    
}
