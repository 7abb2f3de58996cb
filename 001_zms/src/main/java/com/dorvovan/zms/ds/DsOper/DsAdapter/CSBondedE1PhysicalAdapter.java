/*
 * Adapter for bonded E1 physical entities that inherits everything from the DSL physical adapter
 * and, unlike the bonded DSL adapter, keeps its sequence name.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSBondedE1PhysicalAdapter extends CSDSLPhysicalAdapter
{
	public CSBondedE1PhysicalAdapter() throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName("BondedE1_Physical"));
	}
	
	public CSBondedE1PhysicalAdapter(String groupName) throws Exception
	{
		super(groupName);
	}
}
