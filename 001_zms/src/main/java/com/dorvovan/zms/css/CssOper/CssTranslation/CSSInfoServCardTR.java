package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.InfoServCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSInfoServCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * The Container to create Add operation for InfoServCardHandle.
 */
public class CSSInfoServCardTR extends CSSCardTR
{

    /**
     * Construct the item and initialize all attiributes.
     * @param updateData CSSActiveUpdateData
     * @throws CSSException - indicates an abnormal condition
     */ 
    protected CSSInfoServCardTR(CSSActiveUpdateData updateData)
            throws CSSException
    {
        // This passes 3 and "InfoServ_Card" to CSSCardTR; "InfoServ_Card" names the card object
        // type.
        super(updateData, 3, "InfoServ_Card");
    }

    /**
     * Create the data object.
     * 
     * @param parentHandle BaseHandle - handled with Entity / Relationship classes.
     * @throws CSSException - indicates an abnormal condition
     *
     *  @return BaseData -  card object.
     */ 
    protected BaseData createData(BaseHandle parentHandle)
            throws CSSException
    {
        Debug.trace("ConfigSyncService", 2, "CSS---Add new card at shelf " + shelfStr
                + " slot " + slotStr);

        // The handle is made under the shelf parent using groupId and the slot number. No
        // attributes are set here.
        InfoServCardHandle aNewInfoServCardHandle = new InfoServCardHandle((ShelfHandle) parentHandle, groupId, slot);
        return new CSInfoServCardData(aNewInfoServCardHandle);
    }
}
