/*
 * Configuration dialog for one GigaMux card type that adds no panel of its own. It keeps the base
 * hierarchy, so it shows only the template add panel or the general configuration panel. It
 * supplies the handle and data objects. createHandle builds a handle for the selected empty slot
 * when adding, or reuses the first selected object's handle otherwise. getCardType and
 * createDataObject both depend on it.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.gigamux.MpmCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSMpmCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSMpmCardConfigDialog extends CZSGigaMuxCardConfigDialog {

  public CZSMpmCardConfigDialog(CZFWContext context, JFrame parent,
      int dialogType) {
    super(context, parent, dialogType);
  }

  public CZSMpmCardConfigDialog(CZFWContext context, JDialog parent,
      int dialogType, String resBundleName, Object data) {
    super(context, parent, dialogType, resBundleName, data);
  }

  public CZSMpmCardConfigDialog(CZFWContext context, JDialog parent,
      int dialogType, Object data) {
    // Sets the bundle to properties.gigaMux before delegating.
    this(context, parent, dialogType, "properties.gigaMux", data);
  }

  public String getCardType() {
    // Runs createHandle on each call, creating a new handle in add mode.
    return createHandle().getTypeAsString();
  }

  // ////////////////////////////////////////////////////////////////////////////
  // METHODS FROM SUPERCLASS
  // ////////////////////////////////////////////////////////////////////////////

  public BaseData createFakeData() {
    // Returns a bare data object with no handle.
    return new CSMpmCardData();
  }

  protected BaseData createDataObject() {
    return new CSMpmCardData((MpmCardHandle) createHandle());
  }

  protected BaseHandle createHandle() {
    MpmCardHandle handle = null;

    // Add dialog: build a new handle for the selected slot
    if (dialogType == CZFWBaseDialog.ADD) {
      CZFWCard obj = (CZFWCard) context.getSelection(0);
      // One group id from the parent is used for the shelf handle and the card handle alike.
      int groupId = obj.getParent().getGroupId();
      ShelfHandle shHandle = new ShelfHandle(groupId, 1,
          (DeviceHandle) obj.getParent().getHandle());
      handle = new MpmCardHandle(shHandle, groupId, obj.getSlotId());
    } else {
      // A handle of a different card type causes ClassCastException.
      handle = (MpmCardHandle) context.getSelection(0).getHandle();
    }

    return handle;
  }
}
