/*
 * Stands in for AdventNet SNMP API com.adventnet.snmp.snmp2.SnmpNull: a NULL value, and the form
 * in which the SNMPv2 exceptions noSuchObject, noSuchInstance and endOfMibView are reported.
 */
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.Null;

public class SnmpNull extends SnmpVar {

    private final int error;

    public SnmpNull() {
        this((byte) 0);
    }

    SnmpNull(byte exception) {
        super(exception == 0 ? new Null() : new Null(exception & 0xff));
        this.error = exception == SnmpAPI.NULLOBJ ? 0 : exception;
    }

    public int getError() {
        return error;
    }

    /** NULL, for the exceptions too: callers end a walk on type 5 (an endOfMibView row) */
    public byte getType() {
        return SnmpAPI.NULLOBJ;
    }

    public Object getVarObject() {
        return null;
    }

    public String toString() {
        return "NULL";
    }
}
