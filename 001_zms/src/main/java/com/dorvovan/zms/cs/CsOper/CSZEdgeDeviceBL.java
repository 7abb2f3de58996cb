/*
 * Device logic for single-card devices. It returns a base sysObjectID, which the H2A and BH2A
 * subclasses replace with more specific values. It leaves post-add processing empty and resolves
 * the master agent card as the device's sole Card child.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;

/**
 * File Name: CSZEdgeDeviceBL
 *
 *	Overrides CSDeviceBL for ZEdge devices, which have a single card.
 *
 */

public class CSZEdgeDeviceBL extends CSDeviceBL 
{
	protected String getSysObjectID() 
	{
		return ".1.3.6.1.4.1.5504.1.2.1";
	}
	
	/**
	 * Empty override, so no extra steps run after a device add for these devices.
	 */
	protected void postProcessAddOper()
		throws ZMSException
	{
	}
		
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
			// Reached for zero cards as well as for several, so both cases throw the same code.
			throw new ZMSException("CS_ZEDGE_TOO_MANY_CARDS");
		}
		
		return cardData;
	}
}
