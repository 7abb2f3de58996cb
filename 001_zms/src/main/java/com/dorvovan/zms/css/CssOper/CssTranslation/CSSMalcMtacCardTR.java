package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.MtacE1CardHandle;
import com.dorvovan.zms.common.handles.MtacT1CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSMtacE1CardData;
import com.dorvovan.zms.cs.CsData.CSMtacT1CardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This class provides methods and data to translate MALC specific
 * MTAC card object into a Handle. It handles both T1 and E1
 * type of MTACs, chosen by the DS1 line type.
 * Objects (thus Handles) created from this class are almost the same as from 
 * its base class except that this class has its own information of card type, etc. 
 */
public class CSSMalcMtacCardTR extends CSSDs1CardTR {

/**
 * Create a new CSSMalcMtacCardTR object
 *
 * @param update the CSSActiveUpdateData object
 *
 * @throws CSSException If error creating object 
 */
	protected CSSMalcMtacCardTR(CSSActiveUpdateData update) throws CSSException {
		// "Mtac_Card" is a generic name here; the E1 or T1 name comes from getCardTypeStr using
		// the DS1 line type.
		super(update, 5003, "Mtac_Card");
	}

	protected BaseData createData(BaseHandle parentHandle) throws CSSException {
		Debug.trace("ConfigSyncService", 2, "CSS---Add new card at shelf " +
							shelfStr + " slot " + slotStr);

		return getCardData(parentHandle);
	}

	/**
	 * DS1 line type 2 gives the E1 card and 3 the T1 card; any other value throws
	 * CSS_UNKNOWN_CARD_TYPE and no data is built.
	 */
	private BaseData getCardData(BaseHandle parentHandle) throws CSSException {
		BaseData cardData = null;
		int type = getDs1LineType();
		switch (type) {
			case 2:	/* E1 MTAC */
				MtacE1CardHandle mtacE1CardHandle = new MtacE1CardHandle(
							(ShelfHandle)parentHandle, groupId, slot);
				cardData = new CSMtacE1CardData(mtacE1CardHandle);
				break;
			case 3:	/* T1 MTAC */
				MtacT1CardHandle mtacT1CardHandle = new MtacT1CardHandle(
							(ShelfHandle)parentHandle, groupId, slot);
				cardData = new CSMtacT1CardData(mtacT1CardHandle);
				break;
			default:
				throw new CSSException("CSS_UNKNOWN_CARD_TYPE");
		}
		return cardData;
	}

	/**
	 * Must map the same line type values as getCardData, so the type name and the built data
	 * always agree.
	 */
	protected String getCardTypeStr() throws CSSException {
		String typeStr = null;
		int type = getDs1LineType();
		switch (type) {
			case 2:	/* E1 MTAC */
				typeStr = "MtacE1_Card";
				break;
			case 3:	/* T1 MTAC */
				typeStr = "MtacT1_Card";
				break;
			default:
				throw new CSSException("CSS_UNKNOWN_CARD_TYPE");
		}
		return typeStr;
	}
}
