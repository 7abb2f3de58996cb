/*
 * Provides the add/edit dialog for a VoIP server that belongs to a device. getHierarchy builds the
 * panels: always the server config panel, and also a SIP session panel when the device's software
 * version is known, passes the version check, and the dialog is adding or the device protocol is
 * 1. createHandle and createDataObject supply the server handle and data. addWasChosen puts a
 * confirmation in front of adding the first server and copies the chosen protocol onto the device.
 * The vscPanel field is set in getHierarchy and read in addWasChosen, so the hierarchy must be
 * built before an add is chosen.
 */
package com.dorvovan.zms.cz.service.config.dialogs.voip;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.VoipServerHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSVoipServerData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.voip.panels.CZSVoIPServerConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.panels.CZSVoIPServerListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.panels.CZSVoIPServerSipSessionPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Configuration dialog for a VoIP server on a device.
 */
public class CZSVoIPServerConfigDialog extends CZConfigDialog {
  /**
   * Set by getHierarchy and read by addWasChosen to reach the protocol attribute; cleared in
   * dispose.
   */
  private CZSVoIPServerConfigPanel vscPanel;

  public CZSVoIPServerConfigDialog(CZFWContext context, JFrame parent,
      int dialogType) {

    // The static preferences are initialised when the class loads, so they are ready here even
    // though they are declared at the end of the class.
    super(context, parent, dialogType, "properties.voIP",
        vsConfigDialogPreferences);
    setCloseAfterAdd(true);
  }

  public CZSVoIPServerConfigDialog(CZFWContext context, JDialog parent,
      int dialogType) {

    super(context, parent, dialogType, "properties.voIP",
        vsConfigDialogPreferences);
    setCloseAfterAdd(true);
  }

  public BaseData createFakeData() {
    return new CSVoipServerData(new VoipServerHandle());
  }

  protected CZFWHierarchy getHierarchy(Map attrList) {
    CZFWHierarchy h = new CZFWHierarchy();

    // get the device
    CZFWBaseDevice device =
      (CZFWBaseDevice)(context.getSelection(0).getInstance("Device"));
    // May be null; both branches below check for null before using the version.
    String swVersion = CZFWVersion.getDeviceVersion(device);

    vscPanel = new CZSVoIPServerConfigPanel(getDialogType(), attrList, this);
    h.addChild(CZFWHierarchy.root, vscPanel);

    // 
    // add vs sip session info panel (on add, or when the device protocol is 1)
    //
    if (swVersion != null && !CZFWVersion.isCardSwVersion_LessThan_1_11_4_209(swVersion))
    {
        // When editing, the SIP session panel appears only if the device's stored protocol is 1,
        // the value that addWasChosen may have written when the first server was added.
        if (isAdd() || 
                (device.getVoIPSystemProtocol() == 1))
        {
            h.addChild(CZFWHierarchy.root, 
                    new CZSVoIPServerSipSessionPanel(dialogType, attrList, this));
        }
    }

    return h;
  }

  protected BaseData createDataObject() {
    return new CSVoipServerData((VoipServerHandle)createHandle());
  }

  /**
   * In ADD mode there is no server yet, so a new handle is made under the Device handle of the
   * selection's parent; otherwise the selection already is the server and its handle is reused.
   */
  protected BaseHandle createHandle() {
    VoipServerHandle handle;
    if (getDialogType() == CZFWBaseDialog.ADD) {
      DeviceHandle deviceHandle = (DeviceHandle)context.getSelection(0)
          .getParentInstance("Device").getHandle();

      handle = new VoipServerHandle(deviceHandle);
		} else {
			handle = (VoipServerHandle) context.getSelection(0).getHandle();
		}

		return handle;
	}

  /**
   * If the user chooses to add a VS and it is the first one, confirm first
   * and store the chosen protocol on the device.
   */
  protected void addWasChosen() {
    // get the device
    CZFWBaseDevice device =
      (CZFWBaseDevice)(context.getSelection(0).getInstance("Device"));
    String swVersion = CZFWVersion.getDeviceVersion(device);

    // if swVersion < v1.11.2.210, just do the normal add without a pop-up
    //
    if (swVersion == null ||
        (CZFWVersion.isCardSwVersion_LessThan_1_11_2_210(swVersion) &&
                    !CZFWModelUtils.isPacketCapableZRG(device)))
    {
        super.addWasChosen();
        return;
    }
    
    //
    // check if existing VS is in the list
    //
    CZSVoIPServerListPanel listPanel = 
      (CZSVoIPServerListPanel)getDialogUpdateListener();
    if (listPanel.getTable().getRowCount() == 0) {
      // no VS yet -- confirm before adding the first one
      vscPanel.setProtocolEditable(true);
      int option = JOptionPane.showConfirmDialog(getParent(),
          getDisplayString("confirmAddVoipServerMessage"));
      // Any answer other than YES, including closing the prompt, adds nothing and leaves the
      // device protocol unchanged.
      if (option == JOptionPane.YES_OPTION) {
        super.addWasChosen();
        // store the chosen protocol on the device
        CZFWBaseAttribute protocolAttr = vscPanel.getAttribute("protocol");
        device.setVoIPSystemProtocol(
            ((ZInteger)protocolAttr.getType()).getCurrentValue());
      }
    } else {
      super.addWasChosen();
    }
  }

  protected String getHelpID() {
    return "ConfigModVoipServer";
  }
  protected String getDialogTitleKey() {
    return "VoIPServer";
  }

  public void dispose() {
    // Drop the panel reference before the base class disposes the dialog.
    vscPanel = null;
    super.dispose();
  }

  /**
   * Shared by both constructors.
   */
  private static final CZBaseConfigDialog.Preferences vsConfigDialogPreferences =
    new CZBaseConfigDialog.Preferences(
        false, false, false, false, true, true);

}
