/*
 * Singleton chassis descriptor for MALC23 with vertical slot numbering.
 */
package com.dorvovan.zms.cz.framework.graphics.chassis;

public class CZFWMalc23ChassisGDescriptor extends CZFWChassisGDescriptor
{
	private static final String TYPE_KEY = "MALC23";

	protected String getTypeKey()
	{
		return TYPE_KEY;
	}

	/**
	 * Six LEDs, so getLedLocation has points for LED numbers 1 to 6 and finds no stored point for
	 * any other number.
	 */
	public int getLedCount()
	{
		return 6;
	}

	public static CZFWMalc23ChassisGDescriptor instance()
	{
		return instance;
	}

	private static CZFWMalc23ChassisGDescriptor instance = new CZFWMalc23ChassisGDescriptor();
}
