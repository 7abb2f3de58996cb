package com.dorvovan.zms.cz.service.config.dialogs.physical.common;

import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.handles.AnyCardHandle;
import com.dorvovan.zms.common.messages.NotificationResponse;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapVarBindsData;
import com.dorvovan.zms.ps.PsData.PSData;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Updates the card state column in response to card traps and to card-entry retrieval results.
 * Rows are indexed by slot id minus one.
 */
public class CZPhysicalEditableListPanelTrapListener implements EventListenerItf, CZFWNotifyListener
{

    /*
     * Listens for card trap events and card retrieval results and updates the
     * card state column of the panel.
     */

    /*
     * Constructor that keeps the list of cards and the instance of the list
     * panel.
     */
    public CZPhysicalEditableListPanelTrapListener(CZFWCardContainer cardContainer,
        Vector cards_, CZSPhysicalEditableListPanel pnl)
    {
        // cardContainer is not kept.
        panel = pnl;
        cards = cards_;
    }

    /*
     * Called by the event listener on a trap event; updates the card status
     * column appropriately.
     */
    public void onEvent(Object response)
    {
        // Only the first response element is read, and its object must be an FSTrapEventData.
        BaseResponseElement elem = ((NotificationResponse) response).getResponseElement(0);
        FSTrapEventData trapEvent = (FSTrapEventData) elem.getObject();
        FSTrapVarBindsData varBinds = trapEvent.getVarBindsAsData();
        int slotId = varBinds.getSlotId();
        int cardStatus = varBinds.getCardStatus();

        CZFWCard card = getCardInSlot(slotId);

        if (card != null)
        {

            // Only cards shown as empty react; traps for populated slots are ignored. The inner
            // isEmpty checks are always true here.
            if (card.isEmpty())
            {
                // A running card gets its entry fetched; notify is called back with the result.
                if (card.isEmpty() && (cardStatus == CARD_RUNNING))
                {
                    // retrieve the card data
                    card.retrieveCardEntry(this);
                }
                else if ((card.isEmpty() && (cardStatus == CARD_BOOTING)))
                {
                    // A booting card drops any type retrieved before, so the column goes back to
                    // its empty-slot text.
                    card.clearRetrievedState();
                    // Slot ids are 1-based while panel rows are 0-based, so slot 3 updates row 2.
                    panel.updateCardStateColumn(slotId - 1, card.getDisplayStringForCardType());
                }
            }
        }
    }

    /*
     * Helper method to return a card based on a slot id
     */
    private CZFWCard getCardInSlot(int slot)
    {
        for (int i = 0; i < cards.size(); i++)
        {
            CZFWCard card = (CZFWCard) cards.get(i);

            if (card.getSlotId() == slot)
            {
                return card;
            }
        }

        // Null when no card has this slot id; both callers skip the update in that case.
        return null;
    }

    /*
     * Receives the retrieved card entries and updates the retrieved card types
     */
    public void notify(Object vec)
    {
        // Treats a null result as nothing retrieved.
        List vector = (List) vec;
        if (vector == null)
        {
            return;
        }
        for (int i = 0; i < vector.size(); i++)
        {
            PSData data = (PSData) vector.get(i);
            Hashtable attrList = data.makeAttrList();
            // Assumes every entry carries both cardType and cardSubType attributes.
            ZInteger attr = (ZInteger) attrList.get("cardType");
            String type = attr.getCurrentValueAsString();
            attr = (ZInteger) attrList.get("cardSubType");
            String subtype = attr.getCurrentValueAsString();
            AnyCardHandle handle = (AnyCardHandle) data.getEntityHandle();
            int slotId = handle.getCardId().getCurrentValue();
            CZFWCard card = getCardInSlot(slotId);
            if (card != null)
            {
                // Stored as "type/subtype", for example a type of 5 with subtype 2 gives "5/2".
                card.setRetrievedType(type + "/" + subtype);
                panel.updateCardStateColumn(slotId - 1, card.getDisplayStringForCardType());
            }
        }
    }

    // The panel.
    private CZSPhysicalEditableListPanel panel;

    // The list of card objects
    private Vector cards;

    private static final int CARD_BOOTING = 1;
    private static final int CARD_RUNNING = 2;
}
