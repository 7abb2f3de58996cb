package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssData.CSSUpdatedRecordData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class is the abstract base class for translating pots card updates.
 * POTS card doesn't have type field. Here each POTS card type is 
 * determined through its interface update (If_Cfg table update, the Shelf &
 * Slot pair and the dorvovanVaIfCfgImpedance field).
 *
 * @see CSSMalcPots24PortCardTR
 * @see CSSMalcPots48PortCardTR
 */

public abstract class CSSMalcPotsCardTR extends CSSCardTR {

/**
 * Create a new CSSMalcPotsCardTR object
 *
 * @param update the <code>CSSActiveUpdateData</code> object containing the active updates
 * @param cardType the key identifying the type of card
 * @param objectType the type of the card as stored in the XML file
 *
 * @throws <code>CSSException</code> object
 */
	protected CSSMalcPotsCardTR(CSSActiveUpdateData update, int cardType,
									String objectType) throws CSSException {
		super(update, cardType, objectType);
	}

	/**
	 * The base call is still made to consume the tokens, but its result is dropped; the subclass
	 * type name replaces it.
	 */
	protected String getObjectType(StringTokenizer tokens)
												throws CSSException {
		String objectType = null;
		super.getObjectType(tokens);

		objectType = getCardTypeStr();

		Debug.trace("ConfigSyncService", 3, "CSS(malc-pots) --- updated object is " +
											objectType);
		return objectType;
	}

/**
 * This method extracts the card type - POTS uses a certain impedence
 * to imply the POTS 24 Port 900 card, otherwise use the default type, POTS 24 Port.
 * It first finds from getUpdateFileData() the If_Cfg table update. It then
 * uses the card's shelf/slot pair to find the matching interface record.
 * Only when that record's impedance is 4 will this method return 5008
 * (POTS 24 Port 900), others - 5002 (POTS 24 Port).
 *
 * @return int which type of pots card: 5002 or 5008
 *
 * @throws CSSException This exception thrown when failed in creating the new object.
 * @see CSSActiveUpdateData#getUpdateFileData()
 */
	protected int getPotsInterfaceType() throws CSSException {
		// Defaults to 5002, which is kept when there are no If_Cfg records, no shelf and slot
		// match, or no impedance value.
		int intType = 5002;
		Vector potsRecords = update.getUpdateFileData().getUpdatedRecords("If_Cfg");
		if (potsRecords != null) {
			for (int i = 0; i < potsRecords.size(); i++) {
				CSSUpdatedRecordData potsRecord = (CSSUpdatedRecordData)potsRecords.elementAt(i);
				// Only the first record matching this card's shelf and slot is checked; later
				// matches are ignored because of the break.
				if (recordData.getShelf().equals(potsRecord.getShelf()) &&
									recordData.getSlot().equals(potsRecord.getSlot())) {
					String impedenceStr = potsRecord.getAttributeValue("dorvovanVaIfCfgImpedance");
					if (impedenceStr != null) {
						// A non numeric impedance value throws NumberFormatException, which is not
						// turned into a CSSException.
						int impedence = Integer.parseInt(impedenceStr);
						if (impedence == 4) {
							intType = 5008;
						}
					}
					break;
				}
			}
		}
		return intType;
	}

/**
 * This method extracts the card type - subclass implement this only.
 *
 * @return actual pots card type string
 *
 * @throws CSSException This exception thrown when failed in creating the new object.
 * @see CSSMalcPots24PortCardTR#getCardTypeStr()
 * @see CSSMalcPots48PortCardTR#getCardTypeStr()
 * @see CSSActiveUpdateData#getUpdateFileData()
 */
	abstract protected String getCardTypeStr() throws CSSException;
}
