/*
 * Stands in for AdventNet SNMP API com.adventnet.snmp.snmp2.SnmpString (OCTET STRING).
 */
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.OctetString;

public class SnmpString extends SnmpVar {

    public SnmpString(String value) {
        super(new OctetString(value == null ? "" : value));
    }

    public SnmpString(byte[] value) {
        super(new OctetString(value));
    }

    public byte[] toBytes() {
        return ((OctetString) var).getValue();
    }

    /** the octets as two-digit hex numbers separated by spaces, e.g. "0a ff 10" */
    public String toByteString() {
        StringBuilder sb = new StringBuilder();
        for (byte b : toBytes()) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public Object getVarObject() {
        return toString();
    }

    public String toString() {
        return new String(toBytes());
    }
}
