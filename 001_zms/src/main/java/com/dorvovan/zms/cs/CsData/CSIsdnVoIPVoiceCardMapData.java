package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.IsdnVoIPVoiceCardMapHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CsContainer.IsdnVoIPVoiceCardInfo;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSIsdnVoIPVoiceCardMapBL;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Stores information about all of the ULC cards.
 */
public
class CSIsdnVoIPVoiceCardMapData extends CSVoiceCardMapData
{
    /**
     * Serialization version; keep it unchanged while serialized instances must still be readable.
     */
    static final long serialVersionUID = 1312944836785713494L;

    /**
     * Constructor.
     */
    public
    CSIsdnVoIPVoiceCardMapData()
    {
        // Starts with a fresh, empty map handle; cards are added afterwards through the setters.
        this (new IsdnVoIPVoiceCardMapHandle());
    }


    /**
     * Constructor.
     *
     * @param handle an CS Handle
     */
    public
    CSIsdnVoIPVoiceCardMapData(IsdnVoIPVoiceCardMapHandle handle)
    {
        super (handle);
    }


    /**
     * copy constructor
     */
    public
    CSIsdnVoIPVoiceCardMapData(CSIsdnVoIPVoiceCardMapData data)
    {
        super (data);
    }


    /**
     * Sets the specified ULC card.
     *
     * @param card the CSCardData of a ULC card.
     */
    public void
    setVoiceCard(CSCardData card)
    {
        if (card != null) {
            // Replaces any existing entry for this card with fresh info built from the card,
            // discarding earlier port availability. A null card is ignored silently.
            cardMap.put(card, new IsdnVoIPVoiceCardInfo(card));
        }
    }


    /**
     * Sets the specified ULC cards.
     *
     * @param cards a Vector of CSCardData of ULC cards.
     */
    public void
    setVoiceCardList(Vector cards)
    {
        // A null list is ignored. Every element must be a CSCardData, or the cast below throws
        // ClassCastException partway through the loop.
        if (cards != null) {
            for (int i = 0; i < cards.size(); i++) {
                cardMap.put((CSCardData) cards.elementAt(i),
                        new IsdnVoIPVoiceCardInfo(
                                (CSCardData) cards.elementAt(i)));
            }
        }
    }


    /**
     * Sets the specified ULC card.
     *
     * @param card the CSCardData of a ULC card.
     * @param cardInfo an info of ULC card.
     */
    public void
    setIsdnVoIPVoiceCardInfo(CSCardData card,
            IsdnVoIPVoiceCardInfo cardInfo)
    {
        // Both arguments must be non-null or nothing is stored. The given info object is stored as
        // is and is not rebuilt from the card.
        if (card != null && cardInfo != null) {
            cardMap.put(card, cardInfo);
        }
    }


    /**
     * Gets the specified ULC card.
     *
     * @param card the CSCardData of a ULC card.
     */
    public IsdnVoIPVoiceCardInfo
    getIsdnVoIPVoiceCardInfo(CSCardData card)
    {
        // Returns null when the card has no entry. Lookup uses the card's equals and hashCode as
        // the map key.
        return ((IsdnVoIPVoiceCardInfo) cardMap.get(card));
    }


    /**
     * Gets the specified ULC card by slot.
     *
     * @param slot the slot of a ULC card.
     */
    public IsdnVoIPVoiceCardInfo
    getIsdnVoIPVoiceCardInfo(int slot)
    {
        // Linear scan over the map values. If several cards share a slot, the map's iteration
        // order decides which one is returned.
        CSCardData card = null;
        Enumeration enum1 = cardMap.elements();
        while (enum1.hasMoreElements()) {
            IsdnVoIPVoiceCardInfo cardInfo = (IsdnVoIPVoiceCardInfo) enum1.nextElement();
            card = cardInfo.getCard();
            // Compares the slot index attribute, not the handle id used by
            // getIsdnVoIPVoiceCardMapForSlot.
            if (card.getSlotIndex().getCurrentValue() == slot) {
                return (cardInfo);
            }
        }
        return (null);
    }


    /**
     * Gets ULC card list.
     */
    public Vector
    getVoiceCards()
    {
        // Returns a new Vector each call, so callers may modify it without changing this map.
        Vector v = new Vector();
        Enumeration enum1 = cardMap.elements();
        while (enum1.hasMoreElements()) {
            IsdnVoIPVoiceCardInfo cardInfo = (IsdnVoIPVoiceCardInfo) enum1.nextElement();
            v.add(cardInfo);
        }
        return (v);
    }


    /**
     * Gets ISDN card list.
     */
    public Vector
    getIsdnCards()
    {
        Vector v = new Vector();
        CSCardData card = null;
        Enumeration enum1 = cardMap.elements();
        while (enum1.hasMoreElements()) {
            IsdnVoIPVoiceCardInfo cardInfo = (IsdnVoIPVoiceCardInfo) enum1.nextElement();
            card = cardInfo.getCard();

            // A card qualifies when it is of a ULC, ULCS ISDN or zEdge pseudo type, and its
            // provision state is not 1.
            if ((TypeUtils.isULCCard(card.getHandle().getType().getCurrentValueAsString()) ||
            		TypeUtils.isUlcsIsdnCard(card) ||
            		TypeUtils.isZEdgePseudoCard(card.getHandle().getType().getCurrentValueAsString()))
            		&& card.getCardProvisionState().getCurrentValue() != 1) {
                v.add(cardInfo);
            }
        }
        return (v);
    }


