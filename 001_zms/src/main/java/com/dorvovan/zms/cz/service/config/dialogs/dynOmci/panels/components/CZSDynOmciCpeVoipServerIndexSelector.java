package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.service.config.components.CZSBaseListSelector;

import javax.swing.JDialog;

/**
 * List selector for DynOmciCpeVoipServer objects. It shows server indexes through
 * CZSDynOmciCpeVoipServerIndexTranslator.
 */
public class CZSDynOmciCpeVoipServerIndexSelector extends CZSBaseListSelector {

    /**
    * Selection statement passed to the base list selector
    */
    private static final String SEL_STMT = "VOIP Server Index";

    /**
     * Constructor.
     * @param deviceHandle handle of the parent device
     * @param parentDialog Dialog calls this component
     * @param type type of a ZMS attribute.
     * @param category attribute category
     * @param attributeName ZMS attribute name used to get data from the list objects
     */
    public CZSDynOmciCpeVoipServerIndexSelector(DeviceHandle deviceHandle,
            JDialog parentDialog,
            ZAnyType type,
            String category,
            String attributeName) {
        // The object type must match the type the translator casts to, CSDynOmciCpeVoipServerData.
        // Otherwise getAttrValue throws a ClassCastException.
        super(deviceHandle,
        		"DynOmciCpeVoipServer",
                SEL_STMT,
                parentDialog,
                15,
                32,
                type,
                category,
                attributeName,
                new CZSDynOmciCpeVoipServerIndexTranslator());
    }
}
