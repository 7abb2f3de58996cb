package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.CZSPseudoDeviceUpgradeDialog;

import java.awt.event.ActionEvent;

/**
 * Download firmware upgrade file to the pseudo device.
 */
public class CZSPseudoDeviceUpgradeAction extends CZSPseudoDeviceAbstractAction {

	/**
	 * Constructor.
	 * 
	 * @param name
	 * @param service
	 */
	public CZSPseudoDeviceUpgradeAction(String name, CZSService service) {
		super("PseudoDeviceUpgrade", name, service);
	}

	/**
	 * The action is offered only when backup is supported and the device is a Dorvovan Linux or ZNID
	 * next-gen type, or its bind port is below 47001. A null device always disables it.
	 */
	protected boolean isActionSupported(CSPseudoDeviceData devData) {
		if (devData != null) {
			if ((devData.isBackupDbSupported()) && 
					((TypeUtils.isDorvovanLinuxPseudoDevice(devData.getHandle().getTypeAsString())) ||
					(TypeUtils.isZnidNextGenPseudoDevice(devData.getHandle().getTypeAsString())) ||
					(((PseudoDeviceHandle)devData.getHandle()).getPatBindPortId() < 47001))) {
				return (true);
			}
		}
		return(false);
	}

	protected void handleAction(ActionEvent e) {
		CSPseudoDeviceData devData = getPseudoDeviceData();

		// The dialog reads the device from the context itself; devData is only checked for null.
		if(devData != null) {
			// Pop up the upgrade dialog.
			new CZSPseudoDeviceUpgradeDialog(getContext(), getService().getFrame());
		}
	}
}
