/*
 * Binds the port adapter to one port type's table, view and delete table. It keeps the base
 * class's attribute handling and builds no port name of its own.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSGM6400GnMgntEhFacPortAdapter extends CSGM6400PortAdapter {

	public CSGM6400GnMgntEhFacPortAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("GM6400GnMgntEhFac_Port"));
	}

	public CSGM6400GnMgntEhFacPortAdapter(String objectTypeName) throws Exception {
		super(objectTypeName);
		deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400GnMgntEhFac_Port");
		tableName = deleteTableName;
		viewName = deleteTableName;
	}

}
