/*
 * Stands in for AdventNet SNMP API com.adventnet.snmp.mibs.MibTrap: a TRAP-TYPE (or the
 * NOTIFICATION-TYPE that a v1 trap maps to) of a loaded MIB.
 */
package com.adventnet.snmp.mibs;

import java.io.Serializable;
import java.util.Vector;

public class MibTrap implements Serializable {

    private final String name;
    String enterpriseLabel;
    String enterprise;
    int value;
    final Vector<String> variables = new Vector<String>();

    MibTrap(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** numbered OID of the enterprise, with a leading dot */
    public String getEnterprise() {
        return enterprise;
    }

    public int getValue() {
        return value;
    }

    public Vector getVariables() {
        return variables;
    }

    public String toString() {
        return name;
    }
}
