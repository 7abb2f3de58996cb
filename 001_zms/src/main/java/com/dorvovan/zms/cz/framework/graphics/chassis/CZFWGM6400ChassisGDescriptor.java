/*
 * Singleton chassis descriptor for type key GM6400. It keeps the base defaults of vertical slot
 * numbering and no LEDs.
 */
package com.dorvovan.zms.cz.framework.graphics.chassis;

/** 
 * GM6400 chassis descriptor.
 */
public class CZFWGM6400ChassisGDescriptor extends CZFWChassisGDescriptor
{
	private static final String TYPE_KEY = "GM6400";

	protected String getTypeKey()
	{
		return TYPE_KEY;
	}

	public static CZFWGM6400ChassisGDescriptor instance()
	{
		return instance;
	}

	private static CZFWGM6400ChassisGDescriptor instance = new CZFWGM6400ChassisGDescriptor();
}
