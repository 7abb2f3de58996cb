/*
 * Gives a T1 card kind its port list and a check against its parent device. The card's Device
 * handle is resolved, device data is built from it, and the cards under that device that match
 * fixed id and line type values are listed. Any match sets a CS_T1MTAC warning without stopping
 * the operation.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSMALCDeviceData;
import com.dorvovan.zms.cs.CsData.CSMtacCardData;

public class CSMtacTacT1CardBL extends CSMtacCardBL
{

	protected String[] getPortList()
	{
		// Returns a new two-element array on each call: one T1 and one RS232 port type.
		String list[] = {"T1_Physical","RS232_Physical"};
		return list;
	}
	
	protected void matchMTACUplinkCards
		(
		CSMtacCardData data,
		Integer next
		) throws ZMSException
	{
		Debug.trace("ConfigService",3,"CSMtacTacT1CardBL.matchMTACUplinkCards() begin");
		DeviceHandle parentHandle = null;
		CommonResponse rsp = null;
		CSMALCDeviceData parentData = null;
		
		try
		{
			// A failure to get or cast the Device handle is logged and surfaces as
			// CS_INVALID_DATA.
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

		// The query runs against the device data built above, so that data must exist before the
		// filter is used.
		BaseFilter filter = new BaseFilter("Card");
			filter.setQueryElement("Card_Id_1","1","\t");
			filter.setQueryElement("Card_Id_1","2","\t");
			filter.setQueryElement("cardLineType",Integer.toString(5),"\t");
			filter.setQueryElement("cardLineType",Integer.toString(3),"\t");
			filter.setQueryElement("cardLineType",Integer.toString(6),"\t");
		
		rsp =getViaFilter(parentData,filter);
			
		// An empty result leaves the status untouched; a match sets the warning on slot next and
		// as the overall status.
		if (rsp.size() > 0)
		{
			OperationStatus os = new OperationStatus(OperationStatus.WARNING,"CS_T1MTAC");
			Debug.trace("ConfigService",1,"Warning: "+os);
			response.setStatus(os,next);
			response.setOverallStatus(os);
		}
		
		rsp = null;
		parentData = null;
		Debug.trace("ConfigService",3,"CSMtacTacT1CardBL.matchMTACUplinkCards() end");
	}
}
