/*
 * Base class for the bulk pseudo-device menu actions. The constructor registers the subclass's
 * factory type and turns on context validation. validate enables the item only for one selected
 * instance that is either a device holding one of a fixed set of card types or a card of one of
 * those types. Subclasses supply handleAction and may narrow validate.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.base.CZSService;

public class CZSPDevBulkAbstractAction extends CZFWAction {

	/**
	 * Starts enabled, but the context validation turned on below re-evaluates that against each
	 * selection.
	 */
	public CZSPDevBulkAbstractAction(String actionFactoryType, String name, CZSService service) {
		super(name, service);
		setActionFactoryType(actionFactoryType);
		needsUserValidation(false);
		needsContextValidation(true);
		setIncludeInPopup(true);
		setEnabled(true);
	}

	@Override
	protected void validate() {
	    // Fetched before the single-item check and only used once that check has passed.
	    CZFWBaseObject selectedObject = getContext().getSelection(0);
        
        if (getContext().isSingleItem() && getContext().containsOnlyInstances() &&
        	 (selectedObject != null) && (selectedObject.getData() != null)) {
        	 if (selectedObject instanceof CZFWBaseDevice) {
        		 CZFWBaseDevice dev = (CZFWBaseDevice)selectedObject;
        		 // A device qualifies if it holds any of these eight card types.
        		 if( (dev.getData() != null) && (dev.hasCardOfType("MalcGshdslBonded_Card") ||
        				 dev.hasCardOfType("MxBondedGshdsl_Card") || dev.hasCardOfType("Mx4Gpon_Card") ||
        				 dev.hasCardOfType("Mx4NewGpon_Card") || dev.hasCardOfType("Mx8Gpon_Card") ||
        				 dev.hasCardOfType("Mx20ActiveEth_Card") || dev.hasCardOfType("Mx20ActiveEthSingleWide_Card") ||
        				 dev.hasCardOfType("Mx20ActiveEthSscsfp_Card"))){
        			 setGrayOutPopup(true);
        			 setEnabled(true);
        			 return;
        		 }
        	 }
        	 // The direct-card list is the device list without Mx20ActiveEthSscsfp_Card, so
        	 // selecting such a card directly leaves the action disabled.
        	 if ( (selectedObject instanceof CZFWCard) && (selectedObject.getData() != null)) {
         		String cardType = selectedObject.getData().getHandle().getTypeAsString();
         		if (cardType.equals("MalcGshdslBonded_Card") ||
         				cardType.equals("MxBondedGshdsl_Card") || cardType.equals("Mx4Gpon_Card")||
         				cardType.equals("Mx4NewGpon_Card") || cardType.equals("Mx8Gpon_Card")||
         				cardType.equals("Mx20ActiveEth_Card") || cardType.equals("Mx20ActiveEthSingleWide_Card")
         				) {
         			setGrayOutPopup(true);
         			setEnabled(true);
         			return;
         		}
         	 }
         	// Reached by a device without a listed card, a card of an unlisted type or any other
         	// object type.
         	setEnabled(false);
         	setGrayOutPopup(false);
        }else {
            setGrayOutPopup(false);
            setEnabled(false);
        }
	}
}
