/*
 * Configuration dialog for one GigaMux card family that may show a different card category in its
 * title. The JFrame constructor reads the card's type value from the selected data, unwrapping
 * template data first. For a few type values it then rebuilds the title through getTitleString,
 * which maps those values to other resource keys. Beyond that it appends its own configuration
 * panel to the base hierarchy. Like the other card dialogs, it derives handles and data objects
 * through createHandle from the context's first selection.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.gigamux.MuxCardHandle;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.gigamux.CSMuxCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSMuxCardConfigurationPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSMuxCardConfigDialog extends CZSGigaMuxCardConfigDialog {

  /**
   * Stays 0 unless the JFrame constructor finds data on the selection. The JDialog constructors
   * never set it, so there the title always uses the handle's type string.
   */
  int cardType;

  public CZSMuxCardConfigDialog(CZFWContext context, JFrame parent,
      int dialogType) {
    super(context, parent, dialogType);
    BaseData baseData = context.getSelection(0).getData();
    if (baseData != null) {
      // Template data wraps the entity data, so the card type is read from getEntityData; both
      // paths require the data to be CSMuxCardData or the cast throws.
      if (baseData instanceof CSTemplateData) {
        cardType = ((CSMuxCardData) ((CSTemplateData) baseData).getEntityData()).getCardDorvovanType()
            .getCurrentValue();
      } else {
        cardType = ((CSMuxCardData) context.getSelection(0).getData()).getCardDorvovanType()
            .getCurrentValue();
      }
    }
    // Demux card types need a title of their own
    if ((cardType == 5)
        || (cardType == 13)
        || (cardType == 10)
        || (cardType == 21)) {
      setTitle(getTitleString());
    }
  }

  public CZSMuxCardConfigDialog(CZFWContext context, JDialog parent,
      int dialogType, String resBundleName, Object data) {
    super(context, parent, dialogType, resBundleName, data);
  }

  public CZSMuxCardConfigDialog(CZFWContext context, JDialog parent,
      int dialogType, Object data) {
    // Sets the bundle to properties.gigaMux and forwards the rest.
    this(context, parent, dialogType, "properties.gigaMux", data);
  }

  public String getCardType() {
    // Calls createHandle each time, creating a new handle in add mode.
    return createHandle().getTypeAsString();
  }

  // ////////////////////////////////////////////////////////////////////////////
  // METHODS FROM SUPERCLASS
  // ////////////////////////////////////////////////////////////////////////////

  protected CZFWHierarchy getHierarchy(Map attrList) {
    CZFWHierarchy h = super.getHierarchy(attrList);

    // Appended at the root beside the base's add or general panel.
    h.addChild(CZFWHierarchy.root,
        new CZSMuxCardConfigurationPanel(attrList, dialogType, this,
            getContext()));

    return h;
  }

  public BaseData createFakeData() {
    return new CSMuxCardData();
  }

  protected BaseData createDataObject() {
    // Wraps a freshly built handle; when adding, it refers to the selected empty slot.
    return new CSMuxCardData((MuxCardHandle) createHandle());
  }

  protected BaseHandle createHandle() {
    MuxCardHandle handle = null;

    // Add dialog: build a new handle for the selected slot
    if (dialogType == CZFWBaseDialog.ADD) {
      CZFWCard obj = (CZFWCard) context.getSelection(0);
      // The parent's group id is used for both the shelf and card handles.
      int groupId = obj.getParent().getGroupId();
      ShelfHandle shHandle = new ShelfHandle(groupId, 1,
          (DeviceHandle) obj.getParent().getHandle());

      handle = new MuxCardHandle(shHandle, groupId, obj.getSlotId());
    } else {
      // Throws ClassCastException if the selection's handle is of another type.
      handle = (MuxCardHandle) context.getSelection(0).getHandle();
    }

    return handle;
  }

  /**
   * Creates the title string from resources bundle.
   */
  protected String getTitleString() {
    String cardCategory = getHandle().getTypeAsString();
    // Values 5 and 10 both map to key DMUX, and 13 maps to TwoChannelMuxDMux. Any other value,
    // including 21 and the default 0, keeps the handle's type string. For example, cardType 10
    // yields the properties.framework entry under DMUX.
    if ((cardType == 5)
        || (cardType == 10)) {
      cardCategory = "DMUX";
    } else if ((cardType == 13)) {
      cardCategory = "TwoChannelMuxDMux";
    }

    // Same four-part layout as the base title, with cardCategory in place of the handle's type
    // string.
    return (new StringBuffer()
        .append(
            CZRResBundle
                .getString("com.dorvovan.zms.cz.resources.",
                    "properties.framework", "Dialog_Title_Prefix"))
        .append(" ")
        .append(
            CZRResBundle.getString("com.dorvovan.zms.cz.resources.",
                "properties.framework", getDialogTypeKey())).append(" ")
        .append(CZRResBundle.getString("properties.framework", cardCategory))
        .append(" ").append(getString("CommonDialogTitle"))).toString();
  }
}
