/*
 * Handles ReachDsl card updates through CSSCardTR. It supplies a card type number and object name,
 * and on an add builds the card handle from the shelf parent, groupId and slot.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.ReachDslCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSReachDslCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSReachDslCardTR extends CSSCardTR {

	protected CSSReachDslCardTR(CSSActiveUpdateData updateIn )
	throws CSSException {
		// Passes 5064 and the "ReachDsl_Card" name to the CSSCardTR constructor.
		super( updateIn, 5064,
		       "ReachDsl_Card" );
	}
	
    protected BaseData createData( BaseHandle parentHandle ) throws CSSException {

        Debug.trace( "ConfigSyncService", 2, "CSS---Add new Reach DSL card at shelf " +
                     shelfStr + " slot " + slotStr );    	    	

        // A parent that is not a ShelfHandle makes this cast throw ClassCastException.
        ReachDslCardHandle reachDslCardHandle = new ReachDslCardHandle( 
			(ShelfHandle) parentHandle, groupId,slot );
        
        // The new data is returned directly, without initData.
        return( new CSReachDslCardData( reachDslCardHandle ) );
    }
}
