/*
 * Shows a channel chooser for one interface group next to a Set button that validates the choices
 * and processes them only if they pass. It also responds to IG status changes by toggling the
 * chooser's view-only mode, and supplies the IG's current name to the chooser. setIg must be
 * called before initialize. initialize passes the view mode, this panel as name provider and the
 * IG handle to the chooser, then initializes it.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ig.workflow.components;

import com.dorvovan.zms.common.handles.Gr303IgHandle;
import com.dorvovan.zms.cs.CsData.CSGr303IgData;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.dialog.components.CZFWPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ig.panels.components.CZSChannelChooserPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ig.panels.components.CZSIgNameProvider;
import com.dorvovan.zms.cz.service.config.dialogs.ig.workflow.components.ig.CZSIgStatusListener;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

public class CZSChannelsPanel extends CZFWPanel implements CZSIgStatusListener, CZSIgNameProvider{

  public CZSChannelsPanel(CZFWComponentContainer container) {
    // Layout runs here, so the chooser exists before setIg or initialize is called.
    super(container, "Channels");
    layoutPanel();
  }

  public void setIg(CSGr303IgData ig) {
    this.ig = ig;
  }

  public CSGr303IgData getIg() {
    return ig;
  }

  /**
   * Fails if setIg has not supplied data, since the handle is read from it. The handle is cast to
   * a Gr303 IG handle.
   */
  public void initialize() {
    channelChooser.setViewOnly(isViewOnly());
    channelChooser.setIgNameProvider(this);
    channelChooser.setIgHandle((Gr303IgHandle)getIg().getHandle());
    channelChooser.initialize();
  }

  // status 2 puts the chooser into view-only mode
  public void igStatusChanged(int status) {
    // Any other status clears view-only, even if initialize had set it from the panel's view mode.
    channelChooser.setViewOnly(status == 2);
  }
  
  public String getIgName() {
    // Read from the data on each call, so later changes to the name value are picked up.
    return getIg().getName().getCurrentValue();
  }
  public void dispose() {
    // The fields are cleared after disposal, so the panel cannot be initialized again after
    // dispose.
    ig = null;
    channelChooser.dispose();
    channelChooser = null;
    super.dispose();
  }
  /////////////////////////////////////////////////////////////////////////////////
  //                        private routines
  /////////////////////////////////////////////////////////////////////////////////
  private void set() {
    // Nothing is processed when validation fails, and the chooser is left as it was.
    if (channelChooser.validatePanel()) {
      channelChooser.processChoices();
    }
  }
  
  private void layoutPanel() {
    // Horizontal row: the chooser, a 10-pixel gap, the button column, and trailing glue that takes
    // up extra width.
    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
    setBorder(BorderFactory.createCompoundBorder(getBorder(), BorderFactory.createEmptyBorder(5,5,5,5)));
    channelChooser = new CZSChannelChooserPanel(getContainer());
    add(channelChooser);
    add(Box.createRigidArea(new Dimension(10,0)));
    add(createButtonPanel());
    add(Box.createHorizontalGlue());
  }
  
  private JPanel createButtonPanel() {
    JPanel pnl = new JPanel();
    pnl.setLayout(new BoxLayout(pnl, BoxLayout.Y_AXIS));

    JButton button = new JButton(getContainer().getDisplayString("Set"));
    // In view mode the button is hidden rather than removed.
    button.setVisible(!getContainer().isView());
    button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        set();
      }
    });
    pnl.add(button);
    // Vertical glue keeps the button at the top of its column.
    pnl.add(Box.createVerticalGlue());
    return pnl;
  }

  /////////////////////////////////////////////////////////////////////////////////
  //                        members
  /////////////////////////////////////////////////////////////////////////////////
  private CSGr303IgData ig;
    private CZSChannelChooserPanel channelChooser;

  
}
