/*
 * Turns a config-sync update into data for one card type. The constructor hands CSSCardTR a fixed
 * code and label, and createData builds the matching card handle and data object under the parent
 * shelf.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.MALC100Adsl2PAnnexBCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSMALC100Adsl2PAnnexBCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSMALC100Adsl2PAnnexBCardTR extends CSSCardTR {

	protected CSSMALC100Adsl2PAnnexBCardTR(CSSActiveUpdateData update) throws CSSException {
		// Every instance passes the same code 5339 and label, so neither value depends on the
		// update being translated.
		super(update, 5339, "MALC100Adsl2PAnnexB_Card");
	}

	/**
	 * Implementation of the abstract method in CSSCardTR
	 */
	@Override
	protected BaseData createData(BaseHandle parentHandle) throws CSSException {
		Debug.trace("ConfigSyncService", 2, "CSS---Add new M100_ADSL2P_AnnexB card at shelf " + shelfStr + " slot " + slotStr);
		// The cast throws ClassCastException unless the parent is a ShelfHandle; groupId and slot
		// are inherited fields, not declared in this class.
		MALC100Adsl2PAnnexBCardHandle cardH = new MALC100Adsl2PAnnexBCardHandle((ShelfHandle)parentHandle, groupId, slot);
		return new CSMALC100Adsl2PAnnexBCardData(cardH);
	}
}
