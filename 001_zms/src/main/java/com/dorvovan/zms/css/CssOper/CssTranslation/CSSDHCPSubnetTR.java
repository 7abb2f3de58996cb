/*
 * Builds DHCP subnet data for an add. createDataToAdd nests a DHCPSubnetHandle under the parent
 * device using the inherited groupId, then fills the data through initData.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DHCPSubnetHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSDHCPSubnetData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSDHCPSubnetTR extends CSSTROper{

    protected CSSDHCPSubnetTR(CSSActiveUpdateData update) throws CSSException {
        super(update);
    }
    
    protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
        
        // parentHandle must be a DeviceHandle or the cast throws ClassCastException; the last
        // index is always 0.
        BaseData data = new CSDHCPSubnetData(new DHCPSubnetHandle ((DeviceHandle)parentHandle,
                groupId, 0));
        initData(data);
        return data;
    }

}
