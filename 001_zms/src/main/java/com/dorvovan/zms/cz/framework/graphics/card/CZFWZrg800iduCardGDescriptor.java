/*
 * Singleton card graphics descriptor that hands the fixed type key ZRG800idu to its base
 * descriptor through one shared instance.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWZrg800iduCardGDescriptor extends CZFWBaseCardGDescriptor
{
	private static final String TYPE_KEY = "ZRG800idu";

	protected String getTypeKey()
	{
		return TYPE_KEY;
	}

	public static CZFWZrg800iduCardGDescriptor instance()
	{
		return instance;
	}

	private static CZFWZrg800iduCardGDescriptor instance = new CZFWZrg800iduCardGDescriptor();
}
