/*
 * Device graphics descriptor for the "BAN" type key, built once at class initialization and shared
 * through instance().
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWBanDeviceGDescriptor extends CZFWDeviceGDescriptor {

  private static final String TYPE_KEY = "BAN";

  public static CZFWBanDeviceGDescriptor instance() {
    return instance;
  }

  private static CZFWBanDeviceGDescriptor instance = new CZFWBanDeviceGDescriptor();
  
  protected String getTypeKey() {
    return TYPE_KEY;
  }
  
}
