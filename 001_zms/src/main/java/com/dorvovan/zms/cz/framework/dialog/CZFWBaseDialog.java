/*
 * Base class for the ZMS dialogs: it builds a bordered dialog with a top panel for identity and
 * template information, a centre component and a button panel, sends service requests, and feeds
 * the responses back into the subclass. Construction runs initialize, which copies the
 * preferences, may turn a multi-selection modify into a bulk modify, creates the dialog and
 * request managers and then calls setupDialog. setupDialog calls the subclass hooks init,
 * createCenterComponent and createButtonPanel before showing the dialog. Requests go out through
 * makeServerRequest, which tells the request manager that a request is pending. Each response
 * arrives in update, which merges the response data into one attribute table, hands it to
 * processServerResponse and then tells the request manager the response was received, so okToClose
 * reports pending work.
 */
package com.dorvovan.zms.cz.framework.dialog;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWDialogManager;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWRequestManager;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWRequestProcessingItf;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.framework.utils.CZFWServiceResponseValidator;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.perf.CZSPerfService;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * An abstract base class for most of the dialogs in ZMS. It is designed to
 * provide a standardized design for different dialogs. It provides a common
 * look-and-feel for all the dialogs. It also handles the communication with the
 * server and updating the fields from the response comming from the server. It
 * has the ability to parse the template names to populate the template
 * information. It is designed to make the coupling of the createion of the gui
 * parts, modification of those by a specification for different dialogs and
 * making a link with the server such that it creates a standard design
 * specification hence making it easy to designers. This class assumes
 * considerable amount of information regarding the context of the dialog and
 * hence it is the best not to use this class for other than exclusive use of
 * ZMS.
 *
 * Note: This class has a tight coupling between the remaining gui parts, Server
 * communication and other classes and hence it is the best not to use this
 * class for other than exclusive use of ZMS.
 */

