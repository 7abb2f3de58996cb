/*
 * Builds the data object for a bonded B ADSL card added to a shelf. The caller chooses
 * cardSubType, passed on to CSSCardTR with the fixed card name. createData logs the location, then
 * returns a CSMxBondedBAdslCardData around a handle keyed by the shelf, the inherited groupId and
 * slot.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.MxBondedBAdslCardHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMxBondedBAdslCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSMxBondedBAdslCardTR  extends CSSCardTR {

    protected CSSMxBondedBAdslCardTR(CSSActiveUpdateData update,int cardSubType) throws CSSException {
        super(update, cardSubType, "MxBondedBAdsl_Card");
    }
    
    protected BaseData createData(BaseHandle parentHandle) throws CSSException {
        
        Debug.trace("ConfigSyncService", 2, 
                    "CSS---Add new MxK Bonded B Adsl card at shelf "
                    + shelfStr + " slot " + slotStr);

        // parentHandle must be a ShelfHandle; another type throws ClassCastException.
        MxBondedBAdslCardHandle cardH = new MxBondedBAdslCardHandle(
                (ShelfHandle)parentHandle, groupId, slot);
        return new CSMxBondedBAdslCardData(cardH);
    }
    
}
