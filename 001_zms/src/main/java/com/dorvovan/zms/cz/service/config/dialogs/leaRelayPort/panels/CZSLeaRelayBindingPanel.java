/*
 * Builds the binding panel that ties one LeaRelay port, chosen from the physical port's Region, to
 * the physical port given to the constructor. The constructor lays out three parts: read-only rows
 * for the owning Device name and the shelf/slot/port text, a relay-port tree selector, and
 * disabled controller-name, IP and status attributes. When the user picks a port, the inner
 * listener writes the physical port's instance key and a descriptive name into that port's data
 * and hands it to the dialog. Each server response then goes through updateControls. It enables
 * the fields and the dialog's Set and Unbind buttons only while the returned port has a non-zero
 * physical key, and it refreshes the LeaController subtree after a MODIFY request.
 */
package com.dorvovan.zms.cz.service.config.dialogs.leaRelayPort.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSLeaRelayPortData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.leaRelayPort.CZSLeaRelayPortBindingDialog;
import com.dorvovan.zms.cz.service.config.dialogs.leaRelayPort.panels.components.CZSLeaRelayPortSelector;
import com.dorvovan.zms.cz.service.utils.CZSServiceUtils;

import java.util.Hashtable;
import java.util.Map;

public class CZSLeaRelayBindingPanel extends CZConfigPanel {

	private static final String PANEL_NAME_KEY = "LeaRelayPortBinding";
	/**
	 * Physical-port object; its Device and Region ancestors supply the labels and the selector's
	 * root, and its instance key is what gets bound.
	 */
	private CZFWBaseObject physical;
	private CZFWContext context;
	private CZFWRadioButtonGroupAttribute status;
	private CZFWTextAttribute device;
	private CZFWIPAddressAttribute ipta;
	/**
	 * Taken from getContainer in addTheAttributes, so the container passed to the constructor must
	 * be a CZSLeaRelayPortBindingDialog or the cast throws.
	 */
	private CZSLeaRelayPortBindingDialog dlg;
	private CZSLeaRelayPortSelector selector;
	/**
	 * Cached when the layout is built and reused by the selection listener to compose the bound
	 * port's name.
	 */
	private String deviceName;
	private String slotPort;

	public CZSLeaRelayBindingPanel(CZFWContext context, CZFWBaseObject physical, Map applicability, CZFWPanelContainer container) {
		super(PANEL_NAME_KEY, "properties.leaRelayPort", applicability, 0, container);
		this.context = context;
		this.physical = physical;
		// Runs only after physical is assigned, because it reads physical's ancestors and data;
		// the addAttributes hook is empty, so this call is where the rows are built.
		addTheAttributes();
	}

	public void setSpecialAttributeValues(BaseData obj) {
		CSLeaRelayPortData data = (CSLeaRelayPortData) obj;
	}

	protected void addAttributes() {
		// do nothing
	}

	/**
	 * The first two rows and the selector go straight into the layout as label/component pairs,
	 * while the controller name, IP and status are registered through addAttribute under the keys
	 * deviceName, deviceIp and status.
	 */
	protected void addTheAttributes() {
		CZFWAttributeLayout layout = (CZFWAttributeLayout) this.getLayout();
		dlg = (CZSLeaRelayPortBindingDialog) this.getContainer();
		// add the device label;
		CZFWBaseObject dev = physical.getParentInstance("Device");
		this.deviceName = dev.getName();
		// physical's data must be a CSPhysicalData for this cast to succeed.
		slotPort = CZSServiceUtils.getShelfSlotPortString((CSPhysicalData) physical.getData());

		CZFWTextField tf = new CZFWTextField(25, 20);
		tf.setReadOnly(true);
		tf.setText(deviceName);
		CZFWLabel label = new CZFWLabel(this.getString("deviceName"), true);
		layout.addAttribute(label, tf);
		computeSize(label, tf);
		
		tf = new CZFWTextField(25, 20);
		tf.setReadOnly(true);
		tf.setText(slotPort);
		label = new CZFWLabel(this.getString("Physical"), true);
		layout.addAttribute(label, tf);
		computeSize(label, tf);
		addEmptyRow();
		
		// Rooting the selector at physical's Region limits the choices to relay ports under that
		// Region's LeaControllers.
		CZFWBaseObject region = physical.getParentInstance("Region");
		selector = new CZSLeaRelayPortSelector(dlg, region);
		selector.setRootVisible(false);
		selector.addNotifyListener(new relayPortSelector());
		label = new CZFWLabel(this.getString("RelayPort"), true);
		layout.addAttribute(label, selector);
		
		tf = new CZFWTextField(25, 20);
		device = new CZFWTextAttribute(new ZString("deviceName"), tf, this.getPanelName(), this.getDisplayString("leaController"), 1);
		// Starts disabled; updateControls enables it only when a response carries a bound port.
		device.setEnabled(false);
		addAttribute(device);
		CZFWIPTextField iptf = new CZFWIPTextField();
		ipta = new CZFWIPAddressAttribute(new ZIPAddress("deviceIp"), iptf, this.getPanelName(), this.getDisplayString("deviceIP"),
				1);
		ipta.setEnabled(false);
		addAttribute(ipta);
		// Keys 2 and 1 are the integer values of the status attribute, shown as Closed and Normal.
		Hashtable ht = new Hashtable();
		ht.put(new Integer(2), this.getString("Closed"));
		ht.put(new Integer(1), this.getString("Normal"));
		CZFWRadioButtonGroup rb = new CZFWRadioButtonGroup(ht);
		status = new CZFWRadioButtonGroupAttribute(new ZInteger("status"), rb, this.getPanelName(), this.getString("RelayStatus"));
		addAttribute(status);
		status.setEnabled(false);

	}

