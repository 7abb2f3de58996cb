/*
 * Bulk OMCI resync menu action: it keeps the inherited enable rules under factory type
 * OmciBulkOntResync and, when fired, builds the bulk resync dialog from the selection context and
 * the service frame.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.omci.CZSOmciBulkResyncDialog;

import java.awt.event.ActionEvent;

public class CZSOmciBulkResyncAction extends CZSOmciBulkAbstractAction 
{
    public CZSOmciBulkResyncAction(String name, CZSService service) 
    {
        super("OmciBulkOntResync", name, service);
    }

    protected void handleAction(ActionEvent e) 
    {
        new CZSOmciBulkResyncDialog(getContext(), 
                getService().getFrame());
    }
}
