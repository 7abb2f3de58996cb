/*
 * Adapter for the EFMBond_Physical object type; it binds that type name and otherwise inherits
 * everything from the bond group physical adapter.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSEFMBondPhysicalAdapter extends CSBondGroupPhysicalAdapter 
{	
	public CSEFMBondPhysicalAdapter() throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName("EFMBond_Physical"));
	}
	
	public CSEFMBondPhysicalAdapter(String objectName) throws Exception 
	{
		super(objectName);
	}
}
