package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.VASPCardHandle;
import com.dorvovan.zms.cs.CsData.CSVASPCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This is the translation agent for Voice ASP Card records.
 * 
 * 
 */
public class CSSVoiceASPCardTR extends CSSCardTR
{
	protected CSSVoiceASPCardTR(CSSActiveUpdateData auData) throws CSSException
	{
        // 5 is passed as the card type and "VASP_Card" as the MO searched for slot information.
        super(auData, 5, "VASP_Card");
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
    	// The card is keyed by shelf and slot; shelfStr, slotStr and slot come from CSSCardTR.
    	// initData is not called here.
    	VASPCardHandle handle = new VASPCardHandle((ShelfHandle)parentHandle, groupId, slot);
    	dataToAdd = new CSVASPCardData( handle );
        return dataToAdd;
    }
}
