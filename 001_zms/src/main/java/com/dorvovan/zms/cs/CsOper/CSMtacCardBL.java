package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSMtacCardData;

import java.util.Iterator;

/**
 *  This class is used to process CSMtacCard business logic.
 *
 */
public abstract class CSMtacCardBL extends CSCardBL {

	/**
	 * Method to force an MTAC uplink card into a hybrid card group.
	 *
	 * @param card The card to be checked.
	 * @return true if this card should be forced into a card group.
	 */
	protected boolean shouldForceIntoCardGroup( CSCardData card )
		throws ZMSException {

		return true;

	}	// end shouldForceIntoCardGroup

	/**
	 * Method to get max cards allowed in the card group.
	 *
	 * @param CardHandle cardH.
	 * @return int cardGourpSize.
	 */
	protected int maxCardsInCardGroup( CardHandle cardH ) {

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
	 * @param CSMtacCardData
	 * @param Integer primaryKey to put warning status.
	 * @throws ZMSException
	 */
	protected abstract void matchMTACUplinkCards(CSMtacCardData data, Integer primaryKey) throws ZMSException;

	/**
	 * This method is used to check the user entered data.
	 *
	 * @exception  ZMSException  if the validation fails.
	 */
	protected void validateAddRequest() throws ZMSException
	{
		Debug.trace("ConfigService", 3, "CSMtacCardBL.validateAddRequest() begin");
		if (offline) {
			return;
		}
		CommonRequestElement reqElem = null;
		CSMtacCardData data = null;
		Integer primaryKey = null;

		for (Iterator i = request.getKeys(); i.hasNext();  ) {

			primaryKey = (Integer) i.next();

			reqElem = request.getCommonRequestElement( primaryKey );
			try{
				data = (CSMtacCardData) reqElem.getData();
				matchMTACUplinkCards(data, primaryKey);
			} catch (ZMSException zmsExp) {
				expHandler(primaryKey, zmsExp);
				throw zmsExp;
			}
		}
		Debug.trace("ConfigService", 3, "CSMtacCardBL.validateAddRequest() end");

	}	// end validateAddRequest

}
