/*
 * Stands in for AdventNet SNMP API com.adventnet.snmp.snmp2.SnmpOID (OBJECT IDENTIFIER).
 * The string form is numeric with a leading dot, e.g. ".1.3.6.1.2.1.1.3.0".
 */
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.OID;

public class SnmpOID extends SnmpVar {

    public SnmpOID(String oid) {
        super(new OID(strip(oid)));
    }

    public SnmpOID(int[] oid) {
        super(new OID(oid));
    }

    private static String strip(String oid) {
        oid = oid.trim();
        return oid.startsWith(".") ? oid.substring(1) : oid;
    }

    public int[] toIntArray() {
        return ((OID) var).getValue();
    }

    public String toTagString() {
        return toString();
    }

    public Object getVarObject() {
        return toString();
    }

    public String toString() {
        return "." + ((OID) var).toDottedString();
    }

    public boolean equals(Object o) {
        return o instanceof SnmpOID && var.equals(((SnmpOID) o).var);
    }

    public int hashCode() {
        return var.hashCode();
    }
}
