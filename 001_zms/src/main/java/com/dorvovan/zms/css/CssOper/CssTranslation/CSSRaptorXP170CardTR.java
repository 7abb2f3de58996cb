/*
 * Handles RaptorXP170 card updates through CSSCardTR. It supplies a card type number and the
 * object type name, and builds the card handle and data under the shelf when a card must be added.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.xps.RaptorXP170CardHandle;
import com.dorvovan.zms.cs.CsData.xps.CSRaptorXP170CardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSRaptorXP170CardTR extends CSSCardTR {

	protected CSSRaptorXP170CardTR(CSSActiveUpdateData updateIn )
	        throws CSSException {
		
		// Passes 5242 and the "RaptorXP170_Card" name to the CSSCardTR constructor.
		super( updateIn, 5242,
	           "RaptorXP170_Card" );
	}

	protected BaseData createData( BaseHandle parentHandle )
	       throws CSSException 
    {

        Debug.trace( "ConfigSyncService", 2,
                     "CSS---Add new RaptorXP170 card at shelf " + shelfStr +
                     " slot " + slotStr );

        // The parent must be a ShelfHandle. groupId and the numeric slot identify the card, while
        // shelfStr and slotStr are used only in the trace.
        RaptorXP170CardHandle cardH = new RaptorXP170CardHandle(
        			(ShelfHandle) parentHandle, groupId, slot );
        // The data is returned as built, without a call to initData.
        BaseData data = new CSRaptorXP170CardData( cardH );

        return( data );
	}
}
