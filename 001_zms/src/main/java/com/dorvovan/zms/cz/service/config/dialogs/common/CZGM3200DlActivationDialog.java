/*
 * Shows a message dialog about activating a GM3200 software download and, when built with download
 * data, sends the activation on OK. The data constructor picks its text from the data's activate
 * value. The message constructor shows the given text, and OK just closes it. On OK the data is
 * copied into a fresh object with activation set and sent as a MODIFY through the config service,
 * and the dialog is hidden while the reply is pending. update then restores the context, reports
 * any failure and closes the dialog if okToClose allows it.
 */
package com.dorvovan.zms.cz.service.config.dialogs.common;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM3200SoftwareDownloadData;
import com.dorvovan.zms.cz.framework.components.CZFWMultiLineLabel;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWOkButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWSimpleDlg;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWDialogManager;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWRequestManager;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWRequestProcessingItf;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.fault.notification.CZFSCSSEventHandler;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class CZGM3200DlActivationDialog extends CZFWSimpleDlg  implements ActionListener, CZSServiceResponseListener,
        CZFWRequestProcessingItf{


    public CZGM3200DlActivationDialog(JFrame parent, boolean modal, CZFWContext context, CSGM3200SoftwareDownloadData data)
    {
        super(parent, getString("Gigamux_DlActivationDialogTitle"), modal, null);
        // Assigned before init because init reads the activate value from it when no message is
        // given.
        this.data = data;
        init(context, parent, null);
    }

    public CZGM3200DlActivationDialog(JFrame parent, boolean modal, CZFWContext context, String message)
    {
        super(parent, getString("DlActivationDialogTitle"), modal, null);

        init(context, parent, message);
    }

    public void update(CZSServiceResponse resp)
    {
       // Both actions run only when the context has an action handler; the request manager is told
       // of the reply whatever the status.
       if (context.getActionHandler() != null)
        {
            context.getActionHandler().handleAction("Revert-Context");
        }
        if (context.getActionHandler() != null){
            context.getActionHandler().handleAction("Device-Reachable");
        }

        requestManager.receivedResponse(this);

        // On failure the selected device is cleared as initiator of a full update before the error
        // is shown.
        OperationStatus os = resp.getResponse().getOverallStatus();

        // 1 = success
        if(os.getStatus() != OperationStatus.SUCCESS)
        {
            setIntiator(false);

            CZFWOptionDialog.showError(this, os.toString());
        }

        // Closing is gated by okToClose, so the dialog is not closed unconditionally after a
        // reply.
        if(okToClose())
        {
            closeDialog();
        }
    }

    protected CZFWStandardButtonSet getButtonSet()
    {
        CZFWOkButtonSet set = new CZFWOkButtonSet(this);
        // Leaves a single OK button with no help button.
        set.removeHelpButton();

        return set;
    }

    protected JPanel createContextPanel()
    {
    	JPanel panel = new JPanel();
    	panel.setLayout(new GridBagLayout());
    	GridBagConstraints c = new GridBagConstraints();
    	c.insets = new Insets(10, 10, 10, 10);

    	label = new CZFWMultiLineLabel();

    	panel.add(label, c);

    	return panel;
    }

    public void actionPerformed(ActionEvent e)
    {
		String str = e.getActionCommand();

		if (str.compareTo("CZFWStdBtn-Ok") == 0)
		{
			okWasChosen();
		}
    }

    private void okWasChosen()
    {
        // Dialogs built from a message have no data, so OK only closes them.
        if (data == null)
        {
            closeDialog();
            return;
        }
        try
        {
            // Copies the handle and download fields into a new object, taking the current values
            // of the instance key, timestamp and name, and then sets activation to true.
            CSGM3200SoftwareDownloadData newData = new CSGM3200SoftwareDownloadData();
            newData.setHandle(data.getHandle());
            newData.setDlType(data.getDltype());
            newData.setDlLocation(data.getDlLocation());
            newData.setDlShelf(data.getDlShelf());
            newData.setDlSlot(data.getDlSlot());
            newData.setDlActivate(data.getDlActivate());
            newData.setInstanceKey(data.getInstanceKey().getCurrentValue());
            newData.setTimestamp(data.getTimestamp().getCurrentValue());
            newData.setName(data.getName().getCurrentValue());

            newData.setActivation(true);

            CZSServiceRequestElement requestElem = new CZSServiceRequestElement(newData);
            CZSServiceRequest request = new CZSServiceRequest();
            request.add(requestElem);
            CZSConfigService.instance().makeRequest(request, this, ZMSRequestTypes.MODIFY);

            // Only hidden, not disposed, so update can still use the dialog and its managers when
            // the reply arrives.
            setVisible(false);
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    private void setIntiator(boolean intiator)
    {
        // Skipped when there is no context or no first selection; the selection must be a
        // CZFWBaseDevice or the cast throws.
        if(context != null && context.getSelection(0) != null)
        {
            ((CZFWBaseDevice)context.getSelection(0)).
                setIntiatorOfFullUpdate(intiator);
        }
    }

    public void requestProcessingComplete()
    {
    }

    private void init(CZFWContext context, Component parent, String message)
    {
        this.context = context;

        if (message==null)
        {
            // With no message, an activate value of 1 picks the download message, and any other
            // value uses the default activation text.
            if (data.getDlActivate().getCurrentValue() == 1) {
                label.setText(getString("Gigamux_DlMessage"));
            }
            else {
                label.setText(defaultMessage);
            }
        }
        else
        {
            label.setText(message);
        }

        pack();

        // Created before the dialog is shown, so requestManager is ready for the reply to a
        // request sent from OK.
        dialogManager = new CZFWDialogManager(this);
        requestManager = new CZFWRequestManager(dialogManager);

        setLocationRelativeTo(parent);
        setVisible(true);

    }

    private static String getString(String key)
    {
    	// Looks up keys in the download-image properties bundle; it is static because the
    	// constructors call it in their super arguments for the title.
    	return (CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
                                "properties.downloadImage", key));
    }

    public void dispose() {

        context = null;
        requestManager = null;
        dialogManager = null;
        context = null;
        defaultMessage = null;
        label = null;

        // The handler is disposed only if one was set.
        if (handler != null) {
            handler.dispose();
        }
        handler = null;
        super.dispose();
    }

    /**
     * Field initializers run after the superclass constructor and before init, so this text is
     * ready when init falls back to it.
     */
    private String defaultMessage = getString("Gigamux_DlActivationDialogMessage");
    private CZFWMultiLineLabel label;
    private CZFWContext context;
    private CZFWDialogManager dialogManager;
    private CZFWRequestManager requestManager;
    private CZFSCSSEventHandler handler;
    private CSGM3200SoftwareDownloadData data;
}
