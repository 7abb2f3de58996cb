/*
 * Creates the data object for a multicast map being added under a device, keyed by the device, the
 * inherited groupId and a fixed 0, then passed through the inherited initData before it is
 * returned.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.MulticastMapHandle;
import com.dorvovan.zms.cs.CsData.CSMulticastMapData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSMulticastMapTR extends CSSTROper {

    protected CSSMulticastMapTR(CSSActiveUpdateData update) throws CSSException {
        super(update);
    }

    protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {

        // parentHandle must be a DeviceHandle, not a ShelfHandle; any other type makes this cast
        // throw ClassCastException.
        BaseData data = new CSMulticastMapData(new MulticastMapHandle(
                (DeviceHandle) parentHandle, groupId, 0));

        initData(data);

        return (data);
    }

}
