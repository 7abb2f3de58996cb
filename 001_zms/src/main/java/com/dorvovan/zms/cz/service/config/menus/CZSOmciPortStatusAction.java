/*
 * Menu action that opens the OMCI port list dialog for the current selection, leaving enablement
 * to the inherited CZSOmciAbstractAction logic.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.omci.CZSOmciPortListDialog;

import java.awt.event.ActionEvent;

/**
 * Menu for OMCI port status get
 * 
 */
public class CZSOmciPortStatusAction extends CZSOmciAbstractAction {
	
    public CZSOmciPortStatusAction(String name, CZSService service) {
        super("OmciPortStatus", name, service);
    }
    
     /**
      * Only builds the dialog from the context and frame; the port list work happens in that
      * dialog.
      */
     protected void handleAction(ActionEvent e) {
         new CZSOmciPortListDialog(getContext(), CZFWParentFrame.getFrame());
     }

}
