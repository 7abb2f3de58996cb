package com.dorvovan.zms.cz.service.config.dialogs.device.malc;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.CZDeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZDeviceMcastMapConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZSVoiceDSPConfigPanel;

import java.util.Map;

import javax.swing.JFrame;

/**
 * Abstract Dialog for devices associated with the Malc Module.
 * Place all common stuff here.
 */
public abstract class CZMALCDeviceDialog extends CZDeviceDialog
{
	public CZMALCDeviceDialog(CZFWContext context, JFrame parent, 
            int dialogType, String resBundleName)
    {
        super(context, parent, dialogType, resBundleName);
    }
    
	/**
	 * Come up with a set of panels (a hierarchy) to use to display the
	 * attributes for this dialog. 
	 * 
	 * @param attrList - a <code>Map</code> whose key values
	 *        are <code>String</code>s (categories) and value is a
	 *        <code>Set</code> of <code>CZFWAttribute</code>s.
	 * @return a <code>CZFWHierarchy</code> object.
	 */
	protected CZFWHierarchy getHierarchy(Map attrList)
	{
		// The device object is read even in add mode, but it is only used inside the non-add
		// branch.
		CZFWHierarchy h = super.getHierarchy(attrList);
		CZFWBaseDevice devObj = (CZFWBaseDevice)getContext().getSelection(0);

		// The Voice DSP and multicast panels need an existing device, so they are left out when
		// adding.
		if (getDialogType() != CZFWBaseDialog.ADD)
	    {
	        // Voice DSP configuration panel.
	        h.addChild(CZFWHierarchy.root,
	                new CZSVoiceDSPConfigPanel(dialogType, this));
			
			// The multicast mapping panel is shown only when the device has no FUplink card.
			if (!devObj.hasFUplinkCard())
			{
				// Add the MLIC Multicast Mapping panel at the device Level
				h.addChild(CZFWHierarchy.root, 
						new CZDeviceMcastMapConfigPanel(getDialogType(), getContext(), this));
			}
	    }
		
		return h;
	}
	
	
	/**
	 * This dialog always requires a valid device version when retrieving
	 * from the server.
	 */
	protected boolean requiresDeviceVersion()
	{
		// Forces a device version lookup before retrieving data from the server.
		return true;
	}
}
