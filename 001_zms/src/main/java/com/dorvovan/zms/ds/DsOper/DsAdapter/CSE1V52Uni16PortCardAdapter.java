package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

/**
 * Adds eight E1 ports after the ten ports that the E1 uplink ATM 8-port card creates.
 */
public class CSE1V52Uni16PortCardAdapter extends CSE1UplinkAtm8PortCardAdapter {

	public CSE1V52Uni16PortCardAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("E1V52Uni16Port_Card"));
	}
	
	
	/**
	 * @param objectName
	 * @throws Exception
	 */
	public CSE1V52Uni16PortCardAdapter(String objectName) throws Exception {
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
		
		// Offset 10 is the first slot after the parent's eight E1 ATM, one Ethernet and one RS232
		// ports, and must change if the parent layout changes.
		int offset = 10;
		int count = 8;		
		int portOffset = 8;
		// Call the parent class post insert operation
		super.postInsert(conn, data, transId);
		
		//put in the e1 ports
		CSPhysicalAdapter adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("E1PhysicalAdapter");
		adapter.autoGenerate(conn, data, transId, "E1_PhysicalTemplate", "E1 Physical Default", offset, count, portOffset);
	}

}
