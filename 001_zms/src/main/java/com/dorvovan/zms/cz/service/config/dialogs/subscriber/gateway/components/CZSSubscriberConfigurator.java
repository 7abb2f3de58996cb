/*
 * Configurator tile for a subscriber. It shows an icon and uses the subscriber's name as its
 * description. It is view-only when its container is in view mode. modify opens
 * CZSSubscriberConfigDialog on the subscriber context. When that dialog reports a change,
 * objectModified refreshes the context and the description. getObject wraps the current data in a
 * new CZFWSubscriber under its parent container.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.gateway.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.framework.components.CZFWConfigurator;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.framework.model.CZFWSubscriber;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.CZSSubscriberConfigDialog;

import java.util.ArrayList;

import javax.swing.Icon;

/** CZFWConfigurator for subscriber
 */

public class CZSSubscriberConfigurator extends CZFWConfigurator {
   /**
    * The icon is loaded once, when the class loads, and is shared by every instance.
    */
   private static final Icon SUBCR_ICON = CZRImageLoader.getImageIcon(
         "com/dorvovan/zms/cz/resources/images/", "subscriber32.gif");

   private CZFWComponentContainer container;

   public CZSSubscriberConfigurator(CZFWComponentContainer container, CZFWContext subContext) {
      // getButtons is static because it is called inside the super arguments, before the instance
      // exists.
      super(SUBCR_ICON, null, 15, getButtons());
      this.container = container;
      setViewOnly(container.isView());
      setModifyContext(subContext);
      setOccupied(true);
      // The description is read from the first selection, so subContext must hold at least one
      // selection.
      setDescription(subContext.getSelection(0).getName());
   }

   protected void modify() {
      CZSSubscriberConfigDialog dlg = new CZSSubscriberConfigDialog(getModifyContext(),
             getComponentContainer().getParentDialog(), getModifyDialogType());
      // The dialog listener is attached after the dialog is built. Updates come back through this
      // listener.
      dlg.setDialogUpdateListener(getDialogListener());
   }

   protected void objectModified(BaseData data) {
      updateModifyContext(data);
      // The name is read again after the context is updated, so the description follows any
      // rename.
      setDescription(getModifyContext().getSelection(0).getName());
   }

   protected CZFWInstance getObject() {
      // A new instance is built on each call from the current data, rather than reusing the
      // selection object.
      return new CZFWSubscriber(getModifyContext().getSelection(0).getData(), getContainer());
   }

   protected CZFWContainer getContainer() {
      // The cast expects the selection's parent to be a CZFWContainer.
      return (CZFWContainer) getModifyContext()
            .getSelection(0).getParent();
   }

   protected static ArrayList getButtons() {
      return CZFWConfigurator.getInitialDefaultButtons(true, false);
   }

   public void dispose() {
      // The container reference is released before the base class disposes.
      container = null;
      super.dispose();
   }

   private CZFWComponentContainer getComponentContainer() {
      return container;
   }

}
