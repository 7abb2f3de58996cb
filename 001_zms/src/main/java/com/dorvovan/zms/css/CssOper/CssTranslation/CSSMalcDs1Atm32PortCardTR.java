/*
 * Handles updates for the MalcDs1Atm32Port_Card label. The constructor gives CSSCardTR the fixed
 * code 5032, and createData builds a card handle from the parent shelf, groupId and slot, then
 * returns it wrapped in matching card data.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.MalcDs1Atm32PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSMalcDs1Atm32PortCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSMalcDs1Atm32PortCardTR extends CSSCardTR {

	protected CSSMalcDs1Atm32PortCardTR(CSSActiveUpdateData update) throws CSSException {
		// The code and label are fixed, so every instance of this class carries code 5032.
		super(update, 5032, "MalcDs1Atm32Port_Card");
	}

	/** 
	 * Implementation of the abstract method in CSSCardTR 
	 */
	@Override
	protected BaseData createData(BaseHandle parentHandle) throws CSSException {
		// shelfStr and slotStr are used only for this trace text; the handle below is built from
		// groupId and slot.
		Debug.trace("ConfigSyncService", 2, "CSS---Add new ethernet card at shelf " + shelfStr + " slot " + slotStr);
		// The cast throws ClassCastException unless the parent is a ShelfHandle; groupId and slot
		// are inherited from the base class.
		MalcDs1Atm32PortCardHandle MalcDs1Atm32PortHandle = new MalcDs1Atm32PortCardHandle((ShelfHandle)parentHandle, groupId, slot);
		return new CSMalcDs1Atm32PortCardData(MalcDs1Atm32PortHandle);
	}
	
}
