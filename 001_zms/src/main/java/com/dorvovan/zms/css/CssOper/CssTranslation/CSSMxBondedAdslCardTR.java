/*
 * Builds the data object for a bonded ADSL card added to a shelf. Unlike most card translators,
 * the number given to CSSCardTR comes from the caller as cardSubType while the card name stays
 * fixed. createData logs the location, then returns a CSMxBondedAdslCardData around a handle keyed
 * by the shelf, groupId and slot.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.MxBondedAdslCardHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMxBondedAdslCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * MxBondedAdslCard translation
 * 
 */
public class CSSMxBondedAdslCardTR extends CSSCardTR {

    protected CSSMxBondedAdslCardTR(CSSActiveUpdateData update, int cardSubType) throws CSSException {
        super(update, cardSubType, "MxBondedAdsl_Card");
    }

    protected BaseData createData(BaseHandle parentHandle) throws CSSException {
        
        Debug.trace("ConfigSyncService", 2, 
                    "CSS---Add new MxK Bonded Adsl card at shelf "
                    + shelfStr + " slot " + slotStr);

        // parentHandle must be a ShelfHandle or the cast throws ClassCastException.
        MxBondedAdslCardHandle cardH = new MxBondedAdslCardHandle(
                (ShelfHandle)parentHandle, groupId, slot);
        return new CSMxBondedAdslCardData(cardH);
    }
}
