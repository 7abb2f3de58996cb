/*
 * Shows one of several panels of any type at a time in a card layout, selected by title from a
 * combo box, without sending any server requests. A placeholder panel, titled with a
 * caller-supplied string or the bundle's "NoneToSelect" text, is registered at construction so the
 * combo box has an entry while no real panel is present. Titles tie together the map of panels,
 * the combo box items and the card names. The placeholder's combo entry is removed when the first
 * real panel arrives and put back when the last one is removed, while the placeholder panel itself
 * stays in the map and the card pane.
 */
package com.dorvovan.zms.cz.framework.panel;

import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.CardLayout;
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
import javax.swing.border.TitledBorder;

/**
 * This class enables more than one panel to be visible at a time on a
 * singleton screen within client ZMS. The panels added using this class
 * naybe of any type including nested panels. Panels are visible based
 * on the selection of a particular panel via a combo box. 
 */
public class CZFWPanelComboMgr extends JPanel {
   
   private GridBagLayout gridBagLayout1 = new GridBagLayout();
   private JPanel mainPanel = new JPanel();
   private GridBagLayout gridBagLayout2 = new GridBagLayout();
   private JPanel filterPanel = new JPanel();
   private JPanel cardPane1 = new JPanel();
   private CardLayout cardPanelLayout = new CardLayout(2,2);
   
   private Border mainPanelBorder;
    
   private HashMap panelListMap = new HashMap();
   private JLabel selectLabel = new JLabel();
   private JComboBox titleCBox = new JComboBox();
   private GridBagLayout gridBagLayout3 = new GridBagLayout();
    
   private boolean showSelectLabel;
   /**
    * Title of the placeholder panel; it must be set before init and addPanel run in the
    * constructor.
    */
   private String dummyString;
   private JPanel dummyPanel;
   private final String SELECT = CZRResBundle.getString("properties.framework","Select");
   private final String NOTHING_TO_SELECT = 
      CZRResBundle.getString("properties.framework", "NoneToSelect");
   
   public CZFWPanelComboMgr() {
      this(true, null);
   }
   
   public CZFWPanelComboMgr(boolean showSelectLabel) {
      this(showSelectLabel, null);
   }
   
   public CZFWPanelComboMgr(boolean showSelectLabel, String nothingToSelect) {
      this.showSelectLabel = showSelectLabel;
      dummyString = nothingToSelect;
      if (dummyString == null) {
         dummyString = NOTHING_TO_SELECT;
      }
      dummyPanel = new JPanel();
      init();
      // Registered through addPanel, so the placeholder becomes the first combo item, the initial
      // selection and the first card.
      addPanel(dummyPanel, dummyString);
   }
   
   /**
    * Duplicate titles are ignored, checked against the combo box items rather than the map.
    * Selecting the new title fires the combo listener, which shows its card.
    */
   public void addPanel(JPanel panel, String title) {
      if (isPanelIncluded(title) == true) {
         return;
      }
      panelListMap.put(title,panel);
      titleCBox.addItem(title);
      cardPane1.add(title, panel);
      // select the newly added panel
      titleCBox.setSelectedItem(title);
      // Example: after construction the items are [placeholder]; adding "A" gives [placeholder,
      // A], count 2, so the placeholder entry at index 0 is removed, leaving [A]; adding "B" then
      // gives [A, B], finds no placeholder and removes nothing.
      if (titleCBox.getItemCount() == 2 && 
         !title.equals(dummyString)){
         // remove the dummy panel if this is the second on being
         // added. We assume the titleCBox size is 1 at that point in time.
         int index = -1;
         for (int i=0; i < titleCBox.getItemCount(); i++) {
            String s = (String)titleCBox.getItemAt(i);
            if (s.equals(dummyString)) {
               index = i;
            }
         }
         if (index != -1) {
            titleCBox.removeItemAt(index);
         }
      }
   } // addPanel
    
