/*
 * Configuration dialog for a single IP filter statement, resolved from the first selected object
 * in the context. Its panel tree has two roots. One is a statement panel with protocol, modifier
 * and action children, and the other is a comparison panel with source, destination and arb value
 * children. In add mode it creates a new statement handle under the spec that is the selection's
 * parent; otherwise it edits the selection's own handle. setSpecialAttributeValues clears an
 * unchanged new index and copies the spec index from the enclosing filter spec into the data
 * object.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.filter.stmt;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IpFilterSpecHandle;
import com.dorvovan.zms.common.handles.IpFilterStmtHandle;
import com.dorvovan.zms.cs.CsData.CSIpFilterSpecData;
import com.dorvovan.zms.cs.CsData.CSIpFilterStmtData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ip.filter.stmt.panels.CZSActionPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ip.filter.stmt.panels.CZSArbValuePanel;
import com.dorvovan.zms.cz.service.config.dialogs.ip.filter.stmt.panels.CZSComparisonPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ip.filter.stmt.panels.CZSDestinationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ip.filter.stmt.panels.CZSIpProtocolPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ip.filter.stmt.panels.CZSModifierPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ip.filter.stmt.panels.CZSSourcePanel;
import com.dorvovan.zms.cz.service.config.dialogs.ip.filter.stmt.panels.CZSStmtPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSIpFilterStmtConfigDialog extends CZConfigDialog {

  /**
   * When opened from another dialog, the dialog gets the class's default preferences; the frame
   * constructor passes none.
   */
  public CZSIpFilterStmtConfigDialog(CZFWContext context, JDialog parent, int dialogType) {
    super(context, parent, dialogType, "properties.ipFilterStmt", DEF_PREFERENCES);
  }
  public CZSIpFilterStmtConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
    super(context, parent, dialogType, "properties.ipFilterStmt");
  }

  /**
   * Fills a statement data object with fixed sample addresses, ports, arb value fields, action and
   * modifier on an empty handle.
   */
  public BaseData createFakeData() {
    
    CSIpFilterStmtData fs = new CSIpFilterStmtData(new IpFilterStmtHandle());

    fs.setAction("1010101");
    
    fs.setActionArg(222);
    fs.setArbMask(255L);
    fs.setArbOffset(11);
    fs.setArbValueBase(5);
    fs.setArbValueHigh(999L);
    fs.setArbValueLow(1L);
    fs.setDstAddrHigh("104.103.102.101");
    fs.setDstAddrLow("14.13.12.11");
    fs.setDstPortHigh(1000);
    fs.setDstPortLow(10);
    fs.setIpProtocol(0);
    fs.setModifier("101010101010");

    fs.setNewStmtIndex(0);
    fs.setSrcAddrHigh("204.203.202.201");
    fs.setSrcAddrLow("24.23.22.21");
    fs.setSrcPortHigh(2000);
    fs.setSrcPortLow(20);

    return fs;
  }

  protected CZFWHierarchy getHierarchy(Map attrList) {

    CZFWHierarchy h = new CZFWHierarchy();

    // handle of the parent filter spec
    IpFilterSpecHandle fsHandle = null;
    // handle of the device the selection belongs to
    DeviceHandle deviceHandle = null;
    CZFWBaseObject obj;
    // Without a context both handles stay null and the statement panel is built with nulls. With a
    // context, the selection's parent must hold a filter spec handle and the selection must have
    // an ancestor instance named Device.
    if (context != null) {
      fsHandle = (IpFilterSpecHandle) context.getSelection(0).getParent().getHandle();
      obj = context.getSelection(0);
      deviceHandle = (DeviceHandle) obj
          .getParentInstance("Device").getHandle();
    }

    CZSStmtPanel stmtPanel = new CZSStmtPanel(attrList, getDialogType(), fsHandle, deviceHandle, this);
    // Unlike the other panels, the comparison panel is built without the dialog as its container.
    CZSComparisonPanel comparisonPanel = new CZSComparisonPanel(attrList, getDialogType() );

    // add the stmt panel and all of it's children to the hierarchy
    h.addChild(CZFWHierarchy.root, stmtPanel);
    // The protocol, modifier and action panels hang under the statement panel, so they sit below
    // it in the tree rather than at the root.
    h.addChild(stmtPanel,         new CZSIpProtocolPanel(attrList, getDialogType(), this) );
    h.addChild(stmtPanel,         new CZSModifierPanel(attrList, getDialogType(), this) );
    h.addChild(stmtPanel,         new CZSActionPanel(attrList, getDialogType(), this) );

    // now add the comparison pane and all of it's children to the hierarchy
    h.addChild(CZFWHierarchy.root, comparisonPanel);
    h.addChild(comparisonPanel,    new CZSSourcePanel(attrList, getDialogType(), this));
    h.addChild(comparisonPanel,    new CZSDestinationPanel(attrList, getDialogType(), this));
    h.addChild(comparisonPanel,    new CZSArbValuePanel(attrList, getDialogType(), this));

    return h;
  }

  protected BaseData createDataObject() {
    return new CSIpFilterStmtData((IpFilterStmtHandle) createHandle());
  }

  protected BaseHandle createHandle() {
    IpFilterStmtHandle handle;
    // Add mode expects the selection's parent to hold a filter spec handle; the new handle gets
    // the user's current group, 0 and that spec.
    if (getDialogType() == CZFWBaseDialog.ADD) {
      IpFilterSpecHandle specHandle = (IpFilterSpecHandle) context.getSelection(0).getParent().getHandle();
      handle = new IpFilterStmtHandle(CZUser.instance.getCurrentGroup(), 0, specHandle);
    }
    else {
      // In other modes the selected object must itself carry a filter statement handle, or the
      // cast fails.
      handle = (IpFilterStmtHandle) context.getSelection(0).getHandle();
    }
    return handle;
  }

  /**
   * Clears the new statement index when it equals the current index and sets the index of the
   * parent filter spec, if there is one.
   */
  protected void setSpecialAttributeValues(BaseData data) {

    CSIpFilterStmtData dataObj = (CSIpFilterStmtData)data;
        
    int index    = dataObj.getStmtIndex().getCurrentValue();
    int newIndex = dataObj.getNewStmtIndex().getCurrentValue();

    // An unchanged index is sent as 0, so current 5 and new 5 give 0, while current 5 and new 7
    // keep 7.
    if (index == newIndex) newIndex = 0;

    dataObj.setNewStmtIndex(newIndex);
    
    // Finds the enclosing filter spec by instance name; when none is found, the spec index in the
    // data is left as it was.
    CZFWBaseObject parent = getContext().getSelection(0).getParentInstance("IpFilterSpec");
    if (parent != null) {
      int id = ((CSIpFilterSpecData)parent.getData()).getSpecIndex().getCurrentValue();
      dataObj.setSpecIndex(id);
    }
  }

  protected int getNumberOfPanels() { 
    return 6; 
  }

  
  /**
   * Constructs the dialog in modify mode with no context and a new frame as parent.
   */
  public static void main (String [] args) {
    new CZSIpFilterStmtConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
  }
  
  /**
   * Used by the JDialog constructor; because it is static, it is set when the class is
   * initialised, before either constructor runs.
   */
  protected static CZBaseConfigDialog.Preferences DEF_PREFERENCES = new CZBaseConfigDialog.Preferences(true,
                                                                                                true,
                                                                                                true,
                                                                                                true,
                                                                                                true,
                                                                                                true);
}
