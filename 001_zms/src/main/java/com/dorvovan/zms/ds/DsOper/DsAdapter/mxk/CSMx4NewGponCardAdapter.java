/*
 * Sets up an Mx4 new Gpon card. Its post-insert builds the card's Gpon Olt ports from the default
 * Gpon Olt template, through the adapter looked up by name.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.mxk;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSPhysicalAdapter;

import java.sql.Connection;

/**
 * Mx4NewGpon Card
 */
public class CSMx4NewGponCardAdapter extends CSMxKCardAdapter {

	/**
	 * The model name comes from the fixed Mx4NewGpon card type, converted by ZMSObjectTypes.
	 */
	public CSMx4NewGponCardAdapter() throws Exception {
		super(ZMSObjectTypes.convertTypeToName("Mx4NewGpon_Card"));
	}

	public CSMx4NewGponCardAdapter(String modelName) throws Exception {
		super(modelName);
	}

	public void postInsert(Connection conn, BaseData data, long transId) throws Exception {
		// This card gets four Gpon Olt ports, as many as the Mx4Gpon card.
		CSPhysicalAdapter adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("GponOltPhysicalAdapter");
		adapter.autoGenerate(conn, data, transId, "GponOlt_PhysicalTemplate", "Gpon Olt Physical Default", 4);
	}

}
