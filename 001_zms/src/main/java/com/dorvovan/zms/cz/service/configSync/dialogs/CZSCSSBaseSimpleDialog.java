package com.dorvovan.zms.cz.service.configSync.dialogs;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.configSync.CZConfigSyncService;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Base simple dialog for the config sync dialogs: resources come from the configSync bundles
 * and requests go to the config sync service.
 */
public abstract class CZSCSSBaseSimpleDialog extends CZSimpleConfigDialog
{
   public CZSCSSBaseSimpleDialog(CZFWContext context, JFrame parent, int dialogType, String resBundleName)
   {
      super(context, parent, dialogType, resBundleName, "com.dorvovan.zms.cz.service.configSync.", DEFAULT_PREFERENCES);
   }

   public CZSCSSBaseSimpleDialog(CZFWContext context, JDialog parent, int dialogType, String resBundleName)
   {
      super(context, parent, dialogType, resBundleName, "com.dorvovan.zms.cz.service.configSync.", DEFAULT_PREFERENCES);
   }

   public CZSCSSBaseSimpleDialog(CZFWContext context, JFrame parent, int dialogType, String resBundleName, CZBaseConfigDialog.Preferences preferences)
   {
      super(context, parent, dialogType, resBundleName, "com.dorvovan.zms.cz.service.configSync.", preferences);
   }

   public CZSCSSBaseSimpleDialog(CZFWContext context, JDialog parent, int dialogType, String resBundleName, CZBaseConfigDialog.Preferences preferences)
   {
      super(context, parent, dialogType, resBundleName, "com.dorvovan.zms.cz.service.configSync.", preferences);
   }

   /**
    * Returns the Service associated with this dialog.
    */
   protected CZSService getService()
   {
      return CZConfigSyncService.instance();
   }

   // Default dialog preferences
   static protected final CZBaseConfigDialog.Preferences DEFAULT_PREFERENCES = new CZBaseConfigDialog.Preferences(false, false, false, true, false, false);
}
