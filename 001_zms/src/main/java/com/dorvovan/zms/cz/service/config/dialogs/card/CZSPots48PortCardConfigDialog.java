package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.Pots48PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSPots48PortCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

/**
 * Config dialog for the 48-port POTS card.
 */
public class CZSPots48PortCardConfigDialog extends CZSCardConfigDialog {
   public CZSPots48PortCardConfigDialog (CZFWContext context, JFrame parent, int dialogType)
   {
      super(context, parent, dialogType);
   }

   /**
    * Returns an empty data object with no handle.
    */
   public BaseData createFakeData() {
      return new CSPots48PortCardData();
   }

   protected BaseData createDataObject()
   {
      // Wraps a freshly built handle; the cast needs this exact handle class.
      return new CSPots48PortCardData((Pots48PortCardHandle)this.createHandle());
   }


   protected BaseHandle createHandle()
   {
	   Pots48PortCardHandle handle = null;
      // Type 1 derives a handle from the parent group id and slot id, since the selection has
      // none.
      if ( dialogType == CZFWBaseDialog.ADD )
      {
         // Use the selection as the parent
         CZFWCard obj = (CZFWCard)context.getSelection(0);
         // The selection does not have a valid handle.
         // So we have to create the handle for it.
         // 1. We create the group handle.
         int groupId = obj.getParent().getGroupId();
         // Shelf handle from the group id, a fixed 1 and the parent device handle.
         ShelfHandle shHandle = new ShelfHandle( groupId, 1, (DeviceHandle) obj.getParent().getHandle());
         // 2. Then we create slot handle.
         handle = new Pots48PortCardHandle(shHandle, groupId, obj.getSlotId());
      }
      else			 // Use the selection as the Handle.
      {
         // Other types reuse the selection's handle, which must be a Pots48PortCardHandle.
         handle = (Pots48PortCardHandle)context.getSelection(0).getHandle();
      }
      return handle;
   }
   public static void main(String[] args)
   {
      // Creates the dialog with a null context and type 0.
      CZSPots48PortCardConfigDialog dialog = new CZSPots48PortCardConfigDialog(null, new JFrame(),
            CZFWBaseDialog.MOD);
   }
}
