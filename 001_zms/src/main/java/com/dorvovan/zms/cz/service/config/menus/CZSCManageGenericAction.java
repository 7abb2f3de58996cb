/*
 * Offers a generic manage dialog for a single selected device whose type and software version
 * support it. validate enables the action when the device supports CPE manager specific profiles,
 * or when it is an SLMS device with card software 1.16 or later and an OMCI profile capable card.
 * handleAction opens the dialog with dialog type 2 when the user lacks equipment write permission
 * or the object is unreachable, and with 0 otherwise.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.device.omci.CZSManageGenericDialog;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

public class CZSCManageGenericAction
		extends CZFWAction
{

	public CZSCManageGenericAction(String name, CZSService service) {

		this(name, null, null, service);
	}

	public CZSCManageGenericAction(String name, Icon icon, String tooltip, CZSService service) {

		super(name, icon, tooltip, service);

		setNeedsValidation(true);
		setIncludeInPopup( true );
		setEnabled( false );
		setActionFactoryType( "ManageGeneric" );
	}

	protected void validate()
	{
		CZFWBaseObject obj = getContext().getSelection(0);

		// A multi-selection, a class selection, or a missing object or missing data disables the
		// action before any device lookup.
		if( !getContext().isSingleItem() ||
		    !getContext().containsOnlyInstances() ||
		    obj == null ||
		    obj.getData() == null )
		{
			setGrayOutPopup(false);setEnabled( false );
			return;
		}

		CZFWBaseDevice dev = (CZFWBaseDevice)obj.getParentInstance("Device");

		// Only a selection that is itself a device can enable the action; any other object falls
		// through to the disabled tail.
		if (obj instanceof CZFWBaseDevice)
		{
			dev = (CZFWBaseDevice)obj;
			String version = CZFWVersion.getDeviceVersion(dev);
			if( TypeUtils.areCpeMgrSpecificProfilesSupported(dev.getType(),version) )
			{
				setGrayOutPopup(true);
				setEnabled( true );
				return;
			} else if (TypeUtils.isSLMSDevice(dev.getType()) &&
								 !CZFWVersion.isCardSwVersion_LessThan_1_16(version) &&
								 dev.hasOmciProfileCapableCard()) // SLMS devices with card software 1.16 or later
			{
				setGrayOutPopup(true);
				setEnabled( true );
				return;
			}
		}

		setEnabled( false );		
		setGrayOutPopup(false);
	}

	protected void handleAction(ActionEvent e)
	{
		CZFWBaseObject obj = getContext().getSelection(0);
		int dialogType = 0;
		// Type 0 is the default, and 2 replaces it when writing is not permitted or the object
		// cannot be reached.
		if(!CZUser.instance.hasEquipmentWritePermission() || obj.isUnreachable()) 
		{
			dialogType = 2;
		}
		new CZSManageGenericDialog( getContext(),
									CZFWParentFrame.getFrame(),
									dialogType );
	}

}
