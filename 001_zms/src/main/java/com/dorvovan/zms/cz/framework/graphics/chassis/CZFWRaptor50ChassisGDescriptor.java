/*
 * Chassis graphics descriptor with its own type key and a fixed count of six LEDs, reached as one
 * shared object through instance().
 */
package com.dorvovan.zms.cz.framework.graphics.chassis;

public class CZFWRaptor50ChassisGDescriptor extends CZFWChassisGDescriptor {
	
	public CZFWRaptor50ChassisGDescriptor() {
		super(false);
	}

	protected String getTypeKey() {
		return TYPE_KEY;
	}
	
	private static final String TYPE_KEY = "Raptor50";
	
	// Chassis specific attributes
	
	public int getLedCount() {
		return 6;
	}
	
    public static CZFWRaptor50ChassisGDescriptor instance() {
    	return instance;
    }
    private static CZFWRaptor50ChassisGDescriptor instance =
    	new CZFWRaptor50ChassisGDescriptor();
	
}
