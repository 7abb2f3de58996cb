package com.dorvovan.zms.nws.NwsOper.NwsProtocol;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpSession;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsOper.NwsException.NWSException;
import com.dorvovan.zms.properties.ZMSProperties;

import java.util.Hashtable;

/**
 *
 * SNMP implementation of the generic protocol API
 *
 */
public class NWSSnmpProtocol extends NWSProtocol {

    /**
     * 
     * Constructor
     * 
     */
    public NWSSnmpProtocol() {
        Debug.trace("NetworkService", 3, "NWSSnmpProtocol()");
    }

    /**
     * 
     * Constructor
     * 
     * @param devInfo
     */
    public NWSSnmpProtocol(NWSDeviceInfo devInfo) {
        super(devInfo);
        Debug.trace("NetworkService", 3, "NWSSnmpProtocol() devInfo "+devInfo);
        deviceRep = new NWSSnmpDeviceRep();
    }

    /**
     * 
     * Wrapper to addToDeviceRep() for the NWSSnmpDeviceRep
     * 
     * @param name
     * @param value
     */
    public void addToDeviceRep(String name, String value) {
        Debug.trace("NetworkService", 3,
                "NWSSnmpProtocol.addToDeviceRep()"
                + " name " + name
                + " value " + value);
        deviceRep.addToDeviceRep(name, value);
    }
    
    /**
     * 
     * get the device representation
     * 
     * @return NWSSnmpDeviceRep
     */
    public NWSSnmpDeviceRep getDeviceRep() {                
        return deviceRep;
    }

    /**
     * 
     * get the device info
     * 
     * @return NWSDeviceInfo
     */
    public NWSDeviceInfo getDeviceInfo() {
        return devInfo;
    }

    /**
     * 
     * Wrapper to extractFromDeviceRep() for the NwsDeviceRep
     * 
     * @param name
     */
    public String extractFromDeviceRep(String name) {
        String value = deviceRep.extractFromDeviceRep(name);
        Debug.trace("NetworkService", 3,
                "NWSSnmpProtocol.extractFromDeviceRep()"
                + " name " + name
                + " value " + value);
        return value;
    }

    /**
     * 
     * Wrapper to extractNextFromDeviceRep() for the NwsDeviceRep
     * 
     * @param name
     */
    public String extractNextFromDeviceRep(String name) {
        String oid = deviceRep.extractNextFromDeviceRep(name);
        Debug.trace("NetworkService", 3,
                "NWSSnmpProtocol.extractFromDeviceRep()"
                + " name " + name
                + " nextName " + oid);
        return oid;
    }

    /**
     * 
     * Wrapper to extractErrStatusFromDeviceRep() for the NwsDeviceRep
     * 
     * @param name
     */
    public String extractErrStatusFromDeviceRep(String name) {       
        return deviceRep.extractErrStatusFromDeviceRep(name);
    }

