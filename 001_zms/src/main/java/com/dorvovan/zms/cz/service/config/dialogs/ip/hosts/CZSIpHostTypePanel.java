/*
 * Builds a form where the user chooses a dynamic (value "2") or static (value "1") IP host type
 * and enters a subnet group, a number of IPs, an IP address, a VLAN id and an S-tag id.
 * addAttributes lays out the widgets in a grid and starts with the static IP row hidden. A
 * listener on the radio group then swaps which rows are shown and enabled, and resets the hidden
 * values. validateAttrs checks the fields, using a port count from a linked interface panel, and
 * collects error messages. setSpecialAttributeValues copies the fields into a CSIpHostData. Both
 * read the widget fields that addAttributes creates, so it must run first.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.hosts;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSIpHostData;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWListSelectionTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.components.CZSDhcpSubnetListSelector;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.utils.translator.CZSDhcpSubnetTranslator;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.border.EmptyBorder;

/**
* This class implements a panel for configuring the type of an IP Host
**/

public class CZSIpHostTypePanel extends CZConfigPanel {
	/**
	 * This constructor initializes a panel plus data etc.
	   * @param applicability object from calling class.
	   * @param op operation from calling class.
	   * @param container panel container for this panel.
	   */
	public CZSIpHostTypePanel(Map applicability,
			int op,
			CZFWPanelContainer container) {
		super("HostAddress", "properties.ipHosts", applicability,
				op, container);

	}

	/**
	 * Returns the string to display as a title
	   * @return panel title
	   */
	  protected String getPanelTitle() {
		// The title comes from the localized string resource keyed "IPHostType".
		return getString("IPHostType");
	  }

    /**
	 * Returning true by default will flag the panel as having content that
	   * should be displayed
	   * @return true if the dialog should be displayed by default
	*/
	public boolean displayIfNoAttributes() { return true; }

	protected boolean initializeSize() { return false; }

	/**
	 * Builds the type selector and stores it in the group field. The keys "2" and "1" are the
	 * values that the listener, validateAttrs and setSpecialAttributeValues compare against, and
	 * the labels come from resources.
	 */
	private CZFWRadioButtonGroup getTypeRadioButton() {
	     HashMap map = new HashMap();
         map.put("2",getString("Dynamic"));
	     map.put("1",getString("Static"));
		  // the last param specifies button Layout vertically or horizontally
	     group = new CZFWRadioButtonGroup (map, CZFWRadioButtonGroup.Y_AXIS);
	     group.setBorder(new EmptyBorder (0,0,0,0));
		 // by default choose the dynamic option.
		group.setValueAsSelected("2");
		group.addAttributeChangeListener(new radioButtonListener());

		return group;
    }

	/**
	 * These accessors return widgets created in addAttributes and are null before it runs.
	 */
	public CZFWListSelectionTextField getSubnetGroup() {
		return subnetIndexField;
	}

	public CZFWNumericTextField getVlanId() {
		return vlanId;
	}

	public CZFWNumericTextField getSlanId() {
		return slanId;
	}

