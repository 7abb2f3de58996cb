/*
 * Translates a config-sync update for an MtacTac card into E1 or T1 card data, chosen from the
 * inherited DS1 line type. createData logs the slot and delegates to getCardData, which builds the
 * shelf-level handle and data object. getCardTypeStr maps the same line type to the type string,
 * so the two switches must stay in step.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.MtacTacE1CardHandle;
import com.dorvovan.zms.common.handles.MtacTacT1CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSMtacTacE1CardData;
import com.dorvovan.zms.cs.CsData.CSMtacTacT1CardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSMtacTacCardTR extends CSSDs1CardTR 
{
	protected CSSMtacTacCardTR(CSSActiveUpdateData update) throws CSSException
	{
		super(update, 5363, "MtacTac_Card");	 
	}
	
	
    protected BaseData createData(BaseHandle parentHandle) throws CSSException
    {    	
    	Debug.trace("ConfigSyncService", 2, "CSS---Add new card at shelf " + shelfStr + " slot " + slotStr);
        return getCardData(parentHandle);
    }
    
    // Line type 2 is E1, 3 is T1
    private BaseData getCardData(BaseHandle parentHandle) throws CSSException
    {
    	BaseData cardData = null;
    	int type = getDs1LineType();
    	switch (type) {
    	case 2: 
    		// Line type 2 builds an MtacTacE1CardHandle at the inherited groupId and slot. A
    		// parent that is not a ShelfHandle throws ClassCastException.
    		MtacTacE1CardHandle cardE1Handle = new MtacTacE1CardHandle((ShelfHandle)parentHandle, groupId, slot);
    		cardData = new CSMtacTacE1CardData(cardE1Handle);
    		break;
    	case 3: 
    		MtacTacT1CardHandle cardT1Handle = new MtacTacT1CardHandle((ShelfHandle)parentHandle, groupId, slot);
    		cardData = new CSMtacTacT1CardData(cardT1Handle);
    		break;
    	// Any other line type raises CSS_UNKNOWN_CARD_TYPE, including 4 and 5, which the IMA
    	// 8-port translator accepts.
    	default: throw new CSSException("CSS_UNKNOWN_CARD_TYPE");
    	}
    	return cardData; 
    }
    
	protected String getCardTypeStr() throws CSSException
	{
        String typeStr = null;
        int type = getDs1LineType();
    	switch (type) {
    	// Line type 2 gives "MtacTacE1_Card" and 3 gives "MtacTacT1_Card", replacing the
    	// constructor's "MtacTac_Card".
    	case 2: 
    		typeStr = "MtacTacE1_Card";
    		break;
    	case 3: 
    		typeStr = "MtacTacT1_Card";
    		break;
    	default: throw new CSSException("CSS_UNKNOWN_CARD_TYPE");
    	}
    	return typeStr;
	}
}
