/*
 * Builds DSCP to CoS profile data for an add. createDataToAdd nests a Dscp2CosHandle under the
 * parent device with groupId, then fills it through initData.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.Dscp2CosHandle;
import com.dorvovan.zms.cs.CsData.CSDscp2CosData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSDSCPProfileTR extends CSSTROper {

    protected CSSDSCPProfileTR(CSSActiveUpdateData update) throws CSSException {
        super(update);
    }

    protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {

        // parentHandle must be a DeviceHandle or the cast throws ClassCastException.
        BaseData data = new CSDscp2CosData(new Dscp2CosHandle ((DeviceHandle)parentHandle,
                groupId, 0));
        initData(data);
        return data;
    }
}
