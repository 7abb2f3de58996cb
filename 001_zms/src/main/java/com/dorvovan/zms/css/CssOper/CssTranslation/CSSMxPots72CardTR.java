package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.MxPots72CardHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMxPots72CardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * Handles the Add for a Pots 72 port Card
 */
public class CSSMxPots72CardTR extends CSSCardTR {
	
    /**
     * constructor
     * @throws CSSException 
     */
    protected CSSMxPots72CardTR( CSSActiveUpdateData update, int cardSubType ) throws CSSException {
        // The card sub type comes from the caller rather than being fixed here, unlike the other
        // MX card translators; "MxPots72_Card" is the data type name passed to the base class.
        super( update, cardSubType, "MxPots72_Card" );
    }
    
    /**
     * create the Pots 72 card data object under the given shelf
     */
    protected BaseData createData(BaseHandle parentHandle) throws CSSException {
        // shelfStr, slotStr, groupId and slot are fields inherited from CSSCardTR and must already
        // be set before createData is called.
        Debug.trace( "ConfigSyncService", 2,  "CSS---Add new POTS 72 card at shelf " + shelfStr + " slot " + slotStr );

        // create data object
        MxPots72CardHandle cardH = new MxPots72CardHandle( (ShelfHandle)parentHandle, groupId, slot );
        // The handle's cast assumes the parent passed in is a shelf; any other handle type throws
        // ClassCastException here.
        return new CSMxPots72CardData( cardH );
    }
}
