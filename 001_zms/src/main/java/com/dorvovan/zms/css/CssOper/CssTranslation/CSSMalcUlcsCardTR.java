package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.MalcUlcsCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSMalcUlcsCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This class processes ULCS Card active updates.
 * 
 * 
 */
public class CSSMalcUlcsCardTR extends CSSCardTR {

	/**
	 * Constructor. Passes the active update request to the parent class.
	 * 
	 * @param update
	 *            CS layer Request
	 * @throws CSSException
	 */
	protected CSSMalcUlcsCardTR( CSSActiveUpdateData update )
			throws CSSException {
		// 5049 and the name string are given to CSSCardTR as a pair and must change together.
		super( update, 5049, "MalcUlcs_Card" );
	}

	/**
	 * This method creates a Malc ULCS card inside of the parent and returns
	 * the card. It uses the shelf and slot information to create the proper
	 * card.
	 * 
	 * @param parentHandle
	 *            Highest level parent handle in the active update steam
	 * @return CardData Malc ULCS card created from the parent
	 * @throws CSSException
	 */
	protected BaseData createData( BaseHandle parentHandle )
			throws CSSException {

		Debug.trace( "ConfigSyncService", 2,
				"CSSMalcUlcsCardTR createData()"
						+ "---Add new ULCS card at shelf " + shelfStr + " slot "
						+ slotStr );

		// A parent that is not a ShelfHandle fails here with ClassCastException, not CSSException.
		MalcUlcsCardHandle ulcsCardHandle = new MalcUlcsCardHandle(
				( ShelfHandle ) parentHandle, groupId, slot );
		// Only the handle is passed in; no interface or card type is set on the returned data.
		return new CSMalcUlcsCardData( ulcsCardHandle );
	}
}
