/*
 * Translates an added uplink 4g copper card record into its data object: the constructor gives
 * CSSCardTR the fixed subtype 10121 and record type name, and createData combines the parent shelf
 * handle with the inherited group id and slot into a card handle, then wraps it in the copper card
 * data object.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.MxUplink4gCopperCardHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMxUplink4gCopperCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * MxUpLink 4G Copper Card translation
 */

public class CSSMxUplink4gCopperCardTR extends CSSCardTR {

	 /**
     * @param update 
	 * @throws CSSException 
     */
    protected CSSMxUplink4gCopperCardTR( CSSActiveUpdateData update ) throws CSSException {
        super( update, 10121, "MxUplink4gCopper_Card" );
    }
    
    /**
     * Expects a ShelfHandle as parent; the cast below throws ClassCastException for any other
     * handle type.
     */
    protected BaseData createData( BaseHandle parentHandle ) throws CSSException {
        Debug.trace( "ConfigSyncService", 2, "CSS---Add new card at shelf " + shelfStr + " slot " + slotStr );

        // create data object
        MxUplink4gCopperCardHandle handle = new MxUplink4gCopperCardHandle( (ShelfHandle)parentHandle, groupId, slot );
        return new CSMxUplink4gCopperCardData( handle );
    }
}
