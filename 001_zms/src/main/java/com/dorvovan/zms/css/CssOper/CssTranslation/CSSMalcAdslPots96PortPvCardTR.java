/*
 * Card translation whose constructor passes code 5036 and the label AdslPots48Port_Card to
 * CSSCardTR. createData builds an AdslPots48PortCardHandle under the parent shelf from groupId and
 * slot and returns it as CSAdslPots48PortCardData.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.AdslPots48PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSAdslPots48PortCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSMalcAdslPots96PortPvCardTR extends CSSCardTR {

	protected CSSMalcAdslPots96PortPvCardTR(CSSActiveUpdateData update) throws CSSException {
		// Both values are constants of this class, so they do not depend on the update.
		super(update, 5036, "AdslPots48Port_Card");
	}

	/** 
	 * Implementation of the abstract method in CSSCardTR 
	 */
	@Override
	protected BaseData createData(BaseHandle parentHandle) throws CSSException {
		Debug.trace("ConfigSyncService", 2, "CSS---Add new ADSL+POTS-48-2S-PV card at shelf " + shelfStr + " slot " + slotStr);
		// The parent must be a ShelfHandle, or this cast throws ClassCastException and nothing is
		// returned.
		AdslPots48PortCardHandle adslCardHandle = new AdslPots48PortCardHandle((ShelfHandle) parentHandle, groupId, slot);
		return new CSAdslPots48PortCardData(adslCardHandle);
	}

}
