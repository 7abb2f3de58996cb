/*
 * Builds the status view for an OLT physical port by registering one attribute per reported status
 * value with the parent physical status panel. addAttributes turns each integer status code into a
 * localized label. Admin status is shown through a combo box, while oper status, loopback status
 * and eight PON alarm flags are shown through enum value text fields. All labels come from
 * getString, so every key used must exist in a bundle the panel loads. getAdditionalResBundles
 * adds the shared physical bundle to the ones the parent already supplies.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

/**
 * The "Status" panel for an OLT Physical Port. Contains the admin, oper,
 * loopback and PON alarm status of an OLT Physical Port.
 */
public class CZSOltPhysicalStatusPanel extends CZSPhysicalStatusPanel {

    /**
     * Creates a new CZSOltPhysicalStatusPanel based on the set of context
     * information contained in the specified ctxt.
     * 
     * @param applicability the applicability map for this panel.
     * @param op the operation this panel is used for.
     * @param ctxt the context to query for information about this service's
     *                configuration.
     * @param container the container holding this panel.
     */
    public CZSOltPhysicalStatusPanel(Map applicability, int op, CZFWContext ctxt,
        CZFWPanelContainer container) {
        // Unlike the peer-based constructor, no panel name is passed here, only the bundle key,
        // applicability, operation, context and container.
        super("properties.oltPhysical", applicability, op, ctxt, container);
    }

    /**
     * Creates a new CZSOltPhysicalStatusPanel based off of the specified
     * peerPanel.
     * 
     * @param peerPanel the peer panel to get the context information from.
     */
    public CZSOltPhysicalStatusPanel(CZAbstractObjectConfigPanel peerPanel) {
        // Builds from an existing peer panel and passes the panel name "Status" directly to the
        // parent constructor.
        super("properties.oltOnuPhysical", "Status", peerPanel);
    }

    /**
     * Each status value follows the same steps: a fresh Hashtable maps integer codes to label
     * strings, that table feeds a widget, and the widget is wrapped in an attribute under this
     * panel's name before addAttribute registers it. A new Hashtable is created for every
     * attribute, so later puts never change the table an earlier widget was given.
     */
    protected void addAttributes() {

        // Admin Status
        Hashtable ht = new Hashtable();
        // Admin status codes 1, 2 and 3 map to Up, Down and Testing, and these become the combo
        // box's choices.
        ht.put(new Integer(1), getString("Up"));
        ht.put(new Integer(2), getString("Down"));
        ht.put(new Integer(3), getString("Testing"));
        CZFWComboBox cb = new CZFWComboBox(ht);
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("ifAdminStatus"), cb,
                getPanelName(), getString("AdminStatus"));
        addAttribute(cba);

        // Oper Status
        ht = new Hashtable();
        // Oper status shares codes 1 and 2 with admin status, but a code outside 1 to 4 has no
        // entry in this table.
        ht.put(new Integer(1), getString("Up"));
        ht.put(new Integer(2), getString("Down"));
        // Both of these values "testing(3)" and "unknown(4)" mean Unknown
        ht.put(new Integer(3), getString("Unknown"));
        ht.put(new Integer(4), getString("Unknown"));

        CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
        CZFWEnumValueTextAttribute etfa = new CZFWEnumValueTextAttribute(new ZInteger(
            "ifOperStatus"), etf, getPanelName(), getString("OperStatus"),
            2);
        addAttribute(etfa);
        // Olt Loopback Status 
        ht = new Hashtable();
        // Loopback status codes 1 to 3 map to none, inwards and line; no other code has a label.
        ht.put(new Integer(1), getString("LoopbackNone"));
        ht.put(new Integer(2), getString("LoopbackInwards"));
        ht.put(new Integer(3), getString("LoopbackLine"));

        etf = new CZFWEnumValueTextField(ht);
        etfa = new CZFWEnumValueTextAttribute(new ZInteger(
            "dorvovanOltStatusLoopback"), etf, getPanelName(), getString("OltLoopbackStatus"),
            2);
        addAttribute(etfa);

        // PonAlarmLPHY
        ht = new Hashtable();
        // Each PON alarm flag uses 1 for True and 2 for False, and the same two-entry table is
        // rebuilt for every alarm below.
        ht.put(new Integer(1), getString("True"));
        ht.put(new Integer(2), getString("False"));

