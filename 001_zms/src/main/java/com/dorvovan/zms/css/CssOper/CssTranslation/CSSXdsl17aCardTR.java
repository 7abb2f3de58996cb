package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.Xdsl17aCardHandle;
import com.dorvovan.zms.cs.CsData.CSXdsl17aCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * Translation Agent for the XDSL 17a Card records
 * 
 * 
 */
public class CSSXdsl17aCardTR extends CSSCardTR
{
	protected CSSXdsl17aCardTR(CSSActiveUpdateData auData) throws CSSException
	{
        // 5077 is the card type id for XDSL 17As
        // "Xdsl17a_Card" defines in which MO to search for board slot information
        super(auData, 5077, "Xdsl17a_Card");
	}
 
    /**
     * Abstract method to be implemented in the subclasses; it returns the
     * data to be added to ZMS.
     * 
     * @param parentHandle   Parent data to be associated with data to be added.
     * @return dataToAdd
     * @exception CSSException
     */
    protected BaseData createData(BaseHandle parentHandle) throws CSSException
    {
        BaseData dataToAdd = null;
    	Debug.trace("ConfigSyncService",2,
					"CSS---Add new card at shelf " + shelfStr + " slot " + slotStr);
    	// The card is keyed by shelf and slot from CSSCardTR; initData is not called here.
    	Xdsl17aCardHandle xdsl17aCardHandle = new Xdsl17aCardHandle((ShelfHandle)parentHandle, groupId, slot);
    	dataToAdd = new CSXdsl17aCardData( xdsl17aCardHandle );
        return dataToAdd;
    }
}
