package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

/**
 * This specific physical adapter for managing the RS232 port information
 * 
 */
public class CSRS232PhysicalAdapter extends CSPhysicalAdapter 
{
	/**
	 * Default constructor, bound to the RS232_Physical type name.
	 */
	public  CSRS232PhysicalAdapter () throws Exception 
	{
		this(ZMSObjectTypes.convertTypeToName("RS232_Physical"));
	}

	/**
	 * 
	 * Creates an instance of this adapter.
	 * 
	 * @param m_name - The data object type associated with
	 * with the instance of this adapter.
	 * @throws Exception
	 */
	public CSRS232PhysicalAdapter (String m_name) throws Exception 
	{
		super(m_name);
	}
	
	/**
	 * Each new RS232 port gets exactly one async config child, created through
	 * RS232AsyncConfigAdapter.
	 */
	protected void postInsert(Connection dbConn, BaseData data, long transId) throws Exception
	{
		BaseAdapter ba =
    		DSMetaOper.getAdapter("RS232AsyncConfigAdapter");
        ba.autoGenerate(dbConn, data, transId, 
            "RS232AsyncConfigTemplate", "RS232 Async Config Default", 1);
	}
	
	/**
	 * After the parent's pre-update work, the port's async config is updated with its ifIndex.
	 * This is skipped when ifIndex is null.
	 */
	protected void preUpdateTrigger(Connection dbConn, BaseData data, long transId, short operation) throws Exception {
		super.preUpdateTrigger(dbConn, data, transId, operation);
		CSPhysicalData phyData = (CSPhysicalData)data;
		ZInteger ifIndex = phyData.getIfIndex();
		
		if(ifIndex != null) {
			updateRS232AsyncConfig(dbConn, 
					ifIndex.getCurrentValue(), 
					phyData.getEntityHandle());
			
			return;
		}
	}
}
