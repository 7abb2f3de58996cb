package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.MalcGponCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSMalcGponCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This class provides methods and data to translate MALC specific
 * GPON card object into a Handle.
 */


public class CSSMalcGponCardTR extends CSSCardTR {

	public static final java.lang.String  CLASSNAME = "CSSMalcGponCardTR";

/**
 * Create a new CSSMalcGponCardTR object
 *
 * @param update the CSSActiveUpdateData object
 *
 * @throws CSSException If error creating object 
 */
	protected CSSMalcGponCardTR(CSSActiveUpdateData update) throws CSSException {
		// 5076 is the card type key and "MalcGpon_Card" the object type name passed to the base
		// translator.
		super(update, 5076, "MalcGpon_Card");

		Debug.trace("ConfigSyncService", 3, "CSSMalcGponCardTR CSSMalcGponCardTR() constructor ");

	}

	/**
	 * Builds the GPON card data for the card's group and slot; parentHandle must be a ShelfHandle
	 * or the cast throws ClassCastException.
	 */
	protected BaseData createData(BaseHandle parentHandle) throws CSSException 		
	{
		Debug.trace("ConfigSyncService", 3,				
					"CSSMalcGponCardTR createData() --" + 				
					"Add new card at shelf " + shelfStr + " slot " + slotStr);

		MalcGponCardHandle gponCardHandle = new MalcGponCardHandle((ShelfHandle)parentHandle,
					groupId, slot);
		return new CSMalcGponCardData(gponCardHandle);
	}

}
