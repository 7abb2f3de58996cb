package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BulkCrossConnHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSBulkVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWAddCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWScrollableTextDlg;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.notification.CZFWSubscriber;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWServiceResponseValidator;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels.CZSCrossConnListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels.CZStreamlineCrossConnectPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.ces.CZSCESConfigPanel;
import com.dorvovan.zms.cz.service.config.notification.CZSCCommonEventHandler;
import com.dorvovan.zms.cz.service.config.notification.CZSCEventNotificationListenerIfc;

import java.awt.Dimension;
import java.util.Map;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextArea;

/**
 * A cross connect dialog
 */
public class CZSStreamlineCrossConnectDialog extends CZConfigDialog implements
        CZSCEventNotificationListenerIfc, CZSServiceResponseListener {

    /** CZFWScrollableTextDlg used to show cross connects created during a bulk subscribe */
    CZFWScrollableTextDlg textDlg;

    /** The main container for the objects that this dialog configures */
    private CZFWContainer baseContainer;

    /** A subscriber for receiving information on changes to the main container */
    private CZFWSubscriber containerSubscriber;

    /**
     * Constructs a CZSStreamlineCrossConnectDialog
     *
     * @param context The context
     * @param parent The parent dialog
     * @param op The operation
     */
    public CZSStreamlineCrossConnectDialog(CZFWContext context, JDialog parent, int op) {
        this(context, parent, op, null);
    }

    /**
     * Constructor
     *
     * @param context The context
     * @param parent The parent dialog
     * @param op The operation
     * @param data The data
     */
    public CZSStreamlineCrossConnectDialog(CZFWContext context, JDialog parent,
            int op, BaseData data) {
        // The dialog is hidden while sizing and panels are set up, then shown once at the end, so
        // the user never sees it half built.
        super(context, parent, op, "properties.atmVcCrossConn", DEF_PREF);
        setVisible(false);
        if (!isTemplate()) {
            // Only a non-template dialog has a container; it is built from the first selection and
            // stays null in template mode, which later code relies on to skip subscribing.
            baseContainer = CZFWModelUtils.createContainer(context.getSelection(0),
                                     "AtmPvcCrossConnect");
            makeAtmPortMapRequest();
            setSize(747, 570);
        } else {
            if (data != null) {
                // Template data wraps the entity; the CES panel is added before the data object is
                // set so that panel also receives the data through the panel update.
                addCESPanel(((CSTemplateData) data).getEntityData());
                setDataObject(data);
            }

            // Template mode is taller than the normal dialog, 651 against 570, to leave room for a
            // CES panel.
            setSize(747, 651);
        }
        setVisible(true);
    }

    /**
     * Constructor
     *
     * @param context The context
     * @param parent The parent frame
     * @param op The operation
     */
    public CZSStreamlineCrossConnectDialog(CZFWContext context, JFrame parent, int op) {
        this(context, parent, op, null);
    }

    /**
     * Constructor
     *
     * @param context The context
     * @param parent The parent frame
     * @param op The operation
     * @param data The data
     */
    public CZSStreamlineCrossConnectDialog(CZFWContext context, JFrame parent,
            int op, BaseData data) {

        // Same set-up as the dialog-parent constructor; keep the two in step when changing either.
        super(context, parent, op, "properties.atmVcCrossConn", DEF_PREF);
        setVisible(false);
        if (!isTemplate()) {
            baseContainer = CZFWModelUtils.createContainer(context.getSelection(0),
                    "AtmPvcCrossConnect");
            makeAtmPortMapRequest();
            setSize(747, 570);
        } else {
            if (data != null) {
                addCESPanel(((CSTemplateData) data).getEntityData());
                setDataObject(data);
            }

            setSize(747, 651);
        }
        setVisible(true);
    }

    /**
     * Returns the key for the window's title
     *
     * @return The window's title key
     */
    protected String getDialogTitleKey() {
        if (isTemplate()) {
            return "ATMCrossConnectTemplate";
        } else {
            return "QuickConfigure";
        }
    }

    /**
     * Adds the CES panel if the cross connect has a service set
     *
     * @param data1 the data
     */
    private void addCESPanel(BaseData data1) {
        if (data1 instanceof CSBulkVcCrossConnData ) {
            // A service value of zero means no service is set, so no CES panel is added; any other
            // value is passed to the panel.
            if (((CSBulkVcCrossConnData)data1).getService().getCurrentValue() != 0) {
                CZSCESConfigPanel cesPanel = new CZSCESConfigPanel(applicability, getDialogType(),
                                                                  this, ((CSBulkVcCrossConnData)data1).getService().getCurrentValue());
                addPanelToDialog(cesPanel);
            }
        }
    }

    /**
     * Creates the hierarchy to display to the user
     *
     * @param aApplicability In Parm
     *
     * @return The hierarchy to display
     */
    protected CZFWHierarchy getHierarchy(Map aApplicability) {

        // Create the application data
        CZFWHierarchy h = new CZFWHierarchy();

        // The panel
        CZStreamlineCrossConnectPanel panel = new CZStreamlineCrossConnectPanel(aApplicability,
                                                                                getDialogType(), getContext(), this);
        h.addChild(CZFWHierarchy.root, panel);

        // The panel receives aApplicability directly; the field is kept for later panels.
        applicability = aApplicability;
        return h;
    }


    /**
     * Returns the number of panels in the dialog.
     *
     * @return The number of panels in the dialog.
     */
    protected int getNumberOfPanels() {
        return 1;
    }


    public void setSpecialAttributeValues(BaseData data) {
        // Data is assumed to be bulk cross connect data; any other type throws a
        // ClassCastException.
        CSBulkVcCrossConnData d = (CSBulkVcCrossConnData)data;
        if (isTemplate()) {
            // Template data drops these two attributes so they are not stored with the template.
            d.getAttrList().remove("useTDTmpl");
            d.getAttrList().remove("oltTrafficContainer");
        }

        int autocreate = d.getAutoCreation().getCurrentValue();

        // In the autocreate case, take the traffic descriptors from the
        // upstream and downstream pvcs and set the port list
        // from the downstream atm vcl
        if (autocreate == 2) {
            CSVclAtmEndPointData upVcl = d.getUpstreamPvc();
            CSVclAtmEndPointData downVcl = d.getDownstreamPvc();

            d.setTrunkRXTD(upVcl.getRxTrafficDescrIndex().getCurrentValue());
            d.setTrunkTXTD(upVcl.getTxTrafficDescrIndex().getCurrentValue());
            d.setLineRXTD(downVcl.getRxTrafficDescrIndex().getCurrentValue());
            d.setLineTXTD(downVcl.getTxTrafficDescrIndex().getCurrentValue());

            // The line port list holds exactly one entry, the line group of the downstream vcl.
            Vector list = new Vector(1);
            list.addElement(downVcl.getLineGroupId().getCurrentVal());
            d.setLinePortList(list);
        } else {
            // Line traffic descriptors are set to the opposite of the trunk ones
            d.setLineRXTD(d.getTrunkTXTD().getCurrentValue());
            d.setLineTXTD(d.getTrunkRXTD().getCurrentValue());
        }

        // Create the scrollable text text box for output
        if (baseContainer != null && !isTemplate() && isAdd()) {
            textDlg = new CZFWScrollableTextDlg(this, getTitleString(),
                                                false, null, null, false);
            textDlg.setContentPrefSize(new Dimension(700, 200));
            textDlg.initDialog();
            // Subscribing makes addConfigChange and deleteConfigChange append each cross connect
            // to the text dialog as the agent reports it.
            containerSubscriber = baseContainer.registerForConfigNotification(new CZSCCommonEventHandler(baseContainer, this));
            subscribed = true;
            textDlg.setVisible(true);
        }
        // Numbering of added cross connects restarts at 1 for each apply.
        counter = 1;
    }

    /**
     * @see com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener#isSuccessful(com.dorvovan.zms.cz.service.base.event.CZSServiceResponse)
     */
    public boolean isSuccessful(CZSServiceResponse response) {
        return CZFWServiceResponseValidator.isValid( this, response, true, true);
    }

    /**
     * Update the user interface on a response from the agent
     *
     * @param response The response
     */
    public void update(CZSServiceResponse response) {
        // A non-null textDlg means a subscription was made in setSpecialAttributeValues, so it is
        // also torn down here before the base update runs.
        if (textDlg != null) {
            textDlg.setVisible(false);
            textDlg.dispose();
            textDlg = null;
            containerSubscriber.unsubscribe();
            subscribed = false;
        }
        super.update(response);
    }

    /**
     * If this data object is not correct, we've picked the wrong dialog
     *
     * @param newData In parm
     *
     * @return True or false
     *
     */
    protected boolean isDataValid(BaseData newData) {
        boolean valid = true;
        if (newData != null) {
            String oname = newData.getHandle().getObjectName();
            // Only these three object names belong to this dialog; anything else, or null data, is
            // rejected.
            if (!oname.equals("ATMVcCrossConn")
                && !oname.equals("BulkVcCrossConn")
                && !oname.equals("BulkVcCrossConnTemplate")) {
                valid = false;
            }
        } else {
            valid = false;
        }
        return valid;
    }

    /**
     * Set the data object
     *
     * @param data In Parm
     */
    protected void setDataObject(BaseData data) {
        String oname = data.getHandle().getObjectName();
        // Plain ATMVcCrossConn data is accepted by isDataValid but never loaded into the panels;
        // only bulk and template data are.
        if (!oname.equals("ATMVcCrossConn")) {
            super.setDataObject(data);
            updatePanels(data);
        }
    }

    /**
     * Creates add button set
     *
     * @return add button set
     */
    protected CZFWStandardButtonSet createAddButtonSet() {
          CZFWAddCloseButtonSet buttonSet = new CZFWAddCloseButtonSet(this,
            getHelpID());
          return buttonSet;
    }

    /**
     * Creates the fake data object
     *
     * @return The created object
     */
    public BaseData createFakeData() {
        return new CSBulkVcCrossConnData((BulkCrossConnHandle)createHandle());
    }

    /**
     * Creates the data object
     *
     * @return The created data object
     */
    protected BaseData createDataObject() {
        return new CSBulkVcCrossConnData((BulkCrossConnHandle)createHandle());
    }

    /**
     * Creates the handle
     *
     * @return The created handle
     */
    protected BaseHandle createHandle() {
        DeviceHandle handle = null;
        BulkCrossConnHandle crossConn = null;

        if (isAdd()) {
            BaseHandle h = getContext().getSelection(0).getHandle();
            if (h instanceof DeviceHandle) {
                handle = (DeviceHandle) h;
                // Adding from a device selection binds the new handle to that device and its
                // group; any other selection gets an unbound handle.
                crossConn = new BulkCrossConnHandle(handle, handle.getGroup());
            } else {
                crossConn = new BulkCrossConnHandle();
            }
        } else {
            BaseHandle bh = getContext().getFirst().getHandle();
            String htype = bh.getTypeString();
            // Editing a template also uses a fresh handle, since the selected handle is a template
            // rather than a cross connect.
            if (htype.endsWith("Template")) {
                crossConn = new BulkCrossConnHandle();
            } else {
                crossConn = (BulkCrossConnHandle) bh;
            }
        }

        return crossConn;
    }

    /**
     * Returns the help ID string
     *
     * @return The help ID string
     */
    protected String getHelpID() {
        return "ConfigAddQuickATMVcCrossConn";
    }

    /**
     * A cross connect was deleted - add it to the dialog's TextArea
     *
     * @param parent the parent container
     * @param data the data that was deleted
     */
    public void deleteConfigChange(CZFWContainer parent, CSEntityData data) {
        if (textDlg != null && data != null) {
            JTextArea area = textDlg.getTextArea();
            area.append(CZSCrossConnListPanel.getFormattedDeleteMessage(data));
        }
    }

    /**
     * A cross connect was added - add it to the dialog's TextArea
     *
     * @param parent the parent container
     * @param data the data that was added
     */
    public void addConfigChange(CZFWContainer parent, CSEntityData data) {
        if (textDlg != null && data != null) {
            JTextArea area = textDlg.getTextArea();
            // Each added entry is numbered, for example "1. ", "2. ", and separated by a blank
            // line.
            area.append(counter + ". "
                    + CZSCrossConnListPanel.getFormattedAddMessage(data)
                    + "\n\n");
            counter++;
        }
    }

    /**
      *
      * Handles events
      *
      * @param instance In Parm
      * @param eventName In Parm
      */
     public void handleEvent(CZFWInstance instance, String eventName) {
     }

    /**
     * Dispose the window
     */
    public void dispose() {
        textDlg = null;
        baseContainer = null;
        // The flag stops a second unsubscribe when update has already removed the subscription.
        if (containerSubscriber != null && subscribed) {
            containerSubscriber.unsubscribe();
        }
        super.dispose();
    }

    /** If we're subscribed or not */
    private boolean subscribed = false;

    /** The applicability */
    private Map applicability;

    /** Preferences used by this dialog */
    protected static CZBaseConfigDialog.Preferences DEF_PREF = new CZBaseConfigDialog.Preferences(
            false, true, true, true, true, false);

    /** The counter */
    private int counter = 1;

}
