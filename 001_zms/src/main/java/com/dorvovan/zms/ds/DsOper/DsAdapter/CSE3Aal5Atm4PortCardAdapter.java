/*
 * After an E3Aal5Atm4Port_Card is inserted, this adapter asks the E3UnchannelizedPhysicalAdapter
 * to auto-generate four E3 Unchannelized physicals from E3Unchannelized_PhysicalTemplate.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSE3Aal5Atm4PortCardAdapter extends CSCardAdapter {
	/**
	 * @throws Exception
	 */
	public CSE3Aal5Atm4PortCardAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("E3Aal5Atm4Port_Card"));
	}

	/**
	 * @param objectName
	 * @throws Exception
	 */
	public CSE3Aal5Atm4PortCardAdapter(String objectName) throws Exception {
		super(objectName);
	}

	public void postInsert(Connection conn, BaseData data, long transId) throws Exception {
		// The cast needs the registered adapter to be a CSPhysicalAdapter; otherwise a
		// ClassCastException aborts the post-insert.
		CSPhysicalAdapter adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter("E3UnchannelizedPhysicalAdapter");
		adapter.autoGenerate(conn, data, transId, "E3Unchannelized_PhysicalTemplate", "E3 Unchannelized Physical Default", 4);
	}
}
