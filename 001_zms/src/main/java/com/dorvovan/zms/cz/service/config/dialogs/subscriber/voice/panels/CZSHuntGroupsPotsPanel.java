/*
 * Edits a POTS subscriber voice endpoint. The panel holds a line group field and three hunt group
 * index selectors, and each selector has its own translator. When the server returns endpoint
 * data, that data goes to the translators and then to the superclass. Outside add mode, the panel
 * then starts a list request for the Physical record of the endpoint's line group. If exactly one
 * record comes back, its shelf-slot-port string is shown in the line group field. Modify requests
 * are built from the panel values. Each request is bracketed by the container's sentPanelRequest
 * and receivedPanelResponse calls.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPotsPhysicalData;
import com.dorvovan.zms.cs.CsData.CSSubVoicePotsEndPointData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.components.CZSHuntGroupIndexListSelector;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.components.CZSPotsSelectionField;
import com.dorvovan.zms.cz.service.config.utils.translator.CZSHuntGroupIndexTranslator;
import com.dorvovan.zms.cz.service.list.CZSListService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;
import com.dorvovan.zms.cz.service.utils.CZSServiceUtils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Hashtable;

public class CZSHuntGroupsPotsPanel extends CZSEndpointPanel {

    /**
     * Resource key for the panel name, passed to the superclass constructor.
     */
    private static final String PANEL_NAME_KEY = "POTS_Endpoint";
    
    /**
     * Key for the display label of the line group attribute.
     */
    private static final String LG_ID_KEY = "Line_Group_ID";

    /** parent device */
    private CZFWBaseDevice device;

    /**
     * Physical port record last passed to setPort; only setPort assigns it.
     */
    private BaseData lineGroupData;

    /**
     * Tree selection field whose text holds the line group id that validateAttrs parses.
     */
    private CZSPotsSelectionField lineGroup;

    /**
     * Resource keys for the fragments of the two port lookup error messages built in
     * PortRetriever.
     */
    private static final String SUB_PORT_CANNOT_BE_SET = "Sub_Port_Cant_Be_Set";
    private static final String RECEIVED_0_PHYSICALS = "Rcvd_0_Physicals";
    private static final String RECVD = "Rcvd";
    private static final String RECVD_PHYSICAL = "Rcvd_Physicals";
    
    /**
     * Created in the constructor after addAttributes has run, and bound to the Device handle of
     * the first context selection.
     */
    private PortRetriever portRetriever;

    /**
     * Selectors for hunt group indexes one, two and three; addAttributes wires each one the same
     * way.
     */
    private CZSHuntGroupIndexListSelector hgIdx1ListSelector;

    private CZSHuntGroupIndexListSelector hgIdx2ListSelector;

    private CZSHuntGroupIndexListSelector hgIdx3ListSelector;

    /**
     * Holds the last translator created in addAttributes; each selector gets its own new instance.
     */
    private CZSHuntGroupIndexTranslator translator;
    
    /**
     * Attribute applicability table built once and shared by all instances of this panel.
     */
    private static Hashtable APPLICABILITY;
    
    /**
     * The first call builds the table from a CSSubVoicePotsEndPointData that has all its
     * attributes created; later calls return the same table.
     */
    private static Hashtable getApplicability() {
        if (APPLICABILITY == null) {
            CSSubVoicePotsEndPointData d = new CSSubVoicePotsEndPointData();
            d.createAllAttributes();
            APPLICABILITY = d.makeAttrList();
        }
        return APPLICABILITY;
    }
    

    public CZSHuntGroupsPotsPanel(int op, CZFWPanelContainer container,
            CZFWBaseDevice device) {
        // The applicability table must exist before the superclass is constructed, so it is
        // fetched inline in the super call.
        super(op, container, PANEL_NAME_KEY, getApplicability(), "SubVoicePotsEndPoint Def");
        // The device is assigned before addAttributes because CZSPotsSelectionField is created
        // with it there.
        this.device = device;
        addAttributes();
        // Expects the first context selection to be an EntityHandle that carries a "Device"
        // handle.
        portRetriever = new PortRetriever(((EntityHandle) context
                .getSelection(0).getHandle()).getHandle("Device"));
    }

    /**
     * Fails without adding an error message when any hunt group index is not an integer, for
     * example "abc". Otherwise it checks the line group id: text such as "12" passes, while empty
     * text, non-numeric text or "0" each leave potsId at 0 and add Invalid_POTS_EndPt.
     */
    public boolean validateAttrs() {
        boolean valid = true;
        int potsId = 0;
        try {
            // Check that the values are numeric
            // (will throw exception if not)
            Integer.parseInt(hgIdx1ListSelector.getAttribute().getValue());
            Integer.parseInt(hgIdx2ListSelector.getAttribute().getValue());
            Integer.parseInt(hgIdx3ListSelector.getAttribute().getValue());
        } catch (NumberFormatException ne) {
            valid = false;
            return valid;
        }
        try {
            // A parse failure here leaves potsId at 0, so the check below rejects it the same way
            // as a literal zero.
            potsId = Integer.parseInt(lineGroup.getText());
        } catch (NumberFormatException e) {
        }
        if (potsId == 0) {
            valid = false;
            addErrorToList(getString("Invalid_POTS_EndPt"));
        }
        return valid;
    }

    public void processServerResponse(Hashtable data, String objType) {
        ((CZSHuntGroupIndexTranslator) hgIdx1ListSelector.getComponent()
                .getTranslator()).setEndPtData(data);
        ((CZSHuntGroupIndexTranslator) hgIdx2ListSelector.getComponent()
                .getTranslator()).setEndPtData(data);
        ((CZSHuntGroupIndexTranslator) hgIdx3ListSelector.getComponent()
                .getTranslator()).setEndPtData(data);
        // Each translator receives the new endpoint data before the superclass processes the
        // response.
        super.processServerResponse(data, objType);
        // In add mode there is no existing line group to look up, so no port request is made.
        if (isAdd()) {
            return;
        }
        // If lineGroupId is absent from the data, no lookup runs and the line group display text
        // stays as it was.
        ZInteger id = (ZInteger) data.get("lineGroupId");
        if (id != null) {
            portRetriever.retrievePort(id.getCurrentValue());
        }
    }

    @Override
    protected void addPanelComponents() {

    }

    @Override
    protected int computeEndpointNumber() {
        // Maps endpoint types 4, 6 and 7 to 1, and types 14 and 19 to 2; any other type gives 0.
        // For example, type 19 returns 2 and type 5 returns 0.
        if (getEndpointType() == 4
                ||getEndpointType() == 6
                || getEndpointType() == 7){
            return 1;
        } else if (getEndpointType() == 14
                || getEndpointType() == 19) {
            return 2;
        }
        return 0;
    }

    /**
     * Gets the object type of POTS endpoint
     */
    @Override
    protected String getEndpointObjectType() {
        return "SubVoicePots_EndPoint";
    }

    /**
     * Create an initial instance of template data
     */
    @Override
    protected CSTemplateData createTemplateData() {
        // No template data is created for this panel; callers receive null.
        return null;
    }

    @Override
    protected BaseData createTestData() {
        // Test data with a fixed line group id of 10.
        CSSubVoicePotsEndPointData d = new CSSubVoicePotsEndPointData();
        d.setLineGroupId(10);
        return d;
    }

    @Override
    protected void addAttributes() {
        // The line group is picked from a tree of the parent device, with the tree's root hidden.
        lineGroup = new CZSPotsSelectionField(this.getContainer()
                .getParentDialog(), device);
        lineGroup.setRootVisible(false);
        // Binds the ZInteger attribute "lineGroupId" to the tree field under the Line_Group_ID
        // label.
        CZFWTreeSelectionTextAttribute tta = new CZFWTreeSelectionTextAttribute(
                new ZInteger("lineGroupId"),
                lineGroup, this.getPanelName(), this.getDisplayString(LG_ID_KEY),
                4);
        this.addAttribute(tta);
        DeviceHandle devHandle = (DeviceHandle) ((EntityHandle) context
                .getSelection(0).getHandle()).getHandle("Device");
        // One filter object is shared by all three selectors: SubVoiceConn records with huntGroup
        // "1" and connectionType "14".
        BaseFilter filter = new BaseFilter("SubVoiceConn");
        filter.setQueryElement("huntGroup", "1");
        filter.setQueryElement("connectionType",Integer.toString(14));

        // Each selector block follows the same steps. It creates a new translator and a selector
        // for one ZInteger attribute, then adds the attribute. It points the translator at the
        // selector's list provider, shows directoryNumber for the matching data attribute, listens
        // for text changes, and applies the filter.
        translator = new CZSHuntGroupIndexTranslator();
        this.hgIdx1ListSelector = new CZSHuntGroupIndexListSelector(devHandle,
                this.getContainer().getParentDialog(), new ZInteger(
                        "huntGrpIndexOne"),
                this.getPanelName(), this.getString("hg_index1"), translator);
        this.addAttribute(this.hgIdx1ListSelector.getAttribute(), 1.0, 0.0,
                0);
        translator
                .setListProvider(this.hgIdx1ListSelector.getComponent().getListProvider());
        translator.setDisplayAttrName("directoryNumber");
        translator
                .setDataAttrName("huntGrpIndexOne");
        ((CZFWTextField) this.hgIdx1ListSelector.getAttribute()
                .getEditableComponent())
                .addAttributeChangeListener(new AttributeChangeListener(
                        this.hgIdx1ListSelector));
        this.hgIdx1ListSelector.setFilter(filter);

        // Same wiring as above for hunt group index two.
        translator = new CZSHuntGroupIndexTranslator();
        this.hgIdx2ListSelector = new CZSHuntGroupIndexListSelector(devHandle,
                this.getContainer().getParentDialog(), new ZInteger(
                        "huntGrpIndexTwo"),
                this.getPanelName(), this.getString("hg_index2"), translator);
        this.addAttribute(this.hgIdx2ListSelector.getAttribute(), 1.0, 0.0,
                0);
        translator
                .setListProvider(this.hgIdx2ListSelector.getComponent().getListProvider());
        translator.setDisplayAttrName("directoryNumber");
        translator
                .setDataAttrName("huntGrpIndexTwo");
        ((CZFWTextField) this.hgIdx2ListSelector.getAttribute()
                .getEditableComponent())
                .addAttributeChangeListener(new AttributeChangeListener(
                        this.hgIdx2ListSelector));
        this.hgIdx2ListSelector.setFilter(filter);

        // Same wiring as above for hunt group index three.
        translator = new CZSHuntGroupIndexTranslator();
        this.hgIdx3ListSelector = new CZSHuntGroupIndexListSelector(devHandle,
                this.getContainer().getParentDialog(), new ZInteger(
                        "huntGrpIndexThree"),
                this.getPanelName(), this.getString("hg_index3"), translator);
        this.addAttribute(this.hgIdx3ListSelector.getAttribute(), 1.0, 0.0,
                0);
        translator
                .setListProvider(this.hgIdx3ListSelector.getComponent().getListProvider());
        translator.setDisplayAttrName("directoryNumber");
        translator
                .setDataAttrName("huntGrpIndexThree");
        ((CZFWTextField) this.hgIdx3ListSelector.getAttribute()
                .getEditableComponent())
                .addAttributeChangeListener(new AttributeChangeListener(
                        this.hgIdx3ListSelector));
        this.hgIdx3ListSelector.setFilter(filter);

        // Called only once all attributes have been added.
        this.addingComplete();

    }

    @Override
    protected CZFWPanelContainer getContainer() {
        return super.getContainer();
    }

    @Override
    protected String getDisplayString(String key) {
        return super.getDisplayString(key);
    }

    /**
     * The record must be a CSPotsPhysicalData or the cast throws. Only the display text of the
     * field is changed here.
     */
    private void setPort(BaseData port) {
        lineGroupData = port;
        lineGroup
                .setDisplayText(CZSServiceUtils.getShelfSlotPortString((CSPotsPhysicalData) port));
    }

    /**
     * Looks up the Physical record of one line group under the device handle and reports the
     * outcome to the panel. lgId keeps the last requested id for use in error messages.
     */
    private class PortRetriever implements CZSServiceResponseListener {

        private BaseHandle parent;

        private int lgId;

        public PortRetriever(BaseHandle parent) {
            this.parent = parent;
        }

        /**
         * The result arrives in update on the main thread. sentPanelRequest marks the request as
         * pending for the container, and update matches it with receivedPanelResponse.
         */
        public void retrievePort(int lgId) {
            this.lgId = lgId;
            BaseFilter filter = new BaseFilter();
            filter.setType("Physical");
            filter.setQueryElement("lineGroupId", lgId + "");
            CZSListServiceRequest listRequest = new CZSListServiceRequest(
                    parent, filter);
            listRequest.setReturnOnMainThread(true);
            CZSListService.instance().list(listRequest, this);
            getContainer().sentPanelRequest();

        }

        public void update(CZSServiceResponse response) {
            // Called before any check, so the pending request is cleared even when the list fails
            // or returns early.
            getContainer().receivedPanelResponse();

            if (!getContainer().isListSuccessful(response)) {
                return;
            }
            // Exactly one record is required. For example, three records give "<Rcvd> 3
            // <Rcvd_Physicals><lgId>." followed by the Sub_Port_Cant_Be_Set text.
            if (response.getResponse().size() == 0) {
                showNoPortsError();
            } else if (response.getResponse().size() > 1) {
                showMultiplePortsError(response.getResponse().size());
            } else {
                setPort(response.getData(0));
            }
        }

        private void showNoPortsError() {
            // The message is the Rcvd_0_Physicals text, the line group id, a period and a blank
            // line, then the Sub_Port_Cant_Be_Set text.
            CZFWOptionDialog.showError(getContainer().getParentComponent(),
                    (new StringBuffer()).append(
                            getDisplayString(RECEIVED_0_PHYSICALS)).append(
                            lgId).append(".\n\n").append(
                            getDisplayString(SUB_PORT_CANNOT_BE_SET))
                            .toString());
        }

        private void showMultiplePortsError(int count) {
            // With count 2 and lgId 7, the message reads "<Rcvd> 2 <Rcvd_Physicals>7." followed by
            // a blank line and the Sub_Port_Cant_Be_Set text.
            CZFWOptionDialog.showError(getContainer().getParentComponent(),
                    (new StringBuffer()).append(getDisplayString(RECVD))
                            .append(" ").append(count).append(" ").append(
                                    getDisplayString(RECVD_PHYSICAL))
                            .append(lgId).append(".\n\n").append(
                                    getDisplayString(SUB_PORT_CANNOT_BE_SET))
                            .toString());

        }
    }

    /**
     * Private inner class that updates a hunt group index attribute whenever
     * the text of its drop down is changed.
     * 
     */
    private class AttributeChangeListener implements PropertyChangeListener {

        /**
         * The selector whose text field this listener watches.
         */
        private CZSHuntGroupIndexListSelector hgls;

        public AttributeChangeListener(CZSHuntGroupIndexListSelector ls) {
            this.hgls = ls;
        }

        /*
         * (non-Javadoc)
         * 
         * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
         */
        public void propertyChange(PropertyChangeEvent e) {
            // Gives the text field the translator's current translation map, passes the raw text
            // to the selector, and then stores that same raw text as the attribute value.
            CZFWTextField tf = (CZFWTextField) hgls.getAttribute()
                    .getEditableComponent();
            ((CZSHuntGroupIndexTranslator) hgls.getComponent().getTranslator())
                    .getTransMap();
            tf.setTranslationMap(((CZSHuntGroupIndexTranslator) hgls
                    .getComponent().getTranslator()).getTransMap());
            hgls.getComponent().textChanged(tf.getText());
            hgls.getAttribute().setValue(tf.getText());
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSEndpointPanel#makeServerRequest(byte)
     */
    public void makeServerRequest(byte requestType) {

        // Creating and adding the modifications request
        if (requestType == ZMSRequestTypes.MODIFY) {
            // Only MODIFY requests are sent; other request types do nothing. A null element means
            // there is nothing to send, so no request is marked as pending.
            CZSServiceRequestElement reqElem = getServiceRequestElementForModifyForPanel();
            if (reqElem != null) {
                CZSServiceRequest req = new CZSServiceRequest();
                req.add(reqElem);
                req.setRequestType(ZMSRequestTypes.MODIFY);
                CZSConfigService.instance().mod(req,
                        getObjectResponseHandler());
                // Since we're waiting for a response from the server update
                // the status bar.
                this.getContainer().sentPanelRequest();
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSEndpointPanel#getServiceRequestElementForModify()
     */
    protected CZSServiceRequestElement getServiceRequestElementForModify() {
        // Delegates to the same builder as getServiceRequestElementForModifyForPanel.
        return createServiceRequestElementForModify();
    }

    /**
     * Builds the modify request element from the panel values; a missing name
     * is taken from the dialog data.
     */
    protected CZSServiceRequestElement createServiceRequestElementForModify() {
        // Returns null when simulating, when there is no data object, or when the data object is
        // unchanged after the panel values and hidden attributes are copied into it.
        CZSServiceRequestElement reqElem = null;
        if (!CZAAppController.SIMULATING) {
            CSEntityData dataObject = (CSEntityData) getDataObject();
            if(dataObject == null) return null;

            updateDataObjectFromPanel(dataObject);
            setHiddenAttributes(dataObject);
            if ((dataObject!=null) && dataObject.hasChanged()) {
                // A null or empty name is filled from the dialog data. This requires the container
                // to be a CZBaseConfigDialog.
                if (dataObject.getName()== null
                    || dataObject.getName().getCurrentValueAsString().equals("")){
                        CZBaseConfigDialog dlg = (CZBaseConfigDialog)this.getContainer();
                        CSEntityData baseData = (CSEntityData)dlg.getDialogData();
                        dataObject.setName(baseData.getName().getCurrentValue());
                    }
                    reqElem = new CZSServiceRequestElement(dataObject);
            }
        }
        return reqElem;
    }

    protected CZSServiceRequestElement getServiceRequestElementForModifyForPanel() {
        return createServiceRequestElementForModify();
    }
    /**
     * Returns the panels resource component paths
     */
    @Override
    protected ArrayList getAdditionalResBundles() {
        // One resource pair: the panel's resource bundle path with "properties.voIP".
        ArrayList list = new ArrayList(1);
        list.add(new CZFWPair(getResBundlePath(), "properties.voIP"));
        return list;
    }
}
