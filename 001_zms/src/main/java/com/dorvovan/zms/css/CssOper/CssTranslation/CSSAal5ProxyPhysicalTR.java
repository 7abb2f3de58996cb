/*
 * Narrows the physical-object lookup for an updated record to one card: the parent constructor
 * gets the update and two fixed codes, and the filter adds device, shelf and slot.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSAal5ProxyPhysicalTR extends CSSPhysicalTR
{
	protected CSSAal5ProxyPhysicalTR(CSSActiveUpdateData update)
		throws CSSException
	{
		super(update, 53,
			2);
	}


	protected void addQueryElements(BaseFilter filter)
		throws CSSException
	{
		// Device elements go in first, then shelf and slot, so the match is limited to one card on
		// this device.
		addDeviceQueryElements(filter);
		filter.setQueryElement("Shelf_Id", recordData.getShelf());
		filter.setQueryElement("Card_Id_1", recordData.getSlot());
	}
}
