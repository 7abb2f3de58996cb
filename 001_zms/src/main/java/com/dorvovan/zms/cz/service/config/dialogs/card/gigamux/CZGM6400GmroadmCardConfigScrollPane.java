/*
 * Puts a CZSGM6400GmroadmCardConfigurationPanel inside a scroll pane. The constructor passes its
 * four arguments straight to the panel and adds the panel to the viewport, so a form larger than
 * its space can be scrolled.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400GmroadmCardConfigurationPanel;

import java.util.Map;

import javax.swing.JScrollPane;

public class CZGM6400GmroadmCardConfigScrollPane extends JScrollPane {

  public CZGM6400GmroadmCardConfigScrollPane(Map attrList, int op, CZFWPanelContainer container, CZFWContext context) {
    super();
    CZSGM6400GmroadmCardConfigurationPanel cardPanel = new CZSGM6400GmroadmCardConfigurationPanel(attrList, op, container, context);
    this.getViewport().add(cardPanel);
    return;
  }

}
