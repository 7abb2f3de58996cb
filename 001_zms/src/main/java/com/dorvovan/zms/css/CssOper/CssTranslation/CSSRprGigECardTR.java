/*
 * Translates an active-update record that adds an RPR GigE card into card data. The constructor
 * hands a fixed numeric code and type name to CSSCardTR, which drives the flow and calls
 * createData with the shelf that will hold the card.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.RprGigECardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSRprGigECardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This class handles add a new RPR gige card
 * 
 * @see CSSCardTR
 */
public class CSSRprGigECardTR extends CSSCardTR {
	protected CSSRprGigECardTR(CSSActiveUpdateData update) throws CSSException {
		super(update, 5041, "RprGigE_Card");
	}

	/**
	 * parentHandle must be a ShelfHandle or the cast throws ClassCastException; groupId and slot
	 * are inherited, and the new handle is keyed by shelf, group and slot.
	 */
	protected BaseData createData(BaseHandle parentHandle) throws CSSException {
		Debug.trace("ConfigSyncService", 2, "CSS---Add new RPR GigE card at shelf " + shelfStr + " slot " + slotStr);

		RprGigECardHandle rprHandle = new RprGigECardHandle((ShelfHandle) parentHandle, groupId, slot);
		return new CSRprGigECardData(rprHandle);
	}
}
