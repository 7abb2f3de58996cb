package com.dorvovan.zms.cz.service.config.components.pvc;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.components.CZSBaseListSelector;
import com.dorvovan.zms.cz.service.config.utils.translator.CZSAtmTfDTranslator;

import javax.swing.JDialog;

/**
 * ATM Traffic Descriptor list selection panel.  This panel is used to select
 * a specific Atm TFD object.
 */
public class CZSAtmTfDListSelector extends CZSBaseListSelector {

 
    /**
     * This constructor is used to assign parameters to members. 
     * Ex: Select statement and table name are initialized.
     * We are initializing ATMTrafficDesc table which is used to do look up
     * @param device Device Handle object
     * @param parentDialog Dialog object which is the parent of the dialog being
     * constructed.
     * @param type ZAnyType value
     * @param category Category is the tab category within the type folder
     * @param attributeName Name of the attribute selecting the Atm TFD value
     */
    public CZSAtmTfDListSelector(DeviceHandle device, JDialog parentDialog, 
                                 ZAnyType type, String category,
                                 String attributeName)
    {
        // The selector reads from the ATMTrafficDesc table. The values 18 and 32 go to the base
        // selector's sizing parameters, and the translator maps between stored and displayed TFD
        // values.
        super(device, "ATMTrafficDesc", SEL_STMT, parentDialog, 18, 32, 
              type, category, attributeName, new CZSAtmTfDTranslator());
    }    
    
    /**
     * The select statement is loaded from the resource bundle once, when the class is initialized,
     * and shared by all instances.
     */
    private static final String SEL_STMT = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", 
                                                            "properties.atmTfD", "ATM_Traffic_Descriptor");
}
