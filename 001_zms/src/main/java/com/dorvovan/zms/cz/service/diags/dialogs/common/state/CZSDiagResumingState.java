package com.dorvovan.zms.cz.service.diags.dialogs.common.state;

/**
 * Has no behaviour of its own; every call falls through to the empty defaults.
 */
public class CZSDiagResumingState extends CZSDiagState 
{
    private static CZSDiagResumingState instance = null;

    /**
     * Singleton method to store this state as a singleton
     */
    public static CZSDiagResumingState Instance()
    {
        if (instance == null)
        {
            instance = new CZSDiagResumingState();
        }
        return instance;
    }
}
