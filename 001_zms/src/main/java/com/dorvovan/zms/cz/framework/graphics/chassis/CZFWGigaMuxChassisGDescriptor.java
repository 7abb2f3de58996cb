/*
 * Singleton chassis descriptor for type key GigaMux with vertical slot numbering.
 */
package com.dorvovan.zms.cz.framework.graphics.chassis;

public class CZFWGigaMuxChassisGDescriptor extends CZFWChassisGDescriptor
{
	private static final String TYPE_KEY = "GigaMux";

	/**
	 * Zero LEDs, matching the base default, so the LED location map stays empty.
	 */
	public int getLedCount()
	{
		return 0;
	}

	protected String getTypeKey()
	{
		return TYPE_KEY;
	}

	public static CZFWGigaMuxChassisGDescriptor instance()
	{
		return instance;
	}

	private static CZFWGigaMuxChassisGDescriptor instance = new CZFWGigaMuxChassisGDescriptor();
}
