/*
 * Translates updates for the AdslPots96Port_Card label. The constructor fixes code 5036 in
 * CSSCardTR, and createData builds a 96-port card handle under the parent shelf and returns it
 * wrapped in the matching card data.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.AdslPots96PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSAdslPots96PortCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSMalcAdslPots96PortCardTR extends CSSCardTR {

	protected CSSMalcAdslPots96PortCardTR(CSSActiveUpdateData update) throws CSSException {
		// The code and label are fixed for the class, so they are the same for every update
		// handled here.
		super(update, 5036, "AdslPots96Port_Card");
	}

	/** 
	 * Implementation of the abstract method in CSSCardTR 
	 */
	@Override
	protected BaseData createData(BaseHandle parentHandle) throws CSSException {
		Debug.trace("ConfigSyncService", 2, "CSS---Add new ADSL+POTS-48-2S card at shelf " + shelfStr + " slot " + slotStr);
		// The cast throws ClassCastException unless the parent is a ShelfHandle; groupId and slot
		// are inherited, not declared in this class.
		AdslPots96PortCardHandle adslCardHandle = new AdslPots96PortCardHandle((ShelfHandle) parentHandle, groupId, slot);
		return new CSAdslPots96PortCardData(adslCardHandle);
	}

}
