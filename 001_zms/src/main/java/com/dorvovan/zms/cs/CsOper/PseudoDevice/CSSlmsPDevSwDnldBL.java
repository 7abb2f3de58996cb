/*
 * Software download for SLMS, using the file-download setup with action1 then overridden to 1.
 */
package com.dorvovan.zms.cs.CsOper.PseudoDevice;

import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPDevSysOperationsData;

public class CSSlmsPDevSwDnldBL extends CSSlmsPDevFileDnldBL {

  protected void setAttrValues(CSPDevSysOperationsData data) {
    super.setAttrValues(data);
    data.setAction1(1);
  }

}
