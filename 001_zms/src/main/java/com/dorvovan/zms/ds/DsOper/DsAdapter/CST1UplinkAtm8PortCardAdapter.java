/*
 * Generates the ports of a newly inserted T1 uplink ATM card: eight T1 ATM physicals, one Ethernet
 * and one RS232, each from its own adapter and template. The T1 GR303 card subclass relies on this
 * layout and starts its own T1 block at offset 10.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CST1UplinkAtm8PortCardAdapter extends CSCardAdapter
{
	public CST1UplinkAtm8PortCardAdapter() throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName("T1UplinkAtm8Port_Card"));
	}
	public CST1UplinkAtm8PortCardAdapter(String anObjectType) throws Exception
	{
		super(anObjectType);
	}
	
	public void postInsert(Connection theConnection, BaseData theData, long aTransactionId) throws Exception
	{
		// Offsets are T1 ATM 0 to 7, Ethernet 8 and RS232 9; each block begins at the previous
		// offset plus its count.
		int offset = 0;
		int count = 8;
		CSPhysicalAdapter theAdapter = 
			(CSPhysicalAdapter) DSMetaOper.getAdapter("T1ATMPhysicalAdapter");
		theAdapter.autoGenerate(theConnection, theData, aTransactionId, 
				"T1ATM_PhysicalTemplate", "T1 ATM Physical Default", offset, count);

		offset += count;
		count = 1;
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
