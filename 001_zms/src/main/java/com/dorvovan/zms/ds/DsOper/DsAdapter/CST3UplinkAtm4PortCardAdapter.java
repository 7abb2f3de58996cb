/*
 * Generates the ports of a newly inserted T3 uplink ATM card: four unchannelized T3 physicals, one
 * Ethernet and one RS232, each through its own adapter. Each block starts where the previous one
 * ended, and the T3 F uplink subclass inherits this layout.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CST3UplinkAtm4PortCardAdapter extends CSCardAdapter
{
	public CST3UplinkAtm4PortCardAdapter() throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName("T3UplinkAtm4Port_Card"));
	}
	public CST3UplinkAtm4PortCardAdapter(String anObjectType) throws Exception
	{
		super(anObjectType);
	}
	
	public void postInsert(Connection theConnection, BaseData theData, long aTransactionId) throws Exception
	{
		// Offsets are T3 0 to 3, Ethernet 4 and RS232 5. Changing the T3 count moves both later
		// ports.
		int offset = 0;
		int count = 4;
		CSPhysicalAdapter theAdapter = 
			(CSPhysicalAdapter) DSMetaOper.getAdapter("T3UnchannelizedPhysicalAdapter");
		theAdapter.autoGenerate(theConnection, theData, aTransactionId, 
				"T3Unchannelized_PhysicalTemplate", 
				"T3 Unchannelized Physical Default", 
				offset, count);

		offset += count;
		count = 1;
		theAdapter = 
			(CSPhysicalAdapter) DSMetaOper.getAdapter("EtherPhysicalAdapter");
		theAdapter.autoGenerate(theConnection, theData, aTransactionId, 
				"Ether_PhysicalTemplate", 
				"Ether Physical Default", 
				offset, count);

		offset += count;
		count = 1;
		theAdapter = 
			(CSPhysicalAdapter) DSMetaOper.getAdapter("RS232PhysicalAdapter");
		theAdapter.autoGenerate(theConnection, theData, aTransactionId, 
				"RS232_PhysicalTemplate", 
				"RS232 Physical Default", 
				offset, count);
	}
}