    /**
	 * Adds the fields for this panel
	   * This adds the host type, subnet group, number of IPs, IP address,
	   * vlan id and s-tag id
	   */
	protected void addAttributes() {
		// The single constraints object c is reused for every row. The type selector fills row 0,
		// and each later row puts a label in column 0 and its field in column 1, so gridx is reset
		// to 0 and gridy advanced before each row.
		GridBagLayout layout = new GridBagLayout();
		setLayout(layout);
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 0;
		c.gridy = 0;
		c.insets = new Insets(5, 5, 0, 5);
		add(getTypeRadioButton(), c);
		c.gridy++;
		c.gridx = 0;
		subnetGroupLabel = new JLabel("Subnet Group:");
		add(subnetGroupLabel, c);
		subnetGroupLabel.setVisible(true);
		c.gridx ++;

		// create a subnet group list selector
		CZFWBaseDevice device =
		(CZFWBaseDevice)context.getFirst().getInstance("Device");
		// The selector is bound to the device's handle, the parent dialog and a ZInteger attribute
		// named "subnetGroup".
		dhcpSubnetListSelector =
		new CZSDhcpSubnetListSelector((DeviceHandle)device.getHandle(),
									 getContainer().getParentDialog(),
									 new ZInteger("subnetGroup"),
									 getPanelName(),
									 "");

		// initialize the translator
		dhcpSubnetTranslator =
		(CZSDhcpSubnetTranslator)dhcpSubnetListSelector.getComponent().
		getTranslator();

		// The translator displays each subnet entry's "name" attribute and keeps its "subnetGroup"
		// attribute as the data value.
		dhcpSubnetTranslator.setDisplayAttrName("name");
		dhcpSubnetTranslator.setDataAttrName("subnetGroup");

		// set up a filter for the DHCP subnet table
		BaseFilter filter = new BaseFilter("DHCPSubnet");
		dhcpSubnetListSelector.setFilter(filter);

		// This text component of the selector is the one laid out here, toggled by the listener
		// and read in setSpecialAttributeValues.
		subnetIndexField = dhcpSubnetListSelector.getComponent();
		subnetIndexField.setEnabled(true);
		add(subnetIndexField, c);
		c.gridy++;
		c.gridx = 0;
		numIpLabel = new JLabel("Number IP:");
		numIp = new CZFWNumericTextField(5,10);
		add(numIpLabel, c);
		c.gridx ++;
		add(numIp, c);
		c.gridy++;
		c.gridx = 0;
		staticIpLabel = new JLabel("IP Address:");
		staticIp = new CZFWIPTextField();
		add(staticIpLabel, c);
		c.gridx ++;
		add(staticIp, c);

		c.gridy++;
		c.gridx = 0;
		vlanId = new CZFWNumericTextField(5,10);
		String devType = device.getData().getTypeAsString();
		// newVlanStyle is true when TypeUtils.isMxK or isMx1U accepts the device type string. It
		// lowers the shown upper bound from 4095 to 4090.
		boolean newVlanStyle = TypeUtils.isMxK(devType) ||
							   TypeUtils.isMx1U(devType);
		// The version check is tested first, so an older card software version always gets the
		// 0..4095 label, even on a new-style device type. validateAttrs sets its bound from the
		// device type alone.
		if(CZFWVersion.isCardSwVersion_LessThan_2_1(CZFWVersion.getDeviceVersion(this.device)))
			add(new JLabel("Vlan Id(0..4095):"), c);
		else if( newVlanStyle )
			add(new JLabel("Vlan Id(0..4090):"), c);
		else
			add(new JLabel("Vlan Id(0..4095):"), c);
		c.gridx ++;
		add(vlanId, c);

		c.gridy++;
		c.gridx = 0;
		slanId = new CZFWNumericTextField(5,10);
		// The S-tag label follows the same version-then-type rule as the VLAN label.
		if(CZFWVersion.isCardSwVersion_LessThan_2_1(CZFWVersion.getDeviceVersion(this.device)))
			add(new JLabel("S-tag Id(0..4095):"), c);
		else if( newVlanStyle )
			add(new JLabel("S-tag Id(0..4090):"), c);
		else
			add(new JLabel("S-tag Id(0..4095):"), c);
		c.gridx ++;
		add(slanId, c);

		// hide the ip address field by default
		staticIpLabel.setEnabled(false);
		// The static IP row starts hidden and disabled to match the default dynamic choice,
		// because the listener did not run for that default.
		staticIp.setEnabled(false);
		staticIpLabel.setVisible(false);
		staticIp.setVisible(false);
	}

	/**
	 * Links the interface panel whose selected port count validateAttrs checks. If this is never
	 * called, the static port check is skipped.
	 */
	protected void setIpHostInterfacePanel( CZSIpHostInterfacePanel aPanel) {
		ipHostInterfacePanel = aPanel;
	}

