/*
 * Adds or removes this server as an SNMP trap destination on an SLMS CPE. Both methods build a
 * trap-config data object keyed by the CPE handle, its group and index -1, and set its destination
 * to the local host's address. Each then lists the attributes to send and passes the object to
 * sendToNwS in an NWS_CONFIGURE_DEVICE request. A failure named NWS_WRONG_VALUE_ERROR is only
 * logged at trace level 2; any other failure, or any exception, ends in a ZMSException.
 */
package com.dorvovan.zms.cs.CsOper.PseudoDevice;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.handles.TrapConfigHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSTrapConfigData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;

import java.net.InetAddress;
import java.util.Vector;

public class CSSlmsPseudoDeviceBL extends CSPseudoDeviceBL {

  public void addTrapDestination(CSPseudoDeviceData cpe) throws ZMSException {
    try
    {
      PseudoDeviceHandle cpeH = (PseudoDeviceHandle) cpe.getHandle();

      // The factory result must be a CSTrapConfigData or the cast throws, which the catch below
      // turns into a ZMSException.
      CSTrapConfigData trapConfigData = (CSTrapConfigData) ZMSDataFactory
          .createDataByHandle(new TrapConfigHandle(cpeH, cpeH.getGroupId()
              .getCurrentValue(), -1));
      trapConfigData.createAllAttributes();

      // build trap destination string
      InetAddress localHost = InetAddress.getLocalHost();
      // The address is whatever the local host name resolves to, so a server with several
      // interfaces registers only one of them.
      String zmsIp = localHost.getHostAddress();
      trapConfigData.setDestination(zmsIp);

      trapConfigData.setAdminStatus(1);
      trapConfigData.setCommunityName("ZmsTrapPrivate");
      trapConfigData.setRowStatus(4);

      // Only these three attributes are listed for sending; the destination value is set on the
      // data but is not in this list.
      Vector list = new Vector(1);

      list.add("adminStatus");
      list.add("communityName");
      list.add("rowStatus");
      trapConfigData.setNwsAttrList(list);

      NWSRequest nwsReq = new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, getSession(), cpe
          .getNWSDeviceInfo());
      nwsReq.addCommonRequestElement(new CommonRequestElement(trapConfigData));

      CommonResponse rsp = sendToNwS(nwsReq, false);

      if (rsp.getOverallStatus().getStatus() != OperationStatus.SUCCESS)
      {
        // Here this error is read as the destination already existing, so adding it again does not
        // fail.
        if (!rsp.getOverallStatus().getErrorName().equals("NWS_WRONG_VALUE_ERROR"))
        {
          Debug.trace("ConfigService", 1,
              "Error adding trap destination from CPE.\n" + cpe.getCpeIdString() + "\nError = "
                  + rsp.getOverallStatus());
          // This exception is thrown inside the try, so the catch below wraps it again and the
          // caller sees the outer message with this one after "Error=".
          throw new ZMSException("Unable to add ZMS as a trap destination on CPE.\n"
              + rsp.getOverallStatus().getDescription());
        }
        Debug.trace("ConfigService", 2,
            "Didn't add trap destination on CPE because it already existed.  CPE=" + cpeH);
      }
    }
    catch (Exception e)
    {
      Debug.trace("ConfigService", 1, e + " occurred adding trap"
          + " destination on pseudo device." + cpe);
      throw new ZMSException("Unable to add ZMS as a trap destination on CPE.\nError=" + e);
    }
  }

  public void deleteTrapDestination(CSPseudoDeviceData cpe) throws ZMSException {
    PseudoDeviceHandle cpeH = (PseudoDeviceHandle) cpe.getHandle();
    try
    {
      CSTrapConfigData trapConfigData = (CSTrapConfigData) ZMSDataFactory
          .createDataByHandle(new TrapConfigHandle(cpeH, cpeH.getGroupId()
              .getCurrentValue(), -1));
      trapConfigData.createAllAttributes();

      // build trap destination string
      InetAddress localHost = InetAddress.getLocalHost();
      String zmsIp = localHost.getHostAddress();
      trapConfigData.setDestination(zmsIp);

      // Delete sends only rowStatus, set to 6, for the same destination.
      trapConfigData.setRowStatus(6);

      Vector list = new Vector(1);
      list.add("rowStatus");
      trapConfigData.setNwsAttrList(list);

      NWSRequest nwsReq = new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, getSession(), cpe
          .getNWSDeviceInfo());
      nwsReq.addCommonRequestElement(new CommonRequestElement(trapConfigData));

      CommonResponse rsp = sendToNwS(nwsReq, false);
      if (rsp.getOverallStatus().getStatus() != OperationStatus.SUCCESS)
      {
        // In delete the same error is read as the destination not existing, so removing an absent
        // entry does not fail.
        if (!rsp.getOverallStatus().getErrorName().equals("NWS_WRONG_VALUE_ERROR"))
        {
          Debug.trace("ConfigService", 1,
              "Error deleting trap destination from CPE.\n" + cpeH.getCpeIdString() + "\nError = "
                  + rsp.getOverallStatus());
          throw new ZMSException("Unable to delete ZMS trap destination on CPE.\n"
              + rsp.getOverallStatus().getDescription());
        }
        Debug.trace("ConfigService", 2,
            "Didn't delete trap destination on CPE because it did not exist.  CPE="
                + cpeH.getCpeIdString());
      }
    }
    catch (Exception e)
    {
      Debug.trace("ConfigService", 1, e + " occurred deleting trap"
          + " destination on CPE." + cpe);
      throw new ZMSException("Unable to delete ZMS trap destination on CPE.\nError=" + e);
    }
  }

}
