/*
 * Singleton chassis descriptor for GigaMux1608 with two LEDs.
 */
package com.dorvovan.zms.cz.framework.graphics.chassis;

public class CZFWGigaMux1608ChassisGDescriptor extends CZFWChassisGDescriptor
{
	private static final String TYPE_KEY = "GigaMux1608";

	/**
	 * Passing false makes slots fill columns: slot s sits in column s / numYSlots and row s mod
	 * numYSlots.
	 */
	public CZFWGigaMux1608ChassisGDescriptor()
	{
		super(false);
	}

	protected String getTypeKey()
	{
		return TYPE_KEY;
	}

	public int getLedCount()
	{
		return 2;
	}

	public static CZFWGigaMux1608ChassisGDescriptor instance()
	{
		return instance;
	}

	private static CZFWGigaMux1608ChassisGDescriptor instance = new CZFWGigaMux1608ChassisGDescriptor();
}
