package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.OC3FUplinkAtmCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSOC3FUplinkAtmCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This class processes OC3F uplink card active updates.
 * 
 *  
 */
public class CSSMalcUplinkOC3FCardTR extends CSSCardTR {

    /**
     * Constructor. Passes the active update request to the parent class.
     * 
     * @param update
     *        CS layer Request
     * @throws CSSException
     */
    protected CSSMalcUplinkOC3FCardTR( CSSActiveUpdateData update )
            throws CSSException {
        // 5111 and the name are given to the parent together; there is a single card variant and
        // no line type switch.
        super( update, 5111,
                "OC3FUplinkAtm_Card" );
    }

    /**
     * This method creates a Malc OC3F card inside of the parent and returns the
     * card. It uses the shelf and slot information to create the proper card.
     * 
     * @param parentHandle
     *        Highest level parent handle in the active update steam
     * @return CardData Malc OC3F card created from the parent
     * @throws CSSException
     */
    protected BaseData createData( BaseHandle parentHandle )
            throws CSSException {

        Debug.trace( "ConfigSyncService", 2,
                "CSS---Add new card at shelf " + shelfStr + " slot " + slotStr );

        // The parent must be a ShelfHandle, otherwise this throws ClassCastException.
        OC3FUplinkAtmCardHandle cardHandle = new OC3FUplinkAtmCardHandle(
                ( ShelfHandle ) parentHandle, groupId, slot );
        // No interface or card type is set on this data; only the handle is supplied.
        return new CSOC3FUplinkAtmCardData( cardHandle );
    }
}
