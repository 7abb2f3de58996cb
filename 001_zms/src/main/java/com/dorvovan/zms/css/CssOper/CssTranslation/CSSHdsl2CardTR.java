package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.DSLCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSDSLCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * The Container to create Add operation for DSLCardHandle.
 */
public class CSSHdsl2CardTR extends CSSCardTR
{

    /**
     * Construct the item and initialize all attiributes.
     * @param updateData CSSActiveUpdateData
     * @throws CSSException - indicates an abnormal condition
     */ 
    protected CSSHdsl2CardTR(CSSActiveUpdateData updateData)
            throws CSSException
    {
        // This passes 10 and "DSL_Card" to CSSCardTR; "DSL_Card" names the card object type, and
        // 10 is taken as is.
        super(updateData, 10, "DSL_Card");
    }

    /**
     * Create the data object.
     * 
     * @param parentHandle BaseHandle - handled with Entity / Relationship classes.
     * @throws CSSException - indicates an abnormal condition
     * 
     * @return BaseData - card object.
     */ 
    protected BaseData createData(BaseHandle parentHandle)
            throws CSSException
    {
        Debug.trace("ConfigSyncService", 2, "CSS---Add new card at shelf " + shelfStr
                + " slot " + slotStr);

        // The handle is made under the shelf parent using groupId and the slot number. No
        // attributes are set here, unlike the createDataToAdd subclasses.
        DSLCardHandle aNewDSLCardHandle = new DSLCardHandle((ShelfHandle) parentHandle, groupId, slot);
        return new CSDSLCardData(aNewDSLCardHandle);
    }
}
