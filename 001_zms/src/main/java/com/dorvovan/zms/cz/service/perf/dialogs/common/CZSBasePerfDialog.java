/*
 * Builds a Swing dialog that polls performance statistics for the first selected object in the
 * context and shows them. A configuration panel sits on the left, and table and optional graph
 * tabs sit on the right. Button presses, tab switches and configuration changes go to the current
 * CZSPerfState object. That state calls back into the dialog to issue start, stop and clear
 * requests, toggle buttons or install the next state through changeState. Responses passed to
 * update and poll events passed to onEvent are both handed to that same state. The poll time lives
 * in elapsedTime and is mirrored into a read-only field. Subclasses supply the tree containers, a
 * fake handle and a simulated request.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.common;

import com.dorvovan.zms.ads.AdsData.ADSOperatorData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWCustomButtonSet;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.help.CZFWHelpManager;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.state.CZFWStateTransitionIfc;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.framework.utils.CZFWLeaseRenewer;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyManageable;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyManager;
import com.dorvovan.zms.cz.framework.utils.CZFWOnEventProcessor;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;
import com.dorvovan.zms.cz.service.admin.oper.CZSAdminServiceRequest;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.perf.CZSPerfService;
import com.dorvovan.zms.cz.service.perf.components.buttons.CZSPResetStartStopCloseButtonSet;
import com.dorvovan.zms.cz.service.perf.dialogs.common.graphs.CZSDefaultGraphView;
import com.dorvovan.zms.cz.service.perf.dialogs.common.graphs.CZSPerfGraphView;
import com.dorvovan.zms.cz.service.perf.dialogs.common.state.CZSPerfReadyState;
import com.dorvovan.zms.cz.service.perf.dialogs.common.state.CZSPerfState;
import com.dorvovan.zms.cz.service.perf.event.CZSPerfServiceRequest;
import com.dorvovan.zms.cz.service.perf.oper.CZSPollSubscriberData;
import com.dorvovan.zms.cz.service.perf.utils.CZSPerfUtils;
import com.dorvovan.zms.cz.service.utils.CZSServiceUtils;
import com.dorvovan.zms.ps.PsData.PSData;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * One instance acts as the button action listener, as the response listener it passes for its own
 * start and stop requests, and as the target of state transitions.
 */
