/*
 * Translates an added uplink 2Tg8g card record into its data object: the constructor gives
 * CSSCardTR the fixed subtype 10100 and record type name, and createData combines the parent shelf
 * handle with the inherited group id and slot into a card handle, then wraps it.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.MxUplink2Tg8gCardHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMxUplink2Tg8gCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSMxUplink2Tg8gCardTR extends CSSCardTR {
	
    /**
	 * @param update 
	 * @throws CSSException 
     */
    protected CSSMxUplink2Tg8gCardTR( CSSActiveUpdateData update ) throws CSSException {
        super( update, 10100, "MxUplink2Tg8g_Card" );
    }
    
    /**
     * Expects a ShelfHandle as parent; the cast below throws ClassCastException for any other
     * handle type.
     */
    protected BaseData createData( BaseHandle parentHandle ) throws CSSException {
        Debug.trace( "ConfigSyncService", 2, "CSS---Add new card at shelf " + shelfStr + " slot " + slotStr );

        // create data object
        MxUplink2Tg8gCardHandle handle = new MxUplink2Tg8gCardHandle( (ShelfHandle)parentHandle, groupId, slot );  
        return new CSMxUplink2Tg8gCardData( handle );
    }

}
