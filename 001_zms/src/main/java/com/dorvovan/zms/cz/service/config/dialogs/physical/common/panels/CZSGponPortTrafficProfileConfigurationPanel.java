/*
 * Builds the "TrafficProfile" tab, where a GPON port's traffic profile is set either from an
 * existing GTP index or from a GTP template. addAttributes builds a radio group, a label and a
 * CZSGtpTemplateTreeSelector, and the selector is filled from the first selected object's device
 * and its current traffic profile index. A listener on the radio group changes the label and the
 * selector mode each time the choice changes. setSpecialAttributeValues then writes the chosen
 * template or index back into the CSGponPortPhysicalData. These three steps share the gtpGroup,
 * gtpLabel and gtpSelection fields, so addAttributes must run before the other two.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSGponPortPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ip.components.CZSGtpTemplateTreeSelector;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Map;

import javax.swing.border.EmptyBorder;

public class CZSGponPortTrafficProfileConfigurationPanel extends CZConfigPanel {

    /**
     * Used as the panel name by both constructors.
     */
    private final static String PANEL_NAME_KEY = "TrafficProfile";

    /**
     * The "Traffic Profile" panel for GPON port physical objects.
     * 
     * The applicability map contains the key-value pairs used to decide the equipment types appropriate and necessary
     * for the panel.
     */
    public CZSGponPortTrafficProfileConfigurationPanel(Map applicability, int op, CZFWPanelContainer container) {
        super(PANEL_NAME_KEY, "properties.gponPortPhysical", applicability, op, container);
    }

    /**
     * The "Traffic Profile" panel for Port physical objects.
     */
    public CZSGponPortTrafficProfileConfigurationPanel(CZAbstractObjectConfigPanel peerPanel) {
        super(PANEL_NAME_KEY, "properties.gponPortPhysical", peerPanel);
    }

    protected void addAttributes() {

        // Setup Layout
        GridBagLayout layout = new GridBagLayout();
        // The tab places its own components with GridBag and never calls addAttribute.
        this.setLayout(layout);

        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(5, 5, 0, 5);
        c.gridx = 0;
        c.gridy = 0;
        // The radio group sits alone in row 0 and spans both columns. Later rows drop back to one
        // column each.
        c.gridwidth = 2;

        // Setup the existing GTP / GTP template choice
        CZFWHashtable map = new CZFWHashtable();
        // The keys are compared as strings later, where "1" means use a template and "2" means use
        // an existing GTP.
        map.put("2", this.getString("UseExistingGtp"));
        map.put("1", this.getString("UseGtpTemplate"));

        gtpGroup = new CZFWRadioButtonGroup(map, CZFWRadioButtonGroup.X_AXIS);

        // The existing-GTP choice is the default, which matches the selector mode set in
        // useTemplates(false) below.
        gtpGroup.setValueAsSelected("2");
        gtpGroup.setBorder(new EmptyBorder(0, 0, 0, 0));
        this.add(gtpGroup, c);
        c.gridwidth = 1;
        c.gridy++;

        // Only the first selected object is read, both for its device here and for its traffic
        // profile index below.
        CZFWBaseObject obj = context.getSelection(0);
        this.device = (CZFWBaseDevice) obj.getParentInstance("Device");

        gtpSelection = new CZSGtpTemplateTreeSelector(getContainer().getParentDialog(), device);
        gtpSelection.useTemplates(false);
        // The selector starts out showing the port's current traffic profile index as a string.
        gtpSelection.setDisplayText(((CSGponPortPhysicalData) context.getSelection(0).getData()).getTrafficProfileIdx()
                .getCurrentValueAsString());
        gtpLabel = new CZFWLabel(this.getString("GtpIndex"), false);
        this.add(gtpLabel, c);
        c.gridx = 1;
        this.add(gtpSelection, c);

        // In view mode the radio choice is hidden and the selector is disabled, so the starting
        // value cannot be changed.
        if (this.isView()) {
            gtpGroup.setVisible(false);
            gtpSelection.setEnabled(false);
        }

        gtpGroup.addAttributeChangeListener(new UseGtpTemplateListener());
    }

    /**
     * Returning true shows the tab even though it registers no attributes through addAttribute.
     */
    public boolean displayIfNoAttributes() {
        return true;
    }

    /*
     * Switches the selector between an existing GTP index and a GTP template when the radio choice changes.
     */
    private class UseGtpTemplateListener implements PropertyChangeListener {

        public void propertyChange(PropertyChangeEvent e) {
            // Template mode clears the selector, because the text it held was a GTP index and not
            // a template.
            if (gtpGroup.getSelectedValue().equals("1")) {
                gtpLabel.setText(getString("GtpTemplate") + ": ");
                gtpSelection.clear();

                // Turn on the templates flag
                gtpSelection.useTemplates(true);
            } else {
                // Switching back reloads the index from the data object, which undoes any template
                // text entered in the meantime.
                String gtpIndex = ((CSGponPortPhysicalData) context.getSelection(0).getData()).getTrafficProfileIdx()
                        .getCurrentValueAsString();
                gtpLabel.setText(getString("GtpIndex") + ": ");
                gtpSelection.setDisplayText(gtpIndex);

                // Turn off the templates flag
                gtpSelection.useTemplates(false);
            }
        }
    }

    public void setSpecialAttributeValues(BaseData dataObject) {
        // Template mode is chosen from the radio group's value at save time, not from the
        // selector's flag.
        boolean isTemplatesUsed = gtpGroup.getSelectedValue().equals("1") ? true : false;

        // When a template is used, the template name is taken from the display field and the index
        // is reset to 0.
        if (isTemplatesUsed) {
            ((CSGponPortPhysicalData) dataObject).setTrafficProfileTemplate(gtpSelection.getDisplayTextField().getText());
            ((CSGponPortPhysicalData) dataObject).setTrafficProfileIdx(0);
        } else {
            // The index is left as it was when the selector shows "???". Any other text is parsed
            // as a decimal integer.
            if (!gtpSelection.getText().equals("???"))
                ((CSGponPortPhysicalData) dataObject).setTrafficProfileIdx(Integer.parseInt(gtpSelection.getText()));
        }
    }

    // Attributes
    private CZFWRadioButtonGroup gtpGroup;

    private CZFWLabel gtpLabel;

    private CZSGtpTemplateTreeSelector gtpSelection;

    /**
     * Set once from the first selection's "Device" parent and handed to the selector.
     */
    private CZFWBaseDevice device = null;

}
