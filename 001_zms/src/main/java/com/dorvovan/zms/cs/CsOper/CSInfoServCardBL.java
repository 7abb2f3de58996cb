package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;

import java.util.Vector;

/**
 * Contains business logic for CSH(Info Serv Card Entity)
 */
public class CSInfoServCardBL extends CSCardBL
{
    /**
     * Gets String[] which contains portTypes of current entity.
     * @return String[] contains portTypes of current entity.
     */
    protected String[] getPortList() {
        // Ethernet is the only port type on this card.
        String[] list = { "Ether_Physical" };
        return list;
    }

    /**
     * Does nothing, this card has no ATM connections.
     * @param physicals Vector
     * @exception ZMSException thrown for low level causes
     */
    protected void deleteAtmCCs(Vector physicals) throws ZMSException
    {
        // no atm
    }

    /**
     * Determines whether a card should be in a CardGroup.  This card type
     * is always in a cardGroup.
     * @param card one card on a device that is adminEnabled
     * @return true if card ought to be in a cardGroup
     */
    protected boolean shouldForceIntoCardGroup(CSCardData card)
    {
        // The card is put into a card group in every case, whatever the state of the card.
        return true;
    }

    /**
     * Assumes Fortress maximum of 2 cards per CardGroup.
     */
    protected int maxCardsInCardGroup(CardHandle cardHandle)
    {
        // A card group holds at most two of these cards.
        return 2;
    }

    /**
     * Line groups are always created with createLineGroups and never joined to existing ones.
     */
    protected void createOrJoinLineGroups(CSCardData card) throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSInfoServCardBL.createOrJoinLineGroups(): begin");
        super.createLineGroups(card);
        Debug.trace("ConfigService", 3, "CSInfoServCardBL.createOrJoinLineGroups(): end");
    }
}