   /**
    * Removes every real panel and leaves only the placeholder entry, because the placeholder title
    * is skipped and removePanel adds its entry back once the combo box becomes empty.
    */
   public void removeAllItems() {
      // iterate backwards so removals do not shift unvisited items
      for (int i=titleCBox.getItemCount() - 1; i >= 0; i--) {
         String title = (String)titleCBox.getItemAt(i);
         JPanel tab = (JPanel) panelListMap.get(title);
         if (tab != null && !title.equals(dummyString)) {
            removePanel(tab, title);
         }
      }
   }
   /**
    * Looks only at combo box items, so the placeholder title counts as included just while its
    * entry is shown.
    */
   public boolean isPanelIncluded(String title) {
      boolean included = false;
      for (int i=0; i < titleCBox.getItemCount(); i++) {
         String s = (String)titleCBox.getItemAt(i);
         if (s.equals(title)) {
            included = true;
         }
      }
      return included;
   }
   /**
    * A title absent from the combo box is ignored entirely, leaving the map and card pane
    * untouched; the panel argument, not the title, decides which card is removed.
    */
   public void removePanel(JPanel panel, String title) {
      if (title == null) {
         return;
      }
      int index = -1;
      for (int i=0; i < titleCBox.getItemCount(); i++) {
         String s = (String)titleCBox.getItemAt(i);
         if (s.equals(title)) {
            index = i;
         }
      }
      if (index == -1) {
         return;
      }
      panelListMap.remove(title);
      titleCBox.removeItemAt(index);
      cardPane1.remove(panel);
      // Only the combo entry comes back; the placeholder panel never left the map or the card
      // pane, so selecting it shows its card again.
      if (titleCBox.getItemCount() == 0) {
         // add the dummyString to titleCBox
         titleCBox.addItem(dummyString);
      }
   } // removePanel
   
   /**
    * A null title is ignored; otherwise both the combo box selection and the shown card are
    * switched to it.
    */
   public void setPanelVisible(String title) {
      if (title == null) {
         return;
      }
      titleCBox.setSelectedItem(title);
      cardPanelLayout.show(cardPane1, title);   
   } // setPanelVisible
    
   private void init() {
      mainPanelBorder = new TitledBorder("");
      this.setLayout(gridBagLayout1);
      mainPanel.setLayout(gridBagLayout2);
      cardPane1.setLayout(cardPanelLayout);
      cardPane1.setBorder(mainPanelBorder);
      selectLabel.setHorizontalAlignment(SwingConstants.LEFT);
      selectLabel.setHorizontalTextPosition(SwingConstants.LEFT);
      selectLabel.setText(SELECT);
      titleCBox.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            titleCBox_actionPerformed(e);
         }
      });
      filterPanel.setLayout(gridBagLayout3);
      this.add(mainPanel,new GridBagConstraints(0, 0, 1, 1, 0.9999, 0.9999
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH,
             new Insets(0, 5, 0, 0), 0, 0));
      mainPanel.add(filterPanel,  new GridBagConstraints(0, 0, 3, 1, 0.004, 0.00005
            ,GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE,
             new Insets(4, 4, 5, 0), 1, 1));
      filterPanel.add(titleCBox, new GridBagConstraints(1, 0, 1, 1, 0.05, 0.05
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
             new Insets(0, 0, 0, 0), 0, 0));
      // When showSelectLabel is false the label is left out and only the combo box, in column 1,
      // appears above the cards.
      if (showSelectLabel) {
         filterPanel.add(selectLabel, new GridBagConstraints(0, 0, 1, 1
               , 0.00005, 0.00005,GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 0, 4), 0, 0));
      }
      // Its weighty of 0.998999 against the filter panel's 0.00005 gives the card pane nearly all
      // the spare vertical space.
      mainPanel.add(cardPane1,    new GridBagConstraints(0, 1, 4, 1, 0.008999
            , 0.998999,GridBagConstraints.CENTER,
             GridBagConstraints.BOTH,
             new Insets(2, 4, 4, 4), 0, 0));
   } // init
    
   /**
    * The selection becomes null when removePanel removes the last remaining item, before the
    * placeholder entry is added back, so a null selection is skipped here.
    */
   private void titleCBox_actionPerformed(ActionEvent e) {
      JComboBox cb = (JComboBox)e.getSource();
      String title = (String)cb.getSelectedItem();
      if (title == null) {
         return;
      }
      cardPanelLayout.show(cardPane1, title);
   } // titleCBox_actionPerformed
   
   /**
    * Clears the map and sets the manager's fields to null without calling anything on the
    * registered panels; afterwards the combo box and map are null, so the instance must not be
    * used again.
    */
   public void dispose() {
    
      Collection c = panelListMap.values();
      Iterator iter = c.iterator();
      
      JPanel comp = null;
   
      while (iter.hasNext()) {
          comp = (JPanel) iter.next();
          comp = null;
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
   
}   // CZFWPanelComboMgr
