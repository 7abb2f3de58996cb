package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.GshdslCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSGshdslCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * Template Class for translating update config data to gshdsl card object  <br>
 *@see CSSActiveUpdate
 *@see CSSCardTR
 */


public class CSSMalcGshdslCardTR extends CSSCardTR {

/**
 * Create a new CSSMalcGshdslCardTR object
 *
 * @param update the CSSActiveUpdateData object
 *
 * @throws CSSException If error creating object 
 */
	protected CSSMalcGshdslCardTR(CSSActiveUpdateData update) throws CSSException {
		// 5006 is the card type key and "Gshdsl_Card" the object type name passed to the base
		// translator.
		super(update, 5006, "Gshdsl_Card");
	}

	/**
	 * Builds the GSHDSL card data for this slot; parentHandle must be a ShelfHandle or the cast
	 * throws ClassCastException.
	 */
	protected BaseData createData(BaseHandle parentHandle) throws CSSException {
		Debug.trace("ConfigSyncService", 2, "CSS---Add new card at shelf " +
							shelfStr + " slot " + slotStr);

		GshdslCardHandle gshdslHandle = new GshdslCardHandle((ShelfHandle)parentHandle,
							groupId, slot);
		return new CSGshdslCardData(gshdslHandle);
	}

}
