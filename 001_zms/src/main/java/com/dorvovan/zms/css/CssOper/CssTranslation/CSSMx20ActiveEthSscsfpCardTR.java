/*
 * Builds the data object for an MX20 Active Ethernet SSCSFP card added to a shelf. Its constructor
 * passes a fixed number and the card name up to CSSCardTR. createData logs where the card sits,
 * then wraps a handle keyed by the shelf, the inherited groupId and slot in a
 * CSMx20ActiveEthSscsfpCardData.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.Mx20ActiveEthSscsfpCardHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMx20ActiveEthSscsfpCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 *  MX20 Active Ethernet SSCSFP Card.
 */
public class CSSMx20ActiveEthSscsfpCardTR  extends CSSCardTR{

    protected CSSMx20ActiveEthSscsfpCardTR(CSSActiveUpdateData update) throws CSSException {
        super(update, 10216, "Mx20ActiveEthSscsfp_Card");
    }

    protected BaseData createData(BaseHandle parentHandle) throws CSSException {

        Debug.trace("ConfigSyncService", 2, "CSS---Add new card at shelf "
                    + shelfStr + " slot " + slotStr);

        // Casting parentHandle to ShelfHandle throws ClassCastException for any other parent type.
        Mx20ActiveEthSscsfpCardHandle key = 
                    new Mx20ActiveEthSscsfpCardHandle((ShelfHandle) parentHandle, groupId, slot);
        BaseData attr = new CSMx20ActiveEthSscsfpCardData(key);

        return (attr);
    }

}
