/*
 * After an E1UplinkAtm8Port_Card is inserted, this adapter generates eight E1 ATM, one Ether and
 * one RS232 physical in consecutive ranges. CSE1V52Uni16PortCardAdapter calls this method and then
 * adds E1 ports at offset 10. That relies on this layout ending at slot 9, so changing any count
 * here breaks that subclass.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSE1UplinkAtm8PortCardAdapter extends CSCardAdapter {
	public CSE1UplinkAtm8PortCardAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("E1UplinkAtm8Port_Card"));
	}

	public CSE1UplinkAtm8PortCardAdapter(String objectName) throws Exception {
		super(objectName);
	}

	public void postInsert(Connection conn, BaseData data, long transId) throws Exception {
		CSPhysicalAdapter adapter;

		// insert the e1atm ports first
		int offset = 0;
		int count = 8;
		adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("E1ATMPhysicalAdapter");
		adapter.autoGenerate(conn, data, transId, "E1ATM_PhysicalTemplate", "E1 ATM Physical Default", offset, count);
		
		// insert ether
		offset += count;
		count = 1;
		adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("EtherPhysicalAdapter");
		adapter.autoGenerate(conn, data, transId, "Ether_PhysicalTemplate", "Ether Physical Default", offset,count);

		// insert rs232
		offset += count;
		count = 1;
		adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("RS232PhysicalAdapter");
		adapter.autoGenerate(conn, data, transId, "RS232_PhysicalTemplate", "RS232 Physical Default", offset,count);
	}

}
