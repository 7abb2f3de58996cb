package com.dorvovan.zms.cs.CsOper.PseudoDevice;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;

import java.net.InetAddress;

public class CSVerso8300DeviceBL extends CSPseudoDeviceBL {

  /**
   * @return the indexed object id for the sysObjectId for verso 8300
   */
  protected String getSysObjectID() {
    return (".1.3.6.1.4.1.321.100.1.30");
  }

  public void addTrapDestination(CSPseudoDeviceData deviceData) throws ZMSException {
    addVerso8300TrapDestination(deviceData);
  }

  protected void addVerso8300TrapDestination(CSPseudoDeviceData cpe) throws ZMSException {
    try
    {
      PseudoDeviceHandle cpeH = (PseudoDeviceHandle) cpe.getHandle();
      InetAddress localHost = InetAddress.getLocalHost();
      String zmsIpAddr = localHost.getHostAddress();

      String trapHost = null;
      NWSSnmpProtocol snmp = null;
      int i = 1;
      String attrValue = null;
      NWSDeviceInfo deviceInfo = cpe.getNWSDeviceInfo();
      for (; i <= MAX_VERSO_8300_TRAP_DESTINATIONS; i++)
      {
        trapHost = new String("ipadTrapDestination." + i);
        snmp = new NWSSnmpProtocol(deviceInfo);
        snmp.addToDeviceRep(trapHost, null);
        snmp.sendToDevice(NWSProtocol.GET);

        attrValue = snmp.extractFromDeviceRep(trapHost);
        // If extractFromDeviceRep returned null, this call would throw and surface as the generic
        // ZMSException.
        if (attrValue.equals(zmsIpAddr))
        {
          Debug
              .trace("ConfigService", 0,
                  "ZMS server " + zmsIpAddr
                      + " is already configured as one of the trap destinations for cpe "
                      + cpeH.getCpeIdString() + " at position " + i);
          return;
        }
        // Reaching the last slot also breaks the loop, so when all ten slots hold other addresses
        // i stays 10 and that slot is overwritten.
        if (attrValue.equals("0.0.0.0") || (i == MAX_VERSO_8300_TRAP_DESTINATIONS))
        {
          break;
        }
      }// for

      // no position was checked
      if (i > MAX_VERSO_8300_TRAP_DESTINATIONS)
      {
        return;
      }

      if ((i == MAX_VERSO_8300_TRAP_DESTINATIONS) && !attrValue.equals("0.0.0.0"))
      {
        Debug
            .trace(
                "ConfigService",
                0,
                "Since all the 10 trap destinations of the device with IP "
                    + cpeH.getCpeIdString()
                    + " are already used, cpSNMPTrapHost5 will be used for adding ZMS server as trap destination on device.");
      }
      else
      {
        Debug
            .trace("ConfigService", 0,
                "Adding ZMS server (" + zmsIpAddr
                    + ") as one of trap destinations on device ("
                    + cpeH.getCpeIdString() + ") at position " + i);
      }

      // trapHost and i still name the slot the loop above chose.
      snmp = new NWSSnmpProtocol(deviceInfo);
      snmp.addToDeviceRep(trapHost, zmsIpAddr);
      snmp.sendToDevice(NWSProtocol.SET);
    }
    catch (Exception e)
    {
      throw new ZMSException("Failed to add the trap destination on device");
    }

  }

  public void deleteTrapDestination(CSPseudoDeviceData deviceData) throws ZMSException {
    deleteVerso8300TrapDestination(deviceData);
  }

  protected void deleteVerso8300TrapDestination(CSPseudoDeviceData cpe)
      throws ZMSException {
    try
    {
      InetAddress localHost = InetAddress.getLocalHost();
      String zmsIpAddr = localHost.getHostAddress();

      PseudoDeviceHandle cpeH = (PseudoDeviceHandle) cpe.getHandle();
      NWSDeviceInfo deviceInfo = cpe.getNWSDeviceInfo();
      String trapHost = null;
      NWSSnmpProtocol snmp = null;
      for (int i = 1; i <= MAX_VERSO_8300_TRAP_DESTINATIONS; i++)
      {
        trapHost = new String("ipadTrapDestination." + i);

        snmp = new NWSSnmpProtocol(deviceInfo);
        snmp.addToDeviceRep(trapHost, null);
        snmp.sendToDevice(NWSProtocol.GET);

        String attrValue = snmp.extractFromDeviceRep(trapHost);
        if (attrValue.equals(zmsIpAddr))
        {
          Debug.trace("ConfigService", 0, "Deleting ZMS server ("
              + zmsIpAddr + ") from trap destination list of device ("
              + cpeH.getCpeIdString());
          snmp = new NWSSnmpProtocol(deviceInfo);
          snmp.addToDeviceRep(trapHost, "0.0.0.0");
          snmp.sendToDevice(NWSProtocol.SET);
          return;
        }
        else
        {
          // Logged for every slot that does not match, not once after the scan.
          Debug.trace("ConfigService", 0,
              "Could not locate the ZMS server in trap destination list on device"
                  + cpeH.getCpeIdString());
        }
      }// for
    }
    catch (Exception e)
    {
      throw new ZMSException("Failed to delete the trap destination on device");
    }

  }

  /**
   * Bounds both scans, which count slots from 1 up to and including this value.
   */
  public static int MAX_VERSO_8300_TRAP_DESTINATIONS = 10;

}
