/*
 * Builds EFM bond group physical objects under a card for EFM bond group records. Only object
 * creation is overridden here, and the type name EFMBond_Physical and the value 22 go to the base
 * constructor.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.EFMBondPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSEFMBondPhysicalData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This class is the CSS translation object for the EFM Bond group 
 * config tables.
 */
public class CSSEFMBondGroupTR extends CSSBondGroupTR
{
    protected CSSEFMBondGroupTR(CSSActiveUpdateData update) throws CSSException
    {
        super(update, "EFMBond_Physical", 22);
    }

    protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException
    {
        // The handle is created under the parent card with the group id and a fixed index of 0.
        // parentHandle must be a CardHandle, or this cast fails.
        EFMBondPhysicalHandle handle = new EFMBondPhysicalHandle((CardHandle)parentHandle, groupId, 0);
        CSEFMBondPhysicalData data = new CSEFMBondPhysicalData(handle);
        // The new object is returned as updateData leaves it, not as freshly constructed.
        return updateData(data);
    }


}