	/**
	 * Attempts to validate the attributes of this panel
	   * @return true if they validated ok, else false.
	   */
	public boolean validateAttrs() {
		// setup flags
		boolean valid = true;
		// valid holds the parent's result and valid2 collects this panel's checks. Both must be
		// true for success.
		boolean valid2 = true;

		// Empty or unparsable VLAN and S-tag text keeps these defaults of 0, and no parse error is
		// reported for it.
		Integer vlanid_local = new Integer(0);
		Integer slanid_local = new Integer(0);
		String devType = device.getData().getTypeAsString();
		boolean newVlanStyle = TypeUtils.isMxK(devType) ||
							   TypeUtils.isMx1U(devType);
		// Example: an id of 4093 fails on a new-style device type but passes on other types, whose
		// limit is 4095.
		int maxVlanSlanValue = (newVlanStyle ? 4090 : 4095);

		// clear error-list in the parent class
		clearErrorList();
		// The error list is cleared before the parent validates, so messages from an earlier run
		// do not pile up. The parent's errors and this panel's share one list.
		valid = super.validateAttrs();

		// In static mode, selecting more than one port on the linked interface panel adds the
		// PortsError message.
		if( group.getSelectedValue() == "1" && ipHostInterfacePanel != null ) {
			// type is static, more than 1 port selected not allowed
			int selectedPorts = ipHostInterfacePanel.getSelectedPorts();
			if( selectedPorts > 1 ) {
				valid2 = false;
				addErrorToList(new StringBuffer()
							   .append(getPanelTitle())
							   .append(" : ")
							   .append(getString("PortsError"))
							   .toString());
			}
		}
		// Dynamic mode only requires the count to parse as an integer, and its value is not
		// range-checked. For example, "" or "abc" fails, while "0" passes.
		if( group.getSelectedValue() == "2" ) {
			try {
				Integer numh = new Integer(numIp.getText());
				int numHosts = numh.intValue();
			} catch (Exception e) {
				valid2 = false;
				addErrorToList(new StringBuffer()
							   .append(getPanelTitle())
							   .append(" : ")
							   .append(getString("numHostsError"))
							   .toString());
			}
		} else {
			// Any choice other than "2" is checked as static and needs a valid IP address.
			if (!staticIp.isTextValid()) {
				valid2 = false;
				addErrorToList(new StringBuffer()
							   .append(getPanelTitle())
							   .append(" : ")
							   .append(getString("IpAddressError"))
							   .toString());
			}
		}
		try{
			if(this.vlanId.getText().length() > 0)
				vlanid_local = new Integer(this.vlanId.getText());
		}catch(Exception e){}

		try{
			if(this.slanId.getText().length() > 0)
				slanid_local = new Integer(this.slanId.getText());
		}catch(Exception e){}

		int vlanId = vlanid_local.intValue();
		int slanId = slanid_local.intValue();

		// An S-tag needs a VLAN. For example, an S-tag of 100 with a VLAN of 0 adds vlanZeroError.
		if(slanId > 0 && vlanId <= 0){
			valid2 = false;
			addErrorToList(new StringBuffer()
						   .append(getPanelTitle())
						   .append(" : ")
						   .append(getString("vlanZeroError"))
						   .toString());
		}
		// Both ids must lie within 0..maxVlanSlanValue. The message key chosen depends on
		// newVlanStyle.
		if(vlanId < 0 || vlanId > maxVlanSlanValue){
			valid2 = false;
			addErrorToList(new StringBuffer()
						   .append(getPanelTitle())
						   .append(" : ")
						   .append(newVlanStyle ?
								   getString("invalidVlanId2") :
								   getString("invalidVlanId"))
						   .toString());
		}
		if(slanId < 0 || slanId > maxVlanSlanValue){
			valid2 = false;
			addErrorToList(new StringBuffer()
						   .append(getPanelTitle())
						   .append(" : ")
						   .append(newVlanStyle ?
								   getString("invalidSlanId2") :
								   getString("invalidSlanId"))
						   .toString());
		}
		// Every check runs even after an earlier one fails, so all problems are listed together.
		return valid && valid2;
	}

