/*
 * Graphics descriptor for one chassis type, shared through instance(); it returns its type key
 * from getTypeKey and reports six LEDs.
 */
package com.dorvovan.zms.cz.framework.graphics.chassis;

public class CZFWRaptor319ChassisGDescriptor extends CZFWChassisGDescriptor {
	
	public CZFWRaptor319ChassisGDescriptor() {
		super(false);
	}

	protected String getTypeKey() {
		return TYPE_KEY;
	}
	
	private static final String TYPE_KEY = "Raptor319";
	
	// Chassis specific attributes
	
	public int getLedCount() {
		return 6;
	}
	
    public static CZFWRaptor319ChassisGDescriptor instance() {
    	return instance;
    }
    /**
     * Created once at class initialization; every instance() call returns this same object.
     */
    private static CZFWRaptor319ChassisGDescriptor instance =
    	new CZFWRaptor319ChassisGDescriptor();
	
}
