/*
 * A configuration dialog for a V5.2 interface group, shared by add and modify modes. getHierarchy
 * lays out panels rooted at the identity panel, plus status and, when adding, links. In add mode,
 * setDataObject and createHandle give the group a new handle under the selected device; in modify
 * mode the selected group's handle is reused. Both constructors turn on close-after-add, so after
 * an add postAddProcess can open the workflow dialog on the new group. createFakeData builds a
 * filled sample group only when no data is loaded.
 */
package com.dorvovan.zms.cz.service.config.dialogs.v52.ig;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.V52IgHandle;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWInterfaceGroup;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.v52.ig.panels.CZSAdminPanel;
import com.dorvovan.zms.cz.service.config.dialogs.v52.ig.panels.CZSIdentityPanel;
import com.dorvovan.zms.cz.service.config.dialogs.v52.ig.panels.CZSLapvPanel;
import com.dorvovan.zms.cz.service.config.dialogs.v52.ig.panels.CZSLinksPanel;
import com.dorvovan.zms.cz.service.config.dialogs.v52.ig.panels.CZSProvVariantPanel;
import com.dorvovan.zms.cz.service.config.dialogs.v52.ig.panels.CZSPstnPanel;
import com.dorvovan.zms.cz.service.config.dialogs.v52.ig.panels.CZSStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.CZSV52IgWorkflowDialog;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.Dimension;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class CZSV52IgConfigDialog
    extends CZConfigDialog
{
  /**
   * Built only in add mode by getHierarchy; it stays null when modifying.
   */
  private CZSLinksPanel linksPanel;

  public CZSV52IgConfigDialog(CZFWContext context, JFrame  parent, int dialogType)
  {
    super(context, parent, dialogType, "properties.v52Ig");
    // Both constructors disable the template button and enable close-after-add, and postAddProcess
    // only acts when close-after-add is set.
    templateButton.setEnabled(false);
    setCloseAfterAdd(true);
  }


  public CZSV52IgConfigDialog(CZFWContext context, JDialog  parent, int dialogType)
  {
    super(context, parent, dialogType, "properties.v52Ig");
    templateButton.setEnabled(false);
    setCloseAfterAdd(true);
  }

  
  
  public BaseData createFakeData()
  {
      // Returns null once real data is present, so the sample values never replace a loaded group.
      if (data != null)
          return null;

      CSV52IgData ig = new CSV52IgData(new V52IgHandle());

      ig.setName("Ding-a-ling");
      ig.setAdminStatus(1);
      ig.setIsdnEnvFuncStartAddr(999);
      ig.setLocalInterfaceId(888);
      ig.setLocalProvVariant(111);
      ig.setMaxOutstandingFrames(7);
      ig.setN200(10);
      ig.setN201(256);
      ig.setNationalPstnRegion(5);
      ig.setPortAlignmentReq(7);
      ig.setProtocolSpec(2);
      ig.setProvVariantReq(4);
      ig.setPstnLayer3StartAddr(1234);
      ig.setSwitchVendor(2);
      ig.setT200(1000);
      ig.setT203(300);

      return ig;
  }
  
  
  protected CZFWHierarchy getHierarchy(Map attrList)
  {
    CZFWHierarchy h = new CZFWHierarchy();      
    CZSIdentityPanel identityPanel = new CZSIdentityPanel(attrList, getDialogType(), this);
    
    // The admin, LAPV, provisioning variant and PSTN panels hang under the identity panel, while
    // status and links sit beside it at the root.
    h.addChild(CZFWHierarchy.root,     identityPanel);
    h.addChild(identityPanel,          new CZSAdminPanel(attrList, getDialogType(), this));
    h.addChild(identityPanel,          new CZSLapvPanel(attrList, getDialogType(), this));
    h.addChild(identityPanel,          new CZSProvVariantPanel(attrList, getDialogType(), this));
    h.addChild(identityPanel,          new CZSPstnPanel(attrList, getDialogType(), this));
    h.addChild(CZFWHierarchy.root,     new CZSStatusPanel(attrList, getDialogType(), this));

    // Links (add only)
    if (isAdd())
    {
      linksPanel = new CZSLinksPanel(attrList, getDialogType(), this, context);
      h.addChild(     CZFWHierarchy.root,    linksPanel);
    }
    
    
    return h;
  }
  
  
  protected void setDataObject(BaseData d)
  {
      CSV52IgData ig = (CSV52IgData) d;

      // Only for an add with no dialog data yet does the object get a new handle and an empty name
      // before the base class stores it. In modify mode it passes through unchanged.
      if(isAdd() && getDialogData() == null)
      {
          ig.setHandle(createHandle());
          ig.getName().setCurrentValue("");
      }

      super.setDataObject(ig);
  }
  
  
  protected void setSpecialAttributeValues(BaseData dataObject)
  {
    // Reads the dialog's data field rather than the argument, and stamps the chosen overwrite
    // action on that object.
    CSV52IgData newData = (CSV52IgData)data;

    newData.setOverWriteFlag(getOverwriteAction());
  }
  
  
  protected BaseData createDataObject()
  {
      return new CSV52IgData((V52IgHandle)createHandle());
  }
  
  
  protected BaseHandle createHandle()
  {
      V52IgHandle handle;
    
      if (isAdd())
      {
          // Adding needs a first selection whose parent carries a DeviceHandle; the new handle
          // takes the user's current group, 0 and that device. Modify takes the first selection's
          // own handle, so a selection must exist in both modes.
          DeviceHandle      deviceHandle = (DeviceHandle) context.getSelection(0).getParent().getHandle();
    
          handle = new V52IgHandle(CZUser.instance.getCurrentGroup(), 0, deviceHandle);
      }
      else
      {
          handle = (V52IgHandle) context.getSelection(0).getHandle();
      }
    
      return handle;
  }
  
  
  
  public String getNotificationSubject()
  {
      return "V52IgTrap";
  }
  
  
    
  protected void postAddProcess(BaseData newData)
  {
    // After an add, hands the new group to the workflow dialog and closes this one. The workflow
    // dialog is owned by the nearest JFrame in this dialog's owner chain.
    if (closeAfterAdd())
    {
      CSV52IgData     ig = (CSV52IgData) getDialogData();
      CZFWContext     modContext = new CZFWContext();
      CZFWInterfaceGroup  igObj = new CZFWInterfaceGroup(getDialogData(),getContext().getSelection(0));
      
      modContext.addSelection(igObj);
      
      // getAncestorOfClass returns null when no JFrame is in the owner chain, and the workflow
      // dialog then gets a null owner.
      new CZSV52IgWorkflowDialog((JFrame)SwingUtilities.getAncestorOfClass(JFrame.class, this), getDialogType(), modContext, ig);
      closeWasChosen();
    }
  }
  
  
  
  protected int getNumberOfPanels()
  {
    return 40;
  }
  
  
  protected Dimension getExactSize()
  {
    // Widens the dialog by 50 pixels over its current width and keeps its height.
    return new Dimension(getWidth() + 50, getHeight());
  }
  
  
  public static void main(String args[])
  {
    try
    {
      // A failure to set the system look and feel is ignored, and the dialog opens with the
      // default one.
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    }
    catch (Exception ex)
    {
    }
    
    
    new CZSV52IgConfigDialog(
                                  (CZFWContext) null, new JFrame(),
                                  CZFWBaseDialog.MOD);
  }
}
