package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;

/**
 * This class handles the CS Operations for an BAN Devices.  It overrides the
 * CSDeviceBL class for special BAN demands
 * @see com.dorvovan.zms.cs.CsData.CSDeviceData
 */

public class CSBANDeviceBL extends CSDeviceBL
{

    @Override
	protected String getSysObjectID()
	{
		return ".1.3.6.1.4.1.5504.1.1.1";
	}

    /**
     * Gets the card handle to that has the agent loaded
     *
     * @param forDevice - the Device Data
     *
     * @return a CardHandle for the agent
     *
     * @throws ZMSException
     */

	public CardHandle getMasterAgentCardHandle(CSDeviceData forDevice) 
	   throws ZMSException
	{
		// Stays null when no master agent card is found.
		CardHandle answer = null;
		
		CSCardData cardData = getMasterAgentCard(forDevice);
		if (cardData != null) {
			answer = (CardHandle)cardData.getHandle();
		}
		return answer;
	}
	
   /** 
    * Gets the card that has the agent loaded
    *
    * @param dev the Device
    *
    * @return the card data
    *
    * @throws ZMSException
    */

	public CSCardData getMasterAgentCard(CSDeviceData dev) throws ZMSException  
	{
			CSCardData cardData=null;
	        // A failed listing is turned into an exception carrying its status rather than treated
	        // as having no cards.
	        CommonResponse rsp = listChildren(dev, new BaseFilter("InfoServ_Card"));
            if (!CSBLOperUtil.isOk(rsp))
            {
                    throw new ZMSException(rsp.getOverallStatus());
            }
           	
            
            // Stops at the first card with provision state 2 and admin status 1. When none
            // qualifies, null is returned.
            for (int x=0; x<rsp.size(); x++)
            {
            	CSCardData candidate = (CSCardData) rsp.getCommonResponseElement(x).getData();
            	if (candidate.getCardProvisionState().getCurrentValue() == 2
            			   && candidate.getAdminStatus().getCurrentValue() == 1)
            	{
            		cardData = candidate;
            		break;
            	}
            }
			
			return cardData;
	}
}
