/*
 * Stands in for AdventNet SNMP API com.adventnet.snmp.snmp2.SnmpAPI: the constants of the
 * SNMP message and value types the callers use, and the API handle that sessions are built on.
 * The protocol itself is SNMP4J's (see SnmpSession).
 */
package com.adventnet.snmp.snmp2;

public class SnmpAPI {

    public static final int SNMP_VERSION_1 = 0;
    public static final int SNMP_VERSION_2C = 1;
    public static final int SNMP_VERSION_3 = 3;

    public static final byte GET_REQ_MSG = (byte) 0xA0;
    public static final byte GETNEXT_REQ_MSG = (byte) 0xA1;
    public static final byte GET_RSP_MSG = (byte) 0xA2;
    public static final byte SET_REQ_MSG = (byte) 0xA3;
    public static final byte TRP_REQ_MSG = (byte) 0xA4;
    public static final byte GETBULK_REQ_MSG = (byte) 0xA5;
    public static final byte INFORM_REQ_MSG = (byte) 0xA6;
    public static final byte TRP2_REQ_MSG = (byte) 0xA7;
    public static final byte REPORT_MSG = (byte) 0xA8;

    public static final byte INTEGER = 2;
    public static final byte BITSTRING = 3;
    public static final byte STRING = 4;
    public static final byte NULLOBJ = 5;
    public static final byte OBJID = 6;
    public static final byte IPADDRESS = 64;
    public static final byte COUNTER = 65;
    public static final byte GAUGE = 66;
    public static final byte UNSIGNED32 = 66;
    public static final byte TIMETICKS = 67;
    public static final byte OPAQUE = 68;
    public static final byte COUNTER64 = 70;

    private boolean running;

    public void start() {
        running = true;
    }

    public void close() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }
}
