/*
 * Shows a fault model's alarms in a top table and its traps in a lower table, split by a movable
 * divider, under a toolbar and menu bar. One action bag built in the constructor formats the
 * toolbar and menu, holds both tables, and is handed the event and primary models, so its actions
 * reach both panels. The constructor must create the action bag before the panels, build the
 * toolbar before the context panel that places it, and install the glass pane before turning on
 * the wait cursor. The frame stays busy from construction until the fault model reports that its
 * list has finished, when listFinished clears the wait state.
 */
package com.dorvovan.zms.cz.service.fault.dialogs;

import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.model.event.CZFWDeleteListener;
import com.dorvovan.zms.cz.framework.model.event.CZFWModelChangeEvent;
import com.dorvovan.zms.cz.framework.utils.CZFWCursor;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.fault.components.CZFSAlarmViewerActionBag;
import com.dorvovan.zms.cz.service.fault.dialogs.panels.CZFSFaultViewPanel;
import com.dorvovan.zms.cz.service.fault.events.CZFSListFinishedEvent;
import com.dorvovan.zms.cz.service.fault.events.CZFSListFinishedListener;
import com.dorvovan.zms.cz.service.fault.model.CZFSFaultModel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;

public class CZFSAlarmReceiptDialog extends CZFSBaseFaultViewFrame
  implements CZFSListFinishedListener, CZFWDeleteListener
{
  private static final String helpString = "FaultViewAlarm";
  private CZFSFaultViewPanel mainPanel;
  private CZFSFaultViewPanel eventPanel;
  private JPanel resultPanel;
  private JPanel glass_pane;
  private CZFSFaultModel eventModel;
  private CZFSFaultModel primaryModel;

  public CZFSAlarmReceiptDialog(CZFSFaultModel faultModel)
  {
    super(new StringBuffer().append(getString("DialogTitle")).append(" ").append(faultModel.getBaseObjectName()).toString(), 
      faultModel);

    // Built first because both view panels and the toolbar and menu formatting below take this
    // action bag.
    this.actionBag = new CZFSAlarmViewerActionBag(this, "FaultViewAlarm", faultModel);
    // The title is the resolved DialogTitle text, a space, then the base object's name, the same
    // string passed to super.
    this.mainPanel = new CZFSFaultViewPanel(this, 
      new StringBuffer().append(getString("DialogTitle")).append(" ").append(faultModel.getBaseObjectName()).toString(), CZFSFaultViewPanel.ALARM_SET, 
      getString("alarmTotals"), faultModel, this.actionBag);
    // Registering the alarm table with the action bag lets its actions find the rows selected
    // there; the trap table is added the same way below.
    this.actionBag.addTable(this.mainPanel.getTable());
    this.faultModel = faultModel;
    // listFinished ends the busy state started below; the delete callback does nothing.
    faultModel.addListFinishedListener(this);
    faultModel.addDeleteListener(this);
    // setupResultPanel, reached through createContextPanel, replaces this with a fresh model and
    // gives that one to the action bag.
    this.primaryModel = new CZFSFaultModel();
    this.eventModel = new CZFSFaultModel();
    this.eventPanel = new CZFSFaultViewPanel(this, 
      new StringBuffer().append(getString("DialogTitle")).append(" ").append(faultModel.getBaseObjectName()).toString(), CZFSFaultViewPanel.TRAP_SET, 
      getString("trapTotals"), this.eventModel, this.actionBag);
    this.actionBag.addTable(this.eventPanel.getTable());
    // The same eventModel instance backs the trap panel, so the action bag and the lower table
    // work on one model.
    this.actionBag.setEventModel(this.eventModel);
    constructToolBar();
    constructMenuBar();
    // The glass pane must exist before setWaitCursor(true); otherwise the null check there skips
    // it and input is not blocked.
    initBusyFrame();
    setWaitCursor(true);
    getContentPane().add(createContextPanel());

    pack();
    positionFrame();
  }

  private void constructToolBar()
  {
    this.toolBar = new JToolBar();
    this.actionBag.formatToolBarLayout(this.toolBar);
  }

  private void constructMenuBar()
  {
    this.menuBar = new JMenuBar();
    this.actionBag.formatMenuBar(this.menuBar);
    setJMenuBar(this.menuBar);
  }

  protected JPanel createContextPanel()
  {
    JPanel topPanel = new JPanel(new BorderLayout(5, 5));

    topPanel.add(this.toolBar, "North");
    JPanel panel = setupResultPanel();
    // The divider sits 100 pixels below the alarm panel's preferred height; for a preferred height
    // of 300 it lands at 400.
    int location = this.mainPanel.getPreferredSize().height + 100;
    JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, this.mainPanel, panel);
    splitPane.setDividerLocation(location);
    splitPane.setOneTouchExpandable(true);
    splitPane.setDividerSize(10);
    topPanel.add(splitPane, "Center");

    return topPanel;
  }

  
  private JPanel setupResultPanel()
  {
    JPanel panel = new JPanel(new BorderLayout());
    // Replaces the model made in the constructor; the action bag keeps this newer one.
    this.primaryModel = new CZFSFaultModel();
    this.actionBag.setPrimaryModel(this.primaryModel);
    panel.add(setupEventPanel(), "Center");

    return panel;
  }

  private JPanel setupEventPanel()
  {
    JPanel returnPanel = new JPanel(new BorderLayout());
    // FlowLayout alignment 0 is FlowLayout.LEFT, with a horizontal gap of 5 and a vertical gap of
    // 2.
    JPanel labelPanel = new JPanel(new FlowLayout(0, 5, 2));
    // The final argument 2 is SwingConstants.LEFT, the label's horizontal alignment.
    JLabel resultLabel = new JLabel(getString("trapDetails"), 
      CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "view_alarm_16.gif"), 2);
    labelPanel.add(resultLabel);
    returnPanel.add(labelPanel, "North");
    returnPanel.add(this.eventPanel, "Center");

    return returnPanel;
  }

  protected CZFWStandardButtonSet getButtonSet()
  {
    // No standard button row is supplied; the toolbar and menu carry the actions.
    return null; } 
  /**
   * Called when the fault model finishes listing; clearing the wait state hides the glass pane and
   * makes the frame resizable again.
   */
  public void listFinished(CZFSListFinishedEvent e) { setWaitCursor(false);
  }

  /**
   * Deleting the model's object leaves this frame open and unchanged.
   */
  public void delete(CZFWModelChangeEvent e)
  {
  }

  /**
   * Resolves the key in the bundle under the fault package plus properties.alarmreceiptdialog.
   */
  private static String getString(String key)
  {
    String base = "com.dorvovan.zms.cz.service.fault.";
    String subpack = "properties.alarmreceiptdialog";
    return CZRResBundle.getString(base, subpack, key);
  }

  /**
   * On: wait cursor, glass pane shown and focused so it takes key presses, and resizing locked.
   * Off: reverses each of these and returns focus to the frame. The glass pane checks allow calls
   * before initBusyFrame has run.
   */
  public void setWaitCursor(boolean on)
  {
    if (on) {
      setCursor(CZFWCursor.getWaitCursor());
      if (this.glass_pane != null) {
        this.glass_pane.setVisible(true);
        this.glass_pane.requestFocus();
      }
      setResizable(false);
    } else {
      setCursor(CZFWCursor.getDefaultCursor());
      if (this.glass_pane != null) {
        this.glass_pane.setCursor(CZFWCursor.getDefaultCursor());
        this.glass_pane.setVisible(false);
      }
      setResizable(true);
      requestFocus();
    }
  }

  /**
   * Only the alarm panel's display panel is told; the trap panel keeps its filter state.
   */
  public void showFilter(boolean show) {
    this.mainPanel.getDisplayPanel().showFilter(show);
  }

  // Installs a transparent glass pane that swallows mouse and key input while busy
  protected void initBusyFrame()
  {
    // Returning true from isManagingFocus makes focus-traversal keys such as Tab go to this pane's
    // key listener instead of moving focus out.
    this.glass_pane = new JPanel() {
      public boolean isManagingFocus() {
        return true;
      }
    };
    this.glass_pane.addMouseListener(new ConsumingMouseAdapter(this));
    this.glass_pane.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        e.consume();
      }
    });
    // Non-opaque so the tables stay visible under the pane while it blocks input.
    this.glass_pane.setOpaque(false);
    setGlassPane(this.glass_pane);
  }

  /**
   * A mouse listener on the glass pane makes Swing deliver mouse events to it instead of to the
   * components beneath; each callback also consumes its event.
   */
  private static class ConsumingMouseAdapter extends MouseAdapter
  {
    private final CZFSAlarmReceiptDialog dialog;

    private ConsumingMouseAdapter(CZFSAlarmReceiptDialog dialog)
    {
      this.dialog = dialog;
    }

    public void mouseClicked(MouseEvent e) {
      e.consume();
    }

    public void mousePressed(MouseEvent e) {
      e.consume();
    }

    public void mouseReleased(MouseEvent e) {
      e.consume();
    }

    public void mouseEntered(MouseEvent e) {
      e.consume();
    }

    public void mouseExited(MouseEvent e) {
      e.consume();
    }
  }
}
