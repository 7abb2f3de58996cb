/*
 * After an E1Tdm63Port_Card is inserted, this adapter asks the E1PhysicalAdapter to auto-generate
 * 64 E1 physicals from E1_PhysicalTemplate.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSE1Tdm63PortCardAdapter extends CSCardAdapter {
	public CSE1Tdm63PortCardAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("E1Tdm63Port_Card"));
	}
	
	public CSE1Tdm63PortCardAdapter(String objectName) throws Exception {
		super(objectName);
	}

	public void postInsert(Connection conn, BaseData data, long transId) throws Exception {
		// The cast fails with a ClassCastException if the registered adapter is not a
		// CSPhysicalAdapter.
		CSPhysicalAdapter adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter("E1PhysicalAdapter");
		adapter.autoGenerate(conn, data, transId, "E1_PhysicalTemplate", "E1 Physical Default", 64);
	}

}
