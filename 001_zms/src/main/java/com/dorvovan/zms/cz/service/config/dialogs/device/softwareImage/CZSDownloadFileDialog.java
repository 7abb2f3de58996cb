/*
 * Downloads a file to the device picked in the context. The apply button, labeled Download, runs
 * applyWasChosen. That method validates the attributes, checks the modify warnings, may register
 * for notification, and sends a MODIFY request. The request carries a CSSoftwareDownloadData whose
 * handle comes from the first selection's device. When the server answers, update shows a
 * completion message for a successful MODIFY and then passes every response to the base class.
 * PREFERENCES turns off all six options given to the base constructor.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.SoftwareDownloadHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSSoftwareDownloadData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWRefreshApplyCloseButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage.panels.CZSDownloadFilePanel;

import java.util.Map;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class CZSDownloadFileDialog extends CZSimpleConfigDialog {

    public CZSDownloadFileDialog(CZFWContext context, JFrame parent) {

        // PREFERENCES is static, so it is already built when this super call runs, even though it
        // is declared further down.
        super(context, parent, CZFWBaseDialog.MOD, "properties.downloadImage", PREFERENCES);
        setSize(575, 325);

    }

    protected CZFWBasePanel createPanel(Map attrList) {
        return (new CZSDownloadFilePanel(attrList, getDialogType(), this));
    }

    protected String getApplyButtonLabel() {
        return ("Download");
    }

    public BaseData createFakeData() {
        // Unlike the other image dialogs, the fake data here carries a real handle, so it reads
        // the first selection just as createDataObject does.
        BaseData fData = createDataObject();
        return (fData);
    }

    protected BaseData createDataObject() {

        CSSoftwareDownloadData dataObj = new CSSoftwareDownloadData((SoftwareDownloadHandle) createHandle());
        return (dataObj);
    }

    protected BaseHandle createHandle() {
        // The first selection's handle must be a DeviceHandle, or the cast fails.
        DeviceHandle deviceHandle = (DeviceHandle) this.context.getSelection(0).getHandle();
        SoftwareDownloadHandle handle = new SoftwareDownloadHandle(deviceHandle, deviceHandle.getGroupId().getCurrentValue(),
                deviceHandle.getDeviceId().getCurrentValue());
        return (handle);
    }

    protected String getTitleString() {
        String retVal = null;
        // Falls back to the resource title when the context, its first object or that object's
        // data is null. Otherwise the title is "Download File to " followed by the device's
        // name-and-IP text.
        if ((getContext() != null)
                && (getContext().getFirst() != null) && (getContext().getFirst().getData() != null)) {
            CSDeviceData devData = (CSDeviceData) getContext().getFirst().getData();
            retVal = "Download File to " + devData.getNameAndIp();
        } else {
            retVal = getDisplayString("downloadFileDialogTitle");
        }

        return (retVal);
    }

    protected JPanel createButtonPanel() {
        CZFWRefreshApplyCloseButtonSet buttonSet = new CZFWRefreshApplyCloseButtonSet(
                this, getHelpID());
        // The apply label is replaced only when the set holds that button.
        JButton btn0 = buttonSet.getButton("CZFWStdBtn-Apply");
        if (btn0 != null) {
            btn0.setText(getApplyButtonLabel());
        }

        // Refresh is removed, leaving the other buttons of the set.
        buttonSet.removeButton("CZFWStdBtn-Refresh");
        // The panel is kept in the inherited buttonPanel field as well as returned.
        this.buttonPanel = new CZFWButtonPanel(buttonSet);
        return (this.buttonPanel);
    }

    protected void applyWasChosen() {
		boolean attrsAreValid;
        attrsAreValid = validateAttrs();
        if (attrsAreValid) {
			boolean ret;
            // No request is sent unless showModifyWarnings returns true.
            ret = showModifyWarnings();
            if (ret == true) {
                // Registration needs both enabled notification and action-oriented attributes. The
                // MODIFY request goes out either way.
                if (isActionNotificationEnabled()
                        && hasActionOrientedAttributes()) {
                    registerForNotification(getNotificationHandle(),
                            getNotificationSubject(), getNotificationListener());
                }
                makeServerRequest(ZMSRequestTypes.MODIFY, this);
            }
        } else {
            // Invalid attributes bring up the errors and send nothing.
            popupValidationErrors();
        }
    }


    public void update(CZSServiceResponse response) {
        BaseResponse rsp = response.getResponse();
        int requestType = response.getInvokingRequest().getRequestType();

        if (requestType == ZMSRequestTypes.MODIFY) {
            // Only a MODIFY whose overall status is SUCCESS gets the message. showMessageDialog is
            // modal, so super.update runs after the user dismisses it.
            if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
                JOptionPane.showMessageDialog(this, "The file downloaded completed.");
            }
        }
        // Every response, whatever its type or status, reaches the base handler.
        super.update(response);
    }

    protected String getHelpID() {
        return ("DeviceFileDownload");
    }

    /**
     * The six flags are positional, in the order the inline notes give, and all are off.
     */
    protected static final CZBaseConfigDialog.Preferences PREFERENCES =
            new CZBaseConfigDialog.Preferences(
            false, // Perm Column
            false, // Vol Column
            false, // Actn Column
            false, // Modify Button -- will never modify objects
            false, // Modify Warnings (if true, then show warnings before request)
            false // Show Notification behavior
            );
} // end class CZSDownloadFileDialog
