/*
 * Translates an added VDSL2 splitter 600 card record into its data object: the constructor gives
 * CSSCardTR the fixed subtype 10221 and record type name, and createData combines the parent shelf
 * handle with the inherited group id and slot into a card handle, then wraps it in the splitter
 * card data object.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.MxVdsl2Splitter600CardHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMxVdsl2Splitter600CardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSMxVdsl2Splitter600CardTR extends CSSCardTR
{

    /**
     * @param update
     * @throws CSSException
     */
    protected CSSMxVdsl2Splitter600CardTR( CSSActiveUpdateData update ) throws CSSException
    {
        super( update, 10221, "MxVdsl2Splitter600_Card" );
    }

    /**
     * Expects a ShelfHandle as parent; the cast below throws ClassCastException for any other
     * handle type.
     */
    protected BaseData createData( BaseHandle parentHandle ) throws CSSException
    {
        Debug.trace( "ConfigSyncService", 2, "CSS---Add new card at shelf " + shelfStr + " slot " + slotStr );

        // create data object
        MxVdsl2Splitter600CardHandle vdsl2CardHandle = new MxVdsl2Splitter600CardHandle( (ShelfHandle)parentHandle, groupId,
                slot );
        return new CSMxVdsl2Splitter600CardData( vdsl2CardHandle );
    }
}
