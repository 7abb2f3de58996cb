package com.dorvovan.zms.cz.framework.gc;

import com.dorvovan.zms.cz.framework.dialog.CZFWDisposeIfc;

public class CZFWGC
{
    public CZFWGC()
    {
        // The collection thread starts with every instance, so each new CZFWGC adds another daemon
        // thread.
        gcThread.start();
    }
    
    public void registerToDispose(CZFWDisposeIfc object)
    {
        // The object is disposed right away instead of being queued.
       object.dispose();
    }
    
    private CZFWGCQueue gcQueue = new CZFWGCQueue();
    private CZFWGCThread gcThread = new CZFWGCThread(gcQueue);
}
