/*
 * Lays out a hand-built form for a CPE PWE subscriber and copies what the user typed into a
 * CSDynOmciCpePweSubscriberData. addAttributes places label and value pairs in a two-column
 * GridBagLayout, one row per setting. Far End IP is the only field also registered in the
 * attribute list. The other fields are plain components: setSpecialAttributeValues reads them by
 * hand and validateAttrs checks their integer text.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpePweSubscriberData;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components.CZSDynOmciCpePweListField;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.JLabel;

/**
 * Panel for entering the settings of a CPE PWE subscriber.
 */

public class CZSDynOmciCpePweSubscriberPanel extends CZConfigPanel {

    private CZSDynOmciCpePweSubscriberOnuSelectionPanel onuSelectionPanel;

	/**
	 * Field initializers run only after the superclass constructor returns. If addAttributes is
	 * reached during construction, this field is still null there, which is why addAttributes
	 * looks the device up again.
	 */
	private CZFWBaseDevice device = (CZFWBaseDevice) context.getFirst()
			.getInstance("Device");

	private CZFWComboBox adminStatusValue;
	private CZFWComboBox loopbackValue;

	private CZFWTextField portNumberValue;

	private CZFWTextField nearEndPortValue;
	private CZFWTextField farEndPortValue;
	private CZFWTextField lineLengthValue;
	private CZSDynOmciCpePweListField pweIndexValue;
	CZFWIPTextField ipAddress;
	

    /**
     * Constructor.
     * @param applicability the map of strings that describes applicable views
     * 	      for this panel.
     * @param op The type of operation (EDIT, ADD, DELETE)
     * @param container The parent container for this panel.
     */
	public CZSDynOmciCpePweSubscriberPanel(Map applicability, int op,
			CZFWPanelContainer container) {
		super("DynOmciCpePweSubscriber", "properties.dynOmci", applicability, op, container);
        // Widens the panel by 50 pixels beyond the size it has once the superclass constructor
        // finishes.
        setSize(getWidth()+50, getHeight());
	}

	protected String getPanelTitle() {
		return "CPE PWE Subscriber";
	}

	public boolean displayIfNoAttributes() {
		return true;
	}

	protected boolean initializeSize() {
		return false;
	}

	protected void addAttributes() {

		// Column 0 holds the labels and column 1 the value fields. gridy goes up by one per row,
		// giving eight rows, 0 to 7, from Port Number down to PWE Index.
		GridBagLayout layout = new GridBagLayout();
		setLayout(layout);
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 0;
		c.gridy = 0;

		// create labels
		JLabel portNumberLabel = new JLabel("Port Number:");
		JLabel adminStatusLabel = new JLabel("Admin Status:");
		JLabel loopbackLabel = new JLabel("Loopback:");
		JLabel nearEndPortLabel = new JLabel("Near End Port:");
		JLabel farEndPortLabel = new JLabel("Far End Port:");
		JLabel lineLengthLabel = new JLabel("Line Length (in feet):");
		JLabel pweIndexLabel = new JLabel("PWE Index:");

		// create adminStatus values
		Hashtable status = new Hashtable();
		status.put(new Integer(1), "Up");
		status.put(new Integer(2), "Down");
		status.put(new Integer(3),
				"Testing");

		// Loop back settings.
		Hashtable loopback = new Hashtable();
		loopback.put(new Integer(1), "No Loop");
		loopback.put(new Integer(2),
				"Payload");
		loopback.put(new Integer(3), "Line");
		loopback.put(new Integer(4),
				"PON Side");
		loopback.put(new Integer(5), "CES Side");

		// create fields
		portNumberValue = new CZFWTextField(5, 10);
		adminStatusValue = new CZFWComboBox(status);
		loopbackValue = new CZFWComboBox(loopback);
		nearEndPortValue = new CZFWTextField(5, 10);
		farEndPortValue = new CZFWTextField(5, 10);
		lineLengthValue = new CZFWTextField(5, 10);

		// the device may still be unset at this point
		if (this.device == null) {
			// Same lookup as the field initializer, repeated so that the PWE index field below
			// receives a device rather than null.
			this.device = (CZFWBaseDevice) context.getFirst()
					.getInstance("Device");
		}

		// field for selecting the PWE index
		pweIndexValue = new CZSDynOmciCpePweListField(getContainer()
				.getParentDialog(), getContainer(), device,
				"CPE PWE", 20,
				32);

		// add in the proper order
		add(portNumberLabel, c);
		// Every later row first resets gridx to 0, so each label lands in the first column.
		c.gridx++;
		add(portNumberValue, c);
		
		c.gridy++;
		c.gridx = 0;
		add(adminStatusLabel, c);
		c.gridx++;
		add(adminStatusValue, c);

		c.gridy++;
		c.gridx = 0;
		add(loopbackLabel, c);
		c.gridx++;
		add(loopbackValue, c);

		c.gridy++;
		c.gridx = 0;
		add(nearEndPortLabel, c);
		c.gridx++;
		add(nearEndPortValue, c);

		c.gridy++;
		c.gridx = 0;
		ipAddress = new CZFWIPTextField();
		// The IP field is wrapped in an attribute and added with addAttributeToAttrList, which
		// places it in the attribute list unlike the other fields.
		CZFWIPAddressAttribute ipTfaIpAddr = new CZFWIPAddressAttribute(new ZIPAddress("farEndIP"), ipAddress, getPanelName(), "Far End IP");
		add(new CZFWLabel("Far End IP", false), c);
		c.gridx = 1;
		add(ipAddress, c);
		addAttributeToAttrList(ipTfaIpAddr);
		// Starts the far-end IP at all zeros, and setSpecialAttributeValues copies it whether or
		// not the user changes it.
		ipAddress.setText("0.0.0.0");

		c.gridy++;
		c.gridx = 0;
		add(farEndPortLabel, c);
		c.gridx++;
		add(farEndPortValue, c);

        c.gridy++;
        c.gridx = 0;
        add(lineLengthLabel, c);
        c.gridx++;
        add(lineLengthValue, c);

		c.gridy++;
		c.gridx = 0;
		add(pweIndexLabel, c);
		c.gridx++;
		add(pweIndexValue, c);

	}

