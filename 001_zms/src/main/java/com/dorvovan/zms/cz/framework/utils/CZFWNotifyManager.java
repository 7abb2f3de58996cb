/*
 * Keeps an ordered list of listeners and passes each object given to notify to them in the order
 * they were added; dispose hands the whole list to CZFWDispose.
 */
package com.dorvovan.zms.cz.framework.utils;

import java.util.ArrayList;

public class
CZFWNotifyManager
{
    public
    CZFWNotifyManager()
    {

    }

    public void
    addNotifyListener(CZFWNotifyListener obj)
    {
        // Duplicates are not checked, so a listener added twice is called twice for each notify.
        listeners.add(obj);
    }

    public void
    removeNotifyListener(CZFWNotifyListener obj)
    {
        listeners.remove(obj);
    }

    public void
    notify(Object obj)
    {
        for (int i = 0; i < listeners.size(); i++)
        {
            CZFWNotifyListener listener = (CZFWNotifyListener)listeners.get(i);

            if (listener != null)
            {
                listener.notify(obj);
            }
        }
    }

    public void
    dispose()
    {
        removeAllListeners();
    }

    private ArrayList listeners = new ArrayList();

    private void
    removeAllListeners()
    {
        CZFWDispose.dispose(listeners);
    }
}
