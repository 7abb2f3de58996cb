/*
 * Handles updates for one card type. The constructor fixes the code 5336 and the label
 * MALC100Adsl2PGige_Card in CSSCardTR, and createData returns a new card data object built under
 * the given shelf.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.MALC100Adsl2PGigeCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSMALC100Adsl2PGigeCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSMALC100Adsl2PGigeCardTR extends CSSCardTR {

	protected CSSMALC100Adsl2PGigeCardTR(CSSActiveUpdateData update) throws CSSException {
		super(update, 5336, "MALC100Adsl2PGige_Card");
	}

	/**
	 * Implementation of the abstract method in CSSCardTR
	 */
	@Override
	protected BaseData createData(BaseHandle parentHandle) throws CSSException {
		// shelfStr and slotStr only feed the trace text; the handle below takes groupId and slot
		// instead.
		Debug.trace("ConfigSyncService", 2, "CSS---Add new M100_ADSL2P_GIGE card at shelf " + shelfStr + " slot " + slotStr);
		// The parent handle must be a ShelfHandle, or this cast throws ClassCastException before
		// any data is created.
		MALC100Adsl2PGigeCardHandle cardH = new MALC100Adsl2PGigeCardHandle((ShelfHandle) parentHandle, groupId, slot);
		return new CSMALC100Adsl2PGigeCardData(cardH);
	}
}
