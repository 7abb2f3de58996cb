/*
 * Holds the one shared card graphics descriptor for type key "TDM_Trunking", built at class load.
 * instance() returns that object and getTypeKey returns the key.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWTdmTrkCardGDescriptor extends CZFWCardGDescriptor
{


	// Static access method --------------------------------------------------


	public static CZFWTdmTrkCardGDescriptor instance()
	{
		return instance;
	}


	// Implementation --------------------------------------------------------


	protected String getTypeKey()
	{
		return TYPE_KEY;
	}


	// members ---------------------------------------------------------------


	private static CZFWTdmTrkCardGDescriptor instance =
			new CZFWTdmTrkCardGDescriptor();


	private static final String TYPE_KEY = "TDM_Trunking";


}
