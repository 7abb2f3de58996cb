/*
 * Binds the card adapter to one card type. Both constructors end with the table, view and delete
 * table set to that type's converted name, replacing any names the base constructor set.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSGM6400GmtrCardAdapter extends CSGM6400CardAdapter {

	public CSGM6400GmtrCardAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("GM6400Gmtr_Card"));
	}

	public CSGM6400GmtrCardAdapter(String objectTypeName) throws Exception {
		super(objectTypeName);
		deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400Gmtr_Card");
		tableName = deleteTableName;
		viewName = deleteTableName;
	}
  
}
