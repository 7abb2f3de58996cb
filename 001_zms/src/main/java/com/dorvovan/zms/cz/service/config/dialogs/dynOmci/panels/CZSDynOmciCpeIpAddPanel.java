/*
 * Builds the CPE IP page of the wizard: a service type combo, a host IP field and an IP server
 * index list field, whose values setSpecialAttributeValues copies into a CSDynOmciCpeIpData. The
 * service type defaults to code 1 and the host IP to 0.0.0.0. Only the host IP is registered as an
 * attribute, so it is the only editor that validateAttrs checks through the attribute loop. The
 * ONU selection panel is only stored here.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeIpData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components.CZSDynOmciCpeIpServerListField;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.JLabel;

public class CZSDynOmciCpeIpAddPanel extends CZConfigPanel {    

	/**
	 * The same Device lookup runs again in addAttributes if this field is still null when the
	 * layout is built.
	 */
	private CZFWBaseDevice device = (CZFWBaseDevice) context.getFirst().getInstance("Device");
	private CZFWIPTextField  hostIPValue;
	private CZSDynOmciCpeIpServerListField ipServerIndexValue;
	private CZFWComboBox serviceTypeValue;
	private CZSDynOmciCpeIpOnuSelectionPanel onuSelectionPanel;

	public CZSDynOmciCpeIpAddPanel(Map applicability, int op, CZFWPanelContainer container) {
	    super("DynOmciCpeIp", "properties.dynOmci", applicability, op, container);
	    setSize(getWidth()+50, getHeight());
	}
	
	
	protected String getPanelTitle() {
	    return "CPE IP";
	}

	public boolean displayIfNoAttributes() {
		return true;
	}
	
	protected boolean initializeSize() {
		return false;
	}

	protected void addAttributes() {
		
		GridBagLayout layout = new GridBagLayout();
		setLayout(layout);
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.BOTH;

		c.gridx = 0; c.gridy = 0;
		JLabel ipServerIndexLabel = new JLabel("IP Server Index:");
		JLabel serviceTypeLabel = new JLabel("Service Type:");

		Hashtable serviceType = new Hashtable();
		// Keys are the service type codes that setSpecialAttributeValues parses back: 1 VOIP, 2
		// PWE, 3 WIFI.
		serviceType.put(new Integer(1), "VOIP");
		serviceType.put(new Integer(2), "PWE");
		serviceType.put(new Integer(3), "WIFI");
		
		serviceTypeValue = new CZFWComboBox(serviceType);
		add(serviceTypeLabel, c);
		c.gridx++;		
		add(serviceTypeValue, c);
		
		// Preselects code 1, so the service type always has a value that parses.
		serviceTypeValue.setValueAsSelected("1");
		
		c.gridy++; c.gridx = 0;
		hostIPValue = new CZFWIPTextField();
		// Wrapping the text field in an IP address attribute and registering it with
		// addAttributeToAttrList puts it in the attributes list that validateAttrs walks.
		CZFWIPAddressAttribute ipTfaIpAddr = new CZFWIPAddressAttribute(
				new ZIPAddress("hostIP"), hostIPValue, getPanelName(), "Host IP");
		add(new CZFWLabel("Host IP", false),c);
		c.gridx = 1;
		add(hostIPValue,c);
		addAttributeToAttrList(ipTfaIpAddr);
		hostIPValue.setText("0.0.0.0");
		
		if (device == null)
			device = (CZFWBaseDevice)context.getFirst().getInstance("Device");
		
		ipServerIndexValue = new CZSDynOmciCpeIpServerListField(getContainer ().getParentDialog(), getContainer(), device, "CPE IP Server", 20, 32);

		c.gridy++; c.gridx = 0;
		add(ipServerIndexLabel, c);
		c.gridx++; add(ipServerIndexValue, c);
	}

	protected void setOnuSelectionPanel(CZSDynOmciCpeIpOnuSelectionPanel aPanel) {
		onuSelectionPanel = aPanel;
	}


	public void setSpecialAttributeValues(BaseData dataObject) {
		CSDynOmciCpeIpData ipData = (CSDynOmciCpeIpData) dataObject;
		ipData.setHostIP(hostIPValue.getText());
		// The server index is written only when the field exists and has text; otherwise the data
		// keeps its current index.
		if (ipServerIndexValue != null && ipServerIndexValue.getText().length() > 0) 
			ipData.setServerIndex(Integer.parseInt(ipServerIndexValue.getText()));
		ipData.setServiceType(Integer.parseInt(serviceTypeValue.getSelectedValue()));
	}
	
	public boolean validateAttrs(){
		// The error list is cleared first so that only this run's failures are reported.
		clearErrorList();
		boolean valid = true;
		
		CZFWBaseAttribute attr = null;
	
		String ipValues = ipServerIndexValue.getText();
		// This flag is false, so the attribute loop below always runs.
		boolean multiIndicesSelected = false;
		
		if (multiIndicesSelected) {
			return true;
		}else{
			// Attributes with access 1 or 2 are skipped, as are disabled or hidden ones. A failure
			// marks the result invalid but does not stop the loop, so every eligible attribute
			// runs its own validate.
			for (int i = 0; i < attributes.size(); i++) {
				attr = (CZFWBaseAttribute)attributes.elementAt(i);
				if (attr.getAccess() != 2 
						&& attr.getAccess() != 1 
						&& attr.isEnabled() == true
						&& attr.isVisible() == true) {
					if (attr.validate() == false)
						valid = false;
				}
			}			
		}
		return valid;
	}
	
}
