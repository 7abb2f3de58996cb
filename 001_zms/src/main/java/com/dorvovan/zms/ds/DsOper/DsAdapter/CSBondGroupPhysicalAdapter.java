/*
 * Adapter for bond group physical entities that keeps the inherited entity behaviour but sets its
 * sequence name to PHYSICAL_SEQ.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSBondGroupPhysicalAdapter extends CSEntityAdapter
{
	public CSBondGroupPhysicalAdapter() throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName("BondGroup_Physical"));
	}
	
	public CSBondGroupPhysicalAdapter(String groupName) throws Exception
	{
		super(groupName);
		// Set after the parent constructor, so it replaces any value that constructor assigned.
		this.sequenceName = "PHYSICAL_SEQ";
	}

}
