package com.dorvovan.zms.cz.service.config.components.pvc;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.components.CZSBaseListSelector;
import com.dorvovan.zms.cz.service.config.utils.translator.CZSAtmTfCTranslator;

import javax.swing.JDialog;

/**
 * ATM Traffic Container list selection panel.  This panel is used to select
 * a specific Atm TFC object.
 * 
 */
public class CZSAtmTfCListSelector extends CZSBaseListSelector {

    /**
     * This constructor is used to assign parameters to members. 
     * Ex: Select statement and table name are initialized.
     * We are initializing ATMTrafficContainer table which is used to do look up
     * @param device Device Handle object
     * @param parentDialog Dialog object which is the parent of the dialog being
     * constructed.
     * @param type ZAnyType value
     * @param category Category is the tab category within the type folder
     * @param attributeName Name of the attribute selecting the Atm TFC value
     */
    public CZSAtmTfCListSelector(DeviceHandle device, JDialog parentDialog, 
                                 ZAnyType type, String category,
                                 String attributeName)
    {
        // The selector reads from the ATMTrafficContainer table. The values 18 and 32 go to the
        // base selector's sizing parameters, and the translator maps between stored and displayed
        // TFC values.
        super(device, "ATMTrafficContainer", SEL_STMT, parentDialog, 18, 32, 
              type, category, attributeName, new CZSAtmTfCTranslator());
    }    
    
    /**
     * The select statement is loaded from the resource bundle when the class is initialized, so
     * changing the bundle key affects every instance.
     */
    private static final String SEL_STMT = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", 
                                                            "properties.atmTfC", "ATM_Traffic_Container");
}
