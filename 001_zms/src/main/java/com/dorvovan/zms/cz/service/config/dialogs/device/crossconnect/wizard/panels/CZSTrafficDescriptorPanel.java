package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.wizard.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSBulkVcCrossConnData;
import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.components.CZSTrafficDescriptorTemplateTreeSelector;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels.CZSQuickCrossConnDownstreamPVCPanel;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * CZSTrafficDescriptorPanel displays the radio buttons for traffic descriptor templates.
 * <p>
 * This class has to handle different devices having different traffic descriptors
 **/
public class CZSTrafficDescriptorPanel extends CZConfigPanel implements PropertyChangeListener
{
    private String txTdTmplStr, txTdStr, rxTdTmplStr, rxTdStr;

    // RB Value holder
    private CZFWRadioButtonGroup group;

    // Transmit and Receive Label
    private CZFWLabel receiveTDLabel, transmitTDLabel;

    // Transmit and receive TD selection
    private CZSTrafficDescriptorTemplateTreeSelector tdTxSelection, tdRxSelection;

    // Downstream page that receives the selected TDs
    private CZSQuickCrossConnDownstreamPVCPanel downStreamVcl;
    private CZFWBaseDevice device;

    /**
     * Instantiates a new cZS traffic descriptor panel.
     * 
     * @param applicability the applicability
     * @param op the op
     * @param container the container
     * @param context the context
     * @param downVcl the down vcl
     * @category constructor
     */
    public CZSTrafficDescriptorPanel(Map applicability, int op, CZFWPanelContainer container, CZFWContext context, CZSQuickCrossConnDownstreamPVCPanel downVcl)
    {
        super("SelectTrafficDesc", "properties.atmVcCrossConn", applicability, op, container, context, null);
        setBorder(null);
        downStreamVcl = downVcl;

        // The field is still null here, so the device is taken from the context parent only when
        // that parent is a device; otherwise selectors built below get a null device.
        if((device == null) && (context.getParentObject() instanceof CZFWBaseDevice))
        {
            device = (CZFWBaseDevice) context.getParentObject();
        }
        // Attributes must exist before initializeRelationships, which looks them up by name and
        // would fail on a missing attribute.
        addAttrs();
        initializeRelationships();
    }

    /**
     * Validation runs only when auto creation is 1; with it off the TD fields are disabled and any
     * step passes.
     */
    public boolean validateStep()
    {
        boolean valid = true;
        CSBulkVcCrossConnData ccData = (CSBulkVcCrossConnData) getDataObject();
        // Throws if the data object or its auto creation value is null, unlike preprocessStep
        // which checks both.
        int autoCreate = ccData.getAutoCreation().getCurrentValue();
        // 1: auto creation is on
        if(1 == autoCreate)
        {
            valid = validateAttrs();
        }
        return valid;
    }

    /**
     * Left empty; this panel builds its attributes in addAttrs, called from the constructor.
     */
    protected void addAttributes()
    {

    }

    /**
     * Used to indicate whether or not initializeSize should be called. True -- size has been set False -- size has NOT been set and must be explicitly set
     * 
     * @return always false
     */
    protected boolean initializeSize()
    {
        return (false);
    }

    /**
     * Adds the attrs.
     * 
     * @category inits/destroys
     */
    protected void addAttrs()
    {
        this.setLayout(new BorderLayout());

        JPanel panel = new JPanel();
        CZFWAttributeLayout layout = new CZFWAttributeLayout(panel);

        String panelName = getPanelName();
        boolean tmpl = this.isTemplate();

        JDialog pdlg = getContainer().getParentDialog();

        // The template choice group exists only outside template mode, so group stays null in
        // template mode and later uses of it must be guarded the same way.
        if(!tmpl)
        {
            // 1: use TD templates, 2: use existing TDs
            CZFWHashtable map = new CZFWHashtable();

            // Keys are strings: "1" selects TD templates, "2" selects existing TDs; the listener
            // compares against "1".
            map.put(Integer.toString(1), getString("UseTDTemplates"));
            map.put(Integer.toString(2), getString("UseExistTD"));

            group = new CZFWRadioButtonGroup(map, CZFWRadioButtonGroup.Y_AXIS);

            group.setBorder(new EmptyBorder(0, 0, 0, 0));

            CZFWRadioButtonGroupAttribute rbg = new CZFWRadioButtonGroupAttribute(new ZInteger("useTDTmpl"), group, "", "useTDTmpl");

            layout.addComponent(group, 2);
            addToAttributeList(rbg);

            // Outside template mode the selector is bound to the device so existing TDs on it can
            // be listed.
            tdTxSelection = new CZSTrafficDescriptorTemplateTreeSelector(pdlg, device);
        }
        else
        {

            tdTxSelection = new CZSTrafficDescriptorTemplateTreeSelector(pdlg);
        }

        txTdTmplStr = getString("TransmitTDTemplate");
        txTdStr = getString("TransmitTD");
        rxTdTmplStr = getString("ReceiveTDTemplate");
        rxTdStr = getString("ReceiveTD");

        // The attribute names "trunkTXTD" and "trunkRXTD" are the keys used by
        // initializeRelationships and propertyChange; renaming one breaks both.
        CZFWTreeSelectionTextAttribute tree = new CZFWTreeSelectionTextAttribute(new ZInteger("trunkTXTD"), tdTxSelection, panelName, txTdTmplStr);

        transmitTDLabel = new CZFWLabel(txTdTmplStr, false);
        layout.addAttribute(transmitTDLabel, tdTxSelection);
        addToAttributeList(tree);

        if(!tmpl)
        {
            tdRxSelection = new CZSTrafficDescriptorTemplateTreeSelector(pdlg, device);
        }
        else
        {
            tdRxSelection = new CZSTrafficDescriptorTemplateTreeSelector(pdlg);
        }

        tree = new CZFWTreeSelectionTextAttribute(new ZInteger("trunkRXTD"), tdRxSelection, panelName, rxTdTmplStr);

        receiveTDLabel = new CZFWLabel(rxTdTmplStr, false);
        layout.addAttribute(receiveTDLabel, tdRxSelection);
        addToAttributeList(tree);

        // The default is set before the listener is added, so the initial selection does not clear
        // the selectors.
        if(!tmpl)
        {
            group.setValueAsSelected(Integer.toString(1));
            group.addAttributeChangeListener(new radioButtonListener());
        }

        add(panel, BorderLayout.CENTER);
    }

