/*
 * Shows an IG's links in a single pane, filled by an asynchronous link retriever. setIg hands the
 * IG to both the retriever and the pane, and createConfigurators builds the pane. initialize then
 * signals a pending panel request and starts the listing. listsReady is the retriever's callback:
 * it fills the pane, repacks the dialog and closes the request. IG status changes turn pane
 * actions and link-id editing on or off.
 */
package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components;

import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.dialog.components.CZFWPanel;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.service.config.dialogs.v52.ig.panels.components.CZSLinksPane;
import com.dorvovan.zms.cz.service.config.dialogs.v52.ig.utils.CZSLinkRetriever;
import com.dorvovan.zms.cz.service.config.dialogs.v52.ig.utils.CZSLinkRetrieverListener;
import com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.ig.CZSIgStatusListener;
import com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.link.CZSLinkMapListener;

import java.util.List;

import javax.swing.BoxLayout;

public class CZSLinksPanel extends
        CZFWPanel implements CZSLinkRetrieverListener, CZSIgStatusListener {
    /**
     * Field initializers run after the super constructor, so getContainer() already returns the
     * container passed to super here.
     */
    private CZSLinksPane linksPane = new CZSLinksPane(getContainer());
    private CZSLinkRetriever linkRetriever = new CZSLinkRetriever(this, true);
    
    public CZSLinksPanel(CZFWComponentContainer container) {
        super(container, "Links");
        // Registering this panel is what routes the retriever's results into listsReady.
        linkRetriever.addListener(this);
    }
    
    /**
     * @param parentObject The parent object for the IG
     * @param ig The IG data to set
     */
    public void setIg(CZFWInstance parentObject,
            CSV52IgData ig) {
        // initialize asks the retriever to list, so the retriever works with the IG set here when
        // that happens.
        linkRetriever.setIg(ig);
        linksPane.setIg(ig);
        linksPane.setParentObject(parentObject);
    }
    
    /**
     * @param listener The linkMapListener to set
     */
    public void setLinkMapListener(CZSLinkMapListener listener) {
        linksPane.setLinkMapListener(listener);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.framework.dialog.components.CZFWPanel#createConfigurators()
     */
    public void createConfigurators() {
        linksPane.setViewOnly(isViewOnly());
        linksPane.setActionsAllowed(true);
        linksPane.clearBorder();
        linksPane.createConfigurators(16);
        
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        add(linksPane);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.framework.dialog.components.CZFWPanel#initialize()
     */
    public void initialize() {
        // The pending request opened here is closed by receivedPanelResponse in listsReady once
        // both lists arrive.
        getContainer().sentPanelRequest();
        linkRetriever.list();
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.service.config.dialogs.v52.ig.utils.CZSLinkRetrieverListener#listsReady(java.util.List,
     *      java.util.List)
     */
    public void listsReady(List portList, List linkList) {
        linksPane.setE1PortList(portList);
        linksPane.setLinkList(linkList);
        linksPane.initialize();
        // The dialog is repacked after the pane is filled, so it resizes to the new content before
        // the response is signalled.
        getContainer().getParentDialog().pack();
        getContainer().receivedPanelResponse();
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.ig.CZSIgStatusListener#igStatusChanged(int)
     */
    public void igStatusChanged(int newStatus) {
        // Status 2 disables actions and status 0 disables link-id edits; any other value, such as
        // 1, enables both.
        linksPane.setActionsDisabled(newStatus == 2);
        linksPane.setLinkIdModificationDisabled(newStatus == 0);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.framework.dialog.components.CZFWPanel#dispose()
     */
    public void dispose() {
        linksPane.dispose();
        // The references are cleared before the framework dispose, so any call on this panel after
        // dispose will fail with a NullPointerException.
        linksPane = null;
        linkRetriever = null;
        
        super.dispose();
    }
}
