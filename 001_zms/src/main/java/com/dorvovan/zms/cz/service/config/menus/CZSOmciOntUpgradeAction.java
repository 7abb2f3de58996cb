/*
 * Menu action that opens the OMCI ONT firmware upgrade dialog for the current selection; validate
 * is not overridden here, so enablement comes from the inherited logic.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.omci.CZSOmciOntUpgradeDialog;

import java.awt.event.ActionEvent;

/**
 * Menu for OMCI ONT firmware upgrade
 * 
 */
public class CZSOmciOntUpgradeAction extends CZSOmciAbstractAction {

    public CZSOmciOntUpgradeAction(String name, CZSService service) {
        super("OmciOntUpgrade", name, service);
    }
    
     /**
      * The dialog receives the context and the shared parent frame, and no result is kept here.
      */
     protected void handleAction(ActionEvent e) {
         new CZSOmciOntUpgradeDialog(getContext(), CZFWParentFrame.getFrame());
         
     }

}
