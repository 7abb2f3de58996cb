package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.base.CZSService;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

/**
 * Abstract action for pseudo device related actions.
 *
 */
public abstract class CZSPseudoDeviceAbstractAction extends CZFWAction
{
	/**
	 * The action factory type is set right after the base constructor. It identifies the subclass.
	 * Context validation is turned on so validate() runs on each selection change.
	 */
	public CZSPseudoDeviceAbstractAction(String actionFactoryType, String name, CZSService service)
	{
		super(name, service);
		setActionFactoryType(actionFactoryType);
		needsUserValidation(false);
		needsContextValidation(true);
		setIncludeInPopup(true);
		setEnabled(true);
	}
	
	/**
	 * Enabled only for a single selected physical that is not a 1U product or CPE and that has a
	 * CPE key above zero. It also needs the subclass to accept the pseudo device data. Every
	 * rejected path disables the action and hides it rather than graying it out.
	 */
	protected void validate()
	{
		if (!getContext().isSingleItem())
		{
			setGrayOutPopup(false);
			setEnabled(false);
			return;
		}
		
		CZFWBaseObject obj = getContext().getSelection(0);
		if (obj == null || obj.getData() == null || obj.getHandle() == null ||
			!obj.getHandle().getSuperType().equals("Physical"))
		{
			setGrayOutPopup(false);
			setEnabled(false);
			return;
		}
		
		// check if CPE management is supported for device
		BaseData data = obj.getData();
		if (TypeUtils.is1UProduct(data) || TypeUtils.isCPE(data))
		{
			setGrayOutPopup(false);
			setEnabled(false);
			return;
		}
		
		// check if device has a CPE defined
		CSPhysicalData phy = (CSPhysicalData)data;
		// getPseudoDeviceData() is called only after this check. It would otherwise pop an error
		// dialog during validation.
		if (phy.getCpeKey() > 0)
		{
			// CPE defined, check if action is supported for device type
			CSPseudoDeviceData devData = getPseudoDeviceData();
			if (isActionSupported(devData))
			{
				setGrayOutPopup(true);
				setEnabled(true);
				return;
			}
		}
		
		// no CPE defined or action not supported, disable
		setEnabled(false);
		setGrayOutPopup(false);
	}
	
	/**
	 * Executes the correct action.
	 * 
	 * @param e The action event
	 */
	protected abstract void handleAction(ActionEvent e);
	
	/**
	 * Returns true if the action is supported for device, false otherwise
	 * 
	 * @param devData The pseudo device data
	 * 
	 * @return True if the action is supported for device, false otherwise
	 */
	protected abstract boolean isActionSupported(CSPseudoDeviceData devData);
	
	/**
	 * Returns a pseudo device handle for the device in the context.  Returns null if no CPE
	 * is defined for the physical device.
	 * 
	 * @return A pseudo device handle for the device in the context
	 */
	protected PseudoDeviceHandle getPseudoDeviceHandle()
	{
		// This assumes validate() already confirmed a single physical selection. Otherwise the
		// cast or getSelection(0) fails.
		CZFWBaseObject obj = getContext().getSelection(0);
		CSPhysicalData phy = (CSPhysicalData)obj.getData();
		
		if (phy.getCpeKey() <= 0)
		{
			// A modal error is shown and null is returned. Callers must treat null as "no CPE".
			JOptionPane.showMessageDialog(null, "No CPE defined", "Action Error", JOptionPane.ERROR_MESSAGE);
			return null;
		}
		return TypeUtils.createCpeHandle((PhysicalHandle)phy.getHandle(), phy.getCpeObjType(), null, 0, null);
	}
	
	/**
	 * Returns a pseudo device data for the device in the context. Returns
	 * null if an handle could not be created.
	 * 
	 * @return A pseudo device data for the device in the context
	 */
	protected CSPseudoDeviceData getPseudoDeviceData()
	{
		PseudoDeviceHandle devH = getPseudoDeviceHandle();
		if (devH != null)
			return devH.createData();
		return null;
	}
}
