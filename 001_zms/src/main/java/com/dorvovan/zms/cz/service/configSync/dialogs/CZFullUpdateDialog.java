package com.dorvovan.zms.cz.service.configSync.dialogs;

import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseJDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.configSync.CZCSSResources;
import com.dorvovan.zms.cz.service.configSync.CZConfigSyncService;
import com.dorvovan.zms.cz.service.fault.notification.CZFSCSSEventHandler;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * Asks the user to confirm a full update (config sync) of the selected device and sends it. The
 * progress is shown by a CZFSCSSEventHandler registered for the device's IP before the request
 * goes out, so the status events of the update are not missed.
 */
public class CZFullUpdateDialog extends CZFWBaseJDialog implements ActionListener, CZSServiceResponseListener
{
    public CZFullUpdateDialog(JFrame parent, boolean modal, CZFWContext context)
    {
        this(parent, modal, context, null);
    }

    /**
     * @param message Text shown above the question, for example why the update is recommended;
     *                null for none.
     */
    public CZFullUpdateDialog(JFrame parent, boolean modal, CZFWContext context, String message)
    {
        super(parent, getString("Title"), modal);
        this.frame = parent;
        this.device = context.getSelection(0);

        JPanel textPanel = new JPanel(new BorderLayout(0, 8));
        textPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
        if (message != null)
        {
            textPanel.add(new JLabel(message), BorderLayout.NORTH);
        }
        textPanel.add(new JLabel(getString("Confirm") + " " + device.getName() + "?"), BorderLayout.CENTER);

        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton startButton = new JButton(getString("Start"));
        startButton.setActionCommand(START_UPDATE);
        startButton.addActionListener(this);
        JButton cancelButton = new JButton(getString("Cancel"));
        cancelButton.setActionCommand(CANCEL);
        cancelButton.addActionListener(this);
        buttonPanel.add(startButton);
        buttonPanel.add(cancelButton);

        getContentPane().add(textPanel, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(parent);
        setVisible(true);
    }

    public void actionPerformed(ActionEvent e)
    {
        // The question is closed first, so a modal dialog does not stay over the progress dialog.
        closeTheDialog();
        if (START_UPDATE.equals(e.getActionCommand()))
        {
            startUpdate();
        }
    }

    /**
     * Registers the progress handler for the device and sends the full update (request 123).
     */
    private void startUpdate()
    {
        String ip = ((CSDeviceData) device.getData()).getDeviceIP().getCurrentValueAsString();
        handler = new CZFSCSSEventHandler(frame, ip, device.getMyDisplayIcon());
        CZConfigSyncService.instance().addCSSEventListener(handler);

        Vector data = new Vector();
        data.addElement(device.getData());
        CZConfigSyncService.instance().makeRequest(new CZSServiceRequest(data), this, (byte) 123);
    }

    /**
     * A failed request ends the progress handler, since no status events will follow.
     */
    public void update(CZSServiceResponse response)
    {
        BaseResponse resp = response.getResponse();
        if (resp == null || !resp.getOverallStatus().isSuccess())
        {
            CZConfigSyncService.instance().removeCSSEventListener(handler);
            handler.endMessage();

            String error = (resp == null) ? null : resp.getOverallStatus().getDescription();
            if (error == null || error.equals(""))
            {
                error = getString("Failed") + " " + device.getName();
            }
            CZFWOptionDialog.showError(frame, error);
        }
    }

    private static String getString(String key)
    {
        return CZRResBundle.getString("com.dorvovan.zms.cz.service.configSync.", CZCSSResources.FULL_UPDATE, key);
    }

    private static final String START_UPDATE = "StartUpdate";
    private static final String CANCEL = "Cancel";

    private JFrame frame;
    private CZFWBaseObject device;
    private CZFSCSSEventHandler handler;
}
