/*
 * Adapts OSS gateway requests, which are arrays of name/value request elements, to the ADS admin
 * service and turns its replies back into OSS responses. Each admin operation calls init, has a
 * builder fill the inherited request, runs it through adsExecute and converts the BaseResponse
 * with makeOSSResponse. Per-element build errors are kept in errorResponseElements and merged in
 * at their input index. Authentication hashes short password values with MD5 and builds an
 * ADS_AUTHENTICATE request. It then reuses a login cached per user name in two static tables while
 * the password matches and an OperatorSession lookup still succeeds.
 */
package com.dorvovan.zms.oss.OssOper;

import com.dorvovan.zms.ads.AdsBean.AdminService;
import com.dorvovan.zms.ads.AdsBean.AdminServiceHome;
import com.dorvovan.zms.ads.AdsData.ADSEntityData;
import com.dorvovan.zms.ads.AdsData.ADSOperatorData;
import com.dorvovan.zms.ads.AdsData.LoginData;
import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSHandleFactory;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.utils.AdminUtils;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.oss.OssCommon.OSSErrorException;
import com.dorvovan.zms.oss.OssIDL.NameValue;
import com.dorvovan.zms.oss.OssIDL.OSSRequestElement;
import com.dorvovan.zms.oss.OssIDL.OSSResponse;
import com.dorvovan.zms.oss.OssIDL.OSSResponseElement;
import com.dorvovan.zms.oss.OssUtils.OSSTrace;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * Serves requests for the ADS service type. The request, rootData, sd and errorResponseElements it
 * reads and writes come from OSSBaseOper, so a builder and makeOSSResponse in the same call share
 * that state.
 */
public class OSSAdSOper extends OSSBaseOper {
    /**
     * Admin bean created by initAds. It stays null until init or authenticate has run, and every
     * call into ADS from this class goes through it.
     */
    private AdminService ads;
    /**
     * Password taken from the first request element of the latest authentication request. It is
     * set by makeZMSAuthenticateRequest and compared in adsAuthenticate with the cached password.
     * When authenticate has already run its MD5 step, it holds the hashed form.
     */
    private String authPassword;

    /**
     * Sets requestedServType to ADS, so every request element built here is tagged with that
     * service type.
     */
    public OSSAdSOper(HashMap requestAttrs, HashMap serviceHomes) {
        super(requestAttrs, serviceHomes);
        requestedServType = "ADS";
    }

    /**
     * Looks up the home stored under the "AdsHome" key and creates a new AdminService from it. Any
     * failure, including a missing key that leaves the home null, is logged and rethrown as
     * ZMS_CONTACT_FAILED so callers can report it as an OSS error element.
     */
    private void initAds() throws OSSErrorException {
        try {
            AdminServiceHome adshome = (AdminServiceHome) serviceHomes.get("AdsHome");
            ads = adshome.create();
        } catch (Exception e) {
            Debug.katch("OSS", e);
            throw new OSSErrorException("Error Initializing ZMS Service", "Failure",
                    "ZMS_CONTACT_FAILED", null);
        }
    }

    /**
     * Runs the base initialisation before creating the ADS bean. A failure in either surfaces as
     * OSSErrorException and leads to the setup-failure branch of the admin methods.
     */
    protected void init() throws OSSErrorException {
        super.init();
        initAds();
    }

    /**
     * Adds entities by calling init, building the add request, running it and converting the
     * reply. A setup OSSErrorException becomes a Failure/COMPLETE_FAILURE response whose only
     * element, at key 0, is the exception's own element; any other exception gives the internal
     * error response. The modify, delete, get and list methods below follow the same steps.
     */
    public OSSResponse adminAdd(OSSRequestElement[] requestElements) {
        OSSResponse response = null;
        try {
            init();
            makeZMSAddRequest(requestElements);
            BaseResponse bresponse = adsExecute(request);
            response = makeOSSResponse(bresponse);
        } catch (OSSErrorException e) {
            Debug.katch("OSS", e);
            Debug.trace("OSS", 1, "OSS Add request setup failed..." + e.getMessage());
            HashMap respElements = new HashMap(10, 1);
            // Key 0 puts the error element in the first slot of the response, whichever input
            // element caused it.
            respElements.put(new Integer(0), e.getOSSResponseElement());
            response = makeOSSResponse("Failure", "COMPLETE_FAILURE", respElements);
        } catch (Exception e) {
            e.printStackTrace();
            Debug.trace("OSS", 1, "OSS Add request failed..." + e.getMessage());
            Debug.katch("OSS", e);
            response = makeInternalErrorOSSResponse();
        }
        return response;
    }

    /**
     * Same flow as adminAdd, using the base modify builder; only the builder and the trace text
     * differ.
     */
    public OSSResponse adminModify(OSSRequestElement[] requestElements) {
        OSSResponse response = null;
        try {
            init();
            makeZMSModifyRequest(requestElements);
            BaseResponse bresponse = adsExecute(request);
            response = makeOSSResponse(bresponse);
        } catch (OSSErrorException e) {
            Debug.katch("OSS", e);
            Debug.trace("OSS", 1,
                    "OSS modify request setup failed..." + e.getMessage());
            HashMap respElements = new HashMap(10, 1);
            respElements.put(new Integer(0), e.getOSSResponseElement());
            response = makeOSSResponse("Failure", "COMPLETE_FAILURE", respElements);
        } catch (Exception e) {
            e.printStackTrace();
            Debug.trace("OSS", 1, "OSS modify request failed..." + e.getMessage());
            Debug.katch("OSS", e);
            response = makeInternalErrorOSSResponse();
        }
        return response;
    }

