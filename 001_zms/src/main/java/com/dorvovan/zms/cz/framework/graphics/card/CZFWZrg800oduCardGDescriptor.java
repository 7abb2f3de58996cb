/*
 * Singleton card graphics descriptor for ZRG800odu. The ZRG800odu card delegate passes the
 * instance returned here to its base constructor.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWZrg800oduCardGDescriptor extends CZFWBaseCardGDescriptor
{
	private static final String TYPE_KEY = "ZRG800odu";

	protected String getTypeKey()
	{
		return TYPE_KEY;
	}

	public static CZFWZrg800oduCardGDescriptor instance()
	{
		return instance;
	}

	private static CZFWZrg800oduCardGDescriptor instance = new CZFWZrg800oduCardGDescriptor();
}
