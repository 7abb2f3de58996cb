/*
 * Translates a config-sync update that adds a MalcXP150A card into card data under the parent
 * shelf. It uses fixed code 5340 and a single handle and data class.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.xps.MalcXP150ACardHandle;
import com.dorvovan.zms.cs.CsData.xps.CSMalcXP150ACardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSMalcXP150ACardTR extends CSSCardTR 
{	
	protected CSSMalcXP150ACardTR(CSSActiveUpdateData update) throws CSSException
	{
		super(update, 5340, "MalcXP150A_Card");
	}
	
    protected BaseData createData(BaseHandle parentHandle) throws CSSException
    { 
    	Debug.trace("ConfigSyncService", 2, "CSS---Add new MalcXP150A card at shelf " + shelfStr + " slot " + slotStr);
    	// The inherited groupId and slot place the handle. The cast requires parentHandle to be a
    	// ShelfHandle, otherwise ClassCastException is thrown.
    	MalcXP150ACardHandle cardH = new MalcXP150ACardHandle((ShelfHandle)parentHandle, groupId, slot);
        return new CSMalcXP150ACardData(cardH);
    }
}
