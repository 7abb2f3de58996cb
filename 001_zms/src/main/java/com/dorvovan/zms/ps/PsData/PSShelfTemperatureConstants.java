/*
 * Four string constants; LOCATION equals PSShelfFanConstants.LOCATION, so the name alone cannot
 * tell fan data from temperature data.
 */
package com.dorvovan.zms.ps.PsData;

/**
 * Attribute names for shelf temperature sensors.
 */
public class PSShelfTemperatureConstants
{
    public final static String TEMPERATURE  = "temperature";
    public final static String LOCATION     = "location";
    public final static String HIGH_THRESHOLD     = "highThreshold";
    public final static String LOW_THRESHOLD     = "lowThreshold";
}
