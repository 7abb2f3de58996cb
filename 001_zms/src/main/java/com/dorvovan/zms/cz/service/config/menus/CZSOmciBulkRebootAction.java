/*
 * Bulk OMCI reboot menu action: it keeps the inherited enable rules under factory type
 * OmciBulkOntReboot and, when fired, builds the bulk reboot dialog from the selection context and
 * the service frame.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.omci.CZSOmciBulkRebootDialog;

import java.awt.event.ActionEvent;

public class CZSOmciBulkRebootAction extends CZSOmciBulkAbstractAction 
{
    public CZSOmciBulkRebootAction(String name, CZSService service) 
    {
        super("OmciBulkOntReboot", name, service);
    }

    protected void handleAction(ActionEvent e) 
    {
        new CZSOmciBulkRebootDialog(getContext(), 
                getService().getFrame());
    }
}
