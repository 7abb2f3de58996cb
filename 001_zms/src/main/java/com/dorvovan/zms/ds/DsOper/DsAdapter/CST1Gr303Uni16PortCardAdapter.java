/*
 * Extends the T1 uplink ATM card's post-insert generation. Once the parent has created its own
 * ports, eight T1 physical objects are generated under the same card on the same connection and
 * transaction.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CST1Gr303Uni16PortCardAdapter extends CST1UplinkAtm8PortCardAdapter
{
	public CST1Gr303Uni16PortCardAdapter() throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName("T1Gr303Uni16Port_Card"));
	}
	public CST1Gr303Uni16PortCardAdapter(String anObjectType) throws Exception
	{
		super(anObjectType);
	}
	
	public void postInsert(Connection theConnection, BaseData theData, long aTransactionId) throws Exception
	{
		// Offset 10 starts right after the ten objects the parent creates: T1 ATM at 0 to 7,
		// Ethernet at 8 and RS232 at 9.
		int offset = 10;
		int portCount = 8;
		int instanceOffset = 8;
		
		//Auto generates CST1UplinkAtm 
		super.postInsert(theConnection, theData, aTransactionId);
		
		//Generate the T1 physical objects under this card
		CSPhysicalAdapter physicalAdapter = 
			(CSPhysicalAdapter) DSMetaOper.getAdapter("T1PhysicalAdapter");
		physicalAdapter.autoGenerate(theConnection, theData, aTransactionId, "T1_PhysicalTemplate", "T1 Physical Default", offset, 
				portCount, instanceOffset);
	}
}
