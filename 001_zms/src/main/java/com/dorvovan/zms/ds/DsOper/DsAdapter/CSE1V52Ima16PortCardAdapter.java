package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.CSImaCardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

/**
 * Extends the E1 IMA 8-port layout with a second bank of eight E1 ports after the IMA groups.
 */
public class CSE1V52Ima16PortCardAdapter extends CSE1Ima8PortCardAdapter {

	public CSE1V52Ima16PortCardAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("E1V52Ima16Port_Card"));
	}
	
	
	public CSE1V52Ima16PortCardAdapter(String objectName) throws Exception {
		super(objectName);
	}
	
	/**
	 * post insert, create new configable objects
	 * 
	 * @param conn
	 * @param data
	 * @param transId
	 * @throws Exception
	 */	
	public void postInsert(Connection conn, BaseData data, long transId) throws Exception {
		// Fully replaces the parent's postInsert rather than calling it, so the parent's port
		// order is restated here.
		int offset, count;
		
		//put in the one ethernet port
		offset = 0;
		count = 1;
		CSPhysicalAdapter adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter("EtherPhysicalAdapter");
		adapter.autoGenerate(conn, data, transId, "Ether_PhysicalTemplate", "Ether Physical Default", offset, count);
		
		// put in the e1atm ports
		offset += count;
		count = 8;		
		adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("E1ATMPhysicalAdapter");
		adapter.autoGenerate(conn, data, transId, "E1ATM_PhysicalTemplate", "E1 ATM Physical Default", offset, count);
		
		// put in the one rs232 port
		offset += count;
		count = 1;
		adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter("RS232PhysicalAdapter");
		adapter.autoGenerate(conn, data, transId, "RS232_PhysicalTemplate", "RS232 Physical Default", offset, count);
		
		// kick off ima gen
		offset += count;
		// The IMA group count shifts where the E1 ports start: with 2 groups they start at offset
		// 12.
		count = ((CSImaCardData)data).getNumImaGroups();
		ImaCreator.create(conn, data, transId, offset, count);
		
		//put in the e1 ports
		offset += count;
		count = 8;
		// portOffset 8 is passed separately so the E1 ports take their port numbering from 8 while
		// their offset follows the IMA groups.
		int portOffset = 8;
		adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("E1PhysicalAdapter");
		adapter.autoGenerate(conn, data, transId, "E1_PhysicalTemplate", "E1 Physical Default", offset, count, portOffset);
	}
}
