/*
 * Handles T3 physical interfaces. After an insert it generates one system clock entry from its
 * template. On update it first runs the inherited pre-update trigger, then updates the system
 * clock entry for this interface's instance key if the ifIndex changed.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CST3PhysicalAdapter extends CSPhysicalAdapter
{
   public CST3PhysicalAdapter() throws Exception
   {
      this(ZMSObjectTypes.convertTypeToName("T3_Physical"));
   }

   public CST3PhysicalAdapter(String anObjectType) throws Exception
   {
      super(anObjectType);
   }
   
   protected void postInsert(Connection theConnection, BaseData theData, long aTransactionId) 
             throws Exception 
   {
		BaseAdapter theAdapter = DSMetaOper.getAdapter("SystemClockAdapter");
	    theAdapter.autoGenerate(theConnection, theData, aTransactionId, "SystemClockTemplate", "System Clock Default", 
	       1);
   }
   
   protected void preUpdateTrigger(Connection theConnection, BaseData theData, long aTransactionId, short aFlag) throws Exception
   {
	   // The inherited trigger runs before the clock check, so if it throws, the system clock
	   // table is not touched.
	   super.preUpdateTrigger(theConnection, theData, aTransactionId, aFlag);
	   
	   //If the interface's ifIndex has changed, need to update the system clock table!
	   CSPhysicalData physicalData = (CSPhysicalData) theData;
	   ZInteger ifIndex = physicalData.getIfIndex();
	   
	   // A null or unchanged ifIndex skips the clock update entirely.
	   if (ifIndex != null && ifIndex.hasChanged())
	   {
		   updateSystemClock(theConnection, ifIndex.getCurrentValue(), 
				   physicalData.getInstanceKey().getCurrentValue());
	   }
   }
   
}