	/**
	 * The superclass handles the response first; the data is then assumed to be a
	 * CSLeaRelayPortData and drives the control state.
	 */
	public void processServerResponse(BaseData data) {
		super.processServerResponse(data);
		CSLeaRelayPortData lea = (CSLeaRelayPortData) data;
		updateControls(lea);
	}

	/**
	 * Refreshes the subtree of the Region's LeaController child; if the Region has no such child,
	 * nothing happens.
	 */
	private void updateRelayPort(CSLeaRelayPortData data) {
		CZFWBaseObject region = physical.getParentInstance("Region");
		CZFWBaseObject leaController = region.getChild("LeaController");
		if (leaController != null) {
			leaController.refreshSubtree();
		}

	}

	/**
	 * For example, a response whose AdslPhyKeyKey is 0 disables status, name, IP, Set and Unbind
	 * and clears the selector, while one with key 17 enables them all and shows that port's slot
	 * and port in the selector.
	 */
	public void updateControls(CSLeaRelayPortData data) {
		// The request type is read only when the client data is a Byte; any other value skips the
		// refresh.
		if (dlg.getClientData() != null && dlg.getClientData() instanceof Byte) {
			Byte b = (Byte) dlg.getClientData();
			// 91 identifies the bind request
			if (b.byteValue() == ZMSRequestTypes.MODIFY) {
				updateRelayPort(data);
			}
		}
		// A non-zero physical key marks the port as bound; zero means unbound, the same test
		// LeaPortFilter applies.
		boolean set = data.getAdslPhyKeyKey().getCurrentValue() != 0;
		status.setEnabled(set);
		device.setEnabled(set);
		ipta.setEnabled(set);
		if (!set) {
			// Clears the selector and calls its disposeDialog when the port is unbound.
			selector.clear();
			selector.disposeDialog();
		}
		else {
			selector.setLeaRelayPortDisplay(data);
		}
		// Set and Unbind follow the same bound/unbound state as the fields.
		dlg.getSetButton().setEnabled(set);
		dlg.getUnbindButton().setEnabled(set);
	}

	/**
	 * Handles the selection of a LeaRelay port: binds it to this physical port, renames it and hands it to the dialog.
	 */
	private class relayPortSelector implements CZFWNotifyListener {

		/**
		 * For a port named P, device D and slot string S, the new name is P, then the BoundTo
		 * text, a space, D, a comma, a space and S.
		 */
		public void notify(Object obj) {
			CSLeaRelayPortData data = (CSLeaRelayPortData) ((CZFWBaseObject) obj).getData();
			// The physical port's instance key is narrowed to int and stored as the port's
			// AdslPhyKeyKey, the value later compared with zero.
			data.setAdslPhyKeyKey((int) ((CSEntityData) physical.getData()).getInstanceKey().getCurrentValue());
			data.setName(data.getName().getCurrentValueAsString() + CZSLeaRelayBindingPanel.super.getString("BoundTo") + " "
					+ deviceName + ", " + slotPort);
			// The dialog receives the modified data; the panel itself sends nothing.
			dlg.processRelayPortObject(data);
		}
	}
}
