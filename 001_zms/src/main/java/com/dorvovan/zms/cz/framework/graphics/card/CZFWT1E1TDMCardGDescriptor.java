/*
 * Holds the one shared card graphics descriptor for type key "T1E1_TDM". It is created at class
 * load and returned by instance() on every call.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWT1E1TDMCardGDescriptor extends CZFWCardGDescriptor
{


	// Static access method --------------------------------------------------


	public static CZFWT1E1TDMCardGDescriptor instance()
	{
		return instance;
	}


	// Implementation --------------------------------------------------------


	protected String getTypeKey()
	{
		return TYPE_KEY;
	}


	// members ---------------------------------------------------------------


	private static CZFWT1E1TDMCardGDescriptor instance =
			new CZFWT1E1TDMCardGDescriptor();


	private static final String TYPE_KEY = "T1E1_TDM";


}
