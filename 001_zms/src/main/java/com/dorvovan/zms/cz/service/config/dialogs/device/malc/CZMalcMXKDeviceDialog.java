/*
 * Serves as the common base of the MXK device dialogs and assembles the panel hierarchy they show.
 * getHierarchy builds a fresh hierarchy instead of extending the superclass one, so the Voice DSP
 * and multicast mapping panels of CZMALCDeviceDialog are added again here, while
 * requiresDeviceVersion is inherited and still returns true. Every mode gets identity,
 * administrative, alarm and connection panels. Outside ADD mode the list panels follow, plus
 * panels gated on the device software version, its uplink card, its type and its data. Panels are
 * added to the root in call order.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.malc;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.device.accesslist.panels.CZAccessListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.CZDeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZDeviceAdminPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZDeviceAlarmConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZDeviceIdentityPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZDeviceMcastMapConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZDeviceTrapConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZDeviceZMSConnectionPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZSDeviceOptionsPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZSLocationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZSVoiceDSPConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.community.panels.CZCommunityListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.cpeMgr.CZSCpeMgrCfgMgrListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.cpeMgr.CZSCpeMgrDownloadServerListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.cpeMgr.CZSCpeMgrGlobalConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.dscp2cos.panels.CZSDscp2CosListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.gponTraffic.panels.CZSGponTrafficProfileListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.radiusClient.panels.CZSRadiusClientListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.remoteSwUpgrade.panels.CZSRemoteSwUpgradeListPanel;

import java.util.Map;

import javax.swing.JFrame;

/**
 * Abstract Dialog for devices associated with the Malc Module.
 * Place all common stuff here.
 */
public abstract class CZMalcMXKDeviceDialog extends CZMALCDeviceDialog
{
	public CZMalcMXKDeviceDialog(CZFWContext context, JFrame parent, 
            int dialogType, String resBundleName)
    {
        super(context, parent, dialogType, resBundleName);
    }

   
	/**
	 * Come up with a set of panels (a hierarchy) to use to display the
	 * attributes for this dialog. 
	 * 
	 * @param applicability - a <code>Map</code> whose key values
	 *        are <code>String</code>s (categories) and value is a
	 *        <code>Set</code> of <code>CZFWAttribute</code>s.
	 * @return a <code>CZFWHierarchy</code> object.
	 */
	protected CZFWHierarchy getHierarchy(Map applicability)
	{
        // Does not call super.getHierarchy, so none of the panels from CZMALCDeviceDialog or
        // CZDeviceDialog appear unless added below.
        CZFWHierarchy h = new CZFWHierarchy();

        // Kept in the inherited identityPanel field rather than a local, so the reference outlives
        // this method.
        identityPanel = new CZDeviceIdentityPanel(applicability, dialogType, this, getContext());
        h.addChild(CZFWHierarchy.root, identityPanel);
        
        // Add an Administrative panel.
        h.addChild(CZFWHierarchy.root, new CZDeviceAdminPanel(applicability, dialogType, this, getContext()));

        // Add an Alarm Configuration panel.
        h.addChild(CZFWHierarchy.root, new CZDeviceAlarmConfigPanel(applicability, dialogType, this, getContext()));

        // Add a connection status panel.
        h.addChild(CZFWHierarchy.root, new CZDeviceZMSConnectionPanel(applicability, dialogType, this));

        // Everything below reads the current selection as an existing device; in ADD mode the
        // hierarchy ends with the four panels above.
        if (getDialogType() != CZFWBaseDialog.ADD)
        {
        	// The listener is stored in its inherited field and also handed to the community list
        	// panel, so both refer to the same object.
        	commNameListener = new CZDeviceDialog.CommNameNotifyListener();
			commNameListPanel = new CZCommunityListPanel(getDialogType(),
					   		getContext(),
					   		this,
					   		commNameListener);

			h.addChild(CZFWHierarchy.root, commNameListPanel);

			// Add an Access Panel
			h.addChild(CZFWHierarchy.root, 
					new CZAccessListPanel(getDialogType(), getContext(), this));

			//Add Trap Config Panel
			h.addChild(CZFWHierarchy.root,
					new CZDeviceTrapConfigPanel(getDialogType(), getContext(), this));

			h.addChild(CZFWHierarchy.root, 
					new CZSRadiusClientListPanel(dialogType, getContext(), this));

			
			// Only selection index 0 is consulted, and it must be a CZFWBaseDevice or the cast
			// throws.
			CZFWBaseDevice devObj = (CZFWBaseDevice)getContext().getSelection(0);
			
			// This one version string drives the DSCP-to-CoS, device options, GPON and CPE manager
			// checks below.
			String version = CZFWVersion.getDeviceVersion(devObj);
			// The DSCP-to-CoS list appears only when the version is not below 2.2; the device
			// options panel follows the same pattern with 1.16.2.
			if (!CZFWVersion.isCardSwVersion_LessThan_2_2(version))
			{
				h.addChild(CZFWHierarchy.root, 
						new CZSDscp2CosListPanel(dialogType, getContext(), this));
			}

			// Device Options panel.
			if(!CZFWVersion.isCardSwVersion_LessThan_1_16_2(version))
            	h.addChild(CZFWHierarchy.root,
            			new CZSDeviceOptionsPanel(applicability,
                       dialogType, this, getContext()));
         
            // Device Location panel.
            h.addChild(CZFWHierarchy.root, 
            		CZSLocationPanel.create(applicability, 
                             getDialogType(), this, 
                             context.getParentObject().getObjectType()));

	        // Voice DSP configuration panel.
	        h.addChild(CZFWHierarchy.root,
	                new CZSVoiceDSPConfigPanel(dialogType, this));
			
			// The multicast mapping panel is added only when hasFUplinkCard returns false.
			if (!devObj.hasFUplinkCard())
			{
				// Add the MLIC Multicast Mapping panel at the device Level
				h.addChild(CZFWHierarchy.root, 
						new CZDeviceMcastMapConfigPanel(getDialogType(), getContext(), this));
			}
			
	        // GPON profiles.
	        if (TypeUtils.isGponDynamicGemPortsSupported(devObj.getType(),version)) {
	            // The GPON traffic profile and remote software upgrade panels share this one gate,
	            // so they appear together or not at all.
	            h.addChild(CZFWHierarchy.root,
	                    new CZSGponTrafficProfileListPanel(dialogType, getContext(), this));
	            // Remote Sw Upgrades.
	            h.addChild(CZFWHierarchy.root,
	                    new CZSRemoteSwUpgradeListPanel(dialogType, getContext(), this));
	        }

			// The device's data must be a CSDeviceData, since the CPE manager check needs it.
			CSDeviceData dev = (CSDeviceData)devObj.getData();
	        // The three CPE manager panels (global config, config manager list and download server
	        // list) are added together under this gate.
	        if (TypeUtils.areCpeMgrProfilesSupported(dev,version))
	        {
	        	 h.addChild(CZFWHierarchy.root,
		                    new CZSCpeMgrGlobalConfigPanel(dialogType, this));
	
	            h.addChild(CZFWHierarchy.root,
	                    new CZSCpeMgrCfgMgrListPanel(dialogType, getContext(), this));
	
	            h.addChild(CZFWHierarchy.root,
	                    new CZSCpeMgrDownloadServerListPanel(dialogType, getContext(), this));
	        }
		}
		
		return h;
	}
}
