/*
 * Configuration dialog for one GigaMux card type. It extends the GigaMux base by appending its own
 * configuration panel after the base's add or general panel, and it supplies the handle and data
 * objects for that card. createHandle serves both getCardType and createDataObject. In the add
 * case it builds a handle for the selected empty slot, otherwise it reuses the handle of the first
 * selected object, so the context must hold a selection first.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.gigamux.Ocm10gfCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSOcm10gfCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSOcm10gfCardConfigurationPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSOcm10gfCardConfigDialog extends CZSGigaMuxCardConfigDialog {

  public CZSOcm10gfCardConfigDialog(CZFWContext context, JFrame parent,
      int dialogType) {
    super(context, parent, dialogType);
  }

  public CZSOcm10gfCardConfigDialog(CZFWContext context, JDialog parent,
      int dialogType, String resBundleName, Object data) {
    super(context, parent, dialogType, resBundleName, data);
  }

  public CZSOcm10gfCardConfigDialog(CZFWContext context, JDialog parent,
      int dialogType, Object data) {
    // Sets the bundle name to properties.gigaMux before delegating to the five-argument
    // constructor.
    this(context, parent, dialogType, "properties.gigaMux", data);
  }

  public String getCardType() {
    // Calls createHandle anew on each call, so adding creates a fresh handle every time.
    return createHandle().getTypeAsString();
  }

  // ////////////////////////////////////////////////////////////////////////////
  // METHODS FROM SUPERCLASS
  // ////////////////////////////////////////////////////////////////////////////

  protected CZFWHierarchy getHierarchy(Map attrList) {
    CZFWHierarchy h = super.getHierarchy(attrList);

    // Added at the root next to the base hierarchy's panel rather than in place of it.
    h.addChild(CZFWHierarchy.root,
        new CZSOcm10gfCardConfigurationPanel(attrList, dialogType, this,
            getContext()));

    return h;
  }

  public BaseData createFakeData() {
    // Returns an empty data object with no handle, in contrast to createDataObject.
    return new CSOcm10gfCardData();
  }

  protected BaseData createDataObject() {
    return new CSOcm10gfCardData((Ocm10gfCardHandle) createHandle());
  }

  protected BaseHandle createHandle() {
    Ocm10gfCardHandle handle = null;

    // Add dialog: build a new handle for the selected slot
    if (dialogType == CZFWBaseDialog.ADD) {
      CZFWCard obj = (CZFWCard) context.getSelection(0);
      // The parent's group id is reused for both the shelf handle and the card handle.
      int groupId = obj.getParent().getGroupId();
      ShelfHandle shHandle = new ShelfHandle(groupId, 1,
          (DeviceHandle) obj.getParent().getHandle());
      handle = new Ocm10gfCardHandle(shHandle, groupId, obj.getSlotId());
    } else {
      // Throws ClassCastException if the selected handle belongs to another card type.
      handle = (Ocm10gfCardHandle) context.getSelection(0).getHandle();
    }

    return handle;
  }
}
