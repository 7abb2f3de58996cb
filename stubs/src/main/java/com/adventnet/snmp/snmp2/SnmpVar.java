/*
 * Stands in for AdventNet SNMP API com.adventnet.snmp.snmp2.SnmpVar: an SNMP value. Each value
 * holds the SNMP4J variable that goes on the wire.
 */
package com.adventnet.snmp.snmp2;

import java.io.Serializable;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Counter64;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.Variable;

public abstract class SnmpVar implements Serializable {

    protected Variable var;

    protected SnmpVar(Variable var) {
        this.var = var;
    }

    /** the SNMP4J form of this value */
    public Variable toVariable() {
        return var;
    }

    public byte getType() {
        return (byte) var.getSyntax();
    }

    public String getTypeString() {
        return var.getSyntaxString();
    }

    public Object getVarObject() {
        return var.toString();
    }

    public Object toValue() {
        return getVarObject();
    }

    public byte[] toBytes() {
        return toString().getBytes();
    }

    /** the SNMPv2 exception (noSuchObject -128, noSuchInstance -127, endOfMibView -126), else 0 */
    public int getError() {
        return 0;
    }

    public String toString() {
        return var.toString();
    }

    /** value of the given SNMP type (SnmpAPI type constants) read from its string form */
    public static SnmpVar createVariable(String value, byte type) throws SnmpException {
        try {
            switch (type) {
            case SnmpAPI.INTEGER:
                return new SnmpInt(Integer.parseInt(value.trim()));
            case SnmpAPI.STRING:
                return new SnmpString(value);
            case SnmpAPI.NULLOBJ:
                return new SnmpNull();
            case SnmpAPI.OBJID:
                return new SnmpOID(value);
            case SnmpAPI.TIMETICKS:
                return new SnmpTimeticks(Long.parseLong(value.trim()));
            case SnmpAPI.IPADDRESS:
            case SnmpAPI.COUNTER:
            case SnmpAPI.GAUGE:
            case SnmpAPI.COUNTER64:
                return new Other(toVar(value.trim(), type));
            default:
                throw new SnmpException("Unsupported SNMP type " + type + " for value " + value);
            }
        } catch (RuntimeException e) {
            throw new SnmpException("Invalid value " + value + " for SNMP type " + type + ": " + e);
        }
    }

    private static Variable toVar(String value, byte type) {
        switch (type) {
        case SnmpAPI.IPADDRESS:
            return new IpAddress(value);
        case SnmpAPI.COUNTER:
            return new Counter32(Long.parseLong(value));
        case SnmpAPI.GAUGE:
            return new Gauge32(Long.parseLong(value));
        default:
            return new Counter64(Long.parseUnsignedLong(value));
        }
    }

    /** the value for an SNMP4J variable as received */
    public static SnmpVar fromVariable(Variable v) {
        if (v == null || v.isException()) {
            return new SnmpNull(v == null ? 0 : (byte) v.getSyntax());
        }
        if (v instanceof Integer32) {
            return new SnmpInt(((Integer32) v).getValue());
        }
        if (v instanceof OctetString) {
            return new SnmpString(((OctetString) v).getValue());
        }
        if (v instanceof OID) {
            return new SnmpOID(((OID) v).toDottedString());
        }
        if (v instanceof TimeTicks) {
            return new SnmpTimeticks(((TimeTicks) v).getValue());
        }
        if (v.getSyntax() == SnmpAPI.NULLOBJ) {
            return new SnmpNull();
        }
        return new Other(v);
    }

    /** IpAddress, Counter32, Gauge32/Unsigned32, Counter64 and Opaque values */
    static class Other extends SnmpVar {
        Other(Variable v) {
            super(v);
        }

        public Object getVarObject() {
            if (var instanceof IpAddress || var.getSyntax() == SnmpAPI.OPAQUE) {
                return var.toString();
            }
            return Long.valueOf(var.toLong());
        }
    }
}
