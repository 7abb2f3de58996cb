/*
 * Builds a configuration panel for one card data type by adding a fixed set of attributes to the
 * identity panel it extends. The first constructor hands the superclass a lookup table from the
 * static getApplicability, which is built once per class from a CSGM6400GmebCardData instance and
 * then reused. addPanelObjectTypes and addAttributes are protected hooks that are not called in
 * this class. addAttributes reuses one HashMap to fill each choice list in turn: a subtype combo,
 * a current primary state field, a primary state combo and a secondary state combo, followed by
 * seven text attributes.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmebCardData;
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

public class CZSGM6400GmebCardConfigurationPanel extends CZSIdentityConfigPanel {
    private static final String PANEL_NAME_KEY = "GM6400_GmebCard_Configuration";
    /**
     * Stays null until the first getApplicability call, then holds a single table that every
     * instance of this class shares.
     */
    private static Hashtable APPLICABILITY;

    public CZSGM6400GmebCardConfigurationPanel(Map applicability,
            int op, CZFWPanelContainer parentContainer, CZFWContext context) {
        // getApplicability has to be static because it is evaluated as a super argument, before
        // the instance exists.
        super("properties.gigaMux",
                "GM6400_GmebCard_Configuration",
                getApplicability(),
                op, parentContainer, context, false, 3);

    }

    public CZSGM6400GmebCardConfigurationPanel(CZAbstractObjectConfigPanel auxiliaryPanelTo) {
        // Builds the panel as an auxiliary to another config panel, so this path never builds or
        // reads the applicability table.
        super("GM6400_GmebCard_Configuration",
                "properties.gigaMux",
                auxiliaryPanelTo);
    }

    protected void addPanelObjectTypes() {
        // The list of objectType strings that this panel supports
        addToPanelObjectTypes("Any_Card");

        // Runs only after "Any_Card" has been registered, so the panel's type list already holds
        // that single entry.
        setDefaultPanelObjectType();
    }

    // Instantiate all the attributes here
    protected void addAttributes() {
        HashMap hmap = new HashMap();

        // The only subtype choice has the String key "C", which matches the ZString handle; the
        // other combos use Integer keys with ZInteger handles.
        hmap.put(new String("C"), getString("C"));
        CZFWComboBox cb = new CZFWComboBox(hmap);

        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZString(
                "subType"), cb, getPanelName(), getString("SubType"), 4);

        addAttribute(cba);

        // current primary state

        hmap.clear();

        // Integer codes 0 to 9 are each paired with the text that getString returns for the
        // resource key of the same name.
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

        // Only op 1 disables this field; every other value, 0 included, enables it.
        if (getOp() == 1)
            eta.setEnabled(false);
        else
            eta.setEnabled(true);

        addAttribute(eta);

        // -- primary state ---

        hmap.clear();

        // The choices are limited to codes 1 and 4, which use the same codes and resource keys as
        // the current primary state map, so either choice matches an entry there.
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

        // There are sixteen codes from 1 to 16, and code 0 has no entry in this list.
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

        // No setEnabled call is made here, so op has no effect on this attribute.
        addAttribute(cba);

        // --- cpld version ---

        CZFWTextField tf = new CZFWTextField(10,3);

        // Each text attribute gets its own CZFWTextField(10, 3) and a ZString handle, so no two
        // attributes share one component.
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
        // The table is filled only on the first call, and every later call returns that same
        // table.
        if (APPLICABILITY == null) {
            APPLICABILITY = new Hashtable();
            CSGM6400GmebCardData d = new CSGM6400GmebCardData();
            // createAllAttributes runs on the data object before makeAttrList reads from it.
            d.createAllAttributes();
            // Only the handle's type string and the attribute list are kept, as the table's one
            // entry, and the data object itself is dropped.
            APPLICABILITY.put(d.getHandle().getTypeAsString(), d.makeAttrList());
        }
        return APPLICABILITY;
    }

}
