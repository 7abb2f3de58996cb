package com.dorvovan.zms.cz.service.config.dialogs.ig.gr303Crv.panels;

import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.ig.CZSGr303CRVAdminStateComboBox;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.BitSet;
import java.util.Hashtable;
import java.util.Map;

/**
 * Panel to hold the status information attributes of the Gr303CRV
 */
public class CZSGr303CRVStatusPanel extends CZConfigPanel {

    // Key to lookup the panel name
    private static final String PANEL_NAME_KEY = "Status";

    /**
     * Constructs a new CZSGr303CRVStatusPanel object
     * 
     * @param applicability
     *            Map The applicability map
     * @param op
     *            int The operation type
     * @param container
     *            CZFWPanelContainer The dialog containing the panel
     */
    public CZSGr303CRVStatusPanel(Map applicability, int op,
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
        // Admin State
        CZFWComboBox cb = new CZSGr303CRVAdminStateComboBox();
        CZFWComboBoxAttribute cba =
                new CZFWComboBoxAttribute(new ZInteger("localAdminState"), cb, getPanelName(),
                        getString("LocalAdminState"));
        // Local admin state is left out of quick configuration here, but the streamline panel does
        // not set this.
        cba.setQuickConfig(false);
        addAttribute(cba);

        // Oper Status
        Hashtable ht = new Hashtable();
        // Each operStatus value is a set of flag bits, indexes 0 to 5; combined states set more
        // than one bit.
        BitSet up = new BitSet(6);
        BitSet fault = new BitSet(6);
        BitSet manualOos = new BitSet(6);
        BitSet bySwitch = new BitSet(6);
        BitSet notConn = new BitSet(6);
        BitSet unequip = new BitSet(6);
        BitSet manualBySwitch = new BitSet(6);
        BitSet faultBySwitch = new BitSet(6);
        BitSet faultManualBySwitch = new BitSet(6);
        BitSet faultManualOos = new BitSet(6);
        BitSet manualNotConn = new BitSet(6);
        BitSet faultNotConn = new BitSet(6);
        // Bit 0 up, 1 fault, 2 manual out of service, 3 removed by switch, 4 unequipped, 5 not
        // connected. For example, faultManualBySwitch sets bits 1, 2 and 3.
        up.set(0);
        fault.set(1);
        manualOos.set(2);
        bySwitch.set(3);
        notConn.set(5);
        unequip.set(4);
        manualBySwitch.set(3);
        manualBySwitch.set(2);
        faultBySwitch.set(3);
        faultBySwitch.set(1);
        faultManualBySwitch.set(3);
        faultManualBySwitch.set(2);
        faultManualBySwitch.set(1);
        faultManualOos.set(1);
        faultManualOos.set(2);
        manualNotConn.set(5);
        manualNotConn.set(2);
        faultNotConn.set(1);
        faultNotConn.set(5);

        // Fill the hashtable
        ht.put(ZBitSet.getBinBitStrFromBitSetStr(up.toString()),
                getString("Up"));
        ht.put(ZBitSet.getBinBitStrFromBitSetStr(fault.toString()),
                getString("Fault"));
        ht.put(ZBitSet.getBinBitStrFromBitSetStr(manualOos.toString()),
                getString("ManualOos"));
        ht.put(ZBitSet.getBinBitStrFromBitSetStr(bySwitch.toString()),
                getString("RemovedBySwitch"));
        ht.put(ZBitSet.getBinBitStrFromBitSetStr(notConn.toString()),
                getString("NotConnected"));
        ht.put(ZBitSet.getBinBitStrFromBitSetStr(unequip.toString()),
                getString("UnEquipped"));
        ht.put(ZBitSet.getBinBitStrFromBitSetStr(manualBySwitch.toString()),
                getString("ManualBySwitch"));
        ht.put(ZBitSet.getBinBitStrFromBitSetStr(faultBySwitch.toString()),
                getString("FaultBySwitch"));
        ht.put(
                ZBitSet.getBinBitStrFromBitSetStr(faultManualBySwitch.toString()),
                getString("FaultManualBySwitch"));
        ht.put(ZBitSet.getBinBitStrFromBitSetStr(faultManualOos.toString()),
                getString("FaultManualOos"));
        ht.put(ZBitSet.getBinBitStrFromBitSetStr(manualNotConn.toString()),
                getString("ManualNotConn"));
        ht.put(ZBitSet.getBinBitStrFromBitSetStr(faultNotConn.toString()),
                getString("FaultNotConn"));

        // The operStatus attribute uses a ZBitSet type, so its values are looked up by these bit
        // strings, not by integers.
        CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
        CZFWEnumValueTextAttribute etfa =
                new CZFWEnumValueTextAttribute(new ZBitSet("operStatus"), etf, getPanelName(),
                        getString("OperStatus"), 2);
        addAttribute(etfa);

        addingComplete();
    }
}
