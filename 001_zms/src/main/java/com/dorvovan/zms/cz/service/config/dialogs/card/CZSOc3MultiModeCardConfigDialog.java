/*
 * Lets the shared card dialog in CZSCardConfigDialog edit a CSOC3MultiModeCardData.
 * createDataObject takes the handle from createHandle and wraps it, while createFakeData gives an
 * instance built without a handle. The handle is assembled from the selected card's parent and
 * slot when adding, or taken straight from the selection otherwise.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.OC3MultiModeCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSOC3MultiModeCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

public class CZSOc3MultiModeCardConfigDialog extends CZSCardConfigDialog {
	public CZSOc3MultiModeCardConfigDialog (CZFWContext context,JFrame parent, int dialogType)
	   {
	      super(context,parent,dialogType);
	   }

   public BaseData createFakeData() {
      return new CSOC3MultiModeCardData();
   }

   protected BaseData createDataObject()
   {
      return new CSOC3MultiModeCardData ((OC3MultiModeCardHandle)this.createHandle());
   }


   protected BaseHandle createHandle()
   {
	   OC3MultiModeCardHandle handle = null;

      // In ADD mode the selection must be a CZFWCard whose parent holds a DeviceHandle, or one of
      // the casts throws ClassCastException.
      if ( dialogType == CZFWBaseDialog.ADD )
      {
         // Use the Selection as the parent
         CZFWCard obj = (CZFWCard)context.getSelection(0);
         // The Selection does not have a valid Handle.
         // So we have to create the Handle for it
         // 1. We create the group Handle
         int groupId = obj.getParent().getGroupId();
         // The same groupId is passed to both the shelf handle and the card handle, so both refer
         // to one group.
         ShelfHandle shHandle = new ShelfHandle( groupId, 1, (DeviceHandle) obj.getParent().getHandle());
         // 2. Then we create the slot Handle
         handle = new OC3MultiModeCardHandle (shHandle, groupId, obj.getSlotId());
      }
      else
      {
         handle = (OC3MultiModeCardHandle)context.getSelection(0).getHandle();
      }
      return handle;
   }

  
   /**
    * Builds the dialog with a null context in MOD mode and keeps no reference to it.
    */
   public static void main(String[] args)
   {
	   CZSOc3MultiModeCardConfigDialog dialog = new CZSOc3MultiModeCardConfigDialog(null, new JFrame(),
         CZFWBaseDialog.MOD);
   }
   
}
