/*
 * Builds the data object for a bonded ADSL 72B card added to a shelf. The constructor passes a
 * fixed number and the card name to CSSCardTR. createData logs the shelf and slot, then returns a
 * CSMxBondedAdsl72BCardData around a handle keyed by the shelf, groupId and slot.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.MxBondedAdsl72BCardHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMxBondedAdsl72BCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSMxBondedAdsl72BCardTR  extends CSSCardTR {

    protected CSSMxBondedAdsl72BCardTR(CSSActiveUpdateData update ) throws CSSException {
        super(update, 10225,"MxBondedAdsl72B_Card");
    }

    protected BaseData createData(BaseHandle parentHandle) throws CSSException {
        
        Debug.trace("ConfigSyncService", 2, 
                    "CSS---Add new Bonded ADSL 72B card at shelf "
                    + shelfStr + " slot " + slotStr);

        // parentHandle must be a ShelfHandle; another type throws ClassCastException.
        MxBondedAdsl72BCardHandle mxBondedAdsl72BCardHandle = new MxBondedAdsl72BCardHandle(
                    (ShelfHandle)parentHandle, groupId, slot);
        return new CSMxBondedAdsl72BCardData(mxBondedAdsl72BCardHandle);
    }

}
