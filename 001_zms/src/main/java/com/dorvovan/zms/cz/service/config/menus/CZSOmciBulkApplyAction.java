/*
 * Bulk OMCI apply menu action: it keeps the inherited enable rules under factory type
 * OmciBulkOntApply and, when fired, builds the bulk apply dialog from the selection context and
 * the service frame.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.omci.CZSOmciBulkApplyDialog;

import java.awt.event.ActionEvent;

public class CZSOmciBulkApplyAction extends CZSOmciBulkAbstractAction 
{
    public CZSOmciBulkApplyAction(String name, CZSService service) 
    {
        super("OmciBulkOntApply", name, service);
    }

    protected void handleAction(ActionEvent e) 
    {
        new CZSOmciBulkApplyDialog(getContext(), 
                getService().getFrame());
    }
}
