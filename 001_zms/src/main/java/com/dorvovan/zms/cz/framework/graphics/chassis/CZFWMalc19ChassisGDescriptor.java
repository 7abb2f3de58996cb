/*
 * Singleton chassis descriptor for MALC19 with vertical slot numbering.
 */
package com.dorvovan.zms.cz.framework.graphics.chassis;

public class CZFWMalc19ChassisGDescriptor extends CZFWChassisGDescriptor
{
	private static final String TYPE_KEY = "MALC19";

	/**
	 * Called from the base constructor, so it must return a constant rather than read subclass
	 * fields.
	 */
	public int getLedCount()
	{
		return 6;
	}

	public static CZFWMalc19ChassisGDescriptor instance()
	{
		return instance;
	}

	protected String getTypeKey()
	{
		return TYPE_KEY;
	}

	private static CZFWMalc19ChassisGDescriptor instance = new CZFWMalc19ChassisGDescriptor();
}