    /**
     * 
     * Send current device representation to the DS by BER encoding, sending over
     * outgoing UDP port, and receiving an answer over an incoming UDP port
     * 
     * @param type
     *            SNMP type
     * @throws NWSException
     */
    public void sendToDevice(byte type) throws NWSException {
        Debug.trace("NetworkService", 3, "NWSSnmpProtocol.sendToDevice()");

        // Open the API connection
        snmpSessionStart();

        // Intialize the snmpSession from the properties file
        try {
            // Each property is parsed in turn, so a missing or non-numeric entry ends the block
            // early and every later property keeps the session's existing value; the failure is
            // only logged.
            int remotePort = Integer.parseInt(ZMSProperties.getProperty("NWS", "SNMPRemotePort"));
            snmpSession.setRemotePort(remotePort);

            int startLocalPort = Integer.parseInt(ZMSProperties.getProperty("NWS", "SNMPStartLocalPort"));
            snmpSession.setStartLocalPort(startLocalPort);

            snmpSession.setCommunity(ZMSProperties.getProperty("NWS", "SNMPCommString"));

            snmpSession.setWriteCommunity(ZMSProperties.getProperty("NWS", "SNMPWriteCommString"));

            int retries = Integer.parseInt(ZMSProperties.getProperty("NWS", "SNMPRetries"));
            snmpSession.setRetries(retries);

            int timeout = Integer.parseInt(ZMSProperties.getProperty("NWS", "SNMPTimeOut"));
            snmpSession.setTimeout(timeout);
        } catch (Exception e) {
            Debug.trace("NetworkService", 1,
                    "NWS.properties NOT FOUND: " + e);
        }

        // A non-null errName after the try block makes the method throw an NWSException with that
        // name once the session has been stopped.
        String errName = null;
        try {
            // Override the defaults with the current values from NwsDeviceInfo
            if (devInfo != null) {
                // Per-device values from devInfo override the property defaults. The remote port
                // is always replaced, while timeout and retries are replaced only when they are
                // not -1.
                snmpSession.setRemotePort(devInfo.getRemoteSnmpPort());

                if (devInfo.getCommName() != null) {
                    snmpSession.setCommunity(devInfo.getCommName().getCurrentValueAsString());
                }
                if (devInfo.getWriteCommName() != null) {
                    snmpSession.setWriteCommunity(devInfo.getWriteCommName().getCurrentValueAsString());
                }

                // if timeout is not set in devInfo leave default
                if (devInfo.getTimeout() != -1)
                    snmpSession.setTimeout(devInfo.getTimeout());

                // if retries is not set in devInfo leave default
                if (devInfo.getRetries() != -1)
                    snmpSession.setRetries(devInfo.getRetries());
            }
            // Set the default SNMP version.
            snmpSession.setVersion(1);           
            
            // Create the PDU using the deviceRep.
            SnmpPDU sendPdu = deviceRep.createRequestPDU(type);
            SnmpPDU getPdu = null;
            byte reqType = 0;
            
            
            // Some devices (e.g. Passport855 and Litespan40) mix SNMPv1 and SNMPv2 objects.
            // If the object in the PDU is an SNMPv1 object, the session version is set to v1;
            // otherwise the version is taken from the device.
            String sObjectIDInPDU = sendPdu.getObjectID(0).toString();
            if(isSnmpV1ObjectOID(sObjectIDInPDU)) {
                snmpSession.setVersion(SnmpAPI.SNMP_VERSION_1);
                // Recording version 0 on devInfo means later checks against getSNMPVersion() treat
                // this device as SNMPv1.
                devInfo.setSNMPVersion(0);
            }
            else {
                int devSNMPVersion = devInfo.getSNMPVersion();
                // These OIDs cannot be handled when the device version is SNMPv1
                if (sObjectIDInPDU.indexOf("1.3.6.1.4.1.5504.3.1.1.1") != -1 && devSNMPVersion == 0){
                    return;
                }
                snmpSession.setVersion(devSNMPVersion);
            }
            
            // Set SNMP transport protocol
            snmpSession.setProtocol(1);

            // Set Address and pdu variables.
            if ((devInfo != null) && (devInfo.getIPAddress() != null)) {

                Debug.trace("NetworkService", 3,
                        "Sending PDU to Agent "+devInfo.getAddress());

                snmpSession.setPeername(devInfo.getIPAddress().getCurrentValue());
            }

            // Send the request over UDP
            if (snmpSession != null) {
                // The type codes 80 to 83 map to Set, Get, GetNext and GetBulk. Any other value
                // stops the session and reports NWS_NO_SNMP_TYPE_SPECIFIED without sending.
                switch (type) {

                case NWSProtocol.GET_BULK:
                    reqType = SnmpAPI.GETBULK_REQ_MSG;
                    break;
                case NWSProtocol.GET:
                    reqType = SnmpAPI.GET_REQ_MSG;
                    break;
                case NWSProtocol.GET_NEXT:
                    reqType = SnmpAPI.GETNEXT_REQ_MSG;
                    break;
                case NWSProtocol.SET:
                    reqType = SnmpAPI.SET_REQ_MSG;
                    break;

                // Should never get here
                default:
                    snmpSessionStop();
                    
                    Debug.trace("NetworkService", 1,
                            "NWSSnmpProtocol: Need to specify a type");
                    errName = "NWS_NO_SNMP_TYPE_SPECIFIED";
                    break;
                }

                if (errName == null) {
                    sendPdu.setCommand(reqType);
                    
                    snmpSession.open(); 
                    
                    // syncSend blocks for up to the timeout on each of the retries, and a null
                    // result is treated as a timeout.
                    getPdu = snmpSession.syncSend(sendPdu);

                    if (getPdu == null) {
                        errName = "NWS_TIME_OUT_ERROR";
                        
                        Debug.trace("NetworkService", 2,
                                "\n\t\tSNMP request timed out to " + devInfo.getAddress()
                                + " while performing " + getReqTypeString(reqType)
                                + " on\n\t" + deviceRep.getOidInfo());
                    }

                    // Call deviceRep method to parse out PDU
                    else {                        
                        try {
                            deviceRep.extractResponsePDU(reqType, getPdu, devInfo
                                    .getAddress());
                        } catch (NWSException ex) {

                            // A failed Set that reports an authorization error is followed by a
                            // plain sysUpTime Get on the same session. If that Get succeeds, the
                            // community string works, so the failure is renamed to NWS_LOCK_ERROR.
                            if ((reqType == SnmpAPI.SET_REQ_MSG)
                                    && ex.getErrorName().equals(
                                            "NWS_AUTHORIZATION_ERROR")) {
                                
                                // Send a GET to determine who is holding
                                // the devRep lock
                                SnmpPDU sysUpTimePdu = deviceRep.createSysUpTimePDU();
                                sysUpTimePdu.setCommand(SnmpAPI.GET_REQ_MSG);

                                // Send the request over UDP
                                SnmpPDU responsePdu = snmpSession.syncSend(sysUpTimePdu);
                                
                                // We expect no errors
                                if (responsePdu != null && responsePdu.getErrstat() == 0)
                                    ex.setErrorName("NWS_LOCK_ERROR");
                            }
                            // The rethrown exception is caught by the NWSException handler below,
                            // which stops the session and turns the error name into the thrown
                            // error.
                            throw ex; // propagation
                        }                        
                    }
                }
            } else {
                // This branch cannot run, because snmpSessionStart always leaves a session in
                // place.
                errName = "NWS_SNMP_OPEN_ERROR";
            }
        } catch (SnmpException e) {
            snmpSessionStop();

            Debug.katch("NetworkService", e);            
            errName = "NWS_SNMP_SEND_ERROR";
        } catch (NWSException e) {
            snmpSessionStop();

            Debug.trace("NetworkService", 1,
                    "SNMP request failed on device " + devInfo.getAddress()
                    + " : " + e.getErrorName());

            errName = e.getErrorName();
        } catch (Exception e) {
            snmpSessionStop();
            
            Debug.katch("NetworkService", e);
            errName = "NWS_GENERAL_ERROR";
        }

        // Close the API connection
        snmpSessionStop();

        if (errName != null) {            
            throw new NWSException(errName);
        }
    }

