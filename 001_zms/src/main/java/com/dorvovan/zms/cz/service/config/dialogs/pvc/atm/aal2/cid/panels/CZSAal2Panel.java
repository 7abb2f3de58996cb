package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.cid.panels;

import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

/**
 * User interface panel with AAL2-specific configuration attributes.
 */
public class CZSAal2Panel extends CZConfigPanel
{
   public CZSAal2Panel(java.util.Map applicability, int op, com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer container)
   {
      super(PANEL_NAME_KEY, "properties.atmAal2Cid", applicability, op, container);
      // Has no attributes of its own and only groups the AAL2 child panels under one node.
      isEmptyPanel = true;
   }

   /**
    * Add the types of objects this panel applies to.
    */
   protected void addPanelObjectTypes()
   {
      addToPanelObjectTypes("ATMCid");
   }

   /**
    * No attributes; this panel only groups its child panels.
    */
   protected void addAttributes()
   {
   }

   /** Key for the panel name. */
   private final static String PANEL_NAME_KEY = "AAL2";
}
