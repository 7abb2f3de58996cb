package com.dorvovan.zms.cz.service.diags.dialogs.common.state;

/**
 * No overrides, so every event is ignored while in this state.
 */
public class CZSDiagStoppingTestToRestartState extends CZSDiagState
{  
    private static CZSDiagStoppingTestToRestartState instance = null;
    /**
     * Singleton method to store this state as a singleton
     */
    public static CZSDiagStoppingTestToRestartState Instance()
    {
        if (instance == null)
        {
            instance = new CZSDiagStoppingTestToRestartState();
        }
        return instance;
    }
}
