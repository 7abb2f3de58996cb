/*
 * Registers entities for periodic polling on behalf of an asynchronous client and passes the
 * resulting events back to it as OSS responses. poll first runs init, which gets a ConfigService
 * from the "CSHome" service home and builds the session data from the request attributes. Each
 * request element then becomes a filtered LIST query, and the first result gives the entity handle
 * and its instanceKey. The handles, each mapped to a filter name, go with the poll interval to
 * OSSPSRegister, with this object as the listener. onEvent later turns each delivered BaseResponse
 * into an OSSResponse, using the handle table built during poll to restore each Handle_Id.
 */
package com.dorvovan.zms.oss.OssOper;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cs.CsBean.ConfigService;
import com.dorvovan.zms.cs.CsBean.ConfigServiceHome;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.oss.OssCommon.OSSAsyncCallbackIfc;
import com.dorvovan.zms.oss.OssCommon.OSSErrorException;
import com.dorvovan.zms.oss.OssIDL.NameValue;
import com.dorvovan.zms.oss.OssIDL.OSSRequestElement;
import com.dorvovan.zms.oss.OssIDL.OSSResponse;
import com.dorvovan.zms.oss.OssIDL.OSSResponseElement;
import com.dorvovan.zms.oss.OssServer.OSSGatewayImpl;
import com.dorvovan.zms.oss.OssUtils.OSSPSRegister;

import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import javax.ejb.CreateException;

/**
 * One instance serves one poll registration, because the session, interval, filter name and both
 * handle tables are fields that poll fills and onEvent reads.
 */
public class OSSAsyncPSOper implements EventListenerItf {

    /**
     * Only stores its inputs. The ConfigService is not contacted until poll calls init, so a
     * constructed instance holds no EJB reference yet.
     */
    public OSSAsyncPSOper(OSSAsyncCallbackIfc cbi, HashMap attrs,
            HashMap services) {

        this.cbi = cbi;
        requestAttrs = attrs;
        serviceHomes = services;

        requestFailure = false;
        // Starts empty, and makeOSSResponse(BaseResponse) reads its size both to size the result
        // array and to decide whether to force an overall failure.
        errorResponseElements = new HashMap(10, 1.0f);
    }

    /**
     * Gets a ConfigService first and then checks the required attributes, so a service failure is
     * reported with an empty missing-attribute map. On success it sets the request and sd fields,
     * which later steps rely on.
     */
    private void init(HashMap requestAttrs, HashMap serviceHomes)
            throws OSSErrorException {

        // Create the missing attribute list
        HashMap missingAttr = new HashMap(10, 1.0f);

        // Make sure the EJB interface is available
        try {
            // If the map has no "CSHome" entry, cshome is null and create() throws the
            // NullPointerException that is caught below and reported as a service failure.
            ConfigServiceHome cshome = (ConfigServiceHome) serviceHomes
                    .get("CSHome");
            cs = cshome.create();
        }
        catch (CreateException e) {
            Debug.katch("OSS", e);
            throw new OSSErrorException("Error occured in init(...) method",
                    "Request Failure", "Unable to contact ZMS services",
                    missingAttr);
        }
        catch (RemoteException e) {
            Debug.katch("OSS", e);
            throw new OSSErrorException("Error occured in init(...) method",
                    "Request Failure",
                    "Unable to contact ZMS remote services", missingAttr);
        }
        catch (NullPointerException e) {
            Debug.katch("OSS", e);
            throw new OSSErrorException("Error occured in init(...) method",
                    "Request Failure", "Unable to contact ZMS services",
                    missingAttr);
        }

        // We have the EJB interface...let's get the needed
        // request attributes
        String sid = (String) requestAttrs.get("SessionID");
        String operName = (String) requestAttrs.get("operName");
        String mode = (String) requestAttrs.get("RequestMode");
        // Version is only checked for presence; its value is not read anywhere else in this class.
        String version = (String) requestAttrs.get("Version");

        // Setup the request infrastructure

        if ((sid != null) && (operName != null) && (version != null)) {

            // We have all the attributes we need to continue

            // Setup other data we'll need
            commonAttributes = new HashMap(10, 0.75f);

            // Create 1 common request for the operation
            request = new CommonRequest();

            // Create and add 1 session data for the operation
            // and associate it with the common request
            double sessionID = Double.parseDouble(sid);
            // The session ID text is parsed as a double. Non-numeric text throws
            // NumberFormatException, which init does not catch, so it leaves poll uncaught as
            // well.
            sd = createSessionData(sessionID, operName);

            // Only the exact string "offline" selects offline mode; null or any other value,
            // including "Offline", gives an online request.
            request.setSession(sd);

            // Set the processing mode in the request
            if ((mode != null) && mode.equals("offline")) {
                // offline operation
                request.setOffline(true);
            }
            else {
                // online operation
                request.setOffline(false);
            }

        }
        else {
            // Must have all the attributes!
            if (sid == null) {
                // Each absent attribute is checked and recorded on its own, so a request missing
                // both SessionID and Version reports both keys in one exception.
                Debug.trace("OSS", 1,
                        "OSSAsyncPSOper: Null SessionID in Request");
                missingAttr.put("SessionID", "Missing");
            }
            if (operName == null) {
                Debug.trace("OSS", 1,
                        "OSSAsyncPSOper: Null operName in Request");
                missingAttr.put("operName", "Missing");
            }
            if (version == null) {
                Debug.trace("OSS", 1,
                        "OSSAsyncPSOper: Invalid Version in Request");
                missingAttr.put("Version", "Missing");
            }

            throw new OSSErrorException(
                    "Error occured while processing Request attributes ",
                    "Failure", "MISSING_REQUIRED_ATTRS", missingAttr);
        }
    }

