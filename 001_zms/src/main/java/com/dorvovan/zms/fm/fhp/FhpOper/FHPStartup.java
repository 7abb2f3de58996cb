package com.dorvovan.zms.fm.fhp.FhpOper;

import com.adventnet.snmp.beans.TrapEvent;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.fm.ap.ApOper.APAlarmEventOper;
import com.dorvovan.zms.fm.ap.ApOper.APAlarmListenerItf;
import com.dorvovan.zms.fm.fs.FsData.FSAlarmEventData;
import com.dorvovan.zms.fm.tp.TpOper.TPBaseOper;
import com.dorvovan.zms.fm.tp.TpOper.TPRawTrapListenerItf;

/**
 * Starts the Forward Host Processor and registers it as a listener
 * for raw traps and alarms.
 */
public class FHPStartup implements Runnable, TPRawTrapListenerItf, APAlarmListenerItf {
    /**
     * This field stays null until run() assigns it, so events arriving earlier end up in the catch
     * blocks below.
     */
    private FHPEventProcessor fhpProcessor;

    /**
     * This method processes all traps as they come in.  For each trap, it will
     * call forwardTrapEvent().
     * @param rawTrap the raw trap to be analyzed
     */
    public void onRawTrap(TrapEvent rawTrap) {
        try {
            fhpProcessor.forwardTrapEvent(rawTrap);
        }
        catch(Exception e) {
            Debug.katch("FaultService", e);
        }
    }

    /**
     * This method process all alarms as they come in.  For each alarm, it will
     * call forwardAlarmEvent() and mailAlarmEvent().
     * @param alarmData the alarm data to be processed
     */
    public void onAlarm(FSAlarmEventData alarmData) {
        try {
            fhpProcessor.forwardAlarmEvent(alarmData);
            // The alarm is forwarded first and then mailed. An exception in forwarding skips the
            // mail for that alarm.
            fhpProcessor.mailAlarmEvent(alarmData);
        }
        catch(Exception e) {
            Debug.katch("FaultService", e);
        }
    }

    /**
     * Registers this instance as trap and alarm listener and creates the
     * event processor.
     */
    public void run() {
        try {
            TPBaseOper trapOper = new TPBaseOper();
            // Listeners are registered before the processor is created, so there is a short window
            // where callbacks can see a null processor.
            trapOper.addRawTrapListener(this);

            APAlarmEventOper alarmOper = new APAlarmEventOper();
            alarmOper.addAlarmListener(this);

            fhpProcessor = new FHPEventProcessor();

            Debug.trace("FaultService", 3, "In FHPStartup.run(): Forward Host Processor started");
        }
        catch(Exception e) {
            Debug.katch("FaultService", e);
        }
    }
}
