/*
 * Dialog that adds one DHCP subnet entry for the context's first device, under the current user's
 * group, using a single CZSVlanBridgingDHCPSubnetConfigPanel. Before the data is sent,
 * setSpecialAttributeValues fills fixed values into the fields the panel does not edit. Each
 * constructor packs the dialog, trims its height and shows it, and the dialog closes itself once
 * an add has been processed.
 */
package com.dorvovan.zms.cz.service.config.dialogs.vlanbridging;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DHCPSubnetHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSDHCPSubnetData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels.CZSVlanBridgingDHCPSubnetConfigPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * create dialog for adding a DHCP subnet entry
 *
 */

public class CZVlanBridgingDHCPSubnetConfigDialog
	extends CZSimpleConfigDialog {
	/**
	 * Packs, then cuts 30 pixels from the packed height before making the dialog visible inside
	 * the constructor, so callers receive a dialog that is already showing.
	 */
	public CZVlanBridgingDHCPSubnetConfigDialog(CZFWContext context, JDialog parent, int dialogType) {
		super(context, parent, dialogType, "properties.dhcp", PREFERENCES);

		pack();
		setSize(getWidth(), getHeight()-30);
		setVisible(true);
	}

	public CZVlanBridgingDHCPSubnetConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent, dialogType, "properties.dhcp", PREFERENCES);

		pack();
		setSize(getWidth(), getHeight()-30);
		setVisible(true);
	}
    
    public BaseData createFakeData() {
        return new CSDHCPSubnetData((DHCPSubnetHandle)createHandle());
    }
    
	protected BaseData createDataObject() {
		return new CSDHCPSubnetData((DHCPSubnetHandle)createHandle());
	}

	/**
	 * Takes the group from the current user and the device handle from the context's first
	 * selection, and passes 0 as the third handle argument.
	 */
	protected BaseHandle createHandle() {
		int groupId = CZUser.instance.getCurrentGroup();
		DeviceHandle deviceHandle = (DeviceHandle)((CZFWBaseDevice)context.getFirst().getInstance("Device")).getHandle();
		return new DHCPSubnetHandle(deviceHandle, groupId,0);
	}

	/**
	 * Stores the panel in the inherited buttonPanel field as well as returning it; the button set
	 * is marked modal only when the dialog itself is modal.
	 */
	protected JPanel createButtonPanel() {
		// add button set without the reset-default button
		CZFWStandardButtonSet buttonSet = createAddButtonSet();
		buttonSet.removeButton("CZFWStdBtn-ResetDefault");
				 
		if (isModal()) {
			buttonSet.setModalDialog(this);
		}
		buttonPanel = new CZFWButtonPanel(buttonSet);
		return buttonPanel;
	}
			
	/**
	 * Closes the dialog after an add is processed, so each opening adds at most one entry.
	 */
	protected void postAddProcess(BaseData newData) {
		closeWasChosen();
	}
	/**
	 * Reports a change unconditionally, whatever the panel holds.
	 */
	protected boolean hasDataChanged() {
		return true;
	}

	protected CZFWBasePanel createPanel(Map attrList) {
		CZSVlanBridgingDHCPSubnetConfigPanel dhcpSubnet;
			dhcpSubnet = new CZSVlanBridgingDHCPSubnetConfigPanel(getDialogType(), attrList, this);
		return dhcpSubnet;
	}
	
	public void setSpecialAttributeValues(BaseData dataObject) {
		CSDHCPSubnetData data = (CSDHCPSubnetData)dataObject;
		
		// set the dhcp subnet fields not edited in this dialog to defaults
		data.setDefaultRoute(false);
		data.setDefRouter("0.0.0.0");
		data.setRange1Start("0.0.0.0");
		data.setRange1End("0.0.0.0");
		data.setRange2Start("0.0.0.0");
		data.setRange2End("0.0.0.0");
		data.setRange3Start("0.0.0.0");
		data.setRange3End("0.0.0.0");
		data.setRange4Start("0.0.0.0");
		data.setRange4End("0.0.0.0");
		data.setBootServer("0.0.0.0");
		data.setBootFile("");
		data.setPriNameServer("0.0.0.0");
		data.setSecNameServer("0.0.0.0");
		data.setDomain(1);
		data.setDomainName("");
		data.setStickyAddr(1);
		data.setMinLeaseTime(-1);
		data.setMaxLeaseTime(-1);
		data.setDefLeaseTime(-1);
	}

	/**
	 * Static final, so it is already set when both constructors pass it to super.
	 */
	private static final CZBaseConfigDialog.Preferences PREFERENCES = new CZBaseConfigDialog.Preferences(true, false, false, false, false, false);
}
