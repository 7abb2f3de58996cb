package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.BondedAdslPotsCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSBondedAdslPotsCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * Card translator for bonded ADSL+POTS cards. Unlike the bonded ADSL variant, its table index is
 * fixed at 5080.
 */
public class CSSBondedAdslPotsCardTR extends CSSCardTR {

	/**
	 * Object constructor.
	 * 
	 * @param cssData - the active update request information.
	 * 
	 * @throws CSSException
	 */
	protected CSSBondedAdslPotsCardTR(CSSActiveUpdateData cssData) throws CSSException {
		super(cssData, 5080, "BondedAdslPots_Card");
	}


	/**
	 * <p>
	 * Creates the bonded ADSL+POTS card data under the given shelf.
	 * </p>
	 * 
	 * @throws CSSException Thrown in case of any error.
	 */
    protected BaseData createData(BaseHandle parentHandle) throws CSSException {
		Debug.trace("ConfigSyncService", 2, "CSS---Add new Bonded Adsl+Pots card at shelf "+shelfStr+" slot " +slotStr);
		// The parent must be a ShelfHandle, otherwise the cast throws ClassCastException.
		BondedAdslPotsCardHandle cardH = new BondedAdslPotsCardHandle((ShelfHandle)parentHandle, groupId, slot);
		return new CSBondedAdslPotsCardData(cardH);
    }
    
}
