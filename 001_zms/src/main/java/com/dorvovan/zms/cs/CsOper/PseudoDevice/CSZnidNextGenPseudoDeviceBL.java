/*
 * Business logic for NextGen zNID pseudo devices: working out a device's type and serial number,
 * and adding or removing this server as an SNMP trap destination on it. The type comes from the
 * device's sysDescr text. The serial number is first read over SNMP from the serialNumber.0 scalar
 * and is parsed from sysDescr only when that read yields nothing. Trap destinations are changed by
 * one NWS configure request that sends only the rowStatus of a trap-config row whose destination
 * is the local host address. A wrong-value error is taken to mean the row is already in the wanted
 * state.
 */
package com.dorvovan.zms.cs.CsOper.PseudoDevice;

import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.mibs.MibOperations;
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

public class CSZnidNextGenPseudoDeviceBL extends CSPseudoDeviceBL
{
    /**
     * Example: a sysDescr of "ABC-100 Serial number X." gives "ABC-100". With no space at all, a
     * 40-character sysDescr is cut to its first 15 characters, and one of 15 characters or fewer
     * is returned whole.
     */
    public static String getCpeType(CSPseudoDeviceData cpe)
    {
        // The CPE type is taken from the start of sysDescr, which begins with the zNID name.
        String sysDescr = getSysDescr(cpe);
        if (sysDescr == null)
        {
            // Couldn't get sysDescr, so assume generic NextGen zNID type
            return "ZnidNextGen";
        }
        
        // The space after the zNID name ends the type
        int endTypeIndex = sysDescr.indexOf(' ');
        if (endTypeIndex >= 0)
        {
            return sysDescr.substring(0, endTypeIndex);
        }
        else
        {
            // Couldn't find a space delimiter, so just return the first 15 chars of sysDescr
            if (sysDescr.length() > 15)
            {
                return sysDescr.substring(0, 15);
            }
            else
            {
                return sysDescr;
            }
        }
    }
    

    /**
     * Never returns null: it uses the SNMP value first, then the text after "Serial number " in
     * sysDescr, and otherwise the literal "serialNumber".
     */
    public static String getCpeSerialNumber(CSPseudoDeviceData cpe)
    {
        String cpeSN = getCpeSerialNumberOidValue(cpe);
        if (cpeSN == null)
        {
            // Couldn't find the serialNumber.0 OID.  Go parse the string out of the sysDesc.
            String sysDescr = getSysDescr(cpe);
            if (sysDescr != null)
            {
                try
                {
                    int ptr = sysDescr.indexOf("Serial number");
                    if (ptr >= 0)
                    {
                        // Found the serial number phrase.  
                        cpeSN = sysDescr.substring(ptr + "Serial number ".length()).trim();
                        // The phrase plus one space is skipped and the rest trimmed, so "...
                        // Serial number 12345." yields "12345." and this line makes it "12345".
                        // The last character is dropped without checking that it is a period.
                        cpeSN= cpeSN.substring(0, cpeSN.length()-1);    // cuts the '.' off the end
                    }
                }
                catch (Exception e)  // If substring is invalid
                {
                    // A bad substring index is caught here and only logged; the method still
                    // continues to the fallback check below.
                    Debug.trace("ConfigService", 2, "Unable to extract serial number from sysDescr=" + sysDescr + ". CPE=" + cpe.getHandle());
                }
            }
        }
        
        if ( cpeSN == null )
            cpeSN = "serialNumber";

        return cpeSN;
    }
    
