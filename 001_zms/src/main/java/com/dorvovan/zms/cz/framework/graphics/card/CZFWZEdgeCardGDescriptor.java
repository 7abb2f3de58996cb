/*
 * Holds the one shared base card graphics descriptor for type key "ZEdge". It is created at class
 * load and returned by instance() on every call.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWZEdgeCardGDescriptor extends CZFWBaseCardGDescriptor
{


	// Static access method --------------------------------------------------


	public static CZFWZEdgeCardGDescriptor instance()
	{
		return instance;
	}


	// Implementation --------------------------------------------------------


	protected String getTypeKey()
	{
		return TYPE_KEY;
	}


	// members ---------------------------------------------------------------


	private static CZFWZEdgeCardGDescriptor instance = 
			new CZFWZEdgeCardGDescriptor();


	private static final String TYPE_KEY = "ZEdge";


}
