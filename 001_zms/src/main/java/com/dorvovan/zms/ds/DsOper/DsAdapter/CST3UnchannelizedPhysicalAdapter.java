/*
 * Keeps an unchannelized T3 physical interface in step with its DS3 unchannelized physical record
 * and the system clock table. Before an insert or update, the same data goes to the DS3
 * unchannelized adapter, and a non-success status aborts the T3 operation with a ZMSException.
 * After an insert, one system clock entry is generated. On update, a changed ifIndex is written to
 * the clock entry for this interface's instance key.
 */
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

public class CST3UnchannelizedPhysicalAdapter extends CSPhysicalAdapter
{
   public CST3UnchannelizedPhysicalAdapter() throws Exception
   {
      this(ZMSObjectTypes.convertTypeToName("T3Unchannelized_Physical"));
   }

   public CST3UnchannelizedPhysicalAdapter(String anObjectType) throws Exception
   {
      super(anObjectType);
   }
   
   protected void postInsert(Connection theConnection, BaseData theData, long aTransactionId) 
             throws Exception 
   {
		BaseAdapter theAdapter = DSMetaOper.getAdapter("SystemClockAdapter");
	    // A count of 1 requests a single system clock entry for each inserted interface.
	    theAdapter.autoGenerate(theConnection, theData, aTransactionId, "SystemClockTemplate", "System Clock Default", 
	       1);
   }
   
   protected void preInsertTrigger(Connection theConnection, BaseData theData, long aTransactionId) 
             throws Exception
   {
	   BaseAdapter theAdapter = DSMetaOper.getAdapter("DS3UnchannelizedPhysicalAdapter");
	   // The DS3 record is written first, on the same connection and transaction, so its failure
	   // stops the T3 insert.
	   CommonResponseElement theResponse = theAdapter.insert(theConnection, theData, aTransactionId, true);
	   if (theResponse.getStatus().getStatus() != OperationStatus.SUCCESS)
		   throw new ZMSException(theResponse.getStatus());
   }
   
   protected void preUpdateTrigger(Connection theConnection, BaseData theData, long aTransactionId, short aFlag) throws Exception
   {
	   BaseAdapter theAdapter = DSMetaOper.getAdapter("DS3UnchannelizedPhysicalAdapter");
	   CommonResponseElement theResponse = 
		   theAdapter.update(theConnection, theData, aTransactionId, aFlag, true);
	   // The clock check below runs only after the DS3 update has succeeded.
	   if (theResponse.getStatus().getStatus() != OperationStatus.SUCCESS)
		   throw new ZMSException(theResponse.getStatus());

	   //If the T3 interface's ifIndex has changed, need to update the system clock table!
	   CSPhysicalData physicalData = (CSPhysicalData) theData;
	   ZInteger ifIndex = physicalData.getIfIndex();
	   
	   // A null or unchanged ifIndex leaves the system clock table untouched.
	   if (ifIndex != null && ifIndex.hasChanged())
	   {
		   updateSystemClock(theConnection, ifIndex.getCurrentValue(), 
				   physicalData.getInstanceKey().getCurrentValue());
	   }
   }
}
