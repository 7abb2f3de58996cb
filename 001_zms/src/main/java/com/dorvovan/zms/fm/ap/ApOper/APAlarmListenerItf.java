package com.dorvovan.zms.fm.ap.ApOper;

import com.dorvovan.zms.fm.fs.FsData.FSAlarmEventData;

/**
 * This is an interface one can implement. It allows any code called
 * in the Fault Manager to request notification of new alarms.
 *
 */
public interface APAlarmListenerItf {
    /**
     * This is the method custom code should implement if they want
     * alarm data.
     *
     * @param alarmData The data representing an alarm
     */
    void onAlarm( FSAlarmEventData alarmData );
}