    /**
     * Initialize relationships.
     * 
     * @category inits/destroys
     */
    private void initializeRelationships()
    {
        // Update downstream
        getAttribute("trunkTXTD").addPropertyChangeListener(this);
        getAttribute("trunkRXTD").addPropertyChangeListener(this);
    }

    /**
     * Update TD.
     * 
     * @param changedTD the changed td
     * @param updateTD the update td
     */
    protected void updateTD(CZSTrafficDescriptorTemplateTreeSelector changedTD, CZSTrafficDescriptorTemplateTreeSelector updateTD)
    {
        // Only an empty or cleared target is filled, so a value the user already chose is never
        // overwritten.
        if(updateTD.getText().equals(CZFWCommonConstants.CLEAR_TEXT) || updateTD.getText().equals(""))
        {
            updateTD.setText(changedTD.getText());
        }

        // The display text is copied only when the target shows the clear marker, independent of
        // the value check above.
        if(updateTD.getDisplayTextField().getText().equals(CZFWCommonConstants.CLEAR_TEXT))
        {
            updateTD.setDisplayText(changedTD.getDisplayTextField().getText());
        }

    }

    /**
     * Property change.
     * 
     * @param e the e
     * 
     * @category CZFWPropertyChangeListener
     */
    public void propertyChange(PropertyChangeEvent e)
    {
        CZFWBaseAttribute changedAttr = getAttribute(e.getPropertyName());

        // Update txtd to the downstream page
        if(e.getPropertyName().equals("trunkTXTD"))
        {

            CZFWTreeSelectionTextAttribute changed = (CZFWTreeSelectionTextAttribute) changedAttr;

            CZSTrafficDescriptorTemplateTreeSelector changedTD = (CZSTrafficDescriptorTemplateTreeSelector) changed.getPanelComponent();

            // The downstream page is optional; with none given, changes are not propagated.
            if(downStreamVcl != null)
            {

                downStreamVcl.updateRXTD(changedTD);
            }
        }

        // Update rxtd to the downstream page
        if(e.getPropertyName().equals("trunkRXTD"))
        {

            CZFWTreeSelectionTextAttribute changed = (CZFWTreeSelectionTextAttribute) changedAttr;

            CZSTrafficDescriptorTemplateTreeSelector changedTD = (CZSTrafficDescriptorTemplateTreeSelector) changed.getPanelComponent();

            if(downStreamVcl != null)
            {

                downStreamVcl.updateTXTD(changedTD);
            }
        }
    }

    /**
     * Switches labels and selectors between TD templates and existing TDs.
     **/
    private class radioButtonListener implements PropertyChangeListener
    {
        /**
         * Property change.
         * 
         * @param e the e
         * 
         * @category CZFWPropertyChangeListener
         */
        public void propertyChange(PropertyChangeEvent e)
        {
            // Any value other than "1" is treated as existing TDs.
            if(group.getSelectedValue().equals(Integer.toString(1)))
            {
                transmitTDLabel.setText(txTdTmplStr + ": ");
                receiveTDLabel.setText(rxTdTmplStr + ": ");
                // Selectors are cleared before switching source, so a template choice is never
                // kept as an existing TD or the reverse.
                tdTxSelection.clear();
                tdRxSelection.clear();
                tdTxSelection.useTemplates(true);
                tdRxSelection.useTemplates(true);
            }
            else
            {
                // Trailing spaces pad the shorter labels to keep the selectors aligned with the
                // template layout.
                transmitTDLabel.setText(txTdStr + ":                   ");
                receiveTDLabel.setText(rxTdStr + ":                    ");
                tdTxSelection.clear();
                tdRxSelection.clear();
                tdTxSelection.useTemplates(false);
                tdRxSelection.useTemplates(false);
            }
        }
    }

    public void preprocessStep()
    {
        CSBulkVcCrossConnData ccData = (CSBulkVcCrossConnData) getDataObject();
        if(null != ccData && null != ccData.getAutoCreation())
        {
            // Controls are enabled only when auto creation is 1; with no data or no auto creation
            // value they keep their state.
            boolean on = ccData.getAutoCreation().getCurrentValue() == 1;
            // group is null in template mode, so it is only touched when present.
            if(group != null)
            {
                group.setEnabled(on);
            }
            tdTxSelection.setEnabled(on);
            transmitTDLabel.setEnabled(on);
            receiveTDLabel.setEnabled(on);
            tdRxSelection.setEnabled(on);
        }
    }

    /**
     * Sets the border.
     * 
     * @category setters
     */
    public void setBorder()
    {
        setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), getString("TransmitandReceiveTDs")));
    }

    /**
     * Returns the tdTxSelection.
     * 
     * @return the transmit TD selector
     * @category getters
     */
    public CZSTrafficDescriptorTemplateTreeSelector getTdTxSelection()
    {
        return tdTxSelection;
    }

    /**
     * Returns the tdRxSelection.
     * 
     * @return the receive TD selector
     * @category getters
     */
    public CZSTrafficDescriptorTemplateTreeSelector getTdRxSelection()
    {
        return tdRxSelection;
    }
}
