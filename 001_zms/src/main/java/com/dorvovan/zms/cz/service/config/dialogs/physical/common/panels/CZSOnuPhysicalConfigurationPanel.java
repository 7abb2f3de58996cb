package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * The "Configuration" panel for an ONU Physical Port. Contains the
 * configuration settings of an ONU Physical Port.
 */
public class CZSOnuPhysicalConfigurationPanel extends CZConfigPanel {

    /**
     * The constant used to retrieve the name of the panel from the resource
     * bundle.
     */
    private static final String PANEL_NAME_KEY = "ONU_Configuraton";

    /**
     * Creates a new CZSOnuPhysicalConfigurationPanel.
     * 
     * @param applicability
     *            the applicability map for this panel.
     * @param op
     *            the operation this panel is used for.
     * @param container
     *            the container holding this panel.
     */
    public CZSOnuPhysicalConfigurationPanel(Map applicability, int op,
        CZFWPanelContainer container) {
        super(PANEL_NAME_KEY, "properties.onuPhysical", applicability, op,
            container);
    }

    /**
     * Creates a new CZSOnuPhysicalConfigurationPanel
     * 
     * @param peerPanel
     *            the 'peer' panel that this panel is to be based off of.
     */
    public CZSOnuPhysicalConfigurationPanel(CZAbstractObjectConfigPanel peerPanel) {
        super(PANEL_NAME_KEY, "properties.onuPhysical", peerPanel);
    }

    /**
     * The password and serial number fields accept up to 32 characters in a field sized for 20,
     * with the two sizes passed as constructor arguments.
     */
    protected void addAttributes() {
        // ONU Password
        CZFWTextField tf = new CZFWTextField(20, 32);
        CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("password"),
            tf, getPanelName(), getString("OnuPassword"));
        addAttribute(tfa);

        // ONU Serial Number
        tf = new CZFWTextField(20, 32);
        tfa = new CZFWTextAttribute(new ZString("serialNumber"), tf,
            getPanelName(), getString("OnuSerialNum"),
            1);
        addAttribute(tfa);

        // NetworkRefClock
        CZFWCheckBox chb = new CZFWCheckBox(1, 2);
        CZFWCheckBoxAttribute chba = new CZFWCheckBoxAttribute(new ZInteger(
            "networkRefClock"), chb, getPanelName(),
            getString("NetworkRefClock"), 1);
        addAttribute(chba);

        // ONU HEC
        Hashtable ht = new Hashtable();
        ht.put(new Integer(1), getString("HecOff"));
        ht.put(new Integer(2), getString("HecRxCorrectionOnly"));
        ht.put(new Integer(3), getString("HecTxGenerationOnly"));
        ht.put(new Integer(4), getString("HecRxAndTx"));
        CZFWComboBox cb = new CZFWComboBox(ht);
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger(
            "headerErrorControl"), cb, getPanelName(), getString("OnuHec"));
        addAttribute(cba);

        // Loopback
        ht = new Hashtable();
        ht.put(new Integer(1), getString("LoopbackNone"));
        // These resource keys, LoopBackInward and LoopBackLine, differ in case and plurality from
        // the keys used by the OLT status panel, so each bundle must define its own spelling.
        ht.put(new Integer(2), getString("LoopBackInward"));
        ht.put(new Integer(3), getString("LoopBackLine"));
        cb = new CZFWComboBox(ht);
        cba = new CZFWComboBoxAttribute(new ZInteger("loopbackMode"), cb,
            getPanelName(), getString("OnuLoopBack"));
        addAttribute(cba);

        // Overhead Size
        ht = new Hashtable();
        // Keys 1 to 3 are the stored overheadSize values; the byte counts live only in the labels.
        ht.put(new Integer(1), getString("3Bytes"));
        ht.put(new Integer(2), getString("6Bytes"));
        ht.put(new Integer(3), getString("12Bytes"));
        cb = new CZFWComboBox(ht);
        cba = new CZFWComboBoxAttribute(new ZInteger("overheadSize"), cb,
            getPanelName(), getString("OnuOverheadSize"));
        addAttribute(cba);
        
        // rfVideo, only for ZRG8xx devices running 1.11.0.122 or later
        CZFWBaseObject device = context.getSelection(0)
        .getParentInstance("Device");
        String swRunningVersion = CZFWVersion.getCardVersion(device);
        // The rfVideo field is added only when both checks pass, so on other devices or older card
        // software the attribute is never registered and never read or written.
        if(TypeUtils.isZRG8xx((CSDeviceData)device.getData())&&!CZFWVersion.isCardSwVersion_LessThan_1_11_0_122(swRunningVersion)) {
            // A HashMap is used here where the other combo boxes use a Hashtable. Key 1 means
            // Enabled and key 2 means Disabled.
            HashMap hmap = new HashMap();
            hmap.put(new Integer(1), getString("Enabled"));
            hmap.put(new Integer(2), getString("Disabled"));
            cb = new CZFWComboBox(hmap);
            cba = new CZFWComboBoxAttribute(new ZInteger("rfVideo"), cb, getPanelName(), getString("VideoMode"));
            addAttribute(cba);
        }
        
        
    }
}
