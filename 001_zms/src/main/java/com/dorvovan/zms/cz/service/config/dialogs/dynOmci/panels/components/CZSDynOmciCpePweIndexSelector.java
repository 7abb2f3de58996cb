/*
 * Configures the shared list selector to choose a CPE PWE by its index on a device, listing
 * "DynOmciCpePwe" objects under the prompt "PWE Index".
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.service.config.components.CZSBaseListSelector;

import javax.swing.JDialog;

public class CZSDynOmciCpePweIndexSelector extends CZSBaseListSelector {
    
    private static final String SEL_STMT = "PWE Index";
   
    //---------------------------------------------------------------------------
    // CONSTRUCTOR(S)
    // 
    public CZSDynOmciCpePweIndexSelector(DeviceHandle deviceHandle,
                                          JDialog parentDialog,
                                          ZAnyType type,
                                          String category,
                                          String attributeName) {
        
        // The PWE index translator reads the pweIndex attribute from each listed record; the other
        // arguments pass straight to the base selector.
        super(deviceHandle, "DynOmciCpePwe", SEL_STMT, parentDialog, 15, 32, type, category, attributeName, new CZSDynOmciCpePweIndexTranslator());

    }
    
    
}
