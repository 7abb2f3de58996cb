/*
 * Checks modify requests for IMA groups, but only when the request is not an overwrite and the
 * operation is online. Each element is first held to at most four minimum Rx and Tx links on
 * Raptor100_Device and MalcRaptorXP_Device devices. It then reads the admin status of the matching
 * IMA physical group through getIMAPhyGroupAdminStatus. If any network-side attribute is changing
 * while that status is not 2, the modify stops with a warning.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.ImaGroupHandle;
import com.dorvovan.zms.common.handles.ImaPhysicalGroupHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSImaGroupData;
import com.dorvovan.zms.cs.CsData.CSImaPhysicalGroupData;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class CSImaGroupBL extends CSBLOper {

  protected void validateModifyRequest() throws ZMSException {
    Debug.trace("ConfigService", 3, "CSImaGroupBL.validateModifyRequest() begin");

    // An overwrite value of 1, or offline mode, skips every check below.
    if (request.getOverwrite() != 1 && !offline) {
      CSImaGroupData data = null;

      EntityHandle deviceHandle = null;
      ZInteger ifAdminStatus;
      ZInteger minRxLinks = null;
      ZInteger minTxLinks = null;
      Hashtable changedHT = null;
      Vector nwsAttrList = null;

      Iterator iter = request.getKeys();
      while (iter.hasNext()) {

        data =
            (CSImaGroupData) request.getCommonRequestElement((Integer) iter.next()).getData();

        deviceHandle = data.getEntityHandle().getHandle("Device");
        if (deviceHandle.getTypeAsString().equals("Raptor100_Device")
            || deviceHandle.getTypeAsString().equals("MalcRaptorXP_Device")) {
          minRxLinks = data.getMinNumRxLinks();
          minTxLinks = data.getMinNumTxLinks();
          // A null link count is not checked; a value of 4 passes and 5 throws.
          if ((minRxLinks != null) && (minRxLinks.getCurrentValue() > 4)) {
            throw new ZMSException("CS_IMA_MIN_RX_LINKS_RAPTOR100_ERROR");
          }
          if ((minTxLinks != null) && (minTxLinks.getCurrentValue() > 4)) {
            throw new ZMSException("CS_IMA_MIN_TX_LINKS_RAPTOR100_ERROR");
          }
        }

        // Check if any of the NWS attrs are changing, if so, verify the
        // IMA PhysicalGroups's
        // admin status is disabled (2).
        // If not, return a warning saying it cannot be
        // done until it is

        ifAdminStatus = getIMAPhyGroupAdminStatus((ImaGroupHandle) data.getHandle());

        // The admin status lookup just above runs for every element before the changed attributes
        // are known. A failed lookup therefore aborts the modify even when nothing network-side
        // changes.
        changedHT = data.makeDataAttrList();
        // createNwsAttrList fills the data's network attribute list from the changed attributes,
        // and the list is then read back. A null or empty list means no warning.
        createNwsAttrList(changedHT, data, true);
        nwsAttrList = data.getNwsAttrList();

        Debug.trace("ConfigService", 3, "nwsAttrList is " + nwsAttrList);

        if ((nwsAttrList != null) && (nwsAttrList.size() > 0)) {
          // if the IMA PhysicalGroup admin status is not 2 = disabled then
          // throw a warning.
          if (ifAdminStatus != null) {
            if (ifAdminStatus.getCurrentValue() != 2) {
              OperationStatus os =
                  new OperationStatus(OperationStatus.WARNING, "CS_IMA_PROVISIONING_WARNING");
              response.setOverallStatus(os);
              // The WARNING status is placed on the response and the ignore flag is raised before
              // throwing. A null admin status skips this check entirely.
              super.setIgnoreException(true);
              throw new ZMSException(os);
            }
          }
        }
      }
      Debug.trace("ConfigService", 3, "CSImaGroupBL.validateModifyRequest() end");
    }
  }

  ZInteger getIMAPhyGroupAdminStatus(ImaGroupHandle imaHandle) throws ZMSException {
    ZInteger adminStatus = null;
    // Data returned from DS List
    CSImaPhysicalGroupData groupData;
    CardHandle cardHandle;
    ImaPhysicalGroupHandle imaPhyGroupHandle;

    // Builds the physical group handle from the IMA group's parent card handle, group and handle
    // id, which addresses the physical group paired with this IMA group.
    cardHandle = (CardHandle) imaHandle.getParentHandle();

    imaPhyGroupHandle =
        new ImaPhysicalGroupHandle(cardHandle, imaHandle.getGroup(), imaHandle.getHandleId());

    // Collect the physical group
    try {
      groupData = (CSImaPhysicalGroupData) getCSEntityFromDs(imaPhyGroupHandle);

      if (groupData != null) {
        adminStatus = groupData.getIfAdminStatus();
      } else {
        Debug.trace("ConfigService", 1,
            "Received incorrect IMAPhysicalGroup from DB for physical");
        // This exception is caught by the catch below like any other failure. Callers therefore
        // see only COMMON_FAILURE from this method.
        throw new ZMSException("CS_MISSING_IMAPHYSICAL_GROUP");
      }
    } catch (Exception e) {
      Debug.katch("ConfigService", e);
      throw new ZMSException("COMMON_FAILURE");
    }

    return adminStatus;

  }
}
