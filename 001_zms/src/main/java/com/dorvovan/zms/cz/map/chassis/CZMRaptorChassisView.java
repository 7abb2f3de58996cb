package com.dorvovan.zms.cz.map.chassis;

/**
 * Base chassis view for Raptor devices; front and back selections are
 * neither mimicked nor inverted.
 */
public abstract class CZMRaptorChassisView extends CZMChassisView
{

    /**
     * Raptor chassis keep front and back selections independent.
     */
    protected boolean mimicFrontBackSelections()
    {
        return false;
    }

    protected boolean invertFrontBackSelections()
    {
        return false;
    }
}
