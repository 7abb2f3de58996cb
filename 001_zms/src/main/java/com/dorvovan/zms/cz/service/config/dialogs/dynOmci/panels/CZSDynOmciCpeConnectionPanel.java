/*
 * Builds a settings panel for a CPE connection. addAttributes lays out sixteen label/value rows:
 * VLAN and SLAN IDs, COS and TP IDs, their translate counterparts, the GPorts, and TP type and
 * index. It also seeds each row with a default. setSpecialAttributeValues later copies the entries
 * into a CSDynOmciCpeConnectionData and turns blank fields into 0. validateAttrs first rejects any
 * VOIP server, features or media list field whose text holds a space, then asks each eligible
 * inherited attribute to validate itself, while processServerResponse installs values returned by
 * the server as the attributes' unchanged baseline. The widgets are created inside addAttributes,
 * so it must run before setSpecialAttributeValues reads them.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeConnectionData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components.CZSDynOmciCpeVoipFeaturesListField;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components.CZSDynOmciCpeVoipMediaListField;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components.CZSDynOmciCpeVoipServerListField;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.JLabel;

/**
 * The attributes list, context, panel name and error list used below are inherited from the
 * CZConfigPanel hierarchy rather than declared here.
 */
public class CZSDynOmciCpeConnectionPanel extends CZConfigPanel { 
    
    /**
     * Constructor
     * 
     * @param applicability
     * @param op
     * @param container
     */
    public CZSDynOmciCpeConnectionPanel(Map applicability, int op, CZFWPanelContainer container) {

        // The panel name and properties key go to the base class together with the applicability
        // map, operation code and container, unchanged; the NON-NLS markers keep these literals
        // out of externalized-string checks.
        super("DynOmciCpeConnection", //$NON-NLS-1$ //$NON-NLS-2$
                "properties.dynOmci",
                applicability, op, container);
        
        // Resize the panel
        this.setSize(this.getWidth() + 50, getHeight());
    }

    @Override
    protected String getPanelTitle() {

        return "CPE Connection";
    }
    
    /**
     * A fixed true, independent of how many attributes this panel ends up holding.
     */
    @Override
    public boolean displayIfNoAttributes() {
        return true;
    }

    /**
     * A fixed false; the only sizing done in this class is the constructor widening the panel by
     * 50 pixels.
     */
    @Override
    protected boolean initializeSize() {
        return false;
    }

