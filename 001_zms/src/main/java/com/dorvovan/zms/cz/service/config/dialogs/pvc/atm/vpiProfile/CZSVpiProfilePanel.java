/*
 * Builds the ATM VPI profile panel with name, switch type, vpi, max vci and max vci per vp fields,
 * choosing the switch types on offer and the max vci choices from the parent device, card and
 * physical objects. The panel listens to its own switch type combo, and propertyChange enables,
 * disables and zeroes the other fields for each type. The field oldMaxVciValue is first set while
 * the max vci options are built, saved when leaving type 2 and restored on returning to it. Type 3
 * is written to the data object as type 1 with max vci 0, and processServerResponse turns such
 * data back into type 3.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.vpiProfile;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSAtmVpiData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

public class CZSVpiProfilePanel extends CZConfigPanel implements PropertyChangeListener {

    private static final String PANEL_NAME_KEY = "VpiProfile";

    private CZFWComboBoxAttribute maxVciAttr;

    private CZFWTextAttribute maxVciPerVpAttr;

    private CZFWTextAttribute vpiAttr;

    public CZSVpiProfilePanel(Map applicability, int op, CZFWPanelContainer panelContainer) {

        super(PANEL_NAME_KEY, "properties.atmVpiProfile", applicability, op, panelContainer);
    }

    /**
     * Enables and fills the vpi, max vci and max vci per vp fields to match
     * the newly selected switch type (2 = VC, 1 = VP, 3 = VP-VC switched).
     * 
     * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
     */
    public void propertyChange(PropertyChangeEvent pce) {

        // obtain the newly selected switchType
        int switchType;
        try {
            // The new value is expected to be a String holding the numeric switch type key; a
            // non-numeric value returns without changing any field.
            switchType = Integer.parseInt((String) pce.getNewValue());
        }
        catch (NumberFormatException nfe) {
            // just in case something goes wrong
            return;
        }

        // if the newly selected switchType is the same as the current, ignore
        if (currentSwitchType == switchType) {
            // currentSwitchType starts at 0, so the first event for type 1, 2 or 3 is always
            // applied; after processServerResponse sets it to 3, a later event for 3 is skipped.
            return;
        }

        context.getFirst().getParentInstance("Card");

        // update the current switchType
        currentSwitchType = switchType;
        // Any type other than 1, 2 or 3 still updates currentSwitchType but leaves every field as
        // it is.
        if (switchType == 2) {
            vpiAttr.setEnabled(true);
            maxVciAttr.setEnabled(true);
            // Restores the remembered max vci, for example "256" from getMaxVCIAttrOptions, or
            // whatever was saved when the user last left type 2.
            maxVciAttr.setTypeValue(oldMaxVciValue);
            maxVciPerVpAttr.setEnabled(false);
            maxVciPerVpAttr.setTypeValue("0");
        }
        else if (switchType == 1) {
            vpiAttr.setEnabled(true);
            maxVciAttr.setEnabled(false);
            // The value must be read before it is zeroed on the next line, or "0" would be
            // remembered and later restored for type 2.
            oldMaxVciValue = maxVciAttr.getValue();
            maxVciAttr.setTypeValue("0");
            maxVciPerVpAttr.setEnabled(false);
            maxVciPerVpAttr.setTypeValue("0");
        }
        else if (switchType == 3) {
            vpiAttr.setEnabled(true);
            maxVciAttr.setEnabled(false);
            oldMaxVciValue = maxVciAttr.getValue();
            maxVciAttr.setTypeValue("0");
            maxVciPerVpAttr.setEnabled(true);
            // In view mode the per-vp field is enabled but stays read-only.
            if (isView()) {
                maxVciPerVpAttr.setReadOnly(true);
            }
            else {
                maxVciPerVpAttr.setReadOnly(false);
            }
        }
    }

    protected void addAttributes() {

        CZFWBaseObject deviceObj = context.getFirst().getParentInstance("Device");
        CZFWBaseObject cardObj = context.getFirst().getParentInstance("Card");
        CZFWBaseObject phyObj = context.getFirst().getParentInstance("Physical");
        CZFWTextField tf;
        // name
        tf = new CZFWTextField(14, 32);
        addAttribute(new CZFWTextAttribute(new ZString("name"), tf, getPanelName(), getString("Name"),
            4));

        // Switch Type
        Hashtable ht = new Hashtable();
        // The keys are Integer switch types matching the numbers handled in propertyChange; type 2
        // is offered in every case except a CellRelayProxy physical.
        ht.put(new Integer(2), getString("VcSwitched"));

        // Only type 2 is offered when the device is a Raptor100 with card software below 1.9, or
        // when the card is CES capable.
        if (!(TypeUtils.isRaptor100(deviceObj.getType()) && CZFWVersion
            .isCardSwVersion_LessThan_1_9(CZFWVersion.getCardVersion(deviceObj))) &&
            !(cardObj != null && (TypeUtils.isCESCapable(cardObj.getHandle())))) {
            if (cardObj != null) {
                if (TypeUtils.isMalcVoiceGatewayCard(cardObj.getHandle())) {
                    ht.put(new Integer(3), getString("VgSwitched"));
                }
                else if (phyObj.getType().equals("CellRelayProxy_Physical")) {
                    ht.put(new Integer(3), getString("VpVcSwitched"));
                    ht.remove(new Integer(2));
                }
                else {
                    // on a MALC uplink card, offer VP-VC switching when a voice
                    // gateway card or an ATM 4-port card is present
                    if (TypeUtils.isMalcUplinkCard(cardObj.getHandle())) {
                        // Scans the device's cards and stops at the first voice gateway or ATM
                        // 4-port card, whose kind sets the type 3 label; with neither present,
                        // type 3 is not offered.
                        CZFWBaseObject cardContainer = deviceObj.getChildOfType("Card");
                        Vector cards = cardContainer.getChildren();
                        for (int i = 0; i < cards.size(); i++) {
                            CZFWCard card = (CZFWCard) cards.get(i);
                            if (card.getType().equals("MalcT1E1VG_Card")) {
                                ht.put(new Integer(3), getString("VgSwitched"));
                                break;
                            }
                            else if (card.getType().equals("MalcT3Atm4Port_Card")
                                || card.getType().equals("MalcE3Atm4Port_Card")) {
                                ht.put(new Integer(3), getString("VpVcSwitched"));
                                break;
                            }
                        }
                    }
                    // Added after any type 3 entry, so this branch offers type 1 whether or not
                    // type 3 was found.
                    ht.put(new Integer(1), getString("VpSwitched"));
                }
            }
            else {

                ht.put(new Integer(1), getString("VpSwitched"));
            }
        }

        CZFWComboBoxAttribute cba;
        cba = new CZFWComboBoxAttribute(new ZInteger("switchType"), new CZFWComboBox(ht), getPanelName(),
            getString("SwitchType"));
        addAttribute(cba);

        // add switch type property change listener
        cba.addPropertyChangeListener(this);

        // Vpi
        tf = new CZFWNumericTextField(5, 3);
        vpiAttr = new CZFWTextAttribute(new ZString("vpi"), tf, getPanelName(), getString("Vpi"),
            4);
        addAttribute(vpiAttr);

        // Max Vci
        Vector maxVCIAttrOptions = getMaxVCIAttrOptions(deviceObj.getType(), cardObj);
        CZFWHashtable czht = new CZFWHashtable();
        for (Enumeration enumer = maxVCIAttrOptions.elements(); enumer.hasMoreElements();) {
            Integer option = (Integer) enumer.nextElement();
            czht.put(option, option.toString());
        }

        // A card limit below 32 yields no options, so a single blank entry keeps the combo from
        // being empty.
        if (czht.size() == 0) {
            czht.put("", "");
        }

        tf = new CZFWNumericTextField(5, 4);
        maxVciAttr = new CZFWComboBoxAttribute(new ZInteger("maxVci"), new CZFWComboBox(czht), getPanelName(),
            getString("MaxVci"));
        addAttribute(maxVciAttr);

        // Max VCI Per VP
        tf = new CZFWNumericTextField(5, 5);
        maxVciPerVpAttr = new CZFWTextAttribute(new ZString("maxVciPerVp"), tf, getPanelName(),
            getString("MaxVciPerVp"), 4);
        addAttribute(maxVciPerVpAttr);
    }

    /**
     * Besides returning the choices, this sets oldMaxVciValue, which propertyChange restores when
     * type 2 is selected.
     */
    private Vector getMaxVCIAttrOptions(String devType, CZFWBaseObject cardObj) {

        int[] options = null;
        if (TypeUtils.isRaptor100(devType) || TypeUtils.isRaptor50(devType)) {
            int[] allOptions = {32, 64, 128, 256, 512, 1024};
            options = allOptions;
        }
        else {
            // Raptor100 and Raptor50 devices stop at 1024; other devices list up to 16384 before
            // the card limit is applied.
            int[] allOptions = {32, 64, 128, 256, 512, 1024, 2048, 4096, 8192, 16384};
            options = allOptions;
        }

        // get the max vci for the card, if there is one
        int maxVci = 8192;
        if (cardObj != null) {
            // The card's max vci is treated as the highest index, so one is added; for example
            // 4095 becomes 4096 and keeps the options 32 through 4096.
            maxVci = ((CSCardData) cardObj.getData()).getMaxVci().getCurrentValue() + 1;
        }

        // walk along the options and collect the valid ones
        Vector validOptions = new Vector();
        for (int i = 0; i < options.length; i++) {
            int option = options[i];
            // Options equal to the limit are kept, so a limit of 128 keeps 32, 64 and 128.
            if (option <= maxVci) {
                validOptions.add(new Integer(option));
            }
        }

        // A small card limit becomes the remembered max vci for this panel; otherwise 256 is
        // remembered.
        if (maxVci < 256) {
            // For example a card max vci of 127 gives a limit of 128, so "128" is remembered.
            oldMaxVciValue = Integer.toString(maxVci);
        }
        else {
            oldMaxVciValue = "256";
        }

        return validOptions;

    }

    public void setSpecialAttributeValues(BaseData dataObject) {

        // VP-VC switching is sent to the server as VP switched with max vci 0
        CZFWBaseAttribute ta = getAttribute("switchType");

        // The combo's value is the switch type key as a string; only type 3 is rewritten, while
        // types 1 and 2 pass through unchanged.
        if (new Integer(ta.getValue()).intValue() == 3) {
            CSAtmVpiData vpiData = (CSAtmVpiData) dataObject;
            vpiData.setSwitchType(1);
            // Max vci is forced to 0 here whatever the combo shows; max vci per vp is left to the
            // normal attribute values.
            vpiData.setMaxVci(0);
        }
    }

    public void processServerResponse(BaseData requestData) {

        // The superclass response handling runs first; this method then overrides the switch type
        // it displays.
        super.processServerResponse(requestData);

        CZFWBaseObject phyObj = context.getFirst().getParentInstance("Physical");

        // A CellRelayProxy physical always shows type 3 regardless of the returned data, and the
        // max vci list is left unchanged.
        if (phyObj.getType().equals("CellRelayProxy_Physical")) {
            CZFWBaseAttribute ta = getAttribute("switchType");
            ta.setTypeValue(Integer.toString(3));
            // Keeping currentSwitchType in step means a later change event for type 3 is ignored
            // as a repeat.
            currentSwitchType = 3;
        }
        else {
            // a vpi with a max vci per vp set is shown as VP-VC switched
            CSAtmVpiData vpiData = (CSAtmVpiData) requestData;
            int vciPerVp = vpiData.getMaxVciPerVp().getCurrentValue();
            // Any positive max vci per vp marks the entry as VP-VC switched; zero leaves the
            // switch type from the server as shown.
            if (vciPerVp > 0) {
                CZFWBaseAttribute ta = getAttribute("switchType");
                ta.setTypeValue(Integer.toString(3));
                currentSwitchType = 3;
            }

            // Go find the current value to remove it from the list if it is an
            // unknown value
            CZFWComboBoxAttribute cbAttr = (CZFWComboBoxAttribute) (getAttribute("maxVci"));
            CZFWComboBox cb = (CZFWComboBox) (cbAttr.getEditableComponent());

            cb.removeCurrentUnknownValue();
        }
    }

    // for the VCI attribute
    private String oldMaxVciValue;

    /**
     * Holds the last switch type applied, so propertyChange skips repeated selections; it starts
     * at 0 until an event or server response sets it.
     */
    private int currentSwitchType;
}
