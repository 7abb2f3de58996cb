/*
 * Configuration dialog for one GigaMux card type that needs three panels of its own.
 * Configuration, performance and connection panels are appended, in that order, after the base's
 * add or general panel. It also supplies the handle and data objects the framework uses.
 * createHandle serves getCardType and createDataObject. It builds a handle for the selected empty
 * slot when adding and otherwise reuses the first selected object's handle, so a selection must
 * exist in the context first.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.gigamux.McmescCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSMcmescCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSMcmescCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSMcmescCardConnectionPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSMcmescCardPerformancePanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSMcmescCardConfigDialog extends CZSGigaMuxCardConfigDialog {

  public CZSMcmescCardConfigDialog(CZFWContext context, JFrame parent,
      int dialogType) {
    super(context, parent, dialogType);
  }

  public CZSMcmescCardConfigDialog(CZFWContext context, JDialog parent,
      int dialogType, String resBundleName, Object data) {
    super(context, parent, dialogType, resBundleName, data);
  }

  public CZSMcmescCardConfigDialog(CZFWContext context, JDialog parent,
      int dialogType, Object data) {
    // Sets the bundle to properties.gigaMux and forwards everything else.
    this(context, parent, dialogType, "properties.gigaMux", data);
  }

  public String getCardType() {
    // Each call runs createHandle, which in the add case constructs a new handle.
    return createHandle().getTypeAsString();
  }

  // ////////////////////////////////////////////////////////////////////////////
  // METHODS FROM SUPERCLASS
  // ////////////////////////////////////////////////////////////////////////////

  protected CZFWHierarchy getHierarchy(Map attrList) {
    CZFWHierarchy h = super.getHierarchy(attrList);

    // All three panels go under the root next to the base panel, added in the order configuration,
    // performance, connection; reordering these calls changes the order they are added.
    h.addChild(CZFWHierarchy.root,
        new CZSMcmescCardConfigurationPanel(attrList, dialogType, this,
            getContext()));
    h.addChild(CZFWHierarchy.root,
        new CZSMcmescCardPerformancePanel(attrList, dialogType, this,
            getContext()));
    h.addChild(CZFWHierarchy.root,
        new CZSMcmescCardConnectionPanel(attrList, dialogType, this,
            getContext()));

    return h;
  }

  public BaseData createFakeData() {
    // Returns an empty data object with no handle attached.
    return new CSMcmescCardData();
  }

  protected BaseData createDataObject() {
    // Wraps a freshly built handle; in add mode that handle points at the selected slot rather
    // than an existing card.
    return new CSMcmescCardData((McmescCardHandle) createHandle());
  }

  protected BaseHandle createHandle() {
    McmescCardHandle handle = null;

    // Add dialog: build a new handle for the selected slot
    if (dialogType == CZFWBaseDialog.ADD) {
      CZFWCard obj = (CZFWCard) context.getSelection(0);
      // The same parent group id is passed to both the shelf handle and the card handle.
      int groupId = obj.getParent().getGroupId();
      ShelfHandle shHandle = new ShelfHandle(groupId, 1,
          (DeviceHandle) obj.getParent().getHandle());
      handle = new McmescCardHandle(shHandle, groupId, obj.getSlotId());
    } else {
      // Any other card type's handle here throws ClassCastException.
      handle = (McmescCardHandle) context.getSelection(0).getHandle();
    }

    return handle;
  }
}
