/*
 * Separate singleton chassis descriptor for the location view. It uses the same GM6400 type key as
 * the GM6400 chassis descriptor, with vertical numbering and no LEDs.
 */
package com.dorvovan.zms.cz.framework.graphics.chassis;

/** 
 * GM6400 chassis descriptor for the location view.
 */
public class CZFWGM6400LocationGDescriptor extends CZFWChassisGDescriptor
{
	private static final String TYPE_KEY = "GM6400";

	protected String getTypeKey()
	{
		return TYPE_KEY;
	}

	public static CZFWGM6400LocationGDescriptor instance()
	{
		return instance;
	}

	private static CZFWGM6400LocationGDescriptor instance = new CZFWGM6400LocationGDescriptor();
}
