package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

/** this card has e1 interface, lets use the same e1 adapter and other relevent adapters*/
public class CSMtacTacItmRingFcE1CardAdapter extends CSCardAdapter 
{

	public CSMtacTacItmRingFcE1CardAdapter() throws Exception 
	{
		this(ZMSObjectTypes.convertTypeToName("MtacTacItmRingFcE1_Card"));
	}
	public CSMtacTacItmRingFcE1CardAdapter(String objectName) throws Exception 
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
		// Numbering starts at 0: the E1 port takes id 0 and the RS232 port takes id 1.
		int interfaceId = 0;
		int numIds = 1;
	
		//auto generate
		CSPhysicalAdapter phyAdapt = (CSPhysicalAdapter) DSMetaOper.getAdapter("E1PhysicalAdapter");
		phyAdapt.autoGenerate(connection, data, transId, "E1_PhysicalTemplate", 		
				"E1 Physical Default", interfaceId, numIds);
		// interfaceId moves past the ids already used so the RS232 port does not reuse the E1
		// port's id; if numIds for E1 changes, the RS232 id shifts with it.
		interfaceId += numIds;
		
		//auto generate
		numIds = 1;
		phyAdapt = (CSPhysicalAdapter)DSMetaOper.getAdapter("RS232PhysicalAdapter");
		phyAdapt.autoGenerate(connection, data, transId, "RS232_PhysicalTemplate", 		
				"RS232 Physical Default", interfaceId, numIds);
		
		BaseAdapter baseAdapt = DSMetaOper.getAdapter("CardExternalRelayAdapter");
		// The relay call passes only a count of 12 and no interfaceId, so relays do not take part
		// in the interface id numbering above.
		baseAdapt.autoGenerate(connection, data, transId, "CardExternalRelayTemplate",
				"Card External Relay Default", 12);
	}
}
