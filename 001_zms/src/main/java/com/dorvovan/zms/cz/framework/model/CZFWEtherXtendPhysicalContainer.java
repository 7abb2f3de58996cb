package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EtherXtendGshdslCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSZRGDeviceData;

/**
 * Container for Ethernet Extender physical ports
 * 
 * 
 */
public class CZFWEtherXtendPhysicalContainer extends CZFWPhysicalContainer {

  public CZFWEtherXtendPhysicalContainer(CZFWBaseObject parent) {
    super(parent);
  }

  public CZFWEtherXtendPhysicalContainer(String type, CZFWBaseObject parent) {
    super(type, parent);
  }

  /**
   * The parent's data must be a CSZRGDeviceData, since its subtype decides which handle to return.
   */
  public BaseHandle getNotificationHandle() {
    CSZRGDeviceData deviceData = (CSZRGDeviceData) getParent().getData();
    String parentObjType = deviceData.getDeviceSubType().getCurrentValue();
    // The group id is used both as the shelf and as the card group, each with index 1.
    int groupId = getParentHandle().getGroupId().getCurrentValue();

    // if this is the embedded shdsl group, then card info must be specified
    if (parentObjType.equals("EtherXtendGshdsl_Device")) {
      // Embedded SHDSL groups need a card handle for notifications; the handle must be a
      // DeviceHandle.
      return new EtherXtendGshdslCardHandle(new ShelfHandle(groupId, 1, (DeviceHandle) getHandle()), groupId, 1);
    }

    // otherwise, just return the group handle
    return getHandle();
  }

  public String getModelFactoryType() {
    return "etherXtendPhysical";
  }
}
