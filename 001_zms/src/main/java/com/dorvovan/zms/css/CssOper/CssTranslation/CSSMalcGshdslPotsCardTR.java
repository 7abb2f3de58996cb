package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.GshdslLifelinePotsCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSGshdslLifelinePotsCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * Template Class for translating update config data to gshdsl pots card object  <br>
 *@see CSSActiveUpdate
 *@see CSSCardTR
 */


public class CSSMalcGshdslPotsCardTR extends CSSCardTR {

/**
 * Create a new CSSMalcGshdslPotsCardTR object
 *
 * @param update the CSSActiveUpdateData object
 *
 * @throws CSSException If error creating object 
 */
	protected CSSMalcGshdslPotsCardTR(CSSActiveUpdateData update) throws CSSException {
		// 5007 is the card type key and "GshdslLifelinePots_Card" the object type name passed to
		// the base translator.
		super(update, 5007, "GshdslLifelinePots_Card");
	}

	/**
	 * Builds the GSHDSL lifeline POTS card data for this slot; parentHandle must be a ShelfHandle
	 * or the cast throws ClassCastException.
	 */
	protected BaseData createData(BaseHandle parentHandle) throws CSSException {
		Debug.trace("ConfigSyncService", 2, "CSS---Add new card at shelf " +
							shelfStr + " slot " + slotStr);

		GshdslLifelinePotsCardHandle gshdslPotsHandle = new GshdslLifelinePotsCardHandle(
								(ShelfHandle)parentHandle, groupId, slot);
		return new CSGshdslLifelinePotsCardData(gshdslPotsHandle);
	}

}
