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

/**
 *  This class is used to process CSMtacE1Card business logic.
 *
 */
public class CSMtacE1CardBL extends CSMtacCardBL {

	/**
	 *  Method to get the hybrid ports to be created for the Mtac E1 card.
	 *
	 *@return    Returns the list of hybrid ports to be created.
	 */
	protected String[] getPortList() {

		// Every E1 variant creates these same two hybrid ports, so a change here should be matched
		// in the sibling E1 classes.
		String[] list = { "E1_Physical", "RS232_Physical" };

		return list;

	}	// end getPortList

	/**
	 * This method is used to match possibly connected MTAC Uplink card with 
	 * current card with line type E1.
	 * @param CSMtacE1CardData
	 * @param Integer primaryKey to put warning status
	 * @throws ZMSException 
	 */
	protected void matchMTACUplinkCards(CSMtacCardData data, Integer primaryKey) throws ZMSException {
		// Adding the card is never refused here. A matching card only sets a warning status, and
		// only lookup failures throw.
		Debug.trace("ConfigService", 3, "CSMtacE1CardBL.matchMTACUplinkCards() begin");
		DeviceHandle parentHandle = null;
		CSMALCDeviceData parentData;
		CommonResponse rsp = null;
		
		// Any failure to find the owning device handle, including a cast failure, is reported as
		// CS_INVALID_DATA instead of the raw exception.
		try {
			parentHandle = (DeviceHandle) data.getEntityHandle().getHandle("Device");
			parentData = null;
		}
		catch (Exception exp) {
			Debug.katch("ConfigService", exp);
			throw new ZMSException("CS_INVALID_DATA");
		}
		
		try {
			// The parent must load as CSMALCDeviceData. Any other result, or a factory failure,
			// becomes CS_INVALID_DATA.
			parentData = (CSMALCDeviceData) ZMSDataFactory.createDataByHandle(parentHandle);
		}
		catch (Exception exp) {
			Debug.trace("CommonService", 1, "Internal error: ZMSDataFactory.createDataByHandle failed");
			Debug.katch("ConfigService", exp);
			throw new ZMSException("CS_INVALID_DATA");
		}
		
		BaseFilter filter = new BaseFilter(
			"Card"
			);

		// Each criterion is added once per accepted value under the same key. The query covers
		// cards with id 1 or 2 and line type 5, 3 or 7.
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
			Integer.toString(5),
			"\t"
			);
		filter.setQueryElement( 
			"cardLineType",
			Integer.toString(3),
			"\t" 
			);
		filter.setQueryElement( 
			"cardLineType",
			Integer.toString(7),  
			"\t" 
			);
		
		// call composite service
		rsp = getViaFilter(parentData, filter);
		// A single match is enough. Both the per-key status and the overall status are set to the
		// warning, so later keys in the same request also carry it.
		if ( rsp.size() > 0 ) {
			// i got some record back which means there is a MTAC ne1 card connected to me. 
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
		Debug.trace("ConfigService", 3, "CSMtacE1CardBL.matchMTACUplinkCards() end");
	}

	/**
	 * Method to get card group filter
	 *
	 * @param  CardHandle cardH.
	 * @return BaseFilter.
	 */
	protected BaseFilter getCardGroupFilter( CardHandle cardH ) {

		// Searches card groups for this card's own type together with the two other E1 types that
		// may share a group with it.
		BaseFilter filter = new BaseFilter(
			"CardGroup"
			);

		filter.setQueryElement( 
			"cardType", 
			cardH.getTypeAsString(), 
			"\t" 
			);

		filter.setQueryElement( 
			"cardType", 
			"MtacEnhE1_Card", 
			"\t" 
			);

		filter.setQueryElement( 
			"cardType", 
			"MtacFcE1_Card", 
			"\t" 
			);

		return filter;

	}	// end getCardGroupFilter

}
