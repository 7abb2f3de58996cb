/*
 * Workflow dialog for viewing or editing a Gr303 interface group, with an IG panel above a
 * channels panel, both fed the same IG data. The public constructors take the parent instance from
 * the context's first selection and pass it to the private constructor. That constructor sets the
 * resource bundle, builds both panels and calls initialize last. layoutDialog links the panels so
 * IG status changes reach the channels panel, and initializeDialog initializes the IG panel before
 * the channels panel.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ig.workflow;

import com.dorvovan.zms.cs.CsData.CSGr303IgData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSWorkflowDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ig.workflow.components.CZSChannelsPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ig.workflow.components.CZSIgPanel;

import javax.swing.JFrame;

public class CZSGr303IgWorkflowDialog extends CZSWorkflowDialog {

/**
 * Default for testing
 */
public CZSGr303IgWorkflowDialog() {
  // Test-only path: an unowned frame, mode 0 and fresh IG data with every attribute created. Only
  // the IG panel is built, with "Testing" as the device name.
  super(new JFrame(), 0);
  setResourceBundle("com.dorvovan.zms.cz.service.config.", "properties.ig");
  CSGr303IgData d = new CSGr303IgData();
  d.createAllAttributes();
  igPanel = new CZSIgPanel(this);
  igPanel.setIg("Testing", d);
  initialize();
}

  public CZSGr303IgWorkflowDialog(JFrame parent, int modeView,
                             CZFWContext context) {
    // Edits the data held by the first selection. The other public constructor supplies the data
    // separately but still takes the parent from that selection.
    this(parent, modeView,
         context.getSelection(0).getParentInstance(),
         (CSGr303IgData)context.getSelection(0).getData());
  }

  public CZSGr303IgWorkflowDialog(JFrame parent, int modeView,
                                  CZFWContext context, CSGr303IgData d) {
    this(parent, modeView,
         context.getSelection(0).getParentInstance(),
         d);
  }

  public CZFWInstance getParentObject() {
    return parentObject;
  }

  protected String getObjectType() {
    return "Gr303_Ig";
  }

  protected void layoutDialog() {
    // View mode is pushed to both panels before they are added. The channels panel is registered
    // so the IG panel's configurator can switch it to view-only.
    igPanel.setViewOnly(isView());
    igPanel.addIgStatusListener(channelsPanel);
    channelsPanel.setViewOnly(isView());
    getMainPanel().add(igPanel);
    getMainPanel().add(channelsPanel);
  }

  protected void initializeDialog() {
    igPanel.initialize();
    channelsPanel.initialize();
  }

  public void dispose() {
    // Each panel is released and then cleared, so a second dispose skips it. super.dispose runs
    // last.
    if(igPanel != null) {
      igPanel.dispose();
      igPanel = null;
     }
     if(channelsPanel != null) {
      channelsPanel.dispose();
      channelsPanel = null;
     }
    parentObject = null;

    super.dispose();
  }
  /////////////////////////////////////////////////////////////////////////////////
  //                        private routines
  /////////////////////////////////////////////////////////////////////////////////

  private CZSGr303IgWorkflowDialog(JFrame parent, int modeView,
                          CZFWBaseObject parentObject, CSGr303IgData data) {
    super(parent, modeView);
    // Set before the panels are built, because their constructors look up display strings through
    // this dialog.
    setResourceBundle("com.dorvovan.zms.cz.service.config.", "properties.ig");
    this.parentObject = (CZFWInstance)parentObject;

    igPanel = new CZSIgPanel(this);
    // The device field shows the parent's path.
    igPanel.setIg(parentObject.getPath(), data);

    channelsPanel = new CZSChannelsPanel(this);
    channelsPanel.setIg(data);

    // Called only once both panels and the parent reference exist.
    initialize();
  }

  public static void main(String args[]) {
    new CZSGr303IgWorkflowDialog();
  }


  /////////////////////////////////////////////////////////////////////////////////
  //                        Members
  /////////////////////////////////////////////////////////////////////////////////
  private CZFWInstance parentObject;


  private CZSIgPanel igPanel;
  private CZSChannelsPanel channelsPanel;

}
