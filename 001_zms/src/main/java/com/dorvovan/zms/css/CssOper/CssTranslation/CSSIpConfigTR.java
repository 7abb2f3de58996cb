package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IpConfigHandle;
import com.dorvovan.zms.cs.CsData.CSIpConfigData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * The Container to create Add operation for IpConfigHandle.
 */
public class CSSIpConfigTR extends CSSTROper
{
    /**
     * Construct the item and translate.
     * 
     * @param updateData CSSActiveUpdateData 
     * @throws CSSException - indicates an abnormal condition
     */ 
    protected CSSIpConfigTR(CSSActiveUpdateData updateData)
            throws CSSException
    {
        super(updateData);
    }
    
    /**
     * Create and set the data to be added.
     * 
     * @param aParentHandle BaseHandle - handled with Entity / Relationship classes.
     * @throws CSSException - indicates an abnormal condition
     * 
     * @return BaseData - Add IpConfig DataObject.
     */ 
    protected BaseData createDataToAdd(BaseHandle aParentHandle)
            throws CSSException
    {
        // Create new instance of data object.
        BaseData aData = new CSIpConfigData(new IpConfigHandle(groupId, 0, (DeviceHandle) aParentHandle));

        // Initialize all attributes.
        initData(aData);

        // The IP config sits directly under the device with a second index of 0, and initData
        // fills its attributes.
        return aData;
    }
}
