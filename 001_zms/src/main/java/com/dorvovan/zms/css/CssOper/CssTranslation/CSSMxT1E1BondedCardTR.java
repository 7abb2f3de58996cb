package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.MxT1E1BondedCardHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMxT1E1BondedCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * MX T1/E1 bonded card translation; the Add handling comes from CSSCardTR and only data creation
 * is specific to this card.
 */
public class CSSMxT1E1BondedCardTR extends CSSCardTR
{

    /**
     * constructor
     * 
     * @param update
     * @throws CSSException
     */
    protected CSSMxT1E1BondedCardTR( CSSActiveUpdateData update ) throws CSSException
    {
        // 10214 is the fixed card sub type this translator is registered for, with
        // "MxT1E1Bonded_Card" as the data type name.
        super( update, 10214, "MxT1E1Bonded_Card" );
    }

    /**
     * create the MxT1E1Bonded card data object
     * 
     * @param parentHandle - the shelf
     * @return the card data object
     * @throws CSSException 
     */
    protected BaseData createData( BaseHandle parentHandle ) throws CSSException
    {

        Debug.trace( "ConfigSyncService", 2,
                "CSSMxT1E1BondedCardTR createData()---Add new Mx T1/E1 Bonded card at shelf " + shelfStr + " slot "
                        + slotStr );
        // The parent must be a ShelfHandle; groupId and slot come from the inherited card fields.
        MxT1E1BondedCardHandle bondedCardHandle = new MxT1E1BondedCardHandle((ShelfHandle)parentHandle, groupId, slot);
        // The returned object is not initialised here; any further handling is left to CSSCardTR.
        BaseData data = new CSMxT1E1BondedCardData( bondedCardHandle ); // create the card data object

        return data;

    } // end createData
}
