/*
 * Builds a two-column form for a new CPE Ethernet subscriber and copies its entries into a
 * CSDynOmciCpeEthSubscriberData. addAttributes creates Swing text fields and combo boxes directly,
 * gives them defaults and lays them out. validateAttrs checks the entries.
 * setSpecialAttributeValues parses each field with Integer.parseInt into the data object, so every
 * combo selection is stored as a number. The video and traffic-management index fields are list
 * fields built with the device read from the panel context, so that device must be available when
 * addAttributes runs.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeEthSubscriberData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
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

/**
 * This panel collects the values for a new CSDynOmciCpeEthSubscriberData.
 */
public class CZSDynOmciCpeEthSubscriberAddPanel extends CZConfigPanel {

	private CZSDynOmciCpeEthSubscriberOnuSelectionPanel onuSelectionPanel;
	
	/** Device Context. */
	private CZFWBaseDevice device =
			(CZFWBaseDevice) context.getFirst().getInstance("Device");

	/**
	 * Input components created in addAttributes and read by validateAttrs and
	 * setSpecialAttributeValues; they stay null until addAttributes has run.
	 */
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

	/**
	 * Constructs a panel for a CSDynOmciCpeEthSubscriberData object.
	 * 
	 * @param applicability         appropriate attributes
	 * @param op                    the operation for this panel
	 * @param container             parent containing panel
	 */
	public CZSDynOmciCpeEthSubscriberAddPanel(Map applicability, int op,
			CZFWPanelContainer container) {
		
		super("DynOmciCpeEthSubscriber",
			  "properties.dynOmci", // properties file
			  applicability,        // allowed attributes
			  op,                   // add, modify, or template
			  container);

		// Adds 50 pixels to the width left by the superclass constructor and keeps the height
		// unchanged.
		setSize(getWidth()+50, getHeight());
	}

	/**
	 * This methods returns the title for this panel.
	 * 
	 * @return the title
	 */
	protected String getPanelTitle() {
		return "CPE ETH Subscriber";
	}
	
	@Override
	public boolean displayIfNoAttributes() {
		// Answers true; this class places its components itself in addAttributes and never calls
		// addAttribute.
		return true;
	}
	
	@Override
	protected boolean initializeSize() {
		
		return false;
	}

