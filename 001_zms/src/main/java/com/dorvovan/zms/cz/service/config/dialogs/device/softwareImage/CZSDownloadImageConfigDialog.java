/*
 * Downloads a software image onto the device picked in the context. The constructor sizes the
 * window by device kind and shows it. createPanel builds a CZSDownloadImagePanel, drops the local
 * file path attribute for S100A handles, and has the panel load binary file names for the device.
 * On modify, setSpecialAttributeValues gives swAdmin an old value of 0 and a new value of 1 in a
 * CSSoftwareDownloadData keyed on the device. postModifyProcess then sends an operation request.
 * The title names the device and its IP, and the Modify button reads Download.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.S100ADeviceHandle;
import com.dorvovan.zms.common.handles.SoftwareDownloadHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSFmOnlyDeviceData;
import com.dorvovan.zms.cs.CsData.CSSoftwareDownloadData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage.panels.CZSDownloadImagePanel;

import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSDownloadImageConfigDialog extends CZSimpleConfigDialog {

    public CZSDownloadImageConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
        super(context, parent, dialogType, "properties.downloadImage", PREFERENCES);
        // Only data of type CSFmOnlyDeviceData is tested for the BSHP kind. Any other data leaves
        // isBSHPDevice false and gets the larger window.
        BaseData objData = getContext().getSelection(0).getData();

        if (objData instanceof CSFmOnlyDeviceData) {
            isBSHPDevice = TypeUtils.isBSHPDevice(objData);
        }

        // BSHP devices get a 500x200 window and all others get 530x300.
        if (isBSHPDevice) {
            setSize(500, 200);
        } else {
            setSize(530, 300);
        }
        setVisible(true);

    }

    public BaseData createFakeData() {
        return new CSSoftwareDownloadData();
    }

    protected CZFWBasePanel createPanel(Map attrList) {
        Object selection = getContext().getSelection(0).getHandle();

        // Removing sysSwLocalFilePath changes the map passed in, so an S100A device's panel never
        // gets that attribute.
        if (selection instanceof S100ADeviceHandle) {
            attrList.remove("sysSwLocalFilePath");
        }

        attrPanel = new CZSDownloadImagePanel(attrList, getDialogType(), this);
        // The panel is kept in attrPanel and asked for the selected device's binary file names
        // before it is returned.
        attrPanel.getBinaryFileNames(getContext().getSelection(0).getHandle());
        return (attrPanel);
    }

    protected BaseData createDataObject() {
        CSSoftwareDownloadData dataObj = new CSSoftwareDownloadData((SoftwareDownloadHandle) createHandle());
        return (dataObj);
    }

    protected BaseHandle createHandle() {
        // The first selection's handle must be a DeviceHandle. Its group and device ids are read
        // as current values.
        DeviceHandle deviceHandle = (DeviceHandle) this.context.getSelection(0).getHandle();
        SoftwareDownloadHandle handle = new SoftwareDownloadHandle(deviceHandle, deviceHandle.getGroupId().getCurrentValue(),
                deviceHandle.getDeviceId().getCurrentValue());
        return (handle);
    }

    protected void setSpecialAttributeValues(BaseData dataObject) {

        // Set the required attributes needed to make the modification
        CSSoftwareDownloadData dataObj = (CSSoftwareDownloadData) dataObject;
        // The old value is set to 0 before the current value becomes 1, so both sides of swAdmin
        // are fixed for the request.
        dataObj.getSwAdmin().setOldValue(0);
        dataObj.setSwAdmin(1);

    }

    protected void postModifyProcess(BaseData newData) {
        super.postModifyProcess(newData);
        // The operation request follows the base modify processing.
        makeOperRequest();
    }

    protected CZFWStandardButtonSet createModifyButtonSet() {
        CZFWStandardButtonSet buttonSet = super.createModifyButtonSet();

        // Set the button text to be "Download" so it's clear what the modify button does
        JButton btn0 = buttonSet.getButton("CZFWStdBtn-DlgModify");
        if (btn0 != null) {
            btn0.setText(getDisplayString("BtnDownload"));
        }

        return (buttonSet);
    }

    protected String getDialogTypeKey() {
        // This just causes the empty title string to be used for the dialog/tab title
        return ("Dialog_Title_Empty");
    }

    protected String getTitleString() {
        // Return the title that you want for the tab
        String devName = ((CSDeviceData) this.context.getSelection(0).getData()).getName().getCurrentValue();
        String devIP = ((CSDeviceData) this.context.getSelection(0).getData()).getDeviceIP().getCurrentValueAsString();
        StringBuffer buf = new StringBuffer();
        buf.append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", "Dialog_Title_Prefix")).append("  ");
        buf.append(getDisplayString(getDialogTitleKey())).append(" onto ");
        buf.append(devName).append(" (").append(devIP).append(")");

        return (buf.toString());
    }
    //*************************************************************************
    // This main method is for testing purposes ONLY!!!
    //*************************************************************************

    public static void main(String[] args) {
        JDialog d;

        d = new CZSDownloadImageConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
        d.setVisible(true);
    }
    /**
     * Given to the base constructor before any instance field is set, which works because it is
     * static. All six options are off.
     */
    protected static final CZBaseConfigDialog.Preferences PREFERENCES =
            new CZBaseConfigDialog.Preferences(false, // Perm Column
            false, // Vol Column
            false, // Actn Column
            false, // Modify Button -- will never modify objects
            false, // Modify Warnings (if true, then show warnings before request)
            false // Show Notification behavior
            );
    /**
     * Holds the panel that createPanel builds and asks for binary file names.
     */
    private CZSDownloadImagePanel attrPanel = null;
    /**
     * Set in the constructor and read there only, to choose the window size.
     */
    private boolean isBSHPDevice = false;

    // End of class CZSDownloadImageConfigDialog
}
