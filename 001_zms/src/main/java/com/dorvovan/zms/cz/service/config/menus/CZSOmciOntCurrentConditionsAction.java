/*
 * Current-conditions action that keeps the inherited OMCI enable rules under factory type
 * OmciOntCurrentConditions. When fired, it opens the ONT current-condition list dialog with the
 * selection context and the parent frame.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.omci.CZSOmciOntCurrentConditionListDialog;

import java.awt.event.ActionEvent;

public class CZSOmciOntCurrentConditionsAction extends CZSOmciAbstractAction 
{
    public CZSOmciOntCurrentConditionsAction(String name, CZSService service) 
    {
        super("OmciOntCurrentConditions", name, service);
    }

    protected void handleAction(ActionEvent e) 
    {
    	new CZSOmciOntCurrentConditionListDialog(getContext(), CZFWParentFrame.getFrame());
    }
}