    /**
     * Same flow as adminAdd, using the base delete builder for the request.
     */
    public OSSResponse adminDelete(OSSRequestElement[] requestElements) {
        OSSResponse response = null;
        try {
            init();
            makeZMSDeleteRequest(requestElements);
            BaseResponse bresponse = adsExecute(request);
            response = makeOSSResponse(bresponse);
        } catch (OSSErrorException e) {
            Debug.katch("OSS", e);
            Debug.trace("OSS", 1,
                    "OSS Delete request setup failed..." + e.getMessage());
            HashMap respElements = new HashMap(10, 1);
            respElements.put(new Integer(0), e.getOSSResponseElement());
            response = makeOSSResponse("Failure", "COMPLETE_FAILURE", respElements);
        } catch (Exception e) {
            e.printStackTrace();
            Debug.trace("OSS", 1, "OSS Delete request failed..." + e.getMessage());
            Debug.katch("OSS", e);
            response = makeInternalErrorOSSResponse();
        }
        return response;
    }

    /**
     * A get is sent as a LIST request. makeZMSGetRequest records per-element errors instead of
     * throwing, so only failures from init or adsExecute reach the OSSErrorException branch here.
     */
    public OSSResponse adminGet(OSSRequestElement[] requestElements) {
        OSSResponse response = null;
        try {
            init();
            makeZMSGetRequest(requestElements);
            BaseResponse bresponse = adsExecute(request);
            response = makeOSSResponse(bresponse);
        } catch (OSSErrorException e) {
            Debug.katch("OSS", e);
            Debug.trace("OSS", 1, "OSS Get request setup failed..." + e.getMessage());
            HashMap respElements = new HashMap(10, 1);
            respElements.put(new Integer(0), e.getOSSResponseElement());
            response = makeOSSResponse("Failure", "COMPLETE_FAILURE", respElements);
        } catch (Exception e) {
            e.printStackTrace();
            Debug.trace("OSS", 1, "OSS Get request failed..." + e.getMessage());
            Debug.katch("OSS", e);
            response = makeInternalErrorOSSResponse();
        }
        return response;
    }

    /**
     * Same flow as adminAdd. The list builder lives in the base class and may call
     * makeZMSListRequestElement for each element.
     */
    public OSSResponse adminList(OSSRequestElement[] requestElements) {
        OSSResponse response = null;
        try {
            init();
            makeZMSListRequest(requestElements);
            BaseResponse bresponse = adsExecute(request);
            response = makeOSSResponse(bresponse);
        } catch (OSSErrorException e) {
            Debug.katch("OSS", e);
            Debug.trace("OSS", 1,
                    "OSS List request setup failed..." + e.getMessage());
            HashMap respElements = new HashMap(10, 1);
            respElements.put(new Integer(0), e.getOSSResponseElement());
            response = makeOSSResponse("Failure", "COMPLETE_FAILURE", respElements);
        } catch (Exception e) {
            e.printStackTrace();
            Debug.trace("OSS", 1, "OSS List request failed..." + e.getMessage());
            Debug.katch("OSS", e);
            response = makeInternalErrorOSSResponse();
        }
        return response;
    }

    /**
     * This method handle the ADS authentication request.
     */
    public OSSResponse authenticate(OSSRequestElement[] requestElements) throws OSSErrorException {
        // Set only when initAds succeeds. When it stays false, authentication is skipped and the
        // REQUEST_INIT_FAILED response built in the catch is returned.
        boolean initialized = false;
        OSSResponse response = null;

        /***
         * Initialize ZMS
         */
        try {
            // Only the ADS bean is created here; unlike the admin operations, the base init is not
            // called before the authentication request is built.
            initAds();
            initialized = true;
        }
        catch (OSSErrorException e) {
            Debug.katch("OSS", e);
            Debug.trace("OSS", 1, "ZMS Initilization failed" + e.getMessage());
            HashMap respElements = new HashMap(1, 1);
            respElements.put(new Integer(0), e.getOSSResponseElement());
            response = makeOSSResponse("Failure", "REQUEST_INIT_FAILED", respElements);
        }

        if (initialized) {
            Debug.trace("OSS", 3, "Authenticate Invoked");
            // Reads requestElements.length outside any try, so a null array throws to the caller
            // instead of becoming an OSS failure response.
            Debug.trace("OSS", 3, "Length of requestElements is " + (requestElements.length));
            BaseResponse bresponse = null;

            /***
             * Encrypt the password
             */
            try {
                // Rewrites the caller's NameValue objects in place, so makeZMSAuthenticateRequest
                // later reads the hashed values.
                for (int i = 0; i < requestElements.length; i++) {
                    // Every element must have a non-null data array and every pair a non-null
                    // name, because startsWith is called on each name.
                    NameValue data[] = requestElements[i].data;

                    Debug.trace("OSS", 3, "Length of data is " + (data.length));

                    for (int j = 0; j < data.length; j++) {
                        // This is a prefix match, so names such as "password2" or any name
                        // starting with "OperatorPassword" count as well. The trace prints ****
                        // for the value of exactly these matching fields.
                        boolean passwordField = data[j].name.startsWith("password")
                                || data[j].name.startsWith("OperatorPassword");
                        Debug.trace("OSS", 3,
                                "Checking for the passport field and current attribute name is "
                                        + data[j].name);
                        Debug.trace("OSS", 3,
                                "Checking for the passport field and current attribute value is "
                                        + (passwordField ? "****" : data[j].value));
                        if (passwordField) {
                            Debug.trace("OSS", 3, "Password found");
                            String password = data[j].value;
                            /***
                             * Only if the password is not already in encrypted form
                             */
                            if (password.length() < 32) {
                                // Values of 32 or more characters are treated as already hashed
                                // and pass unchanged. For example, an 8-character plain password
                                // is replaced by AdminUtils.MD5 of it, while a 40-character value
                                // is sent as given.
                                data[j].value = AdminUtils.MD5(data[j].value);
                            }
                        }
                    }
                }

                /***
                 * Make a ZMS request element
                 */
                CommonRequest request = makeZMSAuthenticateRequest(requestElements);
                // Marks the authentication request as coming from the OSS side before ADS sees it.
                request.setRequestingServiceType("OSS");

                // Invoke the ads service to intiate the authentication
                bresponse = adsAuthenticate(request, false);

                // Converts the response adsAuthenticate returned, either new or cached, into a
                // single OSS element with the session id, operator name and group id.
                response = makeAuthResponse(bresponse);
            }
            catch (OSSErrorException authError) {
                Debug.katch("OSS", authError);
                Debug.trace("OSS", 1,
                        "ZMS Authentication failed" + authError.getMessage());
                HashMap respElements = new HashMap(1, 1);
                respElements.put(new Integer(0), authError.getOSSResponseElement());
                // Missing login attributes from the request builder and ZMS contact failures from
                // adsAuthenticate both end up here, carrying the exception's own element.
                response = makeOSSResponse("Failure", "REQUEST_INIT_FAILED", respElements);
            }
            catch (Exception authError) {
                Debug.katch("OSS", authError);
                Debug.trace("OSS", 1,
                        "Could not encrypt the password" + authError.getMessage());
                HashMap respElements = new HashMap(1, 1);
                // Any other exception in the hashing, request building or response conversion
                // steps is reported under PASSWORD_ENCRYPTION_FAILED with an empty element map.
                response = makeOSSResponse("Failure", "PASSWORD_ENCRYPTION_FAILED", respElements);
            }
        }
        return response;
    }

