/*
 * Stands in for AdventNet SNMP API com.adventnet.snmp.beans.TrapListener.
 */
package com.adventnet.snmp.beans;

import java.util.EventListener;

public interface TrapListener extends EventListener {

    void receivedTrap(TrapEvent trap);
}
