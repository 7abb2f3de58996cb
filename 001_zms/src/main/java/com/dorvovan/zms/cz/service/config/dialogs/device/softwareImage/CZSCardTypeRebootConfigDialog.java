/*
 * Shows a configuration dialog for card type reboot settings on the currently selected device. The
 * dialog always opens in modify mode and uses an Apply/Close button set. The remaining methods
 * override hooks of CZSimpleConfigDialog. The handle comes from the first selection in the
 * context. createDataObject picks the device data class that matches that handle's type string.
 * setSpecialAttributeValues then forces the reboot admin attribute on that object to a fixed
 * value.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BANDeviceHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.MALC19DeviceHandle;
import com.dorvovan.zms.common.handles.MALC23DeviceHandle;
import com.dorvovan.zms.common.handles.MALC319DeviceHandle;
import com.dorvovan.zms.common.handles.Raptor319DeviceHandle;
import com.dorvovan.zms.common.handles.Raptor719DeviceHandle;
import com.dorvovan.zms.common.handles.Raptor723DeviceHandle;
import com.dorvovan.zms.common.handles.mxk.Mx19DeviceHandle;
import com.dorvovan.zms.common.handles.mxk.Mx23DeviceHandle;
import com.dorvovan.zms.common.handles.mxk.Mx3UDeviceHandle;
import com.dorvovan.zms.cs.CsData.CSBANDeviceData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSMALC19DeviceData;
import com.dorvovan.zms.cs.CsData.CSMALC23DeviceData;
import com.dorvovan.zms.cs.CsData.CSMALC319DeviceData;
import com.dorvovan.zms.cs.CsData.CSRaptor319DeviceData;
import com.dorvovan.zms.cs.CsData.CSRaptor719DeviceData;
import com.dorvovan.zms.cs.CsData.CSRaptor723DeviceData;
import com.dorvovan.zms.cs.CsData.mxk.CSMx19DeviceData;
import com.dorvovan.zms.cs.CsData.mxk.CSMx23DeviceData;
import com.dorvovan.zms.cs.CsData.mxk.CSMx3UDeviceData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWApplyCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage.panels.CZSCardTypeRebootPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 *  Configuration dialog for Device SoftwareImage data objects
 */

public class CZSCardTypeRebootConfigDialog extends CZSimpleConfigDialog {

	/*****************************************************************************************************
	 * Constructor
	 * @param parent
	 */
	public CZSCardTypeRebootConfigDialog(CZFWContext context, JFrame parent) {
		
		// The dialog type is fixed to MOD here, so callers cannot open this dialog in any other
		// mode; the string names the properties resource used for its texts.
		super(context, parent, CZFWBaseDialog.MOD, 
				"properties.cardTypeReboot");
		// Showing the dialog from inside the constructor means that constructing it also displays
		// it, so callers get a visible dialog with no further call.
		setVisible(true);		
	}
	
	/*****************************************************************************************************
	 * Do the real work to create the panel to go in the dialog
	 */
	protected CZFWBasePanel createPanel(Map attrList) {
		
		// Unlike the panels built by the other dialogs here, this panel also receives the context,
		// so it can read the current selection itself.
		return new CZSCardTypeRebootPanel(attrList, getDialogType(), this, getContext());
	}
		
	/*****************************************************************************************************
 	* If we are in MODIFY mode, create a dummy object just for passing the parameters
	 */
	public BaseData createFakeData() {
		
		// The placeholder is always a BAN device object, whatever the type of the selected device,
		// since it only carries parameters.
		return new CSBANDeviceData();		
	}
	
	/*****************************************************************************************************
	 * Override to use an Apply/Close button set
	 * @return CZFWApplyCloseButtonSet 
	 */
	protected CZFWStandardButtonSet createModifyButtonSet() {
		
		// Replaces the inherited modify button set with Apply/Close and passes the help ID so the
		// help action still resolves.
		return new CZFWApplyCloseButtonSet(this, getHelpID());
	}
	
