/*
 * Translates an active-update record that adds a card to an S100A shelf. createData walks from the
 * shelf up to its device and picks E1 or T1 card data from the device type, under the inherited
 * CSSCardTR flow.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.S100AE1CardHandle;
import com.dorvovan.zms.common.handles.S100AT1CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSS100AE1CardData;
import com.dorvovan.zms.cs.CsData.CSS100AT1CardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This class handles add a new S100A card from active update record.
 * 
 * @see CSSCardTR
 */
public class CSSS100ACardTR extends CSSCardTR {
	protected CSSS100ACardTR(CSSActiveUpdateData update) throws CSSException {
		super(update, 1001, "Card");
	}

	protected BaseData createData(BaseHandle parentHandle) throws CSSException {
		Debug.trace("ConfigSyncService", 2, "CSS---Add new ethernet card at shelf " + shelfStr + " slot "
				+ slotStr);

		CSCardData cardData = null;
		ShelfHandle shelfHandle = (ShelfHandle) parentHandle;
		// The shelf's parent is cast to DeviceHandle, so a shelf whose parent is another kind of
		// handle throws ClassCastException here.
		DeviceHandle devHandle = (DeviceHandle) shelfHandle.getParentHandle();

		// Only devices recognised as S100A E1 get E1 card data; every other device falls to the T1
		// branch, so T1 is the default.
		if (ZMSObjectTypes.isS100AE1Device(devHandle)) {
			cardData = new CSS100AE1CardData(new S100AE1CardHandle(shelfHandle, groupId, slot));
		} else {
			cardData = new CSS100AT1CardData(new S100AT1CardHandle(shelfHandle, groupId, slot));
		}
		return cardData;
	}
}
