/*
 * Translates an IUA server record into data whose handle sits directly under a device. It is built
 * from the parent handle and the update's groupId, initialised with initData, and takes its parent
 * from the inherited createParentHandle.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IuaServerHandle;
import com.dorvovan.zms.cs.CsData.CSIuaServerData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSIuaServerTR extends CSSTROper {

    protected CSSIuaServerTR(CSSActiveUpdateData update) throws CSSException {
        super(update);
    }

    protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
        // This constructor takes the parent first, then groupId and 0, unlike the other handles
        // built here.
        BaseData data = new CSIuaServerData(new IuaServerHandle(
                (DeviceHandle) parentHandle, groupId, 0));
        initData(data);

        return data;
    }

}
