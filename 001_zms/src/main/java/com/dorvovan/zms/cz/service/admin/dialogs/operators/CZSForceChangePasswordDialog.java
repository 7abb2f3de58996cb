/*
 * Turns the change-password dialog into one the user cannot leave until a change has gone through.
 * Cancel is disabled, and postModifyProcess sets okWasChosen before passing on to the base class.
 * catchWindowClosing hands the close to the base class only once that flag is set. Until then, it
 * sets the close operation to do nothing, so closing the window is ignored.
 */
package com.dorvovan.zms.cz.service.admin.dialogs.operators;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZDialogUpdateListener;

import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.WindowConstants;

public class CZSForceChangePasswordDialog extends CZSChangePasswordDialog
{
  
 
  
  public CZSForceChangePasswordDialog(CZFWContext context, JFrame parent,int dialogType, CZDialogUpdateListener listener)
  {
    super(context, parent,dialogType, listener);
    
  }
  
  
   protected CZFWStandardButtonSet createModifyButtonSet()
  {
   // The parent's set already comes trimmed and relabelled, so the only new effect here is
   // disabling Cancel.
   CZFWStandardButtonSet buttonSet = super.createModifyButtonSet();
   // Remove the help and 'Reset' buttons.
   buttonSet.removeHelpButton();
   buttonSet.removeButton("CZFWStdBtn-Reset");
    
   JButton btn =buttonSet.getButton("CZFWStdBtn-DlgModify");
   if ( btn != null )
    btn.setText(CZRResBundle.getString(
                               "properties.framework",
			       "Ok"));
   
   btn =buttonSet.getButton("CZFWStdBtn-Close");
   if ( btn != null )
   {
    btn.setText(CZRResBundle.getString(
                               "properties.framework",
			       "Cancel"));
    // With Cancel disabled, Ok is the only way out of the dialog.
    btn.setEnabled(false);
   }
    return buttonSet;
  }
   
    protected void postModifyProcess(BaseData newData)
  {
     // The flag is set before the base post-modify step runs, so a close that step triggers is
     // already allowed through.
     okWasChosen = true;
     super.postModifyProcess(newData);
  }
    
   protected void catchWindowClosing(WindowEvent e)
  {
    if(okWasChosen)
       super.catchWindowClosing(e);
    else
       this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
  }
   
   /**
    * Starts false and is set only in postModifyProcess.
    */
   private boolean okWasChosen = false;
}
