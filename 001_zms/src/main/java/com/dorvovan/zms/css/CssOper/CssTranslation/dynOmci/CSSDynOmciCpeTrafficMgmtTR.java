/*
 * Builds DynOmciCpeTrafficMgmt data under a device, keyed by the inherited groupId and a fixed 0.
 * The parent handle comes from the inherited createParentHandle().
 */
package com.dorvovan.zms.css.CssOper.CssTranslation.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeTrafficMgmtHandle;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeTrafficMgmtData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssTranslation.CSSTROper;

public class CSSDynOmciCpeTrafficMgmtTR extends CSSTROper
{
    public CSSDynOmciCpeTrafficMgmtTR(CSSActiveUpdateData update) throws CSSException
    {
        super(update);
    }
    
    protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException
    {
        // Throws ClassCastException when the parent handle is not a DeviceHandle. Runs initData()
        // on the new object before returning it.
        BaseData data = new CSDynOmciCpeTrafficMgmtData(new DynOmciCpeTrafficMgmtHandle((DeviceHandle)parentHandle, groupId, 0));
        initData(data);
        return data;
    }
}
