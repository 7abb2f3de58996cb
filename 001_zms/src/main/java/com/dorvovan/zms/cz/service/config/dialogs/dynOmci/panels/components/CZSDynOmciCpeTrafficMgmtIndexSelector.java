/*
 * Configures the shared list selector to pick a CPE traffic management entry by index, listing
 * "DynOmciCpeTrafficMgmt" objects under the given device with the prompt "Traffic Management
 * Index".
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.service.config.components.CZSBaseListSelector;

import javax.swing.JDialog;

public class CZSDynOmciCpeTrafficMgmtIndexSelector extends CZSBaseListSelector {
    
    private static final String SEL_STMT = "Traffic Management Index";
   
    //---------------------------------------------------------------------------
    // CONSTRUCTOR(S)
    // 
    public CZSDynOmciCpeTrafficMgmtIndexSelector(DeviceHandle deviceHandle,
                                          JDialog parentDialog,
                                          ZAnyType type,
                                          String category,
                                          String attributeName) {
        
        // The traffic management index translator supplies the strings taken from each listed
        // record; the remaining arguments pass through to the base selector unchanged.
        super(deviceHandle, "DynOmciCpeTrafficMgmt", SEL_STMT, parentDialog, 15, 32, type, category, attributeName, new CZSDynOmciCpeTrafficMgmtIndexTranslator());

    }
    
    
}
