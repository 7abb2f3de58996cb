/*
 * File-download action for a pseudo device that adds no attributes to CSPDevSysOperationsData and
 * supplies its name, type code and executing logic.
 */
package com.dorvovan.zms.cs.CsData.PseudoDevice;

import com.dorvovan.zms.common.handles.PseudoDevice.SlmsPDevFileDnldHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSPDevBulkActionBL;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSSlmsPDevFileDnldBL;

public class CSSlmsPDevFileDnldData extends CSPDevSysOperationsData
{
   //
   // Attribute count
   //
   private static final transient int NUM_ATTRIBUTES = 0; 
   
   public CSSlmsPDevFileDnldData()
   {
      // Creates a new handle and goes through the handle constructor, which passes a zero
      // attribute count up.
      this(new SlmsPDevFileDnldHandle());
   }

   public CSSlmsPDevFileDnldData(SlmsPDevFileDnldHandle handle)
   {
      super(handle,NUM_ATTRIBUTES);
   }

   protected CSSlmsPDevFileDnldData(SlmsPDevFileDnldHandle handle,int subclassAttrCount)
   {
      super(handle,subclassAttrCount+NUM_ATTRIBUTES);
   }

   public CSSlmsPDevFileDnldData(CSSlmsPDevFileDnldData data)
   {
      super(data);
   }

   protected CSBLOper createBL()
   {
      // Handles whose type string contains "Bulk" go to the shared bulk logic; all others go to
      // the file-download logic.
      if(handle.getTypeAsString().indexOf("Bulk") >= 0)
      {
         return(new CSPDevBulkActionBL());
      }else
      {
         return(new CSSlmsPDevFileDnldBL());
      }
   }

   public Object clone()
   {
      return(new CSSlmsPDevFileDnldData(this));
   }
   
   public String getActionName(){
	   return "CPE File Download";
   }

   public int getActionType() {
	   // Type code 7, distinct from the codes of the activate, backup and restore classes.
	   return 7;
   }
}
