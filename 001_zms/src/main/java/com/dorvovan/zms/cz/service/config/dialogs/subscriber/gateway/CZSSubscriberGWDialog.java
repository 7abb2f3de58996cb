/*
 * Shows a workflow dialog for a subscriber: a subscriber panel above four tabs for the voice,
 * data, CPE and DLC gateway ports. Each gateway panel is built from the data of the context's
 * first selection. A table of subscriber ports, keyed by device role, hands one port to each tab.
 * The caller can pass this table in. If it is null, initializeDialog starts a
 * CZSListSubscriberGwPort request, and that request later calls notify with the table.
 * setGwPanelData works on the panels that layoutDialog creates, so layout has to run before any
 * table is applied.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.gateway;

import com.dorvovan.zms.cs.CsData.CSSubscriberData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSWorkflowDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.gateway.components.CZSCpeGWPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.gateway.components.CZSDataGWPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.gateway.components.CZSDlcGWPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.gateway.components.CZSListSubscriberGwPort;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.gateway.components.CZSSubscriberPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.gateway.components.CZSVoiceGWPanel;

import java.util.Hashtable;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

/*
 * Displays or modifies subscriber configuration attributes.
 */

public class CZSSubscriberGWDialog extends CZSWorkflowDialog implements CZFWNotifyListener {
    private CZSSubscriberPanel subPanel;

    private CZSVoiceGWPanel voiceGwPanel;

    private CZSDataGWPanel dataGwPanel;

    private CZSCpeGWPanel cpeGwPanel;

    private CZSDlcGWPanel dlcGwPanel;

    private CZFWContext context;

    /**
     * Maps Integer device-role keys to CSSubscriberPortData. It stays null until the caller
     * supplies it or the list request answers.
     */
    private Hashtable gwPortTable;

    /**
     * This is a testing constructor only
     */
    public CZSSubscriberGWDialog() {
        super(new JFrame(), 0);
        setResourceBundle("com.dorvovan.zms.cz.service.config.",
                "properties.subscriber");
        initialize();
    }

    public CZSSubscriberGWDialog(CZFWContext context, JFrame parent, int dialogType) {
        this(context, parent, dialogType, null);
    }

    public CZSSubscriberGWDialog(CZFWContext context, JFrame parent, int dialogType, Hashtable gwPortTable) {
        super(parent, dialogType);
        // The resource bundle is set before initialize(), because initialize builds the tabs whose
        // titles come from getDisplayString.
        this.setResourceBundle("com.dorvovan.zms.cz.service.config.", "properties.subscriber");
        this.context = context;
        this.gwPortTable = gwPortTable;
        initialize();
    }

    public void notify(Object obj) {
        // The cast expects the Hashtable that CZSListSubscriberGwPort builds. The new table
        // replaces any earlier one and is pushed to all four tabs.
        gwPortTable = (Hashtable) obj;
        setGwPanelData();
    }

    public CZFWInstance getParentObject() {
        return (CZFWInstance) (context.getSelection(0).getParentInstance());
    }

    protected void layoutDialog() {
        subPanel = new CZSSubscriberPanel(this, context);
        // All four gateway panels share the same subscriber data object. Each one uses it to build
        // its own port selector.
        CSSubscriberData subData = (CSSubscriberData) context.getSelection(0).getData();
        voiceGwPanel = new CZSVoiceGWPanel(this, getDialogType(), subData);
        dataGwPanel = new CZSDataGWPanel(this, getDialogType(), subData);
        cpeGwPanel = new CZSCpeGWPanel(this, getDialogType(), subData);
        dlcGwPanel = new CZSDlcGWPanel(this, getDialogType(), subData);

        JTabbedPane tabs = new JTabbedPane();
        tabs.addTab(getDisplayString("VoiceGateway"), voiceGwPanel);
        tabs.addTab(getDisplayString("DataGateway"), dataGwPanel);
        tabs.addTab(getDisplayString("CpeGateway"), cpeGwPanel);
        tabs.addTab(getDisplayString("DlcGateway"), dlcGwPanel);

        // The subscriber panel is added before the tabs, so it comes ahead of them in the main
        // panel.
        getMainPanel().add(subPanel);
        getMainPanel().add(tabs);
    }

    protected void initializeDialog() {
        // Fills the tabs when a table was given at construction; otherwise it does nothing. The
        // list request then passes this dialog as the parent component, the result listener and
        // the request container.
        setGwPanelData();
        if (gwPortTable == null) {
            new CZSListSubscriberGwPort((CSSubscriberData) context.getSelection(0).getData(), 
                    this, this, this);
        }
    }

    protected String getObjectType() {
        return "Subscriber";
    }

    protected String getHelpID() {
        String helpKey = null;
        // The help topic depends on the mode: view mode gets the view-workflow page, and any other
        // mode gets the modify page.
        if (isView()) {
            helpKey = "ConfigViewWorkflowSubscriber";
        } else {
            helpKey = "ConfigModWorkflowSubscriber";
        }
        return helpKey;

    }

    public void dispose() {
        subPanel.dispose();
        subPanel = null;
        voiceGwPanel.dispose();
        voiceGwPanel = null;
        dataGwPanel.dispose();
        dataGwPanel = null;
        cpeGwPanel.dispose();
        cpeGwPanel = null;
        dlcGwPanel.dispose();
        dlcGwPanel = null;
        context = null;
        gwPortTable = null;
        // super.dispose runs last, after each gateway panel has released its own list panels and
        // selectors.
        super.dispose();
    }

    // the port table is keyed by device role
    private void setGwPanelData() {
        // Keys 8, 4, 1 and 2 go to the voice, data, CPE and DLC tabs. A key that is missing yields
        // null, and that clears the tab. For example, a table holding only key 8 fills the voice
        // tab and sends null to the other three.
        if (gwPortTable != null) {
            voiceGwPanel.setSubscriberPortData((CSSubscriberPortData) gwPortTable.get(new Integer(
                    8)));
            dataGwPanel.setSubscriberPortData((CSSubscriberPortData) gwPortTable.get(new Integer(
                    4)));
            cpeGwPanel.setSubscriberPortData((CSSubscriberPortData) gwPortTable.get(new Integer(
                    1)));
            dlcGwPanel.setSubscriberPortData((CSSubscriberPortData) gwPortTable.get(new Integer(
                    2)));
        }
    }

    /**
     * This method is for testing only
     */
    public static void main( String[] args ) {
        new CZSSubscriberGWDialog();
    }

}
