/*
 * Holds the one shared base card graphics descriptor for type key "ZRG600idu". It is built at
 * class load and returned by instance() on every call.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWZrg600iduCardGDescriptor extends CZFWBaseCardGDescriptor
{


	// Static access method --------------------------------------------------


	public static CZFWZrg600iduCardGDescriptor instance()
	{
		return instance;
	}


	// Implementation --------------------------------------------------------


	protected String getTypeKey()
	{
		return TYPE_KEY;
	}


	// members ---------------------------------------------------------------


	private static CZFWZrg600iduCardGDescriptor instance = new CZFWZrg600iduCardGDescriptor();


	private static final String TYPE_KEY = "ZRG600idu";


}
