/*
 * Binds the card adapter to one card type by setting its table, view and delete table to that
 * type's converted name after the base constructor runs.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSGM6400GnMgntEhCardAdapter extends CSGM6400CardAdapter {

	public CSGM6400GnMgntEhCardAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("GM6400GnMgntEh_Card"));
	}

	public CSGM6400GnMgntEhCardAdapter(String objectTypeName) throws Exception {
		super(objectTypeName);
		deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400GnMgntEh_Card");
		tableName = deleteTableName;
		viewName = deleteTableName;
	}
  
}
