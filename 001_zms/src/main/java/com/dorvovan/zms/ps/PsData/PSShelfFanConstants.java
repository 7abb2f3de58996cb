/*
 * Three attribute-name constants; LOCATION has the same string as the one in
 * PSShelfTemperatureConstants.
 */
package com.dorvovan.zms.ps.PsData;

public class PSShelfFanConstants {
	public final static String SPEED                  = "speed";
    public final static String LOCATION               = "location";
    public final static String THRESHOLD              = "threshold";
 
}
