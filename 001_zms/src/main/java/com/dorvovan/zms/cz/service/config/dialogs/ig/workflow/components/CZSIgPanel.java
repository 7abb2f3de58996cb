/*
 * Top panel of the dialog: a read-only device name row stacked above an IG configurator, which
 * does the actual IG editing. setIg fills the device field and hands the data to the configurator.
 * initialize passes the view mode to the configurator and initializes it. Status listeners are
 * registered on the configurator rather than on this panel.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ig.workflow.components;

import com.dorvovan.zms.cs.CsData.CSGr303IgData;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.dialog.components.CZFWPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ig.workflow.components.ig.CZSIgConfigurator;
import com.dorvovan.zms.cz.service.config.dialogs.ig.workflow.components.ig.CZSIgStatusListener;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class CZSIgPanel extends CZFWPanel {

  public CZSIgPanel(CZFWComponentContainer container) {
    // Layout is built in the constructor, so setIg can be called right after construction.
    super(container, "Interface_Group");
    layoutPanel();
  }

  public void setIg(String devName, CSGr303IgData ig) {
    devTF.setText(devName);
    igConfigurator.setIg(ig);
  }
  public void initialize() {
    igConfigurator.setViewOnly(isViewOnly());
    igConfigurator.initialize();
  }

  public void addIgStatusListener(CZSIgStatusListener listener) {
    igConfigurator.addIgStatusListener(listener);
  }

  public void dispose() {
    // The device field is only dropped, while the configurator is disposed.
    devTF = null;
    igConfigurator.dispose();
    super.dispose();
  }
  /////////////////////////////////////////////////////////////////////////////////
  //                        private routines
  /////////////////////////////////////////////////////////////////////////////////
  private void layoutPanel() {
    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
    setBorder(BorderFactory.createCompoundBorder(getBorder(), BorderFactory.createEmptyBorder(2,2,0,5)));

    JLabel devLab = new JLabel(getContainer().getDisplayString("Device"));
    // A 40-pixel left inset indents the device label.
    devLab.setBorder(BorderFactory.createEmptyBorder(0,40,0,0));

    devTF = new JTextField(25);
    // Capping the maximum at the preferred size of 25 columns stops BoxLayout from stretching the
    // field.
    devTF.setMaximumSize(devTF.getPreferredSize());
    devTF.setEditable(false);
    // Matching the panel background makes the uneditable field read as plain text.
    devTF.setBackground(getBackground());
    Box devPanel = Box.createHorizontalBox();
    devPanel.add(devLab);
    devPanel.add(Box.createRigidArea(new Dimension(4,0)));
    devPanel.add(devTF);
    // The glue pushes the row's content to the left.
    devPanel.add(Box.createHorizontalGlue());

    igConfigurator = new CZSIgConfigurator(getContainer());

    Box panel = Box.createVerticalBox();
    panel.add(devPanel);
    panel.add(igConfigurator);

    add(panel);
    // The glue keeps the stacked content at the left of the panel.
    add(Box.createHorizontalGlue());
  }

  /////////////////////////////////////////////////////////////////////////////////
  //                        members
  /////////////////////////////////////////////////////////////////////////////////
  private JTextField devTF;
  private CZSIgConfigurator igConfigurator;
}