    /***
     * This function creates a ZMS Request for Authentication
     */
    private CommonRequest makeZMSAuthenticateRequest(OSSRequestElement[] requestElements)
            throws OSSErrorException {

        // Works on the inherited request object. It sets the authenticate type and clears any
        // session before elements are added.
        request.setReqType(ZMSRequestTypes.ADS_AUTHENTICATE);
        request.setSession(null);

        CommonRequestElement[] crelems = new CommonRequestElement[requestElements.length];

        String loginName = null;
        String password = null;
        // Shared by all elements, so the thrown exception lists the names missing in the first
        // element that lacks any.
        HashMap missingAttr = new HashMap(2, 1);
        // Reset first, so a build that throws leaves no password from an earlier call for
        // adsAuthenticate to compare.
        authPassword = null;

        for (int i = 0; i < requestElements.length; i++) {
            NameValue data[] = requestElements[i].data;
            /*
             * make a map of all the values from the string array of [name, value] pairs
             */
            HashMap dataElements = new HashMap(data.length, 0.75f);
            // Later pairs with the same name overwrite earlier ones, so the last loginName or
            // password given in an element wins.
            for (int j = 0; j < data.length; j++) {
                dataElements.put(data[j].name, data[j].value);
            }

            /*
             * List of required attributes
             */
            HashMap requiredAttributes = new HashMap(2, 1);
            // Only these two names feed LoginData. Other pairs, such as an OperatorPassword entry,
            // are not used for the login.
            loginName = (String) dataElements.get("loginName");
            password = (String) dataElements.get("password");
            requiredAttributes.put("loginName", loginName);
            requiredAttributes.put("password", password);

            /*
             * Check for null values
             */
            boolean attributeMissing = false;
            // Checks both required names in every element. For example, an element holding only
            // password=x records loginName=Missing, and one holding neither records both names.
            Iterator iter = requiredAttributes.keySet().iterator();
            while (iter.hasNext()) {
                String attrName = (String) iter.next();
                if (requiredAttributes.get(attrName) == null) {
                    missingAttr.put(attrName, "Missing");
                    attributeMissing = true;
                }
            }

            /*
             * An exception is thrown if the value is missing for any required attribute
             */
            if (attributeMissing) {
                // Thrown at the first failing element, so later elements are not examined.
                // Elements before it have already been added to the request.
                throw new OSSErrorException("Required Attributes missing", "Failure",
                        "MISSING_REQUIRED_ATTRS", missingAttr);
            }
            else {
                LoginData loginData = new LoginData(loginName, password);
                // Only the first element's password is kept. This matches adsAuthenticate, which
                // reads the user name from element 0 alone.
                if (i == 0) {
                    authPassword = password;
                }

                // Request element
                crelems[i] = new CommonRequestElement(loginData);

                // adding to common request
                request.addCommonRequestElement(crelems[i]);
            }
        } // End of for loop
        return request;
    }

