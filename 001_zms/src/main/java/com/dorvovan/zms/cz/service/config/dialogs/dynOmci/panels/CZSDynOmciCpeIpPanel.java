/*
 * Lays out a CPE IP entry form by hand with GridBagLayout, in three rows: host IP, IP server index
 * and service type. Only the host IP field is registered as a framework attribute.
 * setSpecialAttributeValues copies all three widget values into a CSDynOmciCpeIpData, so the
 * server index and service type reach the data object only through that method. The device comes
 * from the first object of the context.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeIpData;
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

public class CZSDynOmciCpeIpPanel extends CZConfigPanel {

	/**
	 * Device taken from the context; passed to the server list field.
	 */
	private CZFWBaseDevice device;
	private CZFWIPTextField hostIPValue;
	private CZSDynOmciCpeIpServerListField ipServerIndexValue;
	private CZFWComboBox serviceTypeValue;

	public CZSDynOmciCpeIpPanel(Map applicability, int op, CZFWPanelContainer container) {
		super("DynOmciCpeIp", "properties.dynOmci", applicability, op, container);
		// Both this lookup and the one in addAttributes read the same context entry, so either
		// order yields the same device.
		device = (CZFWBaseDevice)context.getFirst().getInstance("Device");
		// Widens the panel by 50 pixels over its current size, keeping the height.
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
		
		// Labels go in column 0 and value widgets in column 1; gridy advances one row per field.
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 0;
		c.gridy = 0;

		JLabel ipServerIndexLabel = new JLabel("IP Server Index:");
		JLabel serviceTypeLabel = new JLabel("Service Type:");
		
		Hashtable serviceType = new Hashtable();
		
		serviceType.put(new Integer(1), "VOIP");
		serviceType.put(new Integer(2), "PWE");
		serviceType.put(new Integer(3), "WIFI");
		
		serviceTypeValue = new CZFWComboBox(serviceType);
		
		hostIPValue = new CZFWIPTextField();
		CZFWIPAddressAttribute ipTfaIpAddr = new CZFWIPAddressAttribute( new ZIPAddress("hostIP"), hostIPValue, getPanelName(), "Host IP");

		add(new CZFWLabel("Host IP", false), c);
		c.gridx = 1;
		add(hostIPValue, c);
		// Only host IP is added to the attribute list, while the other two widgets are plain
		// components read in setSpecialAttributeValues.
		addAttributeToAttrList(ipTfaIpAddr);
		hostIPValue.setText("0.0.0.0");
	
		c.gridy++;
		c.gridx = 0;

		// may be called from the super constructor before the field is set
		if (device == null) {
			device = (CZFWBaseDevice)context.getFirst().getInstance("Device");
		}
		// Built with the device resolved just above and with the container's parent dialog.
		ipServerIndexValue = new CZSDynOmciCpeIpServerListField( getContainer().getParentDialog(), getContainer(), device, "CPE IP Server", 20, 32);
		
		add(ipServerIndexLabel, c);
		c.gridx++;
		add(ipServerIndexValue, c);
		
		c.gridy++;
		c.gridx = 0;

		add(serviceTypeLabel, c);
		c.gridx++;
		add(serviceTypeValue, c);
	}
	
	public void setSpecialAttributeValues(BaseData dataObject) {
		CSDynOmciCpeIpData ipData = (CSDynOmciCpeIpData) dataObject;
		ipData.setHostIP(hostIPValue.getText());
		// Server index is written only when the field holds text, so an empty field leaves the
		// data object's value as it was. Non-numeric text makes parseInt throw.
		if( ipServerIndexValue!=null && ipServerIndexValue.getText().length()>0 )
			ipData.setServerIndex(Integer.parseInt(ipServerIndexValue.getText()));
		
		// The selected value must be a numeric string, otherwise parseInt throws
		// NumberFormatException.
		ipData.setServiceType(Integer.parseInt(serviceTypeValue.getSelectedValue()));
	}
}
