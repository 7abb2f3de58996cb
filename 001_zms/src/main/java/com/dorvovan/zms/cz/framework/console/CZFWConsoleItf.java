package com.dorvovan.zms.cz.framework.console;

/**
 * This interface is implemented by components that want to 
 * display console error actions.
 */
public interface CZFWConsoleItf
{    
    /**
     * The close button in this window was chosen.
     */
    public void closeWasChosen ();
}
