package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IpFilterSpecHandle;
import com.dorvovan.zms.cs.CsData.CSIpFilterSpecData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * The Container to create Add operation for IpFilterSpecHandle.
 */
public class CSSIPFilterSpecTR extends CSSTROper
{    
    /**
     * Construct the item and translate.
     * 
     * @param updateData CSSActiveUpdateData 
     * @throws CSSException - indicates an abnormal condition
     */ 
    protected CSSIPFilterSpecTR(CSSActiveUpdateData updateData)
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
     * @return BaseData - Add IpFilterSpec DataObject.
     */ 
    protected BaseData createDataToAdd(BaseHandle aParentHandle)
            throws CSSException
    {
        // Create new instance of data object.
        BaseData aData = new CSIpFilterSpecData(new IpFilterSpecHandle(groupId, 0, (DeviceHandle) aParentHandle));

        // Initialize all attributes.
        initData(aData);

        // The parent is cast to DeviceHandle, so the filter spec always sits directly under the
        // device. The second index is 0, and initData fills the attributes.
        return aData;
    }
}
