/*
 * Adds or modifies an operator account. createHandle builds a new handle under the selection's
 * "Root" ancestor in add mode, or reuses the selected operator's handle otherwise, and
 * createDataObject wraps it in operator data. In add mode, setSpecialAttributeValues sets the
 * operator's group, a zero client IP address, and a resource permission copied from the equipment
 * permission. getHelpID switches to the view-operator help page when the selection is the
 * logged-in operator. The panel from createPanel is kept in operatorPanel.
 */
package com.dorvovan.zms.cz.service.admin.dialogs.operators;

import com.dorvovan.zms.ads.AdsData.ADSOperatorData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.GroupHandle;
import com.dorvovan.zms.common.handles.OperatorHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.admin.dialogs.common.CZASBaseSimpleDialog;
import com.dorvovan.zms.cz.service.admin.dialogs.operators.panels.CZOperatorPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSOperatorDialog extends CZASBaseSimpleDialog
{
  public CZSOperatorDialog(CZFWContext context, JFrame parent, int dialogType)
  {
    super(context, parent,dialogType, "properties.operator", PREFERENCES);
    setResizable(false);
    this.setSize(520,670);
    // After a successful modify, the dialog is set to close.
    this.setCloseAfterModify(true);
  }
   
    public BaseData createFakeData()
  {
    // Fake data starts with group 1, re-authenticate set to 1 and bad logins set to 0.
    ADSOperatorData rd =  new ADSOperatorData(new OperatorHandle());
    rd.setCurrentGroup(1);
    rd.setReAuthenticate(1);
    rd.setBadLogins(0);
    return rd;
  }
    
   
   protected CZFWBasePanel createPanel(Map attrList)
  {
    // The panel also receives the context, and it is kept in operatorPanel.
    operatorPanel = new CZOperatorPanel(attrList, getDialogType(),getContext(),this);
    return operatorPanel;    
  }
   
   protected BaseData createDataObject() 
  {
    return new ADSOperatorData((OperatorHandle)createHandle());
  }
     protected String getHelpID()
  {
     
    // If the selection is the logged-in operator, use the view operator help.
    if (this.getContext().getSelection(0).getHandle().equals(CZUser.instance.getOperatorDataObject().getHandle()))
      return "ViewOperatorInfo";
      
   return super.getHelpID(); 
  }
  
  protected BaseHandle createHandle()
  {
    // With no context, the handle is null, as it is for the null context passed by main.
    if (context == null){
      return null;}
    
    OperatorHandle handle;
    // Dialog type 1 is add mode
    if (getDialogType() == CZFWBaseDialog.ADD)
    {
      // The first selection must have an ancestor named "Root". The new handle hangs under that
      // root and takes the user's current group.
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
   
  protected void setSpecialAttributeValues(BaseData dataObject)
  {
    if(this.isAdd())
      {
       // The group defaults to the user's current group, and an enclosing Group object overrides
       // it. For example, a user in group 5 adding under group 3 gets 3, and with no Group
       // ancestor gets 5.
       int currentGroup = CZUser.instance.getCurrentGroup();
       CZFWBaseObject parentObj = context.getSelection(0).getParentInstance("Group");
       if(parentObj != null)
       {
         currentGroup = ((GroupHandle)parentObj.getHandle()).getGroupNumber().getCurrentValue();
       }
       ADSOperatorData d = (ADSOperatorData)dataObject;
       d.setCurrentGroup(currentGroup);
       d.setClientIPAddress("0.0.0.0");
       // Resource permission is copied from the equipment permission's current value, in add mode
       // only.
       d.setResourcePermission(d.getEquipmentPermission().getCurrentValue());
      }
    
    
  }
  
    protected void setObjectGroup(BaseData data)
  {
       // The handle's group id always comes from the user's current group, so it can differ from
       // the group that setSpecialAttributeValues sets on the data.
       data.getHandle().setGroupId(CZUser.instance.getCurrentGroup());
  }
  
   public static void main(String[] args)
  {
    JDialog d = new CZSOperatorDialog(null,
                                           new JFrame(),CZFWBaseDialog.ADD);
    d.setVisible(true);
  }
    
   /**
    * The same six flags as the preferences dialog: only the fourth is true.
    */
   private static final CZBaseConfigDialog.Preferences PREFERENCES 
                                = new CZBaseConfigDialog.Preferences(false,
                                                            
                                                            false,
                                                            false,
                                                            true,
                                                            false,
                                                             false);
   private CZOperatorPanel operatorPanel;
  
  
}
