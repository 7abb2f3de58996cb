/*
 * Maps Osc_Card to the OSCCARD table, view and delete table, and keeps all other card behaviour
 * from the GigaMux card adapter. Either constructor sets the same names.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSOscCardAdapter extends CSGigaMuxCardAdapter
{	
	
	public CSOscCardAdapter () throws Exception {
		super(ZMSObjectTypes.convertTypeToName("Osc_Card"));
		deleteTableName = "OSCCARD";
		viewName = "OSCCARD";
		tableName = "OSCCARD";
	}
	
	public CSOscCardAdapter (String objectName) throws Exception {
		super(objectName);
		deleteTableName = "OSCCARD";
		viewName = "OSCCARD";
		tableName = "OSCCARD";
	}
}
