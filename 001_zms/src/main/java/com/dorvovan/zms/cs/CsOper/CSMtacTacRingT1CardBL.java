/*
 * Supplies the per-card hooks for one T1 card kind: the ports it exposes, a check for conflicting
 * uplink cards on the parent device, and the card types grouped with it. The uplink check resolves
 * the card's device, lists matching cards under it and, if any exist, records a warning rather
 * than failing.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSMALCDeviceData;
import com.dorvovan.zms.cs.CsData.CSMtacCardData;

public class CSMtacTacRingT1CardBL extends CSMtacCardBL
{

	/**
	 * Returns a new two-element array on each call: one T1 and one RS232 port type, in that order.
	 */
	protected String[] getPortList()
	{
		String list[] = {"T1_Physical","RS232_Physical"};
		return list;
	}
	
	/**
	 * Throws CS_INVALID_DATA only when the parent device can't be resolved or loaded; a matching
	 * card adds a warning and the method still returns normally.
	 */
	protected void matchMTACUplinkCards
		(
		CSMtacCardData data,
		Integer next
		) throws ZMSException
	{
		Debug.trace("ConfigService",3,"CSMtacTacRingT1CardBL.matchMTACUplinkCards() begin");
		DeviceHandle parentHandle = null;
		CommonResponse rsp = null;
		CSMALCDeviceData parentData = null;
		
		try
		{
			// Any exception here, such as a missing Device handle or one of another type, is
			// logged and replaced by CS_INVALID_DATA.
			parentHandle = (DeviceHandle)data.getEntityHandle().getHandle("Device");
		}
		catch(Exception exp)
		{
			Debug.katch("ConfigService",exp);
			throw new ZMSException("CS_INVALID_DATA");
    	}
		
		try
		{
	    	parentData = (CSMALCDeviceData)ZMSDataFactory.createDataByHandle(parentHandle);
		}
		catch(Exception exp)
		{
			Debug.trace("CommonService",1,"Internal error: ZMSDataFactory.createDataByHandle failed");
			Debug.katch("CommonService",exp);
			throw new ZMSException("CS_INVALID_DATA");
    	}

		BaseFilter filter = new BaseFilter("Card");
			filter.setQueryElement("Card_Id_1","1","\t");
			filter.setQueryElement("Card_Id_1","2","\t");
			// Line type codes are passed as decimal strings, so 5 becomes "5".
			filter.setQueryElement("cardLineType",Integer.toString(5),"\t");
			filter.setQueryElement("cardLineType",Integer.toString(3),"\t");
			filter.setQueryElement("cardLineType",Integer.toString(6),"\t");
		
		rsp =getViaFilter(parentData,filter);
			
		if (rsp.size() > 0)
		{
			OperationStatus os = new OperationStatus(OperationStatus.WARNING,"CS_T1MTAC");
			Debug.trace("ConfigService",1,"Warning: "+os);
			// The warning is set both on this request element's slot and on the response as a
			// whole.
			response.setStatus(os,next);
			response.setOverallStatus(os);
		}
		
		rsp = null;
		parentData = null;
		Debug.trace("ConfigService",3,"CSMtacTacRingT1CardBL.matchMTACUplinkCards() end");
	}
	
	protected BaseFilter getCardGroupFilter(CardHandle cardH)
	{
		BaseFilter filter = new BaseFilter("CardGroup");
		// The card's own type comes first, followed by five fixed T1 card type names.
		filter.setQueryElement("cardType",cardH.getTypeAsString(),"\t");
		filter.setQueryElement("cardType","MtacEnhT1_Card","\t");
		filter.setQueryElement("cardType","MtacFcT1_Card","\t");
		filter.setQueryElement("cardType","MtacTacItmRingFcT1_Card","\t");
		filter.setQueryElement("cardType","MtacTacRingT1_Card","\t");
		filter.setQueryElement("cardType","MtacTacRingFcT1_Card","\t");
		
		return filter;
	}
}
