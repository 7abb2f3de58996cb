/*
 * Works out a Linux pseudo device's type and serial number, and adds or removes this server's
 * address as a trap destination on it. The two static helpers only read values: the type comes
 * from the sysDescr text and the serial number from a direct SNMP get, and each falls back to a
 * fixed string instead of failing. The two instance methods build a trap-config row keyed by the
 * device handle and its group id, and set its row status. They send it as a device-configure
 * request through the inherited sendToNwS and turn any failure into a ZMSException.
 */
package com.dorvovan.zms.cs.CsOper.PseudoDevice;

import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.mibs.MibOperations;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.ZLPTrapConfigHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSZLPTrapConfigData;
import com.dorvovan.zms.nws.NwsData.MibCache;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;

import java.net.InetAddress;
import java.util.Vector;

/**
 * Business logic for a Dorvovan Linux pseudo device: derives its type and serial number and adds or
 * removes this ZMS server as a trap destination on it.
 */
public class CSDorvovanLinuxPseudoDeviceBL extends CSPseudoDeviceBL {

    /**
     * Returns the first word of sysDescr, e.g. "ABC-1234 Linux 2.6" gives "ABC-1234"; a
     * description with no space is cut to 15 characters, and a null one gives "DorvovanLinuxCpe".
     */
    public static String getCpeType(CSPseudoDeviceData cpe) {
        String sysDescr = CSPseudoDeviceBL.getSysDescr(cpe);
        if (sysDescr == null) {
            return "DorvovanLinuxCpe";
        }

        int endTypeIndex = sysDescr.indexOf(' ');

        // A description that starts with a space gives an empty type, because the index is then 0.
        if (endTypeIndex >= 0) {
            return sysDescr.substring(0, endTypeIndex);
        }
        // A description with no space and 15 characters or fewer is returned whole; a longer one
        // such as "ABCDEFGHIJKLMNOPQ" is cut to "ABCDEFGHIJKLMNO".
        if (sysDescr.length() > 15) {
            return sysDescr.substring(0, 15);
        }

        return sysDescr;

    }

    /**
     * Returns the Cpe's serial number.
     */
    public static String getCpeSerialNumber(CSPseudoDeviceData cpe) {
        // The cast runs before the try, so a handle of another type throws ClassCastException to
        // the caller; inside the method the handle is only used to label trace messages.
        PseudoDeviceHandle cpeH = (PseudoDeviceHandle) cpe.getHandle();

        // This placeholder is what callers get when the get returns nothing, reports an error or
        // throws.
        String cpeSN = "serialNumber";

        try {
            // Get serial number
            MibOperations mibOper = MibCache.getMibs();
            // Adding .0 to the node's numbered OID selects the single scalar instance, which an
            // SNMP get on a scalar object needs.
            String serialNumOID = mibOper.getMibNode("serialNumber").getNumberedOIDString() + ".0";

            // A new target is set up on each call from the device's address, community and SNMP
            // port, with only this one OID, so snmpGetVariable returns that single value.
            SnmpTarget snmpTarget = new SnmpTarget();
            snmpTarget.setTargetHost(cpe.getCpeIp());
            snmpTarget.setCommunity(cpe.getCpeComm());
            snmpTarget.setTargetPort(cpe.getCpeSnmpPortId());
            snmpTarget.addObjectID(serialNumOID);

            // The cast expects a string value; any other type raises ClassCastException, and the
            // catch below turns that into the placeholder result.
            SnmpString snmpString = (SnmpString) snmpTarget.snmpGetVariable();
            if (snmpString == null) {
                Debug.trace("ConfigSyncService", 2, cpeH.getCpeIdString() + " - "
                        + "serialNumber.0" + " = NULL");
                return cpeSN;
            }

            // A nonzero error code on the returned variable means the agent answered with an error
            // for this object, so the placeholder is kept.
            if (((SnmpVar) snmpString).getError() != 0) {
                Debug.trace("ConfigSyncService", 2, cpeH.getCpeIdString() + " - "
                        + "serialNumber.0" + "= Error code (" + ((SnmpVar) snmpString).getError()
                        + ") returned.");
                return cpeSN;
            }

            // Surrounding whitespace is trimmed, e.g. " SN1234 " becomes "SN1234".
            cpeSN = snmpString.toString().trim();
            Debug.trace("NetworkService", 2, cpeH.getCpeIdString() + " - "
                    + "serialNumber.0" + "=" + cpeSN);
        } catch (Exception e) {
            // Every exception, including a failed MIB lookup, is only traced; this method never
            // throws.
            Debug.trace("ConfigSyncService", 2, "" + e + " occurred while retrieving "
                    + "serialNumber.0" + " on " + cpeH.getCpeIdString());
        }

        return cpeSN;
    }