    /*
     * This is a ADS-specific method to make the dataToAdd Handle. It creates a data object of the
     * type specified. Then it gets a list of attributes of the data and extracts required
     * attributes(received in request)and uses them to fill in the data. Finally it returns the
     * commonRequestElement.
     */
    protected CommonRequestElement makeDataToAddCommonRequestElement(boolean addToRoot,
            BaseData topLevelParentData, String parentType, String parentId, String dataToAddType,
            String dataToAddGroupId, Hashtable addAttrList) throws OSSErrorException {

        // The new handle is created under the root data's handle, taken from rootData.
        CommonRequestElement dataToAddCommonRequestElement = null;
        EntityHandle dataToAddHandle = null;
        ADSEntityData dataToAdd = null;
        BaseHandle parentHandle = rootData.getHandle();

        Debug.trace("OSS", 3, "OSSAdsOper: makeDataToAdd called");
        try
        {
            // get the corresponding handle, set required values and change it to data.
            dataToAddHandle = ZMSHandleFactory.createHandle(dataToAddType,
                    (EntityHandle) parentHandle);
        }
        catch (NoClassDefFoundError exp) {
            // NoClassDefFoundError is an Error, not an Exception, so it needs its own catch. It is
            // reported as ERROR_IN_REQUEST_ELEMENTS, while other creation errors become
            // INTERNAL_ERROR.
            Debug.trace("OSS", 1, exp);
            throw new OSSErrorException(
                    "Error occured while processing inidividual request element for ADD...",
                    "Failure", "ERROR_IN_REQUEST_ELEMENTS", null);
        }
        catch (Exception e) {
            Debug.trace("OSS", 1, "OSSAdSOper: error in creating ZMSObject " + e);
            throw new OSSErrorException(
                    "Error occured while processing inidividual request element for ADD...",
                    "Failure", "INTERNAL_ERROR", null);
        }

        /*
         * if the handle type is operator then we can specify the group id as a parameter that
         * isn't part of the data being add.
         */
        if (dataToAddType.equals("Operator") && dataToAddGroupId != null) {
            // The separate group id is applied only to Operator handles; for any other type a
            // supplied group id has no effect here.
            dataToAddHandle.setGroupId(dataToAddGroupId);
        }
        // create  data object out of handle
        dataToAdd = (ADSEntityData) createADSData(dataToAddHandle);

        // get a list of all attributes for that data.
        dataToAdd.createAllAttributes();
        // Table from attribute name to ZAnyType for the new data object, built after
        // createAllAttributes. It is used to match the attribute names sent in the request.
        Hashtable dataAttrs = dataToAdd.makeDataAttrList();

        /*
         * traverse thru each of the attrIds sent in request and take values and assign them to
         * corresponding zmsAttrms of data
         */

        for (Enumeration e = addAttrList.keys(); e.hasMoreElements();) {

            String attrName = (String) e.nextElement();
            ZAnyType attrToAdd = (ZAnyType) dataAttrs.get(attrName);
            // Names that the data type lacks are traced and skipped instead of failing the
            // element. Every value is passed to setCurrentValue as a String.
            if (attrToAdd != null)
                attrToAdd.setCurrentValue((String) addAttrList.get(attrName));
            else {
                Debug.trace("OSS", 1,
                        "OSSAdSOper: Invalid attr received in request - " + attrName);
            }

        }
        dataToAddCommonRequestElement = new CommonRequestElement(dataToAdd);
        // Tags the element with the service type set in the constructor.
        dataToAddCommonRequestElement.setRequestedServiceType(requestedServType);

        return dataToAddCommonRequestElement;
    }

    /**
     * This is just an ADS-specific method which makes CommonRequestElements using the
     * makeGetRequestElement() @OSSBaseOper. Can be made as @OSSBaseOper method but right now this is
     * ADS-specific.
     * 
     * @param reqElements (array of requesteElements received in request.
     */
    private void makeZMSGetRequest(OSSRequestElement[] reqElements) {

        // Get requests are sent as LIST requests, and all elements share this one request.
        request.setReqType(ZMSRequestTypes.LIST);
        NameValue[] data = null; // this holds the array of attr name, value pairs

        for (int i = 0; i < reqElements.length; i++) {
            data = reqElements[i].data;

            try {
                // Elements are added under their input position i, so reply keys line up with the
                // input. A null result adds nothing for that position, and a thrown error is
                // stored under i for makeOSSResponse to place.
                CommonRequestElement comReqElemt = makeGetRequestElement(i, data);
                if (comReqElemt != null)
                    request.addCommonRequestElement(new Integer(i), comReqElemt);
            }
            catch (OSSErrorException e) {
                errorResponseElements.put(new Integer(i), e.getOSSResponseElement());
            }
        }
    }

    /**
     * This is a ADS-specific method to make List request element. It extracts the filter type,
     * conditions and retrieve attributes from the input data and creates a BaseFilter from them.
     * This filter is enclosed in FilterRequestElement which is returned to parent method.
     * 
     * @param data (array of attr name, value pairs
     *        <p>
     * @return CommonRequestElement
     */
    protected CommonRequestElement makeZMSListRequestElement(NameValue[] data)
            throws OSSErrorException {
        String filterType = null;
        List filterRetrieve = new ArrayList();
        List filterConditions = new ArrayList();
        FilterRequestElement filterRequestElement = null;
        HashMap missingAttr = new HashMap(10, 1);

        Debug.trace("OSS", 3, "OSSAdsOper: makeZMSListRequestElement called");
        // extract filter type, filter conditions and retrieve attributes from data
        for (int i = 0; i < data.length; i++) {
            // Filter_Type takes a single value, so the last one wins, and each value is passed to
            // checkForValidValue. Filter_Condition and Filter_Retrieve collect every value in
            // input order; any other name is ignored.
            if (data[i].name.equals("Filter_Type")) {
                filterType = data[i].value;
                checkForValidValue(filterType);
            }
            else if (data[i].name.equals("Filter_Condition")) {
                filterConditions.add(data[i].value);
            }
            else if (data[i].name.equals("Filter_Retrieve")) {
                filterRetrieve.add(data[i].value);
            }
        }

        // Without a Filter_Type the element fails with MISSING_REQUIRED_ATTRS naming Filter_Type,
        // even if conditions or retrieve names were given.
        if (filterType != null) {
            // build a filter on the basis of filterType, retrieve attributes and conditions
            BaseFilter filter = createFilter(filterType, filterRetrieve, filterConditions);
            // The filter is anchored at this operator's root data and tagged with the ADS service
            // type.
            filterRequestElement = new FilterRequestElement(rootData, filter);
            filterRequestElement.setRequestedServiceType(requestedServType);
        }
        else {
            Debug.trace("OSS", 1, "OSSAdsOper: Null Filter Type in List Request");
            missingAttr.put("Filter_Type", "Missing");
            throw new OSSErrorException(
                    "Error occured while processing inidividual request element for LIST...",
                    "Failure", "MISSING_REQUIRED_ATTRS", missingAttr);
        }
        return filterRequestElement;
    }

