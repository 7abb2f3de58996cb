package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSMALCDeviceData;
import com.dorvovan.zms.cs.CsData.CSMtacEnhCardData;

import java.util.Iterator;

/**
 *  This class is used to process CSMtacEnhCard business logic.
 *
 */
public abstract class CSMtacEnhCardBL extends CSCardBL {
	
	/**
	 * Method to force an MTAC-Enh uplink card into a hybrid card group.
	 *
	 * @param card The card to be checked.
	 * @return true if this card should be forced into a card group.
	 */
	protected boolean shouldForceIntoCardGroup( CSCardData card )
		throws ZMSException {

		// Always true, so every MTAC-Enh card is put into a hybrid card group, whatever data is
		// passed in.
		return true;

	}	// end shouldForceIntoCardGroup

	/**
	 * Method to get max cards allowed in the card group.
	 *
	 * @param CardHandle cardH.
	 * @return int cardGourpSize.
	 */
	protected int maxCardsInCardGroup( CardHandle cardH ) {
	
		// Fixed at two for every card handle, so a group holds this card and at most one partner.
		return 2;

	}	// end maxCardsInCardGroup
	
	/**
	 *  Method to get the hybrid ports to be created for the card
	 *
	 *@return    Returns the list of hybrid ports to be created.
	 */
	protected abstract String[] getPortList();

	/**
	 * This method is used to match possibly connected MTAC Uplink card with 
	 * current card.
	 * @param MtacEnhCardData
	 * @param Integer primaryKey to put warning status.
	 * @throws ZMSException 
	 */
	protected abstract void matchMTACUplinkCards(CSMtacEnhCardData data, Integer primaryKey) throws ZMSException;
		
	/**
	 * This method is used to check the user entered data.
	 *
	 * @exception  ZMSException  if the validation fails.
	 */
	protected void validateAddRequest() throws ZMSException
	{

		Debug.trace("ConfigService", 3, "CSMtacEnhCardBL.validateAddRequest() begin");
		// Offline adds skip the uplink check entirely, since it needs the parent device's current
		// cards.
		if (offline) {
			return;
		}
		CommonRequestElement reqElem = null;
		CSMtacEnhCardData data = null;
		Integer primaryKey = null;
		DeviceHandle parentHandle = null;
		ZInteger lineType = null;
		CommonResponse rsp = null;
		
		// Keys are checked in iterator order. The first failure stops the loop, so later keys are
		// not checked. Warnings already set for earlier keys stay in the response.
		for (Iterator i = request.getKeys(); i.hasNext();  ) {
			
			primaryKey = (Integer) i.next();

			reqElem = request.getCommonRequestElement( primaryKey );
			try{
				// A request element whose data is not CSMtacEnhCardData throws ClassCastException,
				// which the catch below does not handle.
				data = (CSMtacEnhCardData) reqElem.getData();
				matchMTACUplinkCards(data, primaryKey);
			} catch (ZMSException zmsExp) {
				// The failure is recorded against this key before it is rethrown, so the caller
				// sees which element failed.
				expHandler(primaryKey, zmsExp);
				throw zmsExp;
			}
		}
		Debug.trace("ConfigService", 3, "CSMtacEnhCardBL.validateAddRequest() end");

	}	// end validateAddRequest
	
	/**
	 * This method is used to call List uplink card of MTAC Enh card.
	 *
	 * @param CSMALCDeviceData parentData.
	 * @param cardDorvovanType card dorvovan type.
	 * @param cardLineType card line type.
	 * @exception  ZMSException  if the listing fails.
	 */
	protected CommonResponse listUplinkCard(CSMALCDeviceData parentData, int cardDorvovanType, int cardLineType) 
			throws ZMSException {
		
		// Unlike the match filters, these criteria are set without a separator and hold one value
		// each.
		BaseFilter filter = new BaseFilter(
				"Card"
				);

			filter.setQueryElement( 
				"cardDorvovanType",
				Integer.toString(cardDorvovanType)
				);
			filter.setQueryElement( 
				"cardLineType",
				Integer.toString(cardLineType) 
				);
			
		CommonResponse rsp = listChildren(parentData, filter);
		
		// Any status that is not OK becomes an exception carrying the response's overall status,
		// so callers never get back a failed response.
		if (!CSBLOperUtil.isOk(rsp)) {
			throw new ZMSException (rsp.getOverallStatus());
		}
		
		return rsp;
	}
	
}
