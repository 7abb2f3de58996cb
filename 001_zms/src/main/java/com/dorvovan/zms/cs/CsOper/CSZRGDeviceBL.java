package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;

/**
 * File Name: CSZRGDeviceBL
 *
 *	Overrides CSDeviceBL for ZRG devices, which have a single card.
 *
 */

public class CSZRGDeviceBL extends CSDeviceBL {
	/**
	 * Declared as the expected value, but verifySysObjectID below is a no-op, so no device is ever
	 * rejected by it.
	 */
	protected String getSysObjectID() {
		return ".1.3.6.1.4.1.5504.1.2.3.1";
	}

	/**
	 * Overrides the verification of the sys object id to skip it.
	 */
	public void verifySysObjectID(CSDeviceData deviceData, String reqSysObjectID)
			throws ZMSException {
	}

	/**
	 * Returns null only if getMasterAgentCard returns null; otherwise it returns that card's
	 * handle.
	 */
	public CardHandle getMasterAgentCardHandle(CSDeviceData forDevice)
			throws ZMSException {
		CardHandle answer = null;
		CSCardData cardData = getMasterAgentCard(forDevice);
		if (cardData != null) {
			answer = (CardHandle) (cardData.getHandle());
		}
		return answer;
	}

	/**
	 * Fails when the child listing is not OK. Exactly one Card child is required, and zero cards
	 * also raise CS_ZRG_TOO_MANY_CARDS.
	 */
	public CSCardData getMasterAgentCard(CSDeviceData dev) throws ZMSException {
		CSCardData cardData = null;
		CommonResponse rsp = listChildren(dev, new BaseFilter(
				"Card"));
		if (!CSBLOperUtil.isOk(rsp)) {
			throw new ZMSException(rsp.getOverallStatus());
		}

		// make sure there's only one card
		if (rsp.size() == 1) {
			cardData = (CSCardData) rsp.getCommonResponseElement(
					new Integer(0)).getData();
		} else {
			throw new ZMSException("CS_ZRG_TOO_MANY_CARDS");
		}

		return cardData;
	}
}
