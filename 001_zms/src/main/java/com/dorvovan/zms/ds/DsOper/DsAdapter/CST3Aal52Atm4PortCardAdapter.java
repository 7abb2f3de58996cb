/*
 * After a T3 AAL52 ATM card is inserted, generates four unchannelized T3 physical objects from
 * their template, using the count-only autoGenerate overload with no offset.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CST3Aal52Atm4PortCardAdapter extends CSCardAdapter 
{
   public CST3Aal52Atm4PortCardAdapter() throws Exception
   {
      this(ZMSObjectTypes.convertTypeToName("T3Aal52Atm4Port_Card"));
   }

   public CST3Aal52Atm4PortCardAdapter(String anObjectType) throws Exception
   {
      super(anObjectType);
   }
   
   public void postInsert(Connection theConnection, BaseData theData, long aTransactionId) throws Exception
   {
	   CSPhysicalAdapter theAdapter = 
		   (CSPhysicalAdapter) DSMetaOper.getAdapter("T3UnchannelizedPhysicalAdapter");
	   // Unlike the T3 uplink ATM card, no Ethernet or RS232 ports are generated here.
	   theAdapter.autoGenerate(theConnection, theData, aTransactionId, 
			   "T3Unchannelized_PhysicalTemplate", 
			   "T3 Unchannelized Physical Default", 4);
   }
}
