package com.dorvovan.zms.cz.service.configSync.dialogs;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.configSync.CZConfigSyncService;

import javax.swing.JFrame;

/**
 * 
 * Base simple dialog for the Config Sync dialogs.
 * 
 * 
 */

public abstract class CZSCSSBaseSimpleDialog extends CZSimpleConfigDialog
{

   /**
    * Constructor
    */
   public CZSCSSBaseSimpleDialog(CZFWContext context, JFrame parent, int dialogType, String resBundleName, CZBaseConfigDialog.Preferences preferences)
   {
      // Resources come from the configSync package's bundles.
      super(context, parent, dialogType, resBundleName, "com.dorvovan.zms.cz.service.configSync.", preferences);
   }

   /**
    * Does nothing: the config sync dialogs hold no object to get.
    */
   public void makeGetRequest()
   {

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
