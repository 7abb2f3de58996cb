/*
 * Adapter for bonded DSL physical entities that reuses the DSL physical adapter.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSBondedDslPhysicalAdapter extends CSDSLPhysicalAdapter
{
	public CSBondedDslPhysicalAdapter() throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName("BondedDsl_Physical"));
	}
	
	public CSBondedDslPhysicalAdapter(String groupName) throws Exception
	{
		super(groupName);
		// Set after the parent constructor, so PHYSICAL_SEQ replaces any inherited sequence name.
		this.sequenceName = "PHYSICAL_SEQ";
	}
}
