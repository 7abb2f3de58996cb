/*
 * Stands in for AdventNet SNMP API com.adventnet.snmp.beans.SnmpTrapReceiver: listens for v1 and
 * v2c traps (and informs, which it answers) on a UDP port through SNMP4J and hands each to the
 * trap listeners as a TrapEvent. The SNMPv3 settings are kept; a v3 user needs a principal
 * (user name), which no caller sets, so v3 traps are not decoded.
 */
package com.adventnet.snmp.beans;

import com.adventnet.snmp.mibs.MibOperations;
import com.adventnet.snmp.snmp2.SnmpPDU;
import java.io.IOException;
import java.util.Vector;
import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class SnmpTrapReceiver implements CommandResponder {

    private int port = 162;
    private final Vector<TrapListener> listeners = new Vector<TrapListener>();
    private final MibOperations mibOperations = new MibOperations();
    private Snmp snmp;
    private int authProtocol = 20;
    private String authPassword;
    private String privPassword;
    private byte[] engineID;
    private int securityLevel;

    /** (re)binds the receiver to the UDP port on all addresses */
    public synchronized void setPort(int port) {
        this.port = port;
        stop();
        try {
            snmp = new Snmp(new DefaultUdpTransportMapping(new UdpAddress("0.0.0.0/" + port)));
            snmp.addCommandResponder(this);
            snmp.listen();
        } catch (IOException e) {
            snmp = null;
            System.err.println("SnmpTrapReceiver: cannot listen on UDP port " + port + ": " + e);
        }
    }

    public int getPort() {
        return port;
    }

    public synchronized void stop() {
        if (snmp != null) {
            try {
                snmp.close();
            } catch (IOException e) {
            }
            snmp = null;
        }
    }

    public void addTrapListener(TrapListener listener) {
        synchronized (this) {
            if (snmp == null) setPort(port);
        }
        listeners.add(listener);
    }

    public void removeTrapListener(TrapListener listener) {
        listeners.remove(listener);
    }

    public void loadMibs(String files) throws IOException {
        mibOperations.loadMibModules(files);
    }

    public MibOperations getMibOperations() {
        return mibOperations;
    }

    /** 20 none, 21 MD5, 22 SHA */
    public void setAuthProtocol(int authProtocol) { this.authProtocol = authProtocol; }
    public int getAuthProtocol() { return authProtocol; }
    public void setAuthPassword(String authPassword) { this.authPassword = authPassword; }
    public void setPrivPassword(String privPassword) { this.privPassword = privPassword; }

    public void createUserEntry(byte[] engineID, byte securityLevel) {
        this.engineID = engineID;
        this.securityLevel = securityLevel;
    }

    public <A extends Address> void processPdu(CommandResponderEvent<A> event) {
        PDU pdu = event.getPDU();
        if (pdu == null) return;
        int type = pdu.getType();
        if (type != PDU.V1TRAP && type != PDU.TRAP && type != PDU.INFORM) return;
        SnmpPDU trap = SnmpPDU.fromSnmp4j(pdu, event.getMessageProcessingModel());
        if (event.getPeerAddress() instanceof UdpAddress) {
            UdpAddress peer = (UdpAddress) event.getPeerAddress();
            trap.setRemoteHost(peer.getInetAddress().getHostAddress());
            trap.setRemotePort(peer.getPort());
        }
        if (event.getSecurityName() != null) trap.setCommunity(new String(event.getSecurityName()));
        if (type == PDU.INFORM) {
            PDU response = (PDU) pdu.clone();
            response.setType(PDU.RESPONSE);
            response.setErrorStatus(PDU.noError);
            response.setErrorIndex(0);
            try {
                event.getMessageDispatcher().returnResponsePdu(event.getMessageProcessingModel(),
                        event.getSecurityModel(), event.getSecurityName(), event.getSecurityLevel(), response,
                        event.getMaxSizeResponsePDU(), event.getStateReference(), new StatusInformation());
            } catch (Exception e) {
                System.err.println("SnmpTrapReceiver: cannot answer inform: " + e);
            }
        }
        event.setProcessed(true);
        TrapEvent trapEvent = new TrapEvent(this, trap);
        for (TrapListener l : listeners.toArray(new TrapListener[0])) {
            try {
                l.receivedTrap(trapEvent);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }
}
