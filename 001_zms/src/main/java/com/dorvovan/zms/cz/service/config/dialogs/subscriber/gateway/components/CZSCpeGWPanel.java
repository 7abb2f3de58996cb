/*
 * Provides the CPE gateway tab. It uses a CZSCpeGWSelection, which is read-only in view mode, and
 * it has no connection list. Because getConnListPanel returns null, the gateway fields take the
 * centre of the panel, and the VoiceConnections label is looked up but never shown.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.gateway.components;

import com.dorvovan.zms.cs.CsData.CSSubscriberData;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.subscriberPort.CZSCpeGWSelection;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.subscriberPort.CZSSubscriberPortSelection;

public class CZSCpeGWPanel extends CZSBaseGWPanel {
   public CZSCpeGWPanel(CZFWComponentContainer container, int dialogType, CSSubscriberData subData) {
      super(container, dialogType, subData);
   }

   protected CZSSubscriberPortSelection getGwSelectionComp() {
      CZSCpeGWSelection cpe = new CZSCpeGWSelection(getContainer(), getSubscriberData());
      // Only view mode makes the selector read-only; other dialog types leave it editable.
      if (getContainer().isView()) {
         cpe.setReadOnly(true);
      }
      return cpe;
   }

   protected String getConnLabelKey() {
      return "VoiceConnections";
   }

   protected String getGwLabelKey() {
      return "CpePort";
   }

   protected CZListConfigPanel getConnListPanel() {
      return null;
   }
}
