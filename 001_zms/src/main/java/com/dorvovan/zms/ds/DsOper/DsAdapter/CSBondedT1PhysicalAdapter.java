/*
 * Adapter for bonded T1 physical entities that inherits everything from the DSL physical adapter
 * and, unlike the bonded DSL adapter, keeps its sequence name.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSBondedT1PhysicalAdapter extends CSDSLPhysicalAdapter
{
	public CSBondedT1PhysicalAdapter() throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName("BondedT1_Physical"));
	}
	
	public CSBondedT1PhysicalAdapter(String groupName) throws Exception
	{
		super(groupName);
	}
}
