/*
 * Builds the VCL panel of the CES IP host dialog, with transmit and receive traffic descriptor
 * selectors, and moves their values to and from the ATM VCL of a CSIpHostData. The constructor
 * builds the widgets through addAttrs rather than addAttributes, so the device must be stored
 * before that call. setCesIpHostInterfacePanel must be called before validateAttrs, which asks
 * that panel whether only Ethernet ports are selected. setVCLValue loads an existing VCL and locks
 * the fields, or unlocks them when there is none. setSpecialAttributeValues writes the
 * encapsulation type, both descriptor indexes and the multicast and video settings back into the
 * host data.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.hosts;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSAal5VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSIpHostData;
import com.dorvovan.zms.cs.CsData.CSOtherVclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.components.CZSTrafficDescriptorTemplateTreeSelector;
import com.dorvovan.zms.cz.service.config.dialogs.ip.components.CZSIpMCastListField;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Map;

import javax.swing.border.EmptyBorder;

public class CZSCesIpHostVCLInfoPanel extends CZConfigPanel
{
    /**
     * Radio group with two choices keyed "1" and "2", each labelled from the resource bundle;
     * addAttrs selects "1".
     */
    private CZFWRadioButtonGroup TDgroup;

    private CZFWLabel receiveTDLabel;
    private CZFWLabel transmitTDLabel;

    /**
     * Transmit and receive descriptor selectors; every notification from the transmit selector is
     * passed on to the receive selector by tdTxNotifyListener.
     */
    private CZSTrafficDescriptorTemplateTreeSelector tdTxSelection;
    private CZSTrafficDescriptorTemplateTreeSelector tdRxSelection;

    // The Cpl IPHostinterfacePanel which takes care Logical/physical selection
    private CZSCesIpHostInterfacePanel ipHostInterfacePanel;

    /**
     * Read only when it is non-null and enabled; otherwise setSpecialAttributeValues falls back to
     * encapsulation value 7. Its selected value must parse as an int.
     */
    private CZFWComboBox encapsType;

    public CZSCesIpHostVCLInfoPanel(Map applicability, int op,
            CZFWPanelContainer container, CZFWBaseDevice aDevice) {
        super("VCLInfo", "properties.ipHosts", applicability, op, container);
        // Must be assigned before addAttrs runs, because both selectors are constructed with
        // this.device.
        device = aDevice;
        addAttrs();
    }

    /**
     * Required before validateAttrs, which calls hasOnlyEtherPortSelected on this panel without a
     * null check.
     */
    protected void setCesIpHostInterfacePanel(CZSCesIpHostInterfacePanel aPanel) {
        ipHostInterfacePanel = aPanel;
    }

    /**
     * Adds the "properties.bridgeLogical" bundle under this panel's own bundle path, alongside the
     * main "properties.ipHosts" bundle.
     */
    protected ArrayList getAdditionalResBundles()
    {
        ArrayList list = new ArrayList(1);
        list.add(new CZFWPair(getResBundlePath(), "properties.bridgeLogical"));
        return list;
    }

    @Override
    protected String getPanelTitle() {
        return getString("VCLInfo");
    }

    /**
     * Left empty because the widgets are built by addAttrs, which the constructor calls; nothing
     * is added to the attribute list.
     */
    @Override
    protected void addAttributes() {
    }
    
    /**
     * Returns true even though this panel registers no entries in the attribute list.
     */
    public boolean displayIfNoAttributes()
    {
        return true;
    }

    @Override
    protected boolean initializeSize() {
        return false;
    }

    private CZFWBaseDevice device;
    
    /**
     * Lays out two rows, with labels in column 0 and selectors in column 1. gridy starts at 0 and
     * is incremented before each row, so transmit lands on row 1 and receive on row 2.
     */
    protected void addAttrs()
    {
        GridBagLayout layout = new GridBagLayout();
        setLayout(layout);
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.gridx = 0;
        c.gridwidth = 1;
        c.gridy = 0;

        CZFWHashtable map = new CZFWHashtable();
        map.put("1", getString("UseTDTemplates"));
        map.put("2", getString("UseExistTD"));

        TDgroup = new CZFWRadioButtonGroup(map, CZFWRadioButtonGroup.Y_AXIS);
        TDgroup.setBorder( new EmptyBorder(0, 0, 0, 0));

        // Add the Transmit TDLabel
        c.gridx = 0;
        c.gridwidth = 2;
        Insets old = c.insets;
        c.insets = old;

        // Restores single-column width before the label rows; gridy goes from 0 to 1 for the
        // transmit row.
        c.gridwidth = 1;
        c.gridy++;
        tdTxSelection = new CZSTrafficDescriptorTemplateTreeSelector(getContainer().getParentDialog(), this.device);
        
        transmitTDLabel = new CZFWLabel(getString("TransmitTD"), false);
        add(transmitTDLabel, c);
        c.gridx = 1;
        add(tdTxSelection, c);

        // Add the Recieve TDLabel
        c.gridx = 0;
        c.gridy++;
        tdRxSelection = new CZSTrafficDescriptorTemplateTreeSelector(getContainer().getParentDialog(), this.device);
        receiveTDLabel = new CZFWLabel(getString("ReceiveTD"), false);
        add(receiveTDLabel, c);
        c.gridx = 1;
        add(tdRxSelection, c);

        // Preselects choice "1", then clears both selectors and turns their template mode off.
        TDgroup.setValueAsSelected("1");
        useRealTDs();

        // Registered last, after both selectors exist, because the listener forwards to
        // tdRxSelection.
        tdTxSelection.addNotifyListener( new tdTxNotifyListener());
    }
    
    /**
     * Clears earlier errors so messages do not pile up across calls. Both selector checks always
     * run, so one pass can report both messages. A selector is required only when it is enabled
     * and at least one non-Ethernet port is selected. For example, with only Ethernet ports
     * selected, empty selectors produce no error and the result is whatever super.validateAttrs
     * returned.
     */
    public boolean validateAttrs() {
        boolean valid = true;
        boolean valid2 = true;

        clearErrorList();

        valid = super.validateAttrs();
        
        boolean hasOnlyEtherPortSelected = ipHostInterfacePanel.hasOnlyEtherPortSelected();

        if(tdTxSelection.isEnabled() && (!hasOnlyEtherPortSelected) && tdTxSelection.isClear()) {
            valid2 = false;
            addErrorToList(new StringBuffer().append(getPanelTitle()).append(" : ").append(getString("SelectTxTDError")).toString());
        }
        if(tdRxSelection.isEnabled() && (!hasOnlyEtherPortSelected) &&  tdRxSelection.isClear()) {
            valid2 = false;
            addErrorToList(new StringBuffer().append(getPanelTitle()).append(" : ").append(getString("SelectRxTDError")).toString());
        }
        return valid && valid2;
    }

    public void setSpecialAttributeValues(BaseData dataObject) {
        // Any other BaseData type makes this cast throw ClassCastException.
        CSIpHostData data = (CSIpHostData)dataObject;
        CSVclAtmEndPointData vcl = data.getAtmVcl();
        
        // set encaps type
        int val = 7;
        if (encapsType != null && encapsType.isEnabled())
            val = Integer.parseInt(encapsType.getSelectedValue());

        // Only AAL5 and "other" VCL endpoints take an encapsulation type; for any other VCL class
        // this step does nothing.
        if(vcl instanceof CSAal5VclAtmEndPointData)
            ((CSAal5VclAtmEndPointData) vcl).setEncapsType(val);
        else if(vcl instanceof CSOtherVclAtmEndPointData)
            ((CSOtherVclAtmEndPointData) vcl).setEncapsType(val);

        if(tdTxSelection.isEnabled()) {
            int index = 0;
            // A parse failure, for example on empty selector text, is swallowed and leaves the
            // index already on the VCL unchanged.
            try {
                index = Integer.parseInt(tdRxSelection.getText());
                vcl.setRxTrafficDescrIndex(index);
            } catch(Exception e) {
            }
        }
        if(tdRxSelection.isEnabled()) {
            int index = 0;
            try {
                index = Integer.parseInt(tdTxSelection.getText());
                vcl.setTxTrafficDescrIndex(index);
            } catch(Exception e) {
            }
        }
        // When there is no multicast list field, the fixed text "???" is stored instead.
        if (mclField != null)
            data.setMcastControlLists(mclField.getText());
        else
            data.setMcastControlLists("???");
        
        if (videoStreams != null) {
            String maxVideoStreams = videoStreams.getText(); 
            // An empty field leaves the maximum unchanged; non-numeric text would throw
            // NumberFormatException from parseInt, which is not caught here.
            if(!maxVideoStreams.equals(""))
                data.setMaxVideoStreams(Integer.parseInt(videoStreams.getText()));
        }
    }

    /**
     * Empties both selectors and turns off their template mode.
     */
    private void useRealTDs() {
        tdTxSelection.clear();
        tdRxSelection.clear();
        tdTxSelection.useTemplates(false);
        tdRxSelection.useTemplates(false);
    }

    // Forwards transmit selector notifications to the receive selector
    private class tdTxNotifyListener
        implements CZFWNotifyListener {
        /**
         * Relays the transmit selector's notification object unchanged to the receive selector.
         */
        public void notify(Object o) {
            tdRxSelection.notify(o);
        }
    }
    
    /**
     * Always clears both selectors first, then makes them, and the encapsulation combo if present,
     * read-only when enabled is false.
     */
    protected void enableVCLFields(boolean enabled)     {
        tdTxSelection.clear();
        tdRxSelection.clear();
        
        tdTxSelection.setReadOnly(!enabled);
        tdRxSelection.setReadOnly(!enabled);
        if (encapsType != null)
            encapsType.setReadOnly(!enabled);
    }

    /**
     * A null VCL leaves the fields empty and editable for a new endpoint. Otherwise the fields are
     * cleared and locked first, then filled, so the clear in enableVCLFields cannot wipe the
     * loaded values.
     */
    protected void setVCLValue(CSVclAtmEndPointData vcl) {
        if(vcl == null)
            enableVCLFields(true);
        else {
            enableVCLFields(false);
            if(encapsType != null) {
                if(vcl instanceof CSAal5VclAtmEndPointData)
                    encapsType.setValueAsSelected(((CSAal5VclAtmEndPointData)vcl).getEncapsType().getCurrentValueAsString());
                else if(vcl instanceof CSOtherVclAtmEndPointData)
                    encapsType.setValueAsSelected(((CSOtherVclAtmEndPointData)vcl).getEncapsType().getCurrentValueAsString());
            }
            // Each selector gets the index text first and then retrieveObject with the same
            // string.
            tdTxSelection.setText(vcl.getTxTrafficDescrIndex().getCurrentValueAsString());
            tdTxSelection.retrieveObject(vcl.getTxTrafficDescrIndex().getCurrentValueAsString());
            tdRxSelection.setText(vcl.getRxTrafficDescrIndex().getCurrentValueAsString());
            tdRxSelection.retrieveObject(vcl.getRxTrafficDescrIndex().getCurrentValueAsString());
        }
    }
    private CZSIpMCastListField mclField = null;
    protected CZFWLabel videoStreamsLabel;
    protected CZFWNumericTextField videoStreams;
}
