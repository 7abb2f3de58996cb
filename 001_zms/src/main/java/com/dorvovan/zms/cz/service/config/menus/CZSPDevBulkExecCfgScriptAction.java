/*
 * Bulk config-script action. It overrides the base validate with a narrower rule that allows only
 * the two bonded GSHDSL card types, on either a selected device or a selected card. handleAction
 * opens the config-script dialog for the context.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.CZSPDevBulkExecCfgScriptDialog;

import java.awt.event.ActionEvent;

/** Execute Config Script on multiple Devices (i.e. cards in a shelf or shelves in an NE) */

public class CZSPDevBulkExecCfgScriptAction extends CZSPDevBulkAbstractAction {
	
    public CZSPDevBulkExecCfgScriptAction(String name, CZSService service) {
        super("PDevBulkExecCfgScript", name, service);
    }

    /**
     * Opens the dialog without checks of its own, so it depends on validate having allowed the
     * selection.
     */
    protected void handleAction(ActionEvent e) {
         new CZSPDevBulkExecCfgScriptDialog(getContext(), getService().getFrame());
    }
    
    /**
     * Same structure as the base validate, but the card list is cut to the two bonded GSHDSL
     * types, so GPON and active-Ethernet cards that the other bulk actions accept are refused
     * here.
     */
    protected void validate() {
    
        CZFWBaseObject selectedObject = getContext().getSelection(0);
        if (getContext().isSingleItem() && getContext().containsOnlyInstances() &&
        	     (selectedObject != null) && (selectedObject.getData() != null)) {
        	 //only bonded GSHDSL cards are allowed for this menu action
        	if (selectedObject instanceof CZFWBaseDevice) {
       		     // A device counts when it has either bonded GSHDSL card type installed.
       		     CZFWBaseDevice dev = (CZFWBaseDevice)selectedObject;
       		     if( (dev.getData() != null) && (dev.hasCardOfType("MalcGshdslBonded_Card") ||
       				 dev.hasCardOfType("MxBondedGshdsl_Card"))) {
       			     setGrayOutPopup(true);
       			     setEnabled(true);
       			     return;
       		     }
       	    }
         	// The type comes from the data's handle, so a card without a handle would throw here.
         	if ( (selectedObject instanceof CZFWCard) && (selectedObject.getData() != null)) {
         		String cardType = selectedObject.getData().getHandle().getTypeAsString();
         		if (cardType.equals("MalcGshdslBonded_Card") ||
         				cardType.equals("MxBondedGshdsl_Card")) {
         			setGrayOutPopup(true);
         			setEnabled(true);
         			return;
         		}
         	}
     		// Reached by a single instance that matches neither the device rule nor the card rule.
     		setEnabled(false);
     		setGrayOutPopup(false);
        }
		else {
            setGrayOutPopup(false);
            setEnabled(false);
        }
    }
     
}
