/*
 * Popup action that opens the find-entities dialog scoped to the one selected object. validate()
 * accepts only a lone instance under an SLMS device that is not MxK, Mx1U or MalcRaptorXP, and
 * then only a provisioned ATM-capable card, an ATM-capable physical with a nonzero ifIndex, or
 * another super type. The context overload disables GigaMux and GM6400 cards before deferring to
 * the base validation.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWGM6400Card;
import com.dorvovan.zms.cz.framework.model.CZFWGigaMuxCard;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.find.CZSFindEntitiesDialog;

import java.awt.event.ActionEvent;

public class CZSFindEntitiesPopupAction extends CZFWAction {

	public CZSFindEntitiesPopupAction(String pLabel, CZSService pService) {
		super(pLabel, pService);
		needsUserValidation(false);
		needsContextValidation(true);
		setIncludeInPopup(true);
		setEnabled(true);
	}



	protected void validate() {

		// Any selection that is not a single item made only of instances drops to the final else
		// and is disabled without gray-out.
		if (getContext().isSingleItem() && getContext().containsOnlyInstances()){

			CZFWBaseObject obj = getContext().getSelection(0);

			if (obj != null && obj.isInstance() && obj.getData() != null){
				
				// The owning device decides eligibility; the MxK, Mx1U and MalcRaptorXP tests
				// exclude those even when isSLMSDevice passes.
				CZFWBaseObject dev = getContext().getSelection(0).getInstance("Device");
				if(dev != null && dev.getData() != null && TypeUtils.isSLMSDevice((CSEntityData)dev.getData()) && !TypeUtils.isMxK(dev.getData()) && !TypeUtils.isMx1U(dev.getData())&& !TypeUtils.isMalcRaptorXP(dev.getData())){


					// The branch order matters: cards that are T1E1Pwe24 or not ATM-capable leave
					// here, so the next branch sees only ATM-capable cards.
					if(obj.getSuperType().equals("Card") && (TypeUtils.isT1E1Pwe24Card(obj.getData().getHandle().getTypeAsString())||!TypeUtils.isAtmCapableMalcCard(obj.getData().getHandle().getTypeAsString()))  ){
						setGrayOutPopup(false);
						setEnabled(false);
						return;
					}else if(obj.getSuperType().equals("Card") && TypeUtils.isAtmCapableMalcCard(obj.getData().getHandle().getTypeAsString())&& (((CSCardData)obj.getData()).getCardProvisionState() == null || ((CSCardData)obj.getData()).getCardProvisionState().getCurrentValue() != 2) ){
						setGrayOutPopup(true);
						setEnabled(false);
						return;
					}else if(obj.getSuperType().equals("Physical")&& !TypeUtils.isAtmCapablePhysical(obj.getData())){
						setGrayOutPopup(false);
						setEnabled(false);
						return;
					}else if(obj.getSuperType().equals("Physical")&& TypeUtils.isAtmCapablePhysical(obj.getData())&& ( ((CSPhysicalData)obj.getData()).getIfIndex() == null || ((CSPhysicalData)obj.getData()).getIfIndex().getCurrentValue()==0 )){
						setGrayOutPopup(true);
						setEnabled(false);
						return;
					}

					// Reached by a provisioned ATM-capable card, an ATM-capable physical with a
					// nonzero ifIndex, or any other super type such as the device itself.
					setEnabled(true);
					setGrayOutPopup(true);
				} else {
					setGrayOutPopup(false);					
					setEnabled(false);					
				}
			} else{
				setGrayOutPopup(false);
				setEnabled(false);
			}
		} else {
			setGrayOutPopup(false);
			setEnabled(false);
		}
	}



	protected void handleAction(ActionEvent e) {
		new CZSFindEntitiesDialog(getService().getFrame(), getContext().getFirst());
	}
	
	public void validate(CZFWContext context)
	{
		// A null or empty context goes straight to the base class.
		if(context != null && context.getSelections().size() != 0)
		{
			CZFWBaseObject selObject = context.getFirst();
			if(selObject instanceof CZFWGigaMuxCard || selObject instanceof CZFWGM6400Card)
			{
				setEnabled(false);
				setGrayOutPopup(false);
			}
			else
			{
				super.validate(context);	
			}
		}
		else
		{
			super.validate(context);	
		}
		
	}

}