    @Override
    protected void addAttributes() {
        
        // Each row puts its label at gridx 0 and its field at gridx 1, then moves gridy down one,
        // so the sixteen rows occupy gridy 0 to 15 in the order below; WEST anchor with BOTH fill
        // stretches every widget over its cell.
        GridBagLayout layout = new GridBagLayout();
        setLayout(layout);
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.BOTH;
        c.gridx = 0;
        c.gridy = 0;
        
        // Create labels
        JLabel vlanIdLabel = new JLabel("VLAN Id:");
        JLabel slanIdLabel = new JLabel("SLAN Id:");
        JLabel vlanCosLabel = new JLabel("VLAN COS:");
        JLabel slanCosLabel = new JLabel("SLAN COS:");
        JLabel vlanTpIdLabel = new JLabel("VLAN TP ID:");
        JLabel slanTpIdLabel = new JLabel("SLAN TP ID:");
        JLabel vlanTranslateIdLabel = new JLabel("VLAN Translate Id:");
        JLabel slanTranslateIdLabel = new JLabel("SLAN Translate Id:");
        JLabel vlanTranslateCosLabel = new JLabel("VLAN Translate COS:");
        JLabel slanTranslateCosLabel = new JLabel("SLAN Translate COS:");
        JLabel vlanTranslateTpIdLabel = new JLabel("VLAN Translate TP ID:");
        JLabel slanTranslateTpIdLabel = new JLabel("SLAN Translate TP ID:");
        JLabel floodingGportLabel = new JLabel("Flooding GPort:");
        JLabel videoGportLabel = new JLabel("Video GPort:");
        JLabel tpTypeLabel = new JLabel("TP Type:");
        JLabel tpIndexLabel = new JLabel("TP Index:");
        JLabel bridgeTemplateLabel = new JLabel("Bridge Template:");
        // Create Hashtable for combo boxes
        
        // VLAN COS, SLAN COS, VLAN Translate COS, SLAN Translate COS Data
        Hashtable cos = new Hashtable();
        // Integer keys 0 to 8 are the stored values and the strings are what the combo shows; the
        // same table backs all four COS boxes.
        cos.put(new Integer(0), "0");
        cos.put(new Integer(1), "1");
        cos.put(new Integer(2), "2");
        cos.put(new Integer(3), "3");
        cos.put(new Integer(4), "4");
        cos.put(new Integer(5), "5");
        cos.put(new Integer(6), "6");
        cos.put(new Integer(7), "7");
        cos.put(new Integer(8), "8");
        
        // VLAN TP ID, SLAN TP ID, VLAN Translate TP ID, SLAN Translate TP ID Data
        Hashtable tpId = new Hashtable();
        // Each key is the decimal form of the hex text beside it, for example 33024 is shown as
        // "0x8100"; the same table backs all four TP ID boxes.
        tpId.put(new Integer(33024), "0x8100");
        tpId.put(new Integer(34984), "0x88A8");
        tpId.put(new Integer(37120), "0x9100");
        tpId.put(new Integer(37376), "0x9200");
        
        // TP TYPE Data
        Hashtable tpType = new Hashtable();
        // Autoboxed keys 1 to 16 paired with display names; only tpTypeValue uses this table.
        tpType.put(1, "TP Eth UNI");
        tpType.put(2, "Internetworking VCC TP");
        tpType.put(3, "Mapper Service Profile");
        tpType.put(4, "IP Host Config Data");
        tpType.put(5, "GEM Internetworking TP");
        tpType.put(6, "Multicast GEM Internetworking TP");
        tpType.put(7, "Physical Path TP TX XDSL UNI Part 1");
        tpType.put(8, "Physical Path TP TX VDSL UNI");
        tpType.put(9, "Eth Flow TP");
        tpType.put(10, "Physical Path TP UNI");
        tpType.put(11, "Physical Path TP RF Video UNI");
        tpType.put(12, "Physical Path TP IPTV UNI");
        tpType.put(13, "H248 Voice TP");
        tpType.put(14, "SIP Voice TP");
        tpType.put(15, "SIP PLAR Voice TP");
        tpType.put(16, "PWE TP");
        
        // The widgets are assigned to fields here rather than at declaration, so they exist only
        // once addAttributes has run.
        vlanIdValue = new CZFWTextField(5, 10);
        slanIdValue = new CZFWTextField(5, 10);
        vlanCosValue = new CZFWComboBox(cos);
        slanCosValue = new CZFWComboBox(cos);
        vlanTpIdValue = new CZFWComboBox(tpId);
        slanTpIdValue = new CZFWComboBox(tpId);
        vlanTranslateIdValue = new CZFWTextField(5, 10);
        slanTranslateIdValue = new CZFWTextField(5, 10);
        vlanTranslateCosValue = new CZFWComboBox(cos);
        slanTranslateCosValue = new CZFWComboBox(cos);
        vlanTranslateTpIdValue = new CZFWComboBox(tpId);
        slanTranslateTpIdValue = new CZFWComboBox(tpId);
        floodingGportValue = new CZFWTextField(5,10);
        videoGportValue = new CZFWTextField(5, 10);
        tpTypeValue = new CZFWComboBox(tpType);
        tpIndexValue = new CZFWTextField(5, 10);
        
        // Field initializers, including the one for device, run only after the superclass
        // constructor returns, so if this method is reached before then device is still null and
        // is looked up here from the first context entry.
        if (device == null) {
            device = (CZFWBaseDevice)context.getFirst().getInstance("Device");
        }
 
        // VLAN ID
        c.gridx = 0;
        c.gridy = 0;
        add(vlanIdLabel, c);
        c.gridx++;
        add(vlanIdValue, c);
        // Each field gets its default right after it is added: ID and GPort fields start at "0",
        // COS boxes at key 0, TP ID boxes at key 33024, TP type at key 1 and TP index at "1".
        vlanIdValue.setText("0");
        
        // SLAN ID
        c.gridy++;
        c.gridx = 0;
        add(slanIdLabel, c);
        c.gridx++;
        add(slanIdValue, c);
        slanIdValue.setText("0");
        
        // VLAN Cos
        c.gridy++;
        c.gridx = 0;
        add(vlanCosLabel, c);
        c.gridx++;
        add(vlanCosValue, c);
        vlanCosValue.setValueAsSelected("0");
        
        // SLAN Cos
        c.gridy++;
        c.gridx = 0;
        add(slanCosLabel, c);
        c.gridx++;
        add(slanCosValue, c);
        slanCosValue.setValueAsSelected("0");
        
        // VLAN TP ID
        c.gridy++;
        c.gridx = 0;
        add(vlanTpIdLabel, c);
        c.gridx++;
        add(vlanTpIdValue, c);
        // The key is passed as its decimal string, as the COS boxes do with "0", so
        // Integer.toString(33024) picks the entry shown as "0x8100".
        vlanTpIdValue.setValueAsSelected(Integer.toString(33024));
        
        // SLAN TP ID
        c.gridy++;
        c.gridx = 0;
        add(slanTpIdLabel, c);
        c.gridx++;
        add(slanTpIdValue, c);
        slanTpIdValue.setValueAsSelected(Integer.toString(33024));
        
        // VLAN Translate ID
        c.gridy++;
        c.gridx = 0;
        add(vlanTranslateIdLabel, c);
        c.gridx++;
        add(vlanTranslateIdValue, c);
        vlanTranslateIdValue.setText("0");
        
        // SLAN Translate ID
        c.gridy++;
        c.gridx = 0;
        add(slanTranslateIdLabel, c);
        c.gridx++;
        add(slanTranslateIdValue, c);
        slanTranslateIdValue.setText("0");
        
        // VLAN Translate COS
        c.gridy++;
        c.gridx = 0;
        add(vlanTranslateCosLabel, c);
        c.gridx++;
        add(vlanTranslateCosValue, c);
        vlanTranslateCosValue.setValueAsSelected("0");
        
        // SLAN Translate COS
        c.gridy++;
        c.gridx = 0;
        add(slanTranslateCosLabel, c);
        c.gridx++;
        add(slanTranslateCosValue, c);
        slanTranslateCosValue.setValueAsSelected("0");
        
        // VLAN Translate TP ID
        c.gridy++;
        c.gridx = 0;
        add(vlanTranslateTpIdLabel, c);
        c.gridx++;
        add(vlanTranslateTpIdValue, c);
        vlanTranslateTpIdValue.setValueAsSelected(Integer.toString(33024));
        
        // SLAN Translate TP ID
        c.gridy++;
        c.gridx = 0;
        add(slanTranslateTpIdLabel, c);
        c.gridx++;
        add(slanTranslateTpIdValue, c);
        slanTranslateTpIdValue.setValueAsSelected(Integer.toString(33024));
        
        // Flooding GPort
        c.gridy++;
        c.gridx = 0;
        add(floodingGportLabel, c);
        c.gridx++;
        add(floodingGportValue, c);
        floodingGportValue.setText("0");
        
        // Video GPort
        c.gridy++;
        c.gridx = 0;
        add(videoGportLabel, c);
        c.gridx++;
        add(videoGportValue, c);
        videoGportValue.setText("0");
        
        // TP Type
        c.gridy++;
        c.gridx = 0;
        add(tpTypeLabel, c);
        c.gridx++;
        add(tpTypeValue, c);
        // Key 1 selects the "TP Eth UNI" entry.
        tpTypeValue.setValueAsSelected(Integer.toString(1));
        
        // TP Index
        c.gridy++;
        c.gridx = 0;
        add(tpIndexLabel, c);
        c.gridx++;
        add(tpIndexValue, c);
        // TP index is the one text field that defaults to "1" instead of "0".
        tpIndexValue.setText("1");
    }
    
    
    //[BEGIN attributes]=============================================
    private CZFWTextField vlanIdValue;
    private CZFWTextField slanIdValue;
    private CZFWTextField vlanTranslateIdValue;
    private CZFWTextField slanTranslateIdValue;
    private CZFWTextField floodingGportValue;
    private CZFWTextField videoGportValue;
    private CZFWTextField tpIndexValue;
    private CZFWComboBox vlanCosValue;
    private CZFWComboBox slanCosValue;
    private CZFWComboBox vlanTpIdValue;
    private CZFWComboBox slanTpIdValue;
    private CZFWComboBox vlanTranslateCosValue;
    private CZFWComboBox slanTranslateCosValue;
    private CZFWComboBox vlanTranslateTpIdValue;
    private CZFWComboBox slanTranslateTpIdValue;
    private CZFWComboBox tpTypeValue;
    private CZFWTextField txGainValue;
    /**
     * Evaluated after superclass construction, so it repeats the lookup done in addAttributes and
     * replaces whatever that stored; the cast throws ClassCastException if the "Device" instance
     * is another type.
     */
    private CZFWBaseDevice device = (CZFWBaseDevice)context.getFirst().getInstance("Device");
    /**
     * When these VOIP list fields are null, validateAttrs treats their text as empty, which passes
     * the multiple-index check.
     */
    private CZSDynOmciCpeVoipServerListField serverIndexValue;
    private CZSDynOmciCpeVoipFeaturesListField featuresIndexValue;
    private CZSDynOmciCpeVoipMediaListField mediaIndexValue;
    private CZSDynOmciCpeConnectionOnuSelectionPanel onuSelectionPanel;
    
