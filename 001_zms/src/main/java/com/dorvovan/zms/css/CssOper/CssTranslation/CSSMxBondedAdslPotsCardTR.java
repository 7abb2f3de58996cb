/*
 * Builds the data object for a bonded ADSL plus POTS card added to a shelf. The caller supplies
 * cardSubType, which goes to CSSCardTR with the fixed card name MxBondedAdslPots_Card. createData
 * logs the shelf and slot, then returns a CSMxBondedAdslPotsCardData wrapping a handle keyed by
 * the shelf, the inherited groupId and slot.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.MxBondedAdslPotsCardHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMxBondedAdslPotsCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * MxBondedAdslPotsCard translation
 */
public class CSSMxBondedAdslPotsCardTR extends CSSCardTR {

    protected CSSMxBondedAdslPotsCardTR(CSSActiveUpdateData update,
                                        int cardSubType) throws CSSException {
        super(update, cardSubType, "MxBondedAdslPots_Card");
    }

    protected BaseData createData(BaseHandle parentHandle) throws CSSException {

        Debug.trace("ConfigSyncService", 2,
                    "CSS---Add new MxK Bonded Adsl+Pots card at shelf "
                    + shelfStr + " slot " + slotStr);

        // Any parent other than a ShelfHandle makes this cast throw ClassCastException.
        MxBondedAdslPotsCardHandle cardH = new MxBondedAdslPotsCardHandle(
                    (ShelfHandle)parentHandle, groupId, slot);
        return new CSMxBondedAdslPotsCardData(cardH);
    }

}
