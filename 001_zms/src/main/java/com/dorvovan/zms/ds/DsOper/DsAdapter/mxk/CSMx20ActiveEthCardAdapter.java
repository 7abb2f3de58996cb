/*
 * Sets up an Mx20 Active Eth card. On setting attributes it marks the card as taking two slots.
 * After insert it generates 20 Ether ports from the default Ether template, starting at offset 0.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.mxk;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSPhysicalAdapter;

import java.sql.Connection;

/**
 * Mx20 Active Eth Card
 */
public class CSMx20ActiveEthCardAdapter extends CSMxKCardAdapter {

	public CSMx20ActiveEthCardAdapter() throws Exception {
		super(ZMSObjectTypes.convertTypeToName("Mx20ActiveEth_Card"));
	}

	public CSMx20ActiveEthCardAdapter(String modelName) throws Exception {
		super(modelName);
	}

	protected void setDataAttrs(BaseData data, long transId) {
		// The slot count of 2 is written after the parent's attributes, so it is the last value
		// set here.
		super.setDataAttrs(data, transId);
		((CSCardData)data).setSlotsRequired(2);
	}

	public void postInsert(Connection conn, BaseData data, long transId) throws Exception {
		int offset = 0, number = 0;
		CSPhysicalAdapter adapter;

		// Ether ports
		offset += number;
		// offset stays 0 because it was increased by a number of 0.
		number = 20;
		adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("EtherPhysicalAdapter");
		adapter.autoGenerate(conn, data, transId, "Ether_PhysicalTemplate", "Ether Physical Default",
				offset, number);
	}
}
