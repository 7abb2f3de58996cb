package com.dorvovan.zms.cz.service.config.dialogs.ig.gr303Crv.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

/**
 * Panel to hold the configurable attributes of the Gr303CRV
 */
public class CZSGr303CRVConfigPanel extends CZConfigPanel {

    // Key to lookup the panel name
    private static final String PANEL_NAME_KEY = "Configuration";

    /**
     * Constructs a new CZSGr303CRVConfigPanel object
     * 
     * @param applicability
     *            Map The applicability map
     * @param op
     *            int The operation type
     * @param container
     *            CZFWPanelContainer The dialog containing the panel
     */
    public CZSGr303CRVConfigPanel(Map applicability, int op,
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

    /*
     * Add the attributes that appear in this panel.
     */
    protected void addAttributes() {
        String swRunningVersion = null;
        // Templates have no selected device, so the version stays null and only the base signal
        // types are offered.
        if (!((CZBaseConfigDialog) getContainer()).isTemplate()) {
            CZFWBaseObject obj =
                    ((CZBaseConfigDialog) getContainer()).getContext()
                            .getSelection(0);
            // The card software version is read from the first selected object.
            swRunningVersion = CZFWVersion.getCardVersion(obj);
        }

        // Signal type
        Hashtable ht = new Hashtable();
        ht.put(new Integer(2), getString("LoopStart"));
        ht.put(new Integer(3), getString("GroundStart"));
        // Loop Reverse Battery and Electronic Business Set not allowed
        // before 1.8
        if ((swRunningVersion != null)
                && (!CZFWVersion.isCardSwVersion_LessThan_1_8(swRunningVersion))) {
            ht.put(new Integer(4), getString("LoopReverseBattery"));
            ht.put(new Integer(5), getString("ElectronicBusinessSet"));
        }
        // The keys 2 to 5 are the raw signalType values; the labels come from the resource bundle.
        CZFWComboBox cb = new CZFWComboBox(ht, true);
        CZFWComboBoxAttribute cba =
                new CZFWComboBoxAttribute(new ZInteger("signalType"), cb,
                        getPanelName(), getString("SignalType"));
        // Signal type is left out of quick configuration.
        cba.setQuickConfig(false);
        addAttribute(cba);

        // Remote Admin State
        ht = new Hashtable();
        ht.put(new Integer(1), getString("InService"));
        ht.put(new Integer(2), getString("OutOfService"));
        // Remote admin state is displayed as text mapped from the raw value; 1 and 2 are the only
        // values with labels.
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

        // Must run after all addAttribute calls.
        addingComplete();
    }
}
