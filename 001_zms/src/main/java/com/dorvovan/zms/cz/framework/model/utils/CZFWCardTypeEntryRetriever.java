/*
 * Queues cards whose cardType and cardSubType attributes are to be fetched, sends them in one
 * request and passes the reply list to listeners. Cards are queued one at a time through the
 * constructors or addCard, or in bulk from a card container, where only empty slots are taken.
 * get() submits every queued entry at once. update() validates the response, then notifies
 * listeners with the response list, or with null when validation fails, since every constructor
 * chains to the one that turns notify-on-error on. requestComplete follows either outcome.
 */
package com.dorvovan.zms.cz.framework.model.utils;

import com.dorvovan.zms.common.handles.AnyCardHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWServiceResponseValidator;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.perf.utils.CZSGetOperDelegate;
import com.dorvovan.zms.ps.PsData.PSData;

import java.util.Hashtable;
import java.util.Vector;

public class CZFWCardTypeEntryRetriever extends CZSGetOperDelegate
{
    public CZFWCardTypeEntryRetriever()
    {
        // Chains with a null listener, so notify-on-error is still enabled; entries are added
        // later through addCard.
        this(null);
    }

    public CZFWCardTypeEntryRetriever(CZFWNotifyListener szUpdateListener)
    {
        setNotifyOnError(true); // Listeners are always notified of card type query failures
        addNotificationListener(szUpdateListener);
    }

    public CZFWCardTypeEntryRetriever(CardHandle cardHandle, CZFWNotifyListener szUpdateListener)
    {
        this(szUpdateListener);
        addCard(cardHandle);
    }

    public CZFWCardTypeEntryRetriever(ShelfHandle shelfHandle, int slotId, CZFWNotifyListener szUpdateListener)
    {
        this(szUpdateListener);
        AnyCardHandle cardHandle = new AnyCardHandle(shelfHandle, shelfHandle.getGroupId().getCurrentValue(), slotId);
        addCard(cardHandle);
    }

    public CZFWCardTypeEntryRetriever(CZFWCardContainer szCardContainer, CZFWNotifyListener szUpdateListener)
    {
        this(szUpdateListener);

        Vector cardList = szCardContainer.getChildren();
        if( cardList == null )
        {
            // No cards to query
            return;
        }
        // Only cards reporting empty are queued, so a container with five cards, two of them
        // empty, yields two entries.
        for( int cardIndex=0; cardIndex<cardList.size(); cardIndex++ )
        {
            CZFWCard cardData = (CZFWCard)cardList.get(cardIndex);
            if( cardData.isEmpty() )
            {
                // The container's parent handle is cast to a shelf handle, and the slot id comes
                // from the card.
                addCard((ShelfHandle)szCardContainer.getParentHandle(), cardData.getSlotId());
            }
        }
    }

    /**
     * Turns a slot into a card handle using the shelf's group id, then queues it like any other
     * card.
     */
    public void addCard(ShelfHandle shelfHandle, int slotId)
    {
        AnyCardHandle cardHandle = new AnyCardHandle(shelfHandle, shelfHandle.getGroupId().getCurrentValue(), slotId);
        addCard(cardHandle);
    }

    public void addCard(CardHandle cardHandle)
    {
        Hashtable attrList = new Hashtable();
        attrList.put("cardType", new ZInteger("cardType"));
        attrList.put("cardSubType", new ZInteger("cardSubType"));
        // Each call appends a new entry, so queuing the same card twice sends it twice.
        entryData.add(new PSData(cardHandle, attrList));
    }

    public void get()
    {
        get(entryData);
    }

    public void update(CZSServiceResponse response)
    {
        // The third argument is false here, whereas the card state retriever passes true.
        if (!CZFWServiceResponseValidator.isValid(getParentComponent(), response, false))
        {
            if (willNotifyOnError())
            {
                fireNotification(null);
            }
        }
        else
        {
            fireNotification(response.getList());
        }
       requestComplete();
    }

    private Vector entryData = new Vector();
}
