/*
 * Deletes a software image from the device picked in the context. On modify it builds a
 * CSSoftwareDownloadData keyed by a SoftwareDownloadHandle for that device and sets swAdmin to 3
 * in setSpecialAttributeValues. After the base modify processing it sends an operation request.
 * createHandle feeds createDataObject, so every data object this dialog builds targets the first
 * selection. The panel is a CZSDeleteImagePanel, the Modify button reads Delete, and the title key
 * points at the empty-title entry.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.SoftwareDownloadHandle;
import com.dorvovan.zms.cs.CsData.CSSoftwareDownloadData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage.panels.CZSDeleteImagePanel;

import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSDeleteImageConfigDialog extends CZSimpleConfigDialog {

    public CZSDeleteImageConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
        super(context, parent, dialogType, "properties.deleteImage");
        // The window is shown as the last step of construction, so callers get back a dialog that
        // is already visible.
        setVisible(true);

    }  //  end constructor(4)

    public BaseData createFakeData() {
        // The fake data is built with no handle, unlike createDataObject, so it needs no selection
        // in the context.
        return new CSSoftwareDownloadData();
    }

    protected void postModifyProcess(BaseData newData) {
        super.postModifyProcess(newData);
        // The operation request is sent only after the base modify processing has run on the new
        // data.
        makeOperRequest();
    }

    protected CZFWBasePanel createPanel(Map attrList) {
        return new CZSDeleteImagePanel(attrList, getDialogType(), this);
    }

    protected boolean hasDataChanged() {
        // Reports a change on every call without comparing any values.
        return (true);
    }

    protected BaseData createDataObject() {
        CSSoftwareDownloadData dataObj = new CSSoftwareDownloadData((SoftwareDownloadHandle) createHandle());

        return (dataObj);
    }

    protected BaseHandle createHandle() {
        // Casts the first selection's handle to DeviceHandle, so a selection that is not a device
        // fails with ClassCastException. The new handle carries that device handle plus its
        // current group id and device id.
        DeviceHandle deviceHandle = (DeviceHandle) this.context.getSelection(0).getHandle();
        SoftwareDownloadHandle handle = new SoftwareDownloadHandle(deviceHandle, deviceHandle.getGroupId().getCurrentValue(),
                deviceHandle.getDeviceId().getCurrentValue());
        return (handle);
    }

    protected void setSpecialAttributeValues(BaseData dataObject) {
        // Set the required attributes needed to make the modification
        CSSoftwareDownloadData dataObj = (CSSoftwareDownloadData) dataObject;
        // swAdmin takes the value 3 on the object that will be sent.
        dataObj.setSwAdmin(3);
    }

    protected String getDialogTypeKey() {
        // This just causes the empty title string to be used for the dialog/tab title
        return ("Dialog_Title_Empty");
    }

    protected CZFWStandardButtonSet createModifyButtonSet() {
        CZFWStandardButtonSet buttonSet = super.createModifyButtonSet();

        // Set the button text to be "Delete" so it's clear what the modify button does
        JButton btn0 = buttonSet.getButton("CZFWStdBtn-DlgModify");
        // The lookup by key can return null, and then the button keeps its base label.
        if (btn0 != null) {
            btn0.setText(getDisplayString("BtnDelete"));
        }

        return (buttonSet);
    }

    //*************************************************************************
    // This main method is for testing purposes ONLY!!!
    //*************************************************************************
    public static void main(String[] args) {

        JDialog d;

        // Builds the dialog in modify mode on a new frame with a null context.
        d = new CZSDeleteImageConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
        d.setVisible(true);
    }
    // End of class CZSDeleteImageConfigDialog
}
