package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.Gr303IgHandle;
import com.dorvovan.zms.cs.CsData.CSGr303IgData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * The Container to create Add operation for Gr303IgHandle.
 */
public class CSSGr303IgTR extends CSSTROper
{

    /**
     * Construct the item and translate.
     * 
     * @param updateData CSSActiveUpdateData 
     * @throws CSSException - indicates an abnormal condition
     */ 
    protected CSSGr303IgTR(CSSActiveUpdateData updateData)
            throws CSSException
    {
        super(updateData);
    }

    
    /**
     * Create and set the data to be added.
     * 
     * @param parentHandle BaseHandle - handled with Entity / Relationship classes.
     * @throws CSSException - indicates an abnormal condition
     * 
     * @return BaseData - Add Gr303Ig DataObject.
     */ 
    protected BaseData createDataToAdd(BaseHandle parentHandle)
            throws CSSException
    {
        // Create new instance of data object.
        BaseData aData = new CSGr303IgData(new Gr303IgHandle(groupId, 0, (DeviceHandle) parentHandle));

        // Initialize all attributes.
        initData(aData);

        // The handle is built under the parent device with the translation's groupId and a second
        // index of 0, and initData fills the attributes before the object is handed back to be
        // added.
        return aData;
    }
}
