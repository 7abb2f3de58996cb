/*
 * Shared base for the Raptor device dialogs: it extends the generic device dialog's tab hierarchy
 * with Raptor panels and requires a device version. getHierarchy adds panels only outside ADD
 * mode, and it reads the first object in the context as the device. For Raptor 100 and Raptor 50
 * devices, the single card's data is wrapped in a card model with its own context, and the card
 * info, status and runtime panels share that context.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.raptor;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFW1UProduct;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.CZDeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZDeviceAdminPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZDeviceMcastMapConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.raptor.panels.CZSRaptorCardConfigInfoPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.raptor.panels.CZSRaptorCardConfigRuntimePanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.raptor.panels.CZSRaptorCardConfigStatusPanel;

import java.util.Map;

import javax.swing.JFrame;

public abstract class CZRaptorDeviceDialog extends CZDeviceDialog {

	public CZRaptorDeviceDialog ( CZFWContext context, JFrame parent, int dialogType, 
	        String resBundleName ) {
		super(context, parent, dialogType, resBundleName);
	}


	protected CZFWHierarchy getHierarchy(Map attrList) {
		CZFWHierarchy hierarchy = super.getHierarchy(attrList);
		// ADD dialogs get only the superclass hierarchy. Every later step reads the data of an
		// already selected device.
		if (getDialogType() != CZFWBaseDialog.ADD) {
			CSDeviceData deviceData = (CSDeviceData)getContext().getFirst().getData();
			String deviceSubType = deviceData.getDeviceSubType().getCurrentValue();
			CZRaptorDeviceDialog deviceDialog = this;
			
	        // The multicast map panel is added unless the device is a Raptor 50, Raptor 100 or
	        // Raptor 100 IP. An XP subtype other than XP170, or a MalcXP subtype, gets the panel
	        // even then. For example, a Raptor 50 with neither subtype gets no such panel.
	        if ((!TypeUtils.isRaptor50(deviceData) && !TypeUtils.isRaptor100(deviceData) 
	                && !TypeUtils.isRaptor100Ip(deviceSubType))
	                || (TypeUtils.isRaptorXP(deviceSubType) && !TypeUtils.isRaptorXP170(deviceSubType))  
	                || TypeUtils.isMalcXP(deviceSubType)) {
	            hierarchy.addChild(CZFWHierarchy.root, 
	                    new CZDeviceMcastMapConfigPanel(getDialogType(), getContext(), this));
	        }
					
			if (TypeUtils.isRaptor100(deviceData) || TypeUtils.isRaptor50(deviceData)) {
				// The first context object must be a CZFW1UProduct here. With no card data, none
				// of the card panels are added.
				CSCardData cardData = ((CZFW1UProduct)getContext().getFirst()).getCardData();
				if (cardData != null) {
					CZFWCardContainer cardContainer = new CZFWCardContainer(getContext().getFirst());
					// The card is modeled at position 0 of a container built around the device.
					CZFWCard fwCard = new CZFWCard(cardData, cardContainer, 0);
					if (TypeUtils.isRaptor100(deviceData)) {
						// Add Admin Tab only if card is not T1 IMA or GSHDSL
						if (!TypeUtils.isRaptor100T1Ima(deviceSubType) && !TypeUtils.isRaptor100Gshdsl(deviceSubType)) {
							String version = CZFWVersion.getCardVersion(fwCard);
							// The admin panel needs a card software version of 1.13 or later, as
							// read from the card model.
							if (!CZFWVersion.isCardSwVersion_LessThan_1_13(version)) {
							    hierarchy.addChild(CZFWHierarchy.root, 
							            new CZDeviceAdminPanel(attrList, dialogType, this, getContext()));
							}
						}
					}

						
					// A separate context around the card lets the following panels work on the
					// card rather than the device. They are added after any admin panel, in the
					// order info, status, runtime.
					CZFWContext context = new CZFWContext(fwCard);
					CZSRaptorCardConfigInfoPanel infoPanel = new CZSRaptorCardConfigInfoPanel(
									null, deviceDialog.dialogType, deviceDialog, context);
					
			        // add the infoPanel.
			        hierarchy.addChild(CZFWHierarchy.root, infoPanel);
		
			        // create and add the status panel.
			        CZSRaptorCardConfigStatusPanel statusPanel = 
			            new CZSRaptorCardConfigStatusPanel(
								null, deviceDialog.dialogType, deviceDialog, context);
			        hierarchy.addChild(CZFWHierarchy.root, statusPanel);
			        CZSRaptorCardConfigRuntimePanel runtimePanel = 
			            new CZSRaptorCardConfigRuntimePanel(
								null, deviceDialog.dialogType, deviceDialog, context);
			        hierarchy.addChild(CZFWHierarchy.root, runtimePanel);
					
					}
				}
		}
        return hierarchy;
	}
	
	/**
	 * Raptor devices require the device version.
	 */
	protected boolean requiresDeviceVersion()
	{
		// Returns true unconditionally; none of the dialogs shown here override it.
		return true;
	}
	
}