    /*
     * Authenticate from ads
     */
    private BaseResponse adsAuthenticate(CommonRequest request, boolean existingSessionIdFails)
            throws OSSErrorException {
        // Never filled; it is passed as the attribute map of the contact failure below.
        HashMap missingAttr = new HashMap(1, 1);
        BaseResponse bLoginResponse = null;

        // get data and userID
        String userName = ((LoginData) request.getCommonRequestElement(0).getObject()).getLoginName();
        // The user name comes from element 0 only, so the cache is keyed and checked for the first
        // login element.
        BaseResponse userLoginResponse = (BaseResponse) ossLoginUsersHashMap.get(userName);
        String loginPassword = authPassword;
        String storedPassword = (String) ossLoginUsersPasswords.get(userName);

        // The cached response is reused only when one exists, a password was captured, and that
        // password equals the stored one. For example, a first login, or a cached user logging in
        // with a different password, goes to ADS.
        boolean firstTimeLogin = (userLoginResponse == null || loginPassword == null
                || !loginPassword.equals(storedPassword)) ? true : false;
        try {
            if (firstTimeLogin) {
                Debug.trace("OSS", 3, "OSSAdsOper.adsAuthenticate():  User " + userName
                            + " has NOT been located in session table.");
                Debug.trace("OSS", 3, "OSSAdsOper.adsAuthenticate():  Looks like this user NOT logged in so far using OSS after last ZMS server restart.");
                Debug.trace("OSS", 3, "OSSAdsOper.adsAuthenticate():  Will add the sessionId of this user in session ID Hashtable now.");

                // A first login goes straight to ADS. The result is cached after the try only if
                // ADS reports COMMON_SUCCESS.
                bLoginResponse = ads.authenticate(request);
            } else {

                // A cached response has the operator data at element 0 and the session data at
                // element 1, the same layout makeAuthResponse reads.
                BaseResponseElement bre = userLoginResponse.getResponseElement(0);
                ADSOperatorData od = (ADSOperatorData) bre.getObject();

                bre = userLoginResponse.getResponseElement(1);
                SessionData sd = (SessionData) bre.getObject();

                double sid = sd.getSessionId();

                NameValue responseData[] = new NameValue[3];

                // Asks ADS whether the cached session id still matches an OperatorSession record.
                // A failed or unsuccessful lookup leads to a new login.
                boolean reloginRequired = isReloginRequired(sd);

                if (reloginRequired) {
                    // Setting the flag makes the code after the try treat this as a new login, so
                    // a successful response replaces the cached one.
                    firstTimeLogin = true;
                    Debug.trace("OSS", 3, "OSSAdsOper.adsAuthenticate():  User " + userName
                                + " has NOT been located in session table.");
                    Debug.trace("OSS", 3,
                            "OSSAdsOper.adsAuthenticate():  Looks like this user has been logged-out by ZMS client.");
                    Debug.trace("OSS", 3, "OSSAdsOper.adsAuthenticate():  Will add the sessionId of this user in session ID Hashtable now.");

                    // Clears the session before the new login, as makeZMSAuthenticateRequest does.
                    request.setSession(null);
                    bLoginResponse = ads.authenticate(request);
                } else {

                    responseData[0] = new NameValue();
                    responseData[0].name = "SessionID";
                    responseData[0].value = Double.toString(sid);

                    responseData[1] = new NameValue();
                    responseData[1].name = "operName";
                    responseData[1].value = sd.getOperatorName();

                    responseData[2] = new NameValue();
                    responseData[2].name = "groupId";
                    responseData[2].value = od.getCurrentGroup().getCurrentValueAsString();

                    Debug.trace("OSS", 3, "OSSAdsOper.adsAuthenticate():  User " + userName
                                + " has been located in session table.");
                    Debug.trace("OSS", 3,
                            "OSSAdsOper.adsAuthenticate():  Looks like this user has already logged in using OSS after last ZMS server restart.");
                    Debug.trace("OSS", 3, "Following are the details of login ...");
                    Debug.trace("OSS", 3, "SessionId:" + sid);
                    Debug.trace("OSS", 3, "operName: " + responseData[1].value);
                    Debug.trace("OSS", 3, "Current Group Id : " + responseData[2].value);
                }
            }
        }
        catch (Exception e) {
            // The flag only selects the trace text. Both paths end in the same ZMS_CONTACT_FAILED
            // error, and for a relogin the flag is already true.
            if (firstTimeLogin) {
                Debug.trace("OSS", 3, "OSSAdsOper.adsAuthenticate():  Exception thrown during first time login for user :"
                            + userName);
            } else {
                Debug.trace("OSS", 3,
                        "OSSAdsOper.adsAuthenticate():  Exception thrown during non-first time login for user :"
                                + userName);
            }
            Debug.katch("OSS", e);
            throw new OSSErrorException("Error Contacting ZMS", "Failure", "ZMS_CONTACT_FAILED",
                    missingAttr);
        }

        if (firstTimeLogin) {
            // Checking response for error and providing error description.
            String errorName = bLoginResponse.getResponseElement(0).getStatus().getErrorName();
            if (errorName.equals("COMMON_SUCCESS")) {
                BaseResponseElement bre2 = bLoginResponse.getResponseElement(1);
                SessionData sessionData = (SessionData) bre2.getObject();

                double sessionId = sessionData.getSessionId();

                Debug
                        .trace("OSS", 3, "OSSAdsOper.adsAuthenticate(): " + userName
                                + " could be successfully logged in.");
                Debug.trace("OSS", 3, "OSSAdsOper.adsAuthenticate():  Added sessionId " + sessionId
                            + " for user " + userName
                            + " in session ID Hashtable now.");

                // Caching the whole response lets later logins with the same name and password
                // skip ADS while the session lookup keeps succeeding. The entries sit in static
                // tables shared by every instance in this JVM.
                ossLoginUsersHashMap.put(userName, bLoginResponse);
                // The password is stored alongside the response so the match check in the
                // firstTimeLogin test can pass on the next call.
                if (loginPassword != null) {
                    ossLoginUsersPasswords.put(userName, loginPassword);
                }
            } else {
                Debug.trace("OSS", 3, "OSSAdsOper.adsAuthenticate(): " + userName
                            + " could NOT be logged in for first time.");
                Debug.trace("OSS", 3, "OSSAdsOper.adsAuthenticate(): " + errorName
                            + " while logging into OSS GW Server");
            }
            // A failed first login is returned to the caller unchanged and is not cached, so the
            // next attempt contacts ADS again.
            return bLoginResponse;
        } else {
            /***
             * Get stored response for OSS
             */
            return (BaseResponse) ossLoginUsersHashMap.get(userName);
        }
    }

