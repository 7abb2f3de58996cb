/*
 * Builds a fixed configuration panel for a gigabit Ethernet port that edits the port's ethernet
 * data and a MAU entry sharing its group and physical ids. addAttributes always adds the same
 * fields, and only the Raptor100 or Raptor50 check changes an access level, that of speed. The
 * panel listens to the speed combo so propertyChange can disable full duplex for Auto.
 * processServerResponse rewrites line speed in Mbps and passes every other response to the base
 * panel unchanged.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.EtherPhysicalHandle;
import com.dorvovan.zms.common.handles.MAUPhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSEtherPhysicalData;
import com.dorvovan.zms.cs.CsData.CSMAUPhysicalData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTimeTicksAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZMultiObjectConfigPanel;
import com.dorvovan.zms.ps.PsData.PSData;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

public class CZSGigePortConfigurationPanel extends CZMultiObjectConfigPanel
        implements PropertyChangeListener {

    /**
     * Uses the same panel name and "properties.ethernetPort" bundle key as the Ethernet port
     * panel.
     */
    public CZSGigePortConfigurationPanel(int op, CZFWPanelContainer container) {

        super("Configuration", "properties.ethernetPort", op, container);
    }

    /**
     * Only full duplex depends on speed here: it is disabled for code 1 (Auto) and enabled for any
     * other number, while null or non-numeric values return early.
     */
    public void propertyChange(PropertyChangeEvent e) {

        int speed = 0;
        try {
            speed = Integer.parseInt((String) e.getNewValue());
        } catch (NumberFormatException nfe) {
            return;
        }

        CZFWBaseAttribute duplexAttr = getAttribute("fullDuplex");

        if (duplexAttr != null) {
            duplexAttr.setEnabled(speed != 1);
        }

    }

    /**
     * Only the first selection is used; the ethernet handle comes first, then the MAU handle,
     * which is also kept in the inherited handle field.
     */
    protected Vector createHandles() {

        Vector handles = new Vector();

        EtherPhysicalHandle etherPhyHandle = (EtherPhysicalHandle) context.getSelection(0).getHandle();
        handles.add(etherPhyHandle);
        // the MAU handle uses the same group and physical ids as the ethernet port
        handle = new MAUPhysicalHandle(etherPhyHandle, etherPhyHandle.getGroupId().getCurrentValue(),
                etherPhyHandle.getPhysicalId().getCurrentValue());
        handles.add(handle);

        return handles;
    }

    /**
     * Blank data objects come back MAU first, then ethernet.
     */
    protected Vector createTestDataObjects() {

        Vector dataVector = new Vector();
        CSMAUPhysicalData mauData = new CSMAUPhysicalData();
        dataVector.add(mauData);
        dataVector.add(new CSEtherPhysicalData());

        return dataVector;
    }

    public void processServerResponse(BaseData requestData) {

        if (requestData instanceof PSData) {
            ZString ifSpeed = (ZString) requestData.makeAttrList().get("ifSpeed");
            if (ifSpeed != null) {
                try {
                    // Parsed as int, so only values up to 2147483647 bps are converted, for
                    // example "1000000000" becomes 1000 plus the Mbps label; larger values such as
                    // 10 Gb/s fail to parse and stay raw. MAU responses are not adjusted here and
                    // keep their ifAdminStatus.
                    int speed = Integer.parseInt(ifSpeed.getCurrentValue()) / 1000000;
                    ifSpeed.setCurrentValue(speed + getString("Mbps"));
                } catch (Exception e) {
                }
            }
        }

        super.processServerResponse(requestData);
    }

    protected void addAttributes() {

        CZFWBaseObject device = context.getSelection(0).getParentInstance("Device");

        CZFWVersion.getCardVersion(device);

        // set access of attributes (configurable / readonly) based on device type
        int access = 3; // default
        Hashtable ht;

        // ETHERNET ATTRIBUTES
        ht = new Hashtable();
        // The speed table is the same for every port; propertyChange relies on code 1 being Auto.
        ht.put(new Integer(1), getString("Auto"));
        ht.put(new Integer(4), getString("100Mbps-LX"));
        ht.put(new Integer(6), getString("1000Mbps-TP"));
        ht.put(new Integer(3), getString("100Mbps-T"));
        ht.put(new Integer(2), getString("10Mbps-T"));

        if (device != null
                && (TypeUtils.isRaptor100(device.getType()) || TypeUtils.isRaptor50(device.getType()))) {
            access = 1;
        }
        CZFWComboBox cb = new CZFWComboBox(ht);
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("speed"), cb, getPanelName(),
                getString("Speed"), access);
        addAttribute(cba);
        cba.addPropertyChangeListener(this);

        CZFWCheckBox chb = new CZFWCheckBox();
        // No access level is passed, so duplex takes the base default and does not follow the
        // Raptor rule for speed.
        CZFWCheckBoxAttribute chba = new CZFWCheckBoxAttribute(new ZInteger("fullDuplex"), chb,
                getPanelName(), getString("FullDuplex"));
        addAttribute(chba);

        // The separator is always added, whatever the op.
        addSeparator();

        // AdminStatus
        ht = new Hashtable();
        ht.put(new Integer(1), getString("Up"));
        ht.put(new Integer(2), getString("Down"));
        ht.put(new Integer(3), getString("Testing"));

        cb = new CZFWComboBox(ht);
        cba = new CZFWComboBoxAttribute(new ZInteger("ifAdminStatus"), cb, getPanelName(),
                getString("AdminStatus"));
        addAttribute(cba);

        // OperStatus
        ht = new Hashtable();
        ht.put(new Integer(1), getString("Up"));
        ht.put(new Integer(2), getString("Down"));
        ht.put(new Integer(3), getString("Testing"));
        ht.put(new Integer(4), getString("Unknown"));
        ht.put(new Integer(5), getString("Dormant"));
        ht.put(new Integer(6), getString("NotPresent"));
        ht.put(new Integer(7), getString("LowerLayerDown"));

        CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
        CZFWEnumValueTextAttribute etfa = new CZFWEnumValueTextAttribute(new ZInteger("ifOperStatus"),
                etf, getPanelName(), getString("OperStatus"), 2);
        // Tagged Ether_Physical, as ifSpeed and ifLastChange are, while the MAU status is tagged
        // MAU_Physical.
        etfa.setZMSObjectType("Ether_Physical");
        addAttribute(etfa);

        // IfSpeed
        CZFWTextField tf = new CZFWTextField(16);
        CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("ifSpeed"), tf, getPanelName(),
                getString("LineSpeed"), 2);
        tfa.setZMSObjectType("Ether_Physical");
        addAttribute(tfa);

        // IfLastChange
        tf = new CZFWTextField(16, 25);
        tfa = new CZFWTimeTicksAttribute(new ZLong("ifLastChange"), tf, getPanelName(),
                getString("LineStatusLastChange"), 2);
        tfa.setZMSObjectType("Ether_Physical");
        addAttribute(tfa);

        // SET-only mau restart
        chb = new CZFWCheckBox(1, 2, getDisplayString(
                "Restart"), getDisplayString("NoRestart"));
        // MAU restart also takes the default access level.
        chba = new CZFWCheckBoxAttribute(new ZInteger("negRestart"), chb, getPanelName(), getString("MauRestart"));
        addAttribute(chba);

        // MAU OperStatus
        ht = new Hashtable();
        ht.put(new Integer(1), getDisplayString("Other"));
        ht.put(new Integer(2), getDisplayString("Unknown"));
        ht.put(new Integer(3), getDisplayString("Operational"));
        ht.put(new Integer(4), getDisplayString("StandBy"));
        ht.put(new Integer(5), getDisplayString("Shutdown"));
        ht.put(new Integer(6), getDisplayString("Reset"));

        etf = new CZFWEnumValueTextField(ht);
        etfa = new CZFWEnumValueTextAttribute(new ZInteger("mauOperStatus"), etf, getPanelName(),
                getDisplayString("MauOperStatus"), 2);
        etfa.setZMSObjectType("MAU_Physical");
        addAttribute(etfa);

        // ClockSourceSet
        ht = new Hashtable();
        ht.put(new Integer(0x1), getString("Unused"));
        ht.put(new Integer(0x2), getString("Automatic"));
        ht.put(new Integer(0x3), getString("Master"));
        ht.put(new Integer(0x4), getString("Slave"));
        // Resetting to 3 keeps clock source editable even when a Raptor device made speed
        // read-only; no listener changes its state afterwards.
        access = 3;
        cb = new CZFWComboBox(ht);
        cba = new CZFWComboBoxAttribute(new ZInteger("mauClocksource"), cb, getPanelName(),
                getString("ClockSouceSet"), access);
        addAttribute(cba);
    }

    @Override
    protected ArrayList getAdditionalResBundles() {

        // Adds the interface and physical bundles under the same resource path, next to the
        // panel's own bundle.
        ArrayList list = new ArrayList(2);
        // ethernet interface
        list.add(new CZFWPair(getResBundlePath(), "properties.interface"));
        list.add(new CZFWPair(getResBundlePath(), "properties.physical"));

        return list;

    }

}
