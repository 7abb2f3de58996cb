/*
 * Holds the one shared base card graphics descriptor for type key "ZRG750". It is built at class
 * load and returned by instance() on every call.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWZrg750CardGDescriptor extends CZFWBaseCardGDescriptor
{


	// Static access method --------------------------------------------------


	public static CZFWZrg750CardGDescriptor instance()
	{
		return instance;
	}


	// Implementation --------------------------------------------------------


	protected String getTypeKey()
	{
		return TYPE_KEY;
	}


	// members ---------------------------------------------------------------


	private static CZFWZrg750CardGDescriptor instance = new CZFWZrg750CardGDescriptor();


	private static final String TYPE_KEY = "ZRG750";


}
