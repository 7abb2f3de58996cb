/*
 * Runs on its own thread, adding a listener to an SNMP trap receiver on UDP port 162 that
 * publishes each trap's PDU as text to the "NetworkServiceNotifications" topic. The topic and the
 * shared static publisher are created before the listener is added, so no trap is handled before
 * the publisher exists. Setup failures are logged, not thrown.
 */
package com.dorvovan.zms.nws.NwsOper.NwsProtocol;

import com.adventnet.snmp.beans.SnmpTrapReceiver;
import com.adventnet.snmp.beans.TrapEvent;
import com.adventnet.snmp.beans.TrapListener;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.events.EMStartup;
import com.dorvovan.zms.common.events.EventPublisher;

/**
 *
 * Listen for Traps on port 162, forward to the JMS Topic
 *
 **/
public class NWSTrapReceiver implements Runnable {

    /**
     * 
     * constructor
     * 
     */
    public NWSTrapReceiver() {
        Debug.trace("NetworkService", 3, "NWSTrapReceiver()");
    }

    /**
     * 
     * Sets up the trap receiver
     * 
     */
    public void run() {
        Debug.trace("NetworkService", 3, "NWSTrapReceiver.run()");
        String returnStr = null;
        final SnmpTrapReceiver session = new SnmpTrapReceiver();
        session.setPort(162);
        final TrapListener trapTest = new TrapListener() {
            public void receivedTrap(TrapEvent trap) {
                try {
                    // Each trap is forwarded as its PDU's string form, and a failure on one trap
                    // is only logged, so later traps are still handled.
                    publisher.sendEvent(null, trap
                            .getTrapPDU().toString());
                } catch (Exception e) {
                    Debug.katch("NetworkService", e);
                }
            }
        };
        if (session != null) {
            try {
            	/* Initialize the trap topic publisher */
            	String topicName = "NetworkServiceNotifications";
            	EMStartup.nwsEventManager.createTopic(topicName);
            	publisher = EMStartup.nwsEventManager.createPublisher(topicName, null);
                session.addTrapListener(trapTest);
            } catch (Exception e) {
                // If topic or publisher setup throws, the listener is never added and the
                // exception message is logged as the status.
                returnStr = e.getMessage();
            }
        } else {
            returnStr = "Error starting Trap Receiver";
        }
        if (returnStr == null) {
            returnStr = "TrapReceiver started";
        }
        Debug.trace("NetworkService", 1, returnStr);
    }
    /* JMS topic publisher for trap events */
    private static EventPublisher publisher;
}
