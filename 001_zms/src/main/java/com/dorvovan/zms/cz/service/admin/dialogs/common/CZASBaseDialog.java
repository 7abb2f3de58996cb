/*
 * Base for admin-service configuration dialogs; both constructors, one for a frame parent and one
 * for a dialog parent, pass the admin resource bundle prefix to the config dialog base, and
 * getService() sends every request to the admin service singleton.
 */
package com.dorvovan.zms.cz.service.admin.dialogs.common;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;

import javax.swing.JDialog;
import javax.swing.JFrame;

public abstract class CZASBaseDialog extends CZConfigDialog
{
   public CZASBaseDialog(CZFWContext context, JFrame parent,
         int dialogType, String resBundleName, CZBaseConfigDialog.Preferences preferences)
   {
      super(context, parent, dialogType, resBundleName, 
            "com.dorvovan.zms.cz.service.admin.", preferences);
   }

   public CZASBaseDialog(CZFWContext context, JDialog parent,
         int dialogType, String resBundleName, CZBaseConfigDialog.Preferences preferences)
   {
      super(context, parent, dialogType, resBundleName, 
            "com.dorvovan.zms.cz.service.admin.", preferences);
   }
   
   /**
    * Subclasses inherit the admin service as the target of their requests.
    */
   protected CZSService getService() {
      return CZSAdminService.instance();
   }
}
