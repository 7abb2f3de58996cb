/*
 * Translates an active-update record that adds an RPR GigE G2 card. It follows the same CSSCardTR
 * flow as the other card translators, with its own code, type name, handle and data classes.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.RprGigEG2CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSRprGigEG2CardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This class handles add a new Rpr g2 card
 * 
 * @see CSSCardTR
 */
public class CSSRprGigEG2CardTR extends CSSCardTR {
	protected CSSRprGigEG2CardTR(CSSActiveUpdateData update) throws CSSException {
		super(update, 5066, "RprGigEG2_Card");
	}

	/**
	 * The parent must be a ShelfHandle; the handle is built from it plus the inherited groupId and
	 * slot, then wrapped in G2 card data for the caller.
	 */
	protected BaseData createData(BaseHandle parentHandle) throws CSSException {
		Debug.trace("ConfigSyncService", 2, "CSS---Add new card at shelf " + shelfStr + " slot " + slotStr);

		RprGigEG2CardHandle rprg2Handle = new RprGigEG2CardHandle((ShelfHandle) parentHandle, groupId, slot);
		return new CSRprGigEG2CardData(rprg2Handle);
	}
}
