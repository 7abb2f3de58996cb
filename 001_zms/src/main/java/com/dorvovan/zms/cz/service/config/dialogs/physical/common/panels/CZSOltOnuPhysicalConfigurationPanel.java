/*
 * Builds the Configuration tab for an OLT ONU physical port: addAttributes registers two free-text
 * fields and two check boxes, each bound by name to a data attribute and labelled with text looked
 * up by key. Both constructors hand CZConfigPanel the same panel key and the
 * properties.oltOnuPhysical path, and differ only in whether the panel is built from
 * applicability, op and container or shares a peer panel.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSOltPhysicalConfigDialog;

import java.util.Map;

public class CZSOltOnuPhysicalConfigurationPanel extends CZConfigPanel {

	private static final String PANEL_NAME_KEY = "Configuration";

	public CZSOltOnuPhysicalConfigurationPanel(Map applicability, int op, CZFWPanelContainer container) {
		// Stand-alone form: applicability, op and container go straight to CZConfigPanel along
		// with the fixed panel key and property path.
		super(PANEL_NAME_KEY, "properties.oltOnuPhysical", applicability, op, container);
	}

	/** supply a peerPanel for 2nd Panel */
	public CZSOltOnuPhysicalConfigurationPanel(CZAbstractObjectConfigPanel peerPanel) {
		super(PANEL_NAME_KEY, "properties.oltOnuPhysical", peerPanel);
	}

	// add attributes
	protected void addAttributes() {

		// oltOnuPassword
		CZFWTextField tf = new CZFWTextField(20, 32);
		// The ZString names the attribute the field is bound to, while getString supplies only the
		// label; the two keys are independent, so the label key's spelling has no effect on the
		// binding.
		CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("oltOnuPassword"), tf, getPanelName(), getString("OLtOnuPassword"));
		addAttribute(tfa);

		// OltOnuSerialNum
		tf = new CZFWTextField(20, 32);
		tfa = new CZFWTextAttribute(new ZString("oltOnuSerialNum"), tf, getPanelName(), getString("OltOnuSerialNum"));
		addAttribute(tfa);

		// oltOnuChurnKey
		CZFWCheckBox chb = new CZFWCheckBox(1, 2);
		// Check-box attributes are typed ZInteger rather than ZString, so oltOnuChurnKey and
		// trapEnable carry integer values.
		CZFWCheckBoxAttribute chba = new CZFWCheckBoxAttribute(new ZInteger("oltOnuChurnKey"), chb, getPanelName(), getString("OltOnuChurnKey"));
		addAttribute(chba);

		// trapEnable
		chb = new CZFWCheckBox(1, 2);
		chba = new CZFWCheckBoxAttribute(new ZInteger("trapEnable"), chb, getPanelName(), getString("LineStatusTrap"));
		addAttribute(chba);

	}

	/**
	 * Walks from the first selected object up to its Device ancestor and returns that object's
	 * handle. It returns null when the ancestor is not a CZFWBaseDevice, and because instanceof is
	 * false for null, also when no ancestor is found.
	 */
	private DeviceHandle getDeviceHandle() {
		DeviceHandle deviceHandle = null;
		// This cast throws ClassCastException unless the panel's container is a
		// CZSOltPhysicalConfigDialog.
		CZSOltPhysicalConfigDialog parentDlg = (CZSOltPhysicalConfigDialog) getContainer();

		CZFWBaseObject obj = context.getSelection(0);
		obj = obj.getParentInstance("Device");

		if (obj instanceof CZFWBaseDevice) {
			deviceHandle = (DeviceHandle) obj.getHandle();
		}
		return deviceHandle;

	}

}
