/*
 * Translates a config-sync update for an MtacTacFc card into E1 or T1 card data, chosen from the
 * inherited DS1 line type. createData logs the slot and delegates to getCardData, which builds the
 * shelf-level handle and data object. getCardTypeStr turns the same line type into a type string,
 * so the cases in both switches must match.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.MtacTacFcE1CardHandle;
import com.dorvovan.zms.common.handles.MtacTacFcT1CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSMtacTacFcE1CardData;
import com.dorvovan.zms.cs.CsData.CSMtacTacFcT1CardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSMtacTacFcCardTR extends CSSDs1CardTR 
{
	protected CSSMtacTacFcCardTR(CSSActiveUpdateData update) throws CSSException
	{
		super(update, 5364, "MtacTacFc_Card");	 
	}
	
	
    protected BaseData createData(BaseHandle parentHandle) throws CSSException
    {    	
    	Debug.trace("ConfigSyncService", 2, "CSS---Add new card at shelf " + shelfStr + " slot " + slotStr);
        return getCardData(parentHandle);
    }
    
    /**
     * Line type 2 selects the E1 classes and 3 the T1 classes. Every other value throws
     * CSSException instead of returning.
     */
    private BaseData getCardData(BaseHandle parentHandle) throws CSSException
    {
    	BaseData cardData = null;
    	int type = getDs1LineType();
    	switch (type) {
    	case 2: 
    		// The handle takes the inherited groupId and slot. The cast throws ClassCastException
    		// when parentHandle is not a ShelfHandle.
    		MtacTacFcE1CardHandle cardE1Handle = new MtacTacFcE1CardHandle((ShelfHandle)parentHandle, groupId, slot);
    		cardData = new CSMtacTacFcE1CardData(cardE1Handle);
    		break;
    	case 3: 
    		MtacTacFcT1CardHandle cardT1Handle = new MtacTacFcT1CardHandle((ShelfHandle)parentHandle, groupId, slot);
    		cardData = new CSMtacTacFcT1CardData(cardT1Handle);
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
    	// For example, line type 3 returns "MtacTacFcT1_Card" rather than the constructor's
    	// "MtacTacFc_Card".
    	case 2: 
    		typeStr = "MtacTacFcE1_Card";
    		break;
    	case 3: 
    		typeStr = "MtacTacFcT1_Card";
    		break;
    	default: throw new CSSException("CSS_UNKNOWN_CARD_TYPE");
    	}
    	return typeStr;
	}
}
