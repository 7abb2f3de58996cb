/*
 * Registers the T1 IMA F variant under its own object type name while reusing the parent's whole
 * port and IMA group generation.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CST1ImaF8PortCardAdapter extends CST1Ima8PortCardAdapter
{
	public CST1ImaF8PortCardAdapter() throws Exception 
	{
		this(ZMSObjectTypes.convertTypeToName("T1ImaF8Port_Card"));
	}

	public CST1ImaF8PortCardAdapter(String anObjectType) throws Exception 
	{
		super(anObjectType);
	}
}
