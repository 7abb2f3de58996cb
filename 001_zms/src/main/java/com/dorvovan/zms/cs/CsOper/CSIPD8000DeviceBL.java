/*
 * Device handling from CSFmOnlyDeviceBL, specialised only by the sysObjectID it returns.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSIPD8000DeviceBL extends CSFmOnlyDeviceBL {

  protected String getSysObjectID() {
    return ".1.3.6.1.4.1.1795.1.14.9.14.5";
  }

}
