package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSE3UnchannelizedPhysicalAdapter extends CSPhysicalAdapter 
{
	public CSE3UnchannelizedPhysicalAdapter()  throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName("E3Unchannelized_Physical"));
	}
	
	public CSE3UnchannelizedPhysicalAdapter(String objectName) throws Exception 
	{
		super(objectName);
	}
	
	protected void postInsert(Connection conn, BaseData data, long transId) throws Exception 
	{
		// create system clock coresponding to this MO

		BaseAdapter baseAdapter = DSMetaOper.getAdapter("SystemClockAdapter");
		
		baseAdapter.autoGenerate(conn, data, transId,
				"SystemClockTemplate", "System Clock Default",
				1);
	}
	
	/**
	 * @see BaseAdapter#preInsertTrigger(Connection , BaseData , long)
	 * 
	 * Override for E3Unchannelized Physical
	 */
	protected void preInsertTrigger(Connection conn, BaseData data, long transId) throws Exception 
	{
		/*
		 * Insert the object into the DS3Unchannelized_Physical data and entity tables as well.
		 */

		BaseAdapter adapter = 
		DSMetaOper.getAdapter("DS3UnchannelizedPhysicalAdapter");

		CommonResponseElement rspElem = adapter.insert(conn, data, transId, true);

		// The returned status is the only failure signal checked here; throwing carries that
		// status out and stops the E3 insert.
		if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS) 
		{
			throw new ZMSException(rspElem.getStatus());
		}

	}
	
    /* (non-Javadoc)
     * @see com.dorvovan.zms.ds.DsOper.DsAdapter.BaseAdapter#preUpdateTrigger(java.sql.Connection, com.dorvovan.zms.common.basics.BaseData, long, short)
     */
    protected void preUpdateTrigger(Connection conn, BaseData data, long transId, short overwriteCS) throws Exception 
    {
    	BaseAdapter adapter = 
		DSMetaOper.getAdapter("DS3UnchannelizedPhysicalAdapter");

		// The DS3 update runs first, so if it fails the exception below is thrown before the
		// system clock is touched.
		CommonResponseElement rspElem = adapter.update(conn, data, transId, overwriteCS, true);
		
		if(rspElem.getStatus().getStatus() != OperationStatus.SUCCESS)
		{	
			throw new ZMSException(rspElem.getStatus());
		}
		

        // The cast requires the data to be a CSPhysicalData. The clock is refreshed only when
        // ifIndex is present and marked changed, using its new value and the record's instance
        // key.
        CSPhysicalData phyData = (CSPhysicalData) data;
        
        ZInteger ifIndex = phyData.getIfIndex();

        // if ifIndex has changed for this E3, update the system clock
		if (ifIndex != null && ifIndex.hasChanged()) 
		{
			this.updateSystemClock (conn, ifIndex.getCurrentValue(), phyData.getInstanceKey().getCurrentValue());
		}
    }
	

}
