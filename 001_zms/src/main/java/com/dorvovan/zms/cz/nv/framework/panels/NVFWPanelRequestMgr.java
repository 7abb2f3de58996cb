package com.dorvovan.zms.cz.nv.framework.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.server.CZFWRequestContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWServiceResponseValidator;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.perf.CZSPerfService;
import com.dorvovan.zms.ps.PsData.PSData;

import java.util.ArrayList;
import java.util.Vector;

/**
 * This class encapsulates the management of requests and responses for a
 * collection of panels that are associated with a single container.
 */
public class NVFWPanelRequestMgr implements CZSServiceResponseListener {

    /**
     * Add this panel to the list of panels to deal with.
     * 
     * @param panel is the panel to add.
     */
    public void addPanel(CZFWBasePanel panel) {
        panels.add(panel);
    } // addPanel()

    /**
     * Remove this panel from the list of panels to manage.
     * 
     * @param panel is the panel to remove.
     */
    public void removePanel(CZFWBasePanel panel) {
        panels.remove(panel);
    } // removePanel()

    /**
     * Determine whether the panels for this manager have been populated from
     * the server.
     * 
     * @return True if the panels have been populated already, else return
     *         false.
     */
    public boolean hasPanelsPopulated() {
        return panelsPopulated;
    } // hasPanelsPopulated()

    /**
     * Add this container for this manager. This manages the set of
     * configuration request containers.
     * 
     * @param container the request container to add.
     */
    public void addRequestContainer(CZFWRequestContainer container) {
        requestContainers.add(container);
    } // addRequestContainer()

    /**
     * Remove this request container from this manager.
     * 
     * @param container the container to remove.
     */
    public void removeRequestContainer(CZFWRequestContainer container) {
        requestContainers.remove(container);
    } // removeRequestContainer()

    /**
     * Make a configuration get request for all panels.
     */
    public void makeGetRequest() {
        // The configuration get runs first and the operational get after it. panelsPopulated is
        // set even if either call sends nothing.
        makeRequest(ZMSRequestTypes.GET);
        makeOperRequest();
        panelsPopulated = true;
    } // makeGetRequest()

    /**
     * Make an operational get request for all panels.
     */
    public void makeOperRequest() {
        // Request type 100 is sent to the performance service; all other types go to the
        // configuration service.
        makeRequest(ZMSRequestTypes.PS_GET_OPER_INFO);
    } // makeOperRequest()

    /**
     * Make configuration modify request for all panels.
     */
    public void makeModifyRequest() {
        makeRequest(ZMSRequestTypes.MODIFY);
    } // makeModifyRequest()

    /**
     * Create a configuration service request to retrieve or modify from the
     * configuration server. This will use the requestType to determine) the
     * panels to use the service requests of.
     * 
     * @return CZSServiceRequest the configuration service request to send to
     *         the server. If there are to be no requests, null is returned.
     */
    protected CZSServiceRequest createConfigServiceRequest(byte requestType) {
        CZFWLog.level2Trace("NVFWPanelRequestMgr - createConfigRequest()");

        // One request is built to cover all panels, merging elements that share a type.
        CZSServiceRequest request = new CZSServiceRequest();
        request.setRequestType(requestType);

        // This vector will contain the types of all elements
        // added to the request so far. We do this so that we can
        // check to see if an element is about to be added that
        // it is not going to be a new element of a type that is
        // already represented int the request. If an element of
        // the same type is to be added we need to add interesting
        // attributes to that already existing element and then not
        // add this new element.
        Vector dataTypes = new Vector();

        for (int i = 0; i < panels.size(); i++) {
            Vector elements = ((CZFWBasePanel) panels.get(i)).getServiceRequestElements(requestType);

            // If this panel does not have any service request elements
            // now, still we go on to next panel, becuase maybe at some
            // time in the future, the panel will have some elements
            if (elements != null) {
                for (int j = 0; j < elements.size(); j++) {
                    CZSServiceRequestElement requestElement = (CZSServiceRequestElement) elements
                            .get(j);
                    if (requestElement != null) {
                        // Indexes in dataTypes match element positions in the request, because
                        // both are appended only together; that lets getData(hasData) find the
                        // earlier element.
                        int hasData = dataTypes.indexOf(requestElement.getData().getHandle()
                                .getTypeAsString());

                        if (hasData == -1) // we do not have data of this type
                                            // yet
                        {
                            request.add(requestElement);
                            dataTypes
                                    .add(requestElement.getData().getHandle().getTypeAsString());
                        } else { // There is an entry of this type of data
                                    // here... just add to it
                            CSEntityData oldElemData = (CSEntityData) request.getData(hasData);
                            CSEntityData newElemData = (CSEntityData) requestElement.getData();
                            // Only the modified attributes of the duplicate element are copied
                            // into the first element of its type. The duplicate itself is never
                            // sent.
                            oldElemData.extractFromAttrList(newElemData.makeModifiedAttrList(),
                                    false);
                        }
                    }
                }
            }
        }

        // Returns null when no panel gave any element, so no server call is made.
        if (request.getRequestElements().size() == 0) {
            return null;
        } else {
            return request;
        }
    } // createConfigServiceRequest()

