package com.dorvovan.zms.cz.service.diags.dialogs.common.state;

/**
 * Empty state; all calls use the base no-op defaults.
 */
public class CZSDiagSuspendState extends CZSDiagState 
{
    private static CZSDiagSuspendState instance = null;

    /**
     * Singleton method to store this state as a singleton
     */
    public static CZSDiagSuspendState Instance()
    {
        if (instance == null)
        {
            instance = new CZSDiagSuspendState();
        }
        return instance;
    }
}
