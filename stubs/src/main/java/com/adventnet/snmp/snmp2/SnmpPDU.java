/*
 * Stands in for AdventNet SNMP API com.adventnet.snmp.snmp2.SnmpPDU: a request, response or trap
 * with its variable bindings; converts to and from SNMP4J's PDU.
 */
package com.adventnet.snmp.snmp2;

import java.io.Serializable;
import java.util.Vector;
import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;

public class SnmpPDU implements Serializable {

    private byte command = SnmpAPI.GET_REQ_MSG;
    private int version = SnmpAPI.SNMP_VERSION_1;
    private Vector varbinds = new Vector();
    private int errstat;
    private int errindex;
    private int maxRepetitions = 10;
    private int nonRepeaters;
    private SnmpOID enterprise;
    private String agentAddress;
    private int trapType;
    private int specificType;
    private long upTime;
    private String community;
    private String remoteHost;
    private int remotePort;

    public void addVariableBinding(SnmpVarBind varbind) {
        varbinds.addElement(varbind);
    }

    public void addVariableBinding(int index, SnmpVarBind varbind) {
        varbinds.insertElementAt(varbind, index);
    }

    public void addNull(SnmpOID oid) {
        varbinds.addElement(new SnmpVarBind(oid, new SnmpNull()));
    }

    public SnmpVarBind getVariableBinding(int index) {
        return (SnmpVarBind) varbinds.elementAt(index);
    }

    public Vector getVariableBindings() {
        return varbinds;
    }

    public void removeVariableBinding(int index) {
        varbinds.removeElementAt(index);
    }

    public SnmpOID getObjectID(int index) {
        return getVariableBinding(index).getObjectID();
    }

    public SnmpVar getVariable(int index) {
        return getVariableBinding(index).getVariable();
    }

    public byte getCommand() { return command; }
    public void setCommand(byte command) { this.command = command; }
    public int getVersion() { return version; }
    public void setVersion(int version) { this.version = version; }
    public int getErrstat() { return errstat; }
    public void setErrstat(int errstat) { this.errstat = errstat; }
    public int getErrindex() { return errindex; }
    public void setErrindex(int errindex) { this.errindex = errindex; }
    public int getMaxRepetitions() { return maxRepetitions; }
    public void setMaxRepetitions(int maxRepetitions) { this.maxRepetitions = maxRepetitions; }
    public int getNonRepeaters() { return nonRepeaters; }
    public void setNonRepeaters(int nonRepeaters) { this.nonRepeaters = nonRepeaters; }
    public SnmpOID getEnterprise() { return enterprise; }
    public void setEnterprise(SnmpOID enterprise) { this.enterprise = enterprise; }
    public String getAgentAddress() { return agentAddress; }
    public void setAgentAddress(String agentAddress) { this.agentAddress = agentAddress; }
    public int getTrapType() { return trapType; }
    public void setTrapType(int trapType) { this.trapType = trapType; }
    public int getSpecificType() { return specificType; }
    public void setSpecificType(int specificType) { this.specificType = specificType; }
    public long getUpTime() { return upTime; }
    public void setUpTime(long upTime) { this.upTime = upTime; }
    public String getCommunity() { return community; }
    public void setCommunity(String community) { this.community = community; }
    public String getRemoteHost() { return remoteHost; }
    public void setRemoteHost(String remoteHost) { this.remoteHost = remoteHost; }
    public int getRemotePort() { return remotePort; }
    public void setRemotePort(int remotePort) { this.remotePort = remotePort; }

    /** the SNMP4J PDU for this one, v1 traps as PDUv1 */
    public PDU toSnmp4j() {
        PDU pdu;
        if (command == SnmpAPI.TRP_REQ_MSG) {
            PDUv1 v1 = new PDUv1();
            if (enterprise != null) v1.setEnterprise((OID) enterprise.toVariable());
            if (agentAddress != null) v1.setAgentAddress(new IpAddress(agentAddress));
            v1.setGenericTrap(trapType);
            v1.setSpecificTrap(specificType);
            v1.setTimestamp(upTime);
            pdu = v1;
        } else {
            pdu = version == SnmpAPI.SNMP_VERSION_1 ? new PDUv1() : new PDU();
        }
        pdu.setType(command & 0xff);
        if (command == SnmpAPI.GETBULK_REQ_MSG) {
            pdu.setMaxRepetitions(maxRepetitions);
            pdu.setNonRepeaters(nonRepeaters);
        }
        for (int i = 0; i < varbinds.size(); i++) {
            SnmpVarBind vb = getVariableBinding(i);
            pdu.add(new VariableBinding((OID) vb.getObjectID().toVariable(), vb.getVariable().toVariable()));
        }
        return pdu;
    }

    /** the PDU for one received by SNMP4J */
    public static SnmpPDU fromSnmp4j(PDU pdu, int version) {
        SnmpPDU p = new SnmpPDU();
        p.command = (byte) pdu.getType();
        p.version = version;
        p.errstat = pdu.getErrorStatus();
        p.errindex = pdu.getErrorIndex();
        if (pdu instanceof PDUv1 && pdu.getType() == PDU.V1TRAP) {
            PDUv1 v1 = (PDUv1) pdu;
            p.enterprise = new SnmpOID(v1.getEnterprise().toDottedString());
            p.agentAddress = v1.getAgentAddress().toString();
            p.trapType = v1.getGenericTrap();
            p.specificType = v1.getSpecificTrap();
            p.upTime = v1.getTimestamp();
        }
        for (VariableBinding vb : pdu.getVariableBindings()) {
            p.addVariableBinding(new SnmpVarBind(new SnmpOID(vb.getOid().toDottedString()),
                    SnmpVar.fromVariable(vb.getVariable())));
        }
        return p;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < varbinds.size(); i++) {
            sb.append(getVariableBinding(i)).append('\n');
        }
        return sb.toString();
    }
}
