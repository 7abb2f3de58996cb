/*
 * Adapter for the GBond_Physical object type; it binds that type name and otherwise inherits
 * everything from the bond group physical adapter.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSGBondPhysicalAdapter extends CSBondGroupPhysicalAdapter{	
		public CSGBondPhysicalAdapter() throws Exception
		{
			this(ZMSObjectTypes.convertTypeToName("GBond_Physical"));
		}

		public CSGBondPhysicalAdapter(String objectName) throws Exception 
		{
			super(objectName);
		}
}
