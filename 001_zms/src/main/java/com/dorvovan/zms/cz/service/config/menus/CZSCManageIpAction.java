/*
 * Decides whether an IP management dialog may be opened for one selected device, card or physical
 * port on an SLMS device. When chosen, it opens the dialog with a type based on the user's write
 * permission and the object's reachability. validate is a chain of early returns in which each
 * failed check disables the action. Gray-out is set true only for a card whose provision state is
 * not 2 or a port without an ifIndex, and for objects that pass every check and are enabled.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.ip.CZSIpMgmtDialog;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

public class CZSCManageIpAction
		extends CZFWAction
{

	public CZSCManageIpAction(String name, CZSService service) {

		this(name, null, null, service);
	}

	public CZSCManageIpAction(String name, Icon icon, String tooltip, CZSService service) {

		super(name, icon, tooltip, service);

		setNeedsValidation(true);
		setIncludeInPopup( true );
		setEnabled( false );
		setActionFactoryType( "ManageIp" );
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

		String objSuperType = obj.getSuperType();

		// Only devices, cards and physical ports are supported
		if( !objSuperType.equals("Device") && !objSuperType.equals("Card") && !objSuperType.equals("Physical")) {
			
			setGrayOutPopup(false);setEnabled(false);
			return;
		}		

		// No need for this feature in case of any device other than SLMS
		CZFWBaseObject dev = getContext().getSelection(0).getInstance("Device");
		if (dev==null || dev.getData()==null)
      	{
      		setGrayOutPopup(false);setEnabled(false);
      		return;
      	}
		if(!TypeUtils.isSLMSDevice((CSEntityData)dev.getData())){		
			setGrayOutPopup(false);setEnabled( false );
			return;
		}
		

		if(objSuperType.equals("Card")) {
			if(!TypeUtils.isVlanBridgeCapableCard((obj.getData().getHandle().getTypeAsString())))
			{
				setGrayOutPopup(false);setEnabled( false );
				return;			
			}
			// A bridge-capable card is disabled with gray-out true unless its provision state is
			// present and equal to 2.
			if(TypeUtils.isVlanBridgeCapableCard((obj.getData().getHandle().getTypeAsString())) && (((CSCardData)obj.getData()).getCardProvisionState() == null || ((CSCardData)obj.getData()).getCardProvisionState().getCurrentValue()!=2)){
				setGrayOutPopup(true);setEnabled( false );
				return;			
			}
		}

		if(objSuperType.equals("Physical")) {
			if(!TypeUtils.isVlanBridgeCapablePhysical(obj.getData())) {
				setGrayOutPopup(false);setEnabled( false );
				return;
			}
			// A bridge-capable port whose ifIndex is missing or 0 is disabled with gray-out true.
			if(TypeUtils.isVlanBridgeCapablePhysical(obj.getData()) && (
					((CSPhysicalData)obj.getData()).getIfIndex() == null || 
					((CSPhysicalData)obj.getData()).getIfIndex().getCurrentValue()==0)){
				setGrayOutPopup(true);setEnabled( false );
				return;
				
			}
			// Ports of type GponPort1U_Physical are excluded even when they pass the checks above.
			if(obj.getData().getHandle().getTypeAsString().equals("GponPort1U_Physical")){
				setGrayOutPopup(false);setEnabled( false );
				return;
			}
		}

		// A Device selection reaches this point directly, because only cards and ports get the
		// extra checks.
		setEnabled( true );	
		setGrayOutPopup(true);
	}

	


	protected void handleAction( ActionEvent e ) {
		
		CZFWBaseObject obj = getContext().getSelection(0);
		int dialogType = 0;
		// Dialog type 2 applies when the user lacks equipment write permission or the object is
		// unreachable; otherwise the type stays 0.
		if(!CZUser.instance.hasEquipmentWritePermission() || obj.isUnreachable()) 
		{
			dialogType = 2;
		}
		new CZSIpMgmtDialog( getContext(),
				CZFWParentFrame.getFrame(), dialogType );
	}

}
