package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.MalcE3Atm4PortCardHandle;
import com.dorvovan.zms.common.handles.MalcT3Atm4PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSMalcE3Atm4PortCardData;
import com.dorvovan.zms.cs.CsData.CSMalcT3Atm4PortCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This class provides methods and data to translate MALC specific
 * DS3/E3 Atm4Port card object into a Handle. 
 * Objects (thus Handles) created from this class are almost the same as from 
 * its base class except that this class has its own information of card type, etc. 
 */
public class CSSMalcDs3E3Atm4CardTR extends CSSDs3CardTR {

/**
 * Create a new CSSMalcDs3E3Atm4CardTR object
 *
 * @param update the CSSActiveUpdateData object
 *
 * @throws CSSException If error creating object 
 */
	protected CSSMalcDs3E3Atm4CardTR(CSSActiveUpdateData update) throws CSSException {
		// The object type passed up is always the T3 name; getCardTypeStr supplies the E3 or T3
		// name from the line type.
		super(update, 5070, "MalcT3Atm4Port_Card");
	}

	/**
	 * Builds the data object for a newly added card in the parent shelf; the parent handle must be
	 * a ShelfHandle or the cast fails.
	 */
	protected BaseData createData(BaseHandle parentHandle) throws CSSException {
		Debug.trace("ConfigSyncService", 2, "CSS---Add new card at shelf " +
							shelfStr + " slot " + slotStr);

		return getCardData(parentHandle);
	}

	private BaseData getCardData(BaseHandle parentHandle) throws CSSException {
		BaseData cardData = null;
		// Line type 6 selects the E3 card and 7 the T3 card; any other value throws
		// CSS_UNKNOWN_CARD_TYPE, so no card data is made.
		int type = getDs3LineType();
		switch (type) {
			case 6:	/* E3 */
				MalcE3Atm4PortCardHandle e3UpCardHandle = new MalcE3Atm4PortCardHandle(
								(ShelfHandle)parentHandle, groupId, slot);
				cardData = new CSMalcE3Atm4PortCardData(e3UpCardHandle);
				break;
			case 7:	/* T3 */
				MalcT3Atm4PortCardHandle t3UpCardHandle = new MalcT3Atm4PortCardHandle(
										(ShelfHandle)parentHandle, groupId, slot);
				// Only the T3 variant has its interface and card type overridden to 5009; the E3
				// data keeps whatever its constructor sets.
				cardData = new CSMalcT3Atm4PortCardData(t3UpCardHandle);
				((CSCardData)cardData).setCardInterfaceType(5009);
				((CSCardData)cardData).setCardDorvovanType(5009);
				break;
			default:
				throw new CSSException("CSS_UNKNOWN_CARD_TYPE");
		}
		return cardData;
	}

	/**
	 * Must stay in step with getCardData, since both switch on the same line type values.
	 */
	protected String getCardTypeStr() throws CSSException {
		String typeStr = null;
		int type = getDs3LineType();
		switch (type) {
			case 6:	/* E3 */
				typeStr = "MalcE3Atm4Port_Card";
				break;
			case 7:	/* T3 */
				typeStr = "MalcT3Atm4Port_Card";
				break;
			default:
				throw new CSSException("CSS_UNKNOWN_CARD_TYPE");
		}
		return typeStr;
	}
}
