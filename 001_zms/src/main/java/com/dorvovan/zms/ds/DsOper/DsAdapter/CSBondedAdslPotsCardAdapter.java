/*
 * Adapter for bonded ADSL POTS cards that adds nothing of its own and inherits all behaviour from
 * the card adapter it extends.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSBondedAdslPotsCardAdapter extends CSAdslPots96PortCardAdapter
{
	public CSBondedAdslPotsCardAdapter() throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName("BondedAdslPots_Card"));
	}
	
	public CSBondedAdslPotsCardAdapter(String groupName) throws Exception
	{
		super(groupName);
	}

}
