package com.dorvovan.zms.cz.service.config.dialogs.common;

import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Panel holding attribute panels in two groups, left and right, added to one horizontal container;
 * validation and server responses go to both groups.
 */
public abstract class CZSideBySidePanel extends CZFWBasePanel { 
   protected CZFWStandardButtonSet buttonSet;
   private CZFWButtonPanel buttonPanel;
   private CZSSideBySideContainer container;
   private CZFWContext context;   
   private int panelOpType;
   
   // the attribute panels on the left side
   private List leftSidePanels;
   
   // the attribute panels on the right side
   private List rightSidePanels;
   
   // the overall parent container of the panels
   private JPanel parentContainer;
   
   // managers for the left side and right side panels
   private CZFWNotifyManager leftSideNotifyManager;
   private CZFWNotifyManager rightSideNotifyManager;

   
   /**
    * Creates the given type of panel.
    * 
    * @param panelNameKey       The type(name) of the panel being created
    * @param resBundlePath      The resource bundle path for this panel
    * @param resBundleName      The resource bundle name for this panel
    * @param op                 The type of operation
    * @param context  The currently selected context for the panel
    * @param container   The container for this panel, which can be a dialog or
    *                               higher level panel
    */
   public CZSideBySidePanel(String panelNameKey, String resBundlePath, String resBundleName,
                  int op, CZFWContext context, CZSSideBySideContainer container) {
      this.context = context;
      this.container = container;
      
      panelOpType = op;
      
      setLayout(new BorderLayout());

      // Calls the abstract getLeftSidePanels and getRightSidePanels from the constructor, so
      // subclasses must not depend on their own field initializers there.
      initPanels();
   }
   
   
   protected void initPanels() {
      leftSidePanels = getLeftSidePanels();
      rightSidePanels = getRightSidePanels();
      parentContainer = (JPanel)createParentContainer();
      
      addPanels(parentContainer, leftSidePanels, false);
      addPanels(parentContainer, rightSidePanels, true);
      
      add(parentContainer);
   }

   
   public boolean validateAttrs() {
      clearErrorList();
      // Both sides are validated on their own so every invalid panel reports its error, not just
      // the first one found.
      boolean valid1 = isValid(getLeftSidePanelList());
      boolean valid2 = isValid(getRightSidePanelList());
      if (valid1 && valid2) {
         return true;
      }
      return false;
   }


   private boolean isValid(List panels) {
      boolean valid = true;
      CZFWBasePanel panel;
      // A null list means that side has no panels.
      if (panels == null) {
         return valid;
      }
      Iterator iter = panels.iterator();
      
      while (iter.hasNext()) {
         panel = (CZFWBasePanel)iter.next();
         // Every panel is checked even after one fails, so all errors are fired.
         if (!panel.validateAttrs()) {
            valid = false;
            panel.fireValidationError();
         }
      }
      return valid;
   }
   
   
   /**
    * Sets the values on the UI components in each panel specified by
    * their attributes in the given Hashtable.  This may not require
    * looking into the Hashtable since some panels might be
    * configuring themselves and the properties in the
    * Hashtable should be ignored.
    *
    * @param responseData Hashtable containing property-value pairs
    *        to use in updating the components on the panel.
    * @param objType   Type of object received in this response
    */
   public void processServerResponse( Hashtable responseData, String objType ) {
      CZFWLog.level2Trace( "CZSideBySidePanel - processServerResponse()" );

      // Each subpanel receives the whole response with a null object type.
      updatePanels(leftSidePanels, responseData);
      updatePanels(rightSidePanels, responseData);
   }
   
   
   /**
    * Updates the attribute panels that are part of the container.
    * 
    * @param panelList The panels to update
    * @param attrData The attributes used to update the panels
    */
   
   public void updatePanels(List panelList, Hashtable attrData) {
      
      // A null list means that side has no panels.
      if (panelList == null) {
         return;
      }
      for (int i=0; i<panelList.size(); i++) {
         ((CZFWBasePanel)panelList.get(i)).processServerResponse(attrData, null);
      }
   }
   
   
   protected JComponent createParentContainer() {
      JPanel panel;
      
      panel = new JPanel();
      panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
      panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10 ));
      
      // Fixed width with minimum height 0; preferred size defaults to 575 by 230.
      panel.setMinimumSize(  new Dimension( getPanelWidth(), 0 
         )
      );
      panel.setPreferredSize( new Dimension( getPanelWidth(), getPanelHeight() 
         ) 
      );

      return panel;
   }
   
   
   /**
    * Adds the given panels to the parent panel in order
    * to build up the overall set of attributes.
    * 
    * @param parent          The parent panel of the attribute panels
    * @param panelList       The set of attribute panels to add
    */
   private void addPanels(JComponent parent, List panelList, boolean nextColumn) {
      
      // A null list adds nothing to the container.
      if (panelList == null) {
         return;
      }
      for (int i=0; i<panelList.size(); i++) {
         parent.add((CZFWBasePanel)panelList.get(i));
      }
   }
   
   
   protected abstract List getLeftSidePanels();

   protected abstract List getRightSidePanels();
   
   protected List getLeftSidePanelList() {
      return leftSidePanels;
   }
   
   
   protected List getRightSidePanelList() {
      return rightSidePanels;
   }
   
   
   protected int getPanelWidth() {
      return 575;
   }

   protected int getPanelHeight() {
      return 230;
   }


   protected CZSSideBySideContainer getContainer() {
      return container;
   }
   
   
   protected CZFWContext getContext() {
      return context;
   }


}
