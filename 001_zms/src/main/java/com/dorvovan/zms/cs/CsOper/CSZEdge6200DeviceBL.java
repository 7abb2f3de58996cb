/*
 * Device logic for a single-card device type. It supplies a fixed sysObjectID, makes sysObjectID
 * verification a no-op, and resolves the master agent card as the device's only Card child.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;

public class CSZEdge6200DeviceBL extends CSDeviceBL
{
	/**
	 * Returns proper Mib II sysObjectID.
	 */
	protected String getSysObjectID()
	{
		return ".1.3.6.1.4.1.5504.1.2.2.1";
	}

	/**
	 * Overrides the verification of the sys object id to skip it.
	 */
	public void verifySysObjectID(CSDeviceData deviceData, String reqSysObjectID)
	throws ZMSException {}

	/**
	 * Yields null only if the single card's data is null, because the lookup throws for any other
	 * card count.
	 */
	public CardHandle getMasterAgentCardHandle(CSDeviceData forDevice)
	throws ZMSException
	{
		CardHandle answer = null;
		CSCardData cardData = getMasterAgentCard(forDevice);
		if (cardData != null) {
			answer = (CardHandle)(cardData.getHandle());
		}
		return answer;
	}

	public CSCardData getMasterAgentCard(CSDeviceData dev)
	throws ZMSException
	{
		CSCardData cardData = null;
		CommonResponse rsp = listChildren(dev,new BaseFilter("Card"));
		if (!CSBLOperUtil.isOk(rsp))
		{
			// A failed child listing throws with the listing's overall status.
			throw new ZMSException(rsp.getOverallStatus());
		}

		// make sure there's only one card
		if (rsp.size() == 1)
		{
			cardData = (CSCardData)
			rsp.getCommonResponseElement(new Integer(0)).getData();
		}
		else
		{
			// Any count other than one, zero included, ends here with the same too-many-cards
			// code.
			throw new ZMSException("CS_ZEdge6200_TOO_MANY_CARDS");
		}

		return cardData;
	}

}
