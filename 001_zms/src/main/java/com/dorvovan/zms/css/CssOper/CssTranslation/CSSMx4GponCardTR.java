/*
 * Builds the data object for an Mx4Gpon card added to a shelf. The constructor passes a fixed
 * number and the card name to CSSCardTR. createData logs the shelf and slot, then wraps a handle
 * keyed by the shelf, the inherited groupId and slot in a CSMx4GponCardData.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.Mx4GponCardHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMx4GponCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This class extends {@link CSSCardTR} and gets called  
 * when an Mx4Gpon card 
 * gets added to the system. 
 * 
 */
public class CSSMx4GponCardTR extends CSSCardTR {

    protected CSSMx4GponCardTR(CSSActiveUpdateData update) throws CSSException {
        super(update, 10201,"Mx4Gpon_Card");
    }

    protected BaseData createData(BaseHandle parentHandle) throws CSSException {
        
        Debug.trace("ConfigSyncService", 2, 
                "CSS---Add new card at shelf "
                + shelfStr + " slot " + slotStr);

        // parentHandle must be a ShelfHandle; another handle type throws ClassCastException.
        Mx4GponCardHandle handle = new Mx4GponCardHandle((ShelfHandle)parentHandle, groupId, slot);
        BaseData data = new CSMx4GponCardData(handle);

        return (data);
    }

}
