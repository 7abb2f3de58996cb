package com.dorvovan.zms.cz.service.config.dialogs.common;

import com.dorvovan.zms.cz.framework.dialog.CZFWDialog;
import com.dorvovan.zms.cz.service.config.CZSConfigService;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Base class for dialogs that can be used as workflow extensions.
 */
public abstract class CZSWorkflowDialog extends CZFWDialog {
   /**
    * Creates a dialog with a parent dialog box.
    * @param parent the parent of this dialog box
    * @param type the type of request
    */
   public CZSWorkflowDialog(JDialog parent, int type) {
      super(parent, type);
   }

   /**
    * Creates a dialog with a parent frame.
    * @param parent the parent frame of this dialog box
    * @param type the type of request
    */
   public CZSWorkflowDialog(JFrame parent, int type) {
      super(parent, type);
   }

   /**
    * get the service name key for the config service.
    */
   protected String getServiceType() {
      // Workflow dialogs belong to the config service, so its service name key is used.
      return CZSConfigService.instance().getServiceNameKey();
   }

   protected String getDialogTitleKey() {
   	// Prefixes the parent title key with "Workflow", e.g. key "Card" becomes "WorkflowCard".
   	return new StringBuffer().append("Workflow").append(super.getDialogTitleKey()).toString();
   }

   /**
    * Returns the help type for the workflow variant of the object type.
    */
   protected String getObjectHelpType() {
      // Help type is "Workflow" followed by the object type.
      return new StringBuffer().append("Workflow").append(getObjectType()).toString();
   }

   /**
    * get the type of object that this panel applies to.
    * @return String the object type
    */
   protected abstract String getObjectType();

}
