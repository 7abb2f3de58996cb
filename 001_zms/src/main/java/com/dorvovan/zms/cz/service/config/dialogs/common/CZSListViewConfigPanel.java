/*
 * Shows the objects listed under the model container's handle and type as a name-sorted,
 * single-selection list with add, modify, view and delete buttons, and keeps that list in step
 * with the dialogs it opens. The constructor lays out the list and buttons, then asks a list
 * delegate for data; the delegate's notification feeds listReceived, which builds instances and
 * fills the list model. Buttons and double-clicks open add, modify/view or delete dialogs with
 * this panel passed along, and dialogUpdated and notify then add, change or remove entries. One
 * shared dialog context is reset and refilled for each dialog opened.
 */
package com.dorvovan.zms.cz.service.config.dialogs.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWAddModDeleteButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.delete.CZDeleteDialog;
import com.dorvovan.zms.cz.service.config.menus.CZSCModifyViewActionHandler;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.MouseInputAdapter;
import javax.swing.table.DefaultTableModel;

public class CZSListViewConfigPanel extends CZFWBasePanel implements ActionListener,
                                                                    CZDialogUpdateListener,
                                                                    CZFWNotifyListener {
   private JList list;
   private CZFWStandardButtonSet buttonSet;
   private CZFWButtonPanel buttonPanel;
   private CZFWComponentContainer componentContainer;
   private CZFWContainer modelContainer;
   private CZSListDelegate listDelegate;
   /**
    * Instances built by the last listReceived, sorted by name, with instances from ADD updates
    * appended at the end; notify matches deleted data against it by handle id.
    */
   private Vector instanceObjects;
   /**
    * Reused for every context this panel hands to a dialog; getAddContext and
    * getSelectedObjectContext each clear it first, so its contents reflect only the most recent of
    * those calls.
    */
   private CZFWContext dialogContext;
   private CZFWContext context;

   /**
    * Starts the modify action on a plain left double-click, and refreshes the button states after
    * each mouse release on the list.
    */
   static class MouseHandler extends MouseInputAdapter {
      private final CZSListViewConfigPanel	panel;
      
      MouseHandler( CZSListViewConfigPanel	panel ) {
         this.panel= panel;
      }

      @Override
         public void mouseClicked(MouseEvent evt) {
         // The modifiers must equal BUTTON1_MASK exactly, so a double-click with Shift or Ctrl
         // held does nothing. The modify button must also exist and be on screen; in the side
         // layout only the view button is placed, so double-clicks there are ignored.
         if ((evt.getClickCount() == 2) && (evt.getModifiers() == InputEvent.BUTTON1_MASK)) {
            JButton btn = panel.buttonSet.getButton("CZFWStdBtn-Modify");
            if ((btn != null) && (btn.isShowing())) {
               panel.modifyWasChosen();
            }
         }
      }

      @Override
         public void mouseReleased(MouseEvent evt) {
         // Mouse selection changes reach the buttons through this call.
         panel.updateButtons();
         super.mouseReleased( evt );
      }
   }


   public CZSListViewConfigPanel (CZFWComponentContainer componentContainer, 
                                  CZFWContainer modelContainer,
                                  CZFWContext context) {
      this.componentContainer = componentContainer;
      this.modelContainer = modelContainer;
      this.context = context;
      
      // Created before layout and listing so the add and selection contexts always have one object
      // to reset.
      dialogContext = new CZFWContext();
      layoutComponents();
      // Runs after layoutComponents because listReceived fills the list model and selects the
      // first row, which needs the JList built by createListPanel.
      list(modelContainer.getHandle(), modelContainer.getType());
   }


   protected void layoutComponents() {
      this.setLayout(new BorderLayout());
      // The list panel is built first because createButtonPanel calls updateButtons, which reads
      // the list's selection.
      add(createListPanel(), BorderLayout.CENTER);
      add(createButtonPanel(), getButtonAlignment());
   }

   /**
    * A subclass returning any other BorderLayout constraint gets the vertical view-only layout in
    * createButtonPanel.
    */
   protected String getButtonAlignment() {
      return BorderLayout.SOUTH;
   }


   /**
    * getButtonSet also stores the set in buttonSet, which updateButtons and MouseHandler read. For
    * SOUTH the full button panel is returned with states already applied: the list is still empty
    * at construction, so selCount is 0 and modify, view and delete start disabled.
    */
   protected JPanel createButtonPanel () {
      buttonPanel = new CZFWButtonPanel(getButtonSet());
      
      if (getButtonAlignment().equals(BorderLayout.SOUTH)) {
         updateButtons();
         return buttonPanel;
      } 
      else {
         // Any other alignment returns a vertical panel holding only the view button, which starts
         // disabled; the other buttons are created but not placed on screen.
         JPanel panel = new JPanel();
         panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
         panel.setBorder(new EmptyBorder(8, 5, 0, 10));
         
         // only the view button is shown here; it takes the modify button's
         // size so that its size stays consistent.
         JButton modifyButton = buttonPanel.getButton("CZFWStdBtn-Modify");
         JButton viewButton = buttonPanel.getButton("CZFWStdBtn-View");
            
         panel.add(viewButton);
         viewButton.setPreferredSize(modifyButton.getPreferredSize());
         viewButton.setMinimumSize(modifyButton.getPreferredSize());
         viewButton.setMaximumSize(modifyButton.getPreferredSize());
         viewButton.setEnabled( false );

         return panel;
      }
   }

      
   protected JPanel createListPanel() {
      JScrollPane listScroller;
      JLabel      description;
      JPanel      contextPanel;
      JPanel      listPanel;
      
      listScroller = new JScrollPane();
      list = new JList(new DefaultListModel());
      // Single selection keeps the selected count at 0 or 1, so modify, view and delete switch on
      // and off together.
      list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      listScroller.getViewport().add(list);
      listScroller.setAlignmentX(Component.LEFT_ALIGNMENT);
      
      description = new JLabel();
      description.setAlignmentX(Component.LEFT_ALIGNMENT);
      
      contextPanel = new JPanel();
      contextPanel.setLayout( new BoxLayout( contextPanel, BoxLayout.Y_AXIS ) );

      listPanel = new JPanel();
      listPanel.setLayout( new BoxLayout( listPanel, BoxLayout.Y_AXIS ) );
      
      // this will add 4 pixels of space 
      listPanel.add(Box.createVerticalStrut(4));
      // The label is added with no text set.
      listPanel.add(description);
      listPanel.add(Box.createVerticalStrut(4));
      
      listPanel.add(listScroller);
      
      list.addMouseListener( new MouseHandler( this ) );
      
      contextPanel.add(listPanel);

      return contextPanel;
   }
   
   // list is modifyable on double-click by default
   protected boolean modifyOnDoubleClick() {
      return true;
   }
   
   protected DefaultTableModel createTableModel() {
      return null;
   }


   /**
    * ADD wraps the data in a new instance from the model container and appends it to both
    * instanceObjects and the end of the list model, so it is not placed in name order. MODIFY
    * updates the selected instance in place. Any other request type only refreshes the buttons.
    */
   public void dialogUpdated(BaseData data, byte requestType) {
      CZFWLog.level2Trace( "CZListConfigPanel - dialogUpdated(..)" );
      CZFWInstance instance;

      switch (requestType) {
         case ZMSRequestTypes.ADD: {
            instance = (CZFWInstance)modelContainer.createInstance(data);
            instanceObjects.add(instance);
            getListModel().addElement(instance);
            break;
         }
         case ZMSRequestTypes.MODIFY: {
            // Uses the instance that is selected in the list.
            instance = (CZFWInstance)list.getSelectedValue();
            // There is no null check here, so a MODIFY callback needs a row to still be selected.
            instance.setData(data);
            break;
         }
      }
      
      updateButtons();
   }

   
   /**
    * The argument must be a Vector of BaseData. Each entry is compared with every instance by
    * handle id, and each match is removed from the list model while instanceObjects keeps it. For
    * example, deleted data with handle id 7 removes every listed instance whose handle id is 7.
    */
   public void notify(Object deleted) {
      Vector deletedData = (Vector)deleted;
      BaseData data;
      CZFWInstance instance;

         for (int k = 0; k < deletedData.size(); k++) {
            data = (BaseData)deletedData.get(k);
            for (int i = 0; i < instanceObjects.size(); i++) {
               instance = (CZFWInstance)instanceObjects.get(i);
               if (instance.getHandle().getHandleId() == data.getHandle().getHandleId()) {
                     getListModel().removeElement(instance);
               }
            }
         }
      
      updateButtons();
   }


   /**
    * Dispatches on the action command string rather than the source button; commands other than
    * the four listed are ignored.
    */
   public void actionPerformed(ActionEvent e) {
      JButton source = (JButton)e.getSource();
      String command = e.getActionCommand();

      if (command.compareTo("CZFWStdBtn-Add") == 0) {
         addWasChosen();
      }
      else if (command.compareTo("CZFWStdBtn-Modify") == 0) {
         modifyWasChosen();
      }
      else if (command.compareTo("CZFWStdBtn-Delete") == 0) {
         deleteWasChosen();
      }
      else if (command.compareTo("CZFWStdBtn-View") == 0) {
         viewWasChosen();
      }
   }

   /**
    * Builds a filter whose only setting is the type string, then lists with it.
    */
   protected void list( BaseHandle parent, String objString ) {
      BaseFilter filter;

      filter = new BaseFilter();
      
      filter.setType( objString );
      list( parent, filter );      
   }
   
   /**
    * Each call makes a new delegate and replaces the field. The callback copies the received List
    * into a Vector before handing it to listReceived.
    */
   protected void list( BaseHandle parent, BaseFilter filter ) {
      listDelegate = new CZSListDelegate(parent, filter );
      listDelegate.setRequestContainer(componentContainer);
      listDelegate.addNotificationListener(new CZFWNotifyListener() {
            public void notify(Object obj) {
               listReceived(new Vector<BaseData>((List<BaseData>) obj));
            }
         }
         );
      // Starts the request; the results arrive through the notification listener registered above.
      listDelegate.list();
   }

   /**
    * Builds instances from the data, sorts them by name and shows them in that order. The sort is
    * stable, so instances sharing a name keep their received order. For example, names B, A, B
    * give A, B, B, with the first B entry being the first B.
    */
   protected void listReceived(Vector dataList) {
      CZFWInstance instance = null;

      // Replaces instanceObjects, but rows already in the list model are kept, and the new rows
      // are appended after them.
      instanceObjects = modelContainer.createNewInstances(dataList);
      Collections.sort(instanceObjects, new Comparator() {
         public int compare(Object a, Object b) {
            return ((CZFWInstance)a).getName().compareTo(((CZFWInstance)b).getName());
         }
      });

      for (int i = 0; i < instanceObjects.size(); i++) {
         instance = (CZFWInstance)instanceObjects.get(i);
         getListModel().addElement(instance);
      }

      // With an empty result nothing is selected and the button states are left as they were.
      if (instanceObjects.size() > 0) {
         list.setSelectedIndex(0);
         updateButtons();
      }
   }
   
   
   public void removeAddButton() {
      buttonPanel.removeButton("CZFWStdBtn-Add");
   }
   
   public void removeModifyButton() {
      buttonPanel.removeButton("CZFWStdBtn-Modify");
   }
   
   public void removeDeleteButton() {
      buttonPanel.removeButton("CZFWStdBtn-Delete");
   }
   
   public void removeViewButton() {
      buttonPanel.removeButton("CZFWStdBtn-View");
   }
   
   public void removeAllButtons() {
      removeAddButton();
      removeModifyButton();
      removeViewButton();
      removeDeleteButton();
   }
   
   /**
    * Only the visible rows are removed; instanceObjects keeps its instances.
    */
   public void clearListPanel() {
      getListModel().removeAllElements();
   }
   
   protected DefaultListModel getListModel() {
      return (DefaultListModel)list.getModel();
   }
   
   /**
    * Each call creates a new set with this panel as its action listener, drops the help button,
    * and stores the set in buttonSet. createButtonPanel calls it once.
    */
   protected CZFWStandardButtonSet getButtonSet() {
      buttonSet = new CZFWAddModDeleteButtonSet(this);
      buttonSet.removeHelpButton();
      return buttonSet;
   }

   /**
    * The index refers to the list model, and DefaultListModel throws
    * ArrayIndexOutOfBoundsException for an index outside 0 to size-1. instanceObjects is
    * unchanged.
    */
   public void removeElement(int index) {
      getListModel().removeElementAt(index);
   }


   class SelectionHandler implements ListSelectionListener {
      public void valueChanged(ListSelectionEvent e) {
         updateButtons();
      }
   };


   /**
    * getAddContext runs twice here. Each run clears the shared context and adds the model
    * container again, so popupAddDlg, called on the context's first entry, receives that same
    * single-entry context.
    */
   protected void addWasChosen() {
      getAddContext().getFirst().popupAddDlg(getAddContext(), getComponentContainer().getParentDialog(), this);
   }


   protected CZFWContext getAddContext() {
      dialogContext.clearSelections();
      dialogContext.addSelection(modelContainer);
      return dialogContext;
   }


   // get the object that the user has selected on the panel.  return the first one
   // if multiple were chosen, or null if none were chosen.
   protected CZFWBaseObject getSelectedObject() {
      return (CZFWBaseObject)list.getSelectedValue();
   }


   /**
    * Modify and view use the same handler and arguments, the selection context and this panel, and
    * differ only in setAsModify versus setAsView.
    */
   protected void modifyWasChosen() {
      CZSCModifyViewActionHandler h = new CZSCModifyViewActionHandler(getService(), getSelectedObjectContext(), this, getComponentContainer().getParentDialog());
      h.setAsModify();
      h.run();
   }


   protected void viewWasChosen() {
      CZSCModifyViewActionHandler h = new CZSCModifyViewActionHandler(getService(), getSelectedObjectContext(), this, getComponentContainer().getParentDialog());
      h.setAsView();
      h.run();
   }


   protected void deleteWasChosen() {
      CZDeleteDialog dlg = new CZDeleteDialog(getComponentContainer().getParentDialog(), true, getSelectedObjectContext(), this, null);
      dlg.setVisible(true);
   }
   

   /**
    * Clears the shared context, then adds every selected value in list order. With single
    * selection this is zero or one instance, and with nothing selected the context is left empty.
    */
   protected CZFWContext getSelectedObjectContext() {
      dialogContext.clearSelections();
      Object[] selectedObjects = list.getSelectedValues();
      
      for( int i=0; i < selectedObjects.length; i++ ) {
         dialogContext.addSelection( (CZFWInstance) selectedObjects[i] );
      }

      return dialogContext;
   }
   
   
   protected CZFWComponentContainer getComponentContainer() {
      return componentContainer;
   }
   
   
   protected CZFWContext getContext() {
      return context;
   }


   /**
    * Modify and view need exactly one selected row and delete needs at least one. For example, one
    * selected row gives selCount 1 and enables all three buttons, while no selection gives 0 and
    * disables them.
    */
   protected void updateButtons() {
      int selCount = list.getSelectedIndices().length;


      buttonSet.setEnabled("CZFWStdBtn-Modify", (selCount == 1));
      buttonSet.setEnabled("CZFWStdBtn-View", (selCount == 1));
      buttonSet.setEnabled("CZFWStdBtn-Delete", (selCount > 0));
   }
}
