/*
 * Provides the data gateway tab: a data-gateway selector plus a list of data connections. The list
 * is a CZSSubscriberDataPanel built on the base panel's port context, so it reloads whenever a
 * different port is set.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.gateway.components;

import com.dorvovan.zms.cs.CsData.CSSubscriberData;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.subscriberPort.CZSDataGWSelection;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.subscriberPort.CZSSubscriberPortSelection;

public class CZSDataGWPanel extends CZSBaseGWPanel {
   public CZSDataGWPanel(CZFWComponentContainer container, int dialogType, CSSubscriberData subData) {
      super(container, dialogType, subData);
   }

   protected CZSSubscriberPortSelection getGwSelectionComp() {
      CZSDataGWSelection gw = new CZSDataGWSelection(getContainer(), getSubscriberData());
      // The selector is read-only only in view mode. The connection list's read-only state is set
      // separately by the base class.
      if (getContainer().isView()) {
         gw.setReadOnly(true);
      }
      return gw;
   }

   protected String getConnLabelKey() {
      return "DataConnections";
   }
   
   protected CZListConfigPanel getConnListPanel() {
      // Called during the base constructor, after createContext, so getContext() is already the
      // port context. Later port changes update that same context.
      return new CZSSubscriberDataPanel(getDialogType(), getContext(), getContainer());
   }
}
