/*
 * After an Mx 24 port Vdsl2 Pots card is inserted, generates 24 Vdsl ports from offset 0, then 24
 * Pots ports placed right after them, each from its default template.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.mxk;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSPhysicalAdapter;

import java.sql.Connection;

/**
 * Mx24PortVdsl2Pots Card
 */
public class CSMx24PortVdsl2PotsCardAdapter extends CSMxKCardAdapter {

	public CSMx24PortVdsl2PotsCardAdapter() throws Exception {
		super(ZMSObjectTypes.convertTypeToName("Mx24PortVdsl2Pots_Card"));
	}

	public CSMx24PortVdsl2PotsCardAdapter(String modelName) throws Exception {
		super(modelName);
	}

	public void postInsert(Connection conn, BaseData data, long transId) throws Exception {
		int offset = 0, number = 24;
		CSPhysicalAdapter adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("VdslPhysicalAdapter");
		adapter.autoGenerate(conn, data, transId, "Vdsl_PhysicalTemplate", "Vdsl Physical CO Default", offset, number);

		// Pots start at offset 24, the end of the Vdsl block, so the two blocks do not overlap;
		// changing the Vdsl count shifts the Pots offset with it.
		offset += number;
		number = 24;
		adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("PotsPhysicalAdapter");
		adapter.autoGenerate(conn, data, transId, "Pots_PhysicalTemplate", "Pots Physical Default", offset, number);
	}

}
