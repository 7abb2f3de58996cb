package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.workflow.equipment.CZSCEquipmentFrame;

import java.awt.event.ActionEvent;

/**
 * Opens the equipment frame; it has no selection requirement.
 */
public class CZSCEquipmentAction extends CZFWAction {

	
    public CZSCEquipmentAction(String name, CZSConfigService service) {
        super(name, service);

        // user defined validate - manually set enabled true
        needsUserValidation(true);

        // start disabled until valid
        setEnabled(false);
    } // eof CZSCEquipmentAction()
	
    /**
     * Always enables, since the action does not depend on any selection.
     */
    protected void validate() {
        // nothing here to verify, so enable it
        setEnabled(true);
    }

    protected void handleAction(ActionEvent e) {
        new CZSCEquipmentFrame(getService().getFrame());
    }

} // CZSCEquipmentAction
