package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSOltPhysicalConfigDialog;

import java.util.Hashtable;
import java.util.Map;

/**
 * The "HEC" configuration panel for an OLT Physical Port. Contains the
 * HEC, BIP8 and related settings of an OLT Physical Port.
 */
public class CZSOltPhysicalHecConfigurationPanel extends CZConfigPanel {

    /**
     * The constant used to retrieve the name of the panel from the resource
     * bundle.
     */
    private static final String PANEL_NAME_KEY = "HEC";

    /**
     * Creates a new CZSOltPhysicalHecConfigurationPanel.
     * 
     * @param applicability the applicability map for this panel.
     * @param op the operation this panel is used for.
     * @param container the container holding this panel.
     */
    public CZSOltPhysicalHecConfigurationPanel(Map applicability, int op, CZFWPanelContainer container) {
        super(PANEL_NAME_KEY, "properties.oltPhysical", applicability, op, container);
    }

    /**
     * Creates a new CZSOltPhysicalHecConfigurationPanel
     * 
     * @param peerPanel the 'peer' panel that this panel is to be based off of.
     */
    public CZSOltPhysicalHecConfigurationPanel(CZAbstractObjectConfigPanel peerPanel) {
        super(PANEL_NAME_KEY, "properties.oltPhysical", peerPanel);
    }

    /**
     * Checkbox, text and combo attributes are added in this order, which is presumably the order
     * they appear on the panel.
     */
    protected void addAttributes() {

        // TX Discard Non-matching VPI
        CZFWCheckBox chb = new CZFWCheckBox();
        addAttribute(new CZFWCheckBoxAttribute(new ZInteger("txDiscardNonMatchingVpi"), chb,
                    getPanelName(), getString("TxDiscardNonMatchingVpi")));

        // Max. PON Distance
        CZFWNumericTextField tf = new CZFWNumericTextField(10,10);
        addAttribute(new CZFWTextAttribute(new ZInteger("maxPonDistance"), tf, 
                    getPanelName(), getString("MaxPonDistance")));

        // Utopia Discard
        chb = new CZFWCheckBox();
        addAttribute(new CZFWCheckBoxAttribute(new ZInteger("utopiaDiscard"), chb, 
                    getPanelName(), getString("UtopiaDiscard")));

        // Bip8
        Hashtable ht = new Hashtable();
        // The keys 1 to 4 are the stored values of bip8 and the strings are only their labels, so
        // renumbering the keys changes what is written, not just what is shown.
        ht.put(new Integer(1), getString("Bip8Off"));
        ht.put(new Integer(2), getString("Bip8RxCorrectionOnly"));
        ht.put(new Integer(3), getString("Bip8RxGenerationOnly"));
        ht.put(new Integer(4), getString("Bip8RxAndTx"));
        CZFWComboBox cb = new CZFWComboBox(ht);
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("bip8"), cb,
                getPanelName(), getString("Bip8"));
        addAttribute(cba);
        
        // OltHec
        ht = new Hashtable();
        // The same 1 to 4 scheme as bip8 is used here for oltHec; each key maps to one HEC mode
        // label.
        ht.put(new Integer(1), getString("HecOff"));
        ht.put(new Integer(2), getString("HecRxCorrectionOnly"));
        ht.put(new Integer(3), getString("HecTxGenerationOnly"));
        ht.put(new Integer(4), getString("HecRxAndTx"));
        cb = new CZFWComboBox(ht);
        cba = new CZFWComboBoxAttribute(new ZInteger("oltHec"), cb, getPanelName(),
                getString("OltHec"));
        addAttribute(cba);

        // HEC Rx Bypass
        chb = new CZFWCheckBox();
        addAttribute(new CZFWCheckBoxAttribute(new ZInteger("hecRxBypass"), chb, 
                    getPanelName(), getString("HecRxByPass")));

        // CRC Rx
        chb = new CZFWCheckBox();
        addAttribute(new CZFWCheckBoxAttribute(new ZInteger("crcRx"), chb, 
                    getPanelName(), getString("CRCRx")));

    }

    /**
     * Same lookup as in the CPE-LCD panel: it needs a non-empty selection, casts the container to
     * the OLT physical dialog, and returns null when the parent is not a device.
     */
    private DeviceHandle getDeviceHandle() {
        DeviceHandle deviceHandle = null;

        CZSOltPhysicalConfigDialog parentDlg = (CZSOltPhysicalConfigDialog)getContainer();
        CZFWBaseObject obj = context.getSelection(0);
        obj = obj.getParentInstance("Device");
        if (obj instanceof CZFWBaseDevice) {
            deviceHandle = (DeviceHandle)obj.getHandle();
        }
        
        return deviceHandle;
    }

}
