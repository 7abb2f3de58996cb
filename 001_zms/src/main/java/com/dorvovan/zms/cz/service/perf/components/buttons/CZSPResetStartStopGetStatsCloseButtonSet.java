package com.dorvovan.zms.cz.service.perf.components.buttons;

import com.dorvovan.zms.cz.framework.components.buttons.CZFWCustomButtonSet;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.event.ActionListener;

/**
 * provides the Reset, Start, Stop, Get Stats, Close and Help button panel
 *
 */
public class CZSPResetStartStopGetStatsCloseButtonSet extends CZFWCustomButtonSet 
{
    /**
     * Action command for the Get Stats button that listeners compare against. It is kept public so
     * callers can match the same string.
     */
    public static final String CZSPPerfServiceBtnActCmd_GetStats = "CZSPGetStatsBtn-GetStats";
    
    /**
     * provides button panel for custom listener commands
     * @param al the listener for the button actions
     */
    public CZSPResetStartStopGetStatsCloseButtonSet(ActionListener al)
    {
        // Buttons are placed on row 0 when the set is constructed.
        super(al);
        addButtons(al, 0);
    } 

    /**
     * Order is Reset, Start, Stop, Get Stats, Close, Help. Get Stats takes its label from the perf
     * service bundle, unlike the framework labels, and Help is added without the listener.
     */
    public void addButtons(ActionListener al, int row)
    {
        //Reset -
        addButton(CZRResBundle.getString("properties.framework", "Reset"), "CZFWStdBtn-Reset", al, row);
        
        //Start
        addButton(CZRResBundle.getString("properties.framework", "Start"), "CZFWStdBtn-Start", al, row);
        
        //Stop
        addButton(CZRResBundle.getString("properties.framework", "Stop"), "CZFWStdBtn-Stop", al, row);
        
        //Get Stats
        addButton(CZRResBundle.getString("com.dorvovan.zms.cz.service.perf.", "properties.buttons", "GetStats"), CZSPResetStartStopGetStatsCloseButtonSet.CZSPPerfServiceBtnActCmd_GetStats, al, row);
        
        //Close -
        addButton(CZRResBundle.getString("properties.framework", "Close"), "CZFWStdBtn-Close", al, row);

        //Help -
        addButton(CZRResBundle.getString("properties.framework", "Help"), "CZFWStdBtn-Help", row);
    }
}
