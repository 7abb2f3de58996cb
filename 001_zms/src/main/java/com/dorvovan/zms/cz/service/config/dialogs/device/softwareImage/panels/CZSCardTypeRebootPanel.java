/*
 * Panel with a single attribute, sysRebootCardType, chosen from a card type combo box. The choices
 * in that combo box come from the type string of the device handle for the first selection in the
 * owning CZSCardTypeRebootConfigDialog.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage.panels;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage.CZSCardTypeRebootConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage.panels.components.CZSCardTypeComboBox;

import java.util.Map;

/**
 * A dialog panel allowing use to configure the software image /reboot of a card.
 * 
 */
public class CZSCardTypeRebootPanel extends CZConfigPanel {

	// ---------- Fields ----------
	/**
	 * Constant used for this classes panel key in the props file
	 */
	private static final String PANEL_NAME_KEY = "CardTypeReboot"; 


	// ---------- Constructors ----------
	
	public CZSCardTypeRebootPanel(Map applicabilities, int op, CZFWPanelContainer parentDialog, CZFWContext context) {
		super(PANEL_NAME_KEY, "properties.cardTypeReboot", applicabilities, op, parentDialog, context);
	}

	protected void addAttributes() {
		
		BaseHandle device = this.getDeviceHandle();
		// The list of choices depends on the device type string, so it is fixed when the panel is
		// built.
		CZSCardTypeComboBox cb = new CZSCardTypeComboBox(device.getTypeAsString());	
		CZFWComboBoxAttribute cba = 
			new CZFWComboBoxAttribute(new ZInteger("sysRebootCardType"), 
										cb, 
										this.getPanelName(),
										this.getString("CardType"));
		this.addAttribute(cba);

		// Marks the end of attribute registration for the framework; the attribute must be added
		// before this call.
		this.addingComplete();

	}
	
	private DeviceHandle getDeviceHandle() {
    		
		// The cast requires this panel to be hosted by a CZSCardTypeRebootConfigDialog that has at
		// least one selection.
		CZSCardTypeRebootConfigDialog pDlg = (CZSCardTypeRebootConfigDialog)this.getContainer();
    		
		return (DeviceHandle)pDlg.getContext().getSelection(0).getHandle();
	}

}
