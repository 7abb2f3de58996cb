package com.dorvovan.zms.cz.service.fault.notification;

import com.dorvovan.zms.fm.fs.FsData.FSAlarmStateData;

/**
 * This inerface is to be implemented to recive alarm state changes from
 * an event
 */
public interface CZFSAlarmStateChangeIfc {

    /**
     * Process the event
     * @param stateData alarm state
     */
	public void processAlarmStateChange(FSAlarmStateData stateData);

}
