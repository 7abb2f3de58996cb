package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.E3FUplinkAtm4PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.T3FUplinkAtm4PortCardHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSE3FUplinkAtm4PortCardData;
import com.dorvovan.zms.cs.CsData.CST3FUplinkAtm4PortCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This class processes DS3F uplink card active updates.
 * 
 */
public class CSSMalcUplinkDS3FCardTR extends CSSDs3CardTR {

    /**
     * Constructor. Passes the active update request to the parent class.
     * 
     * @param update
     *        CS layer Request
     * @throws CSSException
     */
    protected CSSMalcUplinkDS3FCardTR( CSSActiveUpdateData update )
            throws CSSException {
        // The T3F name given here is the default; getCardTypeStr replaces it based on the DS3 line
        // type.
        super( update, 5109,
                "T3FUplinkAtm4Port_Card" );
    }

    /**
     * This method creates a Malc DS3 card inside of the parent and returns the
     * card. It uses the shelf and slot information to create the proper card.
     * 
     * @param parentHandle
     *        Highest level parent handle in the active update steam
     * @return CardData Malc DS3F card created from the parent
     * @throws CSSException
     */
    protected BaseData createData( BaseHandle parentHandle )
            throws CSSException {

        Debug.trace( "ConfigSyncService", 2,
                "CSS---Add new card at shelf " + shelfStr + " slot " + slotStr );

        return getCardData( parentHandle );
    }

    private BaseData getCardData( BaseHandle parentHandle ) throws CSSException {

        BaseData cardData = null;

        // As in the plain DS3 translator, only line types 6 and 7 are valid, and other values
        // throw CSS_UNKNOWN_CARD_TYPE.
        int type = getDs3LineType();

        switch ( type ) {
        case 6: // E3 ATM
            E3FUplinkAtm4PortCardHandle e3FUpCardHandle = new E3FUplinkAtm4PortCardHandle(
                    ( ShelfHandle ) parentHandle, groupId, slot );
            // The E3F card does not get 5109 set; it keeps the types its data class gives it.
            cardData = new CSE3FUplinkAtm4PortCardData( e3FUpCardHandle );
            break;
        case 7: // T3 ATM
            T3FUplinkAtm4PortCardHandle t3FUpCardHandle = new T3FUplinkAtm4PortCardHandle(
                    ( ShelfHandle ) parentHandle, groupId, slot );
            // Only the T3F card is stamped 5109, the number passed to the parent constructor.
            cardData = new CST3FUplinkAtm4PortCardData( t3FUpCardHandle );
            ( ( CSCardData ) cardData )
                    .setCardInterfaceType( 5109 );
            ( ( CSCardData ) cardData )
                    .setCardDorvovanType( 5109 );
            break;
        default:
            throw new CSSException( "CSS_UNKNOWN_CARD_TYPE" );
        }
        return cardData;
    }

    /**
     * Keep this switch aligned with getCardData so that the name and the data class always match
     * for a line type.
     */
    protected String getCardTypeStr() throws CSSException {

        String typeStr = null;
        int type = getDs3LineType();

        switch ( type ) {
        case 6:
            typeStr = "E3FUplinkAtm4Port_Card";
            break;
        case 7:
            typeStr = "T3FUplinkAtm4Port_Card";
            break;
        default:
            throw new CSSException( "CSS_UNKNOWN_CARD_TYPE" );
        }
        return typeStr;
    }
}
