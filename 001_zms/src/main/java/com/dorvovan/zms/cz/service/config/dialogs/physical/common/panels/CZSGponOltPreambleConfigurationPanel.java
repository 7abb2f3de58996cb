/*
 * Builds the preamble configuration panel: one checkbox attribute for the override flag, then five
 * text-field attributes for the preamble values, each bound to a ZInteger keyed by name. The
 * constructor passes the panel key and the "properties.gponOltPhysical" resource prefix to the
 * superclass. addAttributes adds the attributes in the order shown, and each label comes from
 * getString using the same key as its attribute.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSGponOltPreambleConfigurationPanel extends CZConfigPanel
{
    /**
     * Panel key handed to the superclass constructor together with the shared OLT physical
     * resource prefix.
     */
    private static final String PANEL_NAME_KEY="Preamble";

    /**
     * Constructor for CZSGponOltPreambleConfigurationPanel
     *
     */
    public CZSGponOltPreambleConfigurationPanel(Map applicability, int op, CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY,"properties.gponOltPhysical",applicability,op,container);
    }

    /**
     * Adds the attributes to the panel.
     */
    protected void addAttributes()
    {
      CZFWCheckBox chb = new CZFWCheckBox(1,2);
      CZFWCheckBoxAttribute chba = new CZFWCheckBoxAttribute(new ZInteger("preambleOverride"),chb,getPanelName(),getString("preambleOverride"));
      addAttribute(chba);

      // tf is reassigned to a new CZFWTextField before each attribute, so no two attributes share
      // one field component.
      CZFWTextField tf = new CZFWTextField(10,4);
      addAttribute(new CZFWTextAttribute(new ZInteger("preambleType0"),tf,getPanelName(),getString("preambleType0")));

      tf = new CZFWTextField(10,4);
      addAttribute(new CZFWTextAttribute(new ZInteger("preambleType1"),tf,getPanelName(),getString("preambleType1")));

      tf = new CZFWTextField(10,4);
      addAttribute(new CZFWTextAttribute(new ZInteger("preambleType3PreRange"),tf,getPanelName(),getString("preambleType3PreRange")));

      tf = new CZFWTextField(10,4);
      addAttribute(new CZFWTextAttribute(new ZInteger("preambleType3PostRange"),tf,getPanelName(),getString("preambleType3PostRange")));

      tf = new CZFWTextField(10,4);
      addAttribute(new CZFWTextAttribute(new ZInteger("preambleType3Pattern"),tf,getPanelName(),getString("preambleType3Pattern")));


    }

}
