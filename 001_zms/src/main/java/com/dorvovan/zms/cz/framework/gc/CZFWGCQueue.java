/*
 * Synchronized holding list for objects queued for disposal. add appends under the queue lock, and
 * getList, which the collector thread calls each cycle, logs the count and then empties the list.
 */
package com.dorvovan.zms.cz.framework.gc;

import com.dorvovan.zms.cz.framework.dialog.CZFWDisposeIfc;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;

import java.util.ArrayList;
import java.util.Iterator;

/**
 *
 * @pattern Facade
 */
public class CZFWGCQueue
{
    public CZFWGCQueue()
    {
    }

    public synchronized void add(CZFWDisposeIfc objToDispose)
    {
        CZFWLog.level3Trace("CZFWGCQueue.add() " + objToDispose.toString());
        disposeList.add(objToDispose); 
        CZFWLog.level3Trace("CZFWGCQueue.add(), disposeList.size() = " + disposeList.size());
    }

    public synchronized void getList()
    {
        CZFWLog.level3Trace("CZFWGCQueue.getList() disposing " +disposeList.size() +" object(s)");

        for (Iterator iter = disposeList.iterator(); iter.hasNext();)
        {
            CZFWDisposeIfc obj = (CZFWDisposeIfc) iter.next();
            obj = null;
        }
            
        // Clearing drops the queue's references to every queued object; this method does not call
        // dispose on them.
        disposeList.clear();        
    }

    private ArrayList disposeList = new ArrayList();

}
