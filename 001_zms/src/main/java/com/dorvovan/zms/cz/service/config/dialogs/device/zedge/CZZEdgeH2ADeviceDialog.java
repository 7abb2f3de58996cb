/*
 * Property dialog for an H2A-type ZEdge device, filling in the hooks that CZZEdgeDeviceDialog
 * calls. These are the device handle and its data object, the H2A card config and DHCP client
 * resource panels, and the card handle used as the parent when listing IP logicals. In ADD mode
 * the handle is built under the region of the selected container; in any other mode it is the
 * selected object's own handle. The card methods only come into play outside ADD mode, because
 * only then does the base class add card panels and start the logical list.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.zedge;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.ZEdgeH2ACardHandle;
import com.dorvovan.zms.common.handles.ZEdgeH2ADeviceHandle;
import com.dorvovan.zms.cs.CsData.CSZEdgeH2ADeviceData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.panels.CZSCardDhcpClientResourcePanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.zedge.panels.CZSZEdgeH2ACardDhcpClientResourcePanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.zedge.panels.card.CZSZEdgeCardConfigInfoPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.zedge.panels.card.CZSZEdgeH2ACardConfigInfoPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JFrame;

public class CZZEdgeH2ADeviceDialog extends CZZEdgeDeviceDialog {

	public CZZEdgeH2ADeviceDialog(CZFWContext context, JFrame parent, int dialogType) {

        super(context, parent, dialogType, "properties.zedgeH2ADevice");
	}

	@Override
	protected BaseData createDataObject() {
		
		 // Each call runs createHandle again, so in ADD mode a fresh handle is built for every
		 // data object.
		 return new CSZEdgeH2ADeviceData((ZEdgeH2ADeviceHandle)createHandle());
	}
	
	@Override
	public BaseData createFakeData() {
		return new CSZEdgeH2ADeviceData();
	}

	@Override
	protected BaseHandle createHandle() {
		ZEdgeH2ADeviceHandle handle = null;
		// In ADD mode the device takes the current user group and 0 as its last argument, and its
		// region comes from the selected container's parent. In any other mode the selected handle
		// must be a ZEdgeH2ADeviceHandle, or the cast throws.
		if(dialogType == CZFWBaseDialog.ADD) {
			CZFWContainer obj = (CZFWContainer)context.getSelection(0);
			// If it is ADD we need use the current group id not the group id of the device
			int groupId = CZUser.instance.getCurrentGroup();
			handle = new ZEdgeH2ADeviceHandle((RegionHandle)obj.getParent().getHandle(), groupId, 0);
		}
		else
			handle = (ZEdgeH2ADeviceHandle)context.getSelection(0).getHandle();
		return handle;
	}
	
	@Override
	protected CZFWHierarchy getHierarchy(Map attrList) {
		
		// Delegates unchanged; the base class adds the extra panels only when the dialog is not
		// ADD.
		return super.getHierarchy(attrList);
	}
	
	@Override
	protected CZSZEdgeCardConfigInfoPanel getCardConfigInfoPanel() {
		// Added by the base class at the root of the hierarchy outside ADD mode.
		return new CZSZEdgeH2ACardConfigInfoPanel(getDialogType(), this);
	}
	
	@Override
	protected CZSCardDhcpClientResourcePanel getDhcpClientResourcePanel() {
		// Requested only after the Ip_Logical list returns at least one entry; the panel is added
		// to the dialog when notify later reports a resource.
		return new CZSZEdgeH2ACardDhcpClientResourcePanel(getDialogType(), this);
	}

	/**
	 * Returns a new Card Handle for the single card in slot 1 of shelf 1 of the device.
	 */
	protected CardHandle createCardHandle() {
		
		DeviceHandle deviceHandle = (DeviceHandle)getCreatedHandle();
		// Uses the current user group for both the shelf and the card, and hangs the shelf on the
		// device handle from getCreatedHandle.
		return new ZEdgeH2ACardHandle(new ShelfHandle(CZUser.instance.getCurrentGroup(), 1, deviceHandle), 
				CZUser.instance.getCurrentGroup(), 1);
	}

	// *************************************************************
	// main
	//
	public static void main(String[] args) {
		
		// Runs with a null context in MOD mode; anything that reads the context sees null.
		new CZZEdgeH2ADeviceDialog(null, new JFrame(), CZFWBaseDialog.MOD);
	}
}
