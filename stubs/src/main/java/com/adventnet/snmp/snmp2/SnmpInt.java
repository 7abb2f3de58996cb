/*
 * Stands in for AdventNet SNMP API com.adventnet.snmp.snmp2.SnmpInt (INTEGER).
 */
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.Integer32;

public class SnmpInt extends SnmpVar {

    public SnmpInt(int value) {
        super(new Integer32(value));
    }

    public int intValue() {
        return var.toInt();
    }

    public Object getVarObject() {
        return Integer.valueOf(intValue());
    }
}
