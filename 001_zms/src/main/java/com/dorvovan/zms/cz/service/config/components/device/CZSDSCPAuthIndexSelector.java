/*
 * Sets up the shared list selector over a device's "Dscp2Cos" entries, with a constructor for a
 * dialog parent and another for a frame parent. Both forward the same type name, the localized
 * label in SEL_STMT, the two fixed numbers and a fresh DSCP translator. Only the parent window
 * type differs between them.
 */
package com.dorvovan.zms.cz.service.config.components.device;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.components.CZSBaseListSelector;
import com.dorvovan.zms.cz.service.config.utils.translator.CZSDSCPAuthIndexTranslator;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSDSCPAuthIndexSelector extends CZSBaseListSelector
{
    public CZSDSCPAuthIndexSelector(DeviceHandle device,
                                    JDialog parent,
                                    ZAnyType promptValue,
                                    String promptID,
                                    String promptName)
    {

        // SEL_STMT is a static constant, so its bundle lookup has finished when the class is
        // initialized, before this call can use it.
        super(device, "Dscp2Cos", SEL_STMT,
              parent, 15, 32,
              promptValue, promptID, promptName,
              new CZSDSCPAuthIndexTranslator());
    }

    public CZSDSCPAuthIndexSelector(DeviceHandle device,
                                    JFrame parent,
                                    ZAnyType promptValue,
                                    String promptID,
                                    String promptName)
    {

        // Keep this argument list matching the dialog constructor above so both parent kinds
        // produce the same selector.
        super(device, "Dscp2Cos", SEL_STMT,
              parent, 15, 32,
              promptValue, promptID, promptName,
              new CZSDSCPAuthIndexTranslator());
    }

    /** The path tags to pass to the select helper. */
    private static final String SEL_STMT =
        CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
                               "properties.device", "Dscp2Cos");

}
