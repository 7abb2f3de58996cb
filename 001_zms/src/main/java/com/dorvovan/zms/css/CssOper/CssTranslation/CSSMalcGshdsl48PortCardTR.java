package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.MalcGshdsl48PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSMalcGshdsl48PortCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * Template Class for translating update config data to card object  <br>
 *@see CSSActiveUpdate
 *@see CSSCardTR
 */


public class CSSMalcGshdsl48PortCardTR extends CSSCardTR {

/**
 * Create a new CSSMalcGshdsl48PortCardTR object
 *
 * @param update the CSSActiveUpdateData object
 *
 * @throws CSSException If error creating object 
 */
	protected CSSMalcGshdsl48PortCardTR(CSSActiveUpdateData update) throws CSSException {
		// 5069 is the card type key and "MalcGshdsl48Port_Card" the object type name passed to the
		// base translator.
		super(update, 5069, "MalcGshdsl48Port_Card");
	}

	/**
	 * Builds the 48 port GSHDSL card data for this slot; parentHandle must be a ShelfHandle or the
	 * cast throws ClassCastException.
	 */
	protected BaseData createData(BaseHandle parentHandle) throws CSSException {
		Debug.trace("ConfigSyncService", 2, "CSS---Add new card at shelf " +
							shelfStr + " slot " + slotStr);

		MalcGshdsl48PortCardHandle gshdsl48Handle = new MalcGshdsl48PortCardHandle((ShelfHandle)parentHandle,
							groupId, slot);
		return new CSMalcGshdsl48PortCardData(gshdsl48Handle);
	}

}
