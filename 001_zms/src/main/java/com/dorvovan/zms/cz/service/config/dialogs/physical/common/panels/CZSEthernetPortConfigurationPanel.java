/*
 * Builds the configuration panel for an Ethernet port, which edits two linked objects: the port's
 * ethernet data and a MAU entry addressed by the same group and physical ids. addAttributes
 * decides which fields appear and whether speed, full duplex and MAU restart are editable, working
 * from device type and subtype, card type, port id, interface type and the panel op. It registers
 * the panel on the speed combo so that propertyChange can show the media type and toggle full
 * duplex and clock source when the speed changes. processServerResponse rewrites the reported line
 * speed in Mbps and adjusts MAU data before each response reaches the base panel.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.EtherPhysicalHandle;
import com.dorvovan.zms.common.handles.MAUPhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEtherPhysicalData;
import com.dorvovan.zms.cs.CsData.CSMAUPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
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

public class CZSEthernetPortConfigurationPanel extends CZMultiObjectConfigPanel
        implements PropertyChangeListener {


    /**
     * Hands the panel name, the "properties.ethernetPort" bundle key, the op and the container to
     * the base panel; getOp() later reads the op back, and op 5 makes speed and duplex read-only.
     */
    public CZSEthernetPortConfigurationPanel(int op, CZFWPanelContainer container) {

        super("Configuration", "properties.ethernetPort", op, container);
    }


    /**
     * Receives changes from the speed combo only, since addAttributes registers this listener on
     * no other attribute; the new value is the speed code as a string.
     */
    public void propertyChange(PropertyChangeEvent e) {

        int speed = 0;
        try {
            // Integer.parseInt also throws NumberFormatException for null, so a null or
            // non-numeric value returns here and leaves the dependent fields as they were.
            speed = Integer.parseInt((String) e.getNewValue());
        } catch (NumberFormatException nfe) {
            return;
        }

        // Any of these can be missing: media type and clock source are added only for some ports,
        // and none of the three exist for ifType 161, hence the null checks.
        CZFWBaseAttribute duplexAttr = getAttribute("fullDuplex");
        CZFWBaseAttribute clockSouceAttr = getAttribute("mauClocksource");
        CZFWBaseAttribute mediaTypeAttr = getAttribute("mauType");

        // Code 1 is Auto in the speed table and code 4 is 1000Mbps-LX. Choosing 3 (100Mbps-TP)
        // hides media type, enables full duplex and disables clock source; choosing 1 shows media
        // type and disables full duplex.
        if (mediaTypeAttr != null) {
            mediaTypeAttr.setVisible(speed == 1);
            // The repaint makes the panel redraw after the media type field is shown or hidden.
            repaint();
        }

        if (duplexAttr != null) {
            duplexAttr.setEnabled(speed != 1);
        }
        if (clockSouceAttr != null) {
            clockSouceAttr.setEnabled(speed == 4);
        }

    }


    /**
     * Uses only the first selection and returns the ethernet handle first, then the MAU handle;
     * the MAU handle is also stored in the inherited handle field, not in a local.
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
     * Blank data objects come back MAU first, then ethernet, the opposite of the order
     * createHandles uses.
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
            // Turns bits per second into whole megabits: "100000000" becomes 100, shown as 100
            // plus the Mbps label. Parsing as long keeps 10 Gb/s values in range, division
            // truncates, and any failure leaves the raw value in place.
            ZString ifSpeed = (ZString) requestData.makeAttrList().get("ifSpeed");
            if (ifSpeed != null) {
                try {
                    long speed = Long.parseLong(ifSpeed.getCurrentValue()) / 1000000L;
                    ifSpeed.setCurrentValue(speed + getString("Mbps"));
                } catch (Exception e) {
                }
            }
        }

        // update speed and full duplex; admin status is not taken from the MAU data
        if (requestData instanceof CSMAUPhysicalData) {
            CSMAUPhysicalData mauPhyData = (CSMAUPhysicalData) requestData;
            // Both updates and the removal run before super, so the base panel only ever sees the
            // adjusted MAU data and takes admin status from the ethernet data.
            mauPhyData.updateSpeed();
            mauPhyData.updateFullDuplex();
            mauPhyData.getAttrList().remove("ifAdminStatus");
        }

        super.processServerResponse(requestData);
    }


    protected void addAttributes() {

        // With no parent device, devType and devSubType stay empty and every device-dependent
        // branch below is skipped.
        CZFWBaseObject device = context.getSelection(0).getParentInstance("Device");
        String devType = "", devSubType = "";
        if (device != null) {
            devType = device.getData().getHandle().getTypeAsString();
            devSubType = ((CSDeviceData) device.getData()).getDeviceSubType().getCurrentValueAsString();
        }

        CSPhysicalData data = (CSPhysicalData) context.getSelection(0).getData();


        // set access of attributes (configurable / readonly) based on device, card, port and op
        int port = data.getIfTypePortId().getCurrentValue();

        // access is the value applied to speed; zrgAccess is the value applied to full
        // duplex and MAU restart.
        int access = 3, zrgAccess = 3; // default
        // Raptor100 and Raptor50 devices start with speed read-only (1, the level op 5 uses);
        // later rules can raise it back to 3.
        if (device != null
                && (TypeUtils.isRaptor100(device.getType()) || TypeUtils.isRaptor50(device.getType()))) {
            access = 1;
        }

        // The card is the parent of the port's entity; its type drives the RprFastGige, MxK
        // uplink, active-ether and link-aggregation checks.
        EntityHandle cardH = data.getEntityHandle().getParentHandle();
        String cardType = cardH.getTypeAsString();
        Hashtable ht;
        CZFWComboBox cb;
        CZFWEnumValueTextField etf;
        CZFWEnumValueTextAttribute etfa;
        CZFWCheckBox chb;
        CZFWCheckBoxAttribute chba;
        CZFWComboBoxAttribute cba;

        // Ports with ifType 161 skip every ethernet and MAU field and get only admin and oper
        // status.
        if (data.getIfType().getCurrentValue() != 161) {

            ht = new Hashtable();

            // ETHERNET ATTRIBUTES
            if (TypeUtils.isGigePort(data)) {

                ht.put(new Integer(1), getString("Auto"));
                if (TypeUtils.is10GigePort(data)) {
                    ht.put(new Integer(7), getString("10000Mbps"));
                }
                ht.put(new Integer(4), getString("1000Mbps-LX"));
                ht.put(new Integer(6), getString("1000Mbps-TP"));
                ht.put(new Integer(3), getString("100Mbps-TP"));
                ht.put(new Integer(2), getString("10Mbps-TP"));
            } else {
                ht.put(new Integer(1), getString("Auto"));
                ht.put(new Integer(3), getString("100Mbps-TP"));
                ht.put(new Integer(2), getString("10Mbps-TP"));
            }

            // on multi-port devices, some device and card types make full duplex read-only
            if (port > 1) {
                if (device != null) {
                    if (TypeUtils.isMalcRaptorXP(device.getData()) && TypeUtils.isGigePort(data)) {
                        access = 3;
                    } else if (TypeUtils.isActiveEtherCard(cardType)) {
                        access = 3;
                    } else if (TypeUtils.isZRG8xx(devSubType) || TypeUtils.isZRG6xx(devSubType)
                            || TypeUtils.isRaptor100(devType)
                            || TypeUtils.isGigePort(data))
                    {
                        access = 1;
                        zrgAccess = 1;
                    }
                }
            } else if (data.getIfType().getCurrentValue() == 225
                    || data.getIfType().getCurrentValue() == 161) {
                access = 1;
                zrgAccess = 1;
            }
            // These card overrides run after the port rules and re-enable only speed; zrgAccess
            // keeps whatever the rules above gave it.
            if (cardType.equals("RprFastGige_Card") || cardType.equals("RprFastGigeNt_Card")) {
                access = 3;
            }
            if (TypeUtils.isMxK(devType)) {
                if (TypeUtils.isMxkUplinkCard(cardType)) {
                    access = 3;
                }
            }

            // speed and full duplex are read-only for op 5
            if (getOp() == 5) {
                // Op 5 is applied last, so it overrides every earlier rule; MAU restart, which
                // also uses zrgAccess, becomes read-only too.
                zrgAccess = 1;
                access = 1;
            }

            cb = new CZFWComboBox(ht);
            // Speed is created with the access computed above.
            cba = new CZFWComboBoxAttribute(new ZInteger("speed"), cb, getPanelName(), getString("Speed"), access);
            addAttribute(cba);
            // The listener is attached only after the attribute is added, and only to speed.
            cba.addPropertyChangeListener(this);

            // media types
            ht = new Hashtable();
            // Several codes share a label; the field is a level-1 display field, so the value is
            // shown, not chosen.
            ht.put(new Integer(23), getString("LongWavelengthLaser"));
            ht.put(new Integer(22), getString("LongWavelengthLaser"));
            ht.put(new Integer(26), getString("ShortWavelengthLaser"));
            ht.put(new Integer(25), getString("ShortWavelengthLaser"));
            ht.put(new Integer(30), getString("TwistedPair"));
            ht.put(new Integer(29), getString("TwistedPair"));
            ht.put(new Integer(16), getString("UnshieldTwistedPair"));
            ht.put(new Integer(15), getString("UnshieldTwistedPair"));
            ht.put(new Integer(5), getString("TwistedPair"));
            ht.put(new Integer(11), getString("TwistedPair"));
            ht.put(new Integer(10), getString("TwistedPair"));
            ht.put(new Integer(1), getString("Other"));

            // media type is not shown for single-card gige devices
            if (device != null
                    && (!TypeUtils.isSingleCardGigeDevice(devSubType) || (TypeUtils.isMalcRaptorXP(devType) && TypeUtils
                    .isGigePort(data)))) {
                // Ports on MalcRaptorXP gige ports keep the field even on single-card gige
                // subtypes; with no device it is never added, so propertyChange finds no mauType.
                etf = new CZFWEnumValueTextField(ht);
                etfa = new CZFWEnumValueTextAttribute(new ZString("mauType"), etf, getPanelName(),
                        getString("MediaType"), 1);
                addAttribute(etfa);
            }

            chb = new CZFWCheckBox();
            chba = new CZFWCheckBoxAttribute(new ZInteger("fullDuplex"), chb, getPanelName(),
                    getString("FullDuplex"), zrgAccess);
            addAttribute(chba);
            // The separator is left out for op 5.
            if (getOp() != 5) addSeparator();
        }

        // COMMON INTERFACE ATTRIBUTES
        // AdminStatus
        ht = new Hashtable();
        ht.put(new Integer(1), getString("Up"));
        ht.put(new Integer(2), getString("Down"));
        ht.put(new Integer(3), getString("Testing"));

        cb = new CZFWComboBox(ht);
        // No access level is passed, so the base attribute's default applies; admin status
        // arriving in MAU responses is dropped in processServerResponse.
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

        etf = new CZFWEnumValueTextField(ht);
        etfa = new CZFWEnumValueTextAttribute(new ZInteger("ifOperStatus"), etf, getPanelName(),
                getString("OperStatus"), 2);
        // Tagged Ether_Physical, as ifSpeed and ifLastChange are, while the MAU status below is
        // tagged MAU_Physical.
        etfa.setZMSObjectType("Ether_Physical");
        addAttribute(etfa);

        if (data.getIfType().getCurrentValue() != 161)
        {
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
            chb = new CZFWCheckBox(1, 2,
                    getDisplayString("Restart"), getDisplayString("NoRestart"));
            // Using zrgAccess keeps MAU restart editable exactly when full duplex is.
            chba = new CZFWCheckBoxAttribute(new ZInteger("negRestart"), chb, getPanelName(),
                    getString("MauRestart"), zrgAccess);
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
            if (isTemplate() || TypeUtils.isGigePort(data)) {
                ht = new Hashtable();
                ht.put(new Integer(0x1), getString("Unused"));
                ht.put(new Integer(0x2), getString("Automatic"));
                ht.put(new Integer(0x3), getString("Master"));
                ht.put(new Integer(0x4), getString("Slave"));
                cb = new CZFWComboBox(ht);
                cba = new CZFWComboBoxAttribute(new ZInteger("mauClocksource"), cb, getPanelName(),
                        getString("ClockSouceSet"), 3);
                addAttribute(cba);
            }

            // A plain old MALC with an active ether card never gets the aggregation mode field.
            boolean isMalcActiveE = TypeUtils.isPlainOldMalc(devType) && TypeUtils.isActiveEtherCard(cardType);
            // link aggregation mode, where the port supports it
            if (!isMalcActiveE
                    && (isTemplate() || TypeUtils.doesEtherSupportLinkAgg((CSEtherPhysicalData) data))) {
                ht = new Hashtable();
                ht.put(new Integer(1), getString("on"));
                ht.put(new Integer(3), getString("passive"));
                ht.put(new Integer(4), getString("active"));
                // "off" (2) is offered only for templates or ports with bond group index 0; a port
                // in bond group 5 can pick only on, passive or active.
                if (isTemplate() || data.getBondGroupIdxAttr().getCurrentValue() == 0) {
                    ht.put(new Integer(2), getString("off"));
                }

                cb = new CZFWComboBox(ht);
                cba = new CZFWComboBoxAttribute(new ZInteger("aggregationMode"), cb, getPanelName(),
                        getString("aggregationMode"), 3);
                addAttribute(cba);
            }

            // flow control, for card software version 1.14 and later
            String devVersion = CZFWVersion.getDeviceVersion(device);
            // Templates always get flow control; real devices need card software 1.14 or later.
            if (isTemplate() || !CZFWVersion.isCardSwVersion_LessThan_1_14(devVersion)) {

                ht = new Hashtable();
                ht.put(new Integer(0x1), getString("disabled"));
                ht.put(new Integer(0x3), getString("asymmetricTx"));
                ht.put(new Integer(0x2), getString("asymmetricRx"));
                ht.put(new Integer(0x4), getString("symmetric"));
                cb = new CZFWComboBox(ht);
                cba = new CZFWComboBoxAttribute(new ZInteger("pauseFlowControl"), cb, getPanelName(),
                        getString("flowControl"), 3);
                addAttribute(cba);
            }
        }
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
