/*
 * Configuration dialog for an IP filter spec that builds the panel tree shown to the user. It
 * resolves the handle and data object being edited from the first selected object in the context.
 * In add mode it creates a new handle under the device that is the parent of the selection, and
 * only the identity panel is shown. In other modes it edits the selected object's own handle and
 * also adds a statement list panel.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.filter.spec;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IpFilterSpecHandle;
import com.dorvovan.zms.cs.CsData.CSIpFilterSpecData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ip.filter.spec.panels.CZSFilterStmtPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ip.filter.spec.panels.CZSIdentityPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JFrame;

public class CZSIpFilterSpecConfigDialog extends CZConfigDialog {


  public CZSIpFilterSpecConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
    super(context, parent, dialogType, "properties.ipFilterSpec");
  }

  /**
   * Builds a filter spec data object with fixed sample values on an empty handle, without touching
   * the context or the selection.
   */
  public BaseData createFakeData() {
    
    CSIpFilterSpecData fs = new CSIpFilterSpecData(new IpFilterSpecHandle());
    
    fs.setName("Schlitzers Marble Rye");
    fs.setSpecDescription("Look to the cookie");
    fs.setVersion1(222L);
    fs.setVersion2(333L);
    fs.setLanguageVersion(22L);

    return fs;
  }

  protected CZFWHierarchy getHierarchy(Map attrList) {
    
    CZFWHierarchy h = new CZFWHierarchy(); 
    
    // Stays null in add mode and whenever there is no context, because createHandle reads the
    // selection from the context; in those cases the identity panel receives null.
    IpFilterSpecHandle handle = null;
    if (getDialogType() != CZFWBaseDialog.ADD
        && context != null) {
      handle = (IpFilterSpecHandle) createHandle(); 
    }

    h.addChild(CZFWHierarchy.root, new CZSIdentityPanel(attrList, getDialogType(), handle , this));
    
    // The statement list appears only for an existing spec, so in add mode the tree has one root
    // panel instead of two.
    if (getDialogType() != CZFWBaseDialog.ADD) {
      h.addChild(CZFWHierarchy.root, new CZSFilterStmtPanel(getDialogType(), getContext(), this));
    }
    return h;
  }

  protected BaseData createDataObject() {
    // The data object is keyed by whichever handle createHandle resolves for the current dialog
    // type.
    return new CSIpFilterSpecData((IpFilterSpecHandle) createHandle());
  }

  protected BaseHandle createHandle() {
    IpFilterSpecHandle handle;
    
    // Add mode expects the selection's parent to hold a device handle; the new handle gets the
    // user's current group, 0 and that device.
    if (getDialogType() == CZFWBaseDialog.ADD) {
      DeviceHandle deviceHandle = (DeviceHandle) context.getSelection(0).getParent().getHandle();
      handle = new IpFilterSpecHandle(CZUser.instance.getCurrentGroup(), 0, deviceHandle );
    }
    else {
      
      handle = (IpFilterSpecHandle) context.getSelection(0).getHandle();
    }
    return handle;
  }

  protected int getNumberOfPanels() { 
    return 2;
  }

  /**
   * Constructs the dialog in modify mode with a null context and a new frame as parent.
   */
  public static void main (String []args) {
    new CZSIpFilterSpecConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
  }
}
