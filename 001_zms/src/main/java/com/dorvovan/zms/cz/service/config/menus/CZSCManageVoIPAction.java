package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.voip.CZSVoIPMgmtDialog;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.Icon;

public class CZSCManageVoIPAction extends CZFWAction {

	// ///////////////////////////
	// Constructors
	// ///////////////////////////
	/**
	 * Create a new ManageVoIPAction.
	 */
	public CZSCManageVoIPAction(String actionString, CZSService service) {
		this(actionString, null, null, service);
	}

	public CZSCManageVoIPAction(String actionString, Icon icon, String tooltip,
			CZSService service) {
		super(actionString, icon, tooltip, service);
		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(false);
		setActionFactoryType("ManageVoIp");
	}

	// ///////////////////////////
	// Protected methods
	// ///////////////////////////
	protected void validate() {
		CZFWBaseObject obj = getContext().getSelection(0);
		String version = CZFWVersion.getDeviceVersion(obj);
		
		boolean isMalc = false;
		boolean isZEdge6200 = false;
		boolean isM100 = false;
		boolean isMxp = false;

		// Only device objects are considered; any other selection is disabled with the gray-out
		// flag cleared.
		if (obj != null && obj instanceof CZFWBaseDevice) {
			CSDeviceData deviceData = (CSDeviceData)obj.getData();
			String deviceSubType = deviceData.getDeviceSubType().getCurrentValue();
			
			isMalc = CZFWModelUtils.isTrueMALC(deviceSubType);
			
			isZEdge6200 = TypeUtils.isZEdge6200(obj.getData());
			
			isM100 = TypeUtils.isSingleCardMalc(deviceSubType);
			
			isMxp = TypeUtils.isMxp(deviceSubType);
			
			setGrayOutPopup(false);
			
			// disable VoIP management for MX1U devices other than MXP
			if (	obj != null && 
					obj.getData() != null && 
					TypeUtils.isMx1U(obj.getType()) && 
					!TypeUtils.isMxp(obj.getType())) {
				
				setEnabled(false);
				setGrayOutPopup(false);
				return;
			}
			
			// Every family except the packet-capable ZRG needs a single selection, and a true MALC
			// also needs card software 1.10 or later. A matching device is enabled when reachable
			// and grayed out when unreachable.
			if (	(isZEdge6200 && getContext().isSingleItem()) ||	
					(isMalc && getContext().isSingleItem() && 
					!CZFWVersion.isCardSwVersion_LessThan_1_10(version)) ||
					CZFWModelUtils.isPacketCapableZRG(obj) || 
					(isM100 && getContext().isSingleItem()) || 
					(isMxp && getContext().isSingleItem())) {
				
				setEnabled(obj.isUnreachable() == false);
				setGrayOutPopup(obj.isUnreachable());
			}
			else {
				setEnabled(false);
			}
			
			return;
		} 
		else {
			setGrayOutPopup(false);
			setEnabled(false);
		}
	}

	/**
	 * Bring up the VoIP Management Dialog
	 */
	protected void handleAction(ActionEvent e) {
		// Enabling is decided in validate, but VoIP support on older devices is confirmed only
		// here, through the lookup in retrieveVoIPSystemConfig.
		retrieveVoIPSystemConfig();	
	}
	
	protected void retrieveVoIPSystemConfig() {
		CZFWBaseDevice device = (CZFWBaseDevice)getContext().getSelection(0);
		
		String swVersion = CZFWVersion.getDeviceVersion(device);
		
		// devices older than 1.11.2.210 are queried for VoipSystemConfig to confirm VoIP support
		if(swVersion == null || 
				CZFWVersion.isCardSwVersion_LessThan_1_11_2_210(swVersion) == false || 
				CZFWModelUtils.isPacketCapableZRG(device) == true) {
			popUpDialog();
		} else {
			CZSListDelegate listDelegate = new CZSListDelegate(device.getHandle(), "VoipSystemConfig");
			
			// A null or empty Vector means the device returned no VoipSystemConfig entries, so an
			// error is shown instead of the dialog.
			listDelegate.addNotificationListener(new CZFWNotifyListener() {
				public void notify(Object obj) {
					
					if(obj != null && ((Vector)obj).size() != 0)
						popUpDialog();
					else
						disposeDialog();
					
				}
			});
			
			// The dialog or error appears from the listener's notify callback, not from this
			// method.
			listDelegate.list();
		}
	}
	
	/**
	 * Shows a simple error saying the device has no VoIP support, parented to the config service
	 * frame.
	 */
	private void disposeDialog() {
		/** @TODO convert to string resource */
		CZFWOptionDialog.showSimpleError(CZSConfigService.instance().getFrame(), "There is no VoIP support on the device.");
	}
	
	private void popUpDialog() {
		int dialogType;
		
		// Here the mode depends only on equipment write permission, with no reachability check: 0
		// with the permission, 2 without it.
		if(CZUser.instance.hasEquipmentWritePermission())
			dialogType = 0;
		else
			dialogType = 2;
		
		new CZSVoIPMgmtDialog(getContext(), CZFWParentFrame.getFrame(), dialogType);
	}
}
