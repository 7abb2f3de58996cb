/*
 * Issues a get for one entity as soon as it is built and relays whatever the get delegate reports
 * to the given listener. Errors are reported too, since notify-on-error is set, and the delegate
 * uses the container's parent dialog as its component.
 */
package com.dorvovan.zms.cz.service.config.utils;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;

public class CZSRetriever
    implements CZFWNotifyListener
{

    /**
     * container and listener must be non-null: get uses the container, and notify passes every
     * result to the listener.
     */
    public CZSRetriever(EntityHandle handle, CZFWComponentContainer container, CZFWNotifyListener listener)
    {
        this.handle = handle;
        this.container = container;
        this.listener = listener;
        getDelegate = new CZSGetDelegate(handle);
        get();
    }

    /**
     * Registers this object as the delegate's listener and then starts the get with the same
     * handle as before.
     */
    public void get()
    {
        getDelegate.setNotifyOnError(true);
        getDelegate.setComponent(container.getParentDialog());
        getDelegate.addNotificationListener(this);
        getDelegate.setRequestContainer(container);
        getDelegate.get();
    }

    public void notify(Object obj)
    {
        listener.notify(obj);
    }

    private EntityHandle handle;
    private CZSGetDelegate getDelegate;
    private CZFWComponentContainer container;
    private CZFWNotifyListener listener;


  
}
