/*
 * Picks a device's master agent card by listing its Card children by slot. Slot 1 wins when its
 * first listed card has provision state 2, admin status 1 and a non-empty running software
 * version; otherwise slot 2 wins on state and admin status alone. A failed listing, or no card
 * passing either check, raises ZMSException, so getMasterAgentCard never returns null.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;

public class CSMALCDeviceBL extends CSDeviceBL {

	public CardHandle getMasterAgentCardHandle(CSDeviceData forDevice) throws ZMSException {
		CardHandle answer = null;
		CSCardData cardData = getMasterAgentCard(forDevice);
		if(cardData != null) {
			answer = (CardHandle) cardData.getHandle();
		}
		return answer;
	}

	public CSCardData getMasterAgentCard(CSDeviceData dev)
	throws ZMSException {
		BaseFilter filter = new BaseFilter("Card");
		CSCardData cardData = null;
		filter.setQueryElement("slotIndex", "1", "\t");
		CommonResponse rsp = listChildren(dev, filter);
	
		// A failed listing ends the search at once, while an empty one falls through to slot 2.
		if (CSBLOperUtil.isOk(rsp)) {
			if (rsp.size() > 0) {
                                //iterator is not needed here, there is only 1
				cardData = (CSCardData) (rsp.getCommonResponseElement(0))
						.getData();
				// Only slot 1 also needs a non-empty running software version; the slot 2 check
				// below skips it.
				if (cardData.getCardProvisionState().getCurrentValue() == 2
						&& cardData.getAdminStatus().getCurrentValue() == 1
						&& !cardData.getSwRunningVersion().getCurrentValue()
								.equals("")) {
					return cardData;
				}
			}
	
		} else {
			throw new ZMSException(rsp.getOverallStatus());
		}
	
		filter.setQueryElement("slotIndex", "2", "\t");
		rsp = listChildren(dev, filter);
	
		if (CSBLOperUtil.isOk(rsp)) {
			if (rsp.size() > 0) {
                                //iterator is not needed here, there is only 1
				cardData = (CSCardData) (rsp.getCommonResponseElement(0))
						.getData();
				if (cardData.getCardProvisionState().getCurrentValue() == 2
						&& cardData.getAdminStatus().getCurrentValue() == 1) {
					return cardData;
				}
			}
	
		} else {
			throw new ZMSException(rsp.getOverallStatus());
		}
	
		// Reached when neither slot holds a card in the required states.
		throw new ZMSException(new OperationStatus(OperationStatus.FAILURE,
				"CS_DS_LIST_FAILURE"));
	}
}
