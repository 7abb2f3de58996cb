/*
 * Builds a configuration panel for one card data type, adding a subtype combo, three state
 * attributes and seven text attributes to the identity panel it extends. The first constructor
 * passes the superclass the table from the static getApplicability, which is built once per class
 * from a CSGM6400GmerCardData instance and then shared. addPanelObjectTypes and addAttributes are
 * protected hooks that this class does not call itself. Inside addAttributes, one HashMap is
 * cleared and refilled for each choice list, and every text attribute gets a new field.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmerCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class CZSGM6400GmerCardConfigurationPanel extends CZSIdentityConfigPanel {
    private static final String PANEL_NAME_KEY = "GM6400_GmerCard_Configuration";
    /**
     * Stays null until the first getApplicability call, and from then on is the one table shared
     * by all instances.
     */
    private static Hashtable APPLICABILITY;

    public CZSGM6400GmerCardConfigurationPanel(Map applicability,
            int op, CZFWPanelContainer parentContainer, CZFWContext context) {
        // The lookup must be static because it is evaluated as a super argument, before the
        // instance exists.
        super("properties.gigaMux",
                "GM6400_GmerCard_Configuration",
                getApplicability(),
                op, parentContainer, context, false, 3);

    }

    public CZSGM6400GmerCardConfigurationPanel(CZAbstractObjectConfigPanel auxiliaryPanelTo) {
        // Makes the panel auxiliary to another config panel, so the applicability table is not
        // built on this path.
        super("GM6400_GmerCard_Configuration",
                "properties.gigaMux",
                auxiliaryPanelTo);
    }

    protected void addPanelObjectTypes() {
        // The list of objectType strings that this panel supports
        addToPanelObjectTypes("Any_Card");

        // Called only after "Any_Card" has been added as the single supported type.
        setDefaultPanelObjectType();
    }

    // Instantiate all the attributes here
    protected void addAttributes() {
        HashMap hmap = new HashMap();

        // The single subtype choice uses the String key "C" to match its ZString handle, while the
        // later combos use Integer keys for ZInteger handles.
        hmap.put(new String("C"), getString("C"));
        CZFWComboBox cb = new CZFWComboBox(hmap);

        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZString(
                "subType"), cb, getPanelName(), getString("SubType"), 4);

        addAttribute(cba);

        // current primary state

        hmap.clear();

        // Ten codes, 0 to 9, are each paired with the text getString returns for the resource key
        // of the same name.
        hmap.put(new Integer(0), getString("NA"));
        hmap.put(new Integer(1), getString("IS"));
        hmap.put(new Integer(2), getString("ISANR"));
        hmap.put(new Integer(3), getString("ISNR"));
        hmap.put(new Integer(4), getString("OOS"));
        hmap.put(new Integer(5), getString("OOSAU"));
        hmap.put(new Integer(6), getString("OOSAUMA"));
        hmap.put(new Integer(7), getString("OOSMA"));
        hmap.put(new Integer(8), getString("OOSMAANR"));
        hmap.put(new Integer(9), getString("UAS"));

        CZFWEnumValueTextField et = new CZFWEnumValueTextField(hmap);

        CZFWEnumValueTextAttribute eta = new CZFWEnumValueTextAttribute(new ZInteger("currentPrimaryState"), et,
                getPanelName(), getString("CurrentPrimaryState"), 2);

        // Only op 1 disables this field, so for example op 0 or op 2 leaves it enabled.
        if (getOp() == 1)
            eta.setEnabled(false);
        else
            eta.setEnabled(true);

        addAttribute(eta);

        // -- primary state ---

        hmap.clear();

        // Offers only codes 1 and 4, with the same codes and keys as the current primary state
        // map.
        hmap.put(new Integer(1), getString("IS"));
        hmap.put(new Integer(4), getString("OOS"));

        cb = new CZFWComboBox(hmap);

        cba = new CZFWComboBoxAttribute(new ZInteger("primaryState"), cb, getPanelName(), getString("PrimaryState"), 3);

        if (getOp() == 1)
            cba.setEnabled(false);
        else
            cba.setEnabled(true);

        addAttribute(cba);

        // --- secondary state ---

        hmap.clear();

        // Sixteen codes from 1 to 16, with no entry for 0.
        hmap.put(new Integer(1), getString("Act"));
        hmap.put(new Integer(2), getString("Busy"));
        hmap.put(new Integer(3), getString("Dsbld"));
        hmap.put(new Integer(4), getString("Flt"));
        hmap.put(new Integer(5), getString("Frcd"));
        hmap.put(new Integer(6), getString("Idle"));
        hmap.put(new Integer(7), getString("Lpbk"));
        hmap.put(new Integer(8), getString("Mea"));
        hmap.put(new Integer(9), getString("Nil"));
        hmap.put(new Integer(10), getString("Pwr"));
        hmap.put(new Integer(11), getString("Sgwo"));
        hmap.put(new Integer(12), getString("Swtch"));
        hmap.put(new Integer(13), getString("Swto"));
        hmap.put(new Integer(14), getString("Trmt"));
        hmap.put(new Integer(15), getString("Uas"));
        hmap.put(new Integer(16), getString("Ueq"));

        cb = new CZFWComboBox(hmap);

        cba = new CZFWComboBoxAttribute(new ZInteger("secondaryState"), cb, getPanelName(), getString("SecondaryState"), 2);

        // This combo gets no setEnabled call, so op does not affect it.
        addAttribute(cba);

        // --- cpld version ---

        CZFWTextField tf = new CZFWTextField(10,3);

        // Each text attribute pairs a new CZFWTextField(10, 3) with a ZString handle, so no
        // component is shared between attributes.
        CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("cpldVersion"),
                tf, getPanelName(), getString("CpldVersion"), 2);

        addAttribute(tfa);

        // --- sw version ---

        tf = new CZFWTextField(10, 3);

        tfa = new CZFWTextAttribute(new ZString("swVersion"),
                tf, getPanelName(), getString("SwVersion"), 2);

        addAttribute(tfa);

        // --- hw version ---

        tf = new CZFWTextField(10, 3);

        tfa = new CZFWTextAttribute(new ZString("hwVersion"),
                tf, getPanelName(), getString("HwVersion"), 2);

        addAttribute(tfa);

        //- mfgDate -----------

        tf = new CZFWTextField(10, 3);

        tfa = new CZFWTextAttribute(new ZString("mfgDate"),
                tf, getPanelName(), getString("MfgDate"), 2);

        addAttribute(tfa);

        // -- serial num --

        tf = new CZFWTextField(10, 3);

        tfa = new CZFWTextAttribute(new ZString("serialNum"),
                tf, getPanelName(), getString("SerialNum"), 2);

        addAttribute(tfa);

        // --- part num ---

        tf = new CZFWTextField(10, 3);

        tfa = new CZFWTextAttribute(new ZString("partNum"),
                tf, getPanelName(), getString("PartNum"), 2);

        addAttribute(tfa);

        // --- clei ---

        tf = new CZFWTextField(10, 3);

        tfa = new CZFWTextAttribute(new ZString("clei"),
                tf, getPanelName(), getString("Clei"), 2);

        addAttribute(tfa);
    }

    private static Hashtable getApplicability() {
        // The table is filled only on the first call; later calls return it unchanged.
        if (APPLICABILITY == null) {
            APPLICABILITY = new Hashtable();
            CSGM6400GmerCardData d = new CSGM6400GmerCardData();
            // createAllAttributes runs on the data object before makeAttrList reads from it.
            d.createAllAttributes();
            // Only the handle's type string and the attribute list are kept, as the table's sole
            // entry.
            APPLICABILITY.put(d.getHandle().getTypeAsString(), d.makeAttrList());
        }
        return APPLICABILITY;
    }

}
