/*
 * Adds ApsGroupConfig data as a direct child of the device, built from groupId and a fixed 0 and
 * then initialised before it goes to the base class.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.ApsGroupConfigHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSApsGroupConfigData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This class handles changes for ApsGroupConfig data.
 *
 */
public class CSSApsGroupTR extends CSSTROper
{
    protected CSSApsGroupTR(CSSActiveUpdateData update)
        throws CSSException
    {
        super(update);
    }

    protected BaseData createDataToAdd(BaseHandle parentHandle)
        throws CSSException
    {
        // The parent handle must be a DeviceHandle, or the cast throws ClassCastException.
        BaseData data = new CSApsGroupConfigData(new ApsGroupConfigHandle(groupId, 0,
            (DeviceHandle)parentHandle));
        initData(data);
        return data;
    }
}
