/*
 * Provides the DLC gateway tab. It has a DLC port selector, which is read-only in view mode, and
 * the parent-device and shelf/slot/port fields.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.gateway.components;

import com.dorvovan.zms.cs.CsData.CSSubscriberData;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.subscriberPort.CZSDlcGWSelection;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.subscriberPort.CZSSubscriberPortSelection;

import javax.swing.JPanel;

public class CZSDlcGWPanel extends CZSBaseGWPanel {
   public CZSDlcGWPanel(CZFWComponentContainer container, int dialogType, CSSubscriberData subData) {
      super(container, dialogType, subData);
   }

   protected CZSSubscriberPortSelection getGwSelectionComp() {
      CZSDlcGWSelection gw = new CZSDlcGWSelection(getContainer(), getSubscriberData());
      if (getContainer().isView()) {
          gw.setReadOnly(true);
      }
      return gw;
   }
   
   /**
    * Overriding createConnPanel means getConnListPanel is never called. connListPanel therefore
    * stays null, no list is loaded, and the gateway fields fill the centre.
    */
   protected JPanel createConnPanel() {
      return null;
   }
   protected String getGwLabelKey() {
      return "DlcPort";
   }


}
