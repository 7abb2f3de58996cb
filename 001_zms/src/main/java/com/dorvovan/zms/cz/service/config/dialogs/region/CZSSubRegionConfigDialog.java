/*
 * Configures sub-regions by reusing the region dialog and choosing one level below the selected
 * node by its handle's super type: "Region" gives SubRegionOne, "SubRegionOne" gives SubRegionTwo
 * and "SubRegionTwo" gives SubRegionThree. Any other super type falls back to a plain region under
 * the root handle. createHandle, createDataObject and createFakeData branch on the same strings,
 * so in add mode the handle class and the data class match. Instances come from
 * getSubRegionDialog, which keeps its own pool and size constant, separate from the parent class's
 * pool.
 */
package com.dorvovan.zms.cz.service.config.dialogs.region;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.SubRegionOneHandle;
import com.dorvovan.zms.common.handles.SubRegionThreeHandle;
import com.dorvovan.zms.common.handles.SubRegionTwoHandle;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.cs.CsData.CSSubRegionOneData;
import com.dorvovan.zms.cs.CsData.CSSubRegionThreeData;
import com.dorvovan.zms.cs.CsData.CSSubRegionTwoData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWRegionContainer;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.user.CZUser;

import javax.swing.JFrame;

/**
 * The Class CZSSubRegionConfigDialog.
 */
public class CZSSubRegionConfigDialog extends CZSRegionConfigDialog {

