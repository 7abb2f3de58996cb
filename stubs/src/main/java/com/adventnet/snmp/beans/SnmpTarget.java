/*
 * Stands in for AdventNet SNMP API com.adventnet.snmp.beans.SnmpTarget: a bean holding one agent
 * (host, port, communities, version, timeout in seconds, retries) and a list of object IDs, with
 * get, get-next, walk, set and trap/notification sending over SNMP4J (through SnmpSession).
 * Object IDs are numbered (".1.3.6...", or without the dot relative to mib-2 as AdventNet reads
 * them) or "label.instance" names resolved through the loaded MIBs.
 */
package com.adventnet.snmp.beans;

import com.adventnet.snmp.mibs.LeafSyntax;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.mibs.MibOperations;
import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpSession;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpTimeticks;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SnmpTarget {

    public static final int VERSION1 = SnmpAPI.SNMP_VERSION_1;
    public static final int VERSION2C = SnmpAPI.SNMP_VERSION_2C;
    public static final int VERSION3 = SnmpAPI.SNMP_VERSION_3;

    private String targetHost = "localhost";
    private int targetPort = 161;
    private String community = "public";
    private String writeCommunity;
    private int timeout = 5;
    private int retries = 0;
    private int snmpVersion = VERSION1;
    private List<String> objectIDs = new ArrayList<String>();
    private final MibOperations mibOperations = new MibOperations();
    private String errorString;

    public void setTargetHost(String host) { targetHost = host; }
    public String getTargetHost() { return targetHost; }
    public void setTargetPort(int port) { targetPort = port; }
    public int getTargetPort() { return targetPort; }
    public void setCommunity(String community) { this.community = community; }
    public String getCommunity() { return community; }
    public void setWriteCommunity(String writeCommunity) { this.writeCommunity = writeCommunity; }
    public String getWriteCommunity() { return writeCommunity; }
    /** seconds */
    public void setTimeout(int timeout) { this.timeout = timeout; }
    public int getTimeout() { return timeout; }
    public void setRetries(int retries) { this.retries = retries; }
    public int getRetries() { return retries; }
    public void setSnmpVersion(int version) { snmpVersion = version; }
    public int getSnmpVersion() { return snmpVersion; }
    public String getErrorString() { return errorString; }

    public void setObjectID(String oid) {
        objectIDs = new ArrayList<String>();
        objectIDs.add(oid);
    }

    public void addObjectID(String oid) {
        objectIDs.add(oid);
    }

    public void setObjectIDList(String[] oids) {
        objectIDs = new ArrayList<String>();
        for (String o : oids) objectIDs.add(o);
    }

    public String[] getObjectIDList() {
        return objectIDs.toArray(new String[0]);
    }

    public SnmpOID[] getSnmpOIDList() {
        SnmpOID[] list = new SnmpOID[objectIDs.size()];
        for (int i = 0; i < list.length; i++) list[i] = toOID(objectIDs.get(i));
        return list;
    }

    public void loadMibs(String files) throws IOException {
        mibOperations.loadMibModules(files);
    }

    public MibOperations getMibOperations() {
        return mibOperations;
    }

    public static boolean isInSubTree(SnmpOID root, SnmpOID oid) {
        if (root == null || oid == null) return false;
        int[] r = root.toIntArray(), o = oid.toIntArray();
        if (o.length < r.length) return false;
        for (int i = 0; i < r.length; i++) if (r[i] != o[i]) return false;
        return true;
    }

    private SnmpOID toOID(String oid) {
        oid = oid.trim();
        String[] parts = (oid.startsWith(".") ? oid.substring(1) : oid).split("\\.");
        int last = parts.length - 1;
        while (last >= 0 && Character.isDigit(parts[last].charAt(0))) last--;
        if (last < 0) return new SnmpOID(oid.startsWith(".") || oid.startsWith("1.3.") ? oid : ".1.3.6.1.2.1." + oid);
        MibNode node = mibOperations.getMibNode(parts[last]);
        if (node == null) throw new IllegalArgumentException("Unknown object " + oid);
        StringBuilder sb = new StringBuilder(node.getNumberedOIDString());
        for (int i = last + 1; i < parts.length; i++) sb.append('.').append(parts[i]);
        return new SnmpOID(sb.toString());
    }

    // ---- requests ----

    private SnmpPDU request(byte command, SnmpVar[] values) {
        errorString = null;
        SnmpPDU pdu = new SnmpPDU();
        pdu.setCommand(command);
        try {
            SnmpOID[] oids = getSnmpOIDList();
            for (int i = 0; i < oids.length; i++) {
                if (values == null) pdu.addNull(oids[i]);
                else pdu.addVariableBinding(new SnmpVarBind(oids[i], values[Math.min(i, values.length - 1)]));
            }
            SnmpPDU response = send(pdu);
            if (response == null) {
                errorString = "Request timed out to " + targetHost + ":" + targetPort;
            } else if (response.getErrstat() != 0) {
                errorString = "SNMP error " + response.getErrstat() + " at index " + response.getErrindex();
                return null;
            }
            return response;
        } catch (Exception e) {
            errorString = e.toString();
            return null;
        }
    }

    private SnmpPDU send(SnmpPDU pdu) throws SnmpException {
        SnmpAPI api = new SnmpAPI();
        api.start();
        SnmpSession session = new SnmpSession(api);
        try {
            session.setPeername(targetHost);
            session.setRemotePort(targetPort);
            session.setCommunity(community);
            session.setWriteCommunity(writeCommunity);
            session.setTimeout(timeout * 1000);
            session.setRetries(retries);
            session.setVersion(snmpVersion == VERSION1 ? VERSION1 : VERSION2C);
            session.open();
            return session.syncSend(pdu);
        } finally {
            session.close();
            api.close();
        }
    }

    public SnmpVarBind[] snmpGetVariableBindings() {
        SnmpPDU r = request(SnmpAPI.GET_REQ_MSG, null);
        return r == null ? null : (SnmpVarBind[]) r.getVariableBindings().toArray(new SnmpVarBind[0]);
    }

    public SnmpVar[] snmpGetVariables() {
        SnmpVarBind[] vbs = snmpGetVariableBindings();
        if (vbs == null) return null;
        SnmpVar[] vars = new SnmpVar[vbs.length];
        for (int i = 0; i < vbs.length; i++) vars[i] = vbs[i].getVariable();
        return vars;
    }

    public SnmpVar snmpGetVariable() {
        SnmpVar[] vars = snmpGetVariables();
        return vars == null || vars.length == 0 ? null : vars[0];
    }

    public String[] snmpGetList() {
        return strings(snmpGetVariables());
    }

    public String snmpGet() {
        SnmpVar v = snmpGetVariable();
        return v == null ? null : v.toString();
    }

    /** get-next on each object ID; the list moves on to the returned object IDs */
    public SnmpVarBind[] snmpGetNextVariableBindings() {
        SnmpPDU r = request(SnmpAPI.GETNEXT_REQ_MSG, null);
        if (r == null) return null;
        SnmpVarBind[] vbs = (SnmpVarBind[]) r.getVariableBindings().toArray(new SnmpVarBind[0]);
        List<String> next = new ArrayList<String>();
        for (SnmpVarBind vb : vbs) next.add(vb.getObjectID().toString());
        objectIDs = next;
        return vbs;
    }

    public SnmpVarBind snmpGetNextVariableBinding() {
        SnmpVarBind[] vbs = snmpGetNextVariableBindings();
        return vbs == null || vbs.length == 0 ? null : vbs[0];
    }

    public String[] snmpGetNextList() {
        SnmpVarBind[] vbs = snmpGetNextVariableBindings();
        if (vbs == null) return null;
        SnmpVar[] vars = new SnmpVar[vbs.length];
        for (int i = 0; i < vbs.length; i++) vars[i] = vbs[i].getVariable();
        return strings(vars);
    }

    /** walks the subtrees of the object IDs; one row of varbinds per get-next, null if none */
    public SnmpVarBind[][] snmpGetAllVariableBindings() {
        SnmpOID[] roots = getSnmpOIDList();
        List<SnmpVarBind[]> rows = new ArrayList<SnmpVarBind[]>();
        while (true) {
            SnmpVarBind[] vbs = snmpGetNextVariableBindings();
            if (vbs == null || vbs.length != roots.length) break;
            boolean inside = true;
            for (int i = 0; i < vbs.length; i++) {
                inside &= vbs[i].getVariable().getError() == 0 && isInSubTree(roots[i], vbs[i].getObjectID());
            }
            if (!inside) break;
            rows.add(vbs);
        }
        String[] list = new String[roots.length];
        for (int i = 0; i < roots.length; i++) list[i] = roots[i].toString();
        setObjectIDList(list);
        return rows.isEmpty() ? null : rows.toArray(new SnmpVarBind[0][]);
    }

    /** sets every object ID to the value (typed by its MIB syntax, else a string); the value set, or null */
    public String snmpSet(String value) {
        try {
            SnmpOID[] oids = getSnmpOIDList();
            SnmpVar[] values = new SnmpVar[oids.length];
            for (int i = 0; i < oids.length; i++) values[i] = typed(oids[i], value);
            SnmpPDU r = request(SnmpAPI.SET_REQ_MSG, values);
            return r == null || r.getVariableBindings().isEmpty() ? null : r.getVariable(0).toString();
        } catch (SnmpException e) {
            errorString = e.getMessage();
            return null;
        }
    }

    private SnmpVar typed(SnmpOID oid, String value) throws SnmpException {
        LeafSyntax syntax = mibOperations.getLeafSyntax(oid);
        if (syntax == null || syntax.getType() == SnmpAPI.BITSTRING) return new SnmpString(value);
        return SnmpVar.createVariable(value, syntax.getType());
    }

    private void trap(SnmpPDU pdu, String[] values) throws SnmpException {
        SnmpOID[] oids = getSnmpOIDList();
        for (int i = 0; i < oids.length && values != null && i < values.length; i++) {
            pdu.addVariableBinding(new SnmpVarBind(oids[i], typed(oids[i], values[i])));
        }
        SnmpAPI api = new SnmpAPI();
        SnmpSession session = new SnmpSession(api);
        try {
            session.setPeername(targetHost);
            session.setRemotePort(targetPort);
            session.setCommunity(community);
            session.setVersion(pdu.getVersion());
            session.open();
            session.send(pdu);
        } finally {
            session.close();
        }
    }

    /** sends an SNMPv2c notification: sysUpTime, snmpTrapOID, then the object IDs with the values */
    public void snmpSendNotification(long upTime, String trapOID, String[] values) throws SnmpException {
        SnmpPDU pdu = new SnmpPDU();
        pdu.setCommand(SnmpAPI.TRP2_REQ_MSG);
        pdu.setVersion(snmpVersion == VERSION1 ? VERSION2C : snmpVersion);
        pdu.addVariableBinding(new SnmpVarBind(new SnmpOID(".1.3.6.1.2.1.1.3.0"), new SnmpTimeticks(upTime)));
        pdu.addVariableBinding(new SnmpVarBind(new SnmpOID(".1.3.6.1.6.3.1.1.4.1.0"), toOID(trapOID)));
        trap(pdu, values);
    }

    /** sends an SNMPv1 trap with the object IDs and the values */
    public void snmpSendTrap(String enterprise, String agentAddress, int genericType, int specificType,
            long upTime, String[] values) throws SnmpException {
        SnmpPDU pdu = new SnmpPDU();
        pdu.setCommand(SnmpAPI.TRP_REQ_MSG);
        pdu.setVersion(VERSION1);
        pdu.setEnterprise(toOID(enterprise));
        pdu.setAgentAddress(agentAddress);
        pdu.setTrapType(genericType);
        pdu.setSpecificType(specificType);
        pdu.setUpTime(upTime);
        trap(pdu, values);
    }

    private static String[] strings(SnmpVar[] vars) {
        if (vars == null) return null;
        String[] s = new String[vars.length];
        for (int i = 0; i < vars.length; i++) s[i] = vars[i] == null ? null : vars[i].toString();
        return s;
    }
}
