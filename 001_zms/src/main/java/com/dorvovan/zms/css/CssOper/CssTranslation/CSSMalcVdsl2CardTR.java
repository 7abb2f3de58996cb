/*
 * Translates a config-sync update that adds a VDSL2 card into a Vdsl2CardHandle and
 * CSVdsl2CardData on the parent shelf. It uses the fixed code 5067 and makes no line-type choice.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.Vdsl2CardHandle;
import com.dorvovan.zms.cs.CsData.CSVdsl2CardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSMalcVdsl2CardTR extends CSSCardTR 
{	
	protected CSSMalcVdsl2CardTR(CSSActiveUpdateData update) throws CSSException
	{
		super(update, 5067, "Vdsl2_Card");
	}
	
	
    protected BaseData createData(BaseHandle parentHandle) throws CSSException
    { 
    	Debug.trace("ConfigSyncService", 2, "CSS---Add new card at shelf " + shelfStr + " slot " + slotStr);
        // The handle is placed by the inherited groupId and slot. A parentHandle that is not a
        // ShelfHandle makes this cast throw ClassCastException.
        Vdsl2CardHandle vdsl2CardHandle = new Vdsl2CardHandle((ShelfHandle)parentHandle, groupId, slot);
        return new CSVdsl2CardData(vdsl2CardHandle);
    }
}
