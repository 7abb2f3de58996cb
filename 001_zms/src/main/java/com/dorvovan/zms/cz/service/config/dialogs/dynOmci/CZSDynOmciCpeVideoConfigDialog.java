/*
 * Configuration dialog for a DynOmci CPE video entry, built on CZConfigDialog with one panel
 * inside a scroll pane. getHierarchy supplies the content and createDataObject supplies the record
 * that the panel edits. That record wraps the handle from createHandle. Adding creates a fresh
 * handle under the device that owns the current selection; any other dialog type reuses the
 * selected entry's handle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeVideoHandle;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVideoData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeVideoConfigPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class CZSDynOmciCpeVideoConfigDialog extends CZConfigDialog
{
   /**
    * A single static preferences object with all six flags true, shared by all instances of this
    * dialog.
    */
   private static final CZBaseConfigDialog.Preferences vsConfigDialogPreferences = new CZBaseConfigDialog.Preferences(true, true, true, true, true, true);

   private CZSDynOmciCpeVideoConfigPanel videoPanel;

   /**
    * This constructor and the JDialog one below are identical apart from the parent type, so they
    * must be kept in step.
    */
   public CZSDynOmciCpeVideoConfigDialog(CZFWContext context, JFrame parent, int dialogType)
   {
      super(context, parent, dialogType, "properties.dynOmci", vsConfigDialogPreferences);
      this.setLocation(550,300);
      this.setSize(800, 665);
      this.setCloseAfterAdd(true);
   }

   public CZSDynOmciCpeVideoConfigDialog(CZFWContext context, JDialog parent, int dialogType)
   {
      super(context, parent, dialogType, "properties.dynOmci", vsConfigDialogPreferences);
      this.setLocation(550,300);
      this.setSize(800, 665);
      this.setCloseAfterAdd(true);
   }

   /**
    * Needs no selection, because the handle is built with the no-argument constructor and so has
    * no device.
    */
   public BaseData createFakeData()
   {
      return new CSDynOmciCpeVideoData(new DynOmciCpeVideoHandle());
   }

   protected CZFWHierarchy getHierarchy(Map attrList)
   {
      CZFWHierarchy h = new CZFWHierarchy();

      // Stored so that dispose can clear it. The dialog passes itself to the panel, along with the
      // dialog type and the attribute map.
      videoPanel = new CZSDynOmciCpeVideoConfigPanel(getDialogType(), attrList, this);
      JScrollPane mainConfigPane = new JScrollPane(videoPanel);
      h.addChild(CZFWHierarchy.root, mainConfigPane);
      return h;
   }

   protected BaseData createDataObject()
   {
      return new CSDynOmciCpeVideoData((DynOmciCpeVideoHandle) createHandle());
   }

   protected BaseHandle createHandle()
   {
      DynOmciCpeVideoHandle handle;

      // dialog type 1: create a new entry under the selected device
      if(this.getDialogType() == CZFWBaseDialog.ADD)
      {
         // Add path: selection 0 must have a Device ancestor, because the new handle is created
         // under that device's handle.
         DeviceHandle deviceHandle = (DeviceHandle) this.context.getSelection(0).getParentInstance("Device").getHandle();
         handle = new DynOmciCpeVideoHandle(deviceHandle);
      }
      else
      {
         handle = (DynOmciCpeVideoHandle) this.context.getSelection(0).getHandle();
      }

      return handle;
   }

   protected String getHelpID()
   {
      return "ConfigDynOmciCpeVideo";
   }

   protected String getDialogTitleKey()
   {
      return "DynOmciCpeVideo";
   }

   public void dispose()
   {
      videoPanel = null;
      super.dispose();
   }
}
