/*
 * Turns an action name into a new performance menu action. The constructor sets the resource
 * bundle and image locations for the inherited getString and getImage lookups. getAction compares
 * the name with the four constants and builds the matching action with its localized label and the
 * performance service singleton.
 */
package com.dorvovan.zms.cz.service.perf.menus;

import com.dorvovan.zms.cz.framework.actions.CZFWAbstractActionFactory;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.service.perf.CZSPerfService;

public class CZSPActionFactory extends CZFWAbstractActionFactory
{

    /**
     * These names are both the keys getAction matches and the resource keys for labels; each
     * action class records its own constant through setActionFactoryType.
     */
    public static final String STATS            = "Stats";
    public static final String BULK_STATS       = "BulkStats";    
    public static final String VOICE_STATS      = "VoiceStats";
    public static final String HISTORICAL_STATS = "HistoricalStats";        
    
    public CZSPActionFactory()
    {
        super();
        
        setResBundlePath("com.dorvovan.zms.cz.service.perf.");        
        setResBundle("properties.menus");
        setImagePath("com/dorvovan/zms/cz/service/perf/images/");
    }

    public CZFWAction getAction(String action)
    {
        CZFWAction retAction = null;
        
        // A null name throws NullPointerException here, since equals is called on it.
        if (action.equals(STATS))
        {
            String actionName = getString(STATS);
            // Only the plain stats action gets an icon, and its label doubles as the description;
            // the other three pass no icon or description.
            retAction = new CZSPStatsAction(actionName, getImage("stats.gif"), actionName,
            	CZSPerfService.instance());
        }
        else if (action.equals(BULK_STATS))
        {
            String actionName = getString(BULK_STATS);
            retAction = new CZSPBulkStatsAction(actionName, CZSPerfService.instance());
        }
        else if (action.equals(VOICE_STATS))
        {
            String actionName = getString(VOICE_STATS);
            retAction = new CZSPVoiceStatsAction(actionName, CZSPerfService.instance());
        }
        else if (action.equals(HISTORICAL_STATS))
        {
            String actionName = getString(HISTORICAL_STATS);
            retAction = new CZSPHistoricalStatsAction(actionName, CZSPerfService.instance());            
        }
        
        // Stays null when the name matches none of the constants.
        return retAction;
    }

}
