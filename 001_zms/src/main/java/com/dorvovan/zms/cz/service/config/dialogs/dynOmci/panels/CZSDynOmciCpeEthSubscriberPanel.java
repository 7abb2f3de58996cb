/*
 * Builds the Ethernet subscriber settings page of the CPE wizard and copies its editors into a
 * CSDynOmciCpeEthSubscriberData. addAttributes lays out twelve label and editor pairs in a
 * two-column GridBagLayout. The combo boxes are backed by tables that map integer codes to display
 * text, and setSpecialAttributeValues parses each combo's selected value back to an int. Text
 * fields left empty leave their data field unchanged, while every combo value is written each
 * time. validateAttrs adds integer checks for port number, pause time and MTU on top of the base
 * checks.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeEthSubscriberData;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components.CZSDynOmciCpeTrafficMgmtListField;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components.CZSDynOmciCpeVideoListField;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.JLabel;

public class CZSDynOmciCpeEthSubscriberPanel extends CZConfigPanel {    

	private CZSDynOmciCpeEthSubscriberOnuSelectionPanel onuSelectionPanel;
	/**
	 * Field initializers run only after the superclass constructor returns, so if addAttributes is
	 * reached from there this field is still null; the null check in addAttributes covers that
	 * case by reading the Device instance again.
	 */
	private CZFWBaseDevice device = (CZFWBaseDevice) context.getFirst().getInstance("Device"); // to populate Table Fields

	private CZFWComboBox adminStatusValue;
	private CZFWComboBox loopbackValue;
	private CZFWComboBox rateValue;
	private CZFWComboBox duplexValue;
	private CZFWComboBox portTypeValue;
	private CZFWComboBox subModeValue;
	private CZFWComboBox powerFeedValue;
	private CZFWTextField pauseTimeValue;
	private CZFWTextField portNumberValue;
	private CZFWTextField mtuValue;
	private CZSDynOmciCpeVideoListField videoIndexValue;
	private CZSDynOmciCpeTrafficMgmtListField tmIndexValue;

	public CZSDynOmciCpeEthSubscriberPanel(Map applicability, int op, CZFWPanelContainer container) {
	    super("DynOmciCpeEthSubscriber", "properties.dynOmci", applicability, op, container);
	    // Widens the panel by 50 pixels over the size it had after the superclass constructor.
	    setSize(getWidth()+50, getHeight());
	}
	
	
	protected String getPanelTitle() {
	    return "CPE ETH Subscriber";
	}

	public boolean displayIfNoAttributes() {
		return true;
	}
	
	protected boolean initializeSize() {
		return false;
	}

	protected void addAttributes() {

		// Create panel
		GridBagLayout layout = new GridBagLayout();
		setLayout(layout);
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.BOTH;

		JLabel portNumberLabel = new JLabel("Port Number:");
		JLabel adminStatusLabel = new JLabel("Admin Status:");
		JLabel loopbackLabel = new JLabel("Loopback:");
		JLabel rateLabel = new JLabel("Rate:");

		JLabel duplexLabel = new JLabel("Duplex:");
		JLabel mtuLabel = new JLabel("MTU (0..65535):");
		JLabel portTypeLabel = new JLabel("Port Type:");
		JLabel pauseTimeLabel = new JLabel("Pause Time (in quanta):");

		JLabel subModeLabel = new JLabel("Subscriber Mode:");
		JLabel powerFeedLabel = new JLabel("Power Feed:");
		JLabel videoIndexLabel = new JLabel("Video Index:");
		JLabel tmIndexLabel = new JLabel("Traffic Management Index:");

		
		// The Integer keys are the numeric codes. setSpecialAttributeValues parses each combo's
		// selected value as an int, so a combo built from these tables must yield the key and not
		// the label; for example, Down gives 2.
		Hashtable status = new Hashtable();
		status.put(new Integer(1), "Up");
		status.put(new Integer(2), "Down");
		status.put(new Integer(3), "Testing");
		
		// One table backs both loopback and power feed, so both use 1 for Enabled and 2 for
		// Disabled.
		Hashtable enableDisable = new Hashtable();
		enableDisable.put(new Integer(1), "Enabled");
		enableDisable.put(new Integer(2), "Disabled");

		Hashtable rate = new Hashtable();
		rate.put(new Integer(1), "Auto");
		rate.put(new Integer(2), "10 Mbps");
		rate.put(new Integer(3), "100 Mbps");
		rate.put(new Integer(4), "1000 Mbps");

		Hashtable duplex = new Hashtable();
		duplex.put(new Integer(1), "Auto");
		duplex.put(new Integer(2), "Full");
		duplex.put(new Integer(3), "Half");

		Hashtable portType = new Hashtable();
		portType.put(new Integer(1), "DCE");
		portType.put(new Integer(2), "DTE");

		Hashtable subMode = new Hashtable();
		subMode.put(new Integer(1), "Bridged");
		subMode.put(new Integer(2), "Routed");


	
		portNumberValue = new CZFWTextField(5,10);
		adminStatusValue = new CZFWComboBox(status);
		loopbackValue = new CZFWComboBox(enableDisable);
		rateValue = new CZFWComboBox(rate);
		duplexValue = new CZFWComboBox(duplex);
		portTypeValue = new CZFWComboBox(portType);
		pauseTimeValue = new CZFWTextField(5,10);
		subModeValue = new CZFWComboBox(subMode);
		powerFeedValue = new CZFWComboBox(enableDisable);
		mtuValue = new CZFWTextField(5,10);

		// Both list fields below need the device, so it is resolved before they are built.
		if (device == null)
			device = (CZFWBaseDevice)context.getFirst().getInstance("Device");
		
		// The list fields take the parent dialog, the container and the device.
		videoIndexValue = new CZSDynOmciCpeVideoListField(getContainer ().getParentDialog(), getContainer(), device, "CPE Video", 20, 32);
		tmIndexValue = new CZSDynOmciCpeTrafficMgmtListField(getContainer ().getParentDialog(), getContainer(), device, "CPE Traffic Management Index", 20, 32);


		
		// Add to panel
		
		c.gridx = 0; c.gridy = 0;
		// Each row resets gridx to 0 for the label and advances it to 1 for the editor, and gridy
		// grows by one per row. The order of these blocks is the on-screen order, from Port Number
		// at row 0 to Traffic Management Index at row 11.
		add(portNumberLabel, c);
		c.gridx++; add(portNumberValue, c);

		
		c.gridy++; c.gridx = 0;
		add(adminStatusLabel,c);
		c.gridx++; add(adminStatusValue,c);

		c.gridy++; c.gridx = 0;
		add(loopbackLabel,c);
		c.gridx++; add(loopbackValue,c);
		
		c.gridy++; c.gridx = 0;
		add(rateLabel,c);
		c.gridx++; add(rateValue,c);
		
		c.gridy++; c.gridx = 0;
		add(duplexLabel,c);
		c.gridx++; add(duplexValue,c);
		
		c.gridy++; c.gridx = 0;
		add(portTypeLabel,c);
		c.gridx++; add(portTypeValue,c);
		
		c.gridy++; c.gridx = 0;
		add(pauseTimeLabel,c);
		c.gridx++; add(pauseTimeValue,c);
		
		c.gridy++; c.gridx = 0;
		add(subModeLabel,c);
		c.gridx++; add(subModeValue,c);
		
		c.gridy++; c.gridx = 0;
		add(powerFeedLabel,c);
		c.gridx++; add(powerFeedValue,c);
		
		c.gridy++; c.gridx = 0;
		add(mtuLabel,c);
		c.gridx++; add(mtuValue,c);

		c.gridy++; c.gridx = 0;
		add(videoIndexLabel,c);
		c.gridx++; add(videoIndexValue,c);		
		
		c.gridy++; c.gridx = 0;
		add(tmIndexLabel,c);
		c.gridx++; add(tmIndexValue,c);		

	}

	protected void setOnuSelectionPanel(CZSDynOmciCpeEthSubscriberOnuSelectionPanel aPanel) {
		onuSelectionPanel = aPanel;
	}

	public void setSpecialAttributeValues(BaseData dataObject) {
		CSDynOmciCpeEthSubscriberData ethSubData = (CSDynOmciCpeEthSubscriberData) dataObject;
		
		// A null or empty field is skipped and keeps the data object's current value. Non-numeric
		// text makes Integer.parseInt throw NumberFormatException, so validateAttrs should pass
		// before this method runs.
		if (portNumberValue.getText() != null && portNumberValue.getText().length() > 0) 
			ethSubData.setPortNumber(Integer.parseInt(portNumberValue.getText()));
		// Combo values are written without a guard, so each combo must have a selection whose
		// value parses as an int.
		ethSubData.setAdminState(Integer.parseInt(adminStatusValue.getSelectedValue()));
		ethSubData.setLoopback(Integer.parseInt(loopbackValue.getSelectedValue())); 
		ethSubData.setRate(Integer.parseInt(rateValue.getSelectedValue())); 
		ethSubData.setDuplex(Integer.parseInt(duplexValue.getSelectedValue())); 
		ethSubData.setPortType(Integer.parseInt(portTypeValue.getSelectedValue())); 
		
		if (pauseTimeValue.getText() != null && pauseTimeValue.getText().length() > 0)
			ethSubData.setPauseTime(Integer.parseInt(pauseTimeValue.getText()));
		ethSubData.setMode(Integer.parseInt(subModeValue.getSelectedValue())); 
		ethSubData.setPowerFeed(Integer.parseInt(powerFeedValue.getSelectedValue()));
		
		if (mtuValue.getText() != null && mtuValue.getText().length() > 0)
			ethSubData.setMtu(Integer.parseInt(mtuValue.getText()));

		// The video and traffic management indexes come from the list fields' text and follow the
		// same skip-if-empty rule.
		if (videoIndexValue.getText() != null && videoIndexValue.getText().length() > 0)
			ethSubData.setVideoProfileIndex(Integer.parseInt(videoIndexValue.getText()));

		if (tmIndexValue.getText() != null && tmIndexValue.getText().length() > 0)
			ethSubData.setTmProfileIndex(Integer.parseInt(tmIndexValue.getText()));

	
	}
	

	public boolean validateAttrs() {
		// valid starts from the base result, and each integer check still runs after an earlier
		// failure, so all three fields report their errors in one pass.
		boolean valid = super.validateAttrs();
		if (!isIntText(portNumberValue, "Port Number")) valid = false;
		if (!isIntText(pauseTimeValue, "Pause Time")) valid = false;
		if (!isIntText(mtuValue, "MTU")) valid = false;
		return valid;
	}

	private class radioButtonListener implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent e) {
		}
	}
	
}
