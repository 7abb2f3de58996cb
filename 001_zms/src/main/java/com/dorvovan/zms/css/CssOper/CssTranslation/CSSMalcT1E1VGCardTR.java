package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.MalcT1E1VGCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSMalcT1E1VGCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This class processes T1E1 VG Card active updates.
 * 
 * 
 */
public class CSSMalcT1E1VGCardTR extends CSSCardTR {

	/**
	 * Constructor. Passes the active update request to the parent class.
	 * 
	 * @param update
	 *            CS layer Request
	 * @throws CSSException
	 */
	protected CSSMalcT1E1VGCardTR( CSSActiveUpdateData update )
			throws CSSException {
		// The numeric type and name go to the parent together and must describe the same card.
		super( update, 5040, "MalcT1E1VG_Card" );
	}

	/**
	 * This method creates a Malc T1E1 VG card inside of the parent and returns
	 * the card. It uses the shelf and slot information to create the proper
	 * card.
	 * 
	 * @param parentHandle
	 *            Highest level parent handle in the active update steam
	 * @return CardData Malc T1E1 VG card created from the parent
	 * @throws CSSException
	 */
	protected BaseData createData( BaseHandle parentHandle )
			throws CSSException {

		Debug.trace( "ConfigSyncService", 2,
				"CSSMalcT1E1VGCardTR createData()"
						+ "---Add new VG card at shelf " + shelfStr + " slot "
						+ slotStr );

		// The parent is cast to ShelfHandle, so this card may only be created directly under a
		// shelf.
		MalcT1E1VGCardHandle vgCardHandle = new MalcT1E1VGCardHandle(
				( ShelfHandle ) parentHandle, groupId, slot );
		// The data is returned without setting an interface or card type; only the handle is
		// supplied.
		return new CSMalcT1E1VGCardData( vgCardHandle );
	}
}
