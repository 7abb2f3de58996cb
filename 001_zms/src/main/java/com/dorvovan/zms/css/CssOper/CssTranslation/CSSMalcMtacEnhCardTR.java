package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.MtacEnhE1CardHandle;
import com.dorvovan.zms.common.handles.MtacEnhT1CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSMtacEnhE1CardData;
import com.dorvovan.zms.cs.CsData.CSMtacEnhT1CardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This class provides methods and data to translate MALC specific
 * enhanced MTAC card object into a Handle. It handles both T1 and E1
 * type of enhanced MTACs, chosen by the DS1 line type.
 * Objects (thus Handles) created from this class are almost the same as from 
 * its base class except that this class has its own information of card type, etc. 
 */
public class CSSMalcMtacEnhCardTR extends CSSDs1CardTR {

/**
 * Create a new CSSMalcMtacEnhCardTR object
 *
 * @param update the CSSActiveUpdateData object
 *
 * @throws CSSException If error creating object 
 */
	protected CSSMalcMtacEnhCardTR(CSSActiveUpdateData update) throws CSSException {
		// "MtacEnh_Card" is a generic name; the E1 or T1 enhanced name comes from getCardTypeStr
		// using the DS1 line type.
		super(update, 5072, "MtacEnh_Card");
	}

	protected BaseData createData(BaseHandle parentHandle) throws CSSException {
		Debug.trace("ConfigSyncService", 2, "CSS---Add new card at shelf " +
							shelfStr + " slot " + slotStr);

		return getCardData(parentHandle);
	}

	/**
	 * DS1 line type 2 gives the enhanced E1 card and 3 the enhanced T1 card; other values throw
	 * CSS_UNKNOWN_CARD_TYPE.
	 */
	private BaseData getCardData(BaseHandle parentHandle) throws CSSException {
		BaseData cardData = null;
		int type = getDs1LineType();
		switch (type) {
			case 2:	/* E1 MTAC */
				MtacEnhE1CardHandle mtacEnhE1CardHandle = new MtacEnhE1CardHandle(
							(ShelfHandle)parentHandle, groupId, slot);
				cardData = new CSMtacEnhE1CardData(mtacEnhE1CardHandle);
				break;
			case 3:	/* T1 MTAC */
				MtacEnhT1CardHandle mtacEnhT1CardHandle = new MtacEnhT1CardHandle(
							(ShelfHandle)parentHandle, groupId, slot);
				cardData = new CSMtacEnhT1CardData(mtacEnhT1CardHandle);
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
				typeStr = "MtacEnhE1_Card";
				break;
			case 3:	/* T1 MTAC */
				typeStr = "MtacEnhT1_Card";
				break;
			default:
				throw new CSSException("CSS_UNKNOWN_CARD_TYPE");
		}
		return typeStr;
	}
}
