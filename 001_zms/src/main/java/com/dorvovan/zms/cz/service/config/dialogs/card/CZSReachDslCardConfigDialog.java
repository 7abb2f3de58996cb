/*
 * Gives the shared card configuration dialog its Reach DSL data class and card handle.
 * createDataObject wraps the result of createHandle. In ADD mode createHandle builds a new handle
 * for the selected slot, and in any other mode it reuses the selected object's own handle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ReachDslCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSReachDslCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

/**
 * Reach DSL Card Configuration Dialog Class
 * This class provides the configuration dialog box
 * for ReachDslCardHandle objects.
 */
public class CZSReachDslCardConfigDialog extends CZSCardConfigDialog{

    public CZSReachDslCardConfigDialog(CZFWContext context, JFrame parent, int dialogType)
   {
      super (context,parent,dialogType);
 }

    public BaseData createFakeData()
    {
       return new CSReachDslCardData();
    }

    protected BaseData createDataObject()
    {
       // createHandle runs on every call, so in ADD mode each data object gets a newly built
       // handle, not a cached one.
       return new CSReachDslCardData((ReachDslCardHandle) createHandle());
    }

    /*
     * For dialog type 1 a new handle is built from the selected slot;
     * otherwise the selected object's handle is used.
     */
    protected BaseHandle createHandle()
    {
      ReachDslCardHandle handle = null;
      if (dialogType == CZFWBaseDialog.ADD)
      {
         // Only the first selection is read. It must be a CZFWCard, and its parent's handle must
         // be a DeviceHandle, or the casts throw ClassCastException.
         CZFWCard card = (CZFWCard)context.getSelection(0);
     	 int groupId = card.getParent().getGroupId();
         // The second argument is always the literal 1. For example, slot 5 under a parent in
         // group 3 gives ShelfHandle(3, 1, device) and then a card handle of (shelf, 3, 5).
         ShelfHandle shHandle = new ShelfHandle(groupId, 1,(DeviceHandle)card.getParent().getHandle());
         handle = new ReachDslCardHandle(shHandle,groupId,card.getSlotId());
      }
      else
      {
         handle = (ReachDslCardHandle)context.getSelection(0).getHandle();
      }
      return handle;
    }

   public static void main(String[] args)
   {
      // Builds the dialog in MOD mode with a null context and discards the reference.
      new CZSReachDslCardConfigDialog(null, new JFrame(),CZFWBaseDialog.MOD);
   }

}
