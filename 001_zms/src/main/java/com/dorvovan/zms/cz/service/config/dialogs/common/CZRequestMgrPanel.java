/*
 * Routes a wrapped panel's server request and response through the framework's request manager,
 * with this object acting as the component container for the dialog manager. The one-argument
 * constructor builds a dialog manager bound to this object and then a request manager on top of
 * it. sentPanelRequest and receivedPanelResponse then hand the wrapped panel to that request
 * manager.
 */
package com.dorvovan.zms.cz.service.config.dialogs.common;

import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWDialogManager;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWRequestManager;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWRequestProcessingItf;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Manages a server request
 */
public class CZRequestMgrPanel extends JPanel implements CZFWRequestProcessingItf, CZFWComponentContainer {
    private JPanel panel;
    private CZFWDialogManager dialogManager;
    private CZFWRequestManager requestManager;

    public CZRequestMgrPanel() {
    }

    /**
     * Only this constructor sets the panel and both managers; the request and response methods
     * need an instance built this way.
     */
    public CZRequestMgrPanel(JPanel panel) {
        this.panel = panel;
        dialogManager = new CZFWDialogManager(this);
        // The request manager is built after the dialog manager because it takes the dialog
        // manager as its argument.
        requestManager = new CZFWRequestManager(dialogManager);
    }

    /**
     * Send a request to the server
     */
    public void sentPanelRequest() {
        // Passes the wrapped panel, not this container, as the subject of the request.
        requestManager.sentRequest(panel);
    }

    public void sentPanelRequestNoWatchCursor() {
    }

    public void receivedPanelResponse() {
        requestManager.receivedResponse(panel);
    }

    public void requestProcessingComplete() {
    }

    public String getDisplayString(String key) {
        return null;
    }

    public CZFWInstance getParentObject() {
        return null;
    }

    public Component getParentComponent() {
        return null;
    }

    public JDialog getParentDialog() {
        return null;
    }

    public JFrame getParentFrame() {
        return null;
    }

    public boolean isView() {
        return false;
    }

    public void errorNotify(Vector errorList, String category) {

    }

    public void popupValidationErrors() {

    }
}
