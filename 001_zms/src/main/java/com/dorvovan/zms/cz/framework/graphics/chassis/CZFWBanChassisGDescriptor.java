/*
 * Singleton chassis descriptor for type key BAN with vertical slot numbering.
 */
package com.dorvovan.zms.cz.framework.graphics.chassis;

public class CZFWBanChassisGDescriptor extends CZFWChassisGDescriptor
{
	private static final String TYPE_KEY = "BAN";

	protected String getTypeKey()
	{
		return TYPE_KEY;
	}

	/**
	 * Six LEDs: the base constructor calls this override and reads the keys _LED_1_X_Coord through
	 * _LED_6_Y_Coord.
	 */
	public int getLedCount()
	{
		return 6;
	}

	public static CZFWBanChassisGDescriptor instance()
	{
		return instance;
	}

	private static CZFWBanChassisGDescriptor instance = new CZFWBanChassisGDescriptor();
}
