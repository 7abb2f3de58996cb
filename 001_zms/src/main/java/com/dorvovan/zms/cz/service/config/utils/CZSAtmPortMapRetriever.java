/*
 * Fetches the ATM port map of the device that owns a given entity handle and passes it to a
 * listener. retrieveAtmMap takes the "Device" handle from the parent, builds a get delegate for an
 * AtmPortMapHandle in that device's group, and forwards the result cast to CSAtmPortMapData. The
 * listener field is read when notification arrives, so a setListener call made before then decides
 * who receives it.
 */
package com.dorvovan.zms.cz.service.config.utils;

import com.dorvovan.zms.common.handles.AtmPortMapHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsData.CSAtmPortMapData;
import com.dorvovan.zms.cz.framework.server.CZFWRequestContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;

public class CZSAtmPortMapRetriever
{
    private EntityHandle parent;
    private CZFWRequestContainer container;
    private CZFWNotifyListener listener;
    
    public CZSAtmPortMapRetriever(EntityHandle parentHandle, CZFWRequestContainer container, 
                    CZFWNotifyListener listener)
    {
        this.parent = parentHandle;
        this.container = container;
        this.listener = listener;
    }

    public CZSAtmPortMapRetriever(EntityHandle parentHandle, CZFWNotifyListener listener)
    {
        // The get delegate receives this null as its request container.
        this(parentHandle, null, listener);
    }
    
    public void setListener(CZFWNotifyListener listener)
    {
        this.listener = listener;
    }

    public void retrieveAtmMap()
    {
        DeviceHandle devh = (DeviceHandle)parent.getHandle("Device");
        // With no device handle, no request is made and the listener is never notified.
        if (devh != null)
        {
            // request the device's ATM port map
            CZSGetDelegate getDel = 
                new CZSGetDelegate(new AtmPortMapHandle(devh, devh.getGroup()));
            getDel.addNotificationListener(new CZFWNotifyListener()
            {
                public void notify(Object data)
                {
                    if (listener != null)
                    {
                            listener.notify((CSAtmPortMapData) data);
                    }        
                }                                            
            });
           getDel.setRequestContainer(container);
           getDel.get();
        }
    }
}
