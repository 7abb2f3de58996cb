/*
 * Manages bulk file downloads on top of the bulk image-download dialog. It changes the task type
 * text, title, help id and panel. It also fills the request list with each scheduled device's data
 * for the selected item, with both file paths set to the entered local path.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage;

import com.dorvovan.zms.cs.CsData.CSSoftwareDownloadData;
import com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage.panels.CZSBulkDownloadFilePanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage.panels.CZSBulkDownloadImagePanel;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.JFrame;

public class CZSManageBulkDownloadFileDialog extends CZSManageBulkDownloadImageDialog {

    public CZSManageBulkDownloadFileDialog(JFrame parent, String deviceType, Hashtable deviceTable) {

        super(parent, deviceType, deviceTable);

    }

    protected String getTaskTypeAsString() {
        // Returns the task type as the string "14".
        return (String.valueOf(14));
    }

    protected String getTitleString() {
        return ("Manage File Downloads");
    }

    protected String getHelpID() {
        return ("ConfigModFileDownload");
    }

    protected CZSBulkDownloadImagePanel getDownloadPanel(Map attrList) {
        return new CZSBulkDownloadFilePanel(attrList, 1,
                this);
    }

    protected void setRequestDataAttrs() {
        // The list is replaced on each call, so earlier entries never carry over. The objects
        // added are the ones stored in deviceSchDataTable, changed in place.
        softwareDownloadDataList = new Vector();
        CSSoftwareDownloadData reqData = new CSSoftwareDownloadData();
        Vector devices = (Vector) deviceSchDataTable.get(selectedItem);
        for (int i = 0; i < devices.size(); i++) {
            reqData = (CSSoftwareDownloadData) devices.elementAt(i);
            reqData.dbOnly = true;
            // The local and remote paths both take the text from the local file path field.
            reqData.setLocalFilePath(attrPanel.localFilePathTF.getText());
            reqData.setSwRemoteFilePath(attrPanel.localFilePathTF.getText());
            softwareDownloadDataList.add(reqData);
        }
    }
}
