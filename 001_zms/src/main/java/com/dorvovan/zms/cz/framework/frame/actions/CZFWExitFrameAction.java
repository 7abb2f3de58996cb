/*
 * Exit action that stores its command string, starts enabled, and requires validation while
 * staying valid on an empty context.
 */
package com.dorvovan.zms.cz.framework.frame.actions;

import com.dorvovan.zms.cz.framework.components.CZFWAction;

public class CZFWExitFrameAction extends CZFWAction
{
    public CZFWExitFrameAction(String name, String action)
    {
        super(name);

        setAction(action);
        setNeedsValidation(true);
        setValidIfContextEmpty(true);  // exit stays available when nothing is selected
        setEnabled(true);
    }
}
