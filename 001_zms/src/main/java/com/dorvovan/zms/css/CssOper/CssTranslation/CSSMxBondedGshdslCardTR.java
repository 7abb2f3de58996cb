/*
 * Builds the data object for a bonded GSHDSL card added to a shelf. The constructor passes a fixed
 * number and the card name to CSSCardTR. createData logs the shelf and slot, then wraps a handle
 * keyed by the shelf, the inherited groupId and slot in a CSMxBondedGshdslCardData.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.MxBondedGshdslCardHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMxBondedGshdslCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSMxBondedGshdslCardTR extends CSSCardTR {

    protected CSSMxBondedGshdslCardTR(CSSActiveUpdateData update) throws CSSException {
        super(update, 10208, "MxBondedGshdsl_Card");
    }

    protected BaseData createData(BaseHandle parentHandle) throws CSSException {

        // The trace is written before the data exists, so it appears even when the cast below
        // fails.
        Debug.trace("ConfigSyncService", 2, "added CSMxBondedGshdslData at shelf " + shelfStr + " slot " + slotStr);

        MxBondedGshdslCardHandle bondedCardHandle = new MxBondedGshdslCardHandle(
                (ShelfHandle) parentHandle, groupId, slot);
        BaseData data = new CSMxBondedGshdslCardData(bondedCardHandle);

        return (data);
    }

}
