/*
 * Builds the CDR tab for an OLT physical port. addAttributes binds overheadSize to a combo box and
 * four integer attributes to numeric text fields, all labelled from the properties.oltPhysical
 * strings. The constructors follow the same pattern as the other configuration panels, with CDR as
 * the panel key.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSOltPhysicalConfigDialog;

import java.util.Hashtable;
import java.util.Map;

public class CZSOltPhysicalCdrConfigurationPanel extends CZConfigPanel {

	private static final String PANEL_NAME_KEY = "CDR";

	public CZSOltPhysicalCdrConfigurationPanel(Map applicability, int op, CZFWPanelContainer container) {
		super(PANEL_NAME_KEY, "properties.oltPhysical", applicability, op, container);
	}

	/** supply a peerPanel for 2nd Panel */
	public CZSOltPhysicalCdrConfigurationPanel(CZAbstractObjectConfigPanel peerPanel) {
		super(PANEL_NAME_KEY, "properties.oltPhysical", peerPanel);
	}

	// add attributes
	protected void addAttributes() {
		Hashtable ht = new Hashtable();

		ht = new Hashtable();
		// The combo box maps stored codes 1, 2 and 3 to the OverHead3Bytes, OverHead6Bytes and
		// OverHead12Bytes texts, so a stored 2 shows as the 6-byte choice.
		ht.put(new Integer(1), getString("OverHead3Bytes"));
		ht.put(new Integer(2), getString("OverHead6Bytes"));
		ht.put(new Integer(3), getString("OverHead12Bytes"));

		CZFWComboBox cb = new CZFWComboBox(ht);
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("overheadSize"), cb, getPanelName(), getString("OverHeadSize"));
		addAttribute(cba);

		// delimiterPattern
		CZFWTextField tf = new CZFWNumericTextField(10, 10);
		// Numeric text fields are paired with ZInteger attributes, so delimiterPattern and the
		// three fields after it carry integer values.
		CZFWTextAttribute tfa = new CZFWTextAttribute(new ZInteger("delimiterPattern"), tf, getPanelName(), getString("DelimiterPattern"));
		addAttribute(tfa);

		// delimiterSize
		tf = new CZFWNumericTextField(10, 10);
		tfa = new CZFWTextAttribute(new ZInteger("delimiterSize"), tf, getPanelName(), getString("DelimiterSize"));
		addAttribute(tfa);

		// lcdAlpha
		tf = new CZFWNumericTextField(10, 10);
		tfa = new CZFWTextAttribute(new ZInteger("lcdAlpha"), tf, getPanelName(), getString("LcdAlpha"));
		addAttribute(tfa);

		// lcdDelta
		tf = new CZFWNumericTextField(10, 10);
		tfa = new CZFWTextAttribute(new ZInteger("lcdDelta"), tf, getPanelName(), getString("LcdDelta"));
		addAttribute(tfa);
	}

	/**
	 * Returns the handle of the Device ancestor of the first selected object. It returns null if
	 * that ancestor is missing or is not a CZFWBaseDevice. The container cast below throws
	 * ClassCastException unless the panel sits in a CZSOltPhysicalConfigDialog.
	 */
	private DeviceHandle getDeviceHandle() {
		DeviceHandle deviceHandle = null;
		CZSOltPhysicalConfigDialog parentDlg = (CZSOltPhysicalConfigDialog) getContainer();

		CZFWBaseObject obj = context.getSelection(0);
		obj = obj.getParentInstance("Device");

		if (obj instanceof CZFWBaseDevice) {
			deviceHandle = (DeviceHandle) obj.getHandle();
		}
		return deviceHandle;

	}

}