        etf = new CZFWEnumValueTextField(ht);
        etfa = new CZFWEnumValueTextAttribute(new ZInteger(
            "dorvovanOltStatusPonAlarmLPHY"), etf, getPanelName(), getString("PonAlarmLPHY"),
            2);
        addAttribute(etfa);

        // PonAlarmTF
        ht = new Hashtable();
        ht.put(new Integer(1), getString("True"));
        ht.put(new Integer(2), getString("False"));

        etf = new CZFWEnumValueTextField(ht);
        etfa = new CZFWEnumValueTextAttribute(new ZInteger(
            "dorvovanOltStatusPonAlarmTF"), etf, getPanelName(), getString("PonAlarmTF"),
            2);
        addAttribute(etfa);

        // PonAlarmSUF
        ht = new Hashtable();
        ht.put(new Integer(1), getString("True"));
        ht.put(new Integer(2), getString("False"));

        etf = new CZFWEnumValueTextField(ht);
        etfa = new CZFWEnumValueTextAttribute(new ZInteger(
            "dorvovanOltStatusPonAlarmSUF"), etf, getPanelName(), getString("PonAlarmSUF"),
            2);
        addAttribute(etfa);

        // PonAlarmPEE
        ht = new Hashtable();
        ht.put(new Integer(1), getString("True"));
        ht.put(new Integer(2), getString("False"));

        etf = new CZFWEnumValueTextField(ht);
        etfa = new CZFWEnumValueTextAttribute(new ZInteger(
            "dorvovanOltStatusPonAlarmPEE"), etf, getPanelName(), getString("PonAlarmPEE"),
            2);
        addAttribute(etfa);

        // PonAlarmLCD
        ht = new Hashtable();
        ht.put(new Integer(1), getString("True"));
        ht.put(new Integer(2), getString("False"));

        etf = new CZFWEnumValueTextField(ht);
        etfa = new CZFWEnumValueTextAttribute(new ZInteger(
            "dorvovanOltStatusPonAlarmLCD"), etf, getPanelName(), getString("PonAlarmLCD"),
            2);
        addAttribute(etfa);

        // PonAlarmLOS
        ht = new Hashtable();
        ht.put(new Integer(1), getString("True"));
        ht.put(new Integer(2), getString("False"));

        etf = new CZFWEnumValueTextField(ht);
        // The label key here is PonAlarmLoss rather than one ending in LOS like the attribute
        // name, so the bundle entry must use that exact key.
        etfa = new CZFWEnumValueTextAttribute(new ZInteger(
            "dorvovanOltStatusPonAlarmLOS"), etf, getPanelName(), getString("PonAlarmLoss"),
            2);
        addAttribute(etfa);

        // PonAlarmOAML
        ht = new Hashtable();
        ht.put(new Integer(1), getString("True"));
        ht.put(new Integer(2), getString("False"));

        etf = new CZFWEnumValueTextField(ht);
        etfa = new CZFWEnumValueTextAttribute(new ZInteger(
            "dorvovanOltStatusPonAlarmOAML"), etf, getPanelName(), getString("PonAlarmOAML"),
            2);
        addAttribute(etfa);

        // PonAlarmCPE
        ht = new Hashtable();
        ht.put(new Integer(1), getString("True"));
        ht.put(new Integer(2), getString("False"));

        etf = new CZFWEnumValueTextField(ht);
        etfa = new CZFWEnumValueTextAttribute(new ZInteger(
            "dorvovanOltStatusPonAlarmCPE"), etf, getPanelName(), getString("PonAlarmCPE"),
            2);
        addAttribute(etfa);

    }

    /**
     * Copies the parent's list into a new one instead of appending to it, so the list returned by
     * the parent is never modified here. A capacity of size plus one holds exactly the one extra
     * pair.
     */
    protected ArrayList getAdditionalResBundles() {
        ArrayList superList = super.getAdditionalResBundles();
        ArrayList list = new ArrayList(superList.size() + 1);
        list.addAll(superList);

        // The extra pair combines this panel's resource bundle path with the "properties.physical"
        // key.
        list.add(new CZFWPair(getResBundlePath(), "properties.physical"));
        return list;
    }

}
