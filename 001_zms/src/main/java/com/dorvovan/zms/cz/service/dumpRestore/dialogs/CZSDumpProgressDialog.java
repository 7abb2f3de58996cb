/*
 * Shows a busy dialog with rotating images while a device configuration dump runs, then takes the
 * dump service's reply and replaces the animation with a result message. The constructor builds
 * the in-progress text from the first context element's name and makes the dialog visible. Later,
 * update notifies the parent dump dialog, writes a success, failure or null-response message into
 * the label and stops the image thread. The success flag set in update decides whether Close also
 * closes the parent dump dialog.
 */
package com.dorvovan.zms.cz.service.dumpRestore.dialogs;

import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBusyInfoDialog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.dr.DrData.DumpRestoreData;

import java.awt.event.ActionEvent;

import javax.swing.JButton;

public class CZSDumpProgressDialog extends CZFWBusyInfoDialog
                                           implements CZSServiceResponseListener {

    private CZFWContext context;
    /**
     * Stays false until a successful reply arrives; a null reply leaves it unchanged, so Close
     * then closes only this dialog.
     */
    private boolean success;

    public CZSDumpProgressDialog(CZFWContext context, CZSDumpDialog parent) {
        super(parent, getString("DialogTitle"),
              new StringBuffer().append(getString("ConfigDump"))
                                .append(" ")
                                .append(context.getFirst().getName())
                                .append(" ")
                                .append(getString("InProgress")).toString(),
              false, null);

        this.context = context;
        setSize(550, 125);
        // The animation keeps running until update calls stopImageThread.
        rotateImages(true);
        setVisible(true);
    }

    public void actionPerformed(ActionEvent e) {
        JButton       source  = (JButton)e.getSource();
        String        command = e.getActionCommand();

        if (command.compareTo("CZFWStdBtn-Close") == 0) {
            // Only after a successful dump does Close also dismiss the parent dump dialog; after a
            // failure the parent stays open.
            if (success) {
                ((CZSDumpDialog)getParent()).closeTheDialog();
            }
            catchWindowClosing(null);
    }
    }

    public void update(CZSServiceResponse response) {
        ((CZSDumpDialog)getParent()).receivedPanelResponse();
        BaseResponse resp = response.getResponse();
        String        statusMsg = null;
        if (resp != null) {
            if (resp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
                // A successful reply is expected to carry the dump data at index 0, and its
                // filename ends the message.
                DumpRestoreData dumpData =
                    (DumpRestoreData)response.getData(0);

                statusMsg = new StringBuffer()
                    .append(getString("ConfigDevice"))
                    .append(" ")
                    .append(context.getFirst().getName())
                    .append(" ")
                    .append(getString("DumpSuccess"))
                    .append(" <br>")
                    .append(dumpData.getFilename().getCurrentValue())
                    .append(".")
                    .toString();
                success = true;
            } else {
                String errorDesc =
                    resp.getOverallStatus().getDescription();

                // A missing or empty server description falls back to a generic failed message
                // that names the device.
                if ((errorDesc == null) || (errorDesc.equals(""))) {
                    statusMsg = new StringBuffer()
                        .append(getString("ConfigDump"))
                        .append(" ")
                        .append(context.getFirst().getName())
                        .append(" ")
                        .append(getString("DumpFailed"))
                        .toString();
                } else {
                        statusMsg = errorDesc;
                    }
                success = false;
            }
        } else {
            statusMsg = getString("DumpResponseNull");
        }

        //we have the message now - stop the animation and let them read the message
        label.setText(statusMsg);
        label.setIcon(images[1]);
        stopImageThread();
    }

    protected CZFWStandardButtonSet getButtonSet() {
        CZFWCloseButtonSet set = new CZFWCloseButtonSet(this);
        // Only Close is offered, because the help button is removed.
        set.removeHelpButton();
        return set;
    }

    private static String getString(String key) {
        // Looks up the key in this package's dump properties bundle.
        return CZRResBundle.getString("com.dorvovan.zms.cz.service.dumpRestore.", "properties.dump", key);
    }

    public void dispose() {
        // Drops the context reference before the superclass disposes of the window.
        context = null;
        super.dispose();
    }

}
