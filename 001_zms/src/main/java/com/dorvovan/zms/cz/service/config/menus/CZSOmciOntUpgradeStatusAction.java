/*
 * Action that opens the OMCI ONT software upgrade status dialog. Its own validate enables it only
 * for one selected instance on a device whose version check passes. That instance must be a
 * suitable device, a GPON card on a device with an OMCI-profile-capable card, or a GPON OLT
 * physical object.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.omci.CZSOmciOntUpgradeStatusDialog;

import java.awt.event.ActionEvent;

/**
 * Action that starts the Show ONT Software Upgrade Status Dialog. This dialog
 * is for OMCI.
 * 
 */
public class CZSOmciOntUpgradeStatusAction  extends CZSOmciAbstractAction {

	public CZSOmciOntUpgradeStatusAction(String name, CZSService service) {
		super("OmciOntUpgradeStatus", name, service);
	}

	/**
	 * Returns early only for the version check. Every other case ends in exactly one setEnabled
	 * and setGrayOutPopup pair.
	 */
	protected void validate() {
        // The selection is read before the single-item test and used only in the later branches,
        // after isSingleItem has passed.
        CZFWBaseObject selectedObject = getContext().getSelection(0);

        if (!getContext().isSingleItem()) {
            setGrayOutPopup(false);
            setEnabled(false);

        }  else if (!getContext().containsOnlyInstances() ) {
            setGrayOutPopup(false);
            setEnabled(false);
        } else if ( (selectedObject == null) || (selectedObject.getData() == null) ) {
            setGrayOutPopup(false);
            setEnabled(false);
        } else {
    		// The parent device is used by default. When the selection is itself a device, it
    		// replaces the parent because it has no Device parent of its own.
    		CZFWBaseDevice dev = (CZFWBaseDevice) selectedObject.getParentInstance("Device");
        	if (selectedObject instanceof CZFWBaseDevice) {
        		dev = (CZFWBaseDevice)selectedObject;
        	}
        	String version = CZFWVersion.getDeviceVersion(dev);
        	// A device whose card software version counts as below 1.16 disables the item without
        	// graying it out.
        	if (selectedObject.getData() == null || CZFWVersion.isCardSwVersion_LessThan_1_16(version)) {
        		setEnabled(false);
        		setGrayOutPopup(false);
        		return;
        	}
        	
        	// Substring match, so any type name containing "Device" qualifies if it is also an
        	// SLMS device with an OMCI-profile-capable card.
        	if (selectedObject.getData().getTypeAsString().indexOf("Device") > -1 && 
        			(TypeUtils.isSLMSDevice((CSEntityData)selectedObject.getData()) && dev.hasOmciProfileCapableCard())
        			){
        		setGrayOutPopup(true);
        		setEnabled(true);
        	} else if (TypeUtils.isGponCard(selectedObject.getData().getTypeAsString()) && dev.hasOmciProfileCapableCard()) {
        		setGrayOutPopup(true);
        		setEnabled(true);
        	} else if (selectedObject.getData().getTypeAsString().equals("GponOlt_Physical") ){
        		setGrayOutPopup(true);
        		setEnabled(true);
        	}  else {
        		setEnabled(false);
        		setGrayOutPopup(false);
        	}
        }
	}

	protected void handleAction(ActionEvent e) {		
		new CZSOmciOntUpgradeStatusDialog(getContext(), CZFWParentFrame.getFrame());
	}

}
