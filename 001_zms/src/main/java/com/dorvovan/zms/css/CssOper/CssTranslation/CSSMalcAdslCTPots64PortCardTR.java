/*
 * Translates updates for the AdslCTMalcPots64Port_Card label. The constructor fixes code 5021 in
 * CSSCardTR, and createData builds a card handle under the parent shelf from groupId and slot and
 * returns the card data that wraps it.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.AdslCTMalcPots64PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSAdslCTMalcPots64PortCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSMalcAdslCTPots64PortCardTR extends CSSCardTR {

	protected CSSMalcAdslCTPots64PortCardTR(CSSActiveUpdateData update) throws CSSException {
		super(update, 5021, "AdslCTMalcPots64Port_Card");
	}

	/** 
	 * Implementation of the abstract method in CSSCardTR 
	 */
	@Override
	protected BaseData createData(BaseHandle parentHandle) throws CSSException {
		// shelfStr and slotStr only shape the trace message; the handle is keyed by groupId and
		// slot.
		Debug.trace("ConfigSyncService", 2, "CSS---Add new Malc Adsl Pots 64 Port Card at shelf " + shelfStr + " slot " + slotStr);
		// The parent must be a ShelfHandle, or this cast throws ClassCastException before the
		// handle exists.
		AdslCTMalcPots64PortCardHandle adslCardHandle = new AdslCTMalcPots64PortCardHandle((ShelfHandle) parentHandle, groupId, slot);
		return new CSAdslCTMalcPots64PortCardData(adslCardHandle);
	}

}
