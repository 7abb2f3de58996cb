/*
 * Collects SNMP OIDs for one PDU type and sends them to an agent through the AdventNet SnmpTarget
 * bean over SNMP v2c. The type is fixed at construction, and OIDs can be added or cleared. Each
 * send call then builds a fresh target and returns the agent's answer strings.
 */
package com.dorvovan.zms.cs.CsOper;

import com.adventnet.snmp.beans.SnmpTarget;

import java.util.Vector;

public class CSPdu {

    public final static int GET = 1;

    public final static int GET_NEXT = 2;

    public final static int GET_BULK = 3;

    public final static int SET = 4;

    private int type_;

    private Vector oids_;

    /**
     * Only the four codes 1 to 4 are accepted; for example, 0 or 5 throws.
     */
    public CSPdu(int pduType) throws Exception {
        if (pduType >= GET && pduType <= SET) {
            oids_ = new Vector();
            type_ = pduType;
        } else {
            throw new Exception("invalid PDU type");
        }
    }

    public void add(String oid) {
        oids_.add(oid);
    }

    public void clear() {
        oids_.clear();
    }

    /**
     * The index is zero-based; Vector.get throws for any index outside 0 to count minus one.
     */
    public String getOid(int number) throws Exception {
        return (String) oids_.get(number);
    }

    public int getOidCount() {
        return oids_.size();
    }

    public int getType() {
        return type_;
    }

    /**
     * SET uses the community string "private", and every other type uses "public".
     */
    public String[] send(String agentIpAddr) {
        String[] answer;

        if (type_ == SET) {
            answer = send(agentIpAddr, new String("private"));
        } else {
            answer = send(agentIpAddr, new String("public"));
        }

        return answer;
    }

    /**
     * Returns null when no OIDs were added; otherwise the OIDs are copied into an array in
     * insertion order.
     */
    public String[] send(String agentIpAddr, String communityName) {
        String[] answer = null;
        int oidCount = oids_.size();

        if (oidCount > 0) {
            SnmpTarget snmpTarget = new SnmpTarget();
            String[] oidArray = new String[oids_.size()];

            // need to convert vector to array
            for (int x = 0; x < oidCount; x++) {
                oidArray[x] = (String) oids_.get(x);
            }

            // For SET the name goes to the write community, otherwise to the read community.
            if (type_ == SET) {
                snmpTarget.setWriteCommunity(communityName);
            } else {
                snmpTarget.setCommunity(communityName);
            }

            snmpTarget.setTargetHost(agentIpAddr);
            snmpTarget.setTimeout(5);
            snmpTarget.setRetries(3);
            snmpTarget.setSnmpVersion(SnmpTarget.VERSION2C);
            snmpTarget.setObjectIDList(oidArray);

            // need to clear array so there aren't any null strings during next
            // get
            for (int x = 0; x < oidCount; x++) {
                oidArray[x] = null;
            }

            switch (type_) {
            case GET: {
                answer = snmpTarget.snmpGetList();
                break;
            }

            case GET_NEXT: {
                answer = snmpTarget.snmpGetNextList();
                break;
            }
            }
        }
        return answer;
    }
}
