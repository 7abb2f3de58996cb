package com.dorvovan.zms.fm.tp.TpOper;

import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;

/**
 * The implementing class will receive notifications when traps are received by the 
 * TPAlarmReceiver and passed on to the TPTrapSequencer. 
 * 
 */
public interface TPZmsTrapListenerItf
{
    /**
     * Called when a trap is received from a device by TPAlarmReceiver and passed on to 
     * TPTrapSequencer
     * @param ted FSTrapEventData object representing the data from the incoming trap.
     */
    public void onTrap(FSTrapEventData ted);
}
