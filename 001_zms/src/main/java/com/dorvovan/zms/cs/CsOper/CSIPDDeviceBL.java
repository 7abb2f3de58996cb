/*
 * Reuses CSFmOnlyDeviceBL device handling and supplies only its own sysObjectID string.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSIPDDeviceBL extends CSFmOnlyDeviceBL {

  protected String getSysObjectID() {
    return ".1.3.6.1.4.1.8059.1.4.1.1";
  }

}
