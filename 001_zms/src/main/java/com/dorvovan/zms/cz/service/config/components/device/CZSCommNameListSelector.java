/*
 * Sets up the shared list selector so a user can pick one of a device's community names, with one
 * constructor for a dialog parent and one for a frame parent. Both pass the same type name
 * "CommunityName", the localized label in SEL_STMT, the same two fixed numbers and a new
 * community-name translator. The only difference is the type of the parent window.
 */
package com.dorvovan.zms.cz.service.config.components.device;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.components.CZSBaseListSelector;
import com.dorvovan.zms.cz.service.config.utils.translator.CZSCommNameListTranslator;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSCommNameListSelector
    extends CZSBaseListSelector
{
    public CZSCommNameListSelector(DeviceHandle device,
                                   JDialog parent,
                                   ZAnyType promptValue,
                                   String promptID,
                                   String promptName)
    {

        // Each instance gets its own translator, while SEL_STMT, being static, is set before this
        // call even though it is declared later.
        super(device, "CommunityName", SEL_STMT,
              parent, 15, 32,
              promptValue, promptID, promptName,
              new CZSCommNameListTranslator());
    }

    public CZSCommNameListSelector(DeviceHandle device,
                                   JFrame parent,
                                   ZAnyType promptValue,
                                   String promptID,
                                   String promptName)
    {

        super(device, "CommunityName", SEL_STMT,
              parent, 15, 32,
              promptValue, promptID, promptName,
              new CZSCommNameListTranslator());
    }

    /** The path tags to pass to the select helper. */
    private static final String SEL_STMT =
        CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
                               "properties.device", "Community_Names");

}