    /**
     * Tell the pseudo device to start sending traps to ZMS.
     * @param cpe  Handle to the pseudo device
     * @throws ZMSException  If adding an SNMP trap destination to the pseudo device failed unexpectedly.
     */
    public void addTrapDestination(CSPseudoDeviceData cpe) throws ZMSException
    {
        // Any exception inside this try is caught below and rethrown as a new ZMSException with
        // the error text appended. That includes the ZMSException thrown for an NWS error.
        try
        {
            PseudoDeviceHandle devH = (PseudoDeviceHandle) cpe.getHandle();
            CSZLPTrapConfigData trapConfigData = (CSZLPTrapConfigData) ZMSDataFactory.createDataByHandle(new ZLPTrapConfigHandle(devH, devH.getGroupId().getCurrentValue(), -1));
            trapConfigData.createAllAttributes();
            String cpeCommunityName = cpe.getCpeComm();
            // InetAddress.getLocalHost supplies this server's address, which becomes the
            // destination the device sends traps to.
            InetAddress localHost = InetAddress.getLocalHost();
            String zmsIp = localHost.getHostAddress();
            trapConfigData.setDestination(zmsIp);
            // When the device data has no community name, no community is set on the trap row.
            if (cpeCommunityName != null)
            {
                trapConfigData.setCommunityName(cpeCommunityName);
            }
            trapConfigData.setRowStatus(4);  // createAndGo
    
            // NWS is told to send only rowStatus for this row.
            Vector list = new Vector(1);
            list.add("rowStatus");
            trapConfigData.setNwsAttrList(list);
            
            NWSRequest nwsReq = new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, getSession(), cpe.getNWSDeviceInfo());
            nwsReq.addCommonRequestElement(new CommonRequestElement(trapConfigData));
            CommonResponse rsp = sendToNwS(nwsReq, false);
            if (rsp.getOverallStatus().getStatus() != OperationStatus.SUCCESS)
            {
                // NWS_WRONG_VALUE_ERROR is treated as the row already existing, so the method
                // returns normally. Any other failure status throws.
                if (!rsp.getOverallStatus().getErrorName().equals("NWS_WRONG_VALUE_ERROR"))
                {
                    Debug.trace("ConfigService", 1, "Error adding trap destination from pseudo device.\n" + cpe + "\nError = " + rsp.getOverallStatus());
                    throw new ZMSException("Unable to add ZMS as a trap destination on NextGen zNID.\n" + rsp.getOverallStatus().getDescription());
                }
                else 
                {
                    // Row already exists on the pseudo device.
                    Debug.trace("ConfigService", 2, "Didn't add trap destination on pseudo device because it already existed. CPE=" + devH);
                }
            }
            else
            {
                return;
            }
        }
        catch (Exception e)
        {
            Debug.trace("ConfigService", 1, e + " occurred adding trap destination on pseudo device." + cpe);
            throw new ZMSException("Unable to add ZMS as a trap destination on NextGen zNID.\nError=" + e);
        }
    }
    
    /**
     * Tell the pseudo device to stop sending traps to ZMS.
     * @param cpe  Handle to the pseudo device
     * @throws ZMSException  If removing an SNMP trap destination to the pseudo device failed unexpectedly.
     */
    public void deleteTrapDestination(CSPseudoDeviceData cpe) throws ZMSException
    {
        // devH is read outside the try, so a failed cast here propagates as it is instead of being
        // wrapped in a ZMSException.
        PseudoDeviceHandle devH = (PseudoDeviceHandle) cpe.getHandle();
        try
        {
            CSZLPTrapConfigData trapConfigData = (CSZLPTrapConfigData) ZMSDataFactory.createDataByHandle(new ZLPTrapConfigHandle(devH, devH.getGroupId().getCurrentValue(), -1));
            trapConfigData.createAllAttributes();
            InetAddress localHost = InetAddress.getLocalHost();
            String zmsIp = localHost.getHostAddress();
            trapConfigData.setDestination(zmsIp);
            trapConfigData.setRowStatus(6);  // destroy
    
            Vector list = new Vector(1);
            list.add("rowStatus");
            trapConfigData.setNwsAttrList(list);
            
            NWSRequest nwsReq = new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, getSession(), cpe.getNWSDeviceInfo());
            nwsReq.addCommonRequestElement(new CommonRequestElement(trapConfigData));
            CommonResponse rsp = sendToNwS(nwsReq, false);
            if (rsp.getOverallStatus().getStatus() != OperationStatus.SUCCESS)
            {
                // Here the same wrong-value error is taken to mean no row existed, so deleting an
                // absent destination still returns normally.
                if (!rsp.getOverallStatus().getErrorName().equals("NWS_WRONG_VALUE_ERROR"))
                {
                    Debug.trace("ConfigService", 1, "Error deleting trap destination from pseudo device.\n" + cpe + "\nError = " + rsp.getOverallStatus());
                    throw new ZMSException("Unable to delete ZMS trap destination on NextGen zNID.\n" + rsp.getOverallStatus().getDescription());
                }
                else 
                {
                    // Row doesn't exist on the pseudo device.
                    Debug.trace("ConfigService", 2, "Didn't delete trap destination on pseudo device because it did not exist. CPE=" + devH);
                }
            }
            else
            {
                return;
            }
        }
        catch (Exception e)
        {
            Debug.trace("ConfigService", 1, e + " occurred deleting trap destination on pseudo device." + cpe);
            throw new ZMSException("Unable to delete ZMS trap destination on NextGen zNID.\nError=" + e);
        }
    }
    
    /**
     * Returns the device's serialNumber.0 value read by a direct SNMP get. Returns null when the
     * variable is missing or of SnmpNull type, when it carries an error code, or when the get
     * throws.
     */
    private static String getCpeSerialNumberOidValue(CSPseudoDeviceData cpe)
    {
    	PseudoDeviceHandle cpeH = (PseudoDeviceHandle) (cpe.getHandle());

        try
        {
            MibOperations mibOper = MibCache.getMibs();
            // The numeric OID of the serialNumber MIB node plus ".0" addresses its scalar
            // instance.
            String serialNumberOID = mibOper.getMibNode("serialNumber").getNumberedOIDString() + ".0";
            
            // create a snmp agent object and initialize
            SnmpTarget snmpTarget = new SnmpTarget();
            // Host, community and port all come from the pseudo-device data, so the get uses the
            // SNMP settings stored for that CPE.
            snmpTarget.setTargetHost(cpe.getCpeIp());
            snmpTarget.setCommunity(cpe.getCpeComm());
            snmpTarget.setTargetPort(cpe.getCpeSnmpPortId());
            snmpTarget.addObjectID(serialNumberOID);

            // get object from agent
            SnmpVar snmpVar=snmpTarget.snmpGetVariable();

            // retrieve value from object
            if ((snmpVar == null) || snmpVar.getTypeString().equals("SnmpNull"))
            {
            	Debug.trace("ConfigSyncService", 2, cpeH.getCpeIdString() + " - serialNumber.0 = NULL");
                return null;
            }

            // A nonzero error code is logged and then falls through to the null return at the end.
            if (snmpVar.getError() == 0)
            {
            	String serialNum = snmpVar.getVarObject().toString();
            	Debug.trace("NetworkService", 2, cpeH.getCpeIdString() + " - serialNumber.0=" + serialNum);
            	return serialNum;
            }
            else
            {
            	Debug.trace("ConfigSyncService", 2, cpeH.getCpeIdString() + " - serialNumber.0= Error code (" + snmpVar.getError() + ") returned.");
            }
        }
        catch (Exception e)
        {
        	Debug.trace("ConfigSyncService", 2, e + " occurred while retrieving serialNumber.0 on " + cpeH.getCpeIdString());
        }

        return null;
    }

}