    /*
     * To check if object as part of snmp request is snmpv1 object. In Passport855 and Litespan40 
     * there are objects which are snmpv2 objects as well as snmpv1 objects
     */
    public boolean isSnmpV1ObjectOID(String sObjectIDInPDU) {
        //oids of objects handled as snmpv1 objects
        if(sObjectIDInPDU.indexOf("1.3.6.1.2.1.1.1") != -1 ||
           sObjectIDInPDU.indexOf("1.3.6.1.2.1.1.2") != -1 ||
           sObjectIDInPDU.indexOf("1.3.6.1.2.1.1.4") != -1 ||
           sObjectIDInPDU.indexOf("1.3.6.1.2.1.1.5") != -1 ||
           sObjectIDInPDU.indexOf(".1.3.6.1.4.1.8059.1.4.1.1") != -1 ||
           sObjectIDInPDU.indexOf(".1.3.6.1.4.1.1795.1.14.1") != -1 ||
           sObjectIDInPDU.indexOf(".1.3.6.1.4.1.1795.1.14.9.14.5") != -1 ||
           sObjectIDInPDU.startsWith(".1.3.6.1.4.1.13858") ||
           sObjectIDInPDU.startsWith(".1.3.6.1.4.1.5504.18") ||
           sObjectIDInPDU.startsWith(".1.3.6.1.4.1.2682.1.2.3.1") ||
           sObjectIDInPDU.startsWith(".1.3.6.1.4.1.2682.1.2.3.2") ||
           sObjectIDInPDU.startsWith(".1.3.6.1.4.1.2682.1.2.3.3") ||
           sObjectIDInPDU.startsWith(".1.3.6.1.4.1.2682.1.2.3.4") ||
           sObjectIDInPDU.startsWith(".1.3.6.1.4.1.2682.1.2.3.5")) {
            return true;
        }
        return false;
    }
    
    /**
     * 
     * Opens the API connection
     * 
     */
    private void snmpSessionStart() {

        // A session is created only when none exists. The API thread is started before the session
        // is built on it.
        if (snmpSession == null) {
            snmpAPI = new com.adventnet.snmp.snmp2.SnmpAPI();
            snmpAPI.start();
            snmpSession = new com.adventnet.snmp.snmp2.SnmpSession(snmpAPI);
        }
    }

    /**
     * 
     * Closes the API connection
     * 
     */
    private void snmpSessionStop() {
        if (snmpSession != null) {
            snmpSession.close();
        }
        if (snmpAPI != null) {
            snmpAPI.close();
        }
        snmpSession = null;
        snmpAPI = null;
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol#isExisting()
     */
    public boolean isExisting() {
        // If deviceRep returns no error table, the method reports that the object is not existing.
        boolean ret = false;
        Hashtable errors = deviceRep.getErrors();
        if (errors != null) {
            // The object counts as existing unless one of these four error names appears among the
            // recorded errors. Any other error, such as a timeout, still counts as existing.
            ret = !(errors.containsValue("NWS_END_OF_MIB_VIEW")
                    || errors.containsValue("NWS_OBJ_EXIST_ERROR")
                    || errors.containsValue("NWS_NO_INSTANCE_ATTR") 
                    || errors.containsValue("NWS_INCONSISTENT_NAME_ERROR"));
        }
        return ret;
    }



    /**
     * 
     * get a human readable string for each snmp request type
     * 
     * @param type
     * @return string
     */
    private String getReqTypeString(int type) {
        switch (type) {
        case SnmpAPI.GET_REQ_MSG:
            return "Get";
        case SnmpAPI.GETNEXT_REQ_MSG:
            return "GetNext";
        case SnmpAPI.SET_REQ_MSG:
            return "Set";
        case SnmpAPI.GETBULK_REQ_MSG:
            return "GetBulk";
        default:
            // Request types with no entry here are only used in trace text.
            return "Unknown Snmp Request Type";
        }
    }

    /**
     * 
     * Current device representation header information
     * 
     */   
    private NWSSnmpDeviceRep deviceRep = null;

    /* AdventNet Manager API */
    private SnmpAPI snmpAPI = null;
    private SnmpSession snmpSession = null;
}
