/*
 * Provides the add and modify dialog for a group, built on the shared simple admin dialog.
 * createDataObject wraps the handle from createHandle in group data, and createPanel supplies the
 * group panel that edits it. In add mode, createHandle builds a new group handle whose parent is
 * the first selection. In other modes, it reuses the selected group's own handle. The JDialog
 * constructor shows the dialog before sizing it, while the JFrame constructor does not call
 * setVisible.
 */
package com.dorvovan.zms.cz.service.admin.dialogs.group;

import com.dorvovan.zms.ads.AdsData.ADSGroupData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.GroupHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.admin.dialogs.common.CZASBaseSimpleDialog;
import com.dorvovan.zms.cz.service.admin.dialogs.group.panels.CZSGroupPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSGroupDialog  extends CZASBaseSimpleDialog
{
  public CZSGroupDialog(CZFWContext context, JDialog parent, int dialogType)
  {
    super(context, parent,dialogType, "properties.group",DEFAULT_PREFERENCES);
    setVisible(true);
    // Modify mode gets a wider window than the other modes: 425 px against 382 px, both 136 px
    // tall.
    if(this.isMod())
      this.setSize(425,136);
    else
      this.setSize(382,136);
    setResizable(false);    
  }

   public CZSGroupDialog(CZFWContext context, JFrame parent, int dialogType)
  {
    super(context, parent,dialogType, "properties.group");
    // Uses the same sizing rule as the JDialog constructor.
    if(this.isMod())
      this.setSize(425,136);
    else
      this.setSize(382,136);
    setResizable(false);    
  }
  
  
    public BaseData createFakeData()
  {
    return new ADSGroupData(new GroupHandle());
  }
   
    protected void setObjectGroup(BaseData data)
  {
       // The group id comes from the logged-in user's current group, not from the selection.
       data.getHandle().setGroupId(CZUser.instance.getCurrentGroup());
  }
  
  protected CZFWBasePanel createPanel(Map attrList)
  {
    return new CZSGroupPanel(attrList, getDialogType(),this);
  }
  
   protected CZFWStandardButtonSet createAddButtonSet()
  {
    CZFWStandardButtonSet buttonSet = super.createAddButtonSet();
    // Remove the 'Reset to Default' button.
    buttonSet.removeButton("CZFWStdBtn-ResetDefault");
    return buttonSet;
  }
  
  protected BaseData createDataObject() 
  {
    return new ADSGroupData((GroupHandle)createHandle());
  }

   protected BaseHandle createHandle()
  {
     
    // With no context, the handle is null, and createDataObject then wraps null in the group data.
    if (context == null){
      return null;}
    
    GroupHandle handle;
     
    // Dialog type 1 is add mode
    if (getDialogType() == CZFWBaseDialog.ADD)
    {
      // The two zero arguments are passed as they stand. The first selection's handle becomes the
      // parent and must be a RootHandle, or the cast throws ClassCastException.
      handle = new GroupHandle( 0,0,(RootHandle)context.getSelection(0).getHandle());
    }
    else
    {
      // Modify mode edits the selected object itself, so its handle must be a GroupHandle.
      handle = (GroupHandle)context.getSelection(0).getHandle();
    }

    return handle;
    
  }


  
   
}
