/*
 * Builds a configuration panel for one card data type and gives it only the three state
 * attributes, with no subtype or text fields. The first constructor passes the superclass a table
 * from the static getApplicability, which is built once from a CSGM6400Gmei80CardData instance and
 * then reused by every instance. addAttributes fills one HashMap, then clears and refills it for
 * each choice list: current primary state, primary state and secondary state.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmei80CardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class CZSGM6400Gmei80CardConfigurationPanel extends CZSIdentityConfigPanel {
    private static final String PANEL_NAME_KEY = "GM6400_Gmei80Card_Configuration";
    /**
     * Stays null until getApplicability first runs, then holds the one table shared by all
     * instances.
     */
    private static Hashtable APPLICABILITY;
    
    // member data
    private CZFWComboBoxAttribute primaryState;

    public CZSGM6400Gmei80CardConfigurationPanel(Map applicability,
            int op, CZFWPanelContainer parentContainer, CZFWContext context) {
        // getApplicability is static because it runs as a super argument, before the object
        // exists.
        super("properties.gigaMux",
                "GM6400_Gmei80Card_Configuration",
                getApplicability(),
                op, parentContainer, context, false, 3);

    }

    public CZSGM6400Gmei80CardConfigurationPanel(CZAbstractObjectConfigPanel auxiliaryPanelTo) {
        // This auxiliary constructor never touches the applicability table.
        super("GM6400_Gmei80Card_Configuration",
                "properties.gigaMux",
                auxiliaryPanelTo);
    }

    protected void addPanelObjectTypes() {
        // The list of objectType strings that this panel supports
        addToPanelObjectTypes("Any_Card");

        // Runs only after the single "Any_Card" type has been registered.
        setDefaultPanelObjectType();
    }

    // Instantiate all the attributes here
    protected void addAttributes() {
        // current primary state
        HashMap hmap = new HashMap();

        // Integer codes 0 to 9 are each paired with the text getString returns for the resource
        // key of the same name.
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

        // Only op 1 disables this field; any other op value enables it.
        if (getOp() == 1)
            eta.setEnabled(false);
        else
            eta.setEnabled(true);

        addAttribute(eta);

        // -- primary state ---

        hmap.clear();

        // Only codes 1 and 4 are offered, and both use the same codes and keys as the current
        // primary state map.
        hmap.put(new Integer(1), getString("IS"));
        hmap.put(new Integer(4), getString("OOS"));

        CZFWComboBox cb = new CZFWComboBox(hmap);

        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("primaryState"), cb, getPanelName(), getString("PrimaryState"), 3);

        if (getOp() == 1)
            cba.setEnabled(false);
        else
            cba.setEnabled(true);

        addAttribute(cba);

        // --- secondary state ---

        hmap.clear();

        // The sixteen codes run from 1 to 16, with no entry for 0.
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

        // No setEnabled call is made for this combo, so op does not change its state here.
        cba = new CZFWComboBoxAttribute(new ZInteger("secondaryState"), cb, getPanelName(), getString("SecondaryState"), 2);

        addAttribute(cba);
    }

    private static Hashtable getApplicability() {
        // The first call builds the table and later calls return the same one.
        if (APPLICABILITY == null) {
            APPLICABILITY = new Hashtable();
            CSGM6400Gmei80CardData d = new CSGM6400Gmei80CardData();
            d.createAllAttributes();
            // The table ends up with exactly one entry: the handle's type string mapped to the
            // list made after createAllAttributes.
            APPLICABILITY.put(d.getHandle().getTypeAsString(), d.makeAttrList());
        }
        return APPLICABILITY;
    }

}
