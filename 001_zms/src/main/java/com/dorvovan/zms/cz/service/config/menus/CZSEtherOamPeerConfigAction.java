/*
 * Offers the Ether OAM peer status dialog for a single bonded physical port that has a positive
 * Ether OAM profile id. The validate method follows the same checks as the modify and delete
 * entries.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.etherOam.CZSEtherOamPeerStatusDialog;

import java.awt.event.ActionEvent;

public class CZSEtherOamPeerConfigAction extends CZFWAction
{
	public CZSEtherOamPeerConfigAction(String name, CZSService service)
	{
		super(name, service);
		setActionFactoryType("EtherOamPeerConfig");
		needsUserValidation(false);
		needsContextValidation(true);				
		setIncludeInPopup( true );
		setEnabled(true);
	}

	protected void validate()
	{
		// Multi-selections disable the entry with gray-out false.
		if(!getContext().isSingleItem())
		{		
			setGrayOutPopup( false );
			setEnabled(false);		
			return;
		}
		CZFWBaseObject obj = getContext().getSelection(0);
		final String objType = obj != null ? obj.getType() : null;		
		if(obj == null || objType == null)
		{
			setGrayOutPopup( false );
			setEnabled(false);		
			return;
		}
		
		// N2NBond_Physical and EFMBond_Physical are the only accepted types. A null data record or
		// a profile id of 0 or less disables the entry.
		if(objType.equals("N2NBond_Physical") || objType.equals("EFMBond_Physical")){ 
			CSPhysicalData phy = null;
			phy = (CSPhysicalData)obj.getData();		
			if(phy != null){
				ZInteger oamId = phy.getEtherOamProfileId();
				if((oamId != null) && (oamId.getCurrentValue() > 0)){
					setGrayOutPopup( true );
					setEnabled(true);
					return;
				}
			}
		}
		setEnabled(false);
		setGrayOutPopup(false);

	}

	protected void handleAction(ActionEvent e)
	{
		// Opens the peer status dialog on the context, parented on the service's frame.
		new CZSEtherOamPeerStatusDialog(getContext(), getService().getFrame());
	}
}