    /**
     * Gets ULC card by type list.
     */
    public Vector
    getVoiceCards(String cardType)
    {
        Vector v = new Vector();
        CSCardData card = null;
        Enumeration enum1 = cardMap.elements();
        while (enum1.hasMoreElements()) {
            IsdnVoIPVoiceCardInfo cardInfo = (IsdnVoIPVoiceCardInfo) enum1.nextElement();
            card = cardInfo.getCard();
            // Exact, case-sensitive match on the type string; a null cardType never matches.
            if (card.getHandle().getType().getCurrentValueAsString().equals(cardType)) {
                v.add(cardInfo);
            }
        }
        return (v);
    }


    /**
     * Determines if the specified ULC card contains available port.
     *
     * @param card the CSCardData of a ULC card.
     */
    public boolean
    isPortAvailable(CSCardData card)
    {
        // The card must already be in the map; otherwise cardInfo is null and the next line throws
        // NullPointerException.
        IsdnVoIPVoiceCardInfo cardInfo = (IsdnVoIPVoiceCardInfo) cardMap.get(card);
        return (cardInfo.getPortAvailable());
    }


    /**
     * Determines if the specified ULC card contains available D port.
     *
     * @param card the CSCardData of a ULC card.
     */
    public boolean
    isDPortAvailable(CSCardData card)
    {
        IsdnVoIPVoiceCardInfo cardInfo = (IsdnVoIPVoiceCardInfo) cardMap.get(card);
        return (cardInfo.getDPortAvailable());
    }


    /**
     * Determines if the specified ULC card contains available B port.
     *
     * @param card the CSCardData of a ULC card.
     */
    public boolean
    isBPortAvailable(CSCardData card)
    {
        IsdnVoIPVoiceCardInfo cardInfo = (IsdnVoIPVoiceCardInfo) cardMap.get(card);
        return (cardInfo.getBPortAvailable());
    }


    /**
     * Determines if the specified ULC card contains available port.
     *
     * @param slot the slot of a ULC card.
     */
    public boolean
    isPortAvailable(int slot)
    {
        // Returns false when no card is in this slot; otherwise it gives the answer for the first
        // matching card.
        boolean ret = false;
        CSCardData card = null;
        Enumeration enum1 = cardMap.elements();
        while (enum1.hasMoreElements()) {
            IsdnVoIPVoiceCardInfo cardInfo = (IsdnVoIPVoiceCardInfo) enum1.nextElement();
            card = cardInfo.getCard();
            if (card.getSlotIndex().getCurrentValue() == slot) {
                ret = isPortAvailable(card);
                break;
            }
        }
        return (ret);
    }


    /**
     * Determines if the specified ULC card contains available D port.
     *
     * @param slot the slot of a ULC card.
     */
    public boolean
    isDPortAvailable(int slot)
    {
        // Returns false when no card occupies the slot.
        boolean ret = false;
        CSCardData card = null;
        Enumeration enum1 = cardMap.elements();
        while (enum1.hasMoreElements()) {
            IsdnVoIPVoiceCardInfo cardInfo = (IsdnVoIPVoiceCardInfo) enum1.nextElement();
            card = cardInfo.getCard();
            if (card.getSlotIndex().getCurrentValue() == slot) {
                ret = isDPortAvailable(card);
                break;
            }
        }
        return (ret);
    }


    /**
     * Determines if the specified ULC card contains available B port.
     *
     * @param slot the slot of a ULC card.
     */
    public boolean
    isBPortAvailable(int slot)
    {
        // Returns false when no card occupies the slot.
        boolean ret = false;
        CSCardData card = null;
        Enumeration enum1 = cardMap.elements();
        while (enum1.hasMoreElements()) {
            IsdnVoIPVoiceCardInfo cardInfo = (IsdnVoIPVoiceCardInfo) enum1.nextElement();
            card = cardInfo.getCard();
            if (card.getSlotIndex().getCurrentValue() == slot) {
                ret = isBPortAvailable(card);
                break;
            }
        }
        return (ret);
    }


    /**
     * Creates a corresponding BL object.
     */
    protected CSBLOper
    createBL()
    {
        return (new CSIsdnVoIPVoiceCardMapBL());
    }


    /**
     * Creates a clone of this object.
     *
     * @return a new object that is a copy of the receiver.
     */
    public Object
    clone()
    {
        // Builds the copy through the copy constructor rather than Object.clone.
        return (new CSIsdnVoIPVoiceCardMapData(this));
    }

    /**
     * get CSIsdnVoIPVoiceCardMapData for the slot
     *
     * @param slot the value compared with each card's handle id
     */
    public CSIsdnVoIPVoiceCardMapData getIsdnVoIPVoiceCardMapForSlot(int slot) {
        // The result shares this map's handle only through a clone, so changes to its handle do
        // not reach this one.
        CSIsdnVoIPVoiceCardMapData cardMapData =
            new CSIsdnVoIPVoiceCardMapData(
                (IsdnVoIPVoiceCardMapHandle) (getHandle().clone()));

        CSCardData card = null;
        Enumeration enum1 = cardMap.elements();
        while (enum1.hasMoreElements()) {
            IsdnVoIPVoiceCardInfo cardInfo =
                (IsdnVoIPVoiceCardInfo) enum1.nextElement();
            card = cardInfo.getCard();
            // Matches on the card handle id, not on getSlotIndex(). The stored info objects are
            // shared with this map, not copied.
            if (card.getHandle().getHandleId() == slot) {
                cardMapData.setIsdnVoIPVoiceCardInfo(card, cardInfo);
            }
        }
        return (cardMapData);
    }

}
