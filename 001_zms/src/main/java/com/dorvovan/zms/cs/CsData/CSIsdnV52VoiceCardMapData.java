/*
 * Maps each card to an IsdnV52VoiceCardInfo in the inherited cardMap, keyed by the card data.
 * Cards are added singly, from a Vector, or with a prepared info object, and the single-card
 * setters ignore null arguments. Lookups by slot walk the map's values, compare each card's slot
 * index and return the first match. With two cards in one slot, which one wins depends on
 * enumeration order. Other readers filter cards by type string or ISDN card kind, report port
 * availability, or copy the entries whose card handle id equals a given number into a new map.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.IsdnV52VoiceCardMapHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CsContainer.IsdnV52VoiceCardInfo;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSIsdnV52VoiceCardMapBL;

import java.util.Enumeration;
import java.util.Vector;

public class CSIsdnV52VoiceCardMapData extends CSVoiceCardMapData {

	static final long serialVersionUID = 2451396128604298421L;

	public CSIsdnV52VoiceCardMapData() {
		this(new IsdnV52VoiceCardMapHandle());
	}

	public CSIsdnV52VoiceCardMapData(IsdnV52VoiceCardMapHandle handle) {
		super(handle);
	}

	public CSIsdnV52VoiceCardMapData(CSIsdnV52VoiceCardMapData data) {
		super(data);
	}

	public void setVoiceCard(CSCardData cardData) {
		if (cardData != null) {
			// Setting the same card again replaces its info with a fresh one built from the card.
			cardMap.put(cardData, new IsdnV52VoiceCardInfo(cardData));
		}
	}

	public void setVoiceCardList(Vector cardList) {
		if (cardList != null) {
			for (int i = 0; i < cardList.size(); i++) {
				// A null element in the Vector is passed as a key to cardMap.put.
				cardMap.put((CSCardData) cardList.elementAt(i),
						new IsdnV52VoiceCardInfo((CSCardData) cardList
								.elementAt(i)));
			}
		}
	}

	public void setIsdnV52VoiceCardInfo(CSCardData cardData,
			IsdnV52VoiceCardInfo voiceCardInfo) {
		if (cardData != null && voiceCardInfo != null) {
			cardMap.put(cardData, voiceCardInfo);
		}
	}

	public IsdnV52VoiceCardInfo getIsdnV52VoiceCardInfo(CSCardData cardData) {
		return (IsdnV52VoiceCardInfo) cardMap.get(cardData);
	}

	public IsdnV52VoiceCardInfo getIsdnV52VoiceCardInfo(int slot) {
		CSCardData data = null;
		IsdnV52VoiceCardInfo info = null;
		for (Enumeration e = cardMap.elements(); e.hasMoreElements();) {
			info = (IsdnV52VoiceCardInfo) e.nextElement();
			data = info.getCard();
			// Returns null when no card has the slot, for example slot 7 when the cards sit only
			// in slots 1 and 2.
			if (data.getSlotIndex().getCurrentValue() == slot) {
				return info;
			}
		}

		return null;
	}

	public Vector getVoiceCards() {
		Vector cardList = new Vector();
		for (Enumeration e = cardMap.elements(); e.hasMoreElements();) {
			// Returns the info objects, not the cards, in the map's enumeration order.
			cardList.add((IsdnV52VoiceCardInfo) e.nextElement());
		}
		return cardList;
	}

	//get isdn cards including isdn and pseudo cards
	public Vector getIsdnCards() {
		Vector cardList = new Vector();
		CSCardData data = null;
		IsdnV52VoiceCardInfo info = null;
		for (Enumeration e = cardMap.elements(); e.hasMoreElements();) {
			info = (IsdnV52VoiceCardInfo) e.nextElement();
			data = info.getCard();
			// A card qualifies if its type string is an ULC card type, if it passes
			// isUlcsIsdnCard, or if its type string is a ZEdge pseudo card type.
			if (TypeUtils.isULCCard(data.getHandle().getType()
					.getCurrentValueAsString())
					|| TypeUtils.isUlcsIsdnCard(data)
					|| TypeUtils.isZEdgePseudoCard(data.getHandle().getType()
							.getCurrentValueAsString())) {
				// Skip cards whose provision state is 1
				if (data.getCardProvisionState().getCurrentValue() != 1) {
					cardList.add(info);
				}
			}
		}
		return cardList;
	}

	public Vector getVoiceCards(String cardType) {
		Vector cardList = new Vector();
		CSCardData data = null;
		IsdnV52VoiceCardInfo info = null;
		for (Enumeration e = cardMap.elements(); e.hasMoreElements();) {
			info = (IsdnV52VoiceCardInfo) e.nextElement();
			data = info.getCard();
			// Matches by exact, case-sensitive equality with the handle's type string; an empty
			// Vector comes back when nothing matches.
			if (data.getHandle().getType().getCurrentValueAsString().equals(
					cardType)) {
				cardList.add(info);
			}
		}
		return cardList;
	}

	public boolean isPortAvailable(CSCardData cardData) {
		// Throws NullPointerException when the card has no entry in the map, unlike the slot
		// forms, which return false.
		return ((IsdnV52VoiceCardInfo) cardMap.get(cardData)).getPortAvailable();
	}

	public boolean isDPortAvailable(CSCardData cardData) {
		return ((IsdnV52VoiceCardInfo) cardMap.get(cardData)).getDPortAvailable();
	}

	public boolean isBPortAvailable(CSCardData cardData) {
		return ((IsdnV52VoiceCardInfo) cardMap.get(cardData)).getBPortAvailable();
	}

	public boolean isPortAvailable(int slot) {

		CSCardData data = null;
		IsdnV52VoiceCardInfo info = null;
		boolean valid = false;
		for (Enumeration e = cardMap.elements(); e.hasMoreElements();) {
			info = (IsdnV52VoiceCardInfo) e.nextElement();
			data = info.getCard();
			if (data.getSlotIndex().getCurrentValue() == slot) {
				// Only the first card found in the slot is checked; if no card has the slot, valid
				// stays false.
				valid = isPortAvailable(data);
				break;
			}

		}

		return valid;
	}

	public boolean isDPortAvailable(int slot) {

		CSCardData data = null;
		IsdnV52VoiceCardInfo info = null;
		boolean valid = false;
		for (Enumeration e = cardMap.elements(); e.hasMoreElements();) {
			info = (IsdnV52VoiceCardInfo) e.nextElement();
			data = info.getCard();
			if (data.getSlotIndex().getCurrentValue() == slot) {
				// Follows the same first-match rule as isPortAvailable(int), but reads the D port
				// flag.
				valid = isDPortAvailable(data);
				break;
			}

		}

		return valid;
	}

	public boolean isBPortAvailable(int slot) {

		CSCardData data = null;
		IsdnV52VoiceCardInfo info = null;
		boolean valid = false;
		for (Enumeration e = cardMap.elements(); e.hasMoreElements();) {
			info = (IsdnV52VoiceCardInfo) e.nextElement();
			data = info.getCard();
			if (data.getSlotIndex().getCurrentValue() == slot) {
				// Follows the same first-match rule, but reads the B port flag.
				valid = isBPortAvailable(data);
				break;
			}
		}
		return valid;
	}

	protected CSBLOper createBL() {
		return new CSIsdnV52VoiceCardMapBL();
	}

	/**
	 * create a deep copy of this object
	 */
	public Object clone() {
		return new CSIsdnV52VoiceCardMapData(this);
	}

	public CSIsdnV52VoiceCardMapData getIsdnV52VoiceCardMapForSlot(int slot) {

		// Copy the handle
		CSIsdnV52VoiceCardMapData newMap = new CSIsdnV52VoiceCardMapData(
				(IsdnV52VoiceCardMapHandle) getHandle().clone());
		CSCardData data = null;
		IsdnV52VoiceCardInfo info = null;

		for (Enumeration e = cardMap.elements(); e.hasMoreElements();) {
			info = (IsdnV52VoiceCardInfo) e.nextElement();
			data = info.getCard();

			// Place in container if the card's handle id matches the slot
			if (data.getHandle().getHandleId() == slot) {
				newMap.setIsdnV52VoiceCardInfo(data, info);
			}
		}

		return newMap;
	}
}
