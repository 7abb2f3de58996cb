/*
 * Builds the data object for an Mx4NewGpon card added to a shelf. The constructor gives CSSCardTR
 * a fixed number that differs from the Mx4Gpon one, together with its own card name. createData
 * logs the location, then wraps a handle keyed by the shelf, groupId and slot in a
 * CSMx4NewGponCardData.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.Mx4NewGponCardHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMx4NewGponCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This class extends {@link CSSCardTR} and gets called  
 * when an Mx4NewGpon card 
 * gets added to the system. 
 * 
 */
public class CSSMx4NewGponCardTR extends CSSCardTR {

    protected CSSMx4NewGponCardTR(CSSActiveUpdateData update) throws CSSException {
        super(update, 10205,"Mx4NewGpon_Card");
    }

    protected BaseData createData(BaseHandle parentHandle) throws CSSException {
        
        Debug.trace("ConfigSyncService", 2, 
                "CSS---Add new card at shelf "
                + shelfStr + " slot " + slotStr);

        // parentHandle must be a ShelfHandle or this cast throws ClassCastException.
        Mx4NewGponCardHandle handle = new Mx4NewGponCardHandle((ShelfHandle)parentHandle, groupId, slot);
        BaseData data = new CSMx4NewGponCardData(handle);

        return (data);
    }

}
