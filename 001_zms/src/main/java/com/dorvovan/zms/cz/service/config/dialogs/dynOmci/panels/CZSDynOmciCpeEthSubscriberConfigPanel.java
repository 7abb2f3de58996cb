/*
 * Registers the attributes of a CPE Ethernet subscriber with the framework so the panel can show
 * and edit them. addAttributes adds combo boxes that map integer codes to labels and numeric text
 * fields, each wrapping a named value such as ZInteger("adminState"). The port number and the two
 * profile-index selectors are added only outside template mode, and the selectors use the handle
 * of the selected device. addingComplete is called once every attribute has been registered.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components.CZSDynOmciCpeTrafficMgmtIndexSelector;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components.CZSDynOmciCpeVideoIndexSelector;

import java.util.Hashtable;
import java.util.Map;

/**
 * This panel configures the attributes of a CPE ETH subscriber.
 */
public class CZSDynOmciCpeEthSubscriberConfigPanel extends CZConfigPanel {

	/** The name of this panel. */
	private static final String PANELNAME = "EthSubscriber_Config";

	/**
	 * The constructor for this panel.
	 * 
	 * @param op
	 *            The operation this panel will perform.
	 * @param applicability
	 *            The attributes this panel will display.
	 * @param container
	 *            The containing object of this panel.
	 */	
	public CZSDynOmciCpeEthSubscriberConfigPanel(final int op,
			final Map applicability, final CZFWPanelContainer container) {
		
		super("EthSubscriber_Config",
				  "properties.dynOmci", // properties file
				  applicability,        // allowed attributes
				  op,                   // add, modify, or template
				  container);
		
	}

	/**
	 * This method will add all attributes to attributes Vector.
	 */
	protected void addAttributes() {
		
		// In template mode there is no port number field at all.
		if (!isTemplate()) {
			
			// access type 3 when adding, 1 otherwise
			int accessType = 1;
			if (isAdd()) {
				accessType = 3;
			}
					
			CZFWNumericTextField numericField = new CZFWNumericTextField(5, 11);
			addAttribute(new CZFWTextAttribute(
					new ZInteger("portNumber"), numericField,
					getPanelName(), "Port Number (1..2147483647)", accessType));			
		}
		
		CZFWNumericTextField numericField = new CZFWNumericTextField(20, 255);
		
		// Keys are the integer codes for each admin state and values are the labels shown.
		Hashtable status = new Hashtable();
		status.put(new Integer(1), "Up");
		status.put(new Integer(2), "Down");
		status.put(new Integer(3), "Testing");
		
		CZFWComboBox cb = new CZFWComboBox(status);
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(
				new ZInteger("adminState"), cb, getPanelName(),
				"Admin Status");
		addAttribute(cba);
		
		// Kept apart from ht because it is used again for power feed after ht has been cleared and
		// refilled.
		Hashtable enableDisable = new Hashtable();
		enableDisable.put(new Integer(1), "Enable");
		enableDisable.put(new Integer(2), "Disable");
		cb = new CZFWComboBox(enableDisable);
		cba = new CZFWComboBoxAttribute(
				new ZInteger("loopback"), cb, getPanelName(),
				"Loopback");
		addAttribute(cba);
		
		Hashtable ht = new Hashtable();
		ht.put(new Integer(1), "Auto");
		ht.put(new Integer(2), "10 Mbps");
		ht.put(new Integer(3), "100 Mbps");
		ht.put(new Integer(4), "1000 Mbps");
		
		cb = new CZFWComboBox(ht);
		cba = new CZFWComboBoxAttribute(
				new ZInteger("rate"), cb, getPanelName(),
				"Rate");
		addAttribute(cba);
		
		// ht is cleared and refilled for each later combo box; each CZFWComboBox is built from it
		// before the next clear.
		ht.clear();
		ht.put(new Integer(1), "Auto");
		ht.put(new Integer(2), "Full Duplex");
		ht.put(new Integer(3), "Half Duplex");
		
		cb = new CZFWComboBox(ht);
		cba = new CZFWComboBoxAttribute(
				new ZInteger("duplex"), cb, getPanelName(),
				"Duplex");
		addAttribute(cba);
		
		// MTU and pause time are wrapped in ZString, not ZInteger like port number and the combo
		// attributes.
		numericField = new CZFWNumericTextField(20, 255);
		addAttribute(new CZFWTextAttribute(
				new ZString("mtu"), numericField,
				getPanelName(), "MTU (0..65535)"));
		
		ht.clear();
		ht.put(new Integer(1), "DCE");
		ht.put(new Integer(2), "DTE");
		cb = new CZFWComboBox(ht);
		cba = new CZFWComboBoxAttribute(
				new ZInteger("portType"), cb, getPanelName(),
				"Port Type");
		addAttribute(cba);
		
		numericField = new CZFWNumericTextField(20, 255);
		addAttribute(new CZFWTextAttribute(
				new ZString("pauseTime"), numericField,
				getPanelName(), "Pause Time (0..65535) (in quanta)"));
		
		ht.clear();
		ht.put(new Integer(1), "Bridged");
		ht.put(new Integer(2), "Routed");
		cb = new CZFWComboBox(ht);
		cba = new CZFWComboBoxAttribute(
				new ZInteger("subMode"), cb, getPanelName(),
				"Subscriber Mode");
		addAttribute(cba);
		
		// Same enable/disable ht as above
		cb = new CZFWComboBox(enableDisable);
		cba = new CZFWComboBoxAttribute(
				new ZInteger("powerFeed"), cb, getPanelName(),
				"Power Feed");
		addAttribute(cba);
		
		// Both index selectors are built only outside template mode, from the handle of the device
		// in the first context selection.
		if (!isTemplate()) {
			CZFWBaseDevice device = (CZFWBaseDevice)context.getSelection(0).getInstance("Device");
			DeviceHandle deviceHandle = (DeviceHandle)device.getHandle();
			
			CZSDynOmciCpeVideoIndexSelector videoSelector = 
				new CZSDynOmciCpeVideoIndexSelector(deviceHandle, getContainer().getParentDialog(),
							  new ZInteger("videoProfileIndex"), getPanelName(), "Video Index (0..2147483647)"); 
			
			// Only the selector's attribute is registered; the selector object itself is not kept.
			addAttribute(videoSelector.getAttribute());
			
			CZSDynOmciCpeTrafficMgmtIndexSelector tmSelector = 
				new CZSDynOmciCpeTrafficMgmtIndexSelector(deviceHandle, getContainer().getParentDialog(),
							  new ZInteger("tmProfileIndex"), getPanelName(), "Traffic Management Index (0..2147483647)"); 
			
			addAttribute(tmSelector.getAttribute());
		}
		
		// Called once, after the last addAttribute.
		addingComplete();
	}
}
