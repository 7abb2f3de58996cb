/*
 * Maps Tap_Card to the TAPCARD table, view and delete table, and inherits every other behaviour
 * from the GigaMux card adapter. Either constructor sets the same names.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSTapCardAdapter extends CSGigaMuxCardAdapter
{	
	
	public CSTapCardAdapter () throws Exception {
		super(ZMSObjectTypes.convertTypeToName("Tap_Card"));
		deleteTableName = "TAPCARD";
		viewName = "TAPCARD";
		tableName = "TAPCARD";
	}
	
	public CSTapCardAdapter (String objectName) throws Exception {
		super(objectName);
		deleteTableName = "TAPCARD";
		viewName = "TAPCARD";
		tableName = "TAPCARD";
	}
}