    /**
     * Keeps the reference given by the caller, replacing any earlier one.
     */
    protected void setOnuSelectionPanel(CZSDynOmciCpeConnectionOnuSelectionPanel aPanel) {
        
        onuSelectionPanel = aPanel;
    }
    
    /**
     * Copies the sixteen inputs into the data object one by one: null or empty text becomes 0,
     * anything else is parsed, so "100" in vlanIdValue gives setVlanId(100) while "" gives
     * setVlanId(0); a non-numeric entry such as "12a" makes Integer.parseInt throw
     * NumberFormatException, which this method does not catch.
     */
    public void setSpecialAttributeValues(BaseData dataObject) {
        
        // The cast throws ClassCastException if the caller passes any other BaseData subtype.
        CSDynOmciCpeConnectionData cpeConnData = (CSDynOmciCpeConnectionData)dataObject;
        
        if ((vlanIdValue.getText() != null)
            && (vlanIdValue.getText().length() > 0)) {
            cpeConnData.setVlanId(Integer.parseInt(vlanIdValue.getText()));
        } else {
            cpeConnData.setVlanId(0);
        }
        
        if ((slanIdValue.getText() != null)
            && (slanIdValue.getText().length() > 0)) {
            cpeConnData.setSlanId(Integer.parseInt(slanIdValue.getText()));
        } else {
            cpeConnData.setSlanId(0);
        }
        
        // COS boxes are read through getText and parsed as decimal, so a box showing "5" stores 5.
        if ((vlanCosValue.getText() != null)
            && (vlanCosValue.getText().length() > 0)) {
            cpeConnData.setVlanCos(Integer.parseInt(vlanCosValue.getText()));
        } else {
            cpeConnData.setVlanCos(0);
        }
        
        if ((slanCosValue.getText() != null)
            && (slanCosValue.getText().length() > 0)) {
            cpeConnData.setSlanCos(Integer.parseInt(slanCosValue.getText()));
        } else {
            cpeConnData.setSlanCos(0);
        }
        
        // TP ID texts go through TypeUtils.getIntTpIdUsingHex instead of Integer.parseInt; a blank
        // still stores 0.
        if ((vlanTpIdValue.getText() != null)
            && (vlanTpIdValue.getText().length() > 0)) {
            cpeConnData.setVlanTpId(
                TypeUtils.getIntTpIdUsingHex(vlanTpIdValue.getText()));
        } else {
            cpeConnData.setVlanTpId(0);
        }
        
        if ((slanTpIdValue.getText() != null)
            && (slanTpIdValue.getText().length() > 0)) {
            cpeConnData.setSlanTpId(
                TypeUtils.getIntTpIdUsingHex(slanTpIdValue.getText()));
        } else {
            cpeConnData.setSlanTpId(0);
        }
        
        if ((vlanTranslateIdValue.getText() != null)
            && (vlanTranslateIdValue.getText().length() > 0)) {
            cpeConnData.setVlanTranslateId(
                Integer.parseInt(vlanTranslateIdValue.getText()));
        } else {
            cpeConnData.setVlanTranslateId(0);
        }
        
        if ((slanTranslateIdValue.getText() != null)
            && (slanTranslateIdValue.getText().length() > 0)) {
            cpeConnData.setSlanTranslateId(
                Integer.parseInt(slanTranslateIdValue.getText()));
        } else {
            cpeConnData.setSlanTranslateId(0);
        }
        
        if ((vlanTranslateCosValue.getText() != null)
            && (vlanTranslateCosValue.getText().length() > 0)) {
            cpeConnData.setVlanTranslateCos(
                Integer.parseInt(vlanTranslateCosValue.getText()));
        } else {
            cpeConnData.setVlanTranslateCos(0);
        }
        
        if ((slanTranslateCosValue.getText() != null)
            && (slanTranslateCosValue.getText().length() > 0)) {
            cpeConnData.setSlanTranslateCos(
                Integer.parseInt(slanTranslateCosValue.getText()));
        } else {
            cpeConnData.setSlanTranslateCos(0);
        }
        
        if ((vlanTranslateTpIdValue.getText() != null)
            && (vlanTranslateTpIdValue.getText().length() > 0)) {
            cpeConnData.setVlanTranslateTpId(
                TypeUtils.getIntTpIdUsingHex(vlanTranslateTpIdValue.getText()));
        } else {
            cpeConnData.setVlanTranslateTpId(0);
        }
        
        if ((slanTranslateTpIdValue.getText() != null)
            && (slanTranslateTpIdValue.getText().length() > 0)) {
            cpeConnData.setSlanTranslateTpId(
                TypeUtils.getIntTpIdUsingHex(slanTranslateTpIdValue.getText()));
        } else {
            cpeConnData.setSlanTranslateTpId(0);
        }
        
        if ((floodingGportValue.getText() != null)
            && (floodingGportValue.getText().length() > 0)) {
            cpeConnData.setFloodingGport(
                Integer.parseInt(floodingGportValue.getText()));
        } else {
            cpeConnData.setFloodingGport(0);
        }
        
        if ((videoGportValue.getText() != null)
            && (videoGportValue.getText().length() > 0)) {
            cpeConnData.setVideoGport(
                Integer.parseInt(videoGportValue.getText()));
        } else {
            cpeConnData.setVideoGport(0);
        }
        
        // The blank check reads getText, but the stored number is parsed from getSelectedValue,
        // the selection in the string form that setValueAsSelected receives in addAttributes, such
        // as "1" for the default entry.
        if ((tpTypeValue.getText() != null)
            && (tpTypeValue.getText().length() > 0)) {
            cpeConnData.setTpType(
                Integer.parseInt(tpTypeValue.getSelectedValue()));
        } else {
            cpeConnData.setTpType(0);
        }
        
        if ((tpIndexValue.getText() != null)
            && (tpIndexValue.getText().length() > 0)) {
            cpeConnData.setTpIndex(
                Integer.parseInt(tpIndexValue.getText()));
        } else {
            cpeConnData.setTpIndex(0);
        }
    }
    