	/**
	 * Creates, defaults and places all twelve input components, giving a grid of twelve
	 * label/value rows.
	 */
	protected void addAttributes() {

		GridBagLayout layout = new GridBagLayout();
		setLayout(layout);

		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.BOTH;

		JLabel portNumberLabel = new JLabel("Port Number  (1..2147483647):");
		JLabel adminStatusLabel = new JLabel("Admin Status:");
		JLabel loopbackLabel = new JLabel("Loopback:");
		JLabel rateLabel = new JLabel("Rate:");
		JLabel duplexLabel = new JLabel("Duplex:");
		JLabel mtuLabel = new JLabel("MTU (0..65535):");
		JLabel portTypeLabel = new JLabel("Port Type:");
		JLabel pauseTimeLabel = new JLabel("Pause Time (0..65535) (in quanta):");
		JLabel subModeLabel = new JLabel("Subscriber Mode:");
		JLabel powerFeedLabel = new JLabel("Power Feed:");
		JLabel videoIndexLabel = new JLabel("Video Index (0..2147483647):");
		JLabel tmIndexLabel = new JLabel("Traffic Management Index (0..2147483647):");
		

		// Keys are the integer codes and values are the labels shown; setValueAsSelected is given
		// these keys as strings, such as "1" for Up.
		Hashtable status = new Hashtable();
		status.put(new Integer(1), "Up");
		status.put(new Integer(2), "Down");
		status.put(new Integer(3), "Testing");
		
		// Shared by the loopback and power feed combo boxes.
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

		portNumberValue = new CZFWTextField(5, 10);
		adminStatusValue = new CZFWComboBox(status);
		loopbackValue = new CZFWComboBox(enableDisable);
		rateValue = new CZFWComboBox(rate);
		duplexValue = new CZFWComboBox(duplex);
	
		//Set to defaults
		portNumberValue.setText("1");
		// Defaults are chosen by key string: admin Up (1), loopback Disabled (2), and rate and
		// duplex Auto (1).
		adminStatusValue.setValueAsSelected(Integer.toString(1));
		loopbackValue.setValueAsSelected(Integer.toString(2));
		rateValue.setValueAsSelected(Integer.toString(1));
		duplexValue.setValueAsSelected(Integer.toString(1));
		
		portTypeValue = new CZFWComboBox(portType);
		pauseTimeValue = new CZFWTextField(5, 10);
		subModeValue = new CZFWComboBox(subMode);
		powerFeedValue = new CZFWComboBox(enableDisable);

		// Port type DCE (1), subscriber mode Bridged (1), power feed Disabled (2), pause time 0.
		portTypeValue.setValueAsSelected(Integer.toString(1));
		subModeValue.setValueAsSelected(Integer.toString(1));
		powerFeedValue.setValueAsSelected(Integer.toString(2));
		pauseTimeValue.setText("0");
		
		mtuValue = new CZFWTextField(5, 10);
		// 1518 is the MTU default; setSpecialAttributeValues stores it unless the user clears the
		// field.
		mtuValue.setText("1518");
		
		// Java runs field initializers only after the superclass constructor returns, so if
		// addAttributes runs before then the device field is still null; it is re-read here
		// because both list fields below need it.
		if (device == null) {
			device = (CZFWBaseDevice) context.getFirst().getInstance("Device");
		}
		// Both list fields are built only after the device lookup, and each also gets the parent
		// dialog and this panel's container.
		videoIndexValue = new CZSDynOmciCpeVideoListField(getContainer().getParentDialog(),
				getContainer(), device, "CPE Video", 20, 32);
		
		tmIndexValue = new CZSDynOmciCpeTrafficMgmtListField(getContainer()
				.getParentDialog(), getContainer(), device, "CPE Traffic Management Index",
				20, 32);

		// Add components to display
		c.gridx = 0; 
		// In each row the label goes in column 0 and its component in column 1, then gridy
		// advances and gridx goes back to 0; rows run from 0 to 11 in the order below, and a new
		// field needs the same pair of steps.
		c.gridy = 0;
		add(portNumberLabel, c);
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
		add(rateLabel, c);
		c.gridx++;
		add(rateValue, c);
		
		c.gridy++;
		c.gridx = 0;
		add(duplexLabel, c);
		c.gridx++;
		add(duplexValue, c);
		
		c.gridy++;
		c.gridx = 0;
		add(portTypeLabel, c);
		c.gridx++;
		add(portTypeValue,c);
		
		c.gridy++;
		c.gridx = 0;
		add(pauseTimeLabel, c);
		c.gridx++;
		add(pauseTimeValue,c);
		
		c.gridy++;
		c.gridx = 0;
		add(subModeLabel, c);
		c.gridx++;
		add(subModeValue,c);
		
		c.gridy++;
		c.gridx = 0;
		add(powerFeedLabel, c);
		c.gridx++;
		add(powerFeedValue,c);
		
		c.gridy++;
		c.gridx = 0;
		add(mtuLabel, c);
		c.gridx++;
		add(mtuValue, c);
		
		c.gridy++;
		c.gridx = 0;
		add(videoIndexLabel, c);
		c.gridx++;
		add(videoIndexValue,c);
		
		c.gridy++;
		c.gridx = 0;
		add(tmIndexLabel, c);
		c.gridx++;
		add(tmIndexValue,c);
	}
	
	protected void setOnuSelectionPanel(CZSDynOmciCpeEthSubscriberOnuSelectionPanel aPanel) {
		this.onuSelectionPanel = aPanel;
	}
	
