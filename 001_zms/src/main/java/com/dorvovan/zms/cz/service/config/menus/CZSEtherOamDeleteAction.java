/*
 * Offers deletion of the Ether OAM setting on a single bonded physical port that already has a
 * positive Ether OAM profile id. The validate method applies the same single-selection and type
 * checks as the other Ether OAM entries. The handleAction method notifies the context's action
 * handler, then builds and shows the delete dialog.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.etherOam.CZEtherOamDeleteDialog;

import java.awt.event.ActionEvent;

public class CZSEtherOamDeleteAction extends CZFWAction
{
	public CZSEtherOamDeleteAction(String name, CZSService service)
	{
		super(name, service);
		setActionFactoryType("EtherOamDelete");
		needsUserValidation(false);
		needsContextValidation(true);				
		setIncludeInPopup( true );
		setEnabled(true);
	}

	protected void validate()
	{
		// Multi-selections disable the entry before the selection is read.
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
		
		// The profile id must be greater than 0, so an id of 0 (the add case), a negative id or a
		// missing id all leave the entry disabled.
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
			// The action handler is checked for null before "Not-Revert-Context" is sent.
			if(getContext().getActionHandler() != null){
				getContext().getActionHandler().handleAction( "Not-Revert-Context" );
			}
			// The dialog is created and made visible only when a first selection exists. It
			// receives the service frame, true, the context and null.
			CZFWBaseObject obj = getContext().getSelection(0);	
			if(obj != null){
				 CZEtherOamDeleteDialog dlg= new CZEtherOamDeleteDialog(this.getService().getFrame(), true, getContext(),null);
				 dlg.setVisible(true);
			}
			
	}	
}
