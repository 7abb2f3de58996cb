/*
 * Back navigation action that is always enabled, even with an empty context. Validate re-enables
 * it each time it runs.
 */
package com.dorvovan.zms.cz.resources.menus;

import javax.swing.Icon;

public class CZRBackAction extends CZRBaseAction
{
    public CZRBackAction(String action)
    {
        this(action, null, null);
    }

    public CZRBackAction(String action, Icon icon, String tip)
    {
        super(action, icon, tip);

        // Matches CZRActionFactory.BACK.
        this.setAction("BackAction");
        this.setActionFactoryType(CZRActionFactory.BACK);
        this.setValidIfContextEmpty(true);
        this.setEnabled(true);

    }

    protected void validate()
    {
        this.setEnabled(true);
    }

}