    /**
     * Builds the root data for a filter. The root id is fixed at 0, and the group comes from the
     * request text; for example "5" gives group 5, and no Handle_Group gives -1. Text that is not
     * an integer throws NumberFormatException.
     */
    private CSRootData getRootData(String handleGroup) {

        // The root handle id is always zero
        RootHandle rootHandle = new RootHandle();
        rootHandle.setRootId(0);

        // Use the requested group, or -1 when none was given
        if (handleGroup != null) {
            rootHandle.setGroupId(Integer.parseInt(handleGroup));
        }
        else {
            rootHandle.setGroupId(-1);
        }

        return new CSRootData(rootHandle);
    }

    /**
     * Runs the whole registration and always returns a response instead of throwing
     * OSSErrorException. If init fails, the exception's element is placed at index 0 under
     * REQUEST_INIT_FAILED. If registration fails, the same index-0 shape is built through the
     * four-argument overload, under the same description.
     */
    public OSSResponse poll(OSSRequestElement[] requestElements) {

        // Initialize the request infrastructure for
        // the third-tier
        boolean retState = false;
        OSSResponse ossResponse = null;

        try {
            init(requestAttrs, serviceHomes);

            // init(...) succeeded...we can continue
            retState = true;
        }
        catch (OSSErrorException e) {
            Debug.katch("OSS", e);
            Debug.trace("OSS", 1, "OSSRequest setup failed..."
                    + e.getMessage());

            HashMap respElements = new HashMap(1, 1.0f);

            respElements.put(new Integer(0), e.getOSSResponseElement());

            ossResponse = makeOSSResponse("Failure", "REQUEST_INIT_FAILED",
                    respElements);
        }

        // psregister runs only when init completed, because it needs the sd and cs fields that
        // init sets.
        if (retState) {
            try {
                ossResponse = psregister(requestElements);
            }
            catch (OSSErrorException osse) {
                Debug.katch("OSS", osse);
                ossResponse = makeOSSResponse(0, "Failure",
                        "REQUEST_INIT_FAILED", osse.getOSSResponseElement());
            }
        }

        return ossResponse;
    }