    /**
     * Inner listener whose propertyChange takes no action for any event.
     */
    private class radioButtonListener implements PropertyChangeListener {

        public void propertyChange(PropertyChangeEvent e) {
        }
    }
    
    /**
     * Returns false as soon as any multiple-index check fails, before attribute validation starts;
     * otherwise it returns true only when every eligible attribute passes.
     */
    @Override
    public boolean validateAttrs() {

        // Clears earlier messages so the list holds only this run's errors.
        clearErrorList();

        boolean valid = true;
        CZFWBaseAttribute attr = null;
        // A null list field counts as empty text, which holds no space and so raises no error.
        String serverValue = (serverIndexValue != null) ? serverIndexValue.getText() : "";
        String featureValue = (featuresIndexValue != null) ? featuresIndexValue.getText() : "";
        String mediaValue = (mediaIndexValue != null) ? mediaIndexValue.getText() : "";
        boolean multiIndicesSelected = false;
        
        // A space in the text is taken as more than one index, so "2 5" adds this message while
        // "2" passes; all three checks run before returning, so each offending field gets its own
        // message.
        if (serverValue.indexOf(" ") > -1) {
            addErrorToList(
                "Multiple indices cannot be selected for VOIP server index.");
            multiIndicesSelected = true;
        }
        if (featureValue.indexOf(" ") > -1) {
            addErrorToList(
                "Multiple indices cannot be selected for VOIP features index.");
            multiIndicesSelected = true;
        }
        if (mediaValue.indexOf(" ") > -1) {
            addErrorToList(
                "Multiple indices cannot be selected for VOIP media index.");
            multiIndicesSelected = true;
        }
        
        if (multiIndicesSelected) {
            return false;
        }
        
        // The loop does not stop at the first failure, so validate() runs on every eligible
        // attribute.
        for (int i = 0; i < attributes.size(); i++) {
            attr = (CZFWBaseAttribute)attributes.elementAt(i);

            // Attributes with access code 1 or 2, or that are disabled or hidden, are skipped and
            // cannot make the result false; short-circuit evaluation means validate() is called
            // only on the rest.
            if ((attr.getAccess() != 2)
                    && (attr.getAccess() != 1)
                    && attr.isEnabled()
                    && attr.isVisible()
                    && !attr.validate()) {
                valid = false;
            }
        }

        return valid;
    }

