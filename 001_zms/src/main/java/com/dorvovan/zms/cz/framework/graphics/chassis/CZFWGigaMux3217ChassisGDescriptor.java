/*
 * Singleton chassis descriptor for GigaMux3217 with vertical slot numbering.
 */
package com.dorvovan.zms.cz.framework.graphics.chassis;

public class CZFWGigaMux3217ChassisGDescriptor extends CZFWChassisGDescriptor
{
	private static final String TYPE_KEY = "GigaMux3217";

	/**
	 * Zero LEDs, so the base constructor's LED loop reads no coordinate keys.
	 */
	public int getLedCount()
	{
		return 0;
	}

	protected String getTypeKey()
	{
		return TYPE_KEY;
	}

	public static CZFWGigaMux3217ChassisGDescriptor instance()
	{
		return instance;
	}

	private static CZFWGigaMux3217ChassisGDescriptor instance = new CZFWGigaMux3217ChassisGDescriptor();
}
