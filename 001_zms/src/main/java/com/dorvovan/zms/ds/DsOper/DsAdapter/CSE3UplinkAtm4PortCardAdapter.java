/*
 * After a card of this type is inserted, auto-generates its physical ports in a fixed order: E3
 * unchannelized physicals, then an Ether physical, then an RS232 physical, each from its own
 * template and default name.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSE3UplinkAtm4PortCardAdapter extends CSCardAdapter 
{
	public CSE3UplinkAtm4PortCardAdapter() throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName("E3UplinkAtm4Port_Card"));
	}
	
	public CSE3UplinkAtm4PortCardAdapter(String objectName) throws Exception 
	{
		super(objectName);
	}
	
	public void postInsert(Connection conn, BaseData data, long transId)
			throws Exception 
	{
		int offset = 0;
		int count = 4;
		
		CSPhysicalAdapter adapter = (CSPhysicalAdapter) DSMetaOper
		.getAdapter("E3UnchannelizedPhysicalAdapter");

		adapter.autoGenerate(conn, data, transId, "E3Unchannelized_PhysicalTemplate",
		"E3 Unchannelized Physical Default", offset, count);
		
		// offset moves past the block just generated, so the E3 call uses offset 0 and count 4,
		// the Ether call offset 4 and count 1, and the RS232 call offset 5 and count 1.
		offset += count;
		count = 1;
		adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("EtherPhysicalAdapter");

		adapter.autoGenerate(conn, data, transId, "Ether_PhysicalTemplate",
		"Ether Physical Default", offset, count);
		
		offset += count;
		count = 1;
		adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("RS232PhysicalAdapter");

		adapter.autoGenerate(conn, data, transId, "RS232_PhysicalTemplate",
		"RS232 Physical Default", offset, count);
	}

}
