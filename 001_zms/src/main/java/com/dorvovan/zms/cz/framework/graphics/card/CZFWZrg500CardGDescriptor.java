/*
 * Holds the one shared base card graphics descriptor for type key "ZRG500". It is built at class
 * load and returned by instance() on every call.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWZrg500CardGDescriptor extends CZFWBaseCardGDescriptor
{


	// Static access method --------------------------------------------------


	public static CZFWZrg500CardGDescriptor instance()
	{
		return instance;
	}


	// Implementation --------------------------------------------------------


	protected String getTypeKey()
	{
		return TYPE_KEY;
	}


	// members ---------------------------------------------------------------


	private static CZFWZrg500CardGDescriptor instance = new CZFWZrg500CardGDescriptor();


	private static final String TYPE_KEY = "ZRG500";


}