    /**
     * Creates the trap-destination row in two requests: first rowStatus alone, set to 4, which the
     * comment below calls create and go, then communityName alone for the same row. If the create
     * answers NWS_WRONG_VALUE_ERROR, the row is taken to exist already and the community step
     * still runs; any other failed status throws.
     */
    public void addTrapDestination(CSPseudoDeviceData cpe) throws ZMSException {
        try {
            PseudoDeviceHandle devH = (PseudoDeviceHandle) cpe.getHandle();

            CSZLPTrapConfigData trapConfigData =
                    (CSZLPTrapConfigData) ZMSDataFactory.createDataByHandle(new ZLPTrapConfigHandle(
                            devH, devH.getGroupId().getCurrentValue(), -1));
            trapConfigData.createAllAttributes();

            String cpeCommunityName = cpe.getCpeComm();

            // Fill in the Trap Config MO
            final InetAddress localHost = InetAddress.getLocalHost();
            // The destination is the host address that InetAddress.getLocalHost resolves to, so on
            // a host with several interfaces it is whichever address that lookup picks.
            final String zmsIp = localHost.getHostAddress();
            trapConfigData.setDestination(zmsIp);
            // A null community is never set, and it also makes a successful create end the method
            // with no second request.
            if (cpeCommunityName != null) {
                trapConfigData.setCommunityName(cpeCommunityName);
            }

            // Set the row status to create and go
            trapConfigData.setRowStatus(4);

            // Only rowStatus is listed for this first request, although destination and community
            // are already set on the data.
            Vector list = new Vector(1);
            list.add("rowStatus");
            trapConfigData.setNwsAttrList(list);

            // Send it to NWS
            NWSRequest nwsReq =
                    new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, getSession(), cpe.getNWSDeviceInfo());
            nwsReq.addCommonRequestElement(new CommonRequestElement(trapConfigData));
            CommonResponse rsp = sendToNwS(nwsReq, false);

            if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
                // Everything went fine.
                // If community name was null we don't need to do another set
                if (cpeCommunityName == null) {
                    // The method returns early only after a successful create with no community;
                    // the existing-row case falls through to the community step.
                    return;
                }

            } else if (rsp.getOverallStatus().getErrorName().equals(
                    "NWS_WRONG_VALUE_ERROR")) {
                // Didn't create because the row already exists.
                Debug
                        .trace("ConfigService", 2,
                                "Didn't add trap destination on pseudo device because it already existed. "
                                        + "CPE=" + devH);
            } else {
                // Something went wrong on the create.
                Debug.trace("ConfigService", 1,
                        "Error adding trap destination from pseudo device.\n" + cpe + "\nError = "
                                + rsp.getOverallStatus());

                // This exception is thrown inside the try, so the catch below catches it and
                // throws a new ZMSException whose text includes this one's.
                throw new ZMSException(
                        "Unable to add ZMS as a trap destination on EthXten 30xx/31xx CPE.\n"
                                + rsp.getOverallStatus().getDescription());
            }

