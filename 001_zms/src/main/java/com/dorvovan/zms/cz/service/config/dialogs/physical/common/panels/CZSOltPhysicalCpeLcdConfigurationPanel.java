package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSOltPhysicalConfigDialog;

import java.util.Map;

/**
 * The "CPE-LCD" configuration panel for an OLT Physical Port. Contains the
 * CPE limit and LCD settings of an OLT Physical Port.
 */
public class CZSOltPhysicalCpeLcdConfigurationPanel extends CZConfigPanel {

    /**
     * The constant used to retrieve the name of the panel from the resource
     * bundle.
     */
    private static final String PANEL_NAME_KEY = "CPE-LCD";

    /**
     * Creates a new CZSOltPhysicalCpeLcdConfigurationPanel.
     * 
     * @param applicability the applicability map for this panel.
     * @param op the operation this panel is used for.
     * @param container the container holding this panel.
     */
    public CZSOltPhysicalCpeLcdConfigurationPanel(Map applicability, int op, CZFWPanelContainer container) {
        super(PANEL_NAME_KEY, "properties.oltPhysical", applicability, op, container);
    }

    /**
     * Creates a new CZSOltPhysicalCpeLcdConfigurationPanel
     * 
     * @param peerPanel the 'peer' panel that this panel is to be based off of.
     */
    public CZSOltPhysicalCpeLcdConfigurationPanel(CZAbstractObjectConfigPanel peerPanel) {
        super(PANEL_NAME_KEY, "properties.oltPhysical", peerPanel);
    }

    /**
     * Each field is bound to the attribute named in its ZInteger, so these names must match the
     * attribute names the panel's object uses; the resource keys only supply labels.
     */
    protected void addAttributes() {

        // CPE Limit
        CZFWTextField tf = new CZFWNumericTextField(10,10);
        addAttribute(new CZFWTextAttribute(new ZInteger("cpeLimit"), tf,
                    getPanelName(), getString("CpeLimit")));

        // Lcd Limit
        tf = new CZFWNumericTextField(10,10);
        addAttribute(new CZFWTextAttribute(new ZInteger("lcdLimit"), tf,
                    getPanelName(), getString("LcdLimit")));

        // Lcd Alpha
        tf = new CZFWNumericTextField(10,10);
        addAttribute(new CZFWTextAttribute(new ZInteger("lcdAlpha"), tf,
                    getPanelName(), getString("LcdAlpha")));

        // Lcd Delta
        tf = new CZFWNumericTextField(10,10);
        addAttribute(new CZFWTextAttribute(new ZInteger("lcdDelta"), tf,
                    getPanelName(), getString("LcdDelta")));
    }

    /**
     * Resolves the handle of the device that owns the first selected object, or returns null when
     * that parent is not a CZFWBaseDevice. The selection at index 0 must exist, because
     * getParentInstance is called on it without a null check.
     */
    private DeviceHandle getDeviceHandle() {
        DeviceHandle deviceHandle = null;

        // The cast throws ClassCastException if this panel is placed in any container other than
        // the OLT physical dialog, even though the result is not used afterwards.
        CZSOltPhysicalConfigDialog parentDlg = (CZSOltPhysicalConfigDialog)getContainer();
        CZFWBaseObject obj = context.getSelection(0);
        obj = obj.getParentInstance("Device");
        if (obj instanceof CZFWBaseDevice) {
            deviceHandle = (DeviceHandle)obj.getHandle();
        }
        
        return deviceHandle;
    }

}
