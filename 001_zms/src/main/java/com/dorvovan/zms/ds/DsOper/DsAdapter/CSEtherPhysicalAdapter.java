/*
 * Handles Ether physical records and serves as the parent of the GigE physical adapter. Before an
 * insert, it copies the ifIndex into the line group id and then runs the inherited trigger. After
 * an insert, it auto-generates a MAU physical under the new record. On update, it runs the
 * inherited trigger first and then refreshes the MAU physicals from the current ifIndex.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSEtherPhysicalAdapter extends CSPhysicalAdapter 
{	
	public CSEtherPhysicalAdapter() throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName("Ether_Physical"));
	}
	
	public CSEtherPhysicalAdapter(String objectName) throws Exception 
	{
		super(objectName);
	}
	
	/*
   	 * @see com.dorvovan.zms.ds.DsOper.DsAdapter.BaseAdapter#postInsert(
   	 * java.sql.Connection, com.dorvovan.zms.common.basics.BaseData, long)
	 * 
	 * PostInsert override for EtherPhysical
	 */
	@Override
	protected void postInsert(Connection conn, BaseData data, long transId) throws Exception 
	{		
		BaseAdapter baseAdapter = DSMetaOper.getAdapter("MAUPhysicalAdapter");
		
		baseAdapter.autoGenerate(conn, data, transId, "MAU_PhysicalTemplate",
				"MAU Physical Default", 1);
	}
	
	/**
   	 * @see com.dorvovan.zms.ds.DsOper.DsAdapter.BaseAdapter#preInsertTrigger(
   	 * java.sql.Connection, com.dorvovan.zms.common.basics.BaseData, long)
	 * 
	 * Sets the LineGroupId attribute from the ifIndex
	 */
	protected void preInsertTrigger(Connection conn, BaseData data, long transId) throws Exception {
		CSPhysicalData phyData = (CSPhysicalData) data;
		// The line group id is set before the inherited trigger runs, so that trigger receives
		// data that already carries it; a null ifIndex throws here.
		phyData.setLineGroupId(phyData.getIfIndex().getCurrentValue());		
		super.preInsertTrigger(conn, data, transId);
	} 
	
	/*
     *
     * @see com.dorvovan.zms.ds.DsOper.DsAdapter.BaseAdapter#preUpdateTrigger(java.sql.Connection, com.dorvovan.zms.common.basics.BaseData, long, short)
     *
     * Updates the MAU physicals from the ifIndex
     */
    @Override
    protected void preUpdateTrigger(Connection conn, BaseData data, long transId, short overwriteCS) throws Exception 
    { 

    	super.preUpdateTrigger(conn, data, transId, overwriteCS);
	
        CSPhysicalData phyData = (CSPhysicalData) data;
        
        ZInteger ifIndex = phyData.getIfIndex();

        // update the MAU physicals for this Ether Physical
		if (ifIndex != null) 
		{
			this.updateMauPhysical (conn, ifIndex.getCurrentValue(), phyData.getEntityHandle());
		}
    } 
	
}
