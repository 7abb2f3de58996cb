package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.MalcGshdslBondedCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSMalcGshdslBondedCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * Template Class for translating update config data to card object  <br>
 *@see CSSActiveUpdate
 *@see CSSCardTR
 */


public class CSSMalcGshdslBondedCardTR extends CSSCardTR {

/**
 * Create a new CSSMalcGshdslBondedCardTR object
 *
 * @param update the CSSActiveUpdateData object
 *
 * @throws CSSException If error creating object 
 */
	protected CSSMalcGshdslBondedCardTR(CSSActiveUpdateData update) throws CSSException {
		// 5074 is the card type key and "MalcGshdslBonded_Card" the object type name passed to the
		// base translator.
		super(update, 5074,
					"MalcGshdslBonded_Card");
	}

	/**
	 * Builds the bonded GSHDSL card data for this slot; parentHandle must be a ShelfHandle or the
	 * cast throws ClassCastException.
	 */
	protected BaseData createData(BaseHandle parentHandle) throws CSSException {
		Debug.trace("ConfigSyncService", 2,
					"CSSMalcGshdslBondedCardTR createData()---Add new VG card at shelf "
					+ shelfStr + " slot " + slotStr);

		MalcGshdslBondedCardHandle bondedCardHandle = new
				MalcGshdslBondedCardHandle((ShelfHandle)parentHandle,
							groupId, slot);
		return new CSMalcGshdslBondedCardData( bondedCardHandle );
	}

}
