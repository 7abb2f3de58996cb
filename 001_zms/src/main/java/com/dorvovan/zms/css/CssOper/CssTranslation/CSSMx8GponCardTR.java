/*
 * Builds the data object for an Mx8Gpon card added to a shelf. The constructor passes a fixed
 * number and the card name to CSSCardTR. createData logs the shelf and slot, then wraps a handle
 * keyed by the shelf, the inherited groupId and slot in a CSMx8GponCardData.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.Mx8GponCardHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMx8GponCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This class extends {@link CSSCardTR} and gets called  
 * when an Mx8Gpon card 
 * gets added to the system. 
 * 
 */
public class CSSMx8GponCardTR extends CSSCardTR {

    protected CSSMx8GponCardTR(CSSActiveUpdateData update) throws CSSException {
        super(update, 10203,"Mx8Gpon_Card");
    }

    protected BaseData createData(BaseHandle parentHandle) throws CSSException {
        
        Debug.trace("ConfigSyncService", 2, 
                "CSS---Add new card at shelf "
                + shelfStr + " slot " + slotStr);

        // Any parent that is not a ShelfHandle makes this cast throw ClassCastException.
        Mx8GponCardHandle handle = new Mx8GponCardHandle((ShelfHandle)parentHandle, groupId, slot);
        BaseData data = new CSMx8GponCardData(handle);

        return (data);
    }

}
