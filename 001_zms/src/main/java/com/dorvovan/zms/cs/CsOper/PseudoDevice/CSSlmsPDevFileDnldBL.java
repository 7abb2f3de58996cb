/*
 * Sets up an SLMS file download as action1 6 with blanked old values, and asks for polling until
 * the operation completes.
 */
package com.dorvovan.zms.cs.CsOper.PseudoDevice;

import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPDevSysOperationsData;

public class CSSlmsPDevFileDnldBL extends CSPDevSysOperationsBL {

  protected void setAttrValues(CSPDevSysOperationsData data) {
    data.setAction1(6);
    data.getAction1().setOldValue("");
    data.getPrimaryFtpServer().setOldValue("0.0.0.0");
    data.getLocalFilePath().setOldValue("");
    data.getRemoteFilePath().setOldValue("");
  }

  /**
   * @return true
   */
  protected boolean needToPollUntilComplete() {
    return true;
  }

}
