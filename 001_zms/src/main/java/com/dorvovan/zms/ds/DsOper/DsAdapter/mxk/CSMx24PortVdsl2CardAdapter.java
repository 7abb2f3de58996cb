/*
 * Sets up an Mx 24 port Vdsl2 card. Its post-insert generates the card's Vdsl ports from the CO
 * default Vdsl template, through the Vdsl physical adapter looked up by name.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.mxk;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSPhysicalAdapter;

import java.sql.Connection;

/**
 * Mx24PortVdsl2 Card
 */
public class CSMx24PortVdsl2CardAdapter extends CSMxKCardAdapter {

	/**
	 * The model name is derived from the fixed card type by ZMSObjectTypes.
	 */
	public CSMx24PortVdsl2CardAdapter() throws Exception {
		super(ZMSObjectTypes.convertTypeToName("Mx24PortVdsl2_Card"));
	}

	public CSMx24PortVdsl2CardAdapter(String modelName) throws Exception {
		super(modelName);
	}

	/**
	 * Override to autoGenerate 24 Vdsl Uni objects under the xdsl card
	 * @see com.dorvovan.zms.ds.DsOper.DsAdapter.BaseAdapter#postInsert(java.sql.Connection, com.dorvovan.zms.common.basics.BaseData,
	 *      long)
	 */
	public void postInsert(Connection conn, BaseData data, long transId) throws Exception {
		CSPhysicalAdapter adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("VdslPhysicalAdapter");
		// This is the count-only form of autoGenerate, with no offset passed, unlike the Vdsl and
		// Pots card.
		adapter.autoGenerate(conn, data, transId, "Vdsl_PhysicalTemplate", "Vdsl Physical CO Default", 24);
	}

}
