/*
 * Adapter for bonded ADSL cards that adds nothing of its own and inherits all behaviour from the
 * card adapter it extends.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSBondedAdslCardAdapter extends CSMalcXdsl48PortCardAdapter
{
	public CSBondedAdslCardAdapter() throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName("BondedAdsl_Card"));
	}
	
	public CSBondedAdslCardAdapter(String groupName) throws Exception
	{
		super(groupName);
	}

}
