/*
 * Builds the configuration panel for an IP static route and picks its fields from the route's
 * parent device type, its card software version and the op code. addAttributes lays out
 * destination, netmask, next hop, an interface picker for source-address routes and the metric,
 * plus fallback and ping settings on devices that qualify. Listeners keep the panel in step with
 * user input: the route-type radio group swaps the next hop field for the interface picker, the
 * picker stores ifIndex, and the fallback checkbox sets fallbackFlag. validateAttrs checks the
 * ping fields only while fallbackFlag is set, and setSpecialAttributeValues copies ifIndex and the
 * fallback values into the route data.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSIpStaticRouteData;
import com.dorvovan.zms.cs.CsData.CSLogicalData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWComponentIfc;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWIpStaticRoute;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ip.components.CZSIpStaticRouteSelectionField;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;

/**
 * Behaviour branches on getOp(): op 1 builds the fallback checkbox and backup next hop and starts
 * with the interface picker hidden, op 2 adds a backupMetric field, and any other op fills the
 * interface picker from the selected route.
 */
public class CZSIpStaticRouteConfigPanel extends CZConfigPanel
{

    /**
     * Label for interfaceTree; it is shown and hidden together with it.
     */
    private JLabel phyLabel;

    /**
     * Interface index of the object last picked in interfaceTree, written by physicalListener; it
     * stays 0 until a pick, and setSpecialAttributeValues touches ifNumber only when it is above
     * 0.
     */
    private int ifIndex;

    /**
     * Interface picker, created only when source routing is supported and left null otherwise.
     */
    private CZSIpStaticRouteSelectionField interfaceTree;

    /**
     * Cached result of isSourceRoutingSupported; null means it has not been computed yet.
     */
    private Boolean routingSupported;

    private JLabel backupNextHopLabel;

    /**
     * Backup next hop entry, added straight to the layout rather than as an attribute, so
     * setSpecialAttributeValues reads its text by hand; it is created only under op 1 on devices
     * that pass the fallback test in addAttributes.
     */
    private CZFWIPTextField backupNextHopTf;

    private JLabel fallbackLabel;

    /**
     * Fallback checkbox, created together with backupNextHopTf; its FallbackChangeListener drives
     * fallBackEnable.
     */
    private JCheckBox fallbackCB;

    private static final String PANEL_NAME_KEY = "Confiugration";

    /**
     * True only while fallback is both ticked and visible; it gates the ping checks in
     * validateAttrs and the fallback values written by setSpecialAttributeValues.
     */
    private boolean fallbackFlag = false;

