/*
 * Stands in for AdventNet SNMP API com.adventnet.snmp.snmp2.SnmpVarBind.
 */
package com.adventnet.snmp.snmp2;

import java.io.Serializable;

public class SnmpVarBind implements Serializable {

    private SnmpOID oid;
    private SnmpVar variable;
    private int errindex;

    public SnmpVarBind(SnmpOID oid, SnmpVar variable) {
        this.oid = oid;
        this.variable = variable;
    }

    public SnmpOID getObjectID() {
        return oid;
    }

    public SnmpVar getVariable() {
        return variable;
    }

    public int getErrindex() {
        return errindex;
    }

    public String toString() {
        return oid + ": " + variable;
    }
}
