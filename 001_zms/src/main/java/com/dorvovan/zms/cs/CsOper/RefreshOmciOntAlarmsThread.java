package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.fm.tp.TpOper.OmciEventProcessor;

/**
 * A small thread to refresh the OMCI ONT alarms after
 * the ontTrap values changed.
 */
class RefreshOmciOntAlarmsThread extends Thread
{
    /**
     * The Omci ONT to refresh the alarms for
     */
    private CSGponOnuPhysicalData onu;

    /**
     * The device this ONU is attached to
     */
    private CSDeviceData device;

	/**
	 * Constructor
     *
     * @param onu   Refresh alarms for this ONT
     * @param device device this ONT is attached to
	 */
    RefreshOmciOntAlarmsThread(CSGponOnuPhysicalData onu,
        CSDeviceData device)
	{
        this.onu = onu;
        this.device = device;
	}

	/**
	 * Actual Execution of the Thread will go on here
	 */
	public void run()
	{
		// Minimum priority keeps the alarm resync from competing with request handling.
		Thread.currentThread().setName("OmciOntAR");
		Thread.currentThread().setPriority(Thread.MIN_PRIORITY);

		try {
            Debug.trace("ConfigService", 3, 
                    "Alarm refresh was initiated on ONT " + onu.getHandle());
            OmciEventProcessor eventProc = new OmciEventProcessor();
            eventProc.synchronizeOmciOntAlarms(onu, device);
		}
		catch (Exception ex) {
			Debug.trace("ConfigService", 1, 
                    ex + " occurred while refreshing ONT alarms " +
                         "after ontTrap value changed.\n" + onu.getHandle());
		}
	}
}
