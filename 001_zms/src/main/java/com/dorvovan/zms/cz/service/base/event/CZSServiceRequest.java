package com.dorvovan.zms.cz.service.base.event;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseRequest;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Contains the information necessary to invoke a service.  A base implementation
 * is provided to handle getting data to the service.  If the service MUST have
 * other information, it can be gathered and added to this object and given
 * to the service from there; however services should be desinged to
 * handle service request objects themselves.  If all components followed
 * this then there would be no need for this seperate object type.
 */
public class CZSServiceRequest {

    /**
     * Creates a request for all of the data elements in the vec vector,
     * using the configured service request name as the requesting service.
     *
     * @param vec
     */
    public CZSServiceRequest(Vector vec) {

        // The vector is stored by reference, so later add(BaseData) calls append to the caller's
        // vector.
        this.data = vec;

        // The requesting service name is read from the configuration service when the request is
        // constructed, not when it is sent.
        this.requestingService = CZSConfigService.instance().getServiceRequestName();
    }

    /**
    * Creates a request for all of the data elements in the vec vector
    * and the name of the service requesting it.
    *
    * If the request is for a modify, then the service name should be set to
    * modify, then the vector of the object should be set to the new vector
    * object with an added element to the vector that represents the original
    * object; which is essentailly what the PrimaryKeys are for.
    *
    * Be careful with overwrite flag in this case.
    *
    * @param vec
    * @param svc
    */
    public CZSServiceRequest(Vector vec, String svc) {

        this.data = vec;

        this.requestingService = svc;
    }

    /**
     * Creates an empty request using the configured service request name.
     */
    public CZSServiceRequest() {

        // data stays null here; getData(int) then reads from the request elements instead.
        this.requestingService = CZSConfigService.instance().getServiceRequestName();
    }

    /**
     * Creates an empty request with the name of the service requesting it.
     *
     * @param svc
     */
    public CZSServiceRequest(String svc) {

        this.requestingService =  svc;
    }

    /**
     * Sets whether the response to this request should be returned on the main thread.
     */
    public void setReturnOnMainThread(boolean val) {
        this.mainThread = val;
    }

    public boolean getReturnOnMainThread() {
        // Defaults to true.
        return this.mainThread;
    }

    public Vector getData() {
        return data;
    }

    public List getRequestElements() {
        return requestElements;
    }

    /** Returns the type of worry the user has when overwriting data.<br>
    * Deep overwrite will make sure that the server overwrites all fields
    * associated with the request vs. intellegently removing them.<br>
    * If the overwrite type is NO_OVERWRITE, then a delete and add will be done<br>
    * If the overwrite type is no just NO_OVERWRITE, then just the values
    * will be updated.  It should be noted that is an object does not use
    * ref data, it may actually do a delete and add, if there is no PK associated
    * with it, using the keys on the base object.
    *
    * @return
    */
    public short getOverwrite() {
        return overwrite;
    }

    /**
     * Sets the overwrite flag of this request.
     *
     * @param force
     */
    public void setOverwrite(short force) {
        // The default overwrite value is 1.
        overwrite = force;
    }

    /** used as part of the RequestEvent.  <br>
     * If the vector used for a request to add/remove
     * entries, then the filter is a GET_ALL_REQUEST otherwise
     * Requests can do other operations.
     * @return byte
     */
    public byte getRequestType() {
        return requestType;
    }

    public void setRequestType(byte requestType) {
        this.requestType = requestType;
    }

    public void setClientData(Object clientData) {
        this.clientData = clientData;
    }

    public Object getClientData() {
        return clientData;
    }

    public String getRequestingServiceType() {
        return requestingService;
    }

    /**
     * Adds another object to the end of the request elements.
     *
     * @param element
     */
    public void add(CZSServiceRequestElement element) {

        requestElements.add(element);
    }

    /**
     * Adds the Vector to the end of the request elements.
     *
     * @param reqElements
     */
    public void add(Vector reqElements) {

        requestElements.addAll(reqElements);
    }

    /**
     * Adds another object to the end of the dataVector.
     *
     * @param elementData
     */
    public void add(BaseData elementData) {

        // The data vector is created lazily, so the no-data constructors can still accept BaseData
        // items.
        if ( data == null) data = new Vector();

        data.addElement(elementData);
    }

    /**
     * Gets the BaseData from the request that is from the service request vector
     * or the ones that have been added directly to this object.
     *
     * @param index
     * @return BaseData
     */
    public BaseData getData(int index) {

        // When a data vector exists, the request elements are ignored even if some were added; an
        // index past the end returns null instead of throwing.
        if (data != null) {
            if (data.size() > index)
                return (BaseData) data.get(index);
        }
        else {
            if (requestElements.size() > index)
                return ((CZSServiceRequestElement) requestElements.get(index)).getData();
        }

        // Base case.
        return null;
    }

    /**
     * Gets the BaseData directly from the commonrequest (cr) object if within the index.  This
     * is necessary in cases where the data list of this CZSServiceRequest is not the same
     * as the Vector or List passed to the CommonRequest class.
     * @param index
     * @return BaseData 
     */
    public BaseData getDataFromCommonRequest(int index) {
       
        BaseData reqData = null;

        // cr is set only by createCommonRequest(), so this returns null until that has been
        // called.
        if (null != cr) {
            if (index < cr.size()) {
                CommonRequestElement elem = cr.getCommonRequestElement(index);

                if (elem != null)
                    reqData = elem.getData();
            }
        }
        return(reqData);
    }
    