    /**
     * The order matters. createPollElements must fill pollHash, pollInterval and handleHash before
     * register receives them, and this object is passed as the listener that will later receive
     * onEvent calls.
     */
    private OSSResponse psregister(OSSRequestElement[] reqElements)
            throws OSSErrorException {
        CommonResponse response = null;
        createPollElements(reqElements);
        OSSPSRegister psr = new OSSPSRegister(serviceHomes);
        response = psr.register(sd, pollHash, pollInterval, this);

        // Converts the registration's own CommonResponse. The Handle_Id values in it are restored
        // from handleHash, which createPollElements has just filled.
        OSSResponse ossResponse = makeOSSResponse(response);
        Debug.trace("OSS", 3, "response was " + ossResponse);
        return ossResponse;
    }

    /**
     * Create poll request Elements, check for errors
     * 
     * @exception OSSErrorException
     */

    private void createPollElements(OSSRequestElement[] reqElements)
            throws OSSErrorException {
        // For each element, runs a LIST query and records the first matched entity in the poll
        // tables. Any element that yields no response, no first element or no data stops the loop
        // with MISSING_REQUIRED_ATTRS, and elements already added to pollHash stay there.
        BaseResponse bresponse = null;
        CommonResponseElement commonResponseElement = null;
        CommonRequestElement creqElement = null;
        HashMap missingAttr = new HashMap(5, 1.0f);
        BaseData dataToPoll = null;
        ZAnyType instanceKey = null;
        EntityHandle handle = null;
        String handleId = null;
        for (int i = 0; i < reqElements.length; i++) {
            // Each element gets a fresh offline LIST request that shares the session built in
            // init. The request field is overwritten each time, so the last element's request is
            // the one left in it.
            request = new CommonRequest();
            request.setSession(sd);
            request.setOffline(true);
            request.setReqType(ZMSRequestTypes.LIST);

            NameValue[] data = reqElements[i].data;
            CommonRequestElement commonRequestElement = makeGetRequestElement(data);
            request.addCommonRequestElement(commonRequestElement);

            // csList returns null whenever the ConfigService call throws, which leads to the "List
            // operation fails" branch below.
            bresponse = csList(request);

            if (bresponse != null) {
                // Only the response element at index 0 is used, so if the filter matches several
                // entities, only the first is registered.
                commonResponseElement = (CommonResponseElement) bresponse.getResponseElement(0);
                if (commonResponseElement != null) {
                    dataToPoll = commonResponseElement.getData();
                    if (dataToPoll != null) {
                        handle = (EntityHandle) commonResponseElement.getData().getHandle();
                        Hashtable dataAttrs = dataToPoll.makeDataAttrList();
                        instanceKey = (ZAnyType) dataAttrs.get("instanceKey");
                        handleId = instanceKey.getCurrentValueAsString();
                        // pollHash keys each handle to the filter name current at this point.
                        // Because filterName is a field, an element without Filter_Name keeps the
                        // name read for an earlier element.
                        pollHash.put(handle, filterName);
                        // handleHash is keyed by the handle's string form, so makeOSSResponse can
                        // find the instanceKey again only when event handles give the same
                        // toString as the registered ones.
                        handleHash.put(handle.toString(), handleId);
                    }
                    else {
                        Debug.trace("OSS", 1,
                                "OSSAsyncPSOper: data missing in Database");
                        missingAttr.put("Null", "Null");

                        throw new OSSErrorException(
                                "Error occured while processing request element ...",
                                "Failure", "MISSING_REQUIRED_ATTRS",
                                missingAttr);
                    }
                }
                else {
                    Debug.trace("OSS", 1,
                            "OSSAsyncPSOper: no data available in Database");
                    missingAttr.put("Null", "Null");

                    throw new OSSErrorException(
                            "Error occured while processing request element ...",
                            "Failure", "MISSING_REQUIRED_ATTRS", missingAttr);
                }
            }
            else {
                Debug.trace("OSS", 1,
                        "OSSAsyncPSOper: List operation fails to get data");
                missingAttr.put("Null", "Null");

                throw new OSSErrorException(
                        "Error occured while processing request element ...",
                        "Failure", "MISSING_REQUIRED_ATTRS", missingAttr);

            }
        }
    }

