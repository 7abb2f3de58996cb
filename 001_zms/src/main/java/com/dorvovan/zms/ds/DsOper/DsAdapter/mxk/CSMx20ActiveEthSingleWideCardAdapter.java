/*
 * Sets up an Mx20 Active Eth single wide card. On setting attributes it marks the card as taking
 * one slot. After insert it generates 20 Ether ports from the default Ether template, starting at
 * offset 0.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.mxk;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSPhysicalAdapter;

import java.sql.Connection;

/**
 * Mx20 Active Eth Single Wide Card
 */
public class CSMx20ActiveEthSingleWideCardAdapter extends CSMxKCardAdapter {

	public CSMx20ActiveEthSingleWideCardAdapter() throws Exception {
		super(ZMSObjectTypes.convertTypeToName("Mx20ActiveEthSingleWide_Card"));
	}

	public CSMx20ActiveEthSingleWideCardAdapter(String modelName) throws Exception {
		super(modelName);
	}

	/**
	 * The slot count of 1 is written after the parent's attributes, so it is the last value set
	 * here.
	 */
	protected void setDataAttrs(BaseData data, long transId) {
		super.setDataAttrs(data, transId);
		((CSCardData)data).setSlotsRequired(1);
	}

	public void postInsert(Connection conn, BaseData data, long transId) throws Exception {
		int offset = 0, number = 0;
		CSPhysicalAdapter adapter;

		// Ether ports
		offset += number;
		// offset is still 0 here, since it was increased by a number of 0.
		number = 20;
		adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("EtherPhysicalAdapter");
		adapter.autoGenerate(conn, data, transId, "Ether_PhysicalTemplate", "Ether Physical Default",
				offset, number);
	}
}
