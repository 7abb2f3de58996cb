package com.dorvovan.zms.cs.CsOper.PseudoDevice;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPDevSysOperationsData;

import java.util.Vector;

/**
 * Business logic that activates downloaded software on an SLMS pseudo device, followed by a second
 * action once the first completes.
 */
public class CSSlmsPDevActivateSwBL extends CSPDevSysOperationsBL {

  protected void setAttrValues(CSPDevSysOperationsData data) {
    data.setAction1(4);

    // The local file path depends on the parent device type, so the entity handle's parent must be
    // a PseudoDeviceHandle.
    data.setlocalFilePath(getFlashImageFileName(data));
  }

  protected void setNwsAttrList(CSPDevSysOperationsData data) throws ZMSException {
    // Only the attributes named here are sent for the first action; other fields set on the data
    // are not written.
    Vector nwsAttrList = new Vector(1);
    nwsAttrList.add("action1");
    nwsAttrList.add("LocalFilePath");
    data.setNwsAttrList(nwsAttrList);
  }

  /**
   * @return true
   */
  protected boolean needToPollUntilComplete() {
    return true;
  }

  /**
   * @return true
   * @see com.dorvovan.zms.cs.CsOper.PseudoDevice.CSPDevSysOperationsBL#hasAction2()
   */
  protected boolean hasAction2() {
    return true;
  }

  /**
   * Sets the value of the second action
   *
   * @param data
   */
  protected void setAction2AttrValues(CSPDevSysOperationsData data) {
    // The second action runs in its own request after the first, using only the "action2"
    // attribute.
    data.setAction2(1);
  }

  /**
   * Sets the NwS attribute list for the second action
   *
   * @throws ZMSException
   */
  protected void setAction2NwsAttrList(CSPDevSysOperationsData data) throws ZMSException {
    Vector nwsAttrList = new Vector(1);
    nwsAttrList.add("action2");
    data.setNwsAttrList(nwsAttrList);
  }

  /**
   * @param data
   * @return the flash image file name for the type of the parent device
   */
  private String getFlashImageFileName(CSPDevSysOperationsData data) {
    // Unrecognised device types fall through to a placeholder name and no exception is raised
    // here.
    PseudoDeviceHandle pDevH = (PseudoDeviceHandle) data.getEntityHandle()
        .getParentHandle();
    String devType = pDevH.getTypeAsString();
    if (devType.equals("EtherXtend3344_Device") || devType.equals("EtherXtend3384_Device")) {
      return "ethxshdslrom.bin";
    } else if (devType.equals("EtherXtend3444_Device") || devType.equals("EtherXtend3484_Device")) {
      return "ethx3400rom.bin";
    } else {
      return "UnknownFlashFile";
    }
  }

}