    /**
     * Create individual Common request for get by handle
     */
    private CommonRequestElement makeGetRequestElement(NameValue[] data)
            throws OSSErrorException {
        // Builds a filter from the element's name/value pairs. Handle_Id, Handle_Type,
        // Handle_Group, Poll_Interval and Filter_Name are matched by prefix, so "Handle_Id2" also
        // counts as Handle_Id. Filter_Condition and Filter_Retrieve must match exactly. A repeated
        // name overwrites the earlier value, except conditions and retrieve attributes, which
        // accumulate.
        BaseFilter filter = new BaseFilter();
        FilterRequestElement filterRequestElement = null;
        HashMap missingAttr = new HashMap(5, 1.0f);
        final String handleTypeAttr = "instanceKey";
        String handleType = null;
        String handleId = null;
        String handleGroup = null;

        for (int i = 0; i < data.length; i++) {
            if (data[i].name.startsWith("Handle_Id")) {
                handleId = data[i].value;

                // Add name-value to filter
                filter.setQueryElement(handleTypeAttr, handleId);
            }
            else if (data[i].name.startsWith("Handle_Type")) {
                // The type is converted to a name and must be a key of
                // OSSGatewayImpl.zmsObjectList. Otherwise the element fails at once with
                // INVALID_HANDLE_TYPE and no missing-attribute map.
                handleType = ZMSObjectTypes.convertTypeToName(data[i].value);
                if (!OSSGatewayImpl.zmsObjectList.containsKey(handleType)) {
                    throw new OSSErrorException(
                            "Error occured while processing inidividual request element for POLL...",
                            "Failure", "INVALID_HANDLE_TYPE", null);
                }
            }
            else if (data[i].name.startsWith("Handle_Group")) {
                handleGroup = data[i].value;
            }
            else if (data[i].name.startsWith("Poll_Interval")) {
                // The interval is stored in the shared field, and the value from the last element
                // is the one psregister passes to register. Non-numeric text throws
                // NumberFormatException.
                pollInterval = Integer.parseInt(data[i].value);
            }
            else if (data[i].name.startsWith("Filter_Name")) {
                filterName = data[i].value;
            }
            else if (data[i].name.equals("Filter_Condition")) {
                String str = data[i].value;
                StringTokenizer st = new StringTokenizer(str, "=");
                // Splits on "="; for example "status=up" adds the query element status with the
                // value up. Text with no "=" makes the second nextToken throw
                // NoSuchElementException, and tokens after the second are ignored.
                filter.setQueryElement(st.nextToken(), st.nextToken());
            }
            else if (data[i].name.equals("Filter_Retrieve")) {
                filter.addAttrElement(data[i].value);
            }
        }

        // Before creating the filter element...we need to make sure
        // we've got the handle id and type, the filter name and
        // the poll interval
        if ((handleId != null) && (handleType != null)
                && (filterName != null) && (pollInterval != 0)) {

            // Set the root id and group id of the filter
            rootData = getRootData(handleGroup);

            // Convert to the real handle type
            OSSCSOper ossCSOper = new OSSCSOper(requestAttrs, serviceHomes);
            // The converted type, not the requested one, becomes the filter type. OSSCSOper is
            // built from the same request attributes and service homes as this object.
            handleType = ossCSOper.getRealHandleType(handleType, handleId);

            // Set the handle type to be searched
            filter.setType(handleType);

            // And finally create the new CommonRequestElement
            filterRequestElement = new FilterRequestElement(rootData, filter);

        }
        else {
            // A zero interval counts as missing, so Poll_Interval=0 is rejected together with any
            // other absent values in a single MISSING_REQUIRED_ATTRS exception.
            if (handleId == null) {
                Debug.trace("OSS", 1,
                        "OSSAsyncPSOper: Handle Name missing in Request");
                missingAttr.put("Handle_Id", "Missing");
            }

            if (handleType == null) {
                Debug.trace("OSS", 1,
                        "OSSAsyncPSOper: Handle Type missing in Request");
                missingAttr.put("Handle_Type", "Missing");
            }

            if (filterName == null) {
                Debug.trace("OSS", 1,
                        "OSSAsyncPSOper: Template Name missing in Request");
                missingAttr.put("Filter_Name", "Missing");
            }

            if (pollInterval == 0) {
                Debug.trace("OSS", 1,
                        "OSSAsyncPSOper: Poll interval missing in Request");
                missingAttr.put("Poll_Interval", "Missing");
            }

            throw new OSSErrorException(
                    "Error occured while processing request element ...",
                    "Failure", "MISSING_REQUIRED_ATTRS", missingAttr);

        }

        return filterRequestElement;

    }

