/*
 * Sets up the shared list selector over a device's "RadiusClient" entries. One constructor takes a
 * dialog parent and the other a frame parent. Both pass the localized label in SEL_STMT, the same
 * two fixed numbers and a new RADIUS translator, so the only difference is the parent window type.
 */
package com.dorvovan.zms.cz.service.config.components.device;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.components.CZSBaseListSelector;
import com.dorvovan.zms.cz.service.config.utils.translator.CZSRadiusAuthIndexTranslator;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSRadiusAuthIndexSelector extends CZSBaseListSelector
{

    public CZSRadiusAuthIndexSelector(DeviceHandle device,
                                      JDialog parent,
                                      ZAnyType promptValue,
                                      String promptID,
                                      String promptName)
    {

        // SEL_STMT is static, so it already holds its bundle value here even though it is declared
        // after both constructors.
        super(device, "RadiusClient", SEL_STMT,
              parent, 15, 32,
              promptValue, promptID, promptName,
              new CZSRadiusAuthIndexTranslator());
    }

    public CZSRadiusAuthIndexSelector(DeviceHandle device,
                                      JFrame parent,
                                      ZAnyType promptValue,
                                      String promptID,
                                      String promptName)
    {

        // Keep these arguments in step with the dialog constructor so both variants build the same
        // selector.
        super(device, "RadiusClient", SEL_STMT,
              parent, 15, 32,
              promptValue, promptID, promptName,
              new CZSRadiusAuthIndexTranslator());
    }

    /** The path tags to pass to the select helper. */
    private static final String SEL_STMT =
        CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
                               "properties.device", "RadiusClient_List");

}
