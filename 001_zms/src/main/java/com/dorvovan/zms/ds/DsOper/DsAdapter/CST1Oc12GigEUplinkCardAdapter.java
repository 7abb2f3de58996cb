/*
 * Generates the physical ports of a newly inserted T1 OC12 GigE uplink card: T1, SONET OC12,
 * Ethernet and RS232 objects, each through the adapter registered for that type. Before each call
 * the offset is advanced by the previous count, so the blocks sit back to back in the order
 * written.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CST1Oc12GigEUplinkCardAdapter extends CSCardAdapter
{
	public CST1Oc12GigEUplinkCardAdapter() throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName("T1Oc12GigEUplink_Card"));
	}
	public CST1Oc12GigEUplinkCardAdapter(String anObjectType) throws Exception
	{
		super(anObjectType);
	}
	
	public void postInsert(Connection theConnection, BaseData theData, long aTransactionId) throws Exception
	{
		// Resulting offsets are T1 0 to 7, OC12 8, Ethernet 9 and 10, and RS232 11. Changing one
		// count moves every block after it.
		int offset = 0;
		int count = 8;
		CSPhysicalAdapter theAdapter = 
			(CSPhysicalAdapter) DSMetaOper.getAdapter("T1PhysicalAdapter");
		theAdapter.autoGenerate(theConnection, theData, aTransactionId, 
			"T1_PhysicalTemplate", "T1 Physical Default", offset, count);

		offset += count;
		count = 1;
		theAdapter = 
			(CSPhysicalAdapter) DSMetaOper.getAdapter("SonetOc12PhysicalAdapter");
		theAdapter.autoGenerate(theConnection, theData, aTransactionId, 
			"SonetOc12_PhysicalTemplate", "Sonet OC12 Physical Default", offset, count);

		offset += count;
		count = 2;
		theAdapter = 
			(CSPhysicalAdapter) DSMetaOper.getAdapter("EtherPhysicalAdapter");
		theAdapter.autoGenerate(theConnection, theData, aTransactionId, 
			"Ether_PhysicalTemplate", "Ether Physical Default", offset, count);

		offset += count;
		count = 1;
		theAdapter = 
			(CSPhysicalAdapter) DSMetaOper.getAdapter("RS232PhysicalAdapter");
		theAdapter.autoGenerate(theConnection, theData, aTransactionId, 
			"RS232_PhysicalTemplate", "RS232 Physical Default", offset, count);
	}
}
