package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.service.config.components.CZSBaseListSelector;

import javax.swing.JDialog;

/**
 * List selector for a CPE video index, fetching "DynOmciCpeVideo" objects from the device and
 * showing each through CZSDynOmciCpeVideoIndexTranslator.
 */
public class CZSDynOmciCpeVideoIndexSelector extends CZSBaseListSelector {

    private final static String SEL_STMT = "Video Index";

    /**
     * This method constructs the selector object.
     *
     * <CODE>
     * <PRE>
     *
     * Pre-Conditions:
     *
     *   None
     *
     * Post-Conditions:
     *
     *   This object is ready to use if constructed successfully.
     *
     * </PRE>
     * </CODE>
     *
     * @param deviceHandle Device handle to use in getting list data.
     * @param parentDialog Parent dialog object for the modal dialog which will
     * appear when the selection's pop-up button is clicked.
     * @param type Data type prototype of attribute data.
     * @param category Category of the attribute.
     * @param attributeName Name of the attribute.
     */
    public CZSDynOmciCpeVideoIndexSelector(DeviceHandle deviceHandle, JDialog parentDialog,
            ZAnyType type, String category, String attributeName) {

        // The object type string must match what the list service expects for CPE video entries;
        // 15 and 32 are passed through to the base selector unchanged.
        super(deviceHandle, "DynOmciCpeVideo",
                SEL_STMT, parentDialog, 15, 32, type, category, attributeName,
                new CZSDynOmciCpeVideoIndexTranslator());
    }
}
