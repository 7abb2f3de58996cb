package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.MalcT1E1BondedCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSMalcT1E1BondedCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This class processes T1E1 Bonded Card active updates.
 * 
 * 
 */
public class CSSMalcT1E1BondedCardTR extends CSSCardTR {

	/**
	 * Constructor. Passes the active update request to the parent class.
	 * 
	 * @param update
	 *            CS layer Request
	 * @throws CSSException
	 */
	protected CSSMalcT1E1BondedCardTR( CSSActiveUpdateData update )
			throws CSSException {
		// The numeric card type and the name string are handed to CSSCardTR together; the type
		// number is not set again on the created data, so it must stay paired with this name.
		super( update, 5068, "MalcT1E1Bonded_Card" );
	}

	/**
	 * This method creates a Malc T1E1 bonded card inside of the parent and returns
	 * the card. It uses the shelf and slot information to create the proper
	 * card.
	 * 
	 * @param parentHandle
	 *            Highest level parent handle in the active update steam
	 * @return CardData Malc T1E1 bonded card created from the parent
	 * @throws CSSException
	 */
	protected BaseData createData( BaseHandle parentHandle )
			throws CSSException {

		Debug.trace( "ConfigSyncService", 2,
				"CSSMalcT1E1BondedCardTR createData()"
						+ "---Add new VG card at shelf " + shelfStr + " slot "
						+ slotStr );

		// The parent must be a ShelfHandle; any other handle type fails here with a
		// ClassCastException rather than a CSSException.
		MalcT1E1BondedCardHandle bondedCardHandle = new MalcT1E1BondedCardHandle(
				( ShelfHandle ) parentHandle, groupId, slot );
		// The new data only wraps the handle; no card attributes are filled in at this point.
		return new CSMalcT1E1BondedCardData( bondedCardHandle );
	}
}
