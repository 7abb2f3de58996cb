/*
 * Variant of the basic device dialog for the IPD4200 model. It keeps the inherited identity and
 * location panel tree and changes only the handle and data types.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.fmonly;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.IPD4200DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.cs.CsData.CSIPD4200DeviceData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.user.CZUser;

import javax.swing.JFrame;

public class CZIPD4200DeviceDialog
   extends CZFmOnlyDeviceDialog
{
   /**
    * Each dialog in this package has its own fixed serialization id; this one is 23456793, and the
    * IPD8000 dialog uses 23456794.
    */
   public static final long serialVersionUID = 23456793L;

   public CZIPD4200DeviceDialog(CZFWContext context, JFrame parent, int dialogType)
   {
      super(context, parent, dialogType);
   }
   
   /**
    * Add mode builds an IPD4200 handle under the selected container's parent region, tagged with
    * the current group. Edit mode casts the selection's handle, which throws ClassCastException if
    * the selected object is not an IPD4200 device.
    */
   protected BaseHandle createHandle()
   {
      IPD4200DeviceHandle handle = null;
      if (dialogType == CZFWBaseDialog.ADD)
      {
         CZFWContainer obj = (CZFWContainer)context.getSelection(0);
         int groupId = CZUser.instance.getCurrentGroup(); 
         handle = new IPD4200DeviceHandle("IPD4200_Device", (RegionHandle)obj.getParentHandle(), groupId, 0);
      }
      else
          handle = (IPD4200DeviceHandle)context.getSelection(0).getHandle();
      return handle;
   }
   
   /**
    * Returns an empty IPD4200 data object, matching the handle type above.
    */
   public BaseData createFakeData()
   {
      return new CSIPD4200DeviceData();
   }
}