  /**
   * Instantiates a new cZS sub region config dialog.
   * 
   * @param context
   *          the context
   * @param parent
   *          the parent
   * @param dialogType
   *          the dialog type
   */
  public CZSSubRegionConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
    super(context, parent, dialogType);
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.dorvovan.zms.cz.service.config.dialogs.region.CZSRegionConfigDialog#dispose()
   */
  public void dispose() {
    // Delegates to the region dialog's dispose, which clears the data, closes the identity panel,
    // resets attributes and unregisters from the window manager.
    super.dispose();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.dorvovan.zms.cz.service.config.dialogs.region.CZSRegionConfigDialog#createDataObject()
   */
  protected BaseData createDataObject() {
    BaseData data;
    // The super type read here is the selected node's. In add mode that node is the parent level,
    // so a selected "Region" yields CSSubRegionOneData wrapped around the SubRegionOneHandle from
    // createHandle.
    BaseHandle handle = context.getSelection(0).getHandle();
    if (handle.getSuperType().equals("SubRegionOne"))
      data = new CSSubRegionTwoData((SubRegionTwoHandle) createHandle());
    else if (handle.getSuperType().equals("SubRegionTwo"))
      data = new CSSubRegionThreeData((SubRegionThreeHandle) createHandle());
    else if (handle.getSuperType().equals("Region"))
      data = new CSSubRegionOneData((SubRegionOneHandle) createHandle());
    else
      data = new CSRegionData((RegionHandle) createHandle());

    return data;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog#createFakeData()
   */
  public BaseData createFakeData() {
    CSRegionData region;
    BaseHandle handle = context.getSelection(0).getHandle();
    if (handle.getSuperType().equals("SubRegionOne"))
      region = new CSSubRegionTwoData();
    else if (handle.getSuperType().equals("SubRegionTwo"))
      region = new CSSubRegionThreeData();
    else if (handle.getSuperType().equals("Region"))
      region = new CSSubRegionOneData();
    else
      region = new CSRegionData();
    // createAllAttributes runs before the setters so each attribute exists. The values equal those
    // in CZSRegionConfigDialog.createFakeData; only the data class differs by level.
    region.createAllAttributes();
    region.setRegionName("The Drake");
    region.setProjectionName("EquidistantCylindricalProjection");
    region.setEllipsoid(0);
    region.setUnitConversionFactor(45000.0);
    region.setMapName("namap.ivl");
    region.setCenter("");
    region.setBgColor(3769260);
    region.setGlobalZoomFactor(0.861998);
    region.setGlobalFocusX(15537);
    region.setGlobalFocusY(9280);
    region.setRegionalZoomFactor(0.861998);
    region.setRegionalFocusX(15557);
    region.setRegionalFocusY(9318);
    region.setPolygonPoints("42D39.N 71D55.W:42D39.N 71D38.W:42D13.N 71D38.W:42D13.N 71D55.W");
    return region;

  }

  /*
   * (non-Javadoc)
   * 
   * @see com.dorvovan.zms.cz.service.config.dialogs.region.CZSRegionConfigDialog#createHandle()
   */
  protected BaseHandle createHandle() {
    RegionHandle handle = null;

    // In add mode a new handle with id 0 and the user's current group is built under the selected
    // node. Otherwise the selected handle is reused as is.
    if (getDialogType() == CZFWBaseDialog.ADD) {
      EntityHandle baseHandle = (EntityHandle) context.getSelection(0).getHandle();

      // For example, a selected "SubRegionTwo" node gives a SubRegionThreeHandle whose parent is
      // that node's handle. The cast requires that handle to be a RegionHandle.
      if (baseHandle.getSuperType().equals("SubRegionOne"))
        handle = new SubRegionTwoHandle(CZUser.instance.getCurrentGroup(), 0, (RegionHandle) baseHandle);
      else if (baseHandle.getSuperType().equals("SubRegionTwo"))
        handle = new SubRegionThreeHandle(CZUser.instance.getCurrentGroup(), 0, (RegionHandle) baseHandle);
      else if (baseHandle.getSuperType().equals("Region"))
        handle = new SubRegionOneHandle(CZUser.instance.getCurrentGroup(), 0, (RegionHandle) baseHandle);
      else {
        // Fallback as in the region dialog: the selection must be a CZFWRegionContainer whose
        // parent holds a RootHandle, or the casts throw ClassCastException.
        RootHandle rootHandle = (RootHandle) ((CZFWRegionContainer) context.getSelection(0)).getParent().getHandle();
        handle = new RegionHandle(CZUser.instance.getCurrentGroup(), 0, rootHandle);
      }
    } else
      handle = (RegionHandle) context.getSelection(0).getHandle();

    return handle;
  }

  /**
   * Gets the sub region dialog.
   * 
   * @param context
   *          the context
   * @param parent
   *          the parent
   * @param dialogType
   *          the dialog type
   * 
   * @return c z s sub region config dialog
   */
  public static CZSSubRegionConfigDialog getSubRegionDialog(CZFWContext context, JFrame parent, int dialogType) {
    // Types 0 to 2 map to pool slots, so asking twice for type 1 returns the same instance. Type 3
    // or above shows an error naming the selection's super type and the limit of 3, then returns
    // null. A negative type throws ArrayIndexOutOfBoundsException.
    if (dialogType < NUM_DLG_INSTANCES) {
      CZSSubRegionConfigDialog dlg = dialogPool[dialogType];
      if (dlg == null) {
        dlg = dialogPool[dialogType] = new CZSSubRegionConfigDialog(context,
            parent, dialogType);
      } else {
        // A visible dialog is returned untouched, so an open dialog keeps its current content. A
        // hidden one is reset and reloaded through redisplay with the new context.
        if (!dlg.isVisible()) {
          // remake the dialog
          dlg.redisplay(context, dialogType);
        }
      }
      return dlg;
    } else {
      // error
      CZFWOptionDialog.showError(parent, new StringBuffer().append(
          CZSConfigService.getErrorString("dlgNotAvailable1")).append(
          " ").append(
          dialogType == 2 ? CZSConfigService.getErrorString("dlgNotAvailableForView")
              : CZSConfigService.getErrorString("dlgNotAvailableForEdit")).append(
          " ").append(context.getSelection(0).getSuperType()).append(
          CZSConfigService.getErrorString("dlgNotAvailable2")).append(" ")
          .append(NUM_DLG_INSTANCES).append(".").toString());
    }

    return null;
  }

  /**
   * Gets the help id.
   * 
   * @return the help id
   */
  protected String getHelpID() {
    // Overrides the region dialog's help topic with the sub-region one.
    return "ConfigAddModSubRegion";
  }

  /**
   * Gets the dialog title key.
   * 
   * @return the dialog title key
   */
  protected String getDialogTitleKey() {
    // Overrides the region dialog's title key so sub-region dialogs get their own title.
    return "SubRegion_DialogTitle";
  }

  /** The num dlg instances. */
  private static int NUM_DLG_INSTANCES = 3;

  /** The dialog pool. */
  private static CZSSubRegionConfigDialog[] dialogPool = new CZSSubRegionConfigDialog[NUM_DLG_INSTANCES];

}
