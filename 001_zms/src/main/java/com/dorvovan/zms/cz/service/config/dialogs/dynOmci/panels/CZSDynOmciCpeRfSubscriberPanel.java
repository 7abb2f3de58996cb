/*
 * Builds a form with a port number text field and an admin status combo box for a CPE RF
 * subscriber and writes their values into a CSDynOmciCpeRfSubscriberData. addAttributes creates
 * and places the widgets, but unlike the add panel it sets no starting values and its port label
 * shows no range. validateAttrs checks the port text, and setSpecialAttributeValues reads both
 * widgets, so addAttributes must have run before either of these is called.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeRfSubscriberData;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.JLabel;

public class CZSDynOmciCpeRfSubscriberPanel extends CZConfigPanel {

	private CZSDynOmciCpeRfSubscriberOnuSelectionPanel onuSelectionPanel;
	
	/**
	 * This initializer runs only after the superclass constructor returns; anything the superclass
	 * constructor triggers still sees the field as null.
	 */
	private CZFWBaseDevice device = (CZFWBaseDevice) context.getFirst().getInstance("Device");
	
	private CZFWComboBox adminStatusValue;
	private CZFWTextField portNumberValue;
	
	/**
	 * Constructs a new config panel.
	 * 
	 * @param applicabilityMap
	 *            applicability table
	 * @param op
	 *            operation mode
	 * @param aPanelContainer
	 *            CZFWPanelContainer
	 */
	public CZSDynOmciCpeRfSubscriberPanel(Map applicabilityMap, int op, CZFWPanelContainer aPanelContainer) {
		super("DynOmciCpeRfSubscriber", "properties.dynOmci", applicabilityMap, op, aPanelContainer);
		// Adds 50 pixels to the width reached after superclass construction and keeps the height.
		setSize(getWidth() + 50, getHeight());
	}

	protected String getPanelTitle() {
		return "CPE RF Subscriber";
	}

	public boolean displayIfNoAttributes() {
		return true;
	}

	protected boolean initializeSize() {
		// We will do custom resizing, thank you very much.
		return false;
	}

	/**
	 * Lays out two rows with GridBagLayout: the port label at (0,0) with its field at (1,0), then
	 * the status label at (0,1) with its combo at (1,1).
	 */
	protected void addAttributes() {

		GridBagLayout layout = new GridBagLayout();
		setLayout(layout);

		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 0;
		c.gridy = 0;

		JLabel portNumberLabel = new JLabel("Port Number:");
		JLabel adminStatusLabel = new JLabel("Admin Status:");

		// Keys 1 to 3 are the admin-status codes that setSpecialAttributeValues parses; the
		// strings are only what the combo box shows.
		Hashtable status = new Hashtable();
		status.put(new Integer(1), "Up");
		status.put(new Integer(2), "Down");
		status.put(new Integer(3), "Testing");

		Hashtable enableDisable = new Hashtable();
		enableDisable.put(new Integer(1), "Enabled");
		enableDisable.put(new Integer(2), "Disabled");

		portNumberValue = new CZFWTextField(5, 10);
		adminStatusValue = new CZFWComboBox(status);

		// Fetches the device if the field initializer has not run yet when this method is called.
		if (device == null) {
			device = (CZFWBaseDevice) context.getFirst().getInstance("Device");
		}

		add(portNumberLabel, c);
		c.gridx++;
		add(portNumberValue, c);
		// Moves to the next row and resets to column 0 for the admin status pair.
		c.gridy++;
		c.gridx = 0;
		add(adminStatusLabel, c);
		c.gridx++;
		add(adminStatusValue, c);
	}

	protected void setOnuSelectionPanel(CZSDynOmciCpeRfSubscriberOnuSelectionPanel aPanel) {
		onuSelectionPanel = aPanel;
	}

	/**
	 * A null or empty port text skips the port update. Other text is parsed with Integer.parseInt,
	 * which throws NumberFormatException on anything that is not an int. The selected combo key
	 * becomes the admin state, so Testing gives 3.
	 */
	public void setSpecialAttributeValues(BaseData dataObject) {

		CSDynOmciCpeRfSubscriberData rfSubData = (CSDynOmciCpeRfSubscriberData) dataObject;

		if (portNumberValue.getText() != null && portNumberValue.getText().length() > 0) {
			rfSubData.setPortNumber(Integer.parseInt(portNumberValue.getText()));
		}

		rfSubData.setAdminState(Integer.parseInt(adminStatusValue.getSelectedValue()));
	}

	/**
	 * Both checks always run; the result is true only when the superclass validation and the port
	 * integer check both pass.
	 */
	public boolean validateAttrs() {
		boolean valid = super.validateAttrs();
		if (!isIntText(portNumberValue, "Port Number")) valid = false;
		return valid;
	}

	private class radioButtonListener implements PropertyChangeListener {

		public void propertyChange(PropertyChangeEvent e) {
		}
	}

}
