/*
 * Flashes a software image on the card picked in the context. The device is found by walking up
 * from the card's parent shelf handle. A CSSoftwareDownloadData keyed on that device gets swAdmin
 * with an old value of 0 and a new value of 5 or 4, depending on the card's isActive value. After
 * the base modify processing an operation request is sent. The button set drops Reset and relabels
 * Modify, and makeGetRequest fetches data only in modify or view mode.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.SoftwareDownloadHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSSoftwareDownloadData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage.panels.CZSFlashImagePanel;

import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSFlashImageConfigDialog extends CZSimpleConfigDialog {

    public CZSFlashImageConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
        super(context, parent, dialogType, "properties.flashImage");
        setVisible(true);

    }  //  end constructor 

    protected String getHelpID() {
        return ("FlashImage");
    }

    public BaseData createFakeData() {
        // The fake data has no handle, so building it reads nothing from the selection.
        return new CSSoftwareDownloadData();
    } 

    protected CZFWBasePanel createPanel(Map attrList) {
        return (new CZSFlashImagePanel(attrList, getDialogType(), this));
    }

    protected BaseData createDataObject() {
        CSSoftwareDownloadData dataObj = new CSSoftwareDownloadData((SoftwareDownloadHandle) createHandle());
        return (dataObj);
    }

    protected BaseHandle createHandle() {
        // The first selection's parent must be a ShelfHandle whose own parent is a DeviceHandle.
        // Any other shape fails the casts.
        ShelfHandle shelfHandle = (ShelfHandle) this.context.getSelection(0).getParentHandle();
        DeviceHandle deviceHandle = (DeviceHandle) shelfHandle.getParentHandle();
        SoftwareDownloadHandle handle = new SoftwareDownloadHandle(deviceHandle, deviceHandle.getGroupId().getCurrentValue(),
                deviceHandle.getDeviceId().getCurrentValue());
        return (handle);
    }

    protected void setSpecialAttributeValues(BaseData dataObject) {

        // Set the required attributes needed to make the modification
        CSSoftwareDownloadData dataObj = (CSSoftwareDownloadData) dataObject;
        CZFWBaseObject obj = getContext().getSelection(0);
        dataObj.getSwAdmin().setOldValue(0);
        // The selection's data must be a CSCardData. An isActive of 3 gives swAdmin 5, and any
        // other value, such as 1, gives 4.
        if (((CSCardData) obj.getData()).getIsActive().getCurrentValue() == 3) {
            dataObj.setSwAdmin(5);
        } else {
            dataObj.setSwAdmin(4);
        }
    }

    protected void postModifyProcess(BaseData newData) {
        super.postModifyProcess(newData);
        // The operation request is sent only after the base modify processing.
        makeOperRequest();
    }

    protected CZFWStandardButtonSet createModifyButtonSet() {
        CZFWStandardButtonSet buttonSet = super.createModifyButtonSet();

        // Remove the reset button
        buttonSet.removeButton("CZFWStdBtn-Reset");

        // Set the button text to be "Flash" so it's clear what the flash button does
        JButton btn0 = buttonSet.getButton("CZFWStdBtn-DlgModify");
        if (btn0 != null) {
            // The Modify label changes only when the set holds that button.
            btn0.setText(getDisplayString("FlashImageButLabel"));
        }

        return (buttonSet);
    }

    protected String getDialogTypeKey() {
        // This just causes the empty title string to be used for the dialog/tab title
        return ("Dialog_Title_Empty");
    }

    public void makeGetRequest() {
        // Outside modify and view modes no GET is sent, and the busy dialog is only hidden.
        if (isMod() || isView()) {
            makeServerRequest(ZMSRequestTypes.GET, this);
        } else {
            hideBusyDialog();
        }
    }
    //*************************************************************************
    // This main method is for testing purposes ONLY!!!
    //*************************************************************************

    public static void main(String[] args) {
        JDialog d;

        d = new CZSFlashImageConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
        d.setVisible(true);
    }

    // End of class CZSFlashImageConfigDialog
}
