/*
 * Holds the one shared base card graphics descriptor for type key "ZRG600odu". It is built once
 * when the class loads and returned by instance() on every call.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
* CZFWZrg600oduCardGDescriptor.java
*/
public class CZFWZrg600oduCardGDescriptor extends CZFWBaseCardGDescriptor
{


	// Static access method --------------------------------------------------


	public static CZFWZrg600oduCardGDescriptor instance()
	{
		return instance;
	}


	// Implementation --------------------------------------------------------


	protected String getTypeKey()
	{
		return TYPE_KEY;
	}


	// members ---------------------------------------------------------------


	private static CZFWZrg600oduCardGDescriptor instance = new CZFWZrg600oduCardGDescriptor();


	private static final String TYPE_KEY = "ZRG600odu";


}
