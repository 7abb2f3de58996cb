/*
 * Opens the ring-phone dialog for one selected POTS port. validate admits only selections whose
 * data is CSPotsPhysicalData and then accepts either of two routes. handleAction simply builds the
 * dialog over the current context.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSPotsPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.CZSPotsRingPhoneDialog;

import java.awt.event.ActionEvent;

public class CZSCPotsRingPhoneAction extends CZFWAction {

	public CZSCPotsRingPhoneAction(String name, CZSService service) {
		 super(name, service);		
		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(false);
		setActionFactoryType("RingPhone");				
	}
	
	protected void validate(){
		
		CZFWBaseObject obj = getContext().getSelection(0);
		String objType = obj.getType();
		
		CZFWBaseDevice device = (CZFWBaseDevice)obj.getParentInstance("Device");
	
		// This type test comes first, so the cast of getData in the next condition cannot fail.
		if(!(obj.getData() instanceof CSPotsPhysicalData)){
			setEnabled(false);
			return;
		}
		 
		
		// First route: a Pots_Physical object whose ifType is not 245, on a MALC or Mxp device
		// that CZFWVersion does not rate below 1.11. For example, ifType 245 on such a device
		// falls through to the second route.
		if (getContext().isSingleItem() 
			&& objType.equals("Pots_Physical")
			&& (((CSPotsPhysicalData)obj.getData()).getIfType().getCurrentValue() != 245)
			&& (CZFWModelUtils.isMALC(device.getType()) || TypeUtils.isMxp(device.getType()))
				&& !CZFWVersion.isCardSwVersion_LessThan_1_11(device.getSwRunningVersion())) 
		{
			setEnabled(!obj.isUnreachable());
			setGrayOutPopup(obj.isUnreachable());
		}
		else if(getContext().isSingleItem() 
					&& objType.equals("Pots_Physical")
					&& getContext().getSelection(0).getName().startsWith("POTS / EBS"))
		{
			setEnabled(!obj.isUnreachable());
			setGrayOutPopup(obj.isUnreachable());
		}			
		else setEnabled(false);				 
	}

	protected void handleAction(ActionEvent e) {

		new CZSPotsRingPhoneDialog(getContext(), CZFWParentFrame.getFrame());
		
	}
}