	/*****************************************************************************************************
	 * getInstanceTypeString
	 * @return the card type reboot instance type
	 */
protected String getInstanceTypeString() {
		
		return "CardTypeReboot";
	}
	
	
	/*****************************************************************************************************
	 * Create and return a new instance of this handle type
	 */
	protected BaseData createDataObject() {
		
		// The cast throws a ClassCastException if the first selected item's handle is not a
		// DeviceHandle.
		DeviceHandle hndle = (DeviceHandle) createHandle();
		BaseData deviceData = null;
		
		// The branch is chosen by an exact match on the handle's type string; for example,
		// "Mx23_Device" leads to a CSMx23DeviceData built on the handle cast to Mx23DeviceHandle.
		if (hndle.getTypeAsString().equals("BAN_Device")) {
			
			deviceData = new CSBANDeviceData((BANDeviceHandle) hndle);
			
		} else if (hndle.getTypeAsString().equals("MALC19_Device")) {
			
			deviceData = new CSMALC19DeviceData((MALC19DeviceHandle) hndle);
			
		} else if (hndle.getTypeAsString().equals("MALC23_Device")) {
			
			deviceData = new CSMALC23DeviceData ((MALC23DeviceHandle) hndle);
			
		} else if (hndle.getTypeAsString().equals("MALC319_Device")) {
			
			deviceData = new CSMALC319DeviceData((MALC319DeviceHandle) hndle);	
			
		} else if (hndle.getTypeAsString().equals("Mx19_Device")) {
			
			deviceData = new CSMx19DeviceData((Mx19DeviceHandle) hndle);	
			
		} else if (hndle.getTypeAsString().equals("Mx23_Device")) {
			
			deviceData = new CSMx23DeviceData((Mx23DeviceHandle) hndle);
			
		} else if (hndle.getTypeAsString().equals("Mx3U_Device")) {
			
			deviceData = new CSMx3UDeviceData ((Mx3UDeviceHandle) hndle);
		
		} else if (hndle.getTypeAsString().equals("Raptor723_Device")) {
			
			deviceData = new CSRaptor723DeviceData((Raptor723DeviceHandle) hndle);
			
		} else if (hndle.getTypeAsString().equals("Raptor719_Device")) {
			
			deviceData = new CSRaptor719DeviceData((Raptor719DeviceHandle) hndle);	
			
		} else if (hndle.getTypeAsString().equals("Raptor319_Device")) {
			
			deviceData = new CSRaptor319DeviceData((Raptor319DeviceHandle) hndle);	
		} 
		// For a type string that matches none of the branches above, deviceData keeps its initial
		// null and null is returned.
		return deviceData;
	}
	
	
	/*****************************************************************************************************
	 * Return the handle of the currently selected device.
	 * @return
	 */
	protected BaseHandle createHandle() {
			
		// Only selection index 0 is read, so if several items are selected, the others are
		// ignored.
		return (DeviceHandle) context.getSelection(0).getHandle();
	}
	

	
	/*****************************************************************************************************
	 * Set certain attributes to specific values if required.
	 */
	protected void setSpecialAttributeValues(BaseData dataObject) {
				
			// The cast relies on the object being a CSDeviceData subtype; each class built in
			// createDataObject is used that way here.
			CSDeviceData dataObj = (CSDeviceData)dataObject;
			// Every data object passed here gets rebootAdmin set to the fixed value 2, overriding
			// whatever value it held before.
			dataObj.setRebootAdmin(2);		
		
	}

	/*****************************************************************************************************
	 * getDialogTypeKey
	 */
	protected String getDialogTypeKey() {
		
		return "Dialog_Title_Empty";
	}
	
	/*****************************************************************************************************

	 * Main routine
	 * @param args
	 */
	public static void main(String[] args) {
		// The constructor already makes the dialog visible, so this second setVisible(true)
		// repeats that step; the context passed in is null.
		JDialog d = new CZSCardTypeRebootConfigDialog(null, new JFrame());
		d.setVisible(true);
	}

}
