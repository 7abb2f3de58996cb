/*
 * Stands in for AdventNet SNMP API com.adventnet.snmp.beans.TrapEvent: a received trap or
 * notification, with its sender and its PDU.
 */
package com.adventnet.snmp.beans;

import com.adventnet.snmp.mibs.MibOperations;
import com.adventnet.snmp.mibs.MibTrap;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpTimeticks;
import com.adventnet.snmp.snmp2.SnmpVar;
import java.util.EventObject;

public class TrapEvent extends EventObject {

    private final SnmpPDU pdu;

    public TrapEvent(Object source, SnmpPDU pdu) {
        super(source);
        this.pdu = pdu;
    }

    public SnmpPDU getTrapPDU() {
        return pdu;
    }

    /** 0 for SNMPv1, 1 for SNMPv2c, 3 for SNMPv3 */
    public int getVersion() {
        return pdu.getVersion();
    }

    public String getRemoteHost() {
        return pdu.getRemoteHost();
    }

    public int getRemotePort() {
        return pdu.getRemotePort();
    }

    public String getCommunity() {
        return pdu.getCommunity();
    }

    public String getEnterprise() {
        return pdu.getEnterprise() == null ? null : pdu.getEnterprise().toString();
    }

    public int getTrapType() {
        return pdu.getTrapType();
    }

    public int getSpecificType() {
        return pdu.getSpecificType();
    }

    /** the v1 time stamp, or the sysUpTime of a v2 notification */
    public long getUpTime() {
        if (pdu.getEnterprise() == null && pdu.getVariableBindings().size() > 0
                && pdu.getVariable(0) instanceof SnmpTimeticks) {
            return ((SnmpTimeticks) pdu.getVariable(0)).longValue();
        }
        return pdu.getUpTime();
    }

    /** the name of varbind i ("label.instance" when its MIB is loaded) */
    public String getObjectID(int index) {
        return mibs().toShortString(pdu.getObjectID(index));
    }

    /** the value of varbind i as a string */
    public String getVariable(int index) {
        if (index >= pdu.getVariableBindings().size()) return null;
        SnmpVar v = pdu.getVariable(index);
        return v == null ? null : v.toString();
    }

    /** the TRAP-TYPE of a v1 trap, or the NOTIFICATION-TYPE of a v2 one, from the loaded MIBs */
    public MibTrap getTrapDefinition() {
        if (pdu.getEnterprise() != null) {
            return mibs().getMibTrap(pdu.getEnterprise(), pdu.getTrapType(), pdu.getSpecificType());
        }
        if (pdu.getVariableBindings().size() > 1 && pdu.getVariable(1) instanceof SnmpOID) {
            return mibs().getNotification((SnmpOID) pdu.getVariable(1));
        }
        return null;
    }

    private MibOperations mibs() {
        if (getSource() instanceof SnmpTrapReceiver) {
            return ((SnmpTrapReceiver) getSource()).getMibOperations();
        }
        return new MibOperations();
    }

    public String toString() {
        return "Trap from " + getRemoteHost() + ":" + getRemotePort() + "\n" + pdu;
    }
}