            // Set the community name on the row
            if (cpeCommunityName != null) {
                // A new list replaces the old one, so this second request lists only
                // communityName.
                list = new Vector(1);
                list.add("communityName");
                trapConfigData.setNwsAttrList(list);

                // Send it to NWS
                nwsReq =
                        new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, getSession(), cpe
                                .getNWSDeviceInfo());
                nwsReq.addCommonRequestElement(new CommonRequestElement(trapConfigData));
                rsp = sendToNwS(nwsReq, false);

                // A failed community set is only traced at level 2, and the method still returns
                // normally.
                if (rsp.getOverallStatus().getStatus() != OperationStatus.SUCCESS) {
                    // Setting the community name failed. Just write an error
                    // message and go on.
                    Debug.trace("ConfigService", 2, rsp.getOverallStatus()
                            .getErrorName()
                            + " error thrown while setting community name for CPE on " + devH);
                }
            }

        } catch (Exception e) {
            // Every exception from the steps above, including a getLocalHost failure and the
            // ZMSException for a failed create, comes out as one ZMSException holding its text.
            Debug.trace("ConfigService", 1, "" + e
                    + " occurred adding trap destination on pseudo device." + cpe);
            throw new ZMSException("Unable to add ZMS as a trap destination on"
                    + " EthXten 30xx/31xx CPE.\n" + "Error=" + e);
        }
    }

    /**
     * Removes the trap-destination row for this server's address by sending rowStatus 6 alone,
     * which the comment below calls destroy. NWS_WRONG_VALUE_ERROR is taken to mean the row is
     * absent and is not treated as an error. The handle cast happens before the try, so a
     * ClassCastException there reaches the caller unwrapped.
     */
    public void deleteTrapDestination(CSPseudoDeviceData cpe) throws ZMSException {
        PseudoDeviceHandle devH = (PseudoDeviceHandle) cpe.getHandle();

        try {
            CSZLPTrapConfigData trapConfigData =
                    (CSZLPTrapConfigData) ZMSDataFactory.createDataByHandle(new ZLPTrapConfigHandle(
                            devH, devH.getGroupId().getCurrentValue(), -1));
            trapConfigData.createAllAttributes();

            final InetAddress localHost = InetAddress.getLocalHost();
            final String zmsIp = localHost.getHostAddress();
            trapConfigData.setDestination(zmsIp);

            // Set the row status to destroy
            trapConfigData.setRowStatus(6);

            Vector list = new Vector(1);
            list.add("rowStatus");
            trapConfigData.setNwsAttrList(list);

            NWSRequest nwsReq =
                    new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, getSession(), cpe.getNWSDeviceInfo());
            nwsReq.addCommonRequestElement(new CommonRequestElement(trapConfigData));
            CommonResponse rsp = sendToNwS(nwsReq, false);

            // A successful delete needs no follow-up request, unlike the add path.
            if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
                // Everything went fine.
            } else if (rsp.getOverallStatus().getErrorName().equals(
                    "NWS_WRONG_VALUE_ERROR")) {
                // This is ok, it just means the row doesn't exist
                Debug
                        .trace("ConfigService", 2,
                                "Didn't delete trap destination on pseudo device because it did not exist. "
                                        + "CPE=" + devH);
            } else {
                // Something went wrong on the delete
                Debug.trace("ConfigService", 1,
                        "Error deleting trap destination from pseudo device.\n" + cpe
                                + "\nError = " + rsp.getOverallStatus());

                // As in the add path, this exception is caught below and thrown again wrapped in a
                // new ZMSException.
                throw new ZMSException(
                        "Unable to delete ZMS trap destination on EthXten 30xx/31xx CPE.\n"
                                + rsp.getOverallStatus().getDescription());
            }

        } catch (Exception e) {
            Debug.trace("ConfigService", 1, "" + e
                    + " occurred deleting trap destination on pseudo device." + cpe);
            throw new ZMSException("Unable to delete ZMS trap destination on"
                    + " EthXten 30xx/31xx CPE.\n" + "Error=" + e);
        }
    }

}
