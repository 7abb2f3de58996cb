/*
 * Builds the data object for a new MtacTacRingFc card, choosing an E1 or a T1 variant from the
 * inherited DS1 line type. The constructor hands a fixed number and a generic card name to the DS1
 * card superclass. createData logs the shelf and slot, then delegates to getCardData.
 * getCardTypeStr reads the same line type and returns the matching variant name, so both methods
 * must accept the same set of type values.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.MtacTacRingFcE1CardHandle;
import com.dorvovan.zms.common.handles.MtacTacRingFcT1CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSMtacTacRingFcE1CardData;
import com.dorvovan.zms.cs.CsData.CSMtacTacRingFcT1CardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSMtacTacRingFcCardTR extends CSSDs1CardTR {

    protected CSSMtacTacRingFcCardTR(CSSActiveUpdateData update) throws CSSException {
        super(update, 5098,"MtacTacRingFc_Card");
        
    }

    /**
     * Returns whatever getCardData builds for the shelf given as parentHandle; a CSSException from
     * the line type lookup or an unknown type passes straight through to the caller.
     */
    protected BaseData createData(BaseHandle parentHandle) throws CSSException {
        Debug.trace("ConfigSyncService", 2,
                    "CSS---Add new card at shelf " + shelfStr + " slot " + slotStr);

        BaseData data = getCardData(parentHandle);

        return (data);
    }

    /**
     * Maps line type 2 to an E1 handle and data object and 3 to a T1 pair, each keyed by the
     * shelf, the inherited groupId and slot; for example type 3 yields a
     * CSMtacTacRingFcT1CardData. parentHandle must be a ShelfHandle or the cast throws
     * ClassCastException.
     */
    private BaseData getCardData(BaseHandle parentHandle) throws CSSException {
        BaseData cardData = null;
        int type = getDs1LineType();

        switch (type) {
            case 2:
                MtacTacRingFcE1CardHandle cardE1Handle = new MtacTacRingFcE1CardHandle(
                                                                                       (ShelfHandle) parentHandle,
                                                                                       groupId, slot);
                cardData = new CSMtacTacRingFcE1CardData(cardE1Handle);

                break;
            case 3:
                MtacTacRingFcT1CardHandle cardT1Handle = new MtacTacRingFcT1CardHandle(
                                                                                       (ShelfHandle) parentHandle,
                                                                                       groupId, slot);
                cardData = new CSMtacTacRingFcT1CardData(cardT1Handle);
                break;
            // Any other line type, such as 0 or 4, fails the whole add with CSS_UNKNOWN_CARD_TYPE
            // instead of returning null.
            default:
                throw new CSSException("CSS_UNKNOWN_CARD_TYPE");
        }
        return cardData;
    }
    
    /**
     * Keep these cases aligned with getCardData, otherwise a type could be named here but not
     * built there, or the reverse.
     */
    protected String getCardTypeStr() throws CSSException {
        String typeStr = null;
        int type = getDs1LineType();

        switch (type) {
            case 2:
                typeStr = "MtacTacRingFcE1_Card";

                break;
            case 3:
                typeStr = "MtacTacRingFcT1_Card";
                break;
            default:
                throw new CSSException("CSS_UNKNOWN_CARD_TYPE");
        }
        return typeStr;
    }
}
