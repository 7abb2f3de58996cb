/*
 * Builds DynOmciCpeIpServer data keyed by a device handle, the inherited groupId and a fixed 0.
 * The parent handle comes from the inherited createParentHandle(), since this class does not
 * override it.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeIpServerHandle;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeIpServerData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssTranslation.CSSTROper;

public class CSSDynOmciCpeIpServerTR extends CSSTROper
{

    /**
     * @param update
     * @throws CSSException
     */
    public CSSDynOmciCpeIpServerTR(CSSActiveUpdateData update)
        throws CSSException
    {
        super(update);
    }

    /**
     * @see com.dorvovan.zms.css.CssOper.CssTranslation.CSSTROper#createDataToAdd(com.dorvovan.zms.common.basics.BaseHandle)
     */
    protected BaseData createDataToAdd(BaseHandle parentHandle)
        throws CSSException
    { 
        // The parent must be a DeviceHandle or the cast throws. initData() runs before the object
        // is returned, so the caller receives initialised data.
        BaseData data = new CSDynOmciCpeIpServerData(new DynOmciCpeIpServerHandle((DeviceHandle)parentHandle, groupId, 0));
        initData(data);
        return data;
    }
}
