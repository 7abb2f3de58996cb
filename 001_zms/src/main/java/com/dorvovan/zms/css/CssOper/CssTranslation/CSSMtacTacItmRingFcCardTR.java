/*
 * Translates a config-sync update for an MtacTacItmRingFc card into E1 or T1 card data, chosen
 * from the inherited DS1 line type. createData logs the slot and delegates to getCardData, which
 * builds the shelf-level handle and data object. getCardTypeStr maps that same line type to a type
 * string, so both switches need the same cases.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.MtacTacItmRingFcE1CardHandle;
import com.dorvovan.zms.common.handles.MtacTacItmRingFcT1CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSMtacTacItmRingFcE1CardData;
import com.dorvovan.zms.cs.CsData.CSMtacTacItmRingFcT1CardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSMtacTacItmRingFcCardTR extends CSSDs1CardTR 
{
	protected CSSMtacTacItmRingFcCardTR(CSSActiveUpdateData update) throws CSSException
	{
		super(update, 5096, "MtacTacItmRingFc_Card");	 
	}
	
	
    protected BaseData createData(BaseHandle parentHandle) throws CSSException
    {    	
    	Debug.trace("ConfigSyncService", 2, "CSS---Add new card at shelf " + shelfStr + " slot " + slotStr);
        return getCardData(parentHandle);
    }
    
    /**
     * Line type 2 produces E1 handle and data classes, and 3 produces T1. Any other value throws
     * CSS_UNKNOWN_CARD_TYPE.
     */
    private BaseData getCardData(BaseHandle parentHandle) throws CSSException
    {
    	BaseData cardData = null;
    	int type = getDs1LineType();
    	switch (type) {
    	case 2: 
    		// Uses the inherited groupId and slot. parentHandle must be a ShelfHandle, or the cast
    		// throws ClassCastException.
    		MtacTacItmRingFcE1CardHandle cardE1Handle = new MtacTacItmRingFcE1CardHandle((ShelfHandle)parentHandle, groupId, slot);
    		cardData = new CSMtacTacItmRingFcE1CardData(cardE1Handle);
    		break;
    	case 3: 
    		MtacTacItmRingFcT1CardHandle cardT1Handle = new MtacTacItmRingFcT1CardHandle((ShelfHandle)parentHandle, groupId, slot);
    		cardData = new CSMtacTacItmRingFcT1CardData(cardT1Handle);
    		break;
    	default: throw new CSSException("CSS_UNKNOWN_CARD_TYPE");
    	}
    	return cardData; 
    }
    
	protected String getCardTypeStr() throws CSSException
	{
        String typeStr = null;
        int type = getDs1LineType();
    	switch (type) {
    	// Line type 2 yields "MtacTacItmRingFcE1_Card" and 3 yields "MtacTacItmRingFcT1_Card",
    	// neither equal to the constructor's "MtacTacItmRingFc_Card".
    	case 2: 
    		typeStr = "MtacTacItmRingFcE1_Card";
    		break;
    	case 3: 
    		typeStr = "MtacTacItmRingFcT1_Card";
    		break;
    	default: throw new CSSException("CSS_UNKNOWN_CARD_TYPE");
    	}
    	return typeStr;
	}
}
