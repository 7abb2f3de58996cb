/*
 * Card adapter for the E1Atm24Port_Card type. Its only added behavior comes after a card is
 * inserted: it asks the E1ATMPhysicalAdapter to auto-generate 24 E1 ATM physical entries from
 * E1ATM_PhysicalTemplate.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSE1Atm24PortCardAdapter extends CSCardAdapter {

	/**
	 * @throws Exception
	 */
	public CSE1Atm24PortCardAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("E1Atm24Port_Card"));
	}

	/**
	 * @param objectName
	 * @throws Exception
	 */
	public CSE1Atm24PortCardAdapter(String objectName) throws Exception {
		super(objectName);
	}

	public void postInsert(Connection conn, BaseData data, long transId) throws Exception {
		// The cast needs the registered adapter to be a CSPhysicalAdapter; otherwise a
		// ClassCastException aborts the post-insert.
		CSPhysicalAdapter adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter("E1ATMPhysicalAdapter");
		adapter.autoGenerate(conn, data, transId, "E1ATM_PhysicalTemplate", "E1 ATM Physical Default", 24);
	}

}
