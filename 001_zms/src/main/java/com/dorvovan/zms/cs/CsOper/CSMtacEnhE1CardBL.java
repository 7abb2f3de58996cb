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
import com.dorvovan.zms.cs.CsData.CSMtacEnhCardData;

/**
 *  This class is used to process CSMtacEnhE1Card business logic.
 *
 */
public class CSMtacEnhE1CardBL extends CSMtacEnhCardBL {

	/**
	 * Method to get the hybrid ports to be created for the Mtac E1 card.
	 *
	 *@return    Returns the list of hybrid ports to be created.
	 */
	protected String[] getPortList() {

		// The same E1 and RS232 port pair used by the other E1 variants.
		String[] list = { 
			"E1_Physical", 
			"RS232_Physical"
			};
		return list;

	}	// end getPortList

	/**
	 * This method is used to match possibly connected MTAC Uplink card with 
	 * current card with line type E1.
	 * @param CSMtacEnhCardData
	 * @param Integer primaryKey to put warning status.
	 * @throws ZMSException 
	 */
	protected void matchMTACUplinkCards(CSMtacEnhCardData mtacEnhE1data, Integer primaryKey) 
			throws ZMSException {
		
		// A matching card gives only a warning (CS_E1MTACENH). Only failures to resolve the parent
		// device are raised as exceptions.
		Debug.trace("ConfigService", 3, "CSMtacEnhE1CardBL.matchMTACUplinkCards() begin");
		DeviceHandle parentHandle = null;
		CSMALCDeviceData parentData;
		CommonResponse rsp = null;
		
		try {
			// Any failure to resolve the owning device is reported as CS_INVALID_DATA.
			parentHandle = (DeviceHandle) mtacEnhE1data.getEntityHandle().getHandle("Device");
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
			Debug.katch("ConfigService", exp);
			throw new ZMSException("CS_INVALID_DATA");
		}
		
		BaseFilter filter = new BaseFilter(
			"Card"
			);

		// Cards with id 1 or 2 and line type 5, 3 or 7, the same values the other E1 classes match
		// on.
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
		// Any match sets the warning on both this key and the overall status, and the add still
		// goes ahead.
		if ( rsp.size() > 0 ) {
			// i got some record back which means there is a MTAC ne1 card connected to me. 
			// It's warning not error.
			OperationStatus os = new OperationStatus( OperationStatus.WARNING,
					"CS_E1MTACENH" );
			Debug.trace("ConfigService", 1, "Warning: "
					+ os);
			response.setStatus( os, primaryKey );
			response.setOverallStatus( os );
		}
		rsp = null;
		parentData = null;
		Debug.trace("ConfigService", 3, "CSMtacEnhE1CardBL.matchMTACUplinkCards() end");
	}

	/**
	 * Method to get card group filter
	 *
	 * @param  CardHandle cardH.
	 * @return BaseFilter.
	 */
	protected BaseFilter getCardGroupFilter( CardHandle cardH ) {

		// The card's own type plus the plain and FC E1 types, so Enh E1 cards can be grouped with
		// either.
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
			"MtacE1_Card", 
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
