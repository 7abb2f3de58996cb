/*
 * Decides whether the Ether OAM peer loopback entry is enabled for the current selection. It uses
 * the same single-selection, bonded-port and positive-profile-id checks as the other Ether OAM
 * entries.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.base.CZSService;

import java.awt.event.ActionEvent;

public class CZSEtherOamPeerLpbkAction extends CZFWAction
{
	public CZSEtherOamPeerLpbkAction(String name, CZSService service)
	{
		super(name, service);
		setActionFactoryType("EtherOamPeerLpbk");
		needsUserValidation(false);
		needsContextValidation(true);				
		setIncludeInPopup( true );
		setEnabled(true);
	}

	protected void validate()
	{
		// Multi-selections are rejected before the first selection is read.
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
			// A null selection or a null type clears both flags.
			setGrayOutPopup( false );
			setEnabled(false);		
			return;
		}
		
		/* only if the physical record has an Oam id > 0 */
		if(objType.equals("N2NBond_Physical") || objType.equals("EFMBond_Physical")){ 
			CSPhysicalData phy = null;
			phy = (CSPhysicalData)obj.getData();		
			if(phy != null){
				ZInteger oamId = phy.getEtherOamProfileId();
				// For example, an EFMBond_Physical port with profile id 3 is enabled with gray-out
				// true, while the same port with id 0 falls through to disabled.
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
	}

}
