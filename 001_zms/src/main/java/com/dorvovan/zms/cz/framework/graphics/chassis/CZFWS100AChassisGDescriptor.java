/*
 * Chassis graphics descriptor for the "Sechtor" type key, built with super(false) and shared
 * through instance(); unlike the Raptor descriptors it does not override getLedCount.
 */
package com.dorvovan.zms.cz.framework.graphics.chassis;

public class CZFWS100AChassisGDescriptor extends CZFWChassisGDescriptor {
	
  public CZFWS100AChassisGDescriptor() {
    super(false);
  }
  
  protected String getTypeKey() {
    return TYPE_KEY;
  }
  
  private static final String TYPE_KEY = "Sechtor";
  
  public static CZFWS100AChassisGDescriptor instance() {
    return instance;
  }
  
  private static CZFWS100AChassisGDescriptor instance = new CZFWS100AChassisGDescriptor();
  
}
