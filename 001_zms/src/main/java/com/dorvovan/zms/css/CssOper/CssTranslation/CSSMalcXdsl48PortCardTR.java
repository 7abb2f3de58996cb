/*
 * Translates a config-sync update for a 48-port xDSL card into a MalcXdsl48PortCardHandle and
 * CSMalcXdsl48PortCardData on the parent shelf.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.MalcXdsl48PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSMalcXdsl48PortCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSMalcXdsl48PortCardTR extends CSSCardTR 
{
	/**
	 * The caller supplies the card subtype here, while the AM and BM translators fix theirs. The
	 * type string stays "MalcXdsl48Port_Card" whatever subtype is given.
	 */
	protected CSSMalcXdsl48PortCardTR(CSSActiveUpdateData update, int cardSubType) throws CSSException
	{
		super(update, cardSubType, "MalcXdsl48Port_Card");
	}
	
    protected BaseData createData(BaseHandle parentHandle) throws CSSException
    { 
    	Debug.trace("ConfigSyncService", 2, "CSS---Add new ADSL+POTS-48-2S card at shelf " + shelfStr + " slot " + slotStr);
    	// The handle is placed by the inherited groupId and slot, and the cast needs a ShelfHandle
    	// parent.
    	MalcXdsl48PortCardHandle adslCardHandle = new MalcXdsl48PortCardHandle((ShelfHandle)parentHandle, groupId, slot);
        return new CSMalcXdsl48PortCardData(adslCardHandle);
    }
}
