/*
 * Configuration dialog for one GM6400 card type, built on the GM6400 card dialog. It adds its own
 * configuration panel and supplies the handle and data objects the framework works with.
 * createHandle is the hub: getCardType and createDataObject both call it. In the add case it
 * builds a handle for the selected empty slot, otherwise it reuses the handle of the first
 * selected object, so the context must hold a selection before any of these run.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400GncCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GncCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400GncCardConfigurationPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSGM6400GncCardConfigDialog extends CZSGM6400CardConfigDialog {

  public CZSGM6400GncCardConfigDialog(CZFWContext context, JFrame parent,
      int dialogType) {
    super(context, parent, dialogType);
  }

  public CZSGM6400GncCardConfigDialog(CZFWContext context, JDialog parent,
      int dialogType, String resBundleName, Object data) {
    super(context, parent, dialogType, resBundleName, data);
  }

  public CZSGM6400GncCardConfigDialog(CZFWContext context, JDialog parent,
      int dialogType, Object data) {
    // Sets the resource bundle to properties.gigaMux; callers needing another bundle use the
    // five-argument constructor.
    this(context, parent, dialogType, "properties.gigaMux", data);
  }

  public String getCardType() {
    // Calls createHandle afresh, so in the add case each call builds a new handle object.
    return createHandle().getTypeAsString();
  }

  // ////////////////////////////////////////////////////////////////////////////
  // METHODS FROM SUPERCLASS
  // ////////////////////////////////////////////////////////////////////////////

  protected CZFWHierarchy getHierarchy(Map attrList) {
    CZFWHierarchy h = super.getHierarchy(attrList);

    // Appended at the root beside the panels from the parent hierarchy rather than replacing them.
    h.addChild(CZFWHierarchy.root,
        new CZSGM6400GncCardConfigurationPanel(attrList, dialogType, this,
            getContext()));

    return h;
  }

  public BaseData createFakeData() {
    // Returns an empty data object with no handle attached, unlike createDataObject.
    return new CSGM6400GncCardData();
  }

  protected BaseData createDataObject() {
    return new CSGM6400GncCardData((GM6400GncCardHandle) createHandle());
  }

  protected BaseHandle createHandle() {
    GM6400GncCardHandle handle = null;

    // Add dialog: build a new handle for the selected slot
    if (dialogType == CZFWBaseDialog.ADD) {
      CZFWCard obj = (CZFWCard) context.getSelection(0);
      // The parent's group id feeds both the shelf handle and the card handle, so the card is
      // placed in the same group as its shelf.
      int groupId = obj.getParent().getGroupId();
      ShelfHandle shHandle = new ShelfHandle(groupId, 1,
          (DeviceHandle) obj.getParent().getHandle());
      handle = new GM6400GncCardHandle(shHandle, groupId, obj.getSlotId());
    } else {
      // Throws ClassCastException if the selected object's handle belongs to another card type.
      handle = (GM6400GncCardHandle) context.getSelection(0).getHandle();
    }

    return handle;
  }
}
