/*
 * Configuration dialog for a DynOmci CPE VoIP media entry, built on CZConfigDialog with one
 * scrolled panel. The framework builds the content through getHierarchy and obtains the record to
 * edit through createDataObject. That record wraps the handle from createHandle: a new one under
 * the selection's device in add mode, or the selected entry's existing handle otherwise.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeVoipMediaHandle;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVoipMediaData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeVoipMediaConfigPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class CZSDynOmciCpeVoipMediaConfigDialog extends CZConfigDialog
{
   /**
    * Static and final, so all instances share one preferences object with all six flags true.
    */
   private static final CZBaseConfigDialog.Preferences vsConfigDialogPreferences = new CZBaseConfigDialog.Preferences(true, true, true, true, true, true);

   private CZSDynOmciCpeVoipMediaConfigPanel vmPanel;

   /**
    * Same setup as the JDialog constructor below, differing only in the owner window type, so both
    * need the same edits.
    */
   public CZSDynOmciCpeVoipMediaConfigDialog(CZFWContext context, JFrame parent, int dialogType)
   {
      super(context, parent, dialogType, "properties.dynOmci", vsConfigDialogPreferences);
      this.setLocation(550,300);
      this.setSize(800, 765);
      this.setCloseAfterAdd(true);
   }

   public CZSDynOmciCpeVoipMediaConfigDialog(CZFWContext context, JDialog parent, int dialogType)
   {
      super(context, parent, dialogType, "properties.dynOmci", vsConfigDialogPreferences);
      this.setLocation(550,300);
      this.setSize(800, 765);
      this.setCloseAfterAdd(true);
   }

   /**
    * Returns a record over a device-less handle, so unlike createDataObject it does not read the
    * context selection.
    */
   public BaseData createFakeData()
   {
      return new CSDynOmciCpeVoipMediaData(new DynOmciCpeVoipMediaHandle());
   }

   protected CZFWHierarchy getHierarchy(Map attrList)
   {
      CZFWHierarchy h = new CZFWHierarchy();

      // Assigned to a field only so that dispose can null it. The scroll pane below is a local,
      // because nothing else in the class needs it.
      vmPanel = new CZSDynOmciCpeVoipMediaConfigPanel(getDialogType(), attrList, this);
      JScrollPane mainConfigPane = new JScrollPane(vmPanel);
      h.addChild(CZFWHierarchy.root, mainConfigPane);
      return h;
   }

   protected BaseData createDataObject()
   {
      return new CSDynOmciCpeVoipMediaData((DynOmciCpeVoipMediaHandle) createHandle());
   }

   protected BaseHandle createHandle()
   {
      DynOmciCpeVoipMediaHandle handle;

      // dialog type 1: create a new entry under the selected device
      if(this.getDialogType() == CZFWBaseDialog.ADD)
      {
         DeviceHandle deviceHandle = (DeviceHandle) this.context.getSelection(0).getParentInstance("Device").getHandle();
         handle = new DynOmciCpeVoipMediaHandle(deviceHandle);
      }
      else
      {
         // Edit path: selection 0 must hold a VoIP media handle, otherwise this cast throws
         // ClassCastException.
         handle = (DynOmciCpeVoipMediaHandle) this.context.getSelection(0).getHandle();
      }

      return handle;
   }

   protected String getHelpID()
   {
      return "ConfigDynOmciCpeVoipMedia";
   }

   protected String getDialogTitleKey()
   {
      return "DynOmciCpeVoIPMedia";
   }

   public void dispose()
   {
      vmPanel = null;
      super.dispose();
   }
}