	@Override
	public void setSpecialAttributeValues(BaseData dataObject) {
		// The cast throws ClassCastException for any other BaseData type. Text fields left empty
		// are skipped, leaving the data object's existing value, while non-numeric text makes
		// Integer.parseInt throw NumberFormatException.
		CSDynOmciCpeEthSubscriberData ethSubData = (CSDynOmciCpeEthSubscriberData)dataObject;
		
		if ((portNumberValue.getText() != null) 
				&& (portNumberValue.getText().length() > 0)) {
			ethSubData.setPortNumber(Integer.parseInt(portNumberValue.getText()));
		}
		
		// Combo selections are parsed without a check, so each combo needs a numeric selection;
		// the defaults set in addAttributes give one.
		ethSubData.setAdminState(Integer.parseInt(adminStatusValue.getSelectedValue()));
		ethSubData.setLoopback(Integer.parseInt(loopbackValue.getSelectedValue()));
		ethSubData.setRate(Integer.parseInt(rateValue.getSelectedValue()));
		ethSubData.setDuplex(Integer.parseInt(duplexValue.getSelectedValue()));
		ethSubData.setPortType(Integer.parseInt(portTypeValue.getSelectedValue()));
		
		if ((pauseTimeValue.getText() != null) 
				&& (pauseTimeValue.getText().length() > 0)) {
			ethSubData.setPauseTime(Integer.parseInt(pauseTimeValue.getText()));
		}
		
		ethSubData.setMode(Integer.parseInt(subModeValue.getSelectedValue()));
		ethSubData.setPowerFeed(Integer.parseInt(powerFeedValue.getSelectedValue()));
		
		if ((mtuValue.getText() != null) 
				&& (mtuValue.getText().length() > 0)) {
			ethSubData.setMtu(Integer.parseInt(mtuValue.getText()));
		}

		// Text holding more than one index, with a space between them as validateAttrs reports,
		// would make parseInt throw here.
		if ((videoIndexValue.getText() != null) &&
			(videoIndexValue.getText().length() > 0)) {
			ethSubData.setVideoProfileIndex(Integer.parseInt(videoIndexValue.getText()));
		}
		
		if ((tmIndexValue.getText() != null) &&
			(tmIndexValue.getText().length() > 0)) {
			ethSubData.setTmProfileIndex(Integer.parseInt(tmIndexValue.getText()));
		}
	}
	
	private class radioButtonListener implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent e) {
        }
	}

	/**
	 * Clears earlier errors first. If either index field shows multiple selections, it reports
	 * that and returns false at once, skipping every other check. Otherwise it runs the integer
	 * checks and the attribute checks and collects every failure instead of stopping at the first.
	 */
	public boolean validateAttrs() {

		clearErrorList();
		boolean valid = true;

		CZFWBaseAttribute attr = null;
		
		String videoValue = videoIndexValue.getText();
		String tmValue = tmIndexValue.getText();
		boolean multiIndicesSelected = false;
		// A space in the text counts as more than one selected index; for example "3 7" fails
		// here.
		if (videoValue.indexOf(" ") > -1) {
			addErrorToList("Multiple indices cannot be selected for Video index.");
			multiIndicesSelected = true;
		}
		if (tmValue.indexOf(" ") > -1) {
			addErrorToList("Multiple indices cannot be selected for Traffic Management index.");
			multiIndicesSelected = true;
		}
		
		if (multiIndicesSelected) {
			return false;
		}
		
		// Each check runs even after an earlier one fails, so all errors are listed together.
		if (!isIntText(portNumberValue, "Port Number")) valid = false;
		if (!isIntText(pauseTimeValue, "Pause Time")) valid = false;
		if (!isIntText(mtuValue, "MTU")) valid = false;
		
		for (int i = 0; i < attributes.size(); i++) {
			attr = (CZFWBaseAttribute) attributes.elementAt(i);

			// Skip fields with access type 2 or 1
			if (attr.getAccess() == 2
					|| attr.getAccess() == 1) {
				// do nothing
			}

			// only check the data of enabled, visible fields
			else if (attr.isEnabled() && attr.isVisible()) {

				// Check Data
				if (!attr.validate()) {
					valid = false;
				}
			}
		}
		// True only when all three integer checks and every attribute that was checked pass.
		return valid;
	}
}
