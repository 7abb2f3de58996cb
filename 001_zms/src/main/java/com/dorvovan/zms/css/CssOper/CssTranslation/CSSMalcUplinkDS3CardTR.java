package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.E3UplinkAtm4PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.T3UplinkAtm4PortCardHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSE3UplinkAtm4PortCardData;
import com.dorvovan.zms.cs.CsData.CST3UplinkAtm4PortCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This class processes DS3 uplink card active updates.
 * 
 *  
 */
public class CSSMalcUplinkDS3CardTR extends CSSDs3CardTR {

    /**
     * Constructor. Passes the active update request to the parent class.
     * 
     * @param update
     *        CS layer Request
     * @throws CSSException
     */
    protected CSSMalcUplinkDS3CardTR( CSSActiveUpdateData update )
            throws CSSException {
        // The T3 name given here is the default; getCardTypeStr overrides it from the DS3 line
        // type, and E3 lines report the E3 name instead.
        super( update, 5009,
                "T3UplinkAtm4Port_Card" );
    }

    /**
     * This method creates a Malc DS3 card inside of the parent and returns the
     * card. It uses the shelf and slot information to create the proper card.
     * 
     * @param parentHandle
     *        Highest level parent handle in the active update steam
     * @return CardData Malc DS3 card created from the parent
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

        // Only DS3 line types 6 and 7 are accepted; any other value aborts creation with
        // CSS_UNKNOWN_CARD_TYPE.
        int type = getDs3LineType();

        switch ( type ) {
        case 6: // E3 ATM
            E3UplinkAtm4PortCardHandle e3UpCardHandle = new E3UplinkAtm4PortCardHandle(
                    ( ShelfHandle ) parentHandle, groupId, slot );
            // The E3 card is left with whatever interface and card type its data class gives it,
            // as 5009 is stamped on T3 only.
            cardData = new CSE3UplinkAtm4PortCardData( e3UpCardHandle );
            break;
        case 7: // T3 ATM
            T3UplinkAtm4PortCardHandle t3UpCardHandle = new T3UplinkAtm4PortCardHandle(
                    ( ShelfHandle ) parentHandle, groupId, slot );
            // Only the T3 card is stamped 5009, matching the type number passed to the parent
            // constructor.
            cardData = new CST3UplinkAtm4PortCardData( t3UpCardHandle );
            ( ( CSCardData ) cardData )
                    .setCardInterfaceType( 5009 );
            ( ( CSCardData ) cardData )
                    .setCardDorvovanType( 5009 );
            break;
        default:
            throw new CSSException( "CSS_UNKNOWN_CARD_TYPE" );
        }
        return cardData;
    }

    /**
     * Must accept exactly the same line types as getCardData, so that the reported name and the
     * built card agree.
     */
    protected String getCardTypeStr() throws CSSException {

        String typeStr = null;
        int type = getDs3LineType();

        switch ( type ) {
        case 6:
            typeStr = "E3UplinkAtm4Port_Card";
            break;
        case 7:
            typeStr = "T3UplinkAtm4Port_Card";
            break;
        default:
            throw new CSSException( "CSS_UNKNOWN_CARD_TYPE" );
        }
        return typeStr;
    }
}