    /**
     * Any exception from the ConfigService list call is logged and turned into a null result. The
     * caller reports that null as a failed list.
     */
    private BaseResponse csList(CommonRequest request) {
        BaseResponse bresponse = null;

        try {
            bresponse = cs.list(request);
        }
        catch (Exception e) {
            Debug.katch("OSS", e);
        }

        Debug.trace("OSS", 3, request);

        return bresponse;
    }

    private SessionData createSessionData(double sessionID, String operName) {

        // Create SessionData for the operation
        return new SessionData(sessionID, operName);
    }

    /**
     * Copies every key/value pair in commonAttributes into the filter as query elements; the map's
     * entries must be Strings, or the casts below fail.
     */
    private void addCommonAttributesToFilter(BaseFilter filter) {

        Map.Entry me = null;
        String key = null;
        String value = null;

        // Add the common attributes associated with the session
        // to the filter
        for (Iterator i = commonAttributes.entrySet().iterator(); i.hasNext();) {

            me = (Map.Entry) i.next();
            key = (String) me.getKey();
            value = (String) me.getValue();

            // Put the common key-value pair in the filter
            filter.setQueryElement(key, value);

        } // for

    }

    /**
     * Called with this object as the registered listener. The event object is cast to
     * BaseResponse, converted with the same translation used for the registration result, and
     * passed to the client callback.
     */
    public void onEvent(Object response) {

        OSSResponse ossresp = makeOSSResponse((BaseResponse) response);

        cbi.onMessage(ossresp);
    }

    /**
     * Sizes the element array by the map's size and places each element at its Integer key, so the
     * keys must be exactly 0..size-1. For example, a single entry under key 0 gives a one-element
     * array, while a single entry under key 1 would throw ArrayIndexOutOfBoundsException.
     */
    private OSSResponse makeOSSResponse(String overallStatus,
            String overallDescription, HashMap ossResponseElements) {

        OSSResponse response = new OSSResponse();

        response.overallStatus = overallStatus;
        response.overallDescription = overallDescription;

        response.responseElements = new OSSResponseElement[ossResponseElements
                .size()];

        Iterator e = ossResponseElements.keySet().iterator();
        while (e.hasNext()) {
            Integer errorKey = (Integer) e.next();
            response.responseElements[errorKey.intValue()] = (OSSResponseElement) ossResponseElements
                    .get(errorKey);
        }

        return response;
    }

    /**
     * Wraps one "Failure"/"INTERNAL_ERROR" element at index 0 under an overall INTERNAL_ERROR
     * failure.
     */
    private OSSResponse makeInternalErrorOSSResponse() {
        OSSResponseElement ossRespElem = makeOSSResponseElement("Failure",
                "INTERNAL_ERROR");

        OSSResponse response = makeOSSResponse(0, "Failure", "INTERNAL_ERROR",
                ossRespElem);

        return response;
    }

    private OSSResponseElement makeOSSResponseElement(String overallStatus,
            String overallDescription) {

        // Establish an OSSResponseElement
        OSSResponseElement respElement = new OSSResponseElement();

        respElement.status = overallStatus;
        respElement.description = overallDescription;
        // Every element carries data, so a placeholder pair named "Null" with the value "Null"
        // fills the required array.
        NameValue[] responseData = new NameValue[1];
        responseData[0] = new NameValue();
        responseData[0].name = "Null";
        responseData[0].value = "Null";
        respElement.data = responseData;

        return respElement;
    }

