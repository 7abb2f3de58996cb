/*
 * Shows one of several list panels at a time in a card layout, chosen by title from a combo box
 * above it. addPanel registers each panel under its title in a map, in the combo box and in the
 * card pane, so the title is the key shared by all three. Whenever a panel is shown, whether by
 * combo selection, setPanelVisible or updateContent, that panel is asked for a LIST server request
 * so its content is refreshed. dispose releases each registered panel and drops the manager's own
 * references, after which the instance cannot be used.
 */
package com.dorvovan.zms.cz.framework.panel;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanel;
import com.dorvovan.zms.cz.framework.itface.CZFWUpdateItf;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

/**
 * This class enables more than one panel to be visible at a time on a
 * singleton screen within client ZMS. Note, the panels added using this class
 * MUST extend CZFWBaseListPanel. Panels are visible based on the selection
 * of a particular panel via a combo box. To enhance this there should be a greater degree of
 * abstraction with regard to component types and a protocol (eg. an
 * enforced naming mechanism for componenets).
 */
public class CZFWListPanelComboMgr extends JPanel
   implements CZFWUpdateItf{
   
   private GridBagLayout gridBagLayout1 = new GridBagLayout();
   private JPanel mainPanel = new JPanel();
   private GridBagLayout gridBagLayout2 = new GridBagLayout();
   private JPanel filterPanel = new JPanel();
   private JPanel cardPane1 = new JPanel();
   private CardLayout cardPanelLayout = new CardLayout(2,2);
   
   private Border mainPanelBorder;
    
   /**
    * Maps each title to its list panel; the same string is also the combo box item and the card
    * name, so titles are expected to be unique.
    */
   private HashMap panelListMap = new HashMap();
   private JLabel selectLabel = new JLabel();
   private JComboBox titleCBox = new JComboBox();
   private GridBagLayout gridBagLayout3 = new GridBagLayout();
    
   /**
    * Label text is read from the framework resource bundle when the instance is created.
    */
   private final String SELECT =
          CZRResBundle.getString("properties.framework","Select");
   
   /**
    * Re-shows the panel currently selected in the combo box and asks it again for its list,
    * letting a caller refresh the visible content on demand.
    */
   public void updateContent() {
      String title = (String) titleCBox.getSelectedItem();
      cardPanelLayout.show(cardPane1, title);
      issueListRequest(title);
   }
   
   public CZFWListPanelComboMgr() {
      try {
         // Any exception during layout setup is logged and swallowed, so construction still
         // returns, possibly with an incomplete layout.
         jbInit();
      }
      catch(Exception e) {
         CZFWLog.addException("Could not invoke print job...",e);
      }
   }
   
   /**
    * Adding the first title makes it the combo box's selection and fires the combo listener, which
    * already finds this panel in the map and sends it a LIST request; the card itself is added
    * only afterwards.
    */
   public void addPanel(CZFWBaseListPanel listPanel, String title) {
      panelListMap.put(title,listPanel);
      titleCBox.addItem(title);
      cardPane1.add(title, listPanel);
   } // addPanel
    
   /**
    * A title that was never added does not change the shown card, because CardLayout ignores
    * unknown names and the map lookup returns null, so no request is sent for that title.
    */
   public void setPanelVisible(String title) {
      titleCBox.setSelectedItem(title);
      cardPanelLayout.show(cardPane1, title);   
      issueListRequest(title);
   } // setPanelVisible
    
   /**
    * Titles missing from the map, null included, are ignored; otherwise the panel makes a LIST
    * server request.
    */
   private void issueListRequest(String title) {
      
      CZFWBaseListPanel listPanel = 
                           (CZFWBaseListPanel) panelListMap.get(title);
      if (listPanel != null) {
            // list request command
            listPanel.makeServerRequest(ZMSRequestTypes.LIST);
      }
   } // issueListRequest
   
   /**
    * Builds a two-row grid: the select label and combo box sit in the filter panel on the top row,
    * and the card pane fills the row below.
    */
   private void jbInit() throws Exception  {
      mainPanelBorder =new EtchedBorder(EtchedBorder.RAISED,
               Color.lightGray,Color.white);
      this.setLayout(gridBagLayout1);
      mainPanel.setLayout(gridBagLayout2);
      cardPane1.setLayout(cardPanelLayout);
      cardPane1.setBorder(mainPanelBorder);
      selectLabel.setHorizontalAlignment(SwingConstants.LEFT);
      selectLabel.setHorizontalTextPosition(SwingConstants.LEFT);
      selectLabel.setText(SELECT);
      // Every combo box action, whether from the user or from code, shows and refreshes the
      // selected panel.
      titleCBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
               titleCBox_actionPerformed(e);
            }
         });
      filterPanel.setLayout(gridBagLayout3);
      this.add(mainPanel,new GridBagConstraints(0, 0, 1, 1, 0.9999, 0.9999
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH,
             new Insets(0, 0, 0, 0), 0, 0));
      mainPanel.add(filterPanel,  new GridBagConstraints(0, 0, 3, 1, 0.004, 0.00005
            ,GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE,
             new Insets(4, 4, 0, 0), 1, 1));
      filterPanel.add(titleCBox, new GridBagConstraints(1, 0, 1, 1, 0.05, 0.05
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
             new Insets(0, 0, 0, 0), 0, 0));
      filterPanel.add(selectLabel, new GridBagConstraints(0, 0, 1, 1
            , 0.00005, 0.00005,GridBagConstraints.WEST,
             GridBagConstraints.HORIZONTAL,
             new Insets(0, 0, 0, 4), 0, 0));
      // Its weighty of 0.998999 against the filter panel's 0.00005 gives the card pane nearly all
      // the spare vertical space.
      mainPanel.add(cardPane1,    new GridBagConstraints(0, 1, 4, 1, 0.008999
            , 0.998999,GridBagConstraints.CENTER,
             GridBagConstraints.BOTH,
             new Insets(2, 4, 4, 4), 0, 0));
   } // jbInit
    
   private void titleCBox_actionPerformed(ActionEvent e) {
      JComboBox cb = (JComboBox)e.getSource();
      String title = (String)cb.getSelectedItem();
      cardPanelLayout.show(cardPane1, title);
      issueListRequest(title);         
   } // titleCBox_actionPerformed
   
   /**
    * Each registered list panel is disposed, then the manager's fields are set to null; any later
    * call that touches the combo box or the map throws NullPointerException, so the instance must
    * not be used afterwards.
    */
   public void dispose() {
    
      Collection c = panelListMap.values();
      Iterator iter = c.iterator();
      
      CZFWBaseListPanel comp = null;
   
      while (iter.hasNext()) {
          comp = (CZFWBaseListPanel) iter.next();
          comp.dispose();
      }
      gridBagLayout1 = null;
      gridBagLayout2 = null;
      gridBagLayout3 = null;
      mainPanel = null;
      filterPanel = null;
      panelListMap.clear();
      panelListMap = null;
      selectLabel = null;
      titleCBox = null;
   } // dispose
   
}   // CZFWListPanelComboMgr