public abstract class CZSBasePerfDialog extends CZFWBaseDialog implements ActionListener, EventListenerItf,
        CZFWNotifyListener, CZFWStateTransitionIfc, CZFWNotifyManageable {

    /**
     * Uses the fixed perf resource package path and delegates to the full constructor.
     */
    public CZSBasePerfDialog(CZFWContext context, JFrame parent, String resBundleName, int dialogType) {
        this(context, parent, "com.dorvovan.zms.cz.service.perf.", resBundleName, dialogType);
    }

    /**
     * Runs after the superclass constructor returns, and by then statsConfigPanel must already
     * hold a CZSBasePerfConfigPanel, or the call below fails.
     */
    public CZSBasePerfDialog(CZFWContext context, JFrame parent, String resBundlePath, String resBundleName,
            int dialogType) {

        super(context, parent, resBundlePath, resBundleName, dialogType, DEFAULT_PREFERENCES);
        // Java runs this class's field initializers after the superclass constructor, so
        // closeWasChosenFlag, myRoot, leaseRenewer and elapsedTime are back at false, null, null
        // and 0 here, whatever was set during super construction.
        closeWasChosenFlag = false;

        // The dialog keeps a clone of the panel's report model rather than the panel's own object.
        CZSBasePerfConfigDataModel dataModel = ((CZSBasePerfConfigPanel) statsConfigPanel).getReportDataModel();
        // If the panel has no report model, configDataModel keeps the value it already held, for
        // example the empty model from init.
        if (dataModel != null) {
            this.configDataModel = (CZSBasePerfConfigDataModel) dataModel.clone();
        }

        // The same object is passed as both old and new model, so the state receives the starting
        // configuration with nothing earlier to compare against. state has no initializer here, so
        // it must already be set, as init does.
        this.state.notify(this, configDataModel, configDataModel);

        dataModel = null;
    }

    /**
     * Prepares the non-visual state. supportedReportTypes must be computed before
     * createConfigPanel passes it to the config panel. The dialog then starts with an empty
     * configuration model, the shared ready state, a fresh notify manager and an event processor
     * bound to this dialog.
     */
    public void init() {
        supportedReportTypes = getSupportedReportTypes();
        this.configDataModel = new CZSBasePerfConfigDataModel();

        // Start out in the Ready State
        this.state = CZSPerfReadyState.Instance();
        notifyManager = new CZFWNotifyManager();
        onEventProcessor = new CZFWOnEventProcessor(this);
    }

    /**
     * The returned containers become the single current report type built in
     * getSupportedReportTypes.
     */
    protected abstract Vector getTreeContainers();

    public CZFWNotifyManager getNotifyManager() {
        return notifyManager;
    }

    /**
     * Clears through makeClearRequest, asks the table for a delta reset with argument false, and
     * zeroes the poll time. Unlike reset, it leaves the graph untouched.
     */
    public void resetDelta() {
        makeClearRequest();
        tableView.resetDelta(false);
        updateTimeField(0);
    }

    /**
     * Fully resets the table and the graph. The null check only matters for subclasses whose
     * getGraphView can return null, since the base version creates a graph on demand.
     */
    public void reset() {
        makeClearRequest();
        tableView.reset();
        if (getGraphView() != null)
            getGraphView().reset();
        updateTimeField(0);
    }

    // Override in subclass if needed.
    public void makeClearRequest() {
    }

    // Override in subclass if needed.
    public boolean validateAttrs() {
        // The base dialog accepts any attribute values.
        return (true);
    }

    // =========================================================================================
    // PAGE ATTRIBUTES
    // =========================================================================================

    public CZFWCheckBoxNode getRoot() {
        // Creates a default root labelled "Statistics" the first time it is asked for, unless
        // setRoot supplied one earlier.
        if (myRoot == null) {
            myRoot = new CZFWCheckBoxNode("Statistics"); // Default
        }
        return myRoot;
    }

    public void setRoot(CZFWCheckBoxNode root) {
        myRoot = root;
    }

    /**
     * Zeroes the poll time and clears gotFirstResponse after sending the start request, so the
     * first poll response does not advance the clock.
     */
    public void makeStartRequest() {
        makeServerRequest(ZMSRequestTypes.PS_START_STATS_POLL, this);
        updateTimeField(0);
        gotFirstResponse = false;
    }

    /**
     * getServerRequest gives stop requests the poll subscriber data and the lease renewer, which
     * other request types lack.
     */
    public void makeStopRequest() {
        makeServerRequest(ZMSRequestTypes.PS_STOP_STATS_POLL, this);
    }

    protected BaseData getDataObject() {
        // Wraps the handle from createHandle in a PSData with an empty attribute table.
        return new PSData((EntityHandle) createHandle(), new Hashtable());
    }

    protected Vector getDataObjects() {
        // Poll and stop requests use these objects from the config panel.
        return ((CZSBasePerfConfigPanel) statsConfigPanel).getDataObjects();
    }

    protected Vector getClearDataObjects() {
        // Clear requests use this separate list from the config panel.
        return ((CZSBasePerfConfigPanel) statsConfigPanel).getClearDataObjects();
    }

    /**
     * Sets the <code>leaseRenewer</code>
     * 
     * @param l
     *            the lease renewer to use
     */
    public void setLeaseRenewer(CZFWLeaseRenewer l) {
        // The renewer set here is only read when a stop request is built.
        leaseRenewer = l;
    }

    public CZFWLeaseRenewer getLeaseRenewer() {
        return leaseRenewer;
    }

    protected BaseHandle createHandle() {
        // In simulation the subclass's fake handle is used. Otherwise the handle of selection 0 is
        // used, and it must be an EntityHandle for the cast to succeed.
        if (!SIMULATING_TREE) {
            return ((EntityHandle) getContext().getSelection(0).getHandle());
        } else {
            return (EntityHandle) getFakeHandle();
        }
    }

    /**
     * Adds a read-only device name and at most one location row beside the superclass attributes.
     * Physical data gives a Shelf-Slot-Port row and card data gives a Shelf-Slot row. With no
     * context, or when the parent context is the root, the device name stays empty and no location
     * row is added.
     */
    protected void addIdentityPanelAttributes(JPanel identityPanel) {
        super.addIdentityPanelAttributes(identityPanel);

        CZFWAttributeLayout layout = (CZFWAttributeLayout) identityPanel.getLayout();
        // Moves to the next column so these attributes sit beside the ones the superclass added.
        layout.nextColumn();
        CZFWTextField deviceNameTf = new CZFWTextField(16);

        deviceNameTf.setMinimumSize(deviceNameTf.getPreferredSize());

        CZFWTextField shelfSlotTf = new CZFWTextField(16);
        CZFWTextField shelfSlotPortTf = new CZFWTextField(16);
        CSCardData cardData = null;
        CSPhysicalData phyData = null;

        // Set size to preferred size
        shelfSlotPortTf.setMinimumSize(shelfSlotPortTf.getPreferredSize());
        shelfSlotTf.setMinimumSize(shelfSlotTf.getPreferredSize());

        // Turn off editing since stats is read-only
        deviceNameTf.setEditable(false);
        shelfSlotPortTf.setEditable(false);
        shelfSlotTf.setEditable(false);

        if (getContext() != null) {
            if (!isParentContextRoot()) {
                // Get the device name from the model
                CZFWBaseObject deviceObj = getContext().getSelection(0).getParentInstance("Device");
                if (deviceObj != null)
                    deviceNameTf.setText(deviceObj.getName());

                // Get Shelf-Slot-Port from Model Object
                if (context.getSelection(0).getData() instanceof CSCardData) {
                    cardData = (CSCardData) context.getSelection(0).getData();
                } else if (context.getSelection(0).getData() instanceof CSPhysicalData) {
                    phyData = (CSPhysicalData) context.getSelection(0).getData();
                } else {
                    CZFWBaseObject phyObj = getContext().getSelection(0).getParentInstance("Physical");
                    if (phyObj != null)
                        phyData = (CSPhysicalData) phyObj.getData();
                }

                // Physical data takes precedence, and card data is used only when no physical data
                // was found, so at most one of the two fields gets text.
                if (phyData != null) {
                    shelfSlotPortTf.setText(CZSServiceUtils.getShelfSlotPortString(phyData));
                } else if (cardData != null) {
                    shelfSlotTf.setText(CZSServiceUtils.getShelfSlotString(cardData));
                }
            }
        }

        layout.addAttribute(getString("DeviceName"), deviceNameTf);

        // Adds the row whose field was filled above. With neither kind of data only the device
        // name row appears.
        if (phyData != null)
            layout.addAttribute(getString("Shelf-Slot-Port"), shelfSlotPortTf);
        else if (cardData != null)
            layout.addAttribute(getString("Shelf-Slot"), shelfSlotTf);
    }

    /**
     * Caches the result, but the base createOperStatusDataObject returns null. The cache therefore
     * stays empty, and each call asks again until a subclass returns an object.
     */
    protected BaseData getOperStatusDataObject() {
        if (operStatusData == null) {
            operStatusData = createOperStatusDataObject();
        }
        return operStatusData;
    }

    protected BaseData createOperStatusDataObject() {
        return null;
    }

    protected CZSService getService() {
        // Every perf dialog uses the same perf service singleton.
        return CZSPerfService.instance();
    }

    /**
     * Builds one of three request shapes. Stop gets getDataObjects(), the polling interval, the
     * client data cast to CZSPollSubscriberData and the lease renewer. Clear gets
     * getClearDataObjects() and the interval. Every other type, start included, gets
     * getDataObjects() and the interval.
     */
    protected CZSServiceRequest getServerRequest(byte requestType) {
        CZSServiceRequest request;

        switch (requestType) {
            case ZMSRequestTypes.PS_STOP_STATS_POLL:
                request = new CZSPerfServiceRequest(getDataObjects(), configDataModel.getPollingInterval(),
                        (CZSPollSubscriberData) getClientData(), getLeaseRenewer());
                break;
            case ZMSRequestTypes.PS_CLEAR_STATS:
                request = new CZSPerfServiceRequest(getClearDataObjects(), configDataModel.getPollingInterval());
                break;
            default:
                request = new CZSPerfServiceRequest(getDataObjects(), configDataModel.getPollingInterval());
                break;
        }

        CZFWLog.level3Trace("CZSBasePerfDialog.getServerRequest --> request = " + request);

        return (request);
    }

    public abstract void fakeServerRequest();

    protected abstract BaseHandle getFakeHandle();

    /**
     * Only start requests also pass onEventProcessor, which is how poll events reach onEvent. All
     * other request types use the plain two-argument form.
     */
    protected void makeServerRequest(byte requestType, CZSServiceResponseListener listener) {
        switch (requestType) {
            case ZMSRequestTypes.PS_START_STATS_POLL:
                // Start requests also deliver poll events through the event processor
                super.makeServerRequest(requestType, listener, onEventProcessor);
                break;
            default:
                super.makeServerRequest(requestType, listener);
                break;
        }
    }

    // kinda like update - specific for perf dialogs
    public void processServerResponse(Hashtable responseData) {
    }

    /**
     * receivedPanelResponse runs first, then the current state handles the response.
     */
    public void update(CZSServiceResponse response) {
        CZFWLog.level2Trace("CZSBasePerfDialog - update()");

        receivedPanelResponse();
        this.state.update(this, response);
    }

    /**
     * Poll events delivered through onEventProcessor are handled entirely by the current state.
     */
    public void onEvent(Object rsp) {
        this.state.onEvent(this, rsp);
    }

    /**
     * With a polling interval of 5 after makeStartRequest, the first response leaves the time at 0
     * and sets the flag. The second response shows 5 and the third shows 10.
     */
    public void receivedPollResponse() {
        if (gotFirstResponse) {
            updateTimeField(elapsedTime + configDataModel.getPollingInterval());
        } else {
            updateTimeField(elapsedTime);
            gotFirstResponse = true;
        }
    }

    // =========================================================================================
    // PANEL METHODS
    // =========================================================================================

    protected JPanel createIdentityPanel() {
        JPanel parentPanel = null;

        // In simulation a fixed sample identity panel replaces the superclass panel.
        if (SIMULATING_TREE) {
            parentPanel = new JPanel();
            CZFWAttributeLayout parentLayout = new CZFWAttributeLayout(parentPanel);

            JTextField nameTf = new JTextField("MyBan2000", 15);
            JTextField typeTf = new JTextField("Ban2000", 15);
            JTextField idTf = new JTextField("10", 15);

            parentLayout.addAttribute("Device Name", nameTf);
            parentLayout.addAttribute("Type", typeTf);
            parentLayout.addAttribute("ID", idTf);
        } else {
            parentPanel = super.createIdentityPanel();
        }

        return (parentPanel);
    }

    public JComponent createCenterComponent() {
        // Placing the split pane in a BorderLayout centre makes it fill the dialog's centre area.
        JPanel centerPanel = new JPanel();
        centerPanel.setLayout(new BorderLayout());
        centerPanel.add(createStatsSplitPane(), BorderLayout.CENTER);
        return (centerPanel);
    }

    public boolean displayRates() {
        // By default rates are shown; subclasses override this and displayCalculatedValues.
        return true;
    }

    public boolean displayCalculatedValues() {
        return false;
    }

    public boolean isFirstResponse() {
        // Also true after the first poll response, because receivedPollResponse keeps the time at
        // 0 then. It is likewise true after reset, resetDelta or a new start.
        return elapsedTime == 0;
    }

    /**
     * Method createStatsSplitPane. Can be overridden for different configurations
     * 
     * @return JComponent
     */
    protected JComponent createStatsSplitPane() {
        // The config panel must exist before createStatsViewPanel runs, because the table and
        // graph views read getSelectedChoices() from it.
        statsConfigPanel = createConfigPanel();
        JComponent viewPanel = createStatsViewPanel();
        JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true, statsConfigPanel, viewPanel);
        splitPane.setOneTouchExpandable(true);
        splitPane.setDividerLocation(getDividerLocation());
        return (splitPane);
    }

    /**
     * Method createConfigPanel. Can be overridden for different configuration panels
     * 
     * @return CZSBasePerfConfigPanel
     */
    protected CZSBasePerfConfigPanel createConfigPanel() {
        return new CZSBasePerfConfigPanel(this, getContext(), supportedReportTypes);
    }

    protected boolean supportsPollingReportTypes() {
        // Polling report types, and with them the poll time panel, are offered only when current
        // statistics are supported.
        return (supportsCurrentStats());
    }

    protected CZFWHashtable getSupportedReportTypes() {
        // Returns a table with one entry, keyed by the current report type string, whose report
        // type carries the subclass's tree containers.
        CZFWHashtable supportedReportTypes = new CZFWHashtable();
        supportedReportTypes.put(CZSBasePerfConstants.CURRENT_REPORT_TYPE_STR, new CZSPerfReportType(
                getTreeContainers(), CZSBasePerfConstants.CURRENT_REPORT_TYPE_STR));
        return (supportedReportTypes);
    }

    /**
     * Method createStatsViewPanel. Override to change style of view tabs
     * 
     * @return JComponent
     */
    protected JComponent createStatsViewPanel() {
        // Stacks a spacer, the report header, the tabbed pane and another spacer vertically. A
        // right-aligned poll time field follows only when polling report types are supported.
        // Otherwise timePanel and elapsedTimeTf stay null, yet updateTimeField and the polling
        // branch of modelChanged use them.
        JPanel viewPanel = new JPanel();
        viewPanel.setLayout(new BoxLayout(viewPanel, BoxLayout.Y_AXIS));

        JTabbedPane tabbedPane = new JTabbedPane();

        tabbedPane.add(createTablePane(), getString("TableTabTitle"));

        // The tab change listener is registered only when a graph can exist. The graph tab itself
        // is added only if createGraphPane returns a component.
        if (hasGraphView()) {
            tabbedPane.addChangeListener(new TabChangeListener());
            JComponent graphTabPanel = createGraphPane();
            if (graphTabPanel != null)
                tabbedPane.add(graphTabPanel, getString("GraphTabTitle"));
        }

        tabbedPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        // set general size for tabbed panes
        tabbedPane.setPreferredSize(new Dimension(700, 450));

        // ----------------------------------------------------------------------------------------------------------

        reportTypeHeader = new JLabel(getString("Statistics") + getString("SecInterval"));

        JPanel headerPanel = new JPanel();
        headerPanel.setLayout(new BoxLayout(headerPanel, BoxLayout.X_AXIS));
        headerPanel.add(reportTypeHeader);

        // ----------------------------------------------------------------------------------------------------------
        viewPanel.add(Box.createVerticalStrut(4));
        viewPanel.add(headerPanel);
        viewPanel.add(tabbedPane);

        viewPanel.add(Box.createVerticalStrut(4));

        if (supportsPollingReportTypes()) {
            timePanel = new JPanel();
            CZFWAttributeLayout timeLayout = new CZFWAttributeLayout(timePanel);
            timePanel.setLayout(timeLayout);

            elapsedTimeTf = new CZFWNumericTextField(10);
            elapsedTimeTf.setReadOnly(true);
            timeLayout.addAttribute(getString("PollTime"), elapsedTimeTf);

            // Capping the time panel at its preferred size stops BoxLayout from stretching it
            // across the full width, so the glue can push it right.
            timePanel.setMaximumSize(timePanel.getPreferredSize());

            // Right-align the elapsed time panel
            JPanel dummyPanel = new JPanel();
            dummyPanel.setLayout(new BoxLayout(dummyPanel, BoxLayout.X_AXIS));
            dummyPanel.add(Box.createHorizontalGlue());
            dummyPanel.add(timePanel);

            viewPanel.add(dummyPanel);
            viewPanel.add(Box.createVerticalStrut(8));
        }

        return (viewPanel);
    }

    public boolean supportsCurrentStats() {
        return true;
    }

    /**
     * Method createTablePane. Override to change the table
     * 
     * @return JComponent
     */
    protected JComponent createTablePane() {
        // The table subscribes to notifications as soon as it is created, matching the table tab
        // being the first tab.
        tableView = new CZSPerfTableView(this, getSelectedChoices());
        addTableViewListeners();
        return (tableView);
    }

    /**
     * Method hasGraphView. Override to exclude graph
     * 
     * @return boolean
     */
    protected boolean hasGraphView() {
        return (true);
    }

    /**
     * Method createGraphPane. Override to create a different graph
     * 
     * @return JComponent
     */
    protected JComponent createGraphPane() {
        return (getGraphView());
    }

    /**
     * Creates the default graph from the selected choices on first use. Later calls return the
     * same graph even if the selection has changed.
     */
    protected CZSPerfGraphView getGraphView() {
        if (graphView == null) {
            graphView = new CZSDefaultGraphView(this, getSelectedChoices());
        }
        return (graphView);
    }

    public void updateGraphView() {
        // Skips graph-less dialogs, so no graph is created for them.
        if (hasGraphView()) {
            getGraphView().update();
        }
    }

    // ----------------------------------------------------------------------------------------------------------
    public Vector getSelectedChoices() {
        // Requires statsConfigPanel, which createStatsSplitPane sets.
        return (((CZSBasePerfConfigPanel) statsConfigPanel).getSelectedChoices());
    }

    /**
     * Resets the shown poll time text to "0" without changing elapsedTime. It enables the poll
     * time controls only for polling report types, then rewrites the header and refreshes the
     * graph. For report type "Current" and interval 30, the header is "Current", the Statistics
     * string, the In string, two spaces, "30", then the SecInterval string, otherwise
     * single-spaced.
     */
    public void modelChanged(CZSBasePerfConfigDataModel oldConfigDataModel,
            CZSBasePerfConfigDataModel newConfigDataModel) {
        if (elapsedTimeTf != null)
            elapsedTimeTf.setText("0");

        if (CZSPerfUtils.isAPollingReportType(newConfigDataModel.getReportType())) {
            // This branch needs timePanel, which exists only when polling report types are
            // supported.
            for (int i = 0; i < timePanel.getComponentCount(); i++) {
                timePanel.getComponent(i).setEnabled(true);
            }
        } else {
            if (timePanel != null) {
                for (int i = 0; i < timePanel.getComponentCount(); i++) {
                    timePanel.getComponent(i).setEnabled(false);
                }
            }
        }

        reportTypeHeader.setText(newConfigDataModel.getReportType() + " " + getString("Statistics") + " "
                + getString("In") + "  " + newConfigDataModel.getPollingInterval() + " " + getString("SecInterval"));

        updateGraphView();
    }

    protected JPanel createButtonPanel() {
        // The set is kept so that enableStartStopBtns and updateButtonPanel can toggle buttons by
        // their command names.
        buttonSet = getButtonSet();
        CZFWButtonPanel buttonPanel = new CZFWButtonPanel(buttonSet);
        return (buttonPanel);
    }

    /**
     * Override this getButtonSet for rules to be inserted in statemachine
     * 
     * @return CZFWCustomButtonSet
     */
    protected CZFWCustomButtonSet getButtonSet() {
        return new CZSPResetStartStopCloseButtonSet(this);
    }

    /**
     * @see ActionListener#actionPerformed(ActionEvent)
     */
    public void actionPerformed(ActionEvent e) {
        // The event source must be a JButton for this cast. Dispatch is on the action command, and
        // commands other than the five standard ones are ignored.
        JButton source = (JButton) e.getSource();
        String str = e.getActionCommand();

        if (str.compareTo("CZFWStdBtn-Start") == 0) {
            startWasChosen();
        } else if (str.compareTo("CZFWStdBtn-Stop") == 0) {
            stopWasChosen();
        } else if (str.compareTo("CZFWStdBtn-Help") == 0) {
            helpWasChosen();
        } else if (str.compareTo("CZFWStdBtn-Reset") == 0) {
            resetWasChosen();
        } else if (str.compareTo("CZFWStdBtn-Close") == 0) {
            closeWasChosen();
        }
    }

    // ----------------------------------------------------------------------------------------------------------
    public boolean wasCloseChosen() {
        // Set only by closeDialog, before it stops the state, so code reached from state.stop can
        // tell that a close is under way.
        return closeWasChosenFlag;
    }

    public void close() {
        // When okToClose refuses, the dialog stays open even though closeDialog has already
        // stopped the state.
        if (okToClose()) {
            super.closeDialog();
        }
    }

    protected void resetWasChosen() {
        CZFWLog.level2Trace("CZSBasePerfDialog - resetWasChosen()");
        // Reset, start and stop are each delegated to the current state object.
        state.reset(this);
    }

    protected void startWasChosen() {
        // The graph is refreshed before the state starts polling.
        updateGraphView();
        CZFWLog.level2Trace("CZSBasePerfDialog - startWasChosen()");
        state.start(this);
    }

    protected void stopWasChosen() {
        CZFWLog.level2Trace("CZSBasePerfDialog - stopWasChosen()");
        state.stop(this);
    }

    protected void closeWasChosen() {
        closeDialog();
    }

    /**
     * The order matters: the close flag is set first, then polling is stopped through the state,
     * then close is attempted.
     */
    protected void closeDialog() {
        CZFWLog.level2Trace("CZSBasePerfDialog - closeWasChosen()");
        closeWasChosenFlag = true;
        state.stop(this);
        close();
    }

    protected void helpWasChosen() {
        CZFWLog.level2Trace("CZSBasePerfDialog - helpWasChosen()");
        // Help is shown only when a help manager instance exists.
        if (CZFWHelpManager.instance != null) {
            CZFWHelpManager.instance.setHelpID(getHelpID());
            CZFWHelpManager.instance.displayHelp(true, null);
        }
    }

    /**
     * Signal that this panel is no longer being used and release all resources. Dispose of all components and
     * data structures as appropriate.
     */
    public void dispose() {
        // Release resources from all data members
        if (tableView != null) {
            // The table view is disposed before its reference is dropped.
            tableView.dispose();
            tableView = null;
        }

        statsConfigPanel = null;
        configDataModel = null;
        state = null;

        myRoot = null;
        buttonSet = null;
        leaseRenewer = null;
        operStatusData = null;
        // supportedReportTypes is set in init, so dispose relies on init having run.
        supportedReportTypes.dispose();

        // Dispose of resources at super level
        super.dispose();
    }

    /**
     * A window close is treated like the Close button, after which the dialog is removed from the
     * window manager.
     */
    protected void catchWindowClosing(WindowEvent e) {
        CZFWLog.level2Trace("CZSBasePerfDialog.catchWindowClosing()");
        closeWasChosen();
        getWindowManager().unregisterComponent(this);
    }

    // ----------------------------------------------------------------------------------------------------------
    public void notify(Object obj) {
        // Hand a copy of the current model and the new model to the state
        this.state.notify(this, (CZSBasePerfConfigDataModel) configDataModel.clone(), (CZSBasePerfConfigDataModel) obj);
    }

    /**
     * States call this to install the next state. An argument that is not a CZSPerfState makes the
     * cast throw ClassCastException.
     */
    public void changeState(Object state) {
        CZFWLog.level2Trace("CZSBasePerfDialog - changeState(..)");
        CZFWLog.level3Trace("- State =" + state);
        this.state = (CZSPerfState) state;
    }

    // ----------------------------------------------------------------------------------------------------------
    public void enableStartStopBtns(boolean enableStart, boolean enableStop) {
        // Changes only Start and Stop, leaving Reset as it was.
        buttonSet.setEnabled("CZFWStdBtn-Start", enableStart);
        buttonSet.setEnabled("CZFWStdBtn-Stop", enableStop);
    }

    public void updateButtonPanel(CZSBasePerfConfigDataModel configDataModel, boolean disableAllButtons) {
        // Disabled mode turns off Start, Stop and Reset. Otherwise the idle layout applies: Start
        // and Reset on, Stop off.
        if (disableAllButtons) {
            buttonSet.setEnabled("CZFWStdBtn-Start", false);
            buttonSet.setEnabled("CZFWStdBtn-Stop", false);
            buttonSet.setEnabled("CZFWStdBtn-Reset", false);
        } else {
            buttonSet.setEnabled("CZFWStdBtn-Start", true);
            buttonSet.setEnabled("CZFWStdBtn-Stop", false);
            buttonSet.setEnabled("CZFWStdBtn-Reset", true);
        }
    }

    // ----------------------------------------------------------------------------------------------------------
    public CZSPerfState getState() {
        return (state);
    }

    public void setConfigDataModel(CZSBasePerfConfigDataModel obj) {
        configDataModel = obj;
    }

    public CZSBasePerfConfigDataModel getConfigDataModel() {
        return (configDataModel);
    }

    public int getElapsedPollingTime() {
        return elapsedTime;
    }

    public CZSPerfTableView getTableView() {
        return tableView;
    }

    // ----------------------------------------------------------------------------------------------------------
    public static String getString(String key) {
        // Always reads the base perf dialog bundle, whatever resBundleName was given to the
        // constructor.
        return (CZRResBundle.getString("com.dorvovan.zms.cz.service.perf.", "properties.baseperfdialog", key));
    }

    // ----------------------------------------------------------------------------------------------------------
    private void login() {
        CZFWLog.level2Trace("CZSBasePerfDialog - login()");

        CZSAdminService adsService = CZSAdminService.instance();

        CZSAdminServiceRequest req = new CZSAdminServiceRequest("<username>", "<password>");
        CZSServiceResponse resp = adsService.authenticate(req);

        Vector respList = resp.getList();
        if ((respList != null) && (respList.size() > 0)) {
            CommonResponseElement respElem = (CommonResponseElement) respList.firstElement();
            OperationStatus status = respElem.getStatus();

            if (status.getStatus() == OperationStatus.SUCCESS) {
                ADSOperatorData loginOpData = (ADSOperatorData) respElem.getData();
                sessionId = loginOpData.getSessionId().getCurrentValue();
                CZFWLog.level2Trace("- sessionId received");
            } else {
                new CZFWOptionDialog();

                CZFWOptionDialog.showError(this, status.getDescription());
            }

            if (status.getStatus() == OperationStatus.SUCCESS) {
            }
        } else {
            CZFWOptionDialog.showError(this, CZRResBundle.getString("com.dorvovan.zms.cz.resources.",
                    "properties.framework-errors", "nullResponseList"));
        }
    }

    // -----------------------------------------------------------------------------------------------------------
    /*
     * Retrieves the software version of the selected card.
     */
    public String getSwVersion() {
        // Returns an empty string when there is no context. Otherwise it returns the card version
        // of selection 0.
        String version = "";

        if (getContext() != null) {
            CZFWBaseObject baseObj = getContext().getSelection(0);
            version = CZFWVersion.getCardVersion(baseObj);
        }

        return version;
    }

    // -----------------------------------------------------------------------------------------------------------
    public static double getSessionId() {
        // The value is static, so every perf dialog reads the same session id.
        return sessionId;
    }

    // ----------------------------------------------------------------------------------------------------------
    // Inner Classes
    // ----------------------------------------------------------------------------------------------------------
    private class TabChangeListener implements ChangeListener {

        /**
         * Any tab switch first stops polling through the state. Then only the newly selected view
         * is subscribed: the other view's listener is removed before the new one is added, so the
         * two views are not left subscribed together.
         */
        public void stateChanged(ChangeEvent e) {
            // Bring us to the stop state.
            stopWasChosen();

            // ========================================================================
            // Get the selected tab and subscribe only its view to notifications.
            // ========================================================================
            JTabbedPane source = (JTabbedPane) e.getSource();
            JComponent selectedTab = (JComponent) source.getSelectedComponent();
            if (selectedTab instanceof CZSPerfTableView) {
                removeGraphViewListeners(); // first
                addTableViewListeners(); // then
            } else if (source.getSelectedComponent() instanceof CZSPerfGraphView) {
                removeTableViewListeners(); // first
                addGraphViewListeners(); // then
            }
        }

    }

    /**
     * Removal goes through the dialog's notify manager, while adding is done by each view's own
     * addNotificationListener.
     */
    protected void removeGraphViewListeners() {
        getNotifyManager().removeNotifyListener(getGraphView());
    }

    protected void addTableViewListeners() {
        getTableView().addNotificationListener();
    }

    // ----------------------------------------------------------------------------------------------------------
    protected void removeTableViewListeners() {
        getNotifyManager().removeNotifyListener(getTableView());
    }

    protected void addGraphViewListeners() {
        getGraphView().addNotificationListener();
    }

    // ----------------------------------------------------------------------------------------------------------

    protected CZSPerfGraphView graphView;

    /**
     * Created in createTablePane and set to null by dispose.
     */
    private CZSPerfTableView tableView;
    /**
     * The dialog's own configuration copy. notify clones it to hand the state the previous model
     * alongside the new one.
     */
    protected CZSBasePerfConfigDataModel configDataModel;

    /**
     * Starts as the shared ready state from init and is replaced only through changeState.
     */
    protected CZSPerfState state;

    private CZFWCheckBoxNode myRoot = null;

    private CZFWLeaseRenewer leaseRenewer = null;

    protected BaseData operStatusData;
    /**
     * Becomes true only in closeDialog and is never cleared in this class.
     */
    private boolean closeWasChosenFlag = false;
    /**
     * Built in init and disposed, but not nulled, in dispose.
     */
    private CZFWHashtable supportedReportTypes;
    private CZFWOnEventProcessor onEventProcessor;

    /**
     * Copied once when the class initializes, so later changes to CZAAppController.SIMULATING do
     * not affect it.
     */
    public static boolean SIMULATING_TREE = CZAAppController.SIMULATING;

    /**
     * Public and static, so the value is shared across every perf dialog.
     */
    public static double sessionId = 0;

    private JPanel timePanel;

    private CZFWNumericTextField elapsedTimeTf;
    private JLabel reportTypeHeader;

    protected CZFWCustomButtonSet buttonSet;
    protected JPanel statsConfigPanel;

    /**
     * Lets receivedPollResponse hold the time at its start value for the first response only.
     */
    private boolean gotFirstResponse;

    /**
     * Created in init. Views subscribe to it, and tab switches remove them from it.
     */
    protected CZFWNotifyManager notifyManager;

    /**
     * The value last passed to updateTimeField, in the same units as the polling interval. Zero
     * means no time has accrued since the last start or reset.
     */
    private int elapsedTime = 0;

    // ----------------------------------------------------------------------------------------------------------
    protected static final CZFWBaseDialog.BasePreferences DEFAULT_PREFERENCES = new CZFWBaseDialog.BasePreferences(
            false, true, false);

    // ----------------------------------------------------------------------------------------------------------

    public void updateTimeField(int newValue) {
        // Requires elapsedTimeTf, which exists only if supportsPollingReportTypes() was true when
        // the view panel was built. The text field is written before elapsedTime.
        elapsedTimeTf.setText(Integer.toString(newValue));
        elapsedTime = newValue;
    }

}
