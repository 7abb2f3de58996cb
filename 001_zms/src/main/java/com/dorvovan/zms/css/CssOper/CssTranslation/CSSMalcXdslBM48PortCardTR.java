/*
 * Translates a config-sync update for the BM 48-port xDSL card, with fixed code 5073. It builds
 * the same handle and data classes and type string as the AM variant.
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

public class CSSMalcXdslBM48PortCardTR extends CSSCardTR 
{	
	protected CSSMalcXdslBM48PortCardTR(CSSActiveUpdateData update) throws CSSException
	{
		super(update, 5073, "MalcXdsl48Port_Card");
	}
	
	
    protected BaseData createData(BaseHandle parentHandle) throws CSSException
    {    	
    	Debug.trace("ConfigSyncService", 2, "CSS---Add new Xdsl 48 port card at shelf " + shelfStr + " slot " + slotStr);
    	// The cast needs a ShelfHandle parent, or ClassCastException is thrown. The inherited
    	// groupId and slot place the new card handle.
    	MalcXdsl48PortCardHandle malcXdsl48PortHandle = new MalcXdsl48PortCardHandle((ShelfHandle)parentHandle, groupId, slot);
        return new CSMalcXdsl48PortCardData(malcXdsl48PortHandle);
    }
}