    /**
     * This is common ADS method which invokes ADS method to execute the request.
     * 
     * @param request
     * @return
     */
    private BaseResponse adsExecute(CommonRequest request) throws OSSErrorException {
        BaseResponse bresponse = null;
        Debug.trace("OSS", 2, "OSSAdsOper: execute called");
        // Any failure is turned into ZMS_CONTACT_FAILED. This includes a null ads bean, an error
        // thrown by ADS, or a reply that is not a CommonResponse when cast for the trace.
        try {
            // invoke ads service to process the request.
            bresponse = ads.makeRequest(request);

            // Tracing ZMS Response XML
            OSSTrace.traceZMSResponse((CommonResponse) bresponse, "ZMS RESPONSE>>>");
        }
        catch (Exception e) {
            Debug.katch("OSS", e);
            throw new OSSErrorException("Error Contacting ZMS", "Failure", "ZMS_CONTACT_FAILED",
                    null);
        }
        return bresponse;
    }

    /*
     * This is ADS-specific response making method. It loops thru the response recd from ADS and
     * builds an OSS response element for each of the responses to be added in the overall OSS
     * response.
     * 
     * We stored only those responses wherein error occurs while making commonRequestElement. These
     * are put in the OSS response at the index of the request element they belong to.
     * 
     * All the other responses are put in the OSS response according to the type of operation
     * requested.
     * 
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.oss.OssOper.OSSBaseOper#makeOSSResponse(com.dorvovan.zms.common.basics.BaseResponse)
     */
    protected OSSResponse makeOSSResponse(BaseResponse bresponse) {

        OSSResponse response = new OSSResponse();

        // Overall status and description start from ADS's overall status and error name, before
        // any build errors are taken into account.
        OperationStatus os = bresponse.getOverallStatus();
        if (os.getStatus() == OperationStatus.SUCCESS)
            response.overallStatus = "Success";
        else
            response.overallStatus = "Failure";

        response.overallDescription = os.getErrorName();

        // Any per-element build error makes the whole response a failure, even when ADS reported
        // success for the other elements.
        if (errorResponseElements.size() > 0) {
            response.overallStatus = "Failure";
            response.overallDescription = "COMPLETE_FAILURE";
        }

        CommonResponseElement cre = null;

        int elementsCount = 0;
        // The array holds the ADS replies plus the stored errors. For example, three inputs where
        // element 1 failed to build give 2 replies, keyed 0 and 2, plus 1 error, so an array of 3
        // with each slot at its input index.
        elementsCount = bresponse.size() + errorResponseElements.size();
        OSSResponseElement ossResponseElement[] = new OSSResponseElement[elementsCount];

        /*
         * putting all the error responses at their request element index
         */
        for (Iterator e = errorResponseElements.keySet().iterator(); e.hasNext();) {
            // Error elements are placed at the input index under which they were stored during the
            // build.
            Integer errorKey = (Integer) e.next();
            ossResponseElement[errorKey.intValue()] = (OSSResponseElement) errorResponseElements
                    .get(errorKey);
        }

        int elementIndex = 0; // the element index for ossresponse.overallresponse

        /*
         * making the remaining response responses as per the operation request
         */
        for (Iterator e = bresponse.getKeys(); e.hasNext();) {

            // Reply keys are the indexes under which the request elements were added, so each
            // reply lands in its input's slot.
            Integer elementKey = (Integer) e.next();
            elementIndex = elementKey.intValue();
            cre = (CommonResponseElement) bresponse.getResponseElement(elementKey);

            // A key with no reply element becomes a COMPLETE_FAILURE element in that slot.
            if (cre != null) {
                ossResponseElement[elementIndex] = new OSSResponseElement();

                if (cre.getStatus().getStatus() == OperationStatus.SUCCESS) {
                    ossResponseElement[elementIndex].status = "Success";
                    ossResponseElement[elementIndex].description = cre.getStatus().getErrorName();

                    BaseData bdata = cre.getData();
                    if (bdata != null) {
                        int currentElement = 0;
                        int totalElements = 0;
                        ZAnyType attr = null;
                        String handleType = null;

                        Hashtable dataAttrs = bdata.makeDataAttrList();

                        BaseHandle handle = bdata.getHandle();

                        // Slots are Handle_Type, Handle_Id and Handle_Group plus one per
                        // attribute, and Operator drops instanceKey from its attributes. For
                        // example, an Operator with 5 attributes gets 2+5 = 7 slots (3 handle
                        // entries and 4 attributes), while another type with 5 gets 3+5 = 8.
                        totalElements = 2 + dataAttrs.size();
                        // every type but Operator keeps instanceKey among its attributes
                        handleType = handle.getType().getCurrentValueAsString();
                        if (!handleType.equals("Operator")) {
                            totalElements = 3 + dataAttrs.size();
                        }
                        NameValue responseData[] = new NameValue[totalElements];

                        responseData[currentElement] = new NameValue();
                        responseData[currentElement].name = "Handle_Type";
                        responseData[currentElement++].value = handleType;

                        responseData[currentElement] = new NameValue();
                        responseData[currentElement].name = "Handle_Id";
                        // Handle_Id is read from the instanceKey attribute, which is therefore
                        // expected to exist for every returned type.
                        attr = (ZAnyType) dataAttrs.get("instanceKey");
                        String value = attr.getCurrentValueAsString();
                        responseData[currentElement++].value = value;

                        responseData[currentElement] = new NameValue();
                        responseData[currentElement].name = "Handle_Group";
                        responseData[currentElement++].value = handle.getGroupId()
                                .getCurrentValueAsString();

                        // For Operator data the instanceKey is skipped in the Attribute list
                        if (handleType.equals("Operator")) {
                            // Removed after Handle_Id has been read, so the loop below does not
                            // add it a second time for Operator data.
                            dataAttrs.remove("instanceKey");
                        }
                        // traverse thru all attributes saved in dataAttrs and take named attrs to
                        // put in response
                        for (Enumeration e1 = dataAttrs.keys(); e1.hasMoreElements();) {
                            responseData[currentElement] = new NameValue();
                            String name = (String) e1.nextElement();
                            attr = (ZAnyType) dataAttrs.get(name);
                            value = attr.getCurrentValueAsString();
                            // In case of group list we shall return Instance Key as GroupId
                            if (name.equals("instanceKey")) {
                                // For non-Operator types, instanceKey is reported under the name
                                // GroupId and carries the handle's id, not the attribute's own
                                // value.
                                name = "GroupId";
                                value = handle.getId().getCurrentValueAsString();
                            }
                            responseData[currentElement].name = name;
                            responseData[currentElement].value = value;
                            currentElement++;
                        }
                        // Attributes follow the Hashtable's enumeration order, not a fixed order.
                        ossResponseElement[elementIndex].data = responseData;
                    } else {
                        // A successful reply with no data carries one Null/Null pair, so the data
                        // field is always set.
                        NameValue responseData[] = new NameValue[1];

                        responseData[0] = new NameValue();
                        responseData[0].name = "Null";
                        responseData[0].value = "Null";
                        ossResponseElement[elementIndex].data = responseData;
                    }
                }
                else {
                    // A failed element keeps only the status and the ADS error name, with no data
                    // pairs.
                    ossResponseElement[elementIndex] = makeOSSResponseElement(
                            "Failure", cre.getStatus().getErrorName());
                }
            } else
                ossResponseElement[elementIndex] = makeOSSResponseElement(
                        "Failure", "COMPLETE_FAILURE");
        }

        response.responseElements = ossResponseElement;

        return response;
    }

