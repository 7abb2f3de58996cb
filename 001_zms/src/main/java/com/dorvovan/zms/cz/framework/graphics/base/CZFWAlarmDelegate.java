/*
 * Delegate whose TGO object is a network element with an empty name and the state returned by
 * createTgoDeviceState.
 */
package com.dorvovan.zms.cz.framework.graphics.base;

import ilog.tgo.model.IltNetworkElement;
import ilog.tgo.model.IltOSIObjectState;
import ilog.tgo.model.IltObject;

/**
 *
 * @pattern Decorate
 */
public class CZFWAlarmDelegate extends CZFWGDelegate
{
    public CZFWAlarmDelegate()
    {
        super();
        // Calls the overridable createTgoDeviceState from the constructor, so a subclass override
        // runs before that subclass's own fields are initialised.
        alarmDelegate = new IltNetworkElement("", IltNetworkElement.Type.NE,
            createTgoDeviceState());
    }

    /**
     * Creates the object state used by the alarm network element
     */
    protected IltOSIObjectState createTgoDeviceState()
    {
        return(new IltOSIObjectState());
    }

    public IltObject getTgoObject()
    {
        return(alarmDelegate);
    }

    private IltNetworkElement alarmDelegate;
}