	/**
	 * Supplement setAttributeValues with any CZS specific settings
	   * @param dataObject - object to fill with data
	   */
	public void setSpecialAttributeValues(BaseData dataObject){
		// fill in the host address, subnet group, vlan and type
		CSIpHostData data = (CSIpHostData)dataObject;
		data.setAddress(staticIp.getText());
		try{
			// An empty or unparsable count is stored as 0.
			Integer numh = new Integer(numIp.getText());
			data.setNumOfHosts(numh.intValue());
		}catch(Exception e){
			data.setNumOfHosts(0);
		}
		try{
			// If the selection text holds parentheses, the digits between the first "(" and the
			// first ")" are used, so "Lab (12)" gives 12. Otherwise the whole text is parsed, so
			// "7" gives 7. A parse failure, or a ")" before the "(", is logged and stores 0.
			String subnetText = subnetIndexField.getSelectionText();
			int openParenIdx = subnetIndexField.getSelectionText().indexOf("(");
			int closeParenIdx = subnetIndexField.getSelectionText().indexOf(")");
			if( (openParenIdx < 0) || (closeParenIdx < 0) )
				data.setSubnetGroup(Integer.parseInt(subnetText));
			else {
				String dhcpSubnetValue = subnetText.substring(openParenIdx+1, closeParenIdx);
				data.setSubnetGroup(Integer.parseInt(dhcpSubnetValue));
			}
		}catch(Exception e){
			Debug.katch("ConfigService", e);
			data.setSubnetGroup(0);
		}
		try{
			// An empty VLAN is stored as 0. Non-numeric text is logged and also stored as 0.
			if(vlanId.getText().length() >0){
				data.setVlanId(Integer.parseInt(vlanId.getText()));
			}else{
				data.setVlanId(0);
			}
		}catch(Exception e){
			Debug.katch("ConfigService", e);
			data.setVlanId(0);
		}
		try{
			// The S-tag follows the same empty, valid and failure handling as the VLAN id.
			if(slanId.getText().length() >0){
				data.setSlanId(Integer.parseInt(slanId.getText()));
			}else{
				data.setSlanId(0);
			}
		}catch(Exception e){
			Debug.katch("ConfigService", e);
			data.setSlanId(0);
		}

		// 2 is dynamic, 1 is static
		if( group.getSelectedValue() == "2" ) {
			data.setType(2);
		} else {
			data.setType(1);
		}

	}

	// this inner class handles the attribute changeListener event
	private class radioButtonListener implements PropertyChangeListener {
		public void propertyChange( PropertyChangeEvent e ) {
			// Runs on each attribute change of the group. Dynamic shows and enables the subnet
			// group and count rows, and static shows and enables the IP row instead.
			if(group.getSelectedValue() == "2") {
				// enable subnet group and  num IP
				subnetGroupLabel.setEnabled(true);
				subnetIndexField.setEnabled(true);
				numIp.setEnabled(true);
				numIpLabel.setEnabled(true);
				staticIpLabel.setEnabled(false);
				staticIp.setEnabled(false);
				staticIp.setText("0.0.0.0");
				subnetGroupLabel.setVisible(true);
				subnetIndexField.setVisible(true);
				numIp.setVisible(true);
				numIpLabel.setVisible(true);
				staticIpLabel.setVisible(false);
				staticIp.setVisible(false);
			} else {
				// disable subnet group and num IP
				subnetGroupLabel.setEnabled(false);
				subnetIndexField.setEnabled(false);
				numIp.setEnabled(false);
				numIpLabel.setEnabled(false);
				staticIpLabel.setEnabled(true);
				staticIp.setEnabled(true);
				// Resets the hidden values, so a save in static mode parses them to subnet group 0
				// and a host count of 0.
				subnetIndexField.setText("0");
				numIp.setText("0");
				subnetGroupLabel.setVisible(false);
				subnetIndexField.setVisible(false);
				numIp.setVisible(false);
				numIpLabel.setVisible(false);
				staticIpLabel.setVisible(true);
				staticIp.setVisible(true);
			}
		}
	}

	private JLabel numIpLabel;
	private JLabel subnetGroupLabel;
	private JLabel staticIpLabel;
	/**
	 * Assigned in getTypeRadioButton and read by the listener, the validation and the save.
	 */
	private CZFWRadioButtonGroup group;
	private CZFWNumericTextField numIp;
	private CZFWNumericTextField  vlanId;
	private CZFWNumericTextField  slanId;
	private CZFWIPTextField staticIp;
	/**
	 * Set through setIpHostInterfacePanel and possibly still null.
	 */
	private CZSIpHostInterfacePanel ipHostInterfacePanel;
	private CZSDhcpSubnetListSelector dhcpSubnetListSelector;
	private CZSDhcpSubnetTranslator dhcpSubnetTranslator;
	private CZFWListSelectionTextField subnetIndexField;
	/**
	 * The device is taken from the context when the field is initialized. validateAttrs uses it
	 * for the type bound, and addAttributes uses it for the version check.
	 */
	private CZFWBaseDevice device = (CZFWBaseDevice)
									context.getFirst().getInstance("Device");
}
