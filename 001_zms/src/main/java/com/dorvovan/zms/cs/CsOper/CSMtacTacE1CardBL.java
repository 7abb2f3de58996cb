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

/**
 *  This class is used to process CSMtacTacE1Card business logic.
 *
 */
public class CSMtacTacE1CardBL extends CSMtacCardBL {
	 /**
	 * This method will return the list of ports to be created for MTAC Card.
	 *
	 *@return [] port list to be created
	 */
	protected String[] getPortList()
	{
		// E1 physical port plus RS232.
		String[] list = { "E1_Physical", "RS232_Physical" };
		return list;
	}

	/**
	 * This method is used to match possibly connected MTAC Uplink card with 
	 * current card and put a warning if one is found.
	 * @param CSMtacCardData
	 * @param Integer primaryKey to put warning status
	 * @throws ZMSException 
	 */
	protected void matchMTACUplinkCards(CSMtacCardData data,Integer primaryKey)
		throws ZMSException
	{
		// A matching card gives only a warning. Only failures to resolve the parent device throw,
		// as CS_INVALID_DATA.
		Debug.trace("ConfigService", 3, "CSMtacTacE1CardBL.matchMTACUplinkCards() begin");
		DeviceHandle parentHandle = null;
		CSMALCDeviceData parentData;
		CommonResponse rsp = null;
		
		try {
			// Any failure to find the owning device handle becomes CS_INVALID_DATA.
			parentHandle = (DeviceHandle) data.getEntityHandle().getHandle("Device");
			parentData = null;
		}
		catch (Exception exp) {
			Debug.katch("ConfigService", exp);
			throw new ZMSException("CS_INVALID_DATA");
		}
		
		try {
			// The parent must load as CSMALCDeviceData. A factory or cast failure is reported as
			// CS_INVALID_DATA.
			parentData = (CSMALCDeviceData) ZMSDataFactory.createDataByHandle(parentHandle);
		}
		catch (Exception exp) {
			Debug.trace("CommonService", 1, "Internal error: ZMSDataFactory.createDataByHandle failed");
			Debug.katch("CommonService", exp);
			throw new ZMSException("CS_INVALID_DATA");
		}
		
		BaseFilter filter = new BaseFilter(
			"Card"
			);

		// Cards with id 1 or 2 and line type 4, 2 or 6, the same values the T1 classes query.
		filter.setQueryElement(
			"Card_Id_1",
			"1", 
			"\t"
			);
		filter.setQueryElement(
			"Card_Id_1", 
			"2", 
			"\t" 
			);
		filter.setQueryElement( 
			"cardLineType",
			Integer.toString(4),
			"\t"
			);
		filter.setQueryElement( 
			"cardLineType",
			Integer.toString(2),
			"\t" 
			);
		filter.setQueryElement( 
			"cardLineType",
			Integer.toString(6),  
			"\t" 
			);
		
		// call composite service
		rsp = getViaFilter(parentData, filter);
		// A match sets the CS_E1MTAC warning on this key and on the overall status. The card is
		// still added.
		if ( rsp.size() > 0 ) {
			// i got some record back which means there is a MTAC uplink card connected to me. 
			// It's warning not error.
			OperationStatus os = new OperationStatus( OperationStatus.WARNING,
					"CS_E1MTAC" );
			Debug.trace("ConfigService", 1, "Warning: "
					+ os);
			response.setStatus( os, primaryKey );
			response.setOverallStatus( os );
		}
		rsp = null;
		parentData = null;
		Debug.trace("ConfigService", 3, "CSMtacTacE1CardBL.matchMTACUplinkCards() end");
	}
}