    /**
     * Translates a BaseResponse into an OSSResponse. The overall status is "Success" only when the
     * operation status is SUCCESS and no early error elements exist; any early error element
     * forces ERROR_IN_REQUEST_ELEMENTS. Each response element is placed at the index given by its
     * own key.
     */
    private OSSResponse makeOSSResponse(BaseResponse bresponse) {

        // Establish the new OSS Response object
        OSSResponse response = new OSSResponse();

        // Get and translate the overall status of the
        // BaseResponse to the OSS Response status
        response.overallStatus = "Failure";
        OperationStatus os = bresponse.getOverallStatus();
        response.overallDescription = os.getDescription();

        if (os.getStatus() == OperationStatus.SUCCESS) {
            response.overallStatus = "Success";
        }

        if (errorResponseElements.size() > 0) {
            response.overallStatus = "Failure";
            response.overallDescription = "ERROR_IN_REQUEST_ELEMENTS";
        }

        CommonResponseElement cre = null;

        // The array holds the early error elements plus the response's elements. For example, 2
        // response elements and no errors give length 2, so the response keys must fall within
        // that range.
        int elementsCount = 0;

        // First count the number of response elements that have
        // generated and sized our OSSResponseElement array
        elementsCount = bresponse.size() + errorResponseElements.size();

        // Now get all the Common Response Elements
        OSSResponseElement[] ossResponseElement = new OSSResponseElement[elementsCount];

        // First copy response elements that have generated errors
        // before the request was even submitted to the third-tier
        Iterator e = errorResponseElements.keySet().iterator();
        while (e.hasNext()) {
            Integer errorKey = (Integer) e.next();
            ossResponseElement[errorKey.intValue()] = (OSSResponseElement) errorResponseElements
                    .get(errorKey);
        }

        int elementIndex = 0;
        Iterator keys = bresponse.getKeys();

        // Create the OSSResponseElements and copy all data to them
        while (keys.hasNext()) {

            // Get each response element index (key)
            Integer elementKey = (Integer) keys.next();

            elementIndex = elementKey.intValue();

            // Get the actual CommonResponseElement (CSRE)
            cre = (CommonResponseElement) bresponse.getResponseElement(elementKey
                    .intValue());

            // A missing element at a key still produces an entry, marked "Failure" with
            // COMPLETE_FAILURE and the "Null" placeholder data.
            if (cre != null) {

                // Establish an OSSResponseElement
                ossResponseElement[elementIndex] = new OSSResponseElement();

                // Translate the CommonResponseElement states to the OSSElement states

                if (cre.getStatus().getStatus() == OperationStatus.SUCCESS) {

                    // The CommonResponseElement was successful
                    ossResponseElement[elementIndex].status = "Success";
                    // Both branches use the status's error name as the description; only the
                    // status text differs.
                    ossResponseElement[elementIndex].description = cre
                            .getStatus()
                            .getErrorName();

                }
                else {

                    // The CommonResponseElement was unsuccessful
                    ossResponseElement[elementIndex].status = "Failure";
                    ossResponseElement[elementIndex].description = cre
                            .getStatus()
                            .getErrorName();

                }

                // Get the BaseData information from the series of BaseAttrs
                BaseData bdata = cre.getData();

                // The CommonResponseElement must have data
                if (bdata != null) {

                    // Extract all of the valid data attributes as
                    // a hashtable
                    Hashtable dataAttrs = bdata.makeDataAttrList();

                    // All handles must have 3 attributes
                    int totalElements = 3 + dataAttrs.size();

                    // A CommonResponseElement was received containing
                    // one or more attributes (CSAttrs) which must be converted
                    // to NameValues
                    NameValue[] responseData = new NameValue[totalElements];

                    // Process all handle attributes first
                    int currentElement = 0;
                    // The array has three fixed handle entries followed by one entry per data
                    // attribute. For example, 2 attributes give 5 NameValues, with the attributes
                    // at positions 3 and 4 in Hashtable enumeration order.
                    ZAnyType attr = null;
                    BaseHandle handle = bdata.getHandle();

                    responseData[currentElement] = new NameValue();
                    responseData[currentElement].name = "Handle_Type";
                    responseData[currentElement++].value = handle.getType().getCurrentValueAsString();
                    responseData[currentElement] = new NameValue();
                    responseData[currentElement].name = "Handle_Id";
                    // The instanceKey recorded during registration is looked up by the handle's
                    // string form. A handle not registered by this object gets a null Handle_Id
                    // value.
                    String value = (String) handleHash.get(handle.toString());
                    responseData[currentElement++].value = value;
                    responseData[currentElement] = new NameValue();
                    responseData[currentElement].name = "Handle_Group";
                    responseData[currentElement++].value = handle.getGroupId().
                            getCurrentValueAsString();
                    for (Enumeration en = dataAttrs.keys(); en.hasMoreElements();) {
                        responseData[currentElement] = new NameValue();
                        String name = (String) en.nextElement();
                        attr = (ZAnyType) dataAttrs.get(name);
                        value = attr.getCurrentValueAsString();
                        responseData[currentElement].name = name;
                        responseData[currentElement].value = value;
                        currentElement++;
                    }

                    ossResponseElement[elementIndex].data = responseData;

                } // if bdata
                else {
                    // No response data, but for this API the data is required
                    NameValue[] responseData = new NameValue[1];
                    responseData[0] = new NameValue();
                    responseData[0].name = "Null";
                    responseData[0].value = "Null";

                    ossResponseElement[elementIndex].data = responseData;
                }
            }
            else { // if cre

                // Establish an OSSResponseElement
                ossResponseElement[elementIndex] = new OSSResponseElement();

                ossResponseElement[elementIndex].status = "Failure";
                ossResponseElement[elementIndex].description = "COMPLETE_FAILURE";

                // No response data, but for this API the data is required
                NameValue[] responseData = new NameValue[1];
                responseData[0] = new NameValue();
                responseData[0].name = "Null";
                responseData[0].value = "Null";

                ossResponseElement[elementIndex].data = responseData;
            }

        }
        response.responseElements = ossResponseElement;

        return response;
    }

