/*
 * Restore-database action for a pseudo device with no attributes beyond CSPDevSysOperationsData.
 * It reports its name and type code and chooses the logic that performs it.
 */
package com.dorvovan.zms.cs.CsData.PseudoDevice;

import com.dorvovan.zms.common.handles.PseudoDevice.SlmsPDevRestoreDbHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSPDevBulkActionBL;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSSlmsPDevRestoreDbBL;

public class CSSlmsPDevRestoreDbData extends CSPDevSysOperationsData
{
   //
   // Attribute count
   //
   private static final transient int NUM_ATTRIBUTES = 0; 
   
   public CSSlmsPDevRestoreDbData()
   {
      this(new SlmsPDevRestoreDbHandle());
   }

   public CSSlmsPDevRestoreDbData(SlmsPDevRestoreDbHandle handle)
   {
      super(handle,NUM_ATTRIBUTES);
   }

   protected CSSlmsPDevRestoreDbData(SlmsPDevRestoreDbHandle handle,int subclassAttrCount)
   {
      // Adds this class's zero count to whatever a subclass passes in, so the storage is sized by
      // the subclass's count alone.
      super(handle,subclassAttrCount+NUM_ATTRIBUTES);
   }

   public CSSlmsPDevRestoreDbData(CSSlmsPDevRestoreDbData data)
   {
      super(data);
   }

   protected CSBLOper createBL()
   {
      // "Bulk" anywhere in the handle type selects the shared bulk-action logic; otherwise the
      // restore logic is used.
      if(handle.getTypeAsString().indexOf("Bulk") >= 0)
      {
         return(new CSPDevBulkActionBL());
      }else
      {
         return(new CSSlmsPDevRestoreDbBL());
      }
   }

   public Object clone()
   {
      return(new CSSlmsPDevRestoreDbData(this));
   }
   
   public String getActionName(){
	   return "CPE Database Restore";
   }
   
   public int getActionType() {
		return 10;
	}
}
