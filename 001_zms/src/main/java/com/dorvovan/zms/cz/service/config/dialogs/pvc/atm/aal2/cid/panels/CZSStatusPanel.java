/*
 * Adapts the shared ATM status panel to CID objects by mapping its three status keys to CID
 * attribute names.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.cid.panels;

public class CZSStatusPanel
   extends com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.panels.CZSStatusPanel
{

   public CZSStatusPanel(java.util.Map applicability, int op, com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer container)
   {
      super(applicability, op, container);
   }

   /**
    * Add the types of objects this panel applies to.
    */
   protected void addPanelObjectTypes()
   {
      addToPanelObjectTypes("ATMCid");
   }

   protected String getAttrName(String attrKey)
   {
   	// "Last_Change_Time" maps to "lastChange". Any other key gets CLEAR_TEXT.
   	if (attrKey.equals("Admin_Status"))
      {
         return "adminStatus";
      }
      else if (attrKey.equals("Oper_Status"))
      {
         return "operStatus";
      }
      else if (attrKey.equals("Last_Change_Time"))
      {
         return "lastChange";
      }
      return com.dorvovan.zms.cz.framework.CZFWCommonConstants.CLEAR_TEXT;
   }
}
