/*
 * Chassis descriptor for GigaMux3234 with vertical slot numbering and no LEDs.
 */
package com.dorvovan.zms.cz.framework.graphics.chassis;

public class CZFWGigaMux3234ChassisGDescriptor extends CZFWChassisGDescriptor
{
	private static final String TYPE_KEY = "GigaMux3234";

	public int getLedCount()
	{
		return 0;
	}

	/**
	 * Constructs a new descriptor on every call, so each caller gets its own object holding the
	 * layout values.
	 */
	public static CZFWGigaMux3234ChassisGDescriptor instance()
	{
		return new CZFWGigaMux3234ChassisGDescriptor();
	}

	protected String getTypeKey()
	{
		return TYPE_KEY;
	}

	private static CZFWGigaMux3234ChassisGDescriptor instance = new CZFWGigaMux3234ChassisGDescriptor();
}
