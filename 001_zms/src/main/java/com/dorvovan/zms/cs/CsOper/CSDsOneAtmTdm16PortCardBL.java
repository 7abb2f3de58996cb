package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.cs.CsData.CSCardData;

import java.util.Iterator;

/**
 *  Class claims to support 1 DSL-E1/T1 port card.  Actually does very little
 *  except restrict the cards slot to 1 or 2, as these cards claim to have two
 *  uplinks for redundancy.
 */
public abstract class CSDsOneAtmTdm16PortCardBL extends CSCardBL
{
    
	/**
	 * Verifies all cards to modify or create are one of these 2 slot indices:
	 *	1 - uplink A
	 *	2 - uplink B
	 * The setting being different here is the fact that the uplink ports are
	 * used for redundancy <br>
	 */
	protected void addValidate() throws ZMSException
	{
		Debug.trace("ConfigService", 3, "CSDsOneAtmTdm16PortCardBL.addValidate() begin");
		CSCardData cardData = null;
		int       slotIndex = 0;
		Integer   key = null;
		CommonRequestElement reqElement = null;
		ZMSException zms = null;

		// check other common rules.
		super.addValidate();

		// Every element is checked even after a bad slot is found, so each invalid slot gets its
		// own trace line; only one exception is thrown after the loop.
		try
		{
			for (Iterator iter = request.getKeys(); iter.hasNext();)
			{
				key = (Integer) iter.next();
				reqElement = request.getCommonRequestElement(key);
				cardData = (CSCardData) reqElement.getData();
				slotIndex = cardData.getSlotIndex().getCurrentValue();
				if (slotIndex != 1 && slotIndex != 2) 
				{
					Debug.trace("ConfigService", 1, "Invalid slot: " + slotIndex);
					zms = new ZMSException("CS_UPLINK_SLOT_ERROR");
				}
			}
		}
		catch (Exception e)
		{
			Debug.trace("ConfigService", 1, "ERROR checking slotIndex:");
			Debug.katch("ConfigService", e);
			// Any failure while reading the request, such as missing slot data or an unexpected
			// data class, is reported as CS_INVALID_DATA and replaces a pending slot error.
			zms = new ZMSException("CS_INVALID_DATA");
		}
		if (zms != null) throw zms;
		Debug.trace("ConfigService", 3, "CSDsOneAtmTdm16PortCardBL.addValidate() end");
	}
	/**
	 * Accepts only ATM config values 9 through 15 inclusive; every other value, including 0 and
	 * negatives, returns false.
	 */
	protected boolean verifyAtmConfigAttrValue(int atmConfig)
	{
		boolean retValue = false;

		if(atmConfig == 9 ||
			 atmConfig == 10 ||
			 atmConfig == 11 ||
			 atmConfig == 12 ||
			 atmConfig == 13 ||
			 atmConfig == 14 ||
			 atmConfig == 15)
		{
			retValue = true;
		}
		return retValue;
	}

	/**
	 * Checks that only one card is deleted and that its redundant partner
	 * exists in the other uplink slot.
	 */
	protected void deleteValidate() throws ZMSException
	{
		ZMSException zms = null;
		super.deleteValidate();
		// The error is only recorded here, not thrown, so the partner-slot check below still runs
		// against element 0 before the throw.
		if(request.size() > 1)
		{
			// Too many deletes in list.
			zms = new ZMSException("CS_DELETE_LAST_UPLINK_ERROR");
		}
		// else there is only 1 card being deleted and it must be redundant
		CSCardData card = (CSCardData)(request.getCommonRequestElement(0).getData());
		BaseFilter filter = new BaseFilter("Card");

		// A slot other than 1 or 2 adds no slot condition, so the count covers every card on the
		// device.
		if(card.getSlotIndex().getCurrentValue() == 1)
		{
			filter.setQueryElement("slotIndex", "2"); // uplink "B"
		}
		if(card.getSlotIndex().getCurrentValue() == 2)
		{
			filter.setQueryElement("slotIndex", "1"); // uplink "A"
		}
		// The card handle's grandparent is taken as the device, so the handle chain must run card,
		// then an intermediate parent, then device.
		DeviceHandle devHandle = (DeviceHandle)(card.getEntityHandle().getParentHandle().getParentHandle());
		int count = getCount(devHandle.createData(), filter);
		// Exactly one partner card must exist in the other uplink slot; zero or more than one
		// blocks the delete.
		if(count != 1)
		{
			// Not a redundant card set, stop from possibly wiping out data. 
			zms = new ZMSException("CS_DELETE_LAST_UPLINK_ERROR");
		}
		if (zms != null) throw zms;
	}

	/**
	 * Forces the card into a card group unless the uplink mode is heterogeneous.
	 */
	protected boolean shouldForceIntoCardGroup(CSCardData card) throws ZMSException
	{
		return ! isHeteroUplinkMode(card);
	}

	/**
	 * The max ATM cards in a card group is == total number of 1st gen uplinks
	 */
	protected int maxCardsInCardGroup(CardHandle cardHandle)
	{
		// Two cards per group, matching the two uplink slots 1 and 2 allowed by addValidate.
		return 2; 
	}

}
