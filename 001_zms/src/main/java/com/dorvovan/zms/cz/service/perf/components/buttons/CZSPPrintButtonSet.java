/*
 * Supplies a button set holding a single Print button on row 0. Its label is read from the
 * framework resource bundle, and its actions go to the given listener.
 */
package com.dorvovan.zms.cz.service.perf.components.buttons;

import com.dorvovan.zms.cz.framework.components.buttons.CZFWCustomButtonSet;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.event.ActionListener;

public final class CZSPPrintButtonSet extends CZFWCustomButtonSet 
{
    public CZSPPrintButtonSet(ActionListener al)
    {
        super(al);
        addButtons(al, 0);
    }

    public void addButtons(ActionListener al, int row)
    {
        //Print
        addButton(CZRResBundle.getString("properties.framework", "Print"), "CZFWStdBtn-Print", al, row);       
    }
}
