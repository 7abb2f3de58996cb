package com.dorvovan.zms.fm.tp.TpOper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.adventnet.snmp.beans.TrapEvent;
import devicesim.DeviceSimulator;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;
import org.junit.Test;

/**
 * A trap sent to the port of TPStartup's receiver (FaultService trapReceiverPort) reaches
 * TPStartup, the receiver's trap listener, which queues it for processing.
 */
public class TPStartupTrapTest {

    @Test
    public void aTrapReachesTheTrapListener() throws Exception {
        int port = Integer.parseInt(ResourceBundle.getBundle(TPStartup.fsFile).getString(TPStartup.PORT).trim());
        final List<Object> received = new Vector<Object>();
        TPStartup startup = new TPStartup();
        startup.unprocessedList = new Vector() {
            public synchronized boolean add(Object trap) {
                received.add(trap);
                return super.add(trap);
            }
        };
        startup.run();

        new DeviceSimulator(DeviceSimulator.DEFAULT_DATA).sendTrap("127.0.0.1", port, "public",
                ".1.3.6.1.6.3.1.1.5.3", Collections.emptyList());
        for (int i = 0; i < 50 && received.isEmpty(); i++) {
            Thread.sleep(100);
        }

        assertFalse("no trap reached TPStartup", received.isEmpty());
        TrapEvent trap = (TrapEvent) received.get(0);
        assertEquals("127.0.0.1", trap.getRemoteHost());
        assertEquals(".1.3.6.1.6.3.1.1.5.3", trap.getVariable(1));
    }
}
