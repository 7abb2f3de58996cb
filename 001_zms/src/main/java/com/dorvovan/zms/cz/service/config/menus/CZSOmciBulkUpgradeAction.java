/*
 * Bulk OMCI upgrade menu action: it keeps the inherited enable rules under factory type
 * OmciBulkOntUpgrade and, when fired, builds the bulk upgrade dialog from the selection context
 * and the service frame.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.omci.CZSOmciBulkUpgradeDialog;

import java.awt.event.ActionEvent;

public class CZSOmciBulkUpgradeAction extends CZSOmciBulkAbstractAction 
{
    public CZSOmciBulkUpgradeAction(String name, CZSService service) 
    {
        super("OmciBulkOntUpgrade", name, service);
    }

	protected void handleAction(ActionEvent e) 
	{
	    new CZSOmciBulkUpgradeDialog(getContext(), 
			    getService().getFrame());
	}
}
