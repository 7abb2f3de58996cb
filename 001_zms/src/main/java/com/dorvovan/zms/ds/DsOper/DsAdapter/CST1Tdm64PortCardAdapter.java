/*
 * Fills a newly inserted T1 TDM card with 64 T1 physical objects from the T1 physical template in
 * one call, using the autoGenerate overload that takes only a count and no offset.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CST1Tdm64PortCardAdapter extends CSCardAdapter 
{
   public CST1Tdm64PortCardAdapter() throws Exception
   {
      this(ZMSObjectTypes.convertTypeToName("T1Tdm64Port_Card"));
   }

   public CST1Tdm64PortCardAdapter(String anObjectType) throws Exception
   {
      super(anObjectType);
   }
   
   public void postInsert(Connection theConnection, BaseData theData, long aTransactionId) throws Exception
   {
	  CSPhysicalAdapter theAdapter = 
	     (CSPhysicalAdapter) DSMetaOper.getAdapter("T1PhysicalAdapter");
	  theAdapter.autoGenerate(theConnection, theData, aTransactionId, 
	        "T1_PhysicalTemplate", "T1 Physical Default", 64);
   }
}
