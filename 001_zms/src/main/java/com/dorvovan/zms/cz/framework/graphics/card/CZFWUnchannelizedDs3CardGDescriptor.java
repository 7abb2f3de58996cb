/*
 * Holds the one shared card graphics descriptor for type key "Unchannelized_DS3". It is created at
 * class load and returned by instance() instead of a new object.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWUnchannelizedDs3CardGDescriptor extends CZFWCardGDescriptor
{


	// Static access method --------------------------------------------------


	public static CZFWUnchannelizedDs3CardGDescriptor instance()
	{
		return instance;
	}


	// Implementation --------------------------------------------------------


	protected String getTypeKey()
	{
		return TYPE_KEY;
	}


	// members ---------------------------------------------------------------


	private static CZFWUnchannelizedDs3CardGDescriptor instance =
			new CZFWUnchannelizedDs3CardGDescriptor();


	private static final String TYPE_KEY = "Unchannelized_DS3";


}
