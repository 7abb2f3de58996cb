/*
 * Menu action that opens the OMCI ONT status dialog for the current selection; enablement comes
 * from the inherited CZSOmciAbstractAction logic, since validate is not overridden here.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.omci.CZSOmciOntStatusDialog;

import java.awt.event.ActionEvent;

/**
 * Menu for OMCI ONT status
 * 
 */
public class CZSOmciOntStatusAction extends CZSOmciAbstractAction {

    public CZSOmciOntStatusAction(String name, CZSService service) {
        super("OmciOntStatus", name, service);
    }
    
     /**
      * The dialog gets the whole context, so it reads the selection itself.
      */
     protected void handleAction(ActionEvent e) {
         new CZSOmciOntStatusDialog(getContext(), CZFWParentFrame.getFrame());
     }

}