    /**
     * Wraps a single element at the given index. The index must be 0 for the array built by the
     * map-based overload to hold it.
     */
    private OSSResponse makeOSSResponse(int index, String overallStatus,
            String overallDescription, OSSResponseElement ossResponseElement) {
        HashMap respElements = new HashMap(1, 1.0f);
        respElements.put(new Integer(index), ossResponseElement);
        return makeOSSResponse(overallStatus, overallDescription,
                respElements);
    }

    /**
     * Zero means unset, and makeGetRequestElement rejects an element while the value is still
     * zero.
     */
    private int pollInterval = 0;
    private String filterName = null;
    private CommonRequest request; // single common request

    // associated with the session

    private SessionData sd; // single session data associated
    // with the common request
    // and this transaction

    private ConfigService cs; // interface to the ConfigService EJB

    private HashMap commonAttributes; // common attributes currently
    // in place for this session

    private CSRootData rootData;

    /**
     * Entries are keyed by Integer positions in the final element array, and makeOSSResponse
     * places them before the converted response elements.
     */
    private HashMap errorResponseElements; // OSSResponseElements that have an
    // error before the request is even
    // formulated (init time)

    private boolean requestFailure;

    private HashMap requestAttrs;

    /**
     * Maps each EntityHandle to the filter name it is polled with. It is passed whole to
     * OSSPSRegister.register.
     */
    private Hashtable pollHash = new Hashtable();
    /**
     * Maps a handle's toString form to the Handle_Id text the client sent. It is filled during
     * registration and read when responses are converted.
     */
    private Hashtable handleHash = new Hashtable();

    private HashMap serviceHomes;

    /**
     * Receives every converted event response through onMessage.
     */
    private OSSAsyncCallbackIfc cbi; // the PS asynchronous
    // client callback interface
}
