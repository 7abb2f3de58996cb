/*
 * Sets up an Mx4 Gpon card. Its post-insert builds the card's Gpon Olt ports from the default Gpon
 * Olt template, through the adapter looked up by name.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.mxk;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSPhysicalAdapter;

import java.sql.Connection;

/**
 * Mx4Gpon Card
 */
public class CSMx4GponCardAdapter extends CSMxKCardAdapter {

	/**
	 * The model name comes from the fixed Mx4Gpon card type, converted by ZMSObjectTypes.
	 */
	public CSMx4GponCardAdapter() throws Exception {
		super(ZMSObjectTypes.convertTypeToName("Mx4Gpon_Card"));
	}

	public CSMx4GponCardAdapter(String modelName) throws Exception {
		super(modelName);
	}

	public void postInsert(Connection conn, BaseData data, long transId) throws Exception {
		// This card gets four Gpon Olt ports from the count-only form, with no offset.
		CSPhysicalAdapter adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("GponOltPhysicalAdapter");
		adapter.autoGenerate(conn, data, transId, "GponOlt_PhysicalTemplate", "Gpon Olt Physical Default", 4);
	}

}