    /**
     * Create a pert statistics service request for all panels.
     * 
     * @return CZSServiceRequest the new service request (or null if no
     *         requests)
     */
    protected CZSServiceRequest createPerfServiceRequest(byte requestType) {
        // No performance request is built in database-only mode.
        if (CZAAppController.IS_DB_ONLY) {
            return null;
        }

        Vector dataList = new Vector();
        Vector dataTypes = new Vector();

        PSData statusData = null;
        for (int i = 0; i < panels.size(); i++) {
            Vector psDataList = ((CZFWBasePanel) panels.get(i)).getStatusDataObjects();

            if (psDataList != null) {
                for (int j = 0; j < psDataList.size(); j++) {
                    statusData = (PSData) psDataList.get(j);

                    // Status objects with no attributes are skipped, so they never take up a type
                    // slot.
                    if (statusData != null && statusData.makeAttrList().size() > 0) {
                        int hasData = dataTypes.indexOf(statusData.getHandle().getTypeAsString());

                        if (hasData == -1) // we do not have data of this type
                                            // yet
                        {
                            dataList.add(statusData);
                            dataTypes.add(statusData.getHandle().getTypeAsString());
                        } else {
                            PSData oldData = (PSData) dataList.get(hasData);
                            // This merges into the attribute map that makeAttrList returns. It
                            // only has effect if that map is the object's live map, not a copy.
                            oldData.makeAttrList().putAll(statusData.makeAttrList());
                        }
                    }
                }
            }
        }

        CZSServiceRequest request = null;
        if (dataList.size() > 0) {
            request = new CZSServiceRequest(dataList);
        }

        return request;
    } // createPerfServiceRequest()

    /**
     * Makes the requests for this set of panels. Requests are made depending on
     * the value (byte) passed in. This will be the configuration service
     * request to retrieve or modify from the configuration server or
     * alternatively the performance service.
     */
    protected void makeRequest(byte requestType) {
        // The perf path uses OperStatusListener. The config path uses this object, and its
        // responses arrive in update().
        if (requestType == ZMSRequestTypes.PS_GET_OPER_INFO) {
            CZSServiceRequest request = createPerfServiceRequest(ZMSRequestTypes.PS_GET_OPER_INFO);
            if (request != null) {
                CZSPerfService.instance().makeRequest(request, new OperStatusListener(),
                        requestType);

                // Mark that we've sent a request.
                sentRequest();
            } // endif
        } else {
            CZSServiceRequest request = createConfigServiceRequest(requestType);
            if (request != null) {
                CZSConfigService.instance().makeRequest(request, this, requestType);

                // Mark that we've sent a request.
                sentRequest();
            } // endif
        }

    } // makeRequest()

    /**
     * Update all panels given the passed BaseData object.
     */
    public void updatePanels(BaseData attrData) {
        // Every response data object goes to every panel; each panel decides whether the data is
        // relevant to it.
        for (int i = 0; i < panels.size(); i++) {
            ((CZFWBasePanel) panels.get(i)).processServerResponse(attrData);
        }
    } // updatePanels()

    /**
     * Handle closing of the panel request mgr.
     */
    public void dispose() {}

    /**
     * Notify the panels of updated data.
     */
    public void update(CZSServiceResponse response) {
        // Containers are told a response arrived before validation, so failed responses still
        // balance sentRequest.
        receivedResponse();

        if (!isSuccessful(response)) {
            return;
        }

        for (int j = 0; j < response.getResponse().size(); j++) {
            updatePanels(response.getData(j));
        }
    } // update()

    /**
     * Simple boolean success validation for responses.
     */
    public boolean isSuccessful(CZSServiceResponse response) {
        // Validation uses the configuration service frame even for performance responses.
        return CZFWServiceResponseValidator.isValid(CZSConfigService.instance().getFrame(),
                response);
    } // isSuccessful()

    /**
     * Mark that a request has been sent - call all request containers.
     */
    private void sentRequest() {
        for (int i = 0; i < requestContainers.size(); i++) {
            ((CZFWRequestContainer) requestContainers.get(i)).sentPanelRequest();
        }
    } // sentRequest()

    /**
     * Mark that a response has been received - call all request containers.
     */
    private void receivedResponse() {
        for (int i = 0; i < requestContainers.size(); i++) {
            ((CZFWRequestContainer) requestContainers.get(i)).receivedPanelResponse();
        }
    } // receivedResponse()

    /**
     * This class is notified when the server sends updated data for the status
     * attributes
     */
    private class OperStatusListener implements CZSServiceResponseListener {
        public void update(CZSServiceResponse response) {
            // This mirrors update() so operational responses balance the sent count the same way.
            receivedResponse();

            if (!isSuccessful(response)) {
                return;
            }

            for (int j = 0; j < response.getResponse().size(); j++) {
                updatePanels(response.getData(j));
            }
        } // update()
    } // OperStatusListener

    // Member Variables

    /** Keep track of all of this request manager's panels. */
    private ArrayList panels = new ArrayList();

    /** A boolean to keep track if this manager has been populated. */
    private boolean panelsPopulated = false;

    /** Holds a list of all request containers registered for request mgmt. */
    private Vector requestContainers = new Vector();

} // class NVFWPanelRequestMgr