    /**
     * Takes a string to change the request type when a request is put through a service.
     *
     * @param requestingService
     */
    public void setRequestingService(String requestingService) {
        this.requestingService = requestingService;
    }

    /**
     * Creates the common request and sets all of the data on it into the request.
     *
     * It should be noted that base requests can be ininitated.  Initially this should be done
     * without a filter.
     *
     * @param includeFilter
     * @return CommonRequest
     */
    public CommonRequest createCommonRequest(boolean includeFilter) {
        // A new CommonRequest replaces any earlier one each time this runs, and uses the current
        // request type and session data.
        cr = new CommonRequest(getRequestType(), CZUser.instance.getSessionData());

        // With a filter, filter elements are added instead of plain elements, never both.
        if (includeFilter)
            addFilterRequestElements(cr);
        else
            addRequestElements(cr);

        // Flags are applied after the elements are added; the offline flag follows the
        // application's database-only setting.
        cr.setExitOnFailure(exitOnFailure);
        cr.setOffline(CZAAppController.IS_DB_ONLY);

        CZFWLog.level3Trace(new StringBuffer().append("CZServiceRequest - createCommonRequest()").
                                               append(cr).
                                               toString());

        return cr;
    }

    /**
     * Adds all of the data and request elements to the Common Request.
     *
     * @param req
     */
    public void addRequestElements(CommonRequest req) {

        // Add the base data elements.
        createRequestElementsFromData(req);

        // Add the request elements.
        createRequestElementsFromElements(req);
    }

    /*
    * Some interfaces utilize this flag to determine what to do when server side
    * errors occur while performing operations on it.  This applies to
    * service managers that process mulitple requests
    * with the same common request.
    *
    * By default, true is assumed.  It should also be noted that for most cases
    * when performing single operations, this flag has basically no effect
    *
    */
    public void setExitOnFailure(boolean exit) {
        this.exitOnFailure = exit;
    }


    /**
     * Uses the primary key information of the objects, as well as
     * ignoring any extra data being set, for get all requests.
     *
     * It should be worthy to note that a filter associated with a request
     * element can be used for things other than get all reqeusts.
     *
     * @param req
     */
    public void addFilterRequestElements(CommonRequest req) {

        // Add the base data elements.
        createFilterRequestElementsFromData(req);

        // Add the request elements.
        createFilterRequestElementsFromElements(req);
    }

    /**
     * Creates the request elements based off of the objects in the data vector.
     *
     * @param req
     */
    private void createRequestElementsFromData(CommonRequest req) {

        if (data == null)
            return;

        // Data elements are added before request elements, so their order in the CommonRequest is
        // data first, then added elements.
        for (int i = 0;i < data.size();i++) {

            // Every entry in the data vector must be a BaseData, or this cast fails.
            CommonRequestElement elem = new CommonRequestElement((BaseData)getData().get(i));
            elem.setRequestedServiceType(requestingService);
            elem.setRequestingServiceType(requestingService);
            req.addCommonRequestElement(elem);
        }
    }

    /**
     * Creates the request elements from the added service request elements.
     *
     * @param req
     */
    private void createRequestElementsFromElements(CommonRequest req) {

        // requestElements is initialised to an empty list, so this check only matters if it is
        // replaced with null.
        if (requestElements == null)
            return;

        for (int i = 0; i < requestElements.size(); i++) {
            CommonRequestElement elem = ((CZSServiceRequestElement)getRequestElements().get(i)).createRequestElement();
            
            elem.setRequestedServiceType(requestingService);
            elem.setRequestingServiceType(requestingService);
            req.addCommonRequestElement(elem);
        }
    }

    /**
     * Creates the filter request elements based on the primary key information on the base data
     * elements setup for the request.  Ideal for get all requests for any type of modication requests
     * as well.
     *
     * @param req
     */
    private void createFilterRequestElementsFromData(CommonRequest req) {

        if (data == null)
            return;

        for (int i = 0;i < data.size();i++) {

            // A null filter is passed, so filtering relies on the data object itself.
            FilterRequestElement elem = new FilterRequestElement((BaseData)getData().get(i), null);
            elem.setRequestedServiceType(requestingService);
            elem.setRequestingServiceType(requestingService);
            req.addCommonRequestElement(elem);
        }
    }

    private void createFilterRequestElementsFromElements(CommonRequest req) {

        if (requestElements == null)
            return;
        for (int i = 0; i < requestElements.size(); i++) {
            // The cast holds because createFilterRequestElement() always builds a
            // FilterRequestElement.
            FilterRequestElement elem = (FilterRequestElement)((CZSServiceRequestElement)getRequestElements().get(i)).createFilterRequestElement();
            
            elem.setRequestedServiceType(requestingService);
            elem.setRequestingServiceType(requestingService);
            req.addCommonRequestElement(elem);
        }
    }

    private boolean mainThread = true;                        // Whether the response should be returned on the main thread.
    private Object clientData;
    private BaseRequest baseRequest;
    private String requestingService;
    private byte requestType;
    private Vector data;
    private List requestElements = new ArrayList();
    private CommonRequest cr;
    /**
     * Default overwrite type is 1.
     */
    private short overwrite = 1;
    /**
     * True by default, as the setter's comment states.
     */
    private boolean exitOnFailure = true;
}
