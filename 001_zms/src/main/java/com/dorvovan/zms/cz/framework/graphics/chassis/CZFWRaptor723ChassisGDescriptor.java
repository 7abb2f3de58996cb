/*
 * Chassis graphics descriptor returning its own type key and six LEDs, with one shared object from
 * instance(); like the Raptor719 descriptor it uses the parent's no-argument constructor.
 */
package com.dorvovan.zms.cz.framework.graphics.chassis;

public class CZFWRaptor723ChassisGDescriptor extends CZFWChassisGDescriptor {

	private static final String TYPE_KEY = "Raptor723";

  public int getLedCount() {
		return 6;
	}
	
  public static CZFWRaptor723ChassisGDescriptor instance() {
    return instance;
  }
  
  private static CZFWRaptor723ChassisGDescriptor instance = new CZFWRaptor723ChassisGDescriptor();
  
  protected String getTypeKey() {
    return TYPE_KEY;
  }
}
