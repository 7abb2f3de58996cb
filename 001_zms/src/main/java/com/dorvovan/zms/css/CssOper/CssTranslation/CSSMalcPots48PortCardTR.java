package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.Pots48PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSPots48PortCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This class provides methods and data to translate MALC specific
 * POTS 48 Port card object into a Handle. 
 * Objects (thus Handles) created from this class are almost the same as from 
 * its base class except that this class has its own information of card type. 
 */
public class CSSMalcPots48PortCardTR extends CSSMalcPotsCardTR {

/**
 * Create a new CSSMalcPots48PortCardTR object
 *
 * @param update the CSSActiveUpdateData object
 *
 * @throws CSSException If error creating object 
 */
	protected CSSMalcPots48PortCardTR(CSSActiveUpdateData update) throws CSSException {
		super(update, 5047, "Pots48Port_Card");
	}

	/**
	 * Always builds the 48 port card; the impedance check in the base class is not used here.
	 */
	protected BaseData createData(BaseHandle parentHandle) throws CSSException {
		Debug.trace("ConfigSyncService", 2, "CSS(malc pots 48)---Add new card at shelf " +
							shelfStr + " slot " + slotStr);

		Pots48PortCardHandle pots48PortHandle =
				new Pots48PortCardHandle((ShelfHandle)parentHandle, groupId, slot);
		return new CSPots48PortCardData(pots48PortHandle);
	}

	/**
	 * Returns a fixed name because the 48 port card has only one variant.
	 */
	protected String getCardTypeStr() throws CSSException {
		return "Pots48Port_Card";
	}
}
