/*
 * Singleton chassis descriptor for MALC319 with six LEDs.
 */
package com.dorvovan.zms.cz.framework.graphics.chassis;

public class CZFWMalc319ChassisGDescriptor extends CZFWChassisGDescriptor
{
	private static final String TYPE_KEY = "MALC319";

	/**
	 * Horizontal numbering: if numYSlots were 4, slot 9 would land in column 9 / 4 = 2 and row 9 -
	 * 8 = 1.
	 */
	public CZFWMalc319ChassisGDescriptor()
	{
		super(false);
	}

	public int getLedCount()
	{
		return 6;
	}

	public static CZFWMalc319ChassisGDescriptor instance()
	{
		return instance;
	}

	protected String getTypeKey()
	{
		return TYPE_KEY;
	}

	private static CZFWMalc319ChassisGDescriptor instance = new CZFWMalc319ChassisGDescriptor();
}