    private OSSResponse makeAuthResponse(BaseResponse bresponse) {

        double sid = 0;

        BaseResponseElement bre = null;
        // Expects the ADS authentication layout: element 0 holds the status and operator data, and
        // element 1 holds the session data.
        bre = bresponse.getResponseElement(0);
        OSSResponse response = new OSSResponse();
        response.overallStatus = "Failure";
        OperationStatus os = bresponse.getOverallStatus();
        // The overall description comes from getDescription, while makeOSSResponse uses the error
        // name.
        response.overallDescription = os.getDescription();
        if (os.getStatus() == OperationStatus.SUCCESS)
            response.overallStatus = "Success";

        OSSResponseElement responseElement[] = new OSSResponseElement[1];
        responseElement[0] = new OSSResponseElement();

        NameValue responseData[] = null;

        // The element's status follows element 0's status, which is checked separately from the
        // overall status set above.
        if (bre.getStatus().getStatus() == OperationStatus.SUCCESS) {
            Debug.trace("OSS", 3, "Successfully Authenticated");

            responseElement[0].status = "Success";
            responseElement[0].description = "Successfully Authenticated";

            ADSOperatorData od = (ADSOperatorData) bre.getObject();

            bre = bresponse.getResponseElement(1);
            SessionData sd = (SessionData) bre.getObject();
            // The session id is a double and is sent as its Double.toString text; for example, an
            // id of 1234 becomes "1234.0".
            sid = sd.getSessionId();
            responseData = new NameValue[3];

            responseData[0] = new NameValue();
            responseData[0].name = "SessionID";
            responseData[0].value = Double.toString(sid);

            responseData[1] = new NameValue();
            responseData[1].name = "operName";
            responseData[1].value = sd.getOperatorName();

            responseData[2] = new NameValue();
            responseData[2].name = "groupId";
            responseData[2].value = od.getCurrentGroup().getCurrentValueAsString();

        }
        else {
            // A failed authentication returns one pair, Operation Status = Failure, with no
            // session details.
            responseElement[0].status = "Failure";
            responseElement[0].description = "Failed to authenticate";
            responseData = new NameValue[1];
            responseData[0] = new NameValue();
            responseData[0].name = "Operation Status";
            responseData[0].value = "Failure";
        }
        responseElement[0].data = responseData;
        response.responseElements = responseElement;

        return response;
    }

