/*
 * Daemon thread that loops without end over a fixed cycle. Each cycle empties the shared
 * CZFWGCQueue, requests a JVM garbage collection, logs free memory, and then sleeps for gcPeriod
 * milliseconds.
 */
package com.dorvovan.zms.cz.framework.gc;

import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRResBundle;

public class CZFWGCThread extends Thread
{

    public CZFWGCThread(CZFWGCQueue gcQueue)
    {
        disposeQueue = gcQueue;
        // Daemon status keeps this endless loop from holding the JVM open at exit.
        this.setDaemon(true);
        this.setPriority(Thread.MAX_PRIORITY);
    }

    public void run()
    {
        long start=0;
        long end = 0;
        while(true)
        { 
            disposeQueue.getList();
            System.gc();
            CZFWLog.level3Trace("Free memory in the system = " +
                                          Runtime.getRuntime().freeMemory());
            try
            {
                Thread.sleep(gcPeriod);
            }
            catch(Exception e)
            {
                // A failed sleep is only reported, and the loop continues with the next cycle.
                System.out.println("Caught exception in the gc thread.");
            }
        }
        
    }
    
    private CZFWGCQueue disposeQueue;
    
    private static long gcPeriod;
    
    static
    {
        try
        {
            gcPeriod = Long.parseLong(
                        CZRResBundle.getString("com.dorvovan.zms.cz.resources.",
                        "properties.gc", "Garbage_Collection_Period"));
        }
        catch (Exception e)
        {
            // Used when the property lookup or the number parse throws: 5*60*1000 = 300000 ms,
            // which is five minutes.
            gcPeriod = 5*60*1000; 
        }
    }
}
