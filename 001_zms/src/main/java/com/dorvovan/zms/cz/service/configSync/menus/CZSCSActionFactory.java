/*
 * Turns an action-type string into a new config-sync menu action bound to the CZConfigSyncService
 * singleton. The label is read from the "properties.menus" bundle under the configSync package
 * prefix that the constructor sets.
 */
package com.dorvovan.zms.cz.service.configSync.menus;

import com.dorvovan.zms.cz.framework.actions.CZFWAbstractActionFactory;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.service.configSync.CZConfigSyncService;

public class CZSCSActionFactory extends CZFWAbstractActionFactory
{
	public static final String FULL_UPDATE = "FullUpdate";
	public static final String BULK_UPDATE = "BulkUpdate";
	
    public CZSCSActionFactory()
    {
        setResBundlePath("com.dorvovan.zms.cz.service.configSync.");
        setResBundle("properties.menus");        
    }

    public CZFWAction getAction(String type)
    {    	
        CZFWAction retmenu = null;
        
        // A null type throws NullPointerException. Any type other than the two constants returns
        // null.
        if (type.equals(FULL_UPDATE)) {
            retmenu = new CZCSSFullUpdateAction(
            		getString("FullUpdate"), CZConfigSyncService.instance());
        } else if (type.equals(BULK_UPDATE)) {
            retmenu = new CZSBulkUpdateAction(
            		getString("BulkUpdate"), CZConfigSyncService.instance());
        }

        return retmenu;
    }
}
