/*
 * Adapts the shared AAL2 dialed digits panel to CID objects by mapping its three keys to CID
 * attribute names and making it read-only when op is 0.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.cid.panels;

public class CZSDialedDigitsPanel
   extends com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.panels.CZSDialedDigitsPanel
{

   public CZSDialedDigitsPanel(java.util.Map applicability, int op, com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer container)
   {
      super(applicability, op, container);
      // Runs after the super constructor, so the read-only state is applied to the panel it has
      // already built.
      if (op == 0)
      {
         setReadOnly(true);
      }
   }

   /**
    * get the types of objects this panel applies to.
    */
   protected void addPanelObjectTypes()
   {
      addToPanelObjectTypes("ATMCid");
   }

   protected String getAttrName(String attrKey)
   {
   	// For example, "MFR1" maps to "mfR1DialedDigits". Any key other than the three listed gets
   	// CLEAR_TEXT.
   	if (attrKey.equals("DTMF"))
      {
         return "dtmfDialedDigits";
      }
      else if (attrKey.equals("MFR1"))
      {
         return "mfR1DialedDigits";
      }
      else if (attrKey.equals("MFR2"))
      {
         return "mfR2DialedDigits";
      }
      return com.dorvovan.zms.cz.framework.CZFWCommonConstants.CLEAR_TEXT;
   }
}
