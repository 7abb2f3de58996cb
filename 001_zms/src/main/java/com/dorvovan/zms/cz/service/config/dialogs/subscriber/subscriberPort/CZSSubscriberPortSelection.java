/*
 * Abstract tree-selection text field through which a user picks, adds, modifies or deletes the
 * subscriber port belonging to one subscriber. Subclasses supply the tree hierarchy and filter,
 * which the constructor installs. Add and modify requests go out through a delegate carrying a
 * private request listener; when that listener gets a Vector back, its first element becomes the
 * selected port, change listeners receive an add event, and the dialog is disposed. Deletes run
 * through processDelete and then fire delete events. A single change-listener list is shared by
 * the fire methods and is emptied on dispose.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.subscriberPort;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.SubscriberPortHandle;
import com.dorvovan.zms.cs.CsData.CSImaPhysicalGroupData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSSonetOC3PhysicalData;
import com.dorvovan.zms.cs.CsData.CSSonetOc12PhysicalData;
import com.dorvovan.zms.cs.CsData.CSSubscriberData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsData.CSXdslPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWAddDeleteTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.dialog.CZFWTreeSelectionDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.framework.model.CZFWSubscriberGWPort;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.utils.CZSAddDelegate;
import com.dorvovan.zms.cz.service.config.utils.CZSModifyDelegate;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JDialog;

public abstract class CZSSubscriberPortSelection extends CZFWAddDeleteTreeSelectionTextField {

   /* *************************************************************************
   *  private class data section
   **************************************************************************/

   private CSSubscriberData subscriberData;

   /**
    * The port last passed to setSubscriberPortData, kept in step with the selected object; null
    * once cleared.
    */
   private CSSubscriberPortData subscriberPortData;

   /* *************************************************************************
    * public methods section
    **************************************************************************/
   /**
    * Constructor
    *
    * parameters:
    * parent - the CZFWComponentContainer that this object is in.
    */
   public CZSSubscriberPortSelection (final CZFWComponentContainer parent, CSSubscriberData subscriberData,
                                      String title) {
      super(parent, 20, 50, new CZFWRoot(), null, null, title);
      this.subscriberData = subscriberData;
      // subscriberData is assigned before these two abstract factory calls so that overriding
      // implementations can read it.
      setHierarchy(createHierarchy());
      setFilter(createFilter());
      setRootVisible(false);
      showActionsOnTree(true);
   }

   /**
    * Delivers the port to every registered listener in list order, skipping null entries; each
    * entry must be a CZSSubscriberPortChangeListener or the cast throws ClassCastException.
    */
   public void fireSubscriberPortAddEvent(CSSubscriberPortData subscriberData) {
      for (int i=0;i<changeListeners.size(); i++){
         CZSSubscriberPortChangeListener theListener = (CZSSubscriberPortChangeListener)
                 changeListeners.get(i);
         if (theListener != null)
            theListener.add(subscriberData);
      }
   }

   /**
    * Same walk as the add event, but calls delete on each non-null listener.
    */
   public void fireSubscriberPortDeleteEvent() {
      for (int i=0;i<changeListeners.size(); i++){
         CZSSubscriberPortChangeListener theListener = (CZSSubscriberPortChangeListener)
                 changeListeners.get(i);
         if (theListener != null)
            theListener.delete();
      }
   }

   /**
    * ArrayList allows duplicates, so a listener added twice is notified twice per event.
    */
   public void addChangeListener(CZSSubscriberPortChangeListener listener) {
      changeListeners.add(listener);
   }

   /**
    * ArrayList.remove(Object) drops only the first matching entry, so a listener added twice still
    * gets one notification afterwards.
    */
   public void removeChangeListener(CZSSubscriberPortChangeListener listener) {
      changeListeners.remove(listener);
   }

   public void removeAllChangeListeners() {
      // remove from the end so no listener is skipped
      for (int i = changeListeners.size() - 1; i >= 0; i--) {
         CZSSubscriberPortChangeListener theListener = (CZSSubscriberPortChangeListener)
                 changeListeners.remove(i);
      }
   }

   /**
    * Listeners are detached before the superclass disposes, so no change events reach them during
    * or after teardown.
    */
   public void dispose() {
      removeAllChangeListeners();
      super.dispose();
   }

   /**
    * Callback shared by add and modify requests; each request registers its own new instance.
    */
   private class subscriberPortRequestListener implements CZFWNotifyListener {
      public subscriberPortRequestListener() {
      }

      /**
       * The wait cursor is turned off for any payload, but only a Vector is treated as a result;
       * any other payload leaves the selection and dialog unchanged.
       */
      public void notify(final Object payload) {
         // turn off the wait cursor
         CZSSubscriberPortSelection.super.setWaitCursor(false);

         // parse the vector
         if (payload instanceof Vector) {
            Vector vec = (Vector) payload;
            // Only the first element is used and it must be a CSSubscriberPortData; an empty
            // Vector makes get(0) throw ArrayIndexOutOfBoundsException.
            CSSubscriberPortData subscriberPort = (CSSubscriberPortData) vec.get(0);

            // save off the new subPort
            setSubscriberPortData(subscriberPort);

            // fire off the event
            fireSubscriberPortAddEvent(subscriberPort);

            // The dialog is closed only after the selection is stored and the listeners have been
            // told.
            disposeDialog();
         }
      }
   }

   /**
    * Builds the port, binds it to this subscriber and sends an add request; the result arrives
    * through subscriberPortRequestListener.notify, which stores it and fires the add event.
    */
   protected void addSubscriberPort(BaseHandle deviceHandle, int role, int cpetype, int lgid) {

      // create the subscriber port data
      CSSubscriberPortData data = createSubscriberPort(deviceHandle, role, cpetype, lgid);

      // Binds the new port to the subscriber this field was built for, using the subscriber's
      // instance key.
      data.setSubscriberKey(subscriberData.getInstanceKey().getCurrentValue());

      CZSAddDelegate add = new CZSAddDelegate();
      add.setNotifyOnError(true);

      // register the listener
      add.addNotificationListener(new subscriberPortRequestListener());

      // start the add
      setWaitCursor(true);

      // The wait cursor is switched on before the request so that the listener's
      // setWaitCursor(false) is what ends it.
      add.add(data);
   }

   /**
    * The port's group comes from the device handle; deviceHandle must really be a DeviceHandle or
    * the cast below throws ClassCastException.
    */
   protected CSSubscriberPortData createSubscriberPort(BaseHandle deviceHandle,
       int role, int cpetype, int lgid) {
      // get the group id
      int group = deviceHandle.getGroupId().getCurrentValue();

      // create the subscriber port handle
      SubscriberPortHandle subHandle = new SubscriberPortHandle(group, 0, (DeviceHandle)deviceHandle);

      // create the subscriber port data
      CSSubscriberPortData data = new CSSubscriberPortData(subHandle);

      // Role, CPE type and line group id are copied unchanged from the caller, and both line rates
      // are then set to the same value.
      data.setDeviceRole(role);
      data.setCpeType(cpetype);
      data.setLgId(lgid);

      // set subscriber port rates
      data.setMaxAllowedLineRate(15400);
      data.setMaxCapableLineRate(15400);

      return data;
   }

   /**
    * Modify the subscriber port.
    * After completion, the request listener's notify() method will be called.
    *
    * parameters:
    * subscriberPortData - a CSSubscriberPortData object containing the logical subscriber port to modify
    *
    * returns:
    * void
    *
    * throws:
    * nothing
    */
   public void modifySubscriberPort(final CSSubscriberPortData subscriberPortData) {
      // Mutates the caller's object, overwriting whatever subscriber key it had with this
      // subscriber's key before the modify request is sent.
      subscriberPortData.setSubscriberKey(subscriberData.getInstanceKey().getCurrentValue());

      CZSModifyDelegate mod = new CZSModifyDelegate();
      mod.setNotifyOnError(true);

      // register the listener
      mod.addNotificationListener(new subscriberPortRequestListener());

      // start the modify
      setWaitCursor(true);

      mod.modify(subscriberPortData);
   }

   /**
    * Passes this field both as the owning selection and as the notify listener, so a node picked
    * in the tree reaches notify(); the dialog is kept in the inherited dialog field and built not
    * visible.
    */
   protected CZFWTreeSelectionDialog createTreeSelectionDialog() {
      dialog = new subscriberPortTreeDialog( this,
                  getComponentContainer().getParentDialog(),
                  getDlgTitle(),
                  true,
                  this,
                  getRoot(),
                  getHierarchy(),
                  getTreeFilter(),
                  false );
      return dialog;
   }

   /**
    * The current selection must be a BaseData, or the cast throws ClassCastException.
    */
   protected BaseData getObjectToDelete() {
      return (BaseData)getSelectedObject();
   }

   protected String getDeletePrompt() {
      return CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
              "properties.subscriber", "DeleteSubscriberPort");
   }

   protected String getAddTooltip() {
      return CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
              "properties.subscriber", "SubscriberAddTooltip");
   }

   protected String getDeleteTooltip() {
      return CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
              "properties.subscriber", "SubscriberDeleteTooltip");
   }

   /**
    * Picking an existing gateway port node in the tree sends that port's data as a modify, binding
    * it to this subscriber; payloads of any other type are ignored.
    */
   public void notify(final Object payload) {
      if (payload instanceof CZFWSubscriberGWPort) {
         CZFWSubscriberGWPort subscriberPort = (CZFWSubscriberGWPort)payload;
         modifySubscriberPort((CSSubscriberPortData)subscriberPort.getData());
      }
   }

   /**
    * Updates the selected object and the field together; a null port clears the text field instead
    * of setting it.
    */
   public void setSubscriberPortData(final CSSubscriberPortData subscriberPortData) {
      setSelectedObject(subscriberPortData);
      this.subscriberPortData = subscriberPortData;
      if (subscriberPortData != null)
         getTextField().setText(getDisplayString(subscriberPortData));
      else
          clear();
   }

   /**
    * Example: a port named p1 with line group id 3 is shown as "p1 : 3".
    */
   protected String getDisplayString(final Object obj) {
      CSSubscriberPortData subscriberPort = (CSSubscriberPortData) obj;
      return new StringBuffer().append(subscriberPort.getName().getCurrentValue())
         .append(" : ").append(subscriberPort.getLgId().getCurrentValueAsString()).toString();
   }

   public CSSubscriberPortData getSubscriberPortData() {
      return subscriberPortData;
   }

   /**
    * For a tree node, only the line group id of the node's port data is shown.
    */
   protected String getAttrString(final Object obj) {
      CZFWBaseObject baseObject = (CZFWBaseObject) obj;
      CSSubscriberPortData subscriberPort = (CSSubscriberPortData) baseObject.getData();
      return subscriberPort.getLgId().getCurrentValueAsString();
   }

   /**
    *
    * @param port The physical port to check
    * @return     boolean indictating if the port is valid
    */
   public boolean checkPhysical(CSPhysicalData port) {
      // A port is valid only if its line group id is nonzero and it is an xDSL port whose
      // isAssigned value is 2, or an OC3, OC12 or IMA group port. Example: an xDSL port with line
      // group id 5 and isAssigned 1 gives false, and any port with line group id 0 gives false
      // whatever its type.
      boolean valid = false;

      if (port.getLineGroupId().getCurrentValue() != 0) {
         if (port instanceof CSXdslPhysicalData) {
            CSXdslPhysicalData dsl = (CSXdslPhysicalData) port;

            if (dsl.getIsAssigned().getCurrentValue() == 2) {
               valid = true;
            }
         } else if (port instanceof CSSonetOC3PhysicalData) {
            valid = true;
         } else if (port instanceof CSSonetOc12PhysicalData) {
            valid = true;
         } else if (port instanceof CSImaPhysicalGroupData) {
            valid = true;
         } else {
            valid = false;
         }

      }

      return valid;
   }

   /**
    * Makes the superclass's disposeDialog public by delegating to it unchanged.
    */
   public void disposeDialog(){
      super.disposeDialog();
   }

   /* *************************************************************************
    * protected methods
    **************************************************************************/
   protected abstract CZFWModelHierarchy createHierarchy();

   protected abstract CZTTreeSelectionFilter createFilter();

   /**
    * The delete event fires only after the superclass has run its delete handling.
    */
   protected void processDelete(){
      super.processDelete();
      fireSubscriberPortDeleteEvent();
   }

   /**
    * Model factory that restricts region containers in the tree to the subscriber's group.
    */
   protected class SubscriberPortModelFactory extends CZFWModelFactory {
      public SubscriberPortModelFactory() {

      }

      public CZFWBaseContainer createContainer(final String type,
         final CZFWBaseObject parent) {
         CZFWContainer container = (CZFWContainer)super.createContainer(type, parent);
         // restrict regions to the subscriber's group
         if (type.equals("region")) {
            // The query value is the group id of the subscriber's own handle turned into a string,
            // so for group 7 only regions whose Region_Group is "7" are listed.
            container.getFilter().setQueryElement("Region_Group",
            new StringBuffer().append(subscriberData.getHandle().getGroupId().getCurrentValue())
               .append("").toString());
         }
         return container;
      }



   }

   /**
    * Static nested dialog that keeps a reference to the selection that created it.
    */
   private static class subscriberPortTreeDialog extends CZFWTreeSelectionDialog{
      private final CZSSubscriberPortSelection selection;

      subscriberPortTreeDialog( final CZSSubscriberPortSelection selection,
           final JDialog parent,
           final String title,
           final boolean modal,
           final CZFWNotifyListener notifyListener,
           final CZFWBaseObject node,
           final CZFWModelHierarchy hierarchy,
           final CZTTreeSelectionFilter filter,
           final boolean visible ){
         super( parent, title, modal, notifyListener, node, hierarchy, filter, visible );
         this.selection = selection;
      }
      /**
       * Overrides popDown with an empty body, so calling popDown on this dialog does nothing.
       */
      protected void popDown(){

      }
   }

   /* *************************************************************************
    *  data section
    **************************************************************************/

   private ArrayList changeListeners = new ArrayList();

}
