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
 *  This class is used to process CSMtacFcE1Card business logic.
 *
 */
public class CSMtacFcE1CardBL extends CSMtacCardBL {
	/**
	 *  Method to get the hybrid ports to be created for the Mtac E1 card.
	 *
	 *@return    Returns the list of hybrid ports to be created.
	 */
	protected String[] getPortList() {

		// The same two hybrid ports as the other E1 variants.
		String[] list = { "E1_Physical", "RS232_Physical" };

		return list;

	}	// end getPortList

	/**
	 * This method is used to match possibly connected MTAC Uplink card with 
	 * current card with line type E1.
	 * @param CSMtacCardData
	 * @param Integer primaryKey to put warning status
	 * @throws ZMSException 
	 */
	protected void matchMTACUplinkCards(CSMtacCardData data, Integer primaryKey) throws ZMSException {
		// For FC cards the slot check runs first, so a wrong slot is reported before any device
		// lookup.
		DeviceHandle parentHandle = null;
		CSMALCDeviceData parentData;
		CommonResponse rsp = null;
		// MTAC FC cards are only accepted in slot 10
		if ( data.getEntityHandle().getHandleId() !=
				10 )
				throw new ZMSException("CS_MTACFC_SLOT_ERROR");
		
		try {
			// Any failure to resolve the owning device is reported as CS_INVALID_DATA.
			parentHandle = (DeviceHandle) data.getEntityHandle().getHandle("Device");
			parentData = null;
		}
		catch (Exception exp) {
			Debug.katch("ConfigService", exp);
			throw new ZMSException("CS_INVALID_DATA");
		}
		
		try {
			// The parent must be an MALC device. A cast or factory failure becomes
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

		// Cards with id 1 or 2 and line type 5, 3 or 7, the same E1 values the sibling classes
		// use.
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
		// A match is only a warning (CS_E1MTAC) on this key and on the overall status. The card is
		// still added.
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
		if ( data.getEntityHandle().getHandleId() ==
				10 ) {
			
		}
		rsp = null;
		parentData = null;
	}

	/**
	 * Method to get card group filter
	 *
	 * @param  CardHandle cardH.
	 * @return BaseFilter.
	 */
	protected BaseFilter getCardGroupFilter( CardHandle cardH ) {

		BaseFilter filter = new BaseFilter(
			"CardGroup"
			);

		// The card's own type plus MtacE1_Card and Mtac_Card as possible group partners.
		filter.setQueryElement( 
			"cardType", 
			cardH.getTypeAsString(), 
			"\t" 
			);

		filter.setQueryElement( 
			"cardType", 
			"MtacE1_Card", 
			"\t" 
			);

		filter.setQueryElement( 
			"cardType", 
			"Mtac_Card", 
			"\t" 
			);

		return filter;

	}	// end getCardGroupFilter

}
