/*
 * Diagnostic configuration panel for POTS cards whose getPanels hook returns one CZSPotsTestPanel,
 * built with operation code 2 and this panel's container.
 */
package com.dorvovan.zms.cz.service.diags.dialogs.card.malc.panels;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSSideBySideContainer;
import com.dorvovan.zms.cz.service.diags.dialogs.common.panels.config.CZSBaseDiagConfigPanel;

import java.util.ArrayList;
import java.util.List;

public class CZSPotsConfigPanel extends CZSBaseDiagConfigPanel
{
   public CZSPotsConfigPanel(int op, CZFWContext context, CZSSideBySideContainer container)
   {
      super(op, context, container);
   }

   /**
    * Capacity 1 matches the single panel added.
    */
   protected List getPanels()
   {
      ArrayList panels = new ArrayList(1);
      panels.add(new CZSPotsTestPanel(2, getContainer()));
      return panels;
   }

}
