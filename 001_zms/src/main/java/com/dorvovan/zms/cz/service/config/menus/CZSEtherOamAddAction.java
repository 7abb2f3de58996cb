/*
 * Offers an "add Ether OAM" entry for a single bonded physical port that has no Ether OAM profile
 * id, and opens the Ether OAM config dialog in ADD mode. The validate method rejects several cases
 * before checking the profile id: multi-selections, a null selection or type, and ports on bonded
 * T1/E1 cards.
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

public class CZSEtherOamAddAction extends CZFWAction
{
	public CZSEtherOamAddAction(String name, CZSService service)
	{
		super(name, service);
		setActionFactoryType("EtherOamAdd");
		// User validation is switched off and context validation on, so enablement comes from
		// validate's selection checks.
		needsUserValidation(false);
		needsContextValidation(true);				
		setIncludeInPopup( true );
		setEnabled(true);
	}

	protected void validate()
	{
		// Any multi-item selection disables the entry with gray-out false.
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
		
		/* Card subType is MalcT1E1BondedCard or MxT1E1Bonded Card not support*/
		CZFWBaseObject cardObj = null;
		// Ports whose parent card is MalcT1E1Bonded_Card or MxT1E1Bonded_Card are excluded, even
		// if the port type would otherwise qualify.
		cardObj = obj.getParentInstance("Card");	
		if(cardObj != null && (cardObj.getType().equals("MalcT1E1Bonded_Card") || 
			cardObj.getType().equals("MxT1E1Bonded_Card"))){
			setGrayOutPopup( false );
			setEnabled(false);		
			return;
		}		
		
		// Only N2NBond_Physical or EFMBond_Physical ports with a profile id of exactly 0 qualify.
		// This is the complement of the greater-than-0 test used by the modify, delete, peer and
		// stats entries. A null data record or a null id falls through and disables the entry.
		if(objType.equals("N2NBond_Physical") || objType.equals("EFMBond_Physical")){ 
			CSPhysicalData phy = null;
			phy = (CSPhysicalData)obj.getData();		
			if(phy != null){
				ZInteger oamId = phy.getEtherOamProfileId();
				if((oamId != null) && (oamId.getCurrentValue() == 0)){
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
		// Opens in ADD mode, parented on the service's frame.
		new CZSEtherOamConfigDialog(getContext(), CZFWBaseDialog.ADD/*add*/, this.getService().getFrame());		
	}

}
