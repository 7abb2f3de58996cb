package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.Pots24Port900CardHandle;
import com.dorvovan.zms.common.handles.Pots24PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSPots24Port900CardData;
import com.dorvovan.zms.cs.CsData.CSPots24PortCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This class provides methods and data to translate MALC specific
 * POTS 24 Port card object into a Handle. 
 * Objects (thus Handles) created from this class are almost the same as from 
 * its base class except that this class has its own information of card type. 
 */
public class CSSMalcPots24PortCardTR extends CSSMalcPotsCardTR {

/**
 * Create a new CSSMalcPots24PortCardTR object
 *
 * @param update the CSSActiveUpdateData object
 *
 * @throws CSSException If error creating object 
 */
	protected CSSMalcPots24PortCardTR(CSSActiveUpdateData update) throws CSSException {
		super(update, 5002, "Pots24Port_Card");
	}

	protected BaseData createData(BaseHandle parentHandle) throws CSSException {
		Debug.trace("ConfigSyncService", 2, "CSS(malc pots 24)---Add new card at shelf " +
							shelfStr + " slot " + slotStr);

		return getCardData(parentHandle);
	}

	/**
	 * Interface type 5008 builds the 900 variant; every other value, including the default 5002,
	 * builds the plain 24 port card, so this never throws.
	 */
	private BaseData getCardData(BaseHandle parentHandle) throws CSSException {
		BaseData cardData = null;
		int type = getPotsInterfaceType();
		switch (type) {
			case 5008:
				Pots24Port900CardHandle pots24Port900Handle = new Pots24Port900CardHandle(
							(ShelfHandle)parentHandle, groupId, slot);
				cardData = new CSPots24Port900CardData(pots24Port900Handle);
				break;
			default:
				Pots24PortCardHandle pots24PortHandle = new Pots24PortCardHandle(
							(ShelfHandle)parentHandle, groupId, slot);
				cardData = new CSPots24PortCardData(pots24PortHandle);
				break;
		}
		return cardData;
	}

	/**
	 * Unlike getCardData this throws for any type other than 5002 or 5008, though
	 * getPotsInterfaceType only returns those two.
	 */
	protected String getCardTypeStr() throws CSSException {
		String typeStr = null;
		int type = getPotsInterfaceType();
		switch (type) {
			case 5002:
				typeStr = "Pots24Port_Card";
				break;
			case 5008:
				typeStr = "Pots24Port900_Card";
				break;
			default:
				throw new CSSException("CSS_UNKNOWN_CARD_TYPE");
		}
		return typeStr;
	}
}
