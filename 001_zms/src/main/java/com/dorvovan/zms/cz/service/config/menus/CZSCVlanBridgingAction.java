/*
 * Context-menu action that opens VLAN bridging management for an SLMS device, a bridge-capable
 * card or a bridge-capable physical. validate() is a chain of early returns. Failures caused by
 * the wrong type clear the grey-out flag. Capable cards that are not yet provisioned, and capable
 * physicals without an ifIndex, set the flag while staying disabled. handleAction() chooses the
 * dialog mode from the user's equipment write permission, and turns a selected bridge into a
 * context for its device filtered to the bridge's VLAN.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.CZSVlanBridgingMgmtDialog;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

public class CZSCVlanBridgingAction extends CZFWAction
{
	public CZSCVlanBridgingAction(String name, CZSService service)
	{
		this(name,null, null, service);
	}

	public CZSCVlanBridgingAction(String name, Icon icon, String tooltip, CZSService service){
			super(name, icon, tooltip, service);
			setNeedsValidation(true);
			setIncludeInPopup(true);
			setEnabled(false); // always start out disabled
			setActionFactoryType("vlanBridging");
	}

	protected void validate()
	{
		CZFWBaseObject obj = null;
		// The selection must be exactly one instance.
		if(!getContext().isSingleItem() || !getContext().containsOnlyInstances())
		{
			setGrayOutPopup(false);
			setEnabled(false);
			return;
		}
		obj = getContext().getSelection(0);

		// Unreachable objects are rejected here outright, so they never reach the enabled state.
		if (obj == null || !obj.isInstance() || obj.getData() == null || obj.isUnreachable()) 
		{
			setGrayOutPopup(false);
			setEnabled(false);
			return;
		}
		
		String objSuperType = obj.getSuperType();
		
		if (   !objSuperType.equals("Device")
		    && !objSuperType.equals("Card")
		    && !objSuperType.equals("Physical"))
		{
			setGrayOutPopup(false);
			setEnabled(false);
			return;
		}
		
		// The check is made on the enclosing Device instance, so cards and physicals qualify only
		// inside an SLMS device.
		CZFWBaseObject dev = getContext().getSelection(0).getInstance("Device");
		if (dev == null || dev.getData() == null || !TypeUtils.isSLMSDevice((CSEntityData)dev.getData()))
		{
			setGrayOutPopup(false);
			setEnabled(false);
			return;
		}
		
		if (objSuperType.equals("Card"))
		{
			if (!TypeUtils.isVlanBridgeCapableCard(obj.getData().getHandle().getTypeAsString()))
			{
				setGrayOutPopup(false);
				setEnabled(false);
				return;
			}
			// capable cards must be provisioned
			else if (TypeUtils.isVlanBridgeCapableCard(obj.getData().getHandle().getTypeAsString())
					  && (((CSCardData)obj.getData()).getCardProvisionState() == null ||
					     ((CSCardData)obj.getData()).getCardProvisionState().getCurrentValue() != 2 ) 
				  )
			{
				setGrayOutPopup(true);
				setEnabled(false);
				return;
			}
		}

		if (objSuperType.equals("Physical")) 
		{
			if (!TypeUtils.isVlanBridgeCapablePhysical(obj.getData()))
			{
				setGrayOutPopup(false);
				setEnabled(false);
				return;
			}
			// A capable physical also needs an ifIndex. A null value or 0 disables the entry with
			// the grey-out flag set.
			if (TypeUtils.isVlanBridgeCapablePhysical(obj.getData())
				&& (((CSPhysicalData)obj.getData()).getIfIndex() == null || ((CSPhysicalData)obj.getData()).getIfIndex().getCurrentValue() == 0 )) 
			{
				setGrayOutPopup(true);
				setEnabled(false);
				return;
			}
		}
				
		// This point is reached only after every applicable check has passed.
		setEnabled(true);
		setGrayOutPopup(true);
	}

    protected void handleAction(ActionEvent e) {
        CZFWContext bridgingContext = getContext();
        CZFWBaseObject obj = bridgingContext.getSelection(0);
        int dialogType;
        // The dialog opens in mode 2 when the user lacks equipment write permission or the object
        // is unreachable, and in mode 0 otherwise.
        if (!CZUser.instance.hasEquipmentWritePermission() || obj.isUnreachable())
            dialogType = 2;
        else
            dialogType = 0;
        // The name filter is always empty. The VLAN filter stays 0 unless a bridge with a VLAN id
        // is selected.
        String nameFilter = "";
        int vlanFilter = 0;

        // a selected bridge opens the device's dialog filtered to its VLAN
        if (obj.getType().equals("Bridge_Logical")) {
            // A Bridge_Logical selection is replaced by a new context holding only its parent
            // device. The original context is left unchanged.
            CZFWBaseObject device = obj.getParentInstance("Device");
            bridgingContext = new CZFWContext();
            bridgingContext.addSelection(device);
            CSBridgeLogicalData bridge = (CSBridgeLogicalData) obj.getData();
            ZInteger zVlan = bridge.getVlanId();
            if (zVlan != null)
                vlanFilter = zVlan.getCurrentValue();
        }
        new CZSVlanBridgingMgmtDialog(bridgingContext, CZFWParentFrame.getFrame(), dialogType, nameFilter, vlanFilter);
    }
}
