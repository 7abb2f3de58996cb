/*
 * Offers modification of Ether OAM settings on a single N2NBond_Physical or EFMBond_Physical port
 * whose Ether OAM profile id is positive, and opens the Ether OAM config dialog in MOD mode. Its
 * validate logic matches the delete entry.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.etherOam.CZSEtherOamConfigDialog;

import java.awt.event.ActionEvent;

public class CZSEtherOamModifyAction extends CZFWAction
{
	public CZSEtherOamModifyAction(String name, CZSService service)
	{
		super(name, service);
		setActionFactoryType("EtherOamModify");
		needsUserValidation(false);
		needsContextValidation(true);				
		setIncludeInPopup( true );
		setEnabled(true);
	}

	protected void validate()
	{
		// Only a single-item selection can qualify.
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
		
		// A positive profile id is required, so a port with id 0 is offered the add entry instead
		// of this one.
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
		// Uses the same dialog class as the add entry, but passes MOD instead of ADD.
		new CZSEtherOamConfigDialog(getContext(), CZFWBaseDialog.MOD/*modify*/, this.getService().getFrame());
	}

}
