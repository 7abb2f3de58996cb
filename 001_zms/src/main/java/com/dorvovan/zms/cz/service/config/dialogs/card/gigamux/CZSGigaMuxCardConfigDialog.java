/*
 * Abstract base for the GigaMux card configuration dialogs, holding what the card-specific
 * subclasses share. Each constructor enables close-after-add, and the shorter ones set the
 * resource bundle to properties.gigaMux. getHierarchy places one root panel: an add panel for
 * templates or a general configuration panel otherwise. Subclasses call it first and then append
 * their own panels. The title reads the handle's type, the slot index comes from the first
 * selected object in the context, and getCardType relies on the createHandle that each subclass
 * shown defines.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.panels.CZSCardAddPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGigaMuxCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public abstract class CZSGigaMuxCardConfigDialog extends CZConfigDialog {

  // ////////////////////////////////////////////////////////////////////////////
  // CONSTRUCTORS
  // ////////////////////////////////////////////////////////////////////////////

  public CZSGigaMuxCardConfigDialog(CZFWContext context, JFrame parent,
      int dialogType, String resBundleName) {
    super(context, parent, dialogType, resBundleName);
    // Set in both full constructors, and the shorter ones delegate to these, so every construction
    // path enables it.
    setCloseAfterAdd(true);
  }

  public CZSGigaMuxCardConfigDialog(CZFWContext context, JDialog parent,
      int dialogType, String resBundleName, Object data) {
    super(context, parent, dialogType, resBundleName, data);
    setCloseAfterAdd(true);
  }

  public CZSGigaMuxCardConfigDialog(CZFWContext context, JFrame parent,
      int dialogType) {
    this(context, parent, dialogType, "properties.gigaMux");
  }

  public CZSGigaMuxCardConfigDialog(CZFWContext context, JDialog parent,
      int dialogType, Object data) {
    this(context, parent, dialogType, "properties.gigaMux", data);
  }

  public String getCardType() {
    return createHandle().getTypeAsString();
  }

  // ////////////////////////////////////////////////////////////////////////////
  // METHODS FROM SUPERCLASS
  // ////////////////////////////////////////////////////////////////////////////

  /**
   * Creates the title string from resources bundle.
   */
  protected String getTitleString() {
    // Joins four looked-up strings with single spaces: the framework title prefix, the text for
    // this dialog's type key, the properties.framework entry keyed by the handle's type string,
    // and CommonDialogTitle from the gigaMux bundle. A handle type string of X therefore pulls the
    // entry stored under key X.
    return (new StringBuffer()
        .append(
            CZRResBundle
                .getString("com.dorvovan.zms.cz.resources.",
                    "properties.framework", "Dialog_Title_Prefix"))
        .append(" ")
        .append(
            CZRResBundle.getString("com.dorvovan.zms.cz.resources.",
                "properties.framework",
                getDialogTypeKey()))
        .append(" ")
        .append(
            CZRResBundle.getString("properties.framework",
                getHandle().getTypeAsString())).append(" ").append(
            getString("CommonDialogTitle"))).toString();
  }

  protected CZFWHierarchy getHierarchy(Map attrList) {
    CZFWHierarchy h = new CZFWHierarchy();

    // Templates get only the add panel. Real cards get the general configuration panel, and
    // subclasses append their panels beside whichever one was chosen.
    if (isTemplate()) {
      h.addChild(CZFWHierarchy.root, new CZSCardAddPanel(attrList, dialogType,
          this,
          getContext()));
    } else {
      h.addChild(CZFWHierarchy.root,
          new CZSGigaMuxCardConfigurationPanel(attrList, dialogType, this,
              getContext()));
    }

    return h;
  }

  /**
   * Left empty, so this step adds nothing to the data model for GigaMux cards.
   */
  protected void addToDataModel() {
  }

  protected void setSpecialAttributeValues(BaseData dataObject) {
    CSCardData cardData = (CSCardData) dataObject;

    // Set the slotIndex to be the same as slotId
    int slotId = ((CZFWCard) context.getSelection(0)).getSlotId();
    cardData.setSlotIndex(slotId);

  }

  public String getString(String key) {
    // Always reads from properties.gigaMux, whatever bundle name was passed to the constructor.
    return CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.gigaMux",
        key);
  }
}
