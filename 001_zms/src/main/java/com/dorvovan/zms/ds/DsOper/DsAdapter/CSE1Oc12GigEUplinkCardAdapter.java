/*
 * After an E1Oc12GigEUplink_Card is inserted, this adapter generates its physical children in four
 * consecutive blocks. Each block's offset is the previous offset plus the previous count, so
 * changing one count or reordering the calls moves every later block.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSE1Oc12GigEUplinkCardAdapter extends CSCardAdapter {
	public CSE1Oc12GigEUplinkCardAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("E1Oc12GigEUplink_Card"));
	}

	public CSE1Oc12GigEUplinkCardAdapter(String objectName) throws Exception {
		super(objectName);
	}

	public void postInsert(Connection conn, BaseData data, long transId) throws Exception {
		CSPhysicalAdapter adapter;

		// insert the e1 ports first
		int offset = 0;
		int count = 8;
		// The eight E1 ports take slots 0 through 7.
		adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("E1PhysicalAdapter");
		adapter.autoGenerate(conn, data, transId, "E1_PhysicalTemplate", "E1 Physical Default", offset, count);
		
		// insert sonet
		offset += count;
		count = 1;
		adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("SonetOc12PhysicalAdapter");
		adapter.autoGenerate(conn, data, transId, "SonetOc12_PhysicalTemplate", "Sonet OC12 Physical Default", offset,count);

		// insert ether ports
		offset += count;
		count = 2;
		adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("EtherPhysicalAdapter");
		adapter.autoGenerate(conn, data, transId, "Ether_PhysicalTemplate", "Ether Physical Default", offset,count);

		// insert rs232
		offset += count;
		count = 1;
		adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("RS232PhysicalAdapter");
		adapter.autoGenerate(conn, data, transId, "RS232_PhysicalTemplate", "RS232 Physical Default", offset,count);
	}

}
