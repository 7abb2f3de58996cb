package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.DS3CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSDS3CardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * Card translation handler that passes 6 and "DS3_Card" to CSSCardTR and builds a DS3 card.
 */
public class CSST3TDMCardTR extends CSSCardTR {

	/*****************************************************
	 * @param update The update containing information on the card to be added to the system.
	 * @exception CSSException Any errors which occur during translation.
	 */
	protected CSST3TDMCardTR(CSSActiveUpdateData update) throws CSSException {
		super(update, 6, "DS3_Card");
	}
	/*****************************************************
	 * Create card if not already configured
	 * @param parentHandle A shelf handle which card will be based on
	 * @return data section of updated object
	 * @exception CSSException Any errors which occur during translation.
	 */
	protected BaseData createData(BaseHandle parentHandle) throws CSSException 
	{
		String msg =new StringBuffer().append 
				("Add new card at shelf ").append
				(shelfStr).append(" slot ").append(slotStr).toString();
        Debug.trace("ConfigSyncService", 2, new StringBuffer().append
        		("CSS---").append(msg).toString());

        //setup handle and data object and return
        DS3CardHandle ds3CardHandle = new DS3CardHandle((ShelfHandle) parentHandle,groupId, slot);
        // The handle uses the shelf parent, groupId and slot, so parentHandle must be a
        // ShelfHandle. The data is returned without calling initData.
        CSDS3CardData data = new CSDS3CardData(ds3CardHandle); 
        
        return (BaseData) data;

    }
}
