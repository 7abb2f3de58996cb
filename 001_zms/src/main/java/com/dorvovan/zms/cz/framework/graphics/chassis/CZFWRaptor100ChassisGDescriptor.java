/*
 * Singleton chassis descriptor for Raptor100 with six LEDs.
 */
package com.dorvovan.zms.cz.framework.graphics.chassis;

public class CZFWRaptor100ChassisGDescriptor extends CZFWChassisGDescriptor
{
	private static final String TYPE_KEY = "Raptor100";

	/**
	 * False selects column-major slots: x is slot / numYSlots and y is the remainder, so slot 0
	 * sits at column 0, row 0.
	 */
	public CZFWRaptor100ChassisGDescriptor()
	{
		super(false);
	}

	public int getLedCount()
	{
		return 6;
	}

	public static CZFWRaptor100ChassisGDescriptor instance()
	{
		return instance;
	}

	protected String getTypeKey()
	{
		return TYPE_KEY;
	}

	private static CZFWRaptor100ChassisGDescriptor instance = new CZFWRaptor100ChassisGDescriptor();
}
