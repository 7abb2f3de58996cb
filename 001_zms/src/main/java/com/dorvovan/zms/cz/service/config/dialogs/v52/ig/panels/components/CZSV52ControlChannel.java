/*
 * Extends the control channel with a property-change rule that enables or disables the field by
 * the new value, treating the secondary channel differently on PRIMARY_CC_ONLY.
 */
package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.panels.components;

import com.dorvovan.zms.cz.service.config.components.ig.CZSControlChannel;

import java.beans.PropertyChangeEvent;

public class CZSV52ControlChannel extends CZSControlChannel
{
    /**
     * "0" disables the field and shows none; "1" disables it in secondary mode but enables it
     * otherwise; any other value enables it. State changes only when needed, so "1" on an enabled
     * secondary calls setDisabledShowingNone.
     */
    public void propertyChange(PropertyChangeEvent e)
    {
        if( e.getNewValue().equals(NO_CC))
        {
            if( isEnabled())
            {
                setDisabledShowingNone();
            }
        }
        else if( e.getNewValue().equals(PRIMARY_CC_ONLY))
        {
            if( isSecondaryMode())
            {
                if( isEnabled())
                {
                    setDisabledShowingNone();
                }
            }
            else
            {
                if( !isEnabled())
                {
                    setEnabled();
                }
            }
        }
        else
        {
            if( !isEnabled())
            {
                setEnabled();
            }
        }
    }
    
    private static final String NO_CC = "0";
    private static final String PRIMARY_CC_ONLY = "1";
}
