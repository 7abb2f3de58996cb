/*
 * After an E1Ima8Port_Card is inserted, this adapter fills the card with generated children laid
 * out in consecutive index ranges. Each block's offset is the previous offset plus the previous
 * count, so the order of the calls fixes the layout. Moving or resizing one block shifts every
 * block after it, including the IMA groups.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.CSImaCardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSE1Ima8PortCardAdapter extends CSCardAdapter {
	public CSE1Ima8PortCardAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("E1Ima8Port_Card"));
	}
	
	public CSE1Ima8PortCardAdapter(String objectName) throws Exception {
		super(objectName);
	}
	
	public void postInsert(Connection conn, BaseData data, long transId) throws Exception {
		//put in the one ethernet port
		int portOffset = 0;
		int portsToAdd = 1;
		CSPhysicalAdapter adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter("EtherPhysicalAdapter");
		adapter.autoGenerate(conn, data, transId, "Ether_PhysicalTemplate", "Ether Physical Default", portOffset, portsToAdd);
		
		//put in the e1atm ports
		portOffset += portsToAdd;
		portsToAdd = 8;
		adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("E1ATMPhysicalAdapter");
		adapter.autoGenerate(conn, data, transId, "E1ATM_PhysicalTemplate", "E1 ATM Physical Default", portOffset, portsToAdd);
		
		//put in the one rs232 port
		portOffset += portsToAdd;
		portsToAdd = 1;
		adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter("RS232PhysicalAdapter");
		adapter.autoGenerate(conn, data, transId, "RS232_PhysicalTemplate", "RS232 Physical Default", portOffset, portsToAdd);
		
		//kick off ima gen
		int numImas = ((CSImaCardData)data).getNumImaGroups();
		// The RS232 port sits at slot 9, so the offset becomes 10 and the IMA groups start there.
		// The group count is read from the card data, which must be a CSImaCardData or the cast
		// fails.
		portOffset += portsToAdd;
		ImaCreator.create(conn, data, transId, portOffset, numImas);
	}
}
