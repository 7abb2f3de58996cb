package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;

import java.util.Map;

/**
 * Standard identity panel that provides a textfield for the
 * name of the entity.
 */
public class CZSIdentityPanel extends CZSIdentityConfigPanel
{
    /**
     * Construct a panel given the mask that describes which attributes it
     * should contain and the operation. We also need to know whether to
     * allow the top-level panel to use quick config so we can pass it
     * on to our name attribute.
     */
    public CZSIdentityPanel(Map applicability, int op, CZFWPanelContainer container, boolean enableQConfig)
    {
        super("properties.baseconfigdialog", applicability, op, enableQConfig, container);
    } // end of constructor

    /**
     * Adds the name attribute to our attribute list. Its text field
     * allows 64 characters for operation 2 and 50 otherwise.
     */
    protected void addAttributes()
    {
        // When no label key is set, it defaults to EntityName; otherwise the key already set is
        // kept.
        if (labelKey == null)
        {
            labelKey = "EntityName";
        }

        CZFWTextField tf;
        // The name field width stays at 14 columns, while the maximum length is 64 characters for
        // operation 2 and 50 for every other operation.
        if (getOp() == 2)
        {
            tf = new CZFWTextField(14,64);
        }
        else
        {
            tf = new CZFWTextField(14,50);
        }

        CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("name"),
                                                  tf,
                                                  getPanelName(),
                                                  getString(labelKey),
                                                  attributeAccess);
        // Quick config on the name attribute follows the flag passed to the constructor, and the
        // panel takes its name display mode from this attribute.
        ta.setQuickConfig(enableQConfig);
        setNameAttrDisplayMode(ta.getDisplayMode());
        addAttribute(ta);
    } // end of addAttributes()

} // end of class CZSIdentityPanel