    public CZSIpStaticRouteConfigPanel(Map applicability, int op, CZFWContext context, CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY, "properties.ipStaticRoute", applicability, op, container, context);
    }

    /**
     * Starts from the base class result and can only turn it false, adding one error message for
     * each rule that fails.
     */
    public boolean validateAttrs()
    {
        boolean valid = super.validateAttrs();

        if (fallbackFlag) {
            // Lets make sure that if you have FallbackRoute selected you have
            // pingInterval set up.
            long pingInterval = ((ZInteger) getAttribute("pingInterval").getType()).getCurrentValue();

            // Rejects an interval from 1 to 499, or one that is not a multiple of 100: 250 fails
            // the first test and 650 the second, while 0 and 600 pass.
            if (((pingInterval > 0) && (pingInterval < 500)) || ((pingInterval % 100) != 0)) {
                valid = false;
                addErrorToList(getString("pingIntervalErrorMsg"));
            }

            // Lets make sure that if you have FallbackRoute selected you have
            // pingFailMAx set up.
            int pingFailMax = ((ZInteger) getAttribute("pingFailMax").getType()).getCurrentValue();
            // With pingFailMax 1, any interval above 10 is an error, for example 600; with any
            // other pingFailMax the interval is not checked here.
            if ((pingFailMax == 1) && (pingInterval > 10)) {
                valid = false;
                addErrorToList(getString("pingFailMaxErrorMsg"));
            }
        }
        return valid;
    }

    /**
     * Add our custom attributes
     * 
     */
    protected void addAttributes()
    {
        // Labels and components that are not attributes, such as the interface picker and the
        // fallback controls, are added to this layout directly.
        CZFWAttributeLayout layout = getPanelLayout();

        if (isSourceRoutingSupported()) {

            // Radio choices keyed by route type value: 2 is source address and 1 is destination
            // address, which matches the routeType value 2 tested below for existing routes.
            Hashtable ht = new Hashtable();
            ht.put(new Integer(2), getString("sourceAddress"));
            ht.put(new Integer(1), getString("destinationAddress"));
            CZFWRadioButtonGroup rbg = new CZFWRadioButtonGroup(ht);

            CZFWRadioButtonGroupAttribute rba = new CZFWRadioButtonGroupAttribute(
                                                                                  new ZInteger("routeType"),
                                                                                  rbg,
                                                                                  getPanelName(),
                                                                                  getString("routeType"),
                                                                                  4);
            // textChanged on this listener swaps the next hop field for the interface picker
            // whenever the selection changes.
            rbg.addClonedListener(new routeTypeChangeListener());
            addAttribute(rba);
        }

        CZFWIPTextField ipTf = new CZFWIPTextField();
        CZFWIPAddressAttribute ipTfa = new CZFWIPAddressAttribute(new ZString("dest"), ipTf,
                                                                  getPanelName(), getString("Dest"),
                                                                  4);
        addAttribute(ipTfa);

        ipTf = new CZFWIPTextField();
        ipTfa = new CZFWIPAddressAttribute(new ZString("netmask"), ipTf, getPanelName(),
                                           getString("NetMask"), 4);
        addAttribute(ipTfa);

        // When editing an existing route on a source-routing device, the nextHop attribute exists
        // only if the route's interface name equals the NA string; in every other case it is added
        // without condition.
        if (getOp() != 1 && isSourceRoutingSupported()) {
            CZFWIpStaticRoute ipRoute = (CZFWIpStaticRoute) context.getSelection(0);

            if (ipRoute.getIfName().equals(getString("NA"))) {
                ipTf = new CZFWIPTextField();
                ipTfa = new CZFWIPAddressAttribute(new ZString("nextHop"), ipTf, getPanelName(),
                                                   getString("NextHop"), 4);
                addAttribute(ipTfa);
            }

        }
        else {
            ipTf = new CZFWIPTextField();
            ipTfa = new CZFWIPAddressAttribute(new ZString("nextHop"), ipTf, getPanelName(),
                                               getString("NextHop"), 4);
            addAttribute(ipTfa);
        }

        if (isSourceRoutingSupported()) {

            CZFWBaseDevice device = (CZFWBaseDevice) context.getSelection(0).getParentInstance("Device");
            // The picker is built from the parent device of the selected route, and
            // physicalListener records the interface the user chooses.
            interfaceTree = new CZSIpStaticRouteSelectionField(getContainer().getParentDialog(), device);
            interfaceTree.addNotifyListener(new physicalListener());
            phyLabel = new JLabel(new StringBuffer().append("      ").append(getString("interface")).toString());
            layout.addAttribute(phyLabel, interfaceTree);

            // Under op 1 the picker starts hidden; textChanged shows it once source address is
            // chosen.
            if (getOp() == 1) {
                // Disable interface tree
                interfaceTree.setVisible(false);
                phyLabel.setVisible(false);
            }
            else {
                // Need to set some values
                CZFWIpStaticRoute ipRoute = (CZFWIpStaticRoute) context.getSelection(0);
                CSIpStaticRouteData ipsrData = (CSIpStaticRouteData) ipRoute.getData();

                // An existing source-address route (type 2) shows its current interface number and
                // name read-only, so the interface cannot be changed here.
                if (ipsrData.getRouteType().getCurrentValue() == 2) {
                    interfaceTree.setText(ipsrData.getIfNumber().getCurrentValueAsString());
                    interfaceTree.setDisplayText(ipRoute.getIfName());
                    interfaceTree.setReadOnly(true);

                }
                else {
                    // Disable interface tree
                    interfaceTree.setVisible(false);
                    phyLabel.setVisible(false);
                }

            }

        }

        CZFWNumericTextField ntf = new CZFWNumericTextField(15);
        CZFWTextAttribute tfa = new CZFWTextAttribute(new ZInteger("metric"), ntf, getPanelName(),
                                                      getString("Metric"));
        addAttribute(tfa);

        CZFWBaseDevice device = (CZFWBaseDevice) context.getSelection(0).getParentInstance("Device");
        String devType = device.getData().getTypeAsString();
        boolean isMx1U = TypeUtils.isMx1U(devType);

        // get MALCII applicability
        if (device.getSwRunningVersion() == null) {
            // no version yet, do a getSWRunningVersion
            device.retrieveVersion();
        }
        String version = CZFWVersion.getCardVersion(device);

        // Because && binds tighter than ||, an Mx1U device qualifies on any version, while
        // single-card and true MALC devices qualify only when the card version is not below the
        // 1.13 check.
        if (isMx1U
            || (TypeUtils.isSingleCardMalc((CSDeviceData) device.getData()) || TypeUtils.isTrueMALC(device.getHandle()))
            && !CZFWVersion.isCardSwVersion_LessThan_1_13(version)) {

            // The fallback checkbox and backup next hop exist only under op 1, and backup next hop
            // starts at 0.0.0.0.
            if (getOp() == 1) {
                fallbackCB = new JCheckBox();
                fallbackLabel = new JLabel(new StringBuffer().append("      ").append(getString("FallBack")).toString());
                layout.addAttribute(fallbackLabel, fallbackCB);
                fallbackCB.addActionListener(new FallbackChangeListener());

                backupNextHopTf = new CZFWIPTextField("0.0.0.0");
                backupNextHopLabel = new JLabel(new StringBuffer().append("      ").append(getString("BackupNextHop"))
                                                                  .toString());
                layout.addAttribute(backupNextHopLabel, backupNextHopTf);
            }

            // Op 2 shows backupMetric as an attribute; under op 1 it is instead derived from the
            // metric in setSpecialAttributeValues.
            if (getOp() == 2) {
                ntf = new CZFWNumericTextField(15);
                tfa = new CZFWTextAttribute(new ZInteger("backupMetric"), ntf, getPanelName(),
                                            getString("backupMetric"));
                addAttribute(tfa);
            }

            ntf = new CZFWNumericTextField(15);
            tfa = new CZFWTextAttribute(new ZInteger("pingInterval"), ntf, getPanelName(),
                                        getString("pingInterval"));
            addAttribute(tfa);

            ntf = new CZFWNumericTextField(15);
            tfa = new CZFWTextAttribute(new ZInteger("pingFailMax"), ntf, getPanelName(),
                                        getString("pingFailMax"));
            addAttribute(tfa);

            // Starts with fallback off, so the ping fields and backup next hop stay disabled and
            // fallbackFlag stays false until the checkbox is ticked. This call must come after the
            // pingInterval and pingFailMax attributes, which fallBackEnable looks up by name.
            if (getOp() == 1) {
                fallBackEnable(false);

            }
        }

    }

    /**
     * Writes into the route data the values that no attribute binds directly.
     */
    public void setSpecialAttributeValues(BaseData dataObject)
    {

        CSIpStaticRouteData ipsrData = (CSIpStaticRouteData) dataObject;

        // Runs only after an interface has been picked; with ifIndex 0 the data's ifNumber is left
        // as it is.
        if (isSourceRoutingSupported() && (ifIndex > 0)) {

            // Only set the ifNumber if they chose source address
            CZFWBaseAttribute rtAttr = getAttribute("routeType");
            // Reads the route type through the attribute's table component as a combo box and
            // compares its selected text with the source address label.
            CZFWComboBox rtCb = (CZFWComboBox) rtAttr.getTableComponent();

            if (rtCb.getSelectedText().equals(getString("sourceAddress"))) {
                ipsrData.setIfNumber(ifIndex);

                // NextHop should be 0.0.0.0 for a source address route
                CZFWBaseAttribute nhAttr = getAttribute("nextHop");
                ZAnyType nhVal = nhAttr.getType();
                nhVal.setCurrentValue("0.0.0.0");

            }
            else {
                ipsrData.setIfNumber(0);
            }
        }

        // fallbackFlag can become true only through the fallback controls, so backupNextHopTf is
        // read only when it exists.
        if (getOp() == 1) {
            // Set the fallback variables.
            if (fallbackFlag) {
                ipsrData.fallbackRoute = fallbackFlag;
                ipsrData.fallbackNextHopRoute = backupNextHopTf.getText();

                // Backup metric is the metric plus 2, so metric 5 gives 7; parseInt throws
                // NumberFormatException if the stored metric text is not an integer.
                int metric = Integer.parseInt(ipsrData.getAttrValue("metric"));
                ipsrData.setBackupMetric(metric + 2);
            }
            else {
                ipsrData.fallbackRoute = fallbackFlag;
                ipsrData.fallbackNextHopRoute = "0.0.0.0";
            }

        }

    }

    /**
     * Enables or disables the ping attributes and the backup next hop together and sets
     * fallbackFlag to match; it needs the op 1 fallback controls, because backupNextHopLabel is
     * dereferenced.
     */
    private void fallBackEnable(boolean flag)
    {
        CZFWBaseAttribute pingIntervalAttr = getAttribute("pingInterval");
        CZFWBaseAttribute pingFailMaxAttr = getAttribute("pingFailMax");

        pingIntervalAttr.setEnabled(flag);
        pingFailMaxAttr.setEnabled(flag);

        backupNextHopLabel.setEnabled(flag);
        backupNextHopTf.setEnabled(flag);

        fallbackFlag = flag;
    }

    /**
     * Shows or hides every fallback control. Hiding clears fallbackFlag, so validation and saving
     * ignore fallback even if the checkbox stays ticked; showing them again restores the flag from
     * the checkbox.
     */
    private void fallBackVisible(boolean flag)
    {
        CZFWBaseAttribute pingIntervalAttr = getAttribute("pingInterval");
        CZFWBaseAttribute pingFailMaxAttr = getAttribute("pingFailMax");

        fallbackLabel.setVisible(flag);
        fallbackCB.setVisible(flag);

        backupNextHopLabel.setVisible(flag);
        backupNextHopTf.setVisible(flag);

        pingIntervalAttr.setVisible(flag);
        pingFailMaxAttr.setVisible(flag);

        if (flag && fallbackCB.isSelected()) {
            fallbackFlag = flag;
        }
        else {
            fallbackFlag = false;
        }
    }

    private Boolean isSourceRoutingSupported()
    {
        if (routingSupported == null) {
            CZFWBaseDevice device = (CZFWBaseDevice) context.getSelection(0).getParentInstance("Device");
            String devType = device.getData().getTypeAsString();
            if (TypeUtils.isMx1U(devType)) {
                return new Boolean(true);
            }

            // get MALCII applicability
            if (device.getSwRunningVersion() == null) {
                // no version yet, do a getSWRunningVersion
                device.retrieveVersion();
            }
            String version = CZFWVersion.getCardVersion(device);

            if (TypeUtils.isTrueMALC(device.getHandle()) && !CZFWVersion.isCardSwVersion_LessThan_1_11_2_221(version)) {
                routingSupported = new Boolean(true);
            }
            else {
                routingSupported = new Boolean(false);
            }
        }

        return routingSupported;
    }

    /**
     * Registered on the route type radio group; of its CZFWComponentIfc methods only textChanged
     * does anything, and the others are empty or return null or false.
     */
    private class routeTypeChangeListener implements CZFWComponentIfc
    {

        public Object clone()
        {
            return null;
        }

        public Object sameComponentClone()
        {
            return null;
        }

        public void addClonedListener(CZFWComponentIfc listener)
        {}

        public void addAttributeChangeListener(PropertyChangeListener listener)
        {

        }

        public void dispose()
        {}

        public void textChanged(String text)
        {

            CZFWBaseDevice device = (CZFWBaseDevice) context.getSelection(0).getParentInstance("Device");

            String devType = device.getData().getTypeAsString();
            boolean isMx1U = TypeUtils.isMx1U(devType);

            // get MALCII applicability
            if (device.getSwRunningVersion() == null) {
                // no version yet, do a getSWRunningVersion
                device.retrieveVersion();
            }
            String version = CZFWVersion.getCardVersion(device);

            // Source address hides next hop, shows the picker, and hides the fallback controls on
            // qualifying devices under op 1; the other choice reverses each step. The device test
            // here is narrower than the one in addAttributes, so fallBackVisible is reached only
            // when those controls were created.
            if (text.equals(CZSIpStaticRouteConfigPanel.super.getString("sourceAddress"))) {
                CZFWBaseAttribute nextHopAttr = getAttribute("nextHop");
                nextHopAttr.setVisible(false);
                interfaceTree.setVisible(true);
                phyLabel.setVisible(true);
                if (getOp() == 1 && (isMx1U
                    || TypeUtils.isTrueMALC(device.getHandle()) && !CZFWVersion.isCardSwVersion_LessThan_1_13(version))) {
                    fallBackVisible(false);
                }
            }
            else {
                CZFWBaseAttribute nextHopAttr = getAttribute("nextHop");
                nextHopAttr.setVisible(true);
                interfaceTree.setVisible(false);
                phyLabel.setVisible(false);
                if (getOp() == 1 && (isMx1U
                    || TypeUtils.isTrueMALC(device.getHandle()) && !CZFWVersion.isCardSwVersion_LessThan_1_13(version))) {
                    fallBackVisible(true);
                }
            }

        }

        public void setReadOnly(boolean value)
        {

        }

        public boolean isReadOnly()
        {
            return false;
        }

    }

    /**
     * Called by interfaceTree with the picked object; its data is cast to CSLogicalData and its
     * ifIndex is stored for setSpecialAttributeValues.
     */
    private class physicalListener implements CZFWNotifyListener
    {

        public void notify(Object o)
        {
            CSLogicalData logical = (CSLogicalData) ((CZFWBaseObject) o).getData();
            ifIndex = logical.getIfIndex().getCurrentValue();
        }
    }

    /**
     * Listens on fallbackCB and passes its selected state to fallBackEnable.
     */
    private class FallbackChangeListener implements ActionListener
    {

        public void actionPerformed(ActionEvent actionEvent)
        {
            AbstractButton abstractButton = (AbstractButton) actionEvent.getSource();
            boolean selected = abstractButton.getModel().isSelected();
            if (selected) {
                fallBackEnable(true);
            }
            else {
                fallBackEnable(false);
            }
        }
    }

}
