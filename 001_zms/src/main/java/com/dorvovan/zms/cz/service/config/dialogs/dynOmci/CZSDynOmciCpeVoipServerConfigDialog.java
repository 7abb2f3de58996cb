/*
 * Configuration dialog for a DynOmci CPE VoIP server entry, built on CZConfigDialog around a
 * single panel in a scroll pane. getHierarchy supplies the content, and createDataObject supplies
 * the record the panel edits by wrapping the result of createHandle. When the dialog type is ADD,
 * the handle is new and attached to the device above the current selection; for any other type it
 * is the handle of the selected entry itself.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeVoipServerHandle;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVoipServerData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeVoipServerConfigPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class CZSDynOmciCpeVoipServerConfigDialog extends CZConfigDialog
{
   /**
    * One shared static preferences object with all six flags set to true.
    */
   private static final CZBaseConfigDialog.Preferences vsConfigDialogPreferences = new CZBaseConfigDialog.Preferences(true, true, true, true, true, true);

   private CZSDynOmciCpeVoipServerConfigPanel vsPanel;

   /**
    * Identical to the JDialog constructor apart from the parent type, so a change to the size or
    * location must be made in both.
    */
   public CZSDynOmciCpeVoipServerConfigDialog(CZFWContext context, JFrame parent, int dialogType)
   {
      super(context, parent, dialogType, "properties.dynOmci", vsConfigDialogPreferences);
      this.setLocation(550,300);
      this.setSize(800, 865);
      this.setCloseAfterAdd(true);
   }

   public CZSDynOmciCpeVoipServerConfigDialog(CZFWContext context, JDialog parent, int dialogType)
   {
      super(context, parent, dialogType, "properties.dynOmci", vsConfigDialogPreferences);
      this.setLocation(550,300);
      this.setSize(800, 865);
      this.setCloseAfterAdd(true);
   }

   /**
    * The handle comes from the no-argument constructor, so this record is not bound to any device
    * or selection.
    */
   public BaseData createFakeData()
   {
      return new CSDynOmciCpeVoipServerData(new DynOmciCpeVoipServerHandle());
   }

   protected CZFWHierarchy getHierarchy(Map attrList)
   {
      CZFWHierarchy h = new CZFWHierarchy();

      // Kept in a field so that dispose can release it. The panel gets the dialog type, the
      // attribute map and this dialog.
      vsPanel = new CZSDynOmciCpeVoipServerConfigPanel(getDialogType(), attrList, this);
      JScrollPane mainConfigPane = new JScrollPane(vsPanel);
      h.addChild(CZFWHierarchy.root, mainConfigPane);
      return h;
   }

   protected BaseData createDataObject()
   {
      return new CSDynOmciCpeVoipServerData((DynOmciCpeVoipServerHandle) createHandle());
   }

   protected BaseHandle createHandle()
   {
      DynOmciCpeVoipServerHandle handle;

      // dialog type 1: create a new entry under the selected device
      if(this.getDialogType() == CZFWBaseDialog.ADD)
      {
         // Add path: selection 0 must have a Device ancestor, because the new server handle is
         // created under that device's handle.
         DeviceHandle deviceHandle = (DeviceHandle) this.context.getSelection(0).getParentInstance("Device").getHandle();
         handle = new DynOmciCpeVoipServerHandle(deviceHandle);
      }
      else
      {
         handle = (DynOmciCpeVoipServerHandle) this.context.getSelection(0).getHandle();
      }

      return handle;
   }

   protected String getHelpID()
   {
      return "ConfigDynOmciCpeVoipServer";
   }

   protected String getDialogTitleKey()
   {
      return "DynOmciCpeVoIPServer";
   }

   public void dispose()
   {
      vsPanel = null;
      super.dispose();
   }
}
