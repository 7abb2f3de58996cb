/*
 * Builds the attribute set for editing one CPE IP entry through the CZConfigPanel framework.
 * addAttributes registers a service type combo box, a host IP field and an IP server index
 * selector, then calls addingComplete. In template mode only the host IP attribute is registered.
 * Outside template mode, the server selector is built from the device found in the first selection
 * of the shared context.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components.CZSDynOmciCpeIpServerIndexSelector;

import java.util.Hashtable;
import java.util.Map;

public class CZSDynOmciCpeIpConfigPanel extends CZConfigPanel {

	/**
	 * Key passed to the superclass as this panel's name; getPanelName is used below when each
	 * attribute is created.
	 */
	private static final String PANELNAME = "Ip_Config";

	public CZSDynOmciCpeIpConfigPanel(int op, Map applicability, CZFWPanelContainer container) {
		
		super(PANELNAME, "properties.dynOmci", applicability, op, container);
	}

	protected void addAttributes() {
		// Reused as the label of whichever attribute is being built next.
		String attr = ""; //$NON-NLS-1$
		
		if (!isTemplate()) {

			int accessType = 1;
			
			// service type is only editable while adding
			if (isAdd()) {
				accessType = 3;
			}

			// Maps each integer service type code to the label the combo box shows.
			Hashtable serviceType = new Hashtable();
			
			serviceType.put(new Integer(1), "VOIP");
			serviceType.put(new Integer(2), "PWE");
			serviceType.put(new Integer(3), "WIFI");
				
			CZFWComboBox cb = new CZFWComboBox(serviceType, true);
			attr = "Service Type";
			CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("serviceType"), cb, getPanelName(), attr, accessType);
			addAttribute(cba);
		} 
		
		CZFWIPTextField ipField = new CZFWIPTextField();
		attr = "Host IP";
		addAttribute(new CZFWIPAddressAttribute(new ZIPAddress("hostIP"), ipField, getPanelName(), attr));
	
		if(!isTemplate()){

			// Needs at least one selected object whose "Device" instance is a CZFWBaseDevice,
			// otherwise the lookup or the cast fails.
			CZFWBaseDevice device = (CZFWBaseDevice) context.getSelection(0).getInstance("Device");
			DeviceHandle deviceHandle = (DeviceHandle) device.getHandle();
	
			// The selector binds the serverIndex field and takes the parent dialog; only its
			// attribute is registered with this panel.
			CZSDynOmciCpeIpServerIndexSelector ipServerSelector = new CZSDynOmciCpeIpServerIndexSelector( 
					deviceHandle, 
					getContainer().getParentDialog(),
					new ZInteger("serverIndex"),
					getPanelName(), "IP Server Index");
			
			addAttribute(ipServerSelector.getAttribute());
		} 
		
		// Called once, after every attribute for the current mode has been registered.
		addingComplete();
	}
}
