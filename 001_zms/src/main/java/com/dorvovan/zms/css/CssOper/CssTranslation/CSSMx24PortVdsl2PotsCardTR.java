/*
 * Builds the data object for an MX 24 port VDSL2 POTS card added to a shelf. Its constructor
 * passes a fixed number and the card name to CSSCardTR. createData traces the location, then
 * returns a CSMx24PortVdsl2PotsCardData whose handle is keyed by the shelf, the inherited groupId
 * and slot.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.Mx24PortVdsl2PotsCardHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMx24PortVdsl2PotsCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/** 
 * MX 24 Port VDSL2 POTS card
 */
public class CSSMx24PortVdsl2PotsCardTR extends CSSCardTR {

    protected  CSSMx24PortVdsl2PotsCardTR(CSSActiveUpdateData update) throws CSSException {
        super(update, 10222,"Mx24PortVdsl2Pots_Card");
    }

    protected BaseData createData(BaseHandle parentHandle) throws CSSException {
        
        Debug.trace("ConfigSyncService", 2, 
                "CSS---Add new card at shelf "
                + shelfStr + " slot " + slotStr);

        // A parent that is not a ShelfHandle makes this cast throw ClassCastException.
        Mx24PortVdsl2PotsCardHandle vdsl2PotsCardHandle = new Mx24PortVdsl2PotsCardHandle((ShelfHandle)parentHandle,
                    groupId, slot);
        return new CSMx24PortVdsl2PotsCardData(vdsl2PotsCardHandle);
    }

}
