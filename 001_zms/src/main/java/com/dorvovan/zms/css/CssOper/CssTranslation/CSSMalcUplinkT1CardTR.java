package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.E1Ima8PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.T1Ima8PortCardHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSE1Ima8PortCardData;
import com.dorvovan.zms.cs.CsData.CST1Ima8PortCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This class processes T1 uplink card active updates.
 * 
 *  
 */
public class CSSMalcUplinkT1CardTR extends CSSDs1CardTR {

    /**
     * Constructor. Passes the active update request to the parent class.
     * 
     * @param update
     *        CS layer Request
     * @throws CSSException
     */
    protected CSSMalcUplinkT1CardTR( CSSActiveUpdateData update )
            throws CSSException {
        // The T1 name here is a default; getCardTypeStr reports the E1 name for line types 2 and
        // 4.
        super( update, 5001,
                "T1Ima8Port_Card" );
    }

    /**
     * This method creates a Malc T1 card inside of the parent and returns the
     * card. It uses the shelf and slot information to create the proper card.
     * 
     * @param parentHandle
     *        Highest level parent handle in the active update steam
     * @return CardData Malc T1 card created from the parent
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

        // Line types 2 and 4 select the E1 card and 3 and 5 the T1 card; any other value throws
        // CSS_UNKNOWN_CARD_TYPE.
        int type = getDs1LineType();

        switch ( type ) {
        case 2: // E1 line types
        case 4:
            E1Ima8PortCardHandle e1ImaCardHandle = new E1Ima8PortCardHandle(
                    ( ShelfHandle ) parentHandle, groupId, slot );
            cardData = new CSE1Ima8PortCardData( e1ImaCardHandle );
            break;
        case 3: // T1 line types
        case 5:
            T1Ima8PortCardHandle t1ImaCardHandle = new T1Ima8PortCardHandle(
                    ( ShelfHandle ) parentHandle, groupId, slot );
            cardData = new CST1Ima8PortCardData( t1ImaCardHandle );
            break;
        default:
            throw new CSSException( "CSS_UNKNOWN_CARD_TYPE" );
        }
        
        // Every path that reaches here has set cardData, so both the E1 and T1 cards are always
        // stamped 5001.
        if( cardData != null ) {
            ((CSCardData)cardData).setCardInterfaceType(5001);
            ((CSCardData)cardData).setCardDorvovanType(5001);
        }
        
        return cardData;
    }

    /**
     * Uses the same grouping as getCardData (2 and 4 for E1, 3 and 5 for T1), so both methods
     * reject the same unknown types.
     */
    protected String getCardTypeStr() throws CSSException {

        String typeStr = null;

        int type = getDs1LineType();

        switch ( type ) {
        case 2:
        case 4:
            typeStr = "E1Ima8Port_Card";
            break;
        case 3:
        case 5:
            typeStr = "T1Ima8Port_Card";
            break;
        default:
            throw new CSSException( "CSS_UNKNOWN_CARD_TYPE" );
        }
        return typeStr;
    }
}
