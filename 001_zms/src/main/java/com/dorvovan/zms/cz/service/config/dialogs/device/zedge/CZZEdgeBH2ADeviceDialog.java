/*
 * Property dialog for a BH2A-type ZEdge device. It supplies the hooks that CZZEdgeDeviceDialog
 * needs: the device handle and data object, the card config and DHCP client resource panels, and
 * the card handle under which the base class lists IP logicals. createHandle builds a new handle
 * in ADD mode and otherwise reuses the handle of the selected object; createDataObject wraps that
 * handle. The superclass adds the card-related panels only outside ADD mode, so the card methods
 * matter only when an existing device is opened.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.zedge;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.ZEdgeBH2ACardHandle;
import com.dorvovan.zms.common.handles.ZEdgeBH2ADeviceHandle;
import com.dorvovan.zms.cs.CsData.CSZEdgeBH2ADeviceData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.panels.CZSCardDhcpClientResourcePanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.zedge.panels.CZSZEdgeBH2ACardDhcpClientResourcePanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.zedge.panels.card.CZSZEdgeBH2ACardConfigInfoPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.zedge.panels.card.CZSZEdgeCardConfigInfoPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JFrame;

public class CZZEdgeBH2ADeviceDialog extends CZZEdgeDeviceDialog {

	public CZZEdgeBH2ADeviceDialog(CZFWContext context, JFrame parent, int dialogType) {

        super(context, parent, dialogType, "properties.zedgeBH2ADevice");
	}

	@Override
	protected BaseData createDataObject() {
		
		 // Calls createHandle on every call, so in ADD mode each data object gets its own newly
		 // built handle.
		 return new CSZEdgeBH2ADeviceData((ZEdgeBH2ADeviceHandle)createHandle());
	}
	
	@Override
	public BaseData createFakeData() {
		return new CSZEdgeBH2ADeviceData();
	}

	@Override
	protected BaseHandle createHandle() {
		ZEdgeBH2ADeviceHandle handle = null;
		// In ADD mode the selection is a container whose parent holds the region handle, and the
		// new handle takes the user's current group and 0 as its last argument. In any other mode
		// the selection must already carry a ZEdgeBH2ADeviceHandle, or the cast throws.
		if(dialogType == CZFWBaseDialog.ADD) {
			CZFWContainer obj = (CZFWContainer)context.getSelection(0);
			// If it is ADD we need use the current group id not the group id of the device
			int groupId = CZUser.instance.getCurrentGroup();
			handle = new ZEdgeBH2ADeviceHandle((RegionHandle)obj.getParent().getHandle(), groupId, 0);
		}
		else
			handle = (ZEdgeBH2ADeviceHandle)context.getSelection(0).getHandle();
		return handle;
	}
	
	@Override
	protected CZFWHierarchy getHierarchy(Map attrList) {
		
		// Adds nothing here; outside ADD mode CZZEdgeDeviceDialog appends the card config, DHCP,
		// NAT, NAT bindings and IP filter panels.
		return super.getHierarchy(attrList);
	}

	@Override
	protected CZSZEdgeCardConfigInfoPanel getCardConfigInfoPanel() {
		// Returned to the base class, which adds it at the root of the hierarchy only when the
		// dialog is not ADD.
		return new CZSZEdgeBH2ACardConfigInfoPanel(getDialogType(), this);
	}

	@Override
	protected CZSCardDhcpClientResourcePanel getDhcpClientResourcePanel() {
		// The base class creates this panel only after the Ip_Logical list comes back non-empty;
		// the panel then issues its own get request and is shown once notify reports a resource.
		return new CZSZEdgeBH2ACardDhcpClientResourcePanel(getDialogType(), this);
	}

	protected BaseHandle getCardHandle() {
		// The base list delegate uses this as the parent of its Ip_Logical list, so each call
		// builds a new card handle.
		return createCardHandle();
	}
	
	/**
	 * Returns a new Card Handle for the single card in slot 1 of shelf 1 of the device.
	 */
	protected CardHandle createCardHandle() {
		
		DeviceHandle deviceHandle = (DeviceHandle)getCreatedHandle();
		// The shelf and the card both take the user's current group rather than the device's, and
		// the shelf is built on the handle from getCreatedHandle.
		return new ZEdgeBH2ACardHandle(new ShelfHandle(CZUser.instance.getCurrentGroup(), 1, deviceHandle), 
				CZUser.instance.getCurrentGroup(), 1);
	}

	// *************************************************************
	// main
	//
	public static void main(String[] args) {
		
		// Builds the dialog with a null context in MOD mode, so any path that reads the context
		// gets null.
		new CZZEdgeBH2ADeviceDialog(null, new JFrame(), CZFWBaseDialog.MOD);
	}
}
