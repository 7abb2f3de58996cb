/*
 * Configuration dialog for an existing T1 TDM physical port, built on the DS1 port dialog base.
 * The port handle comes from the first item in the context selection and is wrapped in a
 * CST1PhysicalData object, while ADD mode yields no handle. The panel tree is the superclass's
 * tree plus one extra list panel under the root. That panel is added only when the port's parent
 * entity type passes TypeUtils.isT1E1Pwe24Card, and it is created once and kept for later lookup.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.T1PhysicalHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CST1PhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSPweStdConfigListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZST1PortConfigurationPanel;

import java.util.Map;

import javax.swing.JFrame;

public class CZST1TDMPortConfigDialog
    extends com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSDS1PortConfigDialog {

  /**
   * Created lazily by getPweStdConfigPanel. It stays null when the parent card check in
   * getHierarchy fails, so getPweStdConfigListPanel can return null.
   */
  CZSPweStdConfigListPanel pweConfigListPanel;

  public CZST1TDMPortConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
    super(context, parent, dialogType, "properties.t1TdmPort");
  }

  public BaseData createFakeData() {
    return new CST1PhysicalData();
  }

  protected BaseData createDataObject() {
    return (new CST1PhysicalData((T1PhysicalHandle) createHandle()));
  }

  protected BaseHandle createHandle() {
    T1PhysicalHandle handle = null;
    // Physical ports cannot be added, so ADD mode prints a message and returns null, which
    // createDataObject then passes to the CST1PhysicalData constructor.
    if (dialogType == CZFWBaseDialog.ADD) {
      System.out.println("Add is not supported for physical Ports");
    }
    else {
      handle = (T1PhysicalHandle) context.getSelection(0).getHandle();
    }
    return (handle);
  }

  protected CZConfigPanel getConfigurationPanel(Map attrList) {
    return (new CZST1PortConfigurationPanel(attrList, this.getDialogType(), this));
  }

  protected CZSPweStdConfigListPanel getPweStdConfigPanel(Map attrList) {

    // Reuses the first panel built, so repeated hierarchy builds share one instance.
    if (pweConfigListPanel == null) {
      pweConfigListPanel =
          new CZSPweStdConfigListPanel(this.getDialogType(), this.getContext(), this);
    }
    return (pweConfigListPanel);
  }

  public CZSPweStdConfigListPanel getPweStdConfigListPanel() {
    return (pweConfigListPanel);
  }

  protected CZFWHierarchy getHierarchy(Map attrList) {
    CZFWHierarchy h = super.getHierarchy(attrList);

    CSEntityData entityData =
        (CSEntityData) this.getContext().getFirst().getParent().getData();
    if (null != entityData && TypeUtils.isT1E1Pwe24Card(entityData.getTypeAsString())) {
      h.addChild(CZFWHierarchy.root, this.getPweStdConfigPanel(attrList));
    }
    return (h);
  }

  public static void main(String[] args) {
    new CZST1TDMPortConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);

  }
}
