package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.BondedAdslCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSBondedAdslCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * Card translator for bonded ADSL cards. The table index is supplied by the caller.
 */
public class CSSBondedAdslCardTR extends CSSCardTR {

	/**
	 * Object constructor.
	 * 
	 * @param cssData - the active update request information.
	 * 
	 * @throws CSSException
	 */
	protected CSSBondedAdslCardTR(CSSActiveUpdateData cssData, int tableIndex) throws CSSException {
		super(cssData, tableIndex,"BondedAdsl_Card");
	}


	/**
	 * <p>
	 * Creates the bonded ADSL card data under the given shelf.
	 * </p>
	 * 
	 * @throws CSSException Thrown in case of any error.
	 */
    protected BaseData createData(BaseHandle parentHandle) throws CSSException {
		Debug.trace("ConfigSyncService", 2, "CSS---Add new Bonded Adsl card at shelf "+shelfStr+" slot " +slotStr);
		// The handle is built from the shelf handle, the group id and the slot number inherited
		// from CSSCardTR. The parent must be a ShelfHandle.
		BondedAdslCardHandle cardH = new BondedAdslCardHandle((ShelfHandle)parentHandle, groupId, slot);
		return new CSBondedAdslCardData(cardH);
    }


}
