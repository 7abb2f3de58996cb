/*
 * Translates an added T1/E1 PWE card record into its data object: the constructor gives CSSCardTR
 * the fixed subtype 10215 and record type name, and createData builds a card handle from the
 * parent shelf and the inherited group id and slot, then wraps it in the card data object.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.MxT1E1Pwe24CardHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMxT1E1Pwe24CardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSMxT1E1Pwe24CardTR extends CSSCardTR
{

    protected CSSMxT1E1Pwe24CardTR( CSSActiveUpdateData update ) throws CSSException
    {
        super( update, 10215, "MxT1E1Pwe24_Card" );
    }

    @Override
    protected BaseData createData( BaseHandle parentHandle ) throws CSSException
    {
        Debug.trace( "ConfigSyncService", 2, "CSS---Add new MXK T1/E1 PWE card at shelf " + shelfStr
                + " slot " + slotStr );
        // The parent must be a ShelfHandle; any other handle type makes this cast throw
        // ClassCastException.
        MxT1E1Pwe24CardHandle mxT1E1Pwe24CardHandle = new MxT1E1Pwe24CardHandle( (ShelfHandle)parentHandle, groupId, slot );
        return new CSMxT1E1Pwe24CardData( mxT1E1Pwe24CardHandle );
    }

}
