/*
 * Runs a SELT test on the DSL physical port selected in the context, and shows its progress and
 * results. The dialog relabels the standard Refresh/Reset/Ok/Cancel/Apply buttons as Clear, Start,
 * Stop and two result viewers, and routes their action commands to handlers. Start, Stop and Clear
 * each set cmdState, and makeModifyRequest then writes it into the port's seltCmd attribute. A
 * polling delegate reads seltStatus, seltTimeLeft and seltTimeCompleted and calls notify.
 * processStatus uses the status value to update the results panel, decide which buttons are
 * enabled, and stop polling once a run has ended. Polling starts in the constructor and starts
 * again after each modify that returns data.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.adsl;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.AdslPhysicalHandle;
import com.dorvovan.zms.common.handles.BondedDslPhysicalHandle;
import com.dorvovan.zms.common.handles.VdslPhysicalHandle;
import com.dorvovan.zms.common.types.ZBinaryDateAndTime;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSAdslPhysicalData;
import com.dorvovan.zms.cs.CsData.CSBondedDslPhysicalData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSVdslPhysicalData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWRefreshResetOkCancelApplyButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.help.CZFWHelpManager;
import com.dorvovan.zms.cz.framework.model.CZFW1UProduct;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.adsl.panels.CZSSeltResultsPanel;
import com.dorvovan.zms.cz.service.perf.utils.CZSPollingDelegate;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Extends the simple config dialog with SELT command buttons, and listens for poll results through
 * CZFWNotifyListener.notify.
 */
