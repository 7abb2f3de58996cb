/*
 * Shows OSS request and response traces as text in tabbed output panels, with a right-click menu
 * to close tabs. init adds and selects a new OSSOutputDisplayPanel tab and returns it.
 * displayTestResults then prints a request block followed by a response block into that panel
 * through println. OSSMouseAdaptor and the two close handlers share jTabbedPane1 and jPopupMenu1.
 * The menu acts on the currently selected tab.
 */
package com.dorvovan.zms.oss.OssClient.OssGui;

import com.dorvovan.zms.oss.OssCommon.OSSCommData;
import com.dorvovan.zms.oss.OssIDL.NameValue;
import com.dorvovan.zms.oss.OssIDL.OSSRequest;
import com.dorvovan.zms.oss.OssIDL.OSSRequestElement;
import com.dorvovan.zms.oss.OssIDL.OSSResponse;
import com.dorvovan.zms.oss.OssIDL.OSSResponseElement;
import com.dorvovan.zms.oss.OssUtils.OSSTrace;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

public class OSSOutputMgr extends JPanel {
  BorderLayout borderLayout1 = new BorderLayout();
  JTabbedPane jTabbedPane1 = new JTabbedPane();
  
  public OSSOutputMgr() {
    try {
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }
  /**
   * Called once from the constructor. It places the tabs at the bottom, attaches the right-click
   * listener and fills the popup menu with the two close items.
   */
  void jbInit() throws Exception {
    setLayout(borderLayout1);
    jTabbedPane1.setTabPlacement(JTabbedPane.BOTTOM);
    jTabbedPane1.setBackground(new Color(203, 190, 255));
    add(jTabbedPane1, java.awt.BorderLayout.CENTER);
    // The adaptor is static and has no implicit outer reference, so it gets this panel explicitly
    // to reach jTabbedPane1 and jPopupMenu1.
    jTabbedPane1.addMouseListener(new OSSMouseAdaptor(this));
    closeTabMItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        closeTabMItem_actionPerformed(e);
      }
    });
    closeAllTabsMItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        closeAllTabsMItem_actionPerformed(e);
      }
    });
    closeTabMItem.setText("Close");
    closeTabMItem.setBackground(new Color(203, 190, 255));
    closeAllTabsMItem.setText("Close All");
    closeAllTabsMItem.setBackground(new Color(203, 190, 255));
    jPopupMenu1.add(closeTabMItem);
    jPopupMenu1.add(closeAllTabsMItem);
  }
  
  /**
   * Each call adds a new tab titled fileName, even if a tab with that title already exists. It
   * brings the tab to the front and returns the panel so callers can pass it to
   * displayTestResults.
   */
  public OSSOutputDisplayPanel init(String fileName) {
    OSSOutputDisplayPanel panel = new OSSOutputDisplayPanel();
    panel.setBackground(new Color(203, 190, 255));
    jTabbedPane1.add(fileName, panel);
    jTabbedPane1.setSelectedComponent(panel);
    return panel;
  }
  
  /**
   * Unlike init, this neither selects the new tab nor sets its background.
   */
  public void addPanel(String name, JPanel panel) {
    jTabbedPane1.add(name, panel);
  }

  public void setPanelFront (String name) {
    
  }

  /**
   * Prints the request block first and then the response block, so the request trace always sits
   * above its response.
   */
  public void displayTestResults(OSSOutputDisplayPanel dispPanel, OSSCommData commData) {
    displayOSSRequest(dispPanel, commData.getRequest());
    displayOSSResponse(dispPanel, commData.getResponse());
  }

  /**
   * Each attribute prints as a "Name: ... Value: ..." line, with the name passed through
   * OSSTrace.convertLength with 30. Every request element then gets its own asterisk banner and
   * name/value lines.
   */
  public void displayOSSRequest(OSSOutputDisplayPanel dispPanel, OSSRequest request) {
    dispPanel.println("------------------------------- OSS Request -------------------------------");
    if (request != null) {
      for (int i = 0; i < request.requestAttributes.length; i++) {
        dispPanel.println("Name: " + OSSTrace.convertLength(request.requestAttributes[i].name, 30) + " Value: " + request.requestAttributes[i].value);
      } // end for (int i=0
      OSSRequestElement[] requestElementList = request.requestElements;
      for (int i = 0; i < requestElementList.length; i++) {
        OSSRequestElement requestElement = requestElementList[i];
        dispPanel.println("*************************** OSS Request Element ***************************");
        NameValue[] data = requestElement.data;
        for (int j=0;j<data.length;j++) {
          NameValue responseData = data[j];
          dispPanel.println("Name: " + OSSTrace.convertLength(data[j].name, 30) + " Value: " + data[j].value);
        } // end for (int j=0
      } // end for (int i=0
    } // end if(request
    else {
      dispPanel.println("OSSRequest: Trace OSS request failed...Null request passed for tracing.");
    }
    dispPanel.println("------------------------------- OSS Request -------------------------------");
    dispPanel.println("");
  }

  public void displayOSSResponse(OSSOutputDisplayPanel dispPanel, OSSResponse response) {
    dispPanel.println("------------------------------- OSS Response -------------------------------");
    // A null response prints a note and returns early, so the closing banner and blank line are
    // not printed.
    if (response == null) {
      dispPanel.println("OSSResponse: Trace OSS response failed...Null response passed for tracing...");
      return;
    } // end if (response == null)
    dispPanel.println("Response: Overall Status - " + response.overallStatus);
    dispPanel.println("Response: Overall Description - " + response.overallDescription);
    OSSResponseElement[] responseElementList = response.responseElements;
    // A null list and an empty list each print their own note. The loop condition re-checks for
    // null, so neither case prints any element blocks.
    if (responseElementList == null) {
      dispPanel.println("Null responseElementList passed for tracing...");
    } 
    else if (responseElementList.length == 0) {
      dispPanel.println("Zero (0) responseElementList passed for tracing...");
    }
    for (int i = 0; responseElementList != null && i < responseElementList.length; i++) {
      OSSResponseElement responseElement = responseElementList[i];
      dispPanel.println("*************************** OSS Response Element ***************************");
      dispPanel.println("Response Element Status: " + responseElement.status);
      dispPanel.println("Response Element Description: " + responseElement.description);
      NameValue[] data = responseElement.data;
      for (int j = 0; j < data.length; j++) {
        NameValue responseData = data[j];
        dispPanel.println("Name: " + OSSTrace.convertLength(data[j].name, 30) + " Value: " + data[j].value);
      } 
    } 
    dispPanel.println("------------------------------- OSS Response -------------------------------");
    dispPanel.println("");
  }

  protected static class OSSMouseAdaptor extends MouseAdapter {
    private final OSSOutputMgr outer;
    protected OSSMouseAdaptor(OSSOutputMgr outer) {
      this.outer = outer;
    }
    @Override
    public void mousePressed(MouseEvent e) {
      if(SwingUtilities.isRightMouseButton(e)){
        // Only right-button presses are handled. The currently selected panel is re-selected
        // before the popup appears on release.
        OSSOutputDisplayPanel scPane = (OSSOutputDisplayPanel)outer.jTabbedPane1.getSelectedComponent();
        if(scPane != null){
          outer.jTabbedPane1.setSelectedComponent(scPane);
        }
      }
    }
    @Override
    public void mouseReleased(MouseEvent e) {
      if(SwingUtilities.isRightMouseButton(e)){
        OSSOutputDisplayPanel scPane = (OSSOutputDisplayPanel)outer.jTabbedPane1.getSelectedComponent();
        if(scPane != null){
          // The popup's invoker is the selected panel, and it is placed at the event's x and y
          // coordinates.
          outer.jPopupMenu1.show(scPane, (int) e.getPoint().getX(), (int) e.getPoint().getY());
        }
      }
    }
  }
  /**
   * Removes only the selected tab and then hides the popup.
   */
  protected void closeTabMItem_actionPerformed(ActionEvent e) {
    OSSOutputDisplayPanel scPane = (OSSOutputDisplayPanel)jTabbedPane1.getSelectedComponent();
    jTabbedPane1.remove(scPane);
    jPopupMenu1.setVisible(false);
  }
  /**
   * Clears every tab, including any added through addPanel.
   */
  protected void closeAllTabsMItem_actionPerformed(ActionEvent e) {
    OSSOutputDisplayPanel scPane = (OSSOutputDisplayPanel)jTabbedPane1.getSelectedComponent();
    jTabbedPane1.removeAll();
    jPopupMenu1.setVisible(false);
  }
  /**
   * Instance field initializers all run before the constructor body, so jbInit sees these menu
   * objects already created even though they are declared last.
   */
  private JPopupMenu jPopupMenu1 = new JPopupMenu();
  private JMenuItem closeAllTabsMItem = new JMenuItem();
  private JMenuItem closeTabMItem = new JMenuItem();
}
