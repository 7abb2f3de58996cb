package com.dorvovan.zms.cz.service.diags.dialogs.common.state;

/**
 * Empty state; all events fall through to the base defaults.
 */
public class CZSDiagSuspendingState extends CZSDiagState 
{
    private static CZSDiagSuspendingState instance = null;

    /**
     * Singleton method to store this state as a singleton
     */
    public static CZSDiagSuspendingState Instance()
    {
        if (instance == null)
        {
            instance = new CZSDiagSuspendingState();
        }
        return instance;
    }
}
