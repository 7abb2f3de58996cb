package com.dorvovan.zms.cz.service.config.dialogs.device.zrg.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.ZRGDeviceHandle;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.cs.CsData.CSZRGDeviceData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBitSetAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;

import java.awt.Color;
import java.util.Hashtable;

/**
 * Panel for ZRG power status
 */
public class CZSZRGPowerStatusPanel extends CZPeerConfigPanel {
    /** Applicability table data structure */
    private static Hashtable APPLICABILITY;

    /** Key for this panel; used for local attributes */
    private static final String PANEL_NAME_KEY = "PowerStatusPanel";

    /**
     * Constructor
     * @param operation operation for this panel
     * @param container container for this panel
     */
    public CZSZRGPowerStatusPanel(int operation, CZConfigPanelContainer container) {
        super(PANEL_NAME_KEY, "properties.zrgDevice", getApplicability(),
              operation, container);
    }

    /**
     * Override of this method because this panel is used in the add wizard and
     * the peer handle needed by this panel is created by another panel.
     */
     protected void setPeerHandle() {
        // Only filled in once; the handle comes from the panel that created the device earlier in
        // the wizard, so this panel must run after it.
        if (peerHandle == null) {
            CZConfigPanelContainer container =
                (CZConfigPanelContainer)getContainer();
            peerHandle = container.getCreatedHandle();
        }
    }

    /**
     * Adds attributes
     */
    protected void addAttributes() {
        CZFWBitSetAttribute bitSetAttr;
        CZFWEnumValueTextField etf;
        Hashtable ht = new Hashtable();

        // Each status bit is shown as No for 0 and Yes for 1; the same table backs all six fields.
        ht.put(new Integer(0), "No");
        ht.put(new Integer(1), "Yes");
        // A new text field is needed per attribute even though the value table is shared.
        etf = new CZFWEnumValueTextField(ht);
        // The number after the ZBitSet is the bit position within zrgBatteryRelayStatus;
        // attributes are added in bit order 0 to 5, which processServerResponse relies on by
        // indexing attributes by position.
        bitSetAttr = new CZFWBitSetAttribute(
            new ZBitSet("zrgBatteryRelayStatus"), 0, etf, getPanelName(),
            getString("PSNormalMode"), 2);
        addAttribute(bitSetAttr);

        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(
            new ZBitSet("zrgBatteryRelayStatus"), 1, etf, getPanelName(),
            getString("PSBatteryOn"), 2);
        addAttribute(bitSetAttr);

        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(
            new ZBitSet("zrgBatteryRelayStatus"), 2, etf, getPanelName(),
            getString("PSBatteryLow"), 2);
        addAttribute(bitSetAttr);

        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(
            new ZBitSet("zrgBatteryRelayStatus"), 3, etf, getPanelName(),
            getString("PSBatteryBad"), 2);
        addAttribute(bitSetAttr);

        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(
            new ZBitSet("zrgBatteryRelayStatus"), 4, etf, getPanelName(),
            getString("PSBatteryGone"), 2);
        addAttribute(bitSetAttr);

        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(
            new ZBitSet("zrgBatteryRelayStatus"), 5, etf, getPanelName(),
            getString("PSNoUPS"), 2);
        addAttribute(bitSetAttr);
    }

    /**
     * If the battery relay status changed, shows every set status bit other
     * than normal mode in red.
     * @param requestData server response data
     * @param objType object type for object handle
     */
    public void processServerResponse(Hashtable requestData, String objType) {
        super.processServerResponse(requestData, objType);

        // Colors are only refreshed when the response carries the relay status attribute.
        Object obj = requestData.get("zrgBatteryRelayStatus");

        if (obj != null) {
            // Skip the normal-mode bit at index 0
            for (int idx = 1; idx < attributes.size(); idx++) {
                CZFWBitSetAttribute attr =
                    (CZFWBitSetAttribute)attributes.get(idx);

                int value;

                try {
                    // A bit value that does not parse as an integer leaves that attribute's color
                    // unchanged.
                    value = new Integer(attr.getBitPositionValue()).intValue();

                    // A set bit from position 1 upward is shown in red, for example battery low
                    // set gives a red Yes; cleared bits revert to the default color.
                    if (value == 1) {
                        attr.setForegroundColor(Color.red);
                    } else {
                        attr.setDefaultForegroundColor();
                    }
                } catch (NumberFormatException e) {
                    //ignore
                }
            }
        }
    }

    /**
     * Returns a 'blank' CSZRGDeviceData object.
     * @return a blank CSZRGDeviceData object
     */
    protected BaseData createTestData() {
        return new CSZRGDeviceData();
    }

    /**
     * Returns a handle for the ZRG device being configured.
     * @return handle for object being configured
     */
    protected BaseHandle createHandle() {
        ZRGDeviceHandle handle = null;

        // Assumes the context's first selection holds a ZRG device handle; otherwise the cast
        // fails.
        handle = (ZRGDeviceHandle)context.getSelection(0).getHandle();

        return handle;
    }

    /**
     * Returns the applicability table for this panel.
     * @return the applicability table
     */
    private static Hashtable getApplicability() {
        // Lazily created and shared by all instances; it starts and stays empty here.
        if (APPLICABILITY == null) {
          APPLICABILITY = new Hashtable();
        }

        return APPLICABILITY;
    }
}
