/*
 * Builds the add/edit dialog for a basic device. The panel tree holds an identity panel and, for
 * users for whom isNetVisionUser is false, a location panel. The dialog supplies an empty data
 * object for the device kind. It also produces the handle the dialog works on: a new handle under
 * the selected container's region in add mode, or the selected object's own handle otherwise. The
 * sibling dialogs in this package keep this panel tree and replace only the handle and data
 * creation.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.fmonly;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.FmOnlyDeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.cs.CsData.CSFmOnlyDeviceData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.CZDeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZDeviceIdentityPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JFrame;

public class CZFmOnlyDeviceDialog
   extends CZDeviceDialog
{
   public CZFmOnlyDeviceDialog(CZFWContext context, JFrame parent, int dialogType)
   {
      super(context, parent, dialogType);
   }
   
   /**
    * Builds the panel tree. The identity panel is always added first at the root, and the location
    * panel may follow it.
    */
   protected CZFWHierarchy getHierarchy(Map applicability)
   {
      CZFWHierarchy h = new CZFWHierarchy();
      CZDeviceIdentityPanel identityPanel = new CZDeviceIdentityPanel(applicability, dialogType, this, getContext());
      h.addChild(CZFWHierarchy.root, identityPanel);
      // NetVision users get only the identity panel, with no location panel.
      if(!CZUser.instance.isNetVisionUser())
      {
         addLocationPanel(h, applicability);
      }
      return h;
   }
   
   public BaseData createFakeData()
   {
      return new CSFmOnlyDeviceData();
   }

   protected BaseHandle createHandle()
   {
      FmOnlyDeviceHandle handle = null;
      if (dialogType == CZFWBaseDialog.ADD)
      {
         // Add mode expects the first selected item to be a CZFWContainer; any other type fails
         // here with ClassCastException.
         CZFWContainer obj = (CZFWContainer)context.getSelection(0);
         int groupId = CZUser.instance.getCurrentGroup(); 
         // The new handle takes the type name string, the parent region, the user's current group
         // and a final 0.
         handle = new FmOnlyDeviceHandle("FmOnly_Device", (RegionHandle)obj.getParentHandle(), groupId, 0);
      }
      else
          handle = (FmOnlyDeviceHandle)context.getSelection(0).getHandle();
      return handle;
   }

}
