/*
 * Guards card deletion for xDSL cards. After the inherited checks, and only when cssMode is off,
 * it checks each card in the request for assigned Xdsl_Physical children. It refuses the delete
 * with CS_MUST_DELETE_CHILD if any card has one.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSCardData;

import java.util.Iterator;

public class CSXdslCardBL extends CSCardBL
{

	protected void deleteValidate() throws ZMSException
    {
        super.deleteValidate();

		CSCardData cardData = null;
		Integer key = null;

		if (!cssMode)
		{
			Iterator iter = null;
			iter = this.request.getKeys();
			while (iter.hasNext())
			{

				key = (Integer)iter.next();
				cardData = (CSCardData)this.request.getCommonRequestElement(key).getData();

				//if card is not free, then we cannot delete
				if (!isCardFree(cardData))
				{
					Debug.trace("ConfigService", 1,
					"Please delete all SubscriberPorts provisioned in this card\nbefore deleting this card from the device");
					throw new ZMSException("CS_MUST_DELETE_CHILD");
				}
			}
		}
    }

	/**
	 * Check if a card has no assigned Xdsl_Physical children
	 */
	protected boolean isCardFree(CSCardData card)
	throws ZMSException
    {
		boolean retValue = false;

		//create the filter
		BaseFilter filter = new BaseFilter("Xdsl_Physical");
		// Only children whose isAssigned is 1 are counted, so unassigned ports don't block
		// deletion; for example, two ports with one assigned give size 1 and the card is not free.
		filter.setQueryElement("isAssigned", Integer.toString(1));


		int size   = this.listChildren(card, filter).size();
		if (size == 0)
		{
			retValue = true;
		}

		return retValue;
    }
}