    /**
     * Matches each attribute to the entry in requestData stored under its type's attribute name;
     * when one exists and the object types agree, the returned type object replaces the
     * attribute's own with its old value set equal to its current value.
     */
    public void processServerResponse(Hashtable requestData, String objType) {

        CZFWBaseAttribute attr = null;
        ZAnyType type = null;

        CZFWLog.level2Trace("CZSDynOmciCpeConnectionPanel - processServerResponse()");
        CZFWLog.level2Trace("- Panel Name = " + getPanelName());

        // Every attribute is checked independently; requestData entries matching no attribute are
        // ignored.
        for (int i = 0; i < attributes.size(); i++) {
            attr = (CZFWBaseAttribute)attributes.elementAt(i);

            // Check objectType of atribute against the type of object being
            // processed by the server
            boolean isCorrectZMSType = true;

            // A null objType or a null attribute object type leaves isCorrectZMSType true, so such
            // an attribute is matched on name alone.
            if ((objType != null) && (attr.getZMSObjectType() != null)) {
                isCorrectZMSType = objType.equals(attr.getZMSObjectType());
            }

            // Get the type object from the hashtable and update
            // the change status and change the base type
            type = (ZAnyType)requestData.get(attr.getType().getAttrName());

            // Attributes with no entry under their name, or with a different object type, keep
            // their current type object and change state.
            if ((type != null) && isCorrectZMSType) {
                CZFWLog.level2Trace("- Attribute = " + type.getAttrName()
                                    + " - Value = "
                                    + type.getCurrentValueAsString());
                CZFWLog.level3Trace("- Type = " + type);
                // Copying the current value into the old value makes the two equal, so the
                // server's value becomes the new baseline for change tracking.
                type.setOldValue(type.getCurrentValueAsString());
                attr.setType(type);

                // The owning table row, when there is one, is also reset to unchanged.
                if (attr.getTableRow() != null) {
                    attr.getTableRow().setChanged(false);
                }
            }
        }
    }
}
