/*
 * Configuration view for generic MALC card diagnostics that gives its superclass one left-side
 * CZSMalcConfigPanel, built with operation code 2 from this view's context and container.
 */
package com.dorvovan.zms.cz.service.diags.dialogs.card.malc.panels;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSSideBySideContainer;
import com.dorvovan.zms.cz.service.diags.dialogs.common.panels.CZDConfigViewPanel;

import java.util.ArrayList;
import java.util.List;

/**
 * This class presents the main container for the entire Test Diag Configuration.
 */
public class CZDMalcConfigViewPanel extends CZDConfigViewPanel
{
   public CZDMalcConfigViewPanel(int op, CZFWContext context, CZSSideBySideContainer dialog)
   {
      super(op, context, dialog);
   }

   /**
    * Returns a new one-element list on each call, so a caller may change it without affecting
    * later calls.
    */
   protected List getLeftSidePanels()
   {
      List panels = new ArrayList();
      panels.add(new CZSMalcConfigPanel(2, getContext(), getContainer()));

      return panels;
   }
}
