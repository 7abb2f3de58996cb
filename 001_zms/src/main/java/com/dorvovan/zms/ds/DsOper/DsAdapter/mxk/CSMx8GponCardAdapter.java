/*
 * Sets up an Mx8 Gpon card. Its post-insert builds Gpon Olt ports from the default Gpon Olt
 * template, through the adapter looked up by name.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.mxk;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSPhysicalAdapter;

import java.sql.Connection;

/**
 * Mx8Gpon Card
 */
public class CSMx8GponCardAdapter extends CSMxKCardAdapter {

	public CSMx8GponCardAdapter() throws Exception {
		super(ZMSObjectTypes.convertTypeToName("Mx8Gpon_Card"));
	}

	public CSMx8GponCardAdapter(String modelName) throws Exception {
		super(modelName);
	}

	public void postInsert(Connection conn, BaseData data, long transId) throws Exception {
		CSPhysicalAdapter adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("GponOltPhysicalAdapter");
		// This is the count-only form, so the eight ports are made with no offset, twice as many
		// as the Mx4 Gpon cards.
		adapter.autoGenerate(conn, data, transId, "GponOlt_PhysicalTemplate", "Gpon Olt Physical Default", 8);
	}

}
