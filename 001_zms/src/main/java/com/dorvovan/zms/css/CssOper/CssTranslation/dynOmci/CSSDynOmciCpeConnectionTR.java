/*
 * Translates a DynOmciCpeConnection record from a config-sync update into CS data attached to a
 * device. createParentHandle() lists Device objects through CSSTRUtils.list, tagged with the
 * update's transaction id and "DS", and takes the handle of the first element returned.
 * createDataToAdd() then builds a connection handle from that device handle, the inherited groupId
 * and a fixed 0. It passes the result through initData() before returning it.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeConnectionHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeConnectionData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssTranslation.CSSTROper;
import com.dorvovan.zms.css.CssOper.CssTranslation.CSSTRUtils;

public class CSSDynOmciCpeConnectionTR extends CSSTROper
{
    /**
     * @param update
     * @throws CSSException
     */
    public CSSDynOmciCpeConnectionTR(CSSActiveUpdateData update)
        throws CSSException
    {
        super(update);
        // Overrides the inherited objectType once the base constructor has completed. Later
        // base-class code therefore sees "DynOmciCpeConnection".
        objectType = "DynOmciCpeConnection"; 
    }

    /**
     * @see com.dorvovan.zms.css.CssOper.CssTranslation.CSSTROper#createParentHandle()
     */
    protected BaseHandle createParentHandle()
        throws CSSException
    {
        BaseFilter deviceFilter = new BaseFilter("Device");
        // The only query element on this filter is the object type "Device". Scoping to a
        // particular device rests on the deviceData passed alongside it.
        CommonResponse dsRsp = CSSTRUtils.list(deviceData, deviceFilter, update.getTransactionId(), "DS");
        
        // A non-success overall status and an empty response are both treated as a missing parent.
        // Either one stops the translation with a CSSException.
        if(dsRsp.getOverallStatus().getStatus() != OperationStatus.SUCCESS || dsRsp.size() <= 0)
        {
            throw new CSSException("Parent device could not be found for adding new STATIC_BRIDGE profile that was received as part of partial config sync file.");
        }
        
        // Only element 0 is used. If several devices are returned, the rest are ignored.
        return dsRsp.getCommonResponseElement(0).getHandle();   
    }

    /**
     * @see com.dorvovan.zms.css.CssOper.CssTranslation.CSSTROper#createDataToAdd(com.dorvovan.zms.common.basics.BaseHandle)
     */
    protected BaseData createDataToAdd(BaseHandle parentHandle)
        throws CSSException
    {  
        // parentHandle must be a DeviceHandle or the cast throws. The handle's third argument is
        // always 0 here, so objects differ only by device and groupId.
        BaseData data = new CSDynOmciCpeConnectionData(new DynOmciCpeConnectionHandle((DeviceHandle)parentHandle, groupId, 0));
        initData(data);
        return data;
    }
}
