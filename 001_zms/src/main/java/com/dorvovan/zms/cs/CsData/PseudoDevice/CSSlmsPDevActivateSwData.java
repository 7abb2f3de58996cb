/*
 * Describes the activate-software action on a pseudo device and adds no attributes to
 * CSPDevSysOperationsData. It supplies the action name, a numeric action type and the
 * business-logic object that carries the action out, chosen by the handle's type.
 */
package com.dorvovan.zms.cs.CsData.PseudoDevice;

import com.dorvovan.zms.common.handles.PseudoDevice.SlmsPDevActivateSwHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSPDevBulkActionBL;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSSlmsPDevActivateSwBL;

public class CSSlmsPDevActivateSwData extends CSPDevSysOperationsData
{
   //
   // Attribute count
   //
   private static final transient int NUM_ATTRIBUTES = 0; 
   
   public CSSlmsPDevActivateSwData()
   {
      this(new SlmsPDevActivateSwHandle());
   }

   public CSSlmsPDevActivateSwData(SlmsPDevActivateSwHandle handle)
   {
      super(handle,NUM_ATTRIBUTES);
   }

   protected CSSlmsPDevActivateSwData(SlmsPDevActivateSwHandle handle,int subclassAttrCount)
   {
      super(handle,subclassAttrCount+NUM_ATTRIBUTES);
   }

   public CSSlmsPDevActivateSwData(CSSlmsPDevActivateSwData data)
   {
      super(data);
   }

   protected CSBLOper createBL()
   {
      // A handle whose type string contains "Bulk" anywhere gets the shared bulk-action logic;
      // every other handle gets the single-device activate logic.
      if(handle.getTypeAsString().indexOf("Bulk") >= 0)
      {
         return(new CSPDevBulkActionBL());
      }else
      {
         return(new CSSlmsPDevActivateSwBL());
      }
   }

   public Object clone()
   {
      return(new CSSlmsPDevActivateSwData(this));
   }

   public String getActionName(){
	   return "CPE Activate Software";
   }

	public int getActionType() {
		// Returns the fixed code 5, which differs from the 7, 9 and 10 returned by the
		// file-download, backup and restore classes.
		return 5;
	}
   
}
