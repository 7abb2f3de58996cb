package com.dorvovan.zms.ms.MsOper;

import com.dorvovan.zms.common.basics.Debug;

/**
 * Polls the device cache and refetches the status of monitored devices
 *
 */
class PollThread implements Runnable
{
    // skips a run while the previous poll is still in progress;
    // starts as "true" so that the first poll runs
    private static boolean previousPollComplete = true;

    public void run()
    {
        // The flag is static and neither volatile nor synchronized, so the skip guard is
        // best-effort only when runs overlap on different threads.
        if(!previousPollComplete)
        {
            return;
        }

		Thread.currentThread().setName("MS_Poller");
      	Thread.currentThread().setPriority(2);
        previousPollComplete = false;
        MSDevice[] deviceCache = null;

        try
        {
            deviceCache = MSOper.getDeviceCache();
            // A null entry in the cache throws, and the catch then ends this whole pass, so later
            // devices are skipped until the next run.
            for(int i=0; i < deviceCache.length; i++) {
                if(deviceCache[i].isDeviceMonitoringEnabled()) 
                    deviceCache[i].refetchDeviceStatus(false);
            }
        }
        catch(Exception e)
        {
            Debug.katch("MonitoringService", e);
        }
        // Reset outside the try so that an exception never leaves polling permanently disabled.
        previousPollComplete = true;
    }


}
