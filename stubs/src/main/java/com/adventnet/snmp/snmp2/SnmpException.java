/*
 * Stands in for AdventNet SNMP API com.adventnet.snmp.snmp2.SnmpException.
 */
package com.adventnet.snmp.snmp2;

public class SnmpException extends Exception {

    public SnmpException(String message) {
        super(message);
    }
}
