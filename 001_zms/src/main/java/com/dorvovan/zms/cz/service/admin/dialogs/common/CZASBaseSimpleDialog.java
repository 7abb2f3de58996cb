/*
 * Base for simple admin-service configuration dialogs; it fixes the admin resource bundle prefix
 * and sends requests to the admin service singleton. Four constructors cover frame and dialog
 * parents, with or without preferences from the caller, and DEFAULT_PREFERENCES applies when none
 * are given. Property replies refresh the panels before the base handling runs.
 */
package com.dorvovan.zms.cz.service.admin.dialogs.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;

import javax.swing.JDialog;
import javax.swing.JFrame;

public abstract class CZASBaseSimpleDialog extends CZSimpleConfigDialog
{
   public CZASBaseSimpleDialog(CZFWContext context, JFrame parent,
         int dialogType, String resBundleName, CZBaseConfigDialog.Preferences preferences)
   {
      super(context, parent, dialogType, resBundleName,
            "com.dorvovan.zms.cz.service.admin.", preferences);
   }

   public CZASBaseSimpleDialog(CZFWContext context, JDialog parent,
         int dialogType, String resBundleName, CZBaseConfigDialog.Preferences preferences)
   {
      super(context, parent, dialogType, resBundleName,
            "com.dorvovan.zms.cz.service.admin.", preferences);
   }

   public CZASBaseSimpleDialog(CZFWContext context, JFrame parent,
         int dialogType, String resBundleName)
   {
      super(context, parent, dialogType, resBundleName,
            "com.dorvovan.zms.cz.service.admin.", DEFAULT_PREFERENCES);
   }

   public CZASBaseSimpleDialog(CZFWContext context, JDialog parent,
         int dialogType, String resBundleName)
   {
      super(context, parent, dialogType, resBundleName,
            "com.dorvovan.zms.cz.service.admin.", DEFAULT_PREFERENCES);
   }

   public void processServerResponse(BaseData responseData)
   {
      CZFWLog.level2Trace("CZBaseConfigDialog - processServerResponse()");
      // Replies are handled only when clientData is set; it is read as a Byte request type, and
      // when it is null nothing happens, not even the base handling.
      if (null != clientData)
      {
         switch(((Byte)clientData).byteValue())
         {
         // A property reply first updates the panels; every other type goes straight to the base
         // handler below.
         case ZMSRequestTypes.ADS_GET_PROPERTY:
            updatePanels(responseData);
            break;
         }  
         super.processServerResponse(responseData);      
      }
   }   
   
   protected CZSService getService() {
      return CZSAdminService.instance();
   }
    
   // Default Preferences for this dialog. 
   protected final static CZBaseConfigDialog.Preferences DEFAULT_PREFERENCES = 
      new CZBaseConfigDialog.Preferences(true, false, false, true, false, false);
}
