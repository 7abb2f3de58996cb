/*
 * Maps Rsm_Card to the RSMCARD table, view and delete table, and inherits every other behaviour
 * from the GigaMux card adapter. Either constructor sets the same names.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSRsmCardAdapter extends CSGigaMuxCardAdapter
{	
	
	public CSRsmCardAdapter () throws Exception {
		super(ZMSObjectTypes.convertTypeToName("Rsm_Card"));
		deleteTableName = "RSMCARD";
		viewName = "RSMCARD";
		tableName = "RSMCARD";
	}
	
	public CSRsmCardAdapter (String objectName) throws Exception {
		super(objectName);
		deleteTableName = "RSMCARD";
		viewName = "RSMCARD";
		tableName = "RSMCARD";
	}
}
