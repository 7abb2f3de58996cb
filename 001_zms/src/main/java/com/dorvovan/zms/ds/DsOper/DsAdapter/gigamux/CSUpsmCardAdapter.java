/*
 * Maps Upsm_Card to the UPSMCARD table, view and delete table, and inherits every other behaviour
 * from the GigaMux card adapter. Either constructor sets the same names.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSUpsmCardAdapter extends CSGigaMuxCardAdapter
{	
	
	public CSUpsmCardAdapter () throws Exception {
		super(ZMSObjectTypes.convertTypeToName("Upsm_Card"));
		deleteTableName = "UPSMCARD";
		viewName = "UPSMCARD";
		tableName = "UPSMCARD";
	}
	
	public CSUpsmCardAdapter (String objectName) throws Exception {
		super(objectName);
		deleteTableName = "UPSMCARD";
		viewName = "UPSMCARD";
		tableName = "UPSMCARD";
	}
}
