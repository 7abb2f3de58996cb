/*
 * Translates a config-sync update for an MtacTacRing card into E1 or T1 card data, chosen from the
 * inherited DS1 line type. createData logs the slot and delegates to getCardData, which builds the
 * shelf-level handle and data object. getCardTypeStr maps the same line type to a type string, so
 * both switches must keep identical cases.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.MtacTacRingE1CardHandle;
import com.dorvovan.zms.common.handles.MtacTacRingT1CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSMtacTacRingE1CardData;
import com.dorvovan.zms.cs.CsData.CSMtacTacRingT1CardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSMtacTacRingCardTR extends CSSDs1CardTR 
{
	protected CSSMtacTacRingCardTR(CSSActiveUpdateData update) throws CSSException
	{
		super(update, 5097, "MtacTacRing_Card");	 
	}
	
	
    protected BaseData createData(BaseHandle parentHandle) throws CSSException
    {    	
    	Debug.trace("ConfigSyncService", 2, "CSS---Add new card at shelf " + shelfStr + " slot " + slotStr);
        return getCardData(parentHandle);
    }
    
    /**
     * Line type 2 selects MtacTacRingE1 classes and 3 selects MtacTacRingT1. Every other value
     * throws CSSException.
     */
    private BaseData getCardData(BaseHandle parentHandle) throws CSSException
    {
    	BaseData cardData = null;
    	int type = getDs1LineType();
    	switch (type) {
    	case 2: 
    		// The inherited groupId and slot place the handle. A non-ShelfHandle parent makes the
    		// cast throw ClassCastException.
    		MtacTacRingE1CardHandle cardE1Handle = new MtacTacRingE1CardHandle((ShelfHandle)parentHandle, groupId, slot);
    		cardData = new CSMtacTacRingE1CardData(cardE1Handle);
    		break;
    	case 3: 
    		MtacTacRingT1CardHandle cardT1Handle = new MtacTacRingT1CardHandle((ShelfHandle)parentHandle, groupId, slot);
    		cardData = new CSMtacTacRingT1CardData(cardT1Handle);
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
    	// For example, line type 2 returns "MtacTacRingE1_Card", not the constructor's
    	// "MtacTacRing_Card".
    	case 2: 
    		typeStr = "MtacTacRingE1_Card";
    		break;
    	case 3: 
    		typeStr = "MtacTacRingT1_Card";
    		break;
    	default: throw new CSSException("CSS_UNKNOWN_CARD_TYPE");
    	}
    	return typeStr;
	}
}
