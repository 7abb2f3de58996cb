/*
 * Keeps a T1 physical interface in step with its DS1 physical record and the system clock table.
 * Before an insert or update, the same data goes to the DS1 physical adapter, and any non-success
 * status aborts the T1 operation with a ZMSException. After an insert, one system clock entry is
 * generated from its template. On update, a changed ifIndex is written to the system clock entry
 * for this interface's instance key.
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

public class CST1PhysicalAdapter extends CSPhysicalAdapter
{
   public CST1PhysicalAdapter() throws Exception
   {
      this(ZMSObjectTypes.convertTypeToName("T1_Physical"));
   }

   public CST1PhysicalAdapter(String anObjectType) throws Exception
   {
      super(anObjectType);
   }
   
   protected void postInsert(Connection theConnection, BaseData theData, long aTransactionId) 
             throws Exception 
   {
		BaseAdapter theAdapter = DSMetaOper.getAdapter("SystemClockAdapter");
	    // A count of 1 requests a single system clock entry for each inserted T1 physical.
	    theAdapter.autoGenerate(theConnection, theData, aTransactionId, "SystemClockTemplate", "System Clock Default", 
	       1);
   }
   
   protected void preInsertTrigger(Connection theConnection, BaseData theData, long aTransactionId) 
             throws Exception
   {
	   BaseAdapter theAdapter = DSMetaOper.getAdapter("DS1PhysicalAdapter");
	   // The DS1 record is written first, on the same connection and transaction, so a failure
	   // here stops the T1 insert.
	   CommonResponseElement theResponse = theAdapter.insert(theConnection, theData, aTransactionId, true);
	   if (theResponse.getStatus().getStatus() != OperationStatus.SUCCESS)
		   throw new ZMSException(theResponse.getStatus());
   }
   
   protected void preUpdateTrigger(Connection theConnection, 
		   						   BaseData theData, long aTransactionId, short aFlag) throws Exception
   {
	   // Unlike the T3 physical adapter, no inherited pre-update trigger is called here; the DS1
	   // update takes its place.
	   BaseAdapter theAdapter = DSMetaOper.getAdapter("DS1PhysicalAdapter");
	   CommonResponseElement theResponse = 
		   theAdapter.update(theConnection, theData, aTransactionId, aFlag, true);
	   if (theResponse.getStatus().getStatus() != OperationStatus.SUCCESS)
		   throw new ZMSException(theResponse.getStatus());

	   //If the T1 interface's ifIndex has changed, need to update the system clock table!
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
