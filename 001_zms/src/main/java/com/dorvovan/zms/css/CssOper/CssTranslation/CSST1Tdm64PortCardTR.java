package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.T1Tdm64PortCardHandle;
import com.dorvovan.zms.cs.CsData.CST1Tdm64PortCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * Card translation handler that passes 18 and "T1Tdm64Port_Card" to CSSCardTR.
 */
public class CSST1Tdm64PortCardTR extends CSSCardTR{

	/*****************************************************
	 * @param update The update containing information on the card to be added to the system.
	 * @exception CSSException Any errors which occur during translation.
	 */
	protected CSST1Tdm64PortCardTR(CSSActiveUpdateData update) throws CSSException {
		super(update, 18, "T1Tdm64Port_Card");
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
				("Add new ethernet card at shelf ").append
				(shelfStr).append(" slot ").append(slotStr).toString();
        Debug.trace("ConfigSyncService", 2, new StringBuffer().append
        		("CSS---").append(msg).toString());

        //setup handle and data object and return
        T1Tdm64PortCardHandle t1TdmHandle = new T1Tdm64PortCardHandle((ShelfHandle) parentHandle,groupId, slot);
        // The handle uses the shelf parent, groupId and slot, so parentHandle must be a
        // ShelfHandle. Unlike the endpoint handlers, the data is returned without calling
        // initData.
        CST1Tdm64PortCardData data = new CST1Tdm64PortCardData(t1TdmHandle); 
        
        return (BaseData) data;

    }
}
