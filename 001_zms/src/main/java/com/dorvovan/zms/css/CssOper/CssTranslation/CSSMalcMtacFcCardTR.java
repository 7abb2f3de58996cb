package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.MtacFcE1CardHandle;
import com.dorvovan.zms.common.handles.MtacFcT1CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSMtacFcE1CardData;
import com.dorvovan.zms.cs.CsData.CSMtacFcT1CardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This class provides methods and data to translate MALC specific
 * MTACFC card object into a Handle. It handles both T1 and E1
 * type of MTACFCs, chosen by the DS1 line type.
 *
 * Objects (thus Handles) created from this class are almost the same as from 
 * its base class except that this class has its own information of card type,
 * etc. 
 */
public class CSSMalcMtacFcCardTR extends CSSDs1CardTR {

/**
 * Create a new CSSMalcMtacFcCardTR object
 *
 * @param update the CSSActiveUpdateData object
 *
 * @throws CSSException If error creating object 
 */
	protected CSSMalcMtacFcCardTR(CSSActiveUpdateData update) throws CSSException {
		// This passes the plain "Mtac_Card" name with key 5012; the FC specific E1 or T1 name
		// comes only from getCardTypeStr.
		super(update, 5012, "Mtac_Card");
	}

	protected BaseData createData(BaseHandle parentHandle) throws CSSException {
		Debug.trace("ConfigSyncService", 2, "CSS---Add new card at shelf " +
							shelfStr + " slot " + slotStr);

		return getCardData(parentHandle);
	}

	/**
	 * DS1 line type 2 gives the FC E1 card and 3 the FC T1 card; other values throw
	 * CSS_UNKNOWN_CARD_TYPE.
	 */
	private BaseData getCardData(BaseHandle parentHandle) throws CSSException {
		BaseData cardData = null;
		int type = getDs1LineType();
		switch (type) {
			case 2:	/* E1 MTAC */
				MtacFcE1CardHandle mtacE1CardHandle = new MtacFcE1CardHandle(
							(ShelfHandle)parentHandle, groupId, slot);
				cardData = new CSMtacFcE1CardData(mtacE1CardHandle);
				break;
			case 3:	/* T1 MTAC */
				MtacFcT1CardHandle mtacT1CardHandle = new MtacFcT1CardHandle(
							(ShelfHandle)parentHandle, groupId, slot);
				cardData = new CSMtacFcT1CardData(mtacT1CardHandle);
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
				typeStr = "MtacFcE1_Card";
				break;
			case 3:	/* T1 MTAC */
				typeStr = "MtacFcT1_Card";
				break;
			default:
				throw new CSSException("CSS_UNKNOWN_CARD_TYPE");
		}
		return typeStr;
	}
}
