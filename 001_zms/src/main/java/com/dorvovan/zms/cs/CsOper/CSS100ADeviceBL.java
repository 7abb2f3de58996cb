/*
 * Device logic for one device family: it supplies its own system object identifier string and does
 * nothing after an add. It finds the device's master agent card by listing the device's Card
 * children and taking response element 0.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;

public class CSS100ADeviceBL extends CSDeviceBL {

	protected String getSysObjectID() {
		return ".1.3.6.1.4.1.5504.1.4.1";
	}
	
	protected void postProcessAddOper() throws ZMSException {
		// nothing to do
	}

	/**
	 * Returns null when the device has no Card children. A failed listing reaches the caller as
	 * the ZMSException thrown by getMasterAgentCard.
	 */
	public CardHandle getMasterAgentCardHandle(CSDeviceData forDevice) throws ZMSException {
		CardHandle answer = null;
		CSCardData cardData = getMasterAgentCard(forDevice);
		if (cardData != null) {
			answer = (CardHandle) cardData.getHandle();
		}	
		return answer;
	}
	
	public CSCardData getMasterAgentCard(CSDeviceData dev) throws ZMSException {
    	CSCardData cardData = null;
    	CommonResponse rsp = listChildren(dev, new BaseFilter("Card"));
    	if (!CSBLOperUtil.isOk(rsp)) {
    		throw new ZMSException(rsp.getOverallStatus());
    	} else { // "ok"
    		if (rsp.size() > 0) {
        		cardData = (CSCardData) rsp.getCommonResponseElement(new Integer(0)).getData();
    		} 
    	}
    	return cardData;
    }	
	
}
