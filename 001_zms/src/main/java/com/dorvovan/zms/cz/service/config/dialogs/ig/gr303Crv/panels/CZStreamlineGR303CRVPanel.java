package com.dorvovan.zms.cz.service.config.dialogs.ig.gr303Crv.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.ig.CZSGr303CRVAdminStateComboBox;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

/**
 * <p>
 * Title: CZStreamlineGR303CRVPanel
 * </p>
 * <p>
 * Description: This class is derived from CZConfigPanel and is used for
 * streamlined GR303 CRV configuration
 * </p>
 * 
 */
public class CZStreamlineGR303CRVPanel extends CZConfigPanel {

    // Key to lookup the panel name
    private static final String PANEL_NAME_KEY = "GR303StreamlineTitle";

    /**
     * Constructs a new CZStreamlineGR303CRVPanel object
     * 
     * @param applicability
     *            Map The applicability map
     * @param op
     *            int The operation type
     * @param container
     *            CZFWPanelContainer The dialog containing the panel
     */
    public CZStreamlineGR303CRVPanel(Map applicability, int op,
            CZFWPanelContainer container) {
        super(PANEL_NAME_KEY, "properties.gr303Crv", applicability, op, container);
    }

    /*
     * Add the object types that will be PARENTs of this panel. The object types
     * added here determine when the attributes contained in this panel will be
     * visible by the user. Only objects of the types added here can qualify
     * this panel for visibility.
     */
    protected void addPanelObjectTypes() {
        addToPanelObjectTypes("Gr303CRV");
    }

    /**
     * Unlike the other panels this one never calls addingComplete and sets no quick-config flags;
     * keep that in mind if you align them.
     */
    protected void addAttributes() {
        // Admin State
        CZFWComboBox cb = new CZSGr303CRVAdminStateComboBox();
        CZFWComboBoxAttribute cba =
                new CZFWComboBoxAttribute(new ZInteger("localAdminState"), cb, getPanelName(),
                        getString("LocalAdminState"));
        addAttribute(cba);

        // Signal Type
        Hashtable ht = new Hashtable();
        ht.put(new Integer(2), getString("LoopStart"));
        ht.put(new Integer(3), getString("GroundStart"));
        // Values 4 and 5 are always offered here, with no card version check like the one in
        // CZSGr303CRVConfigPanel.
        ht.put(new Integer(4), getString("LoopReverseBattery"));
        ht.put(new Integer(5), getString("ElectronicBusinessSet"));
        // Built with the one-argument constructor, unlike the configuration panel, which passes
        // true as a second argument.
        cb = new CZFWComboBox(ht);
        cba =
                new CZFWComboBoxAttribute(new ZInteger("signalType"), cb, getPanelName(),
                        getString("SignalType"));
        addAttribute(cba);

        // Remote Admin State
        ht = new Hashtable();
        // The same remote admin state and TMC state mappings as CZSGr303CRVConfigPanel; keep both
        // in step.
        ht.put(new Integer(1), getString("InService"));
        ht.put(new Integer(2), getString("OutOfService"));
        CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
        CZFWEnumValueTextAttribute etfa =
                new CZFWEnumValueTextAttribute(new ZInteger("remoteAdminState"), etf, getPanelName(),
                        getString("RemoteAdminState"), 2);
        addAttribute(etfa);

        // Tmc State
        ht = new Hashtable();
        ht.put(new Integer(1), getString("InService"));
        ht.put(new Integer(2), getString("PermanentSignal"));
        etf = new CZFWEnumValueTextField(ht);
        etfa =
                new CZFWEnumValueTextAttribute(new ZInteger("tmcState"), etf, getPanelName(),
                        getString("TmcState"), 2);
        addAttribute(etfa);
    }
}
