/*
 * Builds DHCP group data for an add. createDataToAdd wraps the parent device handle and the
 * inherited groupId in a DHCPGroupHandle, then fills it through initData.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DHCPGroupHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSDHCPGroupData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSDHCPGroupTR extends CSSTROper {

    protected CSSDHCPGroupTR(CSSActiveUpdateData update) throws CSSException {
        super(update);
    }

    protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {

        // parentHandle must be a DeviceHandle or the cast throws ClassCastException; the trailing
        // index is fixed at 0.
        BaseData data = new CSDHCPGroupData(new DHCPGroupHandle ((DeviceHandle)parentHandle,
                groupId, 0));
        initData(data);
        return data;
    }

}
