/*
 * Panel holding two attributes: softwareCardType, chosen from a card type combo box, and
 * cardSwFileName, entered in a text field. The combo box choices and the default type value depend
 * on the device handle of the first selection in the owning CZSCardDefaultImageConfigDialog. The
 * parent dialog also listens to the combo box and reads the current choice through
 * getSelectedCardType.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage.panels;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage.CZSCardDefaultImageConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage.panels.components.CZSCardTypeComboBox;

import java.util.Map;

/**
 * A dialog panel allowing use to configure the software image settings of a
 * Dorvovan device.
 * 
 */
public class CZSDefaultImagePanel extends CZConfigPanel {

	// ---------- Fields ----------
	/**
	 * Constant used for this classes panel key in the props file
	 */
	private static final String PANEL_NAME_KEY = "DefaultImage"; 

	private CZSCardTypeComboBox cb;


	// ---------- Constructors ----------
	
	public CZSDefaultImagePanel(Map applicabilities, int op, CZSCardDefaultImageConfigDialog parentDialog) {
		super(PANEL_NAME_KEY, "properties.defaultImage", applicabilities, op, parentDialog, parentDialog.getContext());
		// cb is only assigned inside addAttributes, so this line relies on that method having run
		// before the super constructor returns.
		cb.addActionListener(parentDialog);
	}

	public int getSelectedCardType() {
		int val = 0;
		try {
			// A null or non-numeric selection makes parseInt throw, and the method then returns 0.
			val = Integer.parseInt(cb.getSelectedValue());
		} catch (Exception e) {
			// do nothing
		}		
		return val;
	}
	
	
	protected void addAttributes() {
		
		DeviceHandle device = this.getDeviceHandle();
		this.cb = new CZSCardTypeComboBox(device.getTypeAsString());	
		CZFWComboBoxAttribute cba = 
			new CZFWComboBoxAttribute(new ZInteger("softwareCardType"), 
										cb, 
										this.getPanelName(),
										this.getString("CardType"));
			
		// The model checks run in order and the first match sets the default type value; a device
		// that matches none gets no default.
		if (CZFWModelUtils.isBAN(device)) {
			cba.setTypeValue("11");
		}
		else if (CZFWModelUtils.isMxK(device)) {
			cba.setTypeValue("10200");
		}
		else if (CZFWModelUtils.isTrueMALC(device)) {
			cba.setTypeValue("5004");
		}	
    	else if(CZFWModelUtils.isRaptor(device))
		{
			cba.setTypeValue("5015");
		}
		
		this.addAttribute(cba);

		CZFWTextField tf  =	new CZFWTextField(19, 64);
		CZFWTextAttribute ta = 
			new CZFWTextAttribute(new ZString("cardSwFileName"), 
										tf, 
										this.getPanelName(),
										this.getString("FileName"));
		this.addAttribute(ta);

		this.addingComplete();

	}
	
	private DeviceHandle getDeviceHandle() {
    		
		CZSCardDefaultImageConfigDialog pDlg = (CZSCardDefaultImageConfigDialog)this.getContainer();
    		
		// The cast requires the container to be a CZSCardDefaultImageConfigDialog with a first
		// selection whose handle is a DeviceHandle.
		return (DeviceHandle)pDlg.getContext().getSelection(0).getHandle();
	}

}