    /*
     * This method makes a new data object of the handle's type by loading the matching ADS data
     * class. This method is invoked when new data needs to be added in database.
     */
    private BaseData createADSData(BaseHandle handle) throws OSSErrorException {

        BaseData data = null;
        String objType = handle.getObjectName(); // new data type decided
        // The class name is built from the handle's object name. For example, the object name
        // Operator loads com.dorvovan.zms.ads.AdsData.ADSOperatorData.
        String objName = "com.dorvovan.zms.ads.AdsData.ADS" + objType + "Data";

        try {
            // The class needs an accessible no-argument constructor. Any reflection or cast
            // failure, such as an unknown type, becomes CREATE_DATA_FAILURE.
            data = (BaseData) Class.forName(objName).newInstance();
            data.setHandle(handle);
        }
        catch (Exception e) {
            Debug.trace("OSS", 1, "OSSAdSOper: unable to create a data object" + e);
            throw new OSSErrorException("OSSAdSOper: unable to  create data object...", "Failure",
                    "CREATE_DATA_FAILURE", null);
        }
        return data;
    }

    protected BaseData getDataFromDB(String handle_Type, String handle_Id)
            throws OSSErrorException {
        BaseData baseData = null;
        BaseResponse bresponse = null;

        // Root needs no lookup and returns the operator's own rootData.
        if (handle_Type.equals("Root")) {
            baseData = rootData;
        } else {

            CommonRequest dbRequest = new CommonRequest();
            BaseFilter filter = new BaseFilter();
            FilterRequestElement filterRequestElement = null;
            // Looks the object up by instanceKey equal to the given id within the given type. The
            // query is sent under the operator's session sd.
            filter.setQueryElement("instanceKey", handle_Id);
            filter.setType(handle_Type);

            filterRequestElement = new FilterRequestElement(rootData, filter);
            filterRequestElement.setRequestedServiceType(requestedServType);

            dbRequest.setSession(sd);
            dbRequest.setReqType(ZMSRequestTypes.LIST);

            dbRequest.addCommonRequestElement(filterRequestElement);

            // A failure to reach ADS propagates as ZMS_CONTACT_FAILED from adsExecute.
            bresponse = (CommonResponse) adsExecute(dbRequest);

            // Requires an overall success and exactly one response element. Anything else, such as
            // an empty reply, is reported as OBJECT_DOES_NOT_EXISTS.
            if (bresponse.getOverallStatus().getStatus() == OperationStatus.SUCCESS && bresponse.size() == 1) {

                CommonResponseElement cre = (CommonResponseElement) bresponse
                        .getResponseElement(0);
                baseData = cre.getData();

            } else {
                Debug.trace("OSS", 1, "OSS failed to get valid data from DB ...");
                throw new OSSErrorException("Error occurred to get data from  DB ", "Failure",
                        "OBJECT_DOES_NOT_EXISTS", null);

            }
        }
        return baseData;
    }

    /**
     * @param sessionData
     * @return boolean which decides that this user should be relogged in or not.
     */
    private boolean isReloginRequired(SessionData sessionData) {
        try {
            // Looks up OperatorSession records by the cached SessionId text. The query is sent as
            // a LIST request under that same session.
            BaseFilter filter = new BaseFilter("OperatorSession");
            filter.setQueryElement("SessionId", Double.toString(sessionData.getSessionId()));
            FilterRequestElement reqElement = new FilterRequestElement(new CSRootData(), filter);
            CommonRequest req = new CommonRequest();
            req.setReqType(ZMSRequestTypes.GET);
            req.addCommonRequestElement(reqElement);

            CommonRequest dbRequest = new CommonRequest();

            reqElement.setRequestedServiceType(requestedServType);
            dbRequest.setSession(sessionData);
            dbRequest.setReqType(ZMSRequestTypes.LIST);

            dbRequest.addCommonRequestElement(reqElement);

            // The reply's overall status alone decides the result; the returned records are not
            // inspected.
            CommonResponse bResponse = (CommonResponse) adsExecute(dbRequest);

            // a successful lookup means there is a valid session available for this user.
            if (bResponse.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
                return false;
            }
            // Any status other than success asks the caller to log in again.
            return true;
        }
        catch (OSSErrorException e) {
            // Only OSSErrorException is caught here, and an unreachable ADS counts as a missing
            // session. Other exceptions reach the catch in adsAuthenticate and become
            // ZMS_CONTACT_FAILED.
            Debug.trace("OSS", 1, "Could not locate the sessionId in database");
            return true;
        }
    }

    // ossLoginUsersHashMap is used for the first level OSS
    // authentication for this ZMS server instance.
    // It is populated with (key, value) pairs of
    // (currentLoggedInUseName, Base Response). These details remain valid
    // till current ZMS instance is restarted.
    static Hashtable ossLoginUsersHashMap = new Hashtable();

    // ossLoginUsersPasswords holds the (encrypted) password of each user
    // in ossLoginUsersHashMap, so that a repeated login is only given the
    // stored session when the same credentials are supplied.
    static Hashtable ossLoginUsersPasswords = new Hashtable();

}
