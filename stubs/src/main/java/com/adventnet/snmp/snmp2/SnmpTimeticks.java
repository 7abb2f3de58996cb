/*
 * Stands in for AdventNet SNMP API com.adventnet.snmp.snmp2.SnmpTimeticks (TimeTicks).
 */
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.TimeTicks;

public class SnmpTimeticks extends SnmpVar {

    public SnmpTimeticks(long value) {
        super(new TimeTicks(value));
    }

    public long longValue() {
        return var.toLong();
    }

    public Object getVarObject() {
        return Long.valueOf(longValue());
    }
}
