package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.OC3UplinkAtm2PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSOC3UplinkAtm2PortCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This class processes OC3 uplink card active updates.
 * 
 *  
 */
public class CSSMalcUplinkOC3CardTR extends CSSCardTR {

    /**
     * Constructor. Passes the active update request to the parent class.
     * 
     * @param update
     *        CS layer Request
     * @throws CSSException
     */
    protected CSSMalcUplinkOC3CardTR( CSSActiveUpdateData update )
            throws CSSException {
        // 5011 and the name are passed as a pair; this class has one card variant, so no line type
        // lookup is needed.
        super( update, 5011,
                "OC3UplinkAtm2Port_Card" );
    }

    /**
     * This method creates a Malc OC3 card inside of the parent and returns the
     * card. It uses the shelf and slot information to create the proper card.
     * 
     * @param parentHandle
     *        Highest level parent handle in the active update steam
     * @return CardData Malc OC3 card created from the parent
     * @throws CSSException
     */
    protected BaseData createData( BaseHandle parentHandle )
            throws CSSException {

        Debug.trace( "ConfigSyncService", 2,
                "CSS---Add new card at shelf " + shelfStr + " slot " + slotStr );

        // The parent is cast to ShelfHandle; any other parent type throws ClassCastException.
        OC3UplinkAtm2PortCardHandle cardHandle = new OC3UplinkAtm2PortCardHandle( 
        		( ShelfHandle ) parentHandle, groupId, slot );
        // The data is returned without setting an interface or card type, unlike the DS1 and DS3
        // uplink translators.
        return new CSOC3UplinkAtm2PortCardData( cardHandle ) ;
    }
}
