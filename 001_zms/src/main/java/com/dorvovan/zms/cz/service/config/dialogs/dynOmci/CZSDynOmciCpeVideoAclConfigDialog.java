/*
 * Configuration dialog for a DynOmci CPE video ACL entry, built on CZConfigDialog with a single
 * scrolled panel. The framework gets the dialog content from getHierarchy and gets the data record
 * from createDataObject. createDataObject wraps whatever handle createHandle returns. In add mode
 * that handle is new and tied to the device above the current selection; otherwise it is the
 * selected entry's own handle, so the dialog edits what the user picked.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeVideoAclHandle;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVideoAclData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeVideoAclConfigPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class CZSDynOmciCpeVideoAclConfigDialog extends CZConfigDialog
{
   /**
    * Static and final, so every instance of this dialog shares one preferences object with all six
    * flags set to true.
    */
   private static final CZBaseConfigDialog.Preferences vsConfigDialogPreferences = new CZBaseConfigDialog.Preferences(true, true, true, true, true, true);

   private CZSDynOmciCpeVideoAclConfigPanel videoAclPanel;

   /**
    * Both constructors run the same setup and differ only in the owner window type, so any change
    * to one should be made to the other.
    */
   public CZSDynOmciCpeVideoAclConfigDialog(CZFWContext context, JFrame parent, int dialogType)
   {
      super(context, parent, dialogType, "properties.dynOmci", vsConfigDialogPreferences);
      this.setLocation(550,300);
      this.setSize(800, 550);
      this.setCloseAfterAdd(true);
   }

   public CZSDynOmciCpeVideoAclConfigDialog(CZFWContext context, JDialog parent, int dialogType)
   {
      super(context, parent, dialogType, "properties.dynOmci", vsConfigDialogPreferences);
      this.setLocation(550,300);
      this.setSize(800, 550);
      this.setCloseAfterAdd(true);
   }

   /**
    * Builds a data record over a handle created with no device, unlike createDataObject, which
    * depends on the context selection.
    */
   public BaseData createFakeData()
   {
      return new CSDynOmciCpeVideoAclData(new DynOmciCpeVideoAclHandle());
   }

   protected CZFWHierarchy getHierarchy(Map attrList)
   {
      CZFWHierarchy h = new CZFWHierarchy();

      // Kept in a field so that dispose can drop it. The panel gets the dialog type and the
      // attribute map passed in by the framework.
      videoAclPanel = new CZSDynOmciCpeVideoAclConfigPanel(getDialogType(), attrList, this);
      JScrollPane mainConfigPane = new JScrollPane(videoAclPanel);
      h.addChild(CZFWHierarchy.root, mainConfigPane);
      return h;
   }

   protected BaseData createDataObject()
   {
      return new CSDynOmciCpeVideoAclData((DynOmciCpeVideoAclHandle) createHandle());
   }

   protected BaseHandle createHandle()
   {
      DynOmciCpeVideoAclHandle handle;

      // dialog type 1: create a new entry under the selected device
      if(this.getDialogType() == CZFWBaseDialog.ADD)
      {
         DeviceHandle deviceHandle = (DeviceHandle) this.context.getSelection(0).getParentInstance("Device").getHandle();
         handle = new DynOmciCpeVideoAclHandle(deviceHandle);
      }
      else
      {
         // Edit path: selection 0 must hold a video ACL handle, or this cast throws
         // ClassCastException.
         handle = (DynOmciCpeVideoAclHandle) this.context.getSelection(0).getHandle();
      }

      return handle;
   }

   protected String getHelpID()
   {
      return "ConfigDynOmciCpeVideoAcl";
   }

   protected String getDialogTitleKey()
   {
      return "DynOmciCpeVideoAcl";
   }

   public void dispose()
   {
      videoAclPanel = null;
      super.dispose();
   }
}
