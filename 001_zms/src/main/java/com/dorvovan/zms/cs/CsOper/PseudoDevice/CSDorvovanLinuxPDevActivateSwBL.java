package com.dorvovan.zms.cs.CsOper.PseudoDevice;

import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPDevSysOperationsData;

/**
 * Unlike the SLMS variant, this sets only action1, with no file path and no second action.
 */
public class CSDorvovanLinuxPDevActivateSwBL extends CSPDevSysOperationsBL {

  /**
   * Sets the action for activating the image
   */
  protected void setAttrValues(CSPDevSysOperationsData data) {
    data.setAction1(4);
  }

}
