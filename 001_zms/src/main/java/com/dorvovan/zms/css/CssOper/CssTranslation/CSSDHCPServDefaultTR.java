/*
 * Builds DHCP server default data for an add, nesting a handle with groupId and index 0 under the
 * parent device. The instance attribute step is overridden to do nothing for this type.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DHCPServDefaultHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSDHCPServDefaultData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSDHCPServDefaultTR extends CSSTROper {

    protected CSSDHCPServDefaultTR(CSSActiveUpdateData update) throws CSSException {
        super(update);
    }

    protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
        // parentHandle must be a DeviceHandle or the cast throws ClassCastException.
        BaseData data = new CSDHCPServDefaultData(new DHCPServDefaultHandle ((DeviceHandle)parentHandle,
                groupId, 0));
        initData(data);
        return data;

    }

    /**
     * Empty on purpose, so the inherited instance attribute step sets nothing here.
     */
    protected void setDataInstanceAttrs() throws CSSException {
        // Nothing to do, we will set this in the protected
        // createDataToAdd method
    }
}