	/**
	 * Optional text fields are copied only when they hold text, so an empty field leaves the data
	 * object's existing value in place. A non-numeric entry makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	public void setSpecialAttributeValues(BaseData dataObject) {

		CSDynOmciCpePweSubscriberData pweSubData = (CSDynOmciCpePweSubscriberData) dataObject;

		// need to fill in the data
		if (portNumberValue.getText()!=null && portNumberValue.getText().length() > 0) {
			pweSubData.setPortNumber(Integer.parseInt(portNumberValue.getText()));
		}		
		// Admin state and loopback are always set. getSelectedValue has to return a numeric
		// string, such as 2 for Payload, or parseInt throws.
		pweSubData.setAdminState(Integer
				.parseInt(adminStatusValue.getSelectedValue()));
		pweSubData.setLoopback(Integer
				.parseInt(loopbackValue.getSelectedValue()));
		
		if (nearEndPortValue.getText()!=null && nearEndPortValue.getText().length() > 0) {
		    pweSubData.setNearEndPort(Integer
                .parseInt(nearEndPortValue.getText()));
		}
		
		// The IP text is passed as a string, with no empty check, unlike the numeric fields.
		pweSubData.setFarEndIP(ipAddress.getText());
		
		if (farEndPortValue.getText()!=null && farEndPortValue.getText().length() > 0) {
		    pweSubData.setFarEndPort(Integer
                .parseInt(farEndPortValue.getText()));
		}
				
		
		if (lineLengthValue.getText()!=null && lineLengthValue.getText().length() > 0) {
			pweSubData.setLineLength(Integer
					.parseInt(lineLengthValue.getText()));			
		}
		
		// The PWE index is parsed here but isn't checked by validateAttrs, so non-numeric text in
		// it only fails at this parse.
		if (pweIndexValue.getText()!=null && pweIndexValue.getText().length() > 0) {
			pweSubData.setProfileIndex(Integer
                .parseInt(pweIndexValue.getText()));
		}
		
	}

	/**
	 * Each isIntText check runs even after an earlier one fails, so every bad field is tested in
	 * one pass rather than stopping at the first.
	 */
	public boolean validateAttrs() {
		boolean valid = super.validateAttrs();
		if (!isIntText(portNumberValue, "Port Number")) valid = false;
		if (!isIntText(nearEndPortValue, "Near End Port")) valid = false;
		if (!isIntText(farEndPortValue, "Far End Port")) valid = false;
		if (!isIntText(lineLengthValue, "Line Length")) valid = false;
		return valid;
	}

	/**
	 * Only stores the reference to the ONU selection panel; nothing else in this class reads it.
	 */
	protected void setOnuSelectionPanel(
			CZSDynOmciCpePweSubscriberOnuSelectionPanel aPanel) {
		this.onuSelectionPanel = aPanel;
	}

	private class radioButtonListener implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent e) {
		}
	}

}
