/*
 * Builds the data object for a bonded ADSL 72 card added to a shelf. The constructor passes
 * CSSCardTR a fixed number, distinct from the 72B variant's, and the card name. createData logs
 * the location, then returns a CSMxBondedAdsl72CardData wrapping a handle keyed by the shelf, the
 * inherited groupId and slot.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.MxBondedAdsl72CardHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMxBondedAdsl72CardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * MxBondedAdsl72Card translation
 */
public class CSSMxBondedAdsl72CardTR  extends CSSCardTR {

    protected CSSMxBondedAdsl72CardTR(CSSActiveUpdateData update ) throws CSSException {
        super(update, 10212, "MxBondedAdsl72_Card");
    }

    protected BaseData createData(BaseHandle parentHandle) throws CSSException {
        
        Debug.trace("ConfigSyncService", 2, 
                    "CSS---Add new Bonded ADSL 72 card at shelf "
                    + shelfStr + " slot " + slotStr);

        // The cast throws ClassCastException when parentHandle is not a ShelfHandle.
        MxBondedAdsl72CardHandle mxBondedAdsl72CardHandle = new MxBondedAdsl72CardHandle(
                    (ShelfHandle)parentHandle, groupId, slot);
        return new CSMxBondedAdsl72CardData(mxBondedAdsl72CardHandle);
    }
}
