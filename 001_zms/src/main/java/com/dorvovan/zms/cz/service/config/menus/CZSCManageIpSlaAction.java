/*
 * Enables an IP SLA global dialog for one reachable selected instance that is a RaptorXP170
 * device, or whose handle type is MALC or Mx1U. When chosen, it opens the dialog with a type based
 * on the user's permission and the object's reachability.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.ipsla.CZSIpSlaGlobalDialog;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

public class CZSCManageIpSlaAction
		extends CZFWAction
{

	public CZSCManageIpSlaAction(String name, CZSService service) {

		this(name, null, null, service);
	}

	public CZSCManageIpSlaAction(String name, Icon icon, String tooltip, CZSService service) {

		super(name, icon, tooltip, service);

		setNeedsValidation(true);
		setIncludeInPopup( true );
		setEnabled( false );
		setActionFactoryType("ManageIpSla" );
	}

	protected void validate()
	{

		if( !getContext().isSingleItem() ||
		    !getContext().containsOnlyInstances() )
		{
			setGrayOutPopup(false);setEnabled( false );
			return;
		}

		CZFWBaseObject obj = getContext().getSelection(0);

		if( obj == null ||
				!obj.isInstance() ||
		    obj.getData() == null ||
			obj.isUnreachable())
		{
			setGrayOutPopup(false);setEnabled( false );
			return;
		}

		String handleType = obj.getHandle().getTypeAsString();
		boolean isRaptorXP170 = false;
		
		// Only data whose type string contains Device is cast to device data to read its subtype;
		// other objects depend on the handle type test below.
		if (obj.getData().getTypeAsString().indexOf("Device") > -1)
		{
			CSDeviceData devData = (CSDeviceData) obj.getData();
			
			String devSubType = devData.getDeviceSubType().getCurrentValue();

			if(TypeUtils.isRaptorXP170(devSubType))
			{
				isRaptorXP170 = true;
			}
		}

		// For example, a MALC handle enables the action even when the subtype check was skipped or
		// came out false.
		if (isRaptorXP170 || TypeUtils.isMALC(handleType) || TypeUtils.isMx1U(handleType))
		{
			setGrayOutPopup(true); 
			setEnabled( true );
			return;
		}

		setGrayOutPopup(false);
		setEnabled( false );
	}

	protected void handleAction( ActionEvent e ) {
		
		CZFWBaseObject obj = getContext().getSelection(0);
		int dialogType = 0;
		// Type 2 replaces the default 0 when the user cannot write equipment or the object is
		// unreachable.
		if(!CZUser.instance.hasEquipmentWritePermission() || obj.isUnreachable()) 
		{
			dialogType = 2;
		}

	    new CZSIpSlaGlobalDialog( getContext(),
			   						CZFWParentFrame.getFrame(), dialogType );
	}

}
