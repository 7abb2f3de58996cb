/*
 * Translates updates for the AdslAC6Malc32PortSplt_Card label into data. The constructor fixes
 * code 5023 in CSSCardTR, and createData builds the card handle from the parent shelf, groupId and
 * slot and wraps it in card data.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.AdslAC6Malc32PortSpltCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSAdslAC6Malc32PortSpltCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSMalcAdslAc6SpltCardTR extends CSSCardTR {

	protected CSSMalcAdslAc6SpltCardTR(CSSActiveUpdateData update) throws CSSException {
		// The code and label are constants of this class, so they never vary with the update.
		super(update, 5023, "AdslAC6Malc32PortSplt_Card");
	}

	/** 
	 * Implementation of the abstract method in CSSCardTR 
	 */
	@Override
	protected BaseData createData(BaseHandle parentHandle) throws CSSException {
		Debug.trace("ConfigSyncService", 2, "CSS---Add new Malc 32 Port AC6 Splitter card at shelf " + shelfStr + " slot " + slotStr);
		// The cast throws ClassCastException unless the parent handle is a ShelfHandle; groupId
		// and slot are inherited fields.
		AdslAC6Malc32PortSpltCardHandle malcAdslHandle = new AdslAC6Malc32PortSpltCardHandle((ShelfHandle)parentHandle, groupId, slot);
		return new CSAdslAC6Malc32PortSpltCardData(malcAdslHandle);
	}


}
