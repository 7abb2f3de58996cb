/*
 * Translates an added uplink 4g card record into its data object: the constructor gives CSSCardTR
 * the fixed subtype 10125 and record type name, and createData combines the parent shelf handle
 * with the inherited group id and slot into a card handle, then wraps it.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.MxUplink4gCardHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMxUplink4gCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * MxUplink 4G card translation. The remaining handling is
 * inherited from the CSSCardTR class.
 */
public class CSSMxUplink4gCardTR extends CSSCardTR
{
    protected CSSMxUplink4gCardTR( CSSActiveUpdateData update ) throws CSSException
    {
        super( update, 10125, "MxUplink4g_Card" );
    }

    /**
     * Expects a ShelfHandle as parent; the cast below throws ClassCastException for any other
     * handle type.
     */
    protected BaseData createData( BaseHandle parentHandle ) throws CSSException
    {
        Debug.trace( "ConfigSyncService", 2, "CSS---Add new card at shelf " + shelfStr + " slot " + slotStr );

        // create data object
        MxUplink4gCardHandle handle = new MxUplink4gCardHandle( (ShelfHandle)parentHandle, groupId, slot );
        return new CSMxUplink4gCardData( handle );
    }
}
