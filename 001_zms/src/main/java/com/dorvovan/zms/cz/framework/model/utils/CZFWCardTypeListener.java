/*
 * Takes the list produced by a card type query and writes each card's type onto the matching card
 * of a container. For every PSData entry it reads cardType and cardSubType, finds the card by the
 * slot id held in the entry's handle, and stores the two values joined as type/subtype. A null
 * notification, like the one sent for a failed query, is ignored. dispose drops the container
 * reference, so a later non-null notification has no container to write to.
 */
package com.dorvovan.zms.cz.framework.model.utils;

import com.dorvovan.zms.common.handles.AnyCardHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.ps.PsData.PSData;

import java.util.Hashtable;
import java.util.List;

public class CZFWCardTypeListener implements CZFWNotifyListener
{
    public CZFWCardTypeListener(CZFWCardContainer szCardContainer)
    {
        cardContainer = szCardContainer;
    }

    public void notify(Object szData)
    {
        String type;
        String subtype;
        String  uniqueString;

        if( szData == null )
        {
            return;
        }
        List dataList = (List)szData;
        for( int cardIndex=0; cardIndex<dataList.size(); cardIndex++ )
        {
            PSData psEntry = (PSData)dataList.get(cardIndex);
            Hashtable attrList = psEntry.makeAttrList();
            ZInteger integerAttr = (ZInteger)attrList.get("cardType");
            type = integerAttr.getCurrentValueAsString();
            integerAttr = (ZInteger)attrList.get("cardSubType");
            subtype = integerAttr.getCurrentValueAsString();
            AnyCardHandle cardHandle = (AnyCardHandle)psEntry.getEntityHandle();
            // The slot comes from the handle's card id, matching how the retriever builds handles
            // from slot ids.
            int slotId = cardHandle.getCardId().getCurrentValue();
            CZFWCard cardData = cardContainer.getCardInSlot(slotId);
            // For example, cardType 5 and cardSubType 2 give "5/2".
            uniqueString = type + '/' + subtype;
            cardData.setRetrievedType(uniqueString);
        }
    }

    public void dispose()
    {
        cardContainer = null;
    }

    private CZFWCardContainer cardContainer;
}
