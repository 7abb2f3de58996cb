/*
 * Configuration view for DS1 IMA card diagnostics that gives its superclass a single left-side
 * panel, a CZSDS1ImaConfigPanel built with operation code 2 and this view's context and container.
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
public class CZDDS1ImaConfigViewPanel extends CZDConfigViewPanel
{
   public CZDDS1ImaConfigViewPanel(int op, CZFWContext context, CZSSideBySideContainer dialog)
   {
      super(op, context, dialog);
   }

   /**
    * A new one-element list is built on each call.
    */
   protected List getLeftSidePanels()
   {
      List panels = new ArrayList();

      panels.add(new CZSDS1ImaConfigPanel(2, getContext(), getContainer()));

      return panels;
   }

}
