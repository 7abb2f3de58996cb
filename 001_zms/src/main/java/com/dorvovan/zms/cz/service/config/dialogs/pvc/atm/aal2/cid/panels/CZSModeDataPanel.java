/*
 * Adapts the shared AAL2 mode data panel to CID objects by mapping its three keys to CID attribute
 * names and access levels, and making it read-only when op is 0.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.cid.panels;

public class CZSModeDataPanel
   extends com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.panels.CZSModeDataPanel
{

   public CZSModeDataPanel(java.util.Map applicability, int op, com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer container)
   {
      super(applicability, op, container);
      if (op == 0)
      {
         setReadOnly(true);
      }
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
      // "Circuit" maps to "circuitModeData". Unlisted keys get CLEAR_TEXT.
      if (attrKey.equals("Circuit"))
      {
         return "circuitModeData";
      }
      else if (attrKey.equals("Frame"))
      {
         return "frameMode";
      }
      else if (attrKey.equals("Maximum_Length_Frame"))
      {
         return "maxLengthFrame";
      }
      return com.dorvovan.zms.cz.framework.CZFWCommonConstants.CLEAR_TEXT;
   }

   protected int getAttrAccess(String attrKey)
   {
      // Returns access 4 for the same three keys that getAttrName maps and 3 for every other key.
      // For example, "Frame" gets 4.
      if (attrKey.equals("Circuit") || attrKey.equals("Frame")
            || attrKey.equals("Maximum_Length_Frame"))
      {

         return 4;
      }
      return 3;
   }
}
