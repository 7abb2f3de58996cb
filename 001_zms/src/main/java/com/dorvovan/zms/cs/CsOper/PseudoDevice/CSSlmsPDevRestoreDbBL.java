package com.dorvovan.zms.cs.CsOper.PseudoDevice;

import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPDevSysOperationsData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

/**
 * Provides business logic for backing up and restore files to/from SLMS devices If it's enabled,
 * backup and restore to a remote location also supported
 */
public class CSSlmsPDevRestoreDbBL extends CSPDevRestoreDbBL {

  protected void setAttrValues(CSPDevSysOperationsData data) {
    data.setAction1(6);
    // The backslash path is sent to the device literally.
    data.setlocalFilePath("onreboot\\restore");
    data.getAction1().setOldValue("");
    data.getPrimaryFtpServer().setOldValue("0.0.0.0");
    data.getRemoteFilePath().setOldValue("");
  }

protected void setAction2AttrValues(CSPDevSysOperationsData data) {
    data.setAction2(1);
}

protected String getFileTransferBaseDir() {
  return CSBLOper.getTftpDir();
}

  
}
