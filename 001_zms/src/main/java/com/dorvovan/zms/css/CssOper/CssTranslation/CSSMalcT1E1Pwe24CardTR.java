package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.MalcT1E1Pwe24CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSMalcT1E1Pwe24CardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSMalcT1E1Pwe24CardTR extends CSSCardTR {

	/**
	 * Constructor. Passes the active update request to the parent class.
	 * 
	 * @param update
	 *            CS layer Request
	 * @throws CSSException
	 */
	protected CSSMalcT1E1Pwe24CardTR( CSSActiveUpdateData update ) throws CSSException{
		// The name passed here is the only type string this class supplies, as it does not
		// override getCardTypeStr.
		super( update, 5082, "MalcT1E1Pwe24_Card" );
	}

	/**
	 * This method creates a Pwe card inside of the parent and returns the card.
	 * It uses the shelf and slot information to create the proper
	 * card.
	 * 
	 * @param parentHandle
	 *            Highest level parent handle in the active update steam
	 * @return CardData Pwe card created from the parent
	 * @throws CSSException
	 */
	protected BaseData createData( BaseHandle parentHandle ) throws CSSException {

		Debug.trace( "ConfigSyncService", 2, "CSS---Add new card at shelf " + shelfStr + " slot " + slotStr );		

		// The cast assumes the active update stream always places this card directly under a
		// shelf; a different parent fails with ClassCastException.
		MalcT1E1Pwe24CardHandle malcT1E1Pwe24CardHandle = new MalcT1E1Pwe24CardHandle( ( ShelfHandle ) parentHandle, groupId, slot );
		// Unlike the DS1 and DS3 translators, no interface or card type is set on the data here.
		return new CSMalcT1E1Pwe24CardData( malcT1E1Pwe24CardHandle );
	}
}
