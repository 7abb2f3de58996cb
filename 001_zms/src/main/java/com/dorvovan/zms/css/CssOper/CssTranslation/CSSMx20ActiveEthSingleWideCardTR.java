/*
 * Builds the data object for an MX20 Active Ethernet single wide card added to a shelf. The
 * constructor gives CSSCardTR a fixed number and the card name. createData traces the inherited
 * shelfStr and slotStr, then wraps a handle keyed by shelf, groupId and slot in a
 * CSMx20ActiveEthSingleWideCardData.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.Mx20ActiveEthSingleWideCardHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMx20ActiveEthSingleWideCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * 
 * MX20 Active Ethernet Single Wide Card.
 */
public class CSSMx20ActiveEthSingleWideCardTR extends CSSCardTR {

    protected CSSMx20ActiveEthSingleWideCardTR(CSSActiveUpdateData update) throws CSSException {
        super(update, 10207, "Mx20ActiveEthSingleWide_Card");
    }

    protected BaseData createData(BaseHandle parentHandle) throws CSSException {

        // The trace runs before the handle is built, so it is logged even when the cast below
        // fails.
        Debug.trace("ConfigSyncService", 2, "CSS---Add new card at shelf " + shelfStr
                + " slot " + slotStr);

        // A parent that is not a ShelfHandle throws ClassCastException here.
        Mx20ActiveEthSingleWideCardHandle key = new Mx20ActiveEthSingleWideCardHandle(
                (ShelfHandle) parentHandle, groupId, slot);
        BaseData attr = new CSMx20ActiveEthSingleWideCardData(key);

        return (attr);
    }

}