public abstract class CZFWBaseDialog extends CZFWBaseJDialog
        implements CZSServiceResponseListener, CZFWPanelContainer, CZFWErrorListenerIfc, CZFWRequestProcessingItf,
        ActionListener {

    // //////////////////////////////////////////////////////
    // /////////////// Pubilc Static Constants ///////////////
    // //////////////////////////////////////////////////////

    public static final int CACHED_DATA = 3;
    /**
     * Dialog type codes stored in dialogType; only MOD, ADD and VIEW get their own action string
     * in getActionString, and the other codes fall to "View".
     */
    public static final int MOD = 0;
    public static final int ADD = 1;
    public static final int VIEW = 2;
    public static final int DETAILS = 6;
    /**
     * Chosen automatically by initialize when a MOD dialog is opened on a context with more than
     * one selected item.
     */
    public static final int BULK_MODIFY = 5;

    // //////////////////////////////////////////////////////
    // /////////// Private Static Constants /////////////////
    // //////////////////////////////////////////////////////

    private static BasePreferences DEFAULT_PREFERENCES = null;

    // //////////////////////////////////////////////////////
    // //////////////// Attributes //////////////////////////
    // //////////////////////////////////////////////////////

    // Holds the context object for the selection of this dialog.
    protected CZFWContext context;

    // Holds the type of the dialog ADD, MOD or VIEW.
    protected int dialogType;

    // Protected Attributes
    protected boolean requestSuccess = false;
    /**
     * Root BorderLayout panel holding the top, centre and button components; it is created only
     * when isInitValid returns true.
     */
    protected JPanel mainPanel;

    /**
     * Last panel returned by createButtonPanel; kept so setButtonPanel can remove it before adding
     * a replacement.
     */
    private JPanel btnPanel;
    // Private Attributes
    private String resBundlePath;
    /**
     * Together with resBundlePath, names the dialog's own resource bundle; it is searched first by
     * getDisplayString and used alone by getResourceString.
     */
    private String resBundleName;

    // Holds the parent component of the dialog.
    protected Component parent;

    // Data Dialogs
    private Object data;

    /**
     * Stored and returned only; nothing in this class reads it.
     */
    private String deviceSwRunningVersion;

    // Holds the Preferences Class to merge different types
    // of options in to one. It will be used to hold the information
    // about the choice of modal logic, parent and template boolean
    // options.
    private BasePreferences preferences;

    // Holds the template name. This is a part of AttributeLayout.
    protected CZFWTextField templateNameTf;

    /**
     * Read-only name field built by addIdentityPanelAttributes; it stays null when the identity
     * panel is not displayed.
     */
    protected CZFWTextField nameTfOnIdentityPanel;

    /**
     * Both managers are created in initialize before setupDialog runs, so subclass hooks called
     * during setup can already use them; dispose sets them to null.
     */
    private CZFWRequestManager requestManager;
    private CZFWDialogManager dialogManager;

    // The following components has stuff to deal with the Templates.
    protected JButton templateButton;

    /**
     * Action command given to templateButton; actionPerformed compares against it to route clicks
     * to the template hooks.
     */
    protected final String tmplBtnActCmd = "CZFWTmplBtnActCmd";

    // Client Data
    protected Object clientData;

    // /////////////////////////////////////////////////////
    // ///////////// Embedded Classes ///////////////////
    // /////////////////////////////////////////////////////
    public static class BasePreferences {

        /**
         * These fields are private, but the enclosing dialog can write them directly; initialize
         * clears displayParent and displayTemplate on its own copy for bulk modify.
         */
        private boolean modal;
        private boolean displayParent;
        private boolean displayTemplate;

        public BasePreferences(boolean modal, boolean displayParent, boolean displayTemplate) {
            this.modal = modal;
            this.displayParent = displayParent;
            this.displayTemplate = displayTemplate;
        }

        /**
         * Returns a new BasePreferences built by the copy constructor, so changing the copy never
         * touches the original.
         */
        @Override
        public Object clone() {
            return new BasePreferences(this);
        }

        /**
         * Copies the three flags through their getters; passing null throws a
         * NullPointerException.
         */
        public BasePreferences(BasePreferences that) {
            this(that.isModal(), that.displayParent(), that.displayTemplate());
        }

        public boolean isModal() {
            return modal;
        }

        public boolean displayParent() {
            return displayParent;
        }

        public boolean displayTemplate() {
            return displayTemplate;
        }

    }

    // ////////////////////////////////////////////////////
    // ////////// Public Consructors //////////////////
    // ////////////////////////////////////////////////////

    public CZFWBaseDialog(CZFWContext context, JFrame parent, String resBundlePath, String resBundleName,
            int dialogType) {
        // The JFrame constructors without preferences use the shared default, which is non-modal
        // and shows both the identity and the template panels.
        this(context, parent, resBundlePath, resBundleName, dialogType, getDefaultBasePreferences(), null);
    }

    public CZFWBaseDialog(CZFWContext context, JFrame parent, String resBundlePath, String resBundleName,
            int dialogType, Object data) {
        this(context, parent, resBundlePath, resBundleName, dialogType, getDefaultBasePreferences(), data);
    }

    public CZFWBaseDialog(CZFWContext context, JFrame parent, String resBundlePath, String resBundleName,
            int dialogType, BasePreferences preferences) {
        // The preferences argument must not be null, because isModal is read for the super call
        // before initialize runs.
        super(parent, preferences.isModal());
        initialize(context, parent, resBundlePath, resBundleName, dialogType, preferences, null);
    }

    public CZFWBaseDialog(CZFWContext context, JFrame parent, String resBundlePath, String resBundleName,
            int dialogType, BasePreferences preferences, Object data) {
        super(parent, preferences.isModal());
        initialize(context, parent, resBundlePath, resBundleName, dialogType, preferences, data);
    }

    /**
     * The JDialog-owned constructors mirror the JFrame ones, so a dialog can be owned by another
     * dialog.
     */
    public CZFWBaseDialog(CZFWContext context, JDialog parent, String resBundlePath, String resBundleName,
            int dialogType) {
        this(context, parent, resBundlePath, resBundleName, dialogType, getDefaultBasePreferences(), null);
    }

    public CZFWBaseDialog(CZFWContext context, JDialog parent, String resBundlePath, String resBundleName,
            int dialogType, Object data) {
        this(context, parent, resBundlePath, resBundleName, dialogType, getDefaultBasePreferences(), data);
    }

    public CZFWBaseDialog(CZFWContext context, JDialog parent, String resBundlePath, String resBundleName,
            int dialogType, BasePreferences preferences) {
        super(parent, preferences.isModal());
        initialize(context, parent, resBundlePath, resBundleName, dialogType, preferences, null);
    }

    public CZFWBaseDialog(CZFWContext context, JDialog parent, String resBundlePath, String resBundleName,
            int dialogType, BasePreferences preferences, Object data) {
        super(parent, preferences.isModal());
        initialize(context, parent, resBundlePath, resBundleName, dialogType, preferences, data);
    }

    // ////////////////////////////////////////////////////
    // /////////// Public Methods ///////////////////
    // ////////////////////////////////////////////////////
    public void update(CZSServiceResponse response) {
        // Client data is copied from the invoking request before the success check, so it is set
        // even when the response failed.
        setClientData(response.getInvokingRequest().getClientData());

        requestSuccess = isSuccessful(response);

        if (!requestSuccess) {
            // A failed response is reported to the request manager the same way as a good one,
            // which keeps its pending count balanced with sentRequest; processServerResponse is
            // skipped.
            requestManager.receivedResponse(this);
            return;
        }

        // On success, the primary data object and any composite objects are merged into one
        // attribute table, and that table is passed to the subclass.
        Hashtable attrList = extractData(response);

        processServerResponse(attrList);

        requestManager.receivedResponse(this);
    }

    public void setClientData(Object clientData) {
        this.clientData = clientData;
    }

    public Object getClientData() {
        return clientData;
    }

    /**
     * Default returns null for every key; subclasses may override it.
     */
    public Object getDataForKey(String key) {
        return null;
    }

    public Component getParentComponent() {
        return this;
    }

    public JDialog getParentDialog() {
        return this;
    }

    public JFrame getParentFrame() {

        // Walks up the owner chain, since the direct owner may itself be a dialog, and returns the
        // first JFrame found or null if none is found.
        Window jDialogparent = getOwner();
        while (jDialogparent != null) {
            if (jDialogparent instanceof JFrame) {
                return (JFrame) jDialogparent;
            }
            jDialogparent = jDialogparent.getOwner();
        }
        return null;
    }

    /**
     * These three methods let a contained panel register its own requests and responses with this
     * dialog's request manager, so they count toward okToClose.
     */
    public void sentPanelRequest() {
        getRequestManager().sentRequest(this);
    }

    public void sentPanelRequestNoWatchCursor() {
        getRequestManager().sentRequest(this, false);
    }

    public void receivedPanelResponse() {
        getRequestManager().receivedResponse(this);
    }

    public void resizeFor(CZFWBasePanel panel) {}

    public boolean isAdd() {
        return getDialogType() == CZFWBaseDialog.ADD;
    }

    public boolean isMod() {
        return getDialogType() == CZFWBaseDialog.MOD;
    }

    public boolean isBulkModify() {
        return getDialogType() == CZFWBaseDialog.BULK_MODIFY;
    }

    public boolean isView() {
        return getDialogType() == CZFWBaseDialog.VIEW;
    }

    public boolean isCachedData() {
        return getDialogType() == CZFWBaseDialog.CACHED_DATA;
    }

    /**
     * Takes the parent instance of the first selected item; this needs a non-null context with at
     * least one selection.
     */
    public CZFWInstance getParentObject() {
        return (CZFWInstance) context.getSelection(0).getParentInstance();
    }

    public boolean isSuccessful(CZSServiceResponse response) {
        return CZFWServiceResponseValidator.isValid(this, response);
    }

    public boolean isListSuccessful(CZSServiceResponse response) {
        return CZFWServiceResponseValidator.isListValid(this, response);
    }

    public static BasePreferences getDefaultBasePreferences() {
        // Lazily builds one shared instance with modal=false, displayParent=true and
        // displayTemplate=true; callers get the same object, which is why initialize clones it
        // before changing it.
        if (DEFAULT_PREFERENCES == null) {
            DEFAULT_PREFERENCES = new BasePreferences(false, true, true);
        }

        return DEFAULT_PREFERENCES;
    }

    public void dispose() {
        CZFWLog.level2Trace("CZFWBaseDialog - dispose()");
        // Each owned part is released and set to null with a null guard, so calling dispose a
        // second time skips the parts that are already gone.
        if (mainPanel != null) {
            mainPanel.removeAll();
            mainPanel = null;
        }
        if (templateNameTf != null) {
            templateNameTf.dispose();
            templateNameTf = null;
        }
        if (nameTfOnIdentityPanel != null) {
            nameTfOnIdentityPanel.dispose();
            nameTfOnIdentityPanel = null;
        }
        if (requestManager != null) {
            requestManager.dispose();
            requestManager = null;
        }

        if (dialogManager != null) {
            dialogManager.dispose();
            dialogManager = null;
        }

        // Clearing the shared static default means the next getDefaultBasePreferences call builds
        // a fresh instance.
        DEFAULT_PREFERENCES = null;
        templateNameTf = null;
        templateButton = null;
        preferences = null;
        context = null;
        parent = null;
        templateButton = null;
        clientData = null;
        btnPanel = null;
        resBundlePath = null;
        resBundleName = null;
        preferences = null;
        data = null;
        deviceSwRunningVersion = null;

        // Swing's own dispose runs last, after this dialog's parts are released.
        super.dispose();
    }

    public void removeComponents(Container container) {
        // Works depth first: the children of each nested container are removed before that
        // container is removed from its own parent.
        Component components[] = container.getComponents();
        for (int i = 0; i < components.length; i++) {
            Component comp = components[i];
            if (comp != null) {
                if (comp instanceof Container) {
                    removeComponents((Container) comp);
                }
                container.remove(comp);
                comp = null;
            }
        }
    }

    // ////////////////////////////////////////////////////////
    // //////////// Protected Methods//////////////////////
    // ////////////////////////////////////////////////////////
    protected String getResourceString(String key) {
        // Looks up only the dialog's own bundle; getDisplayString also falls back to the service
        // and base bundles.
        return CZRResBundle.getString(resBundlePath, resBundleName, key);
    }

    // methods to be overridden by children
    public boolean isTemplate() {
        return false;
    }

    /**
     * Called first in setupDialog, which runs from the base constructor, so subclass field
     * initializers have not yet run when it executes.
     */
    protected abstract void init();

    protected abstract JComponent createCenterComponent();

    protected abstract JPanel createButtonPanel();

    /**
     * The remaining abstract hooks supply the data objects, the service and the request for each
     * request type, and apply response attributes.
     */
    protected abstract boolean validateAttrs();

    protected abstract void reset();

    protected abstract BaseData getDataObject();

    protected void setDataObject(BaseData data) {}

    protected void setContext(CZFWContext context) {
        this.context = context;
    } // Utility method for the context initialization of the dialog

    protected void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    } // Utility method for the initializing the dialog type for the dialog.

    protected void setCompositeDataObject(BaseData data, int index) {}

    protected void clearCompositeDataObjects() {}

    protected void notifyCompositeDataSet() {}

    protected abstract BaseData getOperStatusDataObject();

    protected void setOperStatusDataObject(BaseData data) {}

    protected abstract CZSService getService();

    /**
     * Returning null makes both makeServerRequest methods return without sending anything or
     * notifying the request manager.
     */
    protected abstract CZSServiceRequest getServerRequest(byte requestType);

    protected abstract void processServerResponse(Hashtable attrList);

    /**
     * Returns the service's name key, for example "Config", or an empty string when there is no
     * service; this is the first part of the help id.
     */
    protected String getServiceTypeString() {
        if (getService() != null) {
            return getService().getServiceNameKey();
        }
        return "";
    }

    protected String getActionString() {
        String action;

        // Only MOD and ADD get their own words; VIEW, BULK_MODIFY, CACHED_DATA and DETAILS all
        // produce "View".
        switch (dialogType) {
            case CZFWBaseDialog.MOD:
                action = "Mod";
                break;
            case CZFWBaseDialog.ADD:
                action = "Add";
                break;
            default:
                action = "View";
        }

        return action;
    }

    protected String getObjectTypeString() {
        // Empty when there is no context or no first selection; otherwise it is the selection's
        // help type string.
        if ((getContext() != null) && (getContext().getSelection(0) != null)) {
            return getContext().getSelection(0).getHelpTypeString();
        }
        return "";
    }

    protected String getInstanceTypeString() {
        String instType = "";
        // Each link of context, selection and handle is checked before the subtype is read.
        if ((getContext() != null) && (getContext().getSelection(0) != null)
                && (getContext().getSelection(0).getHandle() != null)) {
            instType = getContext().getSelection(0).getHandle().getSubType();
            // A subtype equal to the object type string is dropped so it does not appear twice in
            // the help id. For example, with object type "Port", a subtype "Port" gives "" and a
            // subtype "Eth" gives "Eth".
            if ((instType == null) || instType.equals(getObjectTypeString())) {
                instType = "";
            }
        }
        return instType;
    }

    protected String getTabKeyString() {
        return "";
    }

    protected String getHelpID() {
        // No help id is available in simulation mode without a context
        if ((getContext() == null) && CZAAppController.SIMULATING) {
            return "No Online help on simulation mode";
        }

        // Joins the service, action, object, subtype and tab parts with no separators. For
        // example, "Config" + "Mod" + "Port" + "Eth" + "" gives "ConfigModPortEth".
        StringBuffer id = new StringBuffer(40);
        id.append(getServiceTypeString());
        id.append(getActionString());
        id.append(getObjectTypeString());
        id.append(getInstanceTypeString());
        id.append(getTabKeyString());

        return id.toString();
    }

    protected void makeServerRequest(byte requestType, CZSServiceResponseListener listener) {
        CZFWLog.level2Trace("CZFWBaseDialog - makeServerRequest(...)");
        // The subclass builds the request; a null request means nothing to send, and the request
        // manager is not told.
        CZSServiceRequest request = getServerRequest(requestType);

        if (request == null) {
            return;
        }
        List reqElements = request.getRequestElements();
        // For MODIFY, elements whose data is of type "BondGroupAlarmConfig" and whose handle id
        // reads "0" are removed from the request's element list before sending.
        if (requestType == ZMSRequestTypes.MODIFY) {
            for (int i = 0; i < reqElements.size(); i++) {
                CZSServiceRequestElement reqElement = (CZSServiceRequestElement) reqElements.get(i);
                if (reqElement.getData().getHandle().getId().getCurrentValueAsString().equals("0")
                        && "BondGroupAlarmConfig".equals(reqElement.getData().getTypeAsString())) {
                    // Removing shifts the later elements down one place, so i is stepped back to
                    // test the element that moved into slot i. For example, with elements [A, B0,
                    // C], B0 is removed at i=1 and C is then checked at i=1.
                    reqElements.remove(i);
                    i--;
                }
            }
        }

        // performance requests go through the performance service
        if (requestType == ZMSRequestTypes.PS_GET_OPER_INFO) {
            // In DB-only mode a performance request is neither sent nor registered as pending, so
            // update is not expected for it.
            if (!CZAAppController.IS_DB_ONLY) {
                CZSPerfService.instance().makeRequest(request, listener, requestType);
                requestManager.sentRequest(this);
            }
        } else {
            // Every request type other than PS_GET_OPER_INFO goes through the subclass's service,
            // and each sent request is registered with the request manager.
            getService().makeRequest(request, listener, requestType);
            requestManager.sentRequest(this);
        }
    }

    protected void makeServerRequest(byte requestType, CZSServiceResponseListener listener,
            EventListenerItf eventListener) {
        // Unlike the two-argument version, this one neither filters MODIFY elements nor routes to
        // the performance service; it always uses getService.
        CZSServiceRequest request = getServerRequest(requestType);
        if (request == null) {
            return;
        }

        getService().makeRequest(request, listener, requestType, eventListener);
        requestManager.sentRequest(this);
    }

    protected JPanel createIdentityPanel() {
        JPanel panel = new JPanel();
        // Horizontal box: the glue on both ends centres the icon and the attribute panel, and the
        // rigid areas keep 4-pixel gaps between them.
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        panel.setBorder(new EmptyBorder(5, 0, 5, 0));

        JLabel iconLabel = new JLabel();
        iconLabel.setBorder(new EmptyBorder(0, 5, 0, 5));
        if (getContext() != null) {
            // The icon comes from the first selection, so a non-null context is expected to have
            // at least one selected item.
            iconLabel.setIcon(context.getSelection(0).getMyDisplayIcon());
        }

        JPanel identityPanel = new JPanel();
        identityPanel.setBorder(new EmptyBorder(0, 0, 10, 0));
        addIdentityPanelAttributes(identityPanel);
        // Capping the maximum at the preferred size stops BoxLayout from stretching the attribute
        // panel to the full width.
        identityPanel.setMaximumSize(identityPanel.getPreferredSize());

        panel.add(Box.createHorizontalGlue());
        panel.add(iconLabel);
        panel.add(Box.createRigidArea(new Dimension(4, 0)));
        panel.add(identityPanel);
        panel.add(Box.createRigidArea(new Dimension(4, 0)));
        panel.add(Box.createHorizontalGlue());
        // A minimum width of 0 lets the panel shrink horizontally while keeping its minimum
        // height.
        panel.setMinimumSize(new Dimension(0, panel.getMinimumSize().height));

        // The maximum size is set again after the panel is added, again equal to its preferred
        // size.
        identityPanel.setMaximumSize(identityPanel.getPreferredSize());

        return panel;
    }

    protected boolean canModifyFromTemplate() {
        return false;
    }

    protected boolean showIdentityNameField() {
        return true;
    }

    /**
     * The three fields are read-only displays laid out as label and value rows; each minimum size
     * is pinned to its preferred size so the layout does not squeeze them.
     */
    protected void addIdentityPanelAttributes(JPanel identityPanel) {
        CZFWAttributeLayout layout = new CZFWAttributeLayout(identityPanel);

        nameTfOnIdentityPanel = new CZFWTextField(24);
        nameTfOnIdentityPanel.setMinimumSize(nameTfOnIdentityPanel.getPreferredSize());
        CZFWTextField parentNameTf = new CZFWTextField(24);
        parentNameTf.setMinimumSize(parentNameTf.getPreferredSize());
        CZFWTextField typeTf = new CZFWTextField(24);
        typeTf.setMinimumSize(typeTf.getPreferredSize());

        nameTfOnIdentityPanel.setEditable(false);
        parentNameTf.setEditable(false);
        typeTf.setEditable(false);

        // Parent name, type and path tooltip are filled only when there is a context whose parent
        // is not "Root"; otherwise those two fields stay empty.
        if (getContext() != null && !this.isParentContextRoot()) {
            CZFWBaseObject parentObject = getActualParent();

            parentNameTf.setText(parentObject.getName());
            typeTf.setText(parentObject.getObjectType());
            parentNameTf.setToolTipText(parentObject.getPath());

        }
        if (showIdentityNameField()) {
            // Reads getContext() without a null check, so a dialog that keeps the default
            // showIdentityNameField needs a context here.
            nameTfOnIdentityPanel.setText(getContext().getSelection(0).getName());
            layout.addAttribute(getBaseString("Name"), nameTfOnIdentityPanel);
        }
        layout.addAttribute(getBaseString("ParentName"), parentNameTf);
        layout.addAttribute(getBaseString("ParentType"), typeTf);
    }

    /**
     * Default parent is the context's parent object; subclasses may override it to show a
     * different parent in the identity panel.
     */
    protected CZFWBaseObject getActualParent() {
        return getContext().getParentObject();
    }

    protected JComponent createTopPanel() {
        JPanel topComponent = null;

        JPanel identityPanel = null;
        JPanel templatePanel = null;

        // With only displayParent set, the identity panel alone is returned, with the
        // "IdentityInfo" titled border.
        if (getPreferences().displayParent()) {
            identityPanel = createIdentityPanel();
            topComponent = identityPanel;

            identityPanel.setBorder(new TitledBorder(getBaseString("IdentityInfo")));
        }

        // With only displayTemplate set, the template panel alone is returned, without a titled
        // border.
        if (getPreferences().displayTemplate()) {
            templatePanel = createTemplatePanel();
            topComponent = templatePanel;
        }

        // When both are set, the two panels sit side by side in a new horizontal box, and only
        // then does the template panel get its titled border.
        if (getPreferences().displayParent() && getPreferences().displayTemplate()) {
            topComponent = new JPanel();
            topComponent.setLayout(new BoxLayout(topComponent, BoxLayout.X_AXIS));
            topComponent.add(identityPanel);

            templatePanel.setBorder(new TitledBorder(getTemplatePanelTitle()));
            topComponent.add(templatePanel);
        }

        // When neither flag is set, as in bulk modify, an empty panel is returned so the NORTH
        // slot is never given null.
        if (topComponent == null) {
            topComponent = new JPanel();
        }

        return topComponent;
    }

    protected String getTemplatePanelTitle() {
        return getBaseString("TemplateInfo");
    }

    protected JPanel createTemplatePanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        panel.setBorder(new EmptyBorder(5, 0, 5, 0));

        JPanel templatePanel = new JPanel();
        // The template name is shown as a label and value row, where the value is a small panel
        // holding the read-only text field and the "..." button.
        CZFWAttributeLayout templateLayout = new CZFWAttributeLayout(templatePanel);

        JPanel templateNamePanel = new JPanel();
        templateNamePanel.setLayout(new BoxLayout(templateNamePanel, BoxLayout.X_AXIS));

        // the blank initial text widens the preferred size of the field
        templateNameTf = new CZFWTextField(10, "               ");
        templateNameTf.setMinimumSize(new Dimension(templateNameTf.getPreferredSize()));

        // The button starts disabled and sends its clicks to this dialog's actionPerformed under
        // tmplBtnActCmd.
        templateButton = new JButton("...");
        templateButton.setEnabled(false);
        templateButton.addActionListener(this);
        templateButton.setActionCommand(tmplBtnActCmd);
        templateButton.setPreferredSize(new Dimension(32, 20));

        templateNamePanel.add(templateNameTf);
        templateNamePanel.add(Box.createHorizontalStrut(10));
        templateNamePanel.add(templateButton);
        templateNameTf.setEditable(false);

        JLabel nameLabel = new JLabel(getBaseString("TemplateName") + ":");

        templateLayout.addAttribute(nameLabel, templateNamePanel);

        // the template field is only enabled on add or when modifying from a
        // template is allowed
        if (!(isAdd() || canModifyFromTemplate())) {
            nameLabel.setEnabled(false);
            templateNameTf.setEnabled(false);
        }

        panel.add(Box.createHorizontalGlue());
        panel.add(Box.createHorizontalStrut(4));
        // Pinning the maximum to the preferred size and using glue on both sides keeps the
        // template block centred and unstretched.
        templatePanel.setMaximumSize(templatePanel.getPreferredSize());
        panel.add(templatePanel);
        panel.add(Box.createHorizontalStrut(12));
        panel.add(Box.createHorizontalGlue());
        panel.setMinimumSize(new Dimension(0, panel.getMinimumSize().height));

        return panel;
    }

    public CZFWContext getContext() {
        return context;
    }

    public void actionPerformed(ActionEvent e) {
        JButton source = (JButton) e.getSource();
        String actionCommand = e.getActionCommand();

        // Only the template button's command is handled; other action events reaching this
        // listener are ignored.
        if (actionCommand.compareTo(tmplBtnActCmd) == 0) {
            // supportsMutipleTemplates chooses which of the two template hooks handles the click;
            // both do nothing by default.
            if (supportsMutipleTemplates()) {
                multipleTemplateListWasChosen();
            } else {
                templateListWasChosen();
            }
        }
    }

    protected boolean supportsMutipleTemplates() {
        return false;
    }

    public String getDisplayString(String key) {

        String servicePath = null;
        String propertyName = null;
        // first turn service name key into a service type string (path, serv
        // name)
        String serviceName = getService().getServiceNameKey();
        if (serviceName.equals("Config")) {
            servicePath = "com.dorvovan.zms.cz.service.config.";
            propertyName = "properties.baseconfigdialog";
        } else if (serviceName.equals("Fault")) {
            servicePath = "com.dorvovan.zms.cz.service.fault.";
            propertyName = "properties.basereceiptdialog";
        } else if (serviceName.equals("Admin")) {
            servicePath = "com.dorvovan.zms.cz.service.admin.";
            propertyName = "properties.baseadmindialog";
        } else {
            servicePath = "com.dorvovan.zms.cz.service.perf.";
            propertyName = "properties.baseperfdialog";
        }

        // build list of params
        ArrayList bundlePaths = new ArrayList(3);
        bundlePaths.add(resBundlePath);
        bundlePaths.add(servicePath);
        bundlePaths.add("com.dorvovan.zms.cz.service.base.");
        ArrayList bundleNames = new ArrayList(3);
        bundleNames.add(resBundleName);
        bundleNames.add(propertyName);
        bundleNames.add("properties.basedialog");

        // now add the additional resbundle bundles to be used as well
        ArrayList additionalBundles = getAdditionalResBundles();
        // Extra bundles from subclasses are pairs of path and name added after the three defaults;
        // null means there are none.
        if (additionalBundles != null) {
            Iterator iter = additionalBundles.iterator();
            while (iter.hasNext()) {
                CZFWPair bundle = (CZFWPair) iter.next();
                bundlePaths.add(bundle.getFirst());
                bundleNames.add(bundle.getSecond());
            }
        }
        // return the string they have been looking for
        return CZRResBundle.getString(bundlePaths, bundleNames, key);
    }

    protected void templateListWasChosen() {}

    protected void multipleTemplateListWasChosen() {}

    /**
     * Default minimum width for the top panel; subclasses may return another value.
     */
    protected int getMinTopPanelWidth() {
        return 590;
    }

    protected int getDialogType() {
        return dialogType;
    }

    protected String getDialogTitleKey() {
        return "DialogTitle";
    }

    /**
     * Maps the dialog type to a title resource key; BULK_MODIFY shares the modify title, and any
     * type without its own key, such as CACHED_DATA or DETAILS, uses the view title.
     */
    protected String getDialogTypeKey() {
        if (isAdd()) {
            return "Dialog_Title_Add";
        } else if (isMod() || isBulkModify()) {
            return "Dialog_Title_Modify";
        } else if (isView()) {
            return "Dialog_Title_View";
        }

        return "Dialog_Title_View";
    }

    protected void setResBundlePath(String path) {
        resBundlePath = path;
    }

    protected void setResBundleName(String name) {
        resBundleName = name;
    }

    protected String getResBundlePath() {
        return resBundlePath;
    }

    protected String getResBundleName() {
        return resBundleName;
    }

    protected ArrayList getAdditionalResBundles() {
        return null;
    }

    /**
     * Returns 0 when the parent is the root object and 320 otherwise; subclasses may override it.
     */
    protected int getDividerLocation() {
        return isParentContextRoot() ? 0 : 320;
    }

    protected BasePreferences getPreferences() {
        return preferences;
    }

    protected boolean hasReadOnlyPollableAttributes() {
        return false;
    }

    /**
     * Refresh is needed only for dialogs with read-only pollable attributes that are not
     * templates.
     */
    protected boolean needsRefresh() {
        return hasReadOnlyPollableAttributes() && !isTemplate();
    }

    protected String getTitleString() {
        // The title is the framework prefix, then the add, modify or view word, then the dialog's
        // own title from getDisplayString, separated by single spaces.
        return CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", "Dialog_Title_Prefix")
                + " "
                + CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", getDialogTypeKey())
                + " " + getDisplayString(getDialogTitleKey());
    }

    protected void setButtonPanel() {
        // Removing the previous button panel lets a subclass call this again to rebuild the
        // buttons; mainPanel must already exist, so it only works after setupDialog has built it.
        if (btnPanel != null) {
            mainPanel.remove(btnPanel);
        }
        btnPanel = createButtonPanel();
        mainPanel.add(btnPanel, BorderLayout.SOUTH);
    }

    // ////////////////////////////////////////////////////
    // ////////// Private Methods ////////////////////
    // ////////////////////////////////////////////////////

    /**
     * This method holds the common part of constructors. Current steps
     * executed by this method. 1) Set the Resourse Bundle Path and Names. 2)
     * Replace the reference of the dialog preferences with a copy. 3) Turn a
     * modify dialog on more than one selected item into a bulk modify dialog.
     * 4) Initialize the context, parent and data information in dialog and set
     * up the dialog.
     */
    private void initialize(CZFWContext context, Component parent, String resBundlePath, String resBundleName,
            int dialogType, BasePreferences preferences, Object data) {
        // The bundle fields are set first, because setupDialog calls getTitleString, which reads
        // them.
        setResBundlePath(resBundlePath);
        setResBundleName(resBundleName);
        // The caller's preferences, often the shared default, are cloned so the bulk-modify
        // changes below only affect this dialog.
        preferences = (BasePreferences) preferences.clone();

        // A MOD dialog opened on more than one item becomes BULK_MODIFY and hides the identity and
        // template panels. For example, 3 selected items with MOD gives BULK_MODIFY and an empty
        // top panel.
        if ((context != null) && (context.getItemCount() > 1) && (dialogType == MOD)) {
            dialogType = BULK_MODIFY;
            preferences.displayParent = false;
            preferences.displayTemplate = false;
        }

        setDialogType(dialogType);
        setContext(context);
        this.data = data;
        this.parent = parent;
        this.preferences = preferences;

        // The request manager is built on the dialog manager, so the dialog manager has to be
        // created first.
        dialogManager = new CZFWDialogManager(this);
        requestManager = new CZFWRequestManager(dialogManager);

        // Runs last, once the type, context, preferences and managers are all set, because the
        // hooks it calls read them.
        setupDialog();
    }

    /**
     * Builds the dialog content from the top, center and button panels and
     * displays it. It can be overridden if necessary.
     */

    protected void setupDialog() {
        // init runs before the title and panels are built, so subclasses can prepare what
        // getTitleString and createCenterComponent need.
        init();

        setTitle(getTitleString());

        // When init leaves the dialog invalid, no panels are built and mainPanel stays null, so
        // setButtonPanel must not be called.
        if (isInitValid()) {
            // Master panel and add main panel to it
            mainPanel = new JPanel();
            mainPanel.setLayout(new BorderLayout());

            mainPanel.add(createTopPanel(), BorderLayout.NORTH);
            mainPanel.add(createCenterComponent(), BorderLayout.CENTER);
            // The button panel is added through setButtonPanel so btnPanel is recorded for later
            // replacement.
            setButtonPanel();

            getContentPane().add(mainPanel);

            positionDialog();
            display();
        } else {
            handleInitInvalid();
        }
    }

    /**
     * Children to override this and handle details if there is an invalid
     * situation in initialization.
     */
    protected boolean isInitValid() {
        // Default accepts every initialization; returning false makes setupDialog call
        // handleInitInvalid instead of building and showing the dialog.
        return true;
    }

    /**
     * Children override this to handle an invalid initialization.
     */
    protected void handleInitInvalid() {}

    /**
     * Display the dialog really. X and Y coordinates are set by
     * positionDialog().
     */
    protected void display() {
        // Only non-modal dialogs are shown here; setVisible(true) on a modal dialog blocks the
        // calling thread until the dialog closes, so modal dialogs are left hidden.
        if (!getPreferences().isModal()) {
            setVisible(true);
        }
    }

    /**
     * Places the dialog at an offset from the parent location, or from the
     * application frame where the parent has no positive coordinate.
     */
    protected void setLocation() {
        // Starts from the application frame's screen position; getLocationOnScreen throws if that
        // frame is not showing.
        Point loc = CZSConfigService.instance().getFrame().getLocationOnScreen();
        if (parent != null) {
            // Each coordinate of the parent is used only if it is positive, otherwise the frame's
            // is kept; the result is then shifted by (100, 60). For example, a frame at (50, 40)
            // and a parent at (0, 200) give (150, 260).
            loc.move((parent.getLocation().x > 0) ? parent.getLocation().x : loc.x,
                    (parent.getLocation().y > 0) ? parent.getLocation().y : loc.y);
        }
        loc.translate(100, 60);
        setLocation(loc);
    }

    private String getBaseString(String key) {
        // Always reads the shared base dialog bundle, whatever the dialog's own bundle is.
        return CZRResBundle.getString("com.dorvovan.zms.cz.service.base.", "properties.basedialog", key);
    }

    protected boolean isParentContextRoot() {
        // Needs a non-null parent object whenever the context is present; with no context the
        // answer is false.
        return getContext() != null && getContext().getParentObject().getObjectType().equals("Root");
    }

    public Object getData() {
        return data;
    }

    protected Hashtable extractData(CZSServiceResponse response) {
        // Only the first data object and its composite list are read, so a response is expected to
        // hold at least that entry.
        BaseData data = response.getData(0);
        // Composite objects are merged into the primary object's attribute table, and a key that
        // appears again is overwritten by the later object. For example, primary {a=1} and
        // composite {a=2, b=3} give {a=2, b=3}.
        Hashtable attrList = data.makeAttrList();
        setDataObject(data);

        // Old composite objects are cleared before the new ones are stored by index, and the
        // completion hook fires only when at least one composite object arrived.
        clearCompositeDataObjects();
        List compositeData = response.getCompositeData(0);
        for (int i = 0; i < compositeData.size(); i++) {
            data = (BaseData) compositeData.get(i);
            attrList.putAll(data.makeAttrList());
            setCompositeDataObject(data, i);
        }
        if (!compositeData.isEmpty()) {
            notifyCompositeDataSet();
        }
        return attrList;
    }

    public boolean okToClose() {
        // After dispose the manager is null, so closing is always allowed; before that, closing
        // waits until no request is pending.
        if (requestManager == null) {
            return true;
        }

        return requestManager.nothingPending();
    }

    /**
     * Called when request processing ends; it only writes a trace line.
     */
    public void requestProcessingComplete() {
        CZFWLog.level2Trace("Request Processing is complete.");
    }

    public CZFWDialogManager getDialogManager() {
        return dialogManager;
    }

    public CZFWRequestManager getRequestManager() {
        return requestManager;
    }

    public void setDeviceSwRunningVersion(String deviceSwRunningVersion) {
        this.deviceSwRunningVersion = deviceSwRunningVersion;
    }

    public String getDeviceSwRunningVersion() {
        return deviceSwRunningVersion;
    }
}
