package com.dorvovan.zms.cz.service.perf.components.buttons;

import com.dorvovan.zms.cz.framework.components.buttons.CZFWCustomButtonSet;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.event.ActionListener;

/**
 * provides the Reset, Start, Stop, Close and Help button panel
 *
 */
public final class CZSPResetStartStopCloseButtonSet extends CZFWCustomButtonSet 
{

    /**
     * provides button panel for custom listener commands
     * @param al the listener for the button actions
     */
    public CZSPResetStartStopCloseButtonSet(ActionListener al)
    {
        // Buttons are added in the constructor on row 0.
        super(al);
        addButtons(al, 0);
    }

    /**
     * Buttons appear in the order they are added: Reset, Start, Stop, Close, Help. Help is added
     * without the listener, so al does not receive its action.
     */
    public void addButtons(ActionListener al, int row)
    {
        //Reset
        addButton(CZRResBundle.getString("properties.framework", "Reset"), "CZFWStdBtn-Reset", al, row);
        
        //Start
        addButton(CZRResBundle.getString("properties.framework", "Start"), "CZFWStdBtn-Start", al, row);
        
        //Stop
        addButton(CZRResBundle.getString("properties.framework", "Stop"), "CZFWStdBtn-Stop", al, row);
               
        //Close
        addButton(CZRResBundle.getString("properties.framework", "Close"), "CZFWStdBtn-Close", al, row);

        //Help -
        addButton(CZRResBundle.getString("properties.framework", "Help"), "CZFWStdBtn-Help", row);
    }

}
