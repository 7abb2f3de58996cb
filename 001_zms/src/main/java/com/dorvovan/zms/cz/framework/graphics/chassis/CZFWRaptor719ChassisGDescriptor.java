/*
 * Chassis graphics descriptor for its own type key with six LEDs, shared through instance(); it
 * has no explicit constructor, so the parent's no-argument constructor runs rather than
 * super(false).
 */
package com.dorvovan.zms.cz.framework.graphics.chassis;

public class CZFWRaptor719ChassisGDescriptor extends CZFWChassisGDescriptor {

	private static final String TYPE_KEY = "Raptor719";
	
	public static CZFWRaptor719ChassisGDescriptor instance() {
		return instance;
	}
	private static CZFWRaptor719ChassisGDescriptor instance = new CZFWRaptor719ChassisGDescriptor();	
  
	public int getLedCount() {
	  return 6;
	}
	
	protected String getTypeKey() {
		return TYPE_KEY;
	}
	
}
