package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.cid.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

public class CZSLimitsPanel extends CZConfigPanel
{

   public CZSLimitsPanel(java.util.Map applicability, int op, com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer container)
   {
      super(PANEL_NAME_KEY, "properties.atmAal2Cid", applicability, op, container);
      // Type 0 opens the limits read only.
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

   /**
    * This method must be overriden to provide mapping between each attribute
    * in the panel and their actual config object attribute names.
    */
   protected void addAttributes()
   {
      // Allows up to five digits, so 0 to 99999.
      CZFWTextField tf = new CZFWNumericTextField(5, 5);
      CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger("maxSDULength"), tf, getPanelName(), getDisplayString(MAX_SDU_LEN_KEY), 4);
      addAttribute(ta);
      addingComplete();
   }

   /** Key for the panel name. */
   private final static String PANEL_NAME_KEY = "Limits";
   private final static String MAX_SDU_LEN_KEY = "Maximum_CPS_SDU_Size";
}
