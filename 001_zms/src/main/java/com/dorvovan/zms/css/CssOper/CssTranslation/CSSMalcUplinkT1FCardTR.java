/*
 * Translates a config-sync update that adds an IMA 8-port DS1 card into card data, picking E1 or
 * T1 classes from the inherited DS1 line type. createData logs the slot and delegates to
 * getCardData, which builds the shelf-level handle and data object. getCardTypeStr maps the same
 * line type to a type string, so the two switches must list identical cases. Line types outside 2
 * to 5 raise CSSException on either path.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.E1ImaF8PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.T1ImaF8PortCardHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSE1ImaF8PortCardData;
import com.dorvovan.zms.cs.CsData.CST1ImaF8PortCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSMalcUplinkT1FCardTR extends CSSDs1CardTR 
{
	/**
	 * Passes code 5101 and the T1 type string to the superclass, but getCardTypeStr still reports
	 * the E1 string for line types 2 and 4.
	 */
	protected CSSMalcUplinkT1FCardTR(CSSActiveUpdateData update) throws CSSException
	{
		super(update, 5101, "T1ImaF8Port_Card");
	}
	
	
    protected BaseData createData(BaseHandle parentHandle) throws CSSException
    {    	
    	Debug.trace("ConfigSyncService", 2, "CSS---Add new card at shelf " + shelfStr + " slot " + slotStr);
        return getCardData(parentHandle);
    }
    
    // Line types 2/4 are E1 variants, 3/5 are T1 variants
    private BaseData getCardData(BaseHandle parentHandle) throws CSSException
    {
    	BaseData cardData = null;
    	int type = getDs1LineType();
    	switch (type) {
    	// For example, line type 4 builds an E1ImaF8PortCardHandle at the inherited groupId and
    	// slot. parentHandle must be a ShelfHandle, or the cast throws ClassCastException.
    	case 2: case 4:
    		E1ImaF8PortCardHandle E1ImaFCardHandle = new E1ImaF8PortCardHandle((ShelfHandle)parentHandle, groupId, slot);
    		cardData = new CSE1ImaF8PortCardData(E1ImaFCardHandle);
    		break;
    	case 3: case 5:
    		T1ImaF8PortCardHandle T1ImaFCardHandle = new T1ImaF8PortCardHandle((ShelfHandle)parentHandle, groupId, slot);
    		cardData = new CST1ImaF8PortCardData(T1ImaFCardHandle);
    		break;
    	default: throw new CSSException("CSS_UNKNOWN_CARD_TYPE");
    	}
    	// E1 and T1 data both receive the same code 5101 that the constructor passes up.
    	if (cardData != null) {
    		((CSCardData)cardData).setCardInterfaceType(5101);
    		((CSCardData)cardData).setCardDorvovanType(5101);
    	}
    	return cardData; 
    }
    
	protected String getCardTypeStr() throws CSSException
	{
        String typeStr = null;
        int type = getDs1LineType();
    	switch (type) {
    	case 2: case 4:
    		typeStr = "E1ImaF8Port_Card";
    		break;
    	case 3: case 5:
    		typeStr = "T1ImaF8Port_Card";
    		break;
    	default: throw new CSSException("CSS_UNKNOWN_CARD_TYPE");
    	}
    	return typeStr;
	}
}
