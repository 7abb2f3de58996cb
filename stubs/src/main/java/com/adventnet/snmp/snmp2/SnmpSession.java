/*
 * Stands in for AdventNet SNMP API com.adventnet.snmp.snmp2.SnmpSession: a manager session to one
 * agent. The requests go over UDP through SNMP4J.
 */
package com.adventnet.snmp.snmp2;

import java.io.IOException;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.GenericAddress;
import org.snmp4j.smi.OctetString;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class SnmpSession {

    private final SnmpAPI api;
    private String peername = "localhost";
    private int remotePort = 161;
    private int startLocalPort;
    private String community = "public";
    private String writeCommunity;
    private int retries = 0;
    private int timeout = 5000;
    private int version = SnmpAPI.SNMP_VERSION_1;
    private int protocol = 1;
    private Snmp snmp;

    public SnmpSession(SnmpAPI api) {
        this.api = api;
    }

    public void setPeername(String peername) { this.peername = peername; }
    public String getPeername() { return peername; }
    public void setRemotePort(int remotePort) { this.remotePort = remotePort; }
    public int getRemotePort() { return remotePort; }
    public void setStartLocalPort(int startLocalPort) { this.startLocalPort = startLocalPort; }
    public void setCommunity(String community) { this.community = community; }
    public String getCommunity() { return community; }
    public void setWriteCommunity(String writeCommunity) { this.writeCommunity = writeCommunity; }
    public String getWriteCommunity() { return writeCommunity; }
    public void setRetries(int retries) { this.retries = retries; }
    public int getRetries() { return retries; }
    /** milliseconds */
    public void setTimeout(int timeout) { this.timeout = timeout; }
    public int getTimeout() { return timeout; }
    public void setVersion(int version) { this.version = version; }
    public int getVersion() { return version; }
    /** 1 = UDP, the only transport here */
    public void setProtocol(int protocol) { this.protocol = protocol; }

    public void open() throws SnmpException {
        if (snmp != null) return;
        try {
            snmp = new Snmp(new DefaultUdpTransportMapping());
            snmp.listen();
        } catch (IOException e) {
            snmp = null;
            throw new SnmpException("Cannot open SNMP session: " + e);
        }
    }

    public void close() {
        if (snmp != null) {
            try {
                snmp.close();
            } catch (IOException e) {
            }
            snmp = null;
        }
    }

    /** sends the request and waits for the response; null when the agent did not answer */
    public SnmpPDU syncSend(SnmpPDU request) throws SnmpException {
        open();
        request.setVersion(version);
        if (version == SnmpAPI.SNMP_VERSION_1 && request.getCommand() == SnmpAPI.GETBULK_REQ_MSG) {
            throw new SnmpException("GetBulk is not supported by SNMPv1");
        }
        CommunityTarget target = target(request);
        try {
            ResponseEvent event = snmp.send(request.toSnmp4j(), target);
            PDU response = event == null ? null : event.getResponse();
            if (response == null) return null;
            SnmpPDU pdu = SnmpPDU.fromSnmp4j(response, version);
            pdu.setRemoteHost(peername);
            pdu.setRemotePort(remotePort);
            pdu.setCommunity(target.getCommunity().toString());
            return pdu;
        } catch (IOException e) {
            throw new SnmpException("SNMP send to " + peername + ":" + remotePort + " failed: " + e);
        }
    }

    /** sends without waiting for an answer (traps) */
    public void send(SnmpPDU pdu) throws SnmpException {
        open();
        pdu.setVersion(version);
        try {
            snmp.send(pdu.toSnmp4j(), target(pdu));
        } catch (IOException e) {
            throw new SnmpException("SNMP send to " + peername + ":" + remotePort + " failed: " + e);
        }
    }

    private CommunityTarget target(SnmpPDU request) {
        CommunityTarget target = new CommunityTarget();
        target.setAddress(GenericAddress.parse("udp:" + peername + "/" + remotePort));
        String comm = request.getCommand() == SnmpAPI.SET_REQ_MSG && writeCommunity != null ? writeCommunity : community;
        target.setCommunity(new OctetString(comm == null ? "" : comm));
        target.setVersion(version == SnmpAPI.SNMP_VERSION_1 ? SnmpConstants.version1 : SnmpConstants.version2c);
        target.setTimeout(timeout);
        target.setRetries(retries);
        return target;
    }
}
