/*
 * Enables the "modifyVclRates" action for one reachable BAN or MALC device instance that is
 * neither MxK nor a single-card GigE device. When invoked, it fetches the device's software
 * version asynchronously. It then either opens the VCL rate configuration dialog or tells the user
 * the feature does not apply.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWDeviceVersionRetriever;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.device.vclrate.CZSDeviceVclRateConfigDialog;

import java.awt.event.ActionEvent;

public class CZSCModifyVclRatesAction extends CZFWAction {
	
	// ///////////////////////////
	// Constructors
	// ///////////////////////////
	/**
	 * Creates a new CZSCModifyVclRatesAction.
	 */
	
	public CZSCModifyVclRatesAction(String action, CZSService service) {
		super(action, service);
		
		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(false);
		setActionFactoryType("modifyVclRates");
	}

	// ///////////////////////////
	// Methods
	// ///////////////////////////
	public byte getActionType() {
		return 91;
	} 

	protected void validate() {
		CZFWBaseObject obj = getContext().getSelection(0);
		// A device is valid only if its super type is "Device", it is a BAN or MALC, and it is
		// neither MxK nor a single-card GigE sub type. The sub type is read through a CSDeviceData
		// cast.
		boolean validDevice = obj.getSuperType().equals("Device") 
				&& (CZFWModelUtils.isBAN(obj.getData()) || CZFWModelUtils.isMALC(obj.getData())) 
				&& !TypeUtils.isMxK(obj.getData()) 
				&& !TypeUtils.isSingleCardGigeDevice(((CSDeviceData)obj.getData()).getDeviceSubType().getCurrentValueAsString());
		
		setGrayOutPopup(false);
		
		setEnabled(validDevice && getContext().isSingleItem() && getContext().containsOnlyInstances() 
				&& obj.isUnreachable() == false);
		
		// A valid but unreachable device stays disabled with the gray-out flag set; every other
		// disabled case has the flag cleared.
		if(validDevice && obj.isUnreachable() == true)	
			setGrayOutPopup(true);
			
	}

	protected void handleAction(ActionEvent e) {
		getDeviceVersion();
	} // handleAction
	
	/**
	 * The version comes from a retriever, and the dialog decision is made in receivedVersion when
	 * the listener is notified.
	 */
	protected void getDeviceVersion() {
		CZFWBaseDevice device = (CZFWBaseDevice)getContext().getSelection(0);
		
		CZFWDeviceVersionRetriever versionRetriever = 
			new CZFWDeviceVersionRetriever(device, new CZFWNotifyListener() {
				public void notify(Object version) {
					receivedVersion((String)version);
				}
			});
		
		versionRetriever.retrieveVersion();
	}
	
	/**
	 * Software 1.5 or later opens the VCL rate dialog; older versions show the
	 * VclRate_Not_Applicable message from the menus properties.
	 */
	private void receivedVersion(String version) {
		if(CZFWVersion.isCardSwVersion_LessThan_1_5(version) == false)
			new CZSDeviceVclRateConfigDialog(getContext(), CZSConfigService.instance().getFrame());
		else
			CZFWOptionDialog.showInfo(CZSConfigService.instance().getFrame(), 
				CZSService.getString("com.dorvovan.zms.cz.service.config.", "properties.menus", 
					"VclRate_Not_Applicable"));
	}
	
} // class CZSCModifyVclRatesAction
