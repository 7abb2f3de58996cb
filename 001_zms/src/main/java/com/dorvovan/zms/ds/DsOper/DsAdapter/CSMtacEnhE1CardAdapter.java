/*
 * Card adapter for the MtacEnhE1 type; only postInsert is overridden from CSCardAdapter. After
 * insert it auto-generates E1, then RS232 physical records from their default templates with one
 * id each, then card external relays with a count of 12, all on the caller's connection and
 * transId.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSMtacEnhE1CardAdapter extends CSCardAdapter 
{

	public CSMtacEnhE1CardAdapter() throws Exception 
	{
		this(ZMSObjectTypes.convertTypeToName("MtacEnhE1_Card"));
	}
	public CSMtacEnhE1CardAdapter(String objectName) throws Exception 
	{
		super(objectName);		
	}
	
	/** Post insert auto generation
	 * 
	 * @param connection
	 * @param data
	 * @param transId
	 * @throws Exception
	 */
	public void postInsert(Connection connection, BaseData data, long transId) throws Exception{
		int interfaceId = 0;
		int numIds = 1;
	
		//auto generate
		CSPhysicalAdapter phyAdapt = (CSPhysicalAdapter) DSMetaOper.getAdapter("E1PhysicalAdapter");
		phyAdapt.autoGenerate(connection, data, transId, "E1_PhysicalTemplate", 		
				"E1 Physical Default", interfaceId, numIds);
		// Advancing by numIds puts the E1 record at start id 0 and the RS232 record at 1; raising
		// the first count would shift the RS232 id.
		interfaceId += numIds;
		
		//auto generate
		numIds = 1;
		phyAdapt = (CSPhysicalAdapter) DSMetaOper.getAdapter("RS232PhysicalAdapter");
		phyAdapt.autoGenerate(connection, data, transId, "RS232_PhysicalTemplate", 		
				"RS232 Physical Default", interfaceId, numIds);
		
		BaseAdapter baseAdapt = DSMetaOper.getAdapter("CardExternalRelayAdapter");
		baseAdapt.autoGenerate(connection, data, transId, "CardExternalRelayTemplate",
				"Card External Relay Default", 12);
	}
}
