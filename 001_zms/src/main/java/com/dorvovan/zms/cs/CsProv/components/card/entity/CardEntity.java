/*
 * Wraps a card's data for provisioning. The owning device is loaded as parent on demand. For a
 * card in a redundancy group, a peer card is found lazily and cached. The peer is the other of
 * exactly two cards of the same type that share this card's group key; any other count gives no
 * peer.
 */
package com.dorvovan.zms.cs.CsProv.components.card.entity;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.device.entity.DeviceEntityCreator;

public class CardEntity extends AbstractEntity {

    /**
     * Cached peer; stays null until found, and is cleared when the card has no data.
     */
    protected CardEntity peerCard = null;

    protected CardEntity() {
    }

    public CardEntity(TransactionOper oper, CSCardData data) {
        super(oper, data);
    }

    protected final AbstractEntity createParent() {
        if (data != null) {
            // Only loaded when data exists, otherwise the parent already held is returned.
            parent = DeviceEntityCreator.load(transOper, getDevHandle());
        }
        return (AbstractEntity) parent;
    }

    public final CSCardData getCardData() {
        return (CSCardData) data;
    }

    public CardEntity getPeerCard() {        
        if (data != null) {
            // Queries only when nothing is cached and the group key is positive, so a card with no
            // peer is looked up again on each call.
            if (peerCard == null && isRedundantCapable()) {
                loadPeerCard();
            }
        }
        else {
            peerCard = null;
        }
        return peerCard;
    }
    
    protected void loadPeerCard() {
        BaseFilter filter = new BaseFilter(data.getHandle().getTypeAsString());
        filter.setQueryElement("cardGroupKey", getCardData().getCardGroupKey().getCurrentValueAsString());
        BaseData[] cards = listFromDB(getDevHandle(), filter);
        // Exactly two matches are required, and the one whose handle id differs from this card is
        // taken. For example, with [this, other] the peer is other; with three matches there is no
        // peer.
        if (cards != null && cards.length == 2) {
            if (((CSCardData) cards[0]).getHandle().getHandleId() == getCardData().getHandle().getHandleId()) {
                peerCard = new CardEntity(transOper, (CSCardData) cards[1]);
            }
            else {
                peerCard = new CardEntity(transOper, (CSCardData) cards[0]);
            }
            // The peer shares this card's parent device rather than loading its own.
            peerCard.setParent(getParent());
        }
        else {
            peerCard = null;
        }
    }
    
    public boolean isRedundantCapable() {
        // A group key of zero or below means the card is not in a redundancy group.
        return getCardData().getCardGroupKey().getCurrentValue() > 0;        
    }
    
    public boolean isCardProvisioned() {
        // True only when the provision state value is 2.
        return getCardData().getCardProvisionState().getCurrentValue() == 2;
    }
}