public class CZSSELTDialog extends CZSimpleConfigDialog implements
        CZFWNotifyListener {
    /**
     * Set in createButtonPanel and read again in processStatus. Poll results that arrive before
     * the panel is built would find it null.
     */
    private CZFWStandardButtonSet buttonSet;

    /**
     * Holds the results panel from createPanel, which receives this dialog as its owner.
     */
    CZFWBasePanel panel;

    public CZSSELTDialog(CZFWContext context, JFrame parent, int dialogType) {
        // Uses the "properties.adslPort" resource bundle for every display string in the dialog.
        this(context, parent, "properties.adslPort", dialogType);
    }

    public CZSSELTDialog(CZFWContext context, JFrame parent,
            String resBundleName, int dialogType) {
        super(context, parent, dialogType, resBundleName, PREFERENCES);
        // Polling starts only after super returns, so the field initializers (delegate = null,
        // pollerStarted = false, cmdState = 1) have already run and setupPoller will not be
        // overwritten.
        startPolling();
    }

    /**
     * Returns an empty data object of the same subtype as the selected port, built on a fresh
     * handle. If the type string matches none of the three, the selected port's own data is
     * returned unchanged.
     */
    public BaseData createFakeData() {
        CSPhysicalData phyData = null;
        if (context != null && context.getSelection(0) != null) {
            phyData = (CSPhysicalData) context.getSelection(0).getData();
        }

        String phyType = phyData.getHandle().getTypeAsString();
        if (phyType.equals("Adsl_Physical")) {
            phyData = new CSAdslPhysicalData(new AdslPhysicalHandle());
        } else if (phyType.equals("BondedDsl_Physical")) {
            phyData = new CSBondedDslPhysicalData(new BondedDslPhysicalHandle());
        } else if (phyType.equals("Vdsl_Physical")) {
            phyData = new CSVdslPhysicalData(new VdslPhysicalHandle());
        }
        return phyData;
    }

    protected CZFWBasePanel createPanel(Map attrList) {
        panel = new CZSSeltResultsPanel(attrList, dialogType, this);
        return panel;
    }

    protected CZSService getService() {
        return CZSConfigService.instance();
    }

    protected JPanel createButtonPanel() {
        // getButtonSet builds the five standard buttons plus Close. The rest of this method only
        // relabels or removes buttons, so the action commands that actionPerformed checks stay the
        // same.
        buttonSet = getButtonSet();

        // Change "Reset" button
        JButton resetbtn = buttonSet
                .getButton("CZFWStdBtn-Reset");
        if (resetbtn != null) {
            // change its text
            resetbtn.setText(getDisplayString("Start"));
        }

        // Change "Ok" button
        JButton okbtn = buttonSet.getButton("CZFWStdBtn-Ok");
        if (okbtn != null) {
            // change its text and disable at beginning
            okbtn.setText(getDisplayString("Stop"));
            // Stop starts out disabled, because no test is running until processStatus reports a
            // status of 1 or 2.
            okbtn.setEnabled(false);
        }

        // Change "refresh" to "Clear"
        JButton clearbtn = buttonSet
                .getButton("CZFWStdBtn-Refresh");
        if (clearbtn != null) {
            // change its text
            clearbtn.setText(getDisplayString("ClearResults"));
        }

        // Change "Cancel" to "ShowSeltLcResults"
        JButton canbtn = buttonSet
                .getButton("CZFWStdBtn-Cancel");
        if (canbtn != null) {
            // change its text
            canbtn.setText(getDisplayString("showSeltLcResults"));
            // Adds 20 pixels to the preferred width so the longer label fits. Setting the minimum
            // size to match stops the layout from shrinking the button below that.
            canbtn.setPreferredSize(new Dimension(
                    canbtn.getPreferredSize().width + 20, canbtn
                            .getPreferredSize().height));
            canbtn.setMinimumSize(canbtn.getPreferredSize());
        }

        // Change "Apply" to "Show LNF Results" for ADSL ports on non-Broadcom
        // cards; remove it otherwise.
        BaseHandle handle = context.getSelection(0).getHandle();
        String handleType = null;
        if (handle != null) {
            handleType = handle.getTypeAsString();
        }

        if (handleType != null
                && handleType.equals("Adsl_Physical")) {
            if (isBroadcomCard()) {
                buttonSet.removeButton("CZFWStdBtn-Apply");
            } else {
                JButton applybtn = buttonSet
                        .getButton("CZFWStdBtn-Apply");
                if (applybtn != null) {
                    // change its text
                    applybtn.setText(getDisplayString("showSeltLnfResults"));
                    applybtn.setPreferredSize(new Dimension(applybtn
                            .getPreferredSize().width + 20, applybtn
                            .getPreferredSize().height));
                    applybtn.setMinimumSize(applybtn.getPreferredSize());
                }
            }

        } else {
            buttonSet.removeButton("CZFWStdBtn-Apply");
        }

        return new CZFWButtonPanel(buttonSet);
    }

    /**
     * Finds the card data used for the Apply-button decision. It first looks for the port's parent
     * "Card" instance. If there is none, it takes the card data from the parent "Device" instance.
     * When no card data is found, the result is false.
     */
    private boolean isBroadcomCard() {
        CSCardData cardData = null;

        // Get parent Card Instance since current CZFWItemInstance is the
        // physical port; fall back to the 1U device's card data.
        CZFWCard cardObj = (CZFWCard) context.getSelection(0).getParentInstance(
                "Card");
        if (cardObj == null) {
            CZFW1UProduct devObj = (CZFW1UProduct) context.getSelection(0)
                    .getParentInstance("Device");
            cardData = devObj.getCardData();
        } else {
            cardData = (CSCardData) cardObj.getData();
        }

        if (cardData != null) {
            // Tests the card type's current value with TypeUtils.
            int cardDorvovanType = cardData.getCardDorvovanType().getCurrentValue();
            return TypeUtils.isMxKBroadcamCard(cardDorvovanType);
        }

        return false;
    }

    /**
     * @return the BaseData object corresponding to the handle returned from the
     *         createHandle call
     */
    protected BaseData createDataObject() {
        BaseHandle handle = this.createHandle();
        if (handle.getTypeAsString().equals("Adsl_Physical")) {
            return new CSAdslPhysicalData((AdslPhysicalHandle) this
                    .createHandle());
        } else if (handle.getTypeAsString().equals(
                "BondedDsl_Physical")) {
            return new CSBondedDslPhysicalData((BondedDslPhysicalHandle) this
                    .createHandle());
        } else {
            return new CSVdslPhysicalData((VdslPhysicalHandle) this
                    .createHandle());
        }
    }

    /**
     * @return the handle used to query for the data object associated with this
     *         configuration panel
     */
    protected BaseHandle createHandle() {
        // Always refers to the first selected item, which is the port this dialog acts on.
        return context.getSelection(0).getHandle();
    }

    /**
     * This method checks that the port's admin status allows a SELT test to
     * be started.
     * 
     * @return true if the test may be started, false otherwise
     */
    protected boolean validateAttrs() {
        // Clears the messages left from a previous validation, so that popupValidationErrors shows
        // only this attempt's failure.
        clearValidationErrorMsg();
        CSPhysicalData phyData = (CSPhysicalData) context.getSelection(0)
                .getData();

        // The parent instance's object type is the card type. It is compared against four VDSL2
        // card names below.
        String cardType = context.getSelection(0).getParentInstance()
                .getObjectType();

        // Get the admin status first
        int adminStatus = phyData.getIfAdminStatus().getCurrentValue();

        // Get device type
        String devType = context.getSelection(0).getParentInstance(
                "Device").getType();

        // The device type decides the first rule: on devices where TypeUtils.isMx1U is true, the
        // stricter admin-status rule applies whatever the card is.
        boolean isMx1U = TypeUtils.isMx1U(devType);

        // on MX 1U devices and VDSL2 cards the admin status must be 2
        if (adminStatus != 2
                && (isMx1U || cardType != null
                        && (cardType.equals("Vdsl2_Card")
                                || cardType.equals("Mx24PortVdsl2_Card")
                                || cardType.equals("MxVdsl2Splitter600_Card") || cardType
                                    .equals("MxVdsl2Splitter900_Card")))) {
            addValidationErrorMsg(getDisplayString("Vdsl2_AdminUp_Error"));
            return false;
        }

        // SELT cannot be run when the admin status is 1 or 3
        if (adminStatus == 1 || adminStatus == 3) {
            addValidationErrorMsg(getDisplayString("AdminUp_Error"));
            return false;
        }

        return true;
    }

    protected void setupPoller() {
        // Polls only the three SELT attributes. processStatus reads seltStatus, and updatePanels
        // receives the whole polled object.
        Hashtable pollingAttrs = new Hashtable();
        pollingAttrs.put("seltStatus", new ZInteger(
                "seltStatus"));
        pollingAttrs.put("seltTimeLeft", new ZInteger(
                "seltTimeLeft"));
        pollingAttrs.put("seltTimeCompleted",
                new ZBinaryDateAndTime("seltTimeCompleted"));

        // The delegate polls the single data object from getDataObject, kept in a one-element
        // vector. The argument 5 is passed unchanged as the delegate's third parameter.
        this.adslDataVec = new Vector();
        this.adslDataVec.add(this.getDataObject());

        delegate = new CZSPollingDelegate(pollingAttrs, this.adslDataVec, 5);
        // Poll failures do not open error popups.
        delegate.popupError(false);
    }

    /**
     * The pollerStarted flag keeps a second startPoll off a delegate that is already running. The
     * delegate is created once, on first use, and reused after stopPolling.
     */
    public void startPolling() {
        if (!pollerStarted) {
            if (delegate == null)
                setupPoller();
            delegate.startPoll(this);
            pollerStarted = true;
        }
    }

    public void stopPolling() {
        if (delegate != null)
            delegate.stopPolling();
        // Clearing the flag lets a later startPolling, for example from postModifyProcess, start
        // the same delegate again.
        pollerStarted = false;
    }

    /**
     * After a Start, Stop or Clear request returns data, polling resumes so the new status reaches
     * processStatus. It may have stopped after the previous run ended.
     */
    protected void postModifyProcess(BaseData data) {
        if (data != null) {
            startPolling();
        }
    }

    /**
     * The polling delegate calls this with each polled object, because startPolling passes this
     * dialog as the listener.
     */
    public void notify(Object obj) {
        processStatus((BaseData) obj);
    }

    /**
     * Synchronized so that two overlapping notifications cannot interleave their button updates. A
     * missing seltStatus leaves everything as it is and polling continues.
     */
    private synchronized void processStatus(BaseData data) {
        ZInteger status = (ZInteger) data.makeAttrList().get(
                "seltStatus");
        JButton applyButton = buttonSet
                .getButton("CZFWStdBtn-Apply");

        // no status yet: keep polling
        if (status != null) {
            updatePanels(data);
            // Status 1 or 2 means a run is still in progress for this dialog. Only Stop is
            // enabled, and polling continues.
            if (((status.getCurrentValue() == 1) || (status
                    .getCurrentValue() == 2))) {
                buttonSet.getButton("CZFWStdBtn-Reset")
                        .setEnabled(false);
                buttonSet.getButton("CZFWStdBtn-Ok")
                        .setEnabled(true);
                buttonSet.getButton("CZFWStdBtn-Refresh")
                        .setEnabled(false);
                buttonSet.getButton("CZFWStdBtn-Cancel")
                        .setEnabled(false);
                if (applyButton != null)
                    applyButton.setEnabled(false);
            } else if ((status.getCurrentValue() == 3)
                    || (status.getCurrentValue() == 4)
                    || (status.getCurrentValue() == 6)
                    || (status.getCurrentValue() == 7)
                    || (status.getCurrentValue() == 9)
                    || (status.getCurrentValue() == 10)) {
                buttonSet.getButton("CZFWStdBtn-Reset")
                        .setEnabled(true);
                buttonSet.getButton("CZFWStdBtn-Ok")
                        .setEnabled(false);
                buttonSet.getButton("CZFWStdBtn-Refresh")
                        .setEnabled(true);
                buttonSet.getButton("CZFWStdBtn-Cancel")
                        .setEnabled(true);
                if (applyButton != null)
                    applyButton.setEnabled(true);

                // stop the poller
                stopPolling();
            } else if (status.getCurrentValue() == 5) {

                buttonSet.getButton("CZFWStdBtn-Reset")
                        .setEnabled(true);
                buttonSet.getButton("CZFWStdBtn-Ok")
                        .setEnabled(false);
                buttonSet.getButton("CZFWStdBtn-Refresh")
                        .setEnabled(false);
                buttonSet.getButton("CZFWStdBtn-Cancel")
                        .setEnabled(false);
                if (applyButton != null)
                    applyButton.setEnabled(false);
                // stop the poller
                stopPolling();
            } else {
                // disable all buttons
                buttonSet.getButton("CZFWStdBtn-Reset")
                        .setEnabled(false);
                buttonSet.getButton("CZFWStdBtn-Ok")
                        .setEnabled(false);
                buttonSet.getButton("CZFWStdBtn-Refresh")
                        .setEnabled(false);
                buttonSet.getButton("CZFWStdBtn-Cancel")
                        .setEnabled(false);

                if (applyButton != null)
                    applyButton.setEnabled(false);

                // stop the poller
                stopPolling();
            }
        }
    }

    // ***********************************************************************
    // Protected Methods
    // ***********************************************************************

    protected CZFWStandardButtonSet getButtonSet() {
        // Standard Button Set
        CZFWStandardButtonSet btnset;
        // Adds a Close button at position 5. actionPerformed sends it to closeWasChosen, which
        // also stops polling.
        btnset = new CZFWRefreshResetOkCancelApplyButtonSet(this, getHelpID());
        btnset.addButton(5,
                "CZFWStdBtn-Close");

        return btnset;
    }

    /**
     * This method returns the title string for the dialog, which is returned
     * from getDisplayString()
     * 
     * @return the title string for the dialog
     */
    protected String getTitleString() {
        // BondedDsl_Physical ports get the bonded title. ADSL and VDSL ports both get the ADSL
        // title.
        String handleType = context.getSelection(0).getHandle().getTypeAsString();
        if (handleType.equals("BondedDsl_Physical")) {
            return getDisplayString("Bonded_DSL_SELT_Dialog_Title");
        } else {
            return getDisplayString("ADSL_SELT_Dialog_Title");
        }
    }

    // ***********************************************************************
    // Button Event Handlers
    // ***********************************************************************

    public void actionPerformed(ActionEvent e) {
        // Dispatches on the standard action commands rather than on button labels, so the
        // relabelling in createButtonPanel does not affect routing.
        String str = e.getActionCommand();
        if (str.compareTo("CZFWStdBtn-Help") == 0) {
            helpWasChosen();
        } else if (str.compareTo("CZFWStdBtn-Close") == 0) {
            closeWasChosen();
        } else if (str.compareTo("CZFWStdBtn-Reset") == 0) {
            startSeltWasChosen();
        } else if (str.compareTo("CZFWStdBtn-Ok") == 0) {
            stopSeltWasChosen();
        } else if (str.compareTo("CZFWStdBtn-Refresh") == 0) {
            clearSeltWasChosen();
        } else if (str.compareTo("CZFWStdBtn-Cancel") == 0) {
            showSeltLcResults();
        } else if (str.compareTo("CZFWStdBtn-Apply") == 0) {
            showLnfWasChosen();
        }
    }

    // ***********************************************************************
    // Specific Button Event Handlers
    // ***********************************************************************

    /**
     * This method represents the event that occurs when the "Start" button is
     * pressed on the actions panel. It validates the admin status then calls
     * makeModifyRequest to send the start command.
     */
    protected void startSeltWasChosen() {
        // cmdState must be set before makeModifyRequest, because setSpecialAttributeValues copies
        // it into seltCmd while the request is built. If validation fails, nothing is sent and
        // cmdState is left unchanged.
        if (validateAttrs()) {
            cmdState = 2;
            this.makeModifyRequest(true);
        } else {
            popupValidationErrors();
        }
    }

    /**
     * This method represents the event that occurs when the "Stop" button is
     * pressed on the actions panel. It calls makeModifyRequest to send the
     * stop command.
     */
    protected void stopSeltWasChosen() {
        // Stop is sent without validation, as command value 3.
        cmdState = 3;
        this.makeModifyRequest(true);
    }

    /**
     * This method represents the event that occurs when the "Clear Results"
     * button is pressed on the actions panel. It calls makeModifyRequest to
     * send the clear command.
     */
    protected void clearSeltWasChosen() {
        // Clear sends command value 4, and it is enabled only for the end statuses in
        // processStatus.
        cmdState = 4;
        this.makeModifyRequest(true);
    }

    protected void showSeltLcResults() {
        // Opens a separate view-only dialog for the LC results on the same context. This dialog
        // stays open.
        new CZSAdslSeltResultsDialog(
                getContext(), (JFrame) parent,
                CZFWBaseDialog.VIEW);
    }

    protected void showLnfWasChosen() {
        // Opens the view-only LNF results dialog. It is reachable only when the Apply button was
        // kept for an ADSL port.
        new CZSAdslSeltLnfResultsDialog(
                getContext(), (JFrame) parent,
                CZFWBaseDialog.VIEW);
    }

    /**
     * This method represents the event that occurs when the close button is
     * pressed on the button panel.
     */
    protected void closeWasChosen() {
        CZFWLog.level2Trace("CZSSELTDialog - closeWasChosen()");
        // Polling stops before okToClose is asked. If closing is refused, the dialog stays open
        // without polling until a modify restarts it.
        stopPolling();
        if (okToClose()) {
            closeDialog();
        }
    }

    /**
     * This method represents the event that occurs when the help button is
     * pressed on the button panel. It calls the help manager to display help
     * for the dialog.
     */
    protected void helpWasChosen() {
        CZFWLog.level2Trace("CZSSELTDialog - helpWasChosen()");
        // Help is shown only if the help manager singleton exists; otherwise the button does
        // nothing.
        if (CZFWHelpManager.instance != null) {
            CZFWHelpManager.instance.setHelpID(getHelpID());
            CZFWHelpManager.instance.displayHelp(true, null);
        }
    }

    protected void setSpecialAttributeValues(BaseData data) {
        super.setSpecialAttributeValues(data);
        // Reads seltCmd from the subtype that matches the handle type. Any type other than ADSL or
        // bonded is cast to the VDSL data class.
        CSPhysicalData phyData = (CSPhysicalData) data;
        ZInteger seltCmd = null;
        String phyType = phyData.getHandle().getTypeAsString();
        if (phyType.equals("Adsl_Physical")) {
            seltCmd = ((CSAdslPhysicalData) phyData).getSeltCmd();
        } else if (phyType.equals("BondedDsl_Physical")) {
            seltCmd = ((CSBondedDslPhysicalData) phyData).getSeltCmd();
        } else {
            seltCmd = ((CSVdslPhysicalData) phyData).getSeltCmd();
        }
        if (seltCmd != null) {
            // Sets the old value to 1 and the current value to cmdState, so the attribute shows a
            // change from 1 to 2, 3 or 4 for Start, Stop or Clear.
            seltCmd.setOldValue(1);
            seltCmd.setCurrentValue(cmdState);
        }
    }

    protected String getHelpID() {
        return "SeltLcResults";
    }

    protected void catchWindowClosing(WindowEvent e) {
        // Closing the window follows the same path as the Close button, so polling stops there as
        // well.
        this.closeWasChosen();
    }

    // ***********************************************************************
    // Private Variables
    // ***********************************************************************
    // Keep state of the command sent to agent
    private int cmdState = 1;

    private CZSPollingDelegate delegate = null;

    /**
     * Built by setupPoller and handed to the polling delegate as the list of objects to poll.
     */
    Vector adslDataVec = null;

    private boolean pollerStarted = false;

    /**
     * Passed to the superclass constructor. The six flags are interpreted by
     * CZBaseConfigDialog.Preferences.
     */
    private static final CZBaseConfigDialog.Preferences PREFERENCES = new CZBaseConfigDialog.Preferences(false, true,
            false, false, false, true);
}
