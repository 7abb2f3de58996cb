/*
 * Shows operator preferences in a dialog that is always opened in modify mode and never sends a
 * request to the server. The panel made by createPanel is kept in a field, so applyWasChosen and
 * resetPreferences can forward to that same instance's applyWasChosen and reset. An Apply/Close
 * button set replaces the standard modify buttons. createDataObject wraps the handle from
 * createHandle in operator data. Because the constructor passes MOD, createHandle normally takes
 * its modify branch and reuses the selected operator's handle.
 */
package com.dorvovan.zms.cz.service.admin.dialogs.operators;

import com.dorvovan.zms.ads.AdsData.ADSOperatorData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.OperatorHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWApplyCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.admin.dialogs.common.CZASBaseSimpleDialog;
import com.dorvovan.zms.cz.service.admin.dialogs.operators.panels.CZUserPreferencesPanel;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZASUserPreferencesDialog extends CZASBaseSimpleDialog
{
  public CZASUserPreferencesDialog(CZFWContext context, JFrame parent)
  {
    // The dialog type is fixed at MOD, so callers cannot open this dialog in add mode.
    super(context, parent, CZFWBaseDialog.MOD, "properties.preferences", PREFERENCES);
    setResizable(false);
  }

   public BaseData createFakeData()
  {
    return new ADSOperatorData(new OperatorHandle());
  }
    
   /**
    * The empty body replaces the base request step, so no request type or listener is ever used
    * here.
    */
   protected void makeServerRequest(byte requestType, CZSServiceResponseListener listener)
  {
   // This dialog does not send any request to the server.
   }
   
   protected CZFWBasePanel createPanel(Map attrList)
  {
     // The field must be set before applyWasChosen or resetPreferences run, because both call into
     // it with no null check.
     panel = new CZUserPreferencesPanel(attrList, getDialogType(),this);
     
    return panel;    
  }
   
   
    protected String getTitleString() 
  {
    // Unlike the change-password title, this one is just the localized title key, with no prefix
    // or operator name.
    return getDisplayString(getDialogTitleKey());
  }
 
    protected void applyWasChosen()
  {
    // Apply is handled entirely by the panel, since no server request is made.
    panel.applyWasChosen();
  }
   
  public void resetPreferences()
  {
    panel.reset();
  }
  
  protected CZFWStandardButtonSet createModifyButtonSet()
  {
    // Modify mode shows this Apply/Close set instead of the inherited modify buttons.
    CZFWStandardButtonSet buttonSet 
     = new CZFWApplyCloseButtonSet(this,"Preferences");
    return buttonSet;
  }
  
   protected BaseData createDataObject() 
  {
     return new ADSOperatorData((OperatorHandle)createHandle());
  }
  
     protected String getHelpID()
  {
    return "Preferences"; 
  }
 
  
  protected BaseHandle createHandle()
  {
    // With no context, createHandle returns null, as it does for the null context main passes in.
    if (context == null){
      return null;}
    
    OperatorHandle handle;
    // Dialog type 1 is add mode
    if (getDialogType() == CZFWBaseDialog.ADD)
    {
      // The add branch needs the first selection to have an ancestor named "Root". The new
      // operator handle hangs under that root and takes the logged-in user's current group.
      RootHandle rootHandle =(RootHandle) (context.getSelection(0).getParentInstance
                                  ("Root")).getHandle();
       handle = new OperatorHandle();
       
        handle.setParentHandle(rootHandle);
                                 
       handle.setGroupId( CZUser.instance.getCurrentGroup() );
    }
    else
      handle = (OperatorHandle)context.getSelection(0).getHandle();
    
    return handle;
  }
   
   public static void main(String[] args)
  {
    JDialog d = new CZASUserPreferencesDialog(null,new JFrame());
    d.setVisible(true);
  }
   
   /**
    * Six positional flags, of which only the fourth is true. CZSOperatorDialog uses the same
    * values.
    */
   private static final CZBaseConfigDialog.Preferences PREFERENCES 
                                = new CZBaseConfigDialog.Preferences(false,
                                                            
                                                            false,
                                                            false,
                                                            true,
                                                            false,
                                                             false);
   private CZUserPreferencesPanel panel;
  
}
