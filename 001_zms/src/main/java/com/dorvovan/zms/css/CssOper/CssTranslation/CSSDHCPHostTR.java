/*
 * Builds DHCP host data for an add. createDataToAdd nests a DHCPHostHandle under the parent device
 * using the inherited groupId, then fills the data through initData.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DHCPHostHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSDHCPHostData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSDHCPHostTR extends CSSTROper{

    protected CSSDHCPHostTR(CSSActiveUpdateData update) throws CSSException {
        super(update);
    }
    
    protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
        
        // parentHandle must be a DeviceHandle or the cast throws ClassCastException; the last
        // index is always 0.
        BaseData data = new CSDHCPHostData(new DHCPHostHandle ((DeviceHandle)parentHandle, 
                groupId, 0));
        initData(data);
        return data;
    }

}
