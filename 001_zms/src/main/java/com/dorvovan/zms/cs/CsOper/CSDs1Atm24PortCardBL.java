package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;

import java.util.Iterator;

/**
 * Business process for Card
 */
public class CSDs1Atm24PortCardBL extends CSCardBL {

	/**
	 * Checks if the card is free of subscribers
	 */
	protected void deleteValidate() throws ZMSException {
		// The base card checks run first. Then every card in the request must be free, and the
		// first busy card aborts the delete.
		super.deleteValidate();

		//check to see if the line group is used
		Iterator iter=request.getKeys();
		Integer key=null;
		CSCardData cardData=null;
		while(iter.hasNext()){
			key=(Integer)iter.next();
			cardData=(CSCardData)request.getCommonRequestElement(key).getData();

			if(!isCardFree(cardData)){
				throw new ZMSException("CS_CARD_HAS_SUBSCRIBERS");
			}
		}
	}

	/** true if no physical port of the card has subscriber ports */
	protected boolean isCardFree(CSCardData card) throws ZMSException {
		boolean retValue=true;
		
		CSPhysicalData phy=null;
		BaseFilter filter=new BaseFilter("Physical");
		CommonResponse rsp=listChildren(card,filter);
		
		Iterator iter=rsp.getKeys();
		Integer key=null;
		while(iter.hasNext()){
			key=(Integer)iter.next();
			phy=(CSPhysicalData)rsp.getCommonResponseElement(key).getData();
			if(!isPortFree(phy)){
				retValue=false;
				break;
			}
		}

		return retValue;
	}

	/** true if the device has no subscriber ports on the port's line group */
	protected boolean isPortFree(CSPhysicalData phy) throws ZMSException {
		boolean retValue=false;

		CSDeviceData device=null;

		try{
			device=(CSDeviceData)ZMSDataFactory.createDataByHandle(phy.getEntityHandle().getHandle("Device"));
		}catch(Exception exp){
			Debug.katch("ConfigService",exp);
			throw new ZMSException("CS_OPER_ERROR");
		}
		
		BaseFilter filter=new BaseFilter("SubscriberPort");
		
		filter.setQueryElement("lgId", phy.getLineGroupId().getCurrentValueAsString());

		if (listChildren(device,filter).size()==0) {
			retValue=true;		
		}
		return retValue;
	}		

}
