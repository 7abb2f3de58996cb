/*
 * Provides a list selector for a device's DynOmciCpeVoipFeatures objects, prompted "VOIP Features
 * Index". Each entry is converted to the stored attribute value by
 * CZSDynOmciCpeVoipFeaturesIndexTranslator.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.service.config.components.CZSBaseListSelector;

import javax.swing.JDialog;

public class CZSDynOmciCpeVoipFeaturesIndexSelector extends CZSBaseListSelector {

    private final static String SEL_STMT = "VOIP Features Index";

    public CZSDynOmciCpeVoipFeaturesIndexSelector(DeviceHandle deviceHandle, JDialog parentDialog,
            ZAnyType type, String category, String attributeName) {

        // The device handle, object type, prompt and translator are passed unchanged to the base
        // selector.
        super(deviceHandle, "DynOmciCpeVoipFeatures",
                SEL_STMT, parentDialog, 15, 32, type, category, attributeName,
                new CZSDynOmciCpeVoipFeaturesIndexTranslator());
    }
}
