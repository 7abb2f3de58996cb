/*
 * Builds the main Configuration tab for an OLT physical port, using the Configuration key and the
 * properties.oltPhysical strings. addAttributes registers, in call order, autoLearn,
 * cellScrambling, syncBytesClkDivisor, txSyncBytes, trapEnable and oltLoopback. Check boxes, combo
 * boxes and a numeric text field are each bound to a ZInteger attribute, and each combo box takes
 * its choices from a Hashtable of integer codes to label text.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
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

public class CZSOltPhysicalConfigurationPanel extends CZConfigPanel {

	private static final String PANEL_NAME_KEY = "Configuration";

	public CZSOltPhysicalConfigurationPanel(Map applicability, int op, CZFWPanelContainer container) {
		super(PANEL_NAME_KEY, "properties.oltPhysical", applicability, op, container);
	}

	/** supply a peerPanel for 2nd Panel */
	public CZSOltPhysicalConfigurationPanel(CZAbstractObjectConfigPanel peerPanel) {
		super(PANEL_NAME_KEY, "properties.oltPhysical", peerPanel);
	}

	// add attributes
	protected void addAttributes() {

		// autoLearn
		CZFWCheckBox chb = new CZFWCheckBox(1, 2);
		// autoLearn is a ZInteger attribute, so the check box stores its state as an integer.
		CZFWCheckBoxAttribute chba = new CZFWCheckBoxAttribute(new ZInteger("autoLearn"), chb, getPanelName(), getString("AutoLearn"));
		addAttribute(chba);

		Hashtable ht = new Hashtable();

		ht = new Hashtable();
		// Codes 1 to 4 run from off, through receive-only and transmit-only, to both directions;
		// for example, a stored 4 selects the ScramblingRxAndTx text.
		ht.put(new Integer(1), getString("ScramblingOff"));
		ht.put(new Integer(2), getString("ScramblingRxOnly"));
		ht.put(new Integer(3), getString("ScramblingTxOnly"));
		ht.put(new Integer(4), getString("ScramblingRxAndTx"));

		CZFWComboBox cb = new CZFWComboBox(ht);
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("cellScrambling"), cb, getPanelName(), getString("CellScrambling"));
		addAttribute(cba);

		// syncBytesClkDivisor
		CZFWTextField tf = new CZFWNumericTextField(10, 10);
		// The label key SynBytesClkDivisor is spelled differently from the attribute name, which
		// has no effect because only the ZString binds the field.
		CZFWTextAttribute tfa = new CZFWTextAttribute(new ZInteger("syncBytesClkDivisor"), tf, getPanelName(), getString("SynBytesClkDivisor"));
		addAttribute(tfa);

		// txSyncBytes
		chb = new CZFWCheckBox(1, 2);
		chba = new CZFWCheckBoxAttribute(new ZInteger("txSyncBytes"), chb, getPanelName(), getString("TxSnBytes"));
		addAttribute(chba);

		// trapEnable
		chb = new CZFWCheckBox(1, 2);
		// trapEnable uses the same attribute name and LineStatusTrap label as the ONU
		// configuration panel.
		chba = new CZFWCheckBoxAttribute(new ZInteger("trapEnable"), chb, getPanelName(), getString("LineStatusTrap"));
		addAttribute(chba);

		ht = new Hashtable();

		ht = new Hashtable();
		// Loopback codes 1, 2 and 3 map to the none, inwards and line texts, so a stored 3 shows
		// as LoopbackLine.
		ht.put(new Integer(1), getString("LoopbackNone"));
		ht.put(new Integer(2), getString("LoopbackInwards"));
		ht.put(new Integer(3), getString("LoopbackLine"));

		cb = new CZFWComboBox(ht);
		cba = new CZFWComboBoxAttribute(new ZInteger("oltLoopback"), cb, getPanelName(), getString("OltLoopBack"));
		addAttribute(cba);

	}

	/**
	 * Finds the device handle by walking from the first selected object to its Device ancestor. It
	 * returns null when that ancestor is absent or is not a CZFWBaseDevice. The container must be
	 * a CZSOltPhysicalConfigDialog, or the cast throws ClassCastException.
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
