/*
 * Holds the one shared base card graphics descriptor for type key "ZRG350". It is built at class
 * load and returned by instance() on every call.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWZrg350CardGDescriptor extends CZFWBaseCardGDescriptor
{


	// Static access method --------------------------------------------------


	public static CZFWZrg350CardGDescriptor instance()
	{
		return instance;
	}


	// Implementation --------------------------------------------------------


	protected String getTypeKey()
	{
		return TYPE_KEY;
	}


	// members ---------------------------------------------------------------


	private static CZFWZrg350CardGDescriptor instance = 
			new CZFWZrg350CardGDescriptor();


	private static final String TYPE_KEY = "ZRG350";


}
