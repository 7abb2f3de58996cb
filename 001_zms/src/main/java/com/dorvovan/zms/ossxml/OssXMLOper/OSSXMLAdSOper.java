package com.dorvovan.zms.ossxml.OssXMLOper;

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
import com.dorvovan.zms.common.types.ZSimpleType;
import com.dorvovan.zms.common.utils.AdminUtils;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.ossxml.OssXMLCommon.NameValue;
import com.dorvovan.zms.ossxml.OssXMLCommon.OSSXMLErrorException;
import com.dorvovan.zms.ossxml.OssXMLCommon.OSSXMLRequestElement;
import com.dorvovan.zms.ossxml.OssXMLCommon.OSSXMLResponse;
import com.dorvovan.zms.ossxml.OssXMLCommon.OSSXMLResponseElement;
import com.dorvovan.zms.ossxml.OssXMLUtils.OSSXMLTrace;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/** 
 * Title:  <code>OSSXMLAdSOper</code>
 * Description: <code>OSSXMLAdSOper</code> Handles messages comming to ADS server from OSSXML Server
 *
 */
public class OSSXMLAdSOper extends OSSXMLBaseOper {

  private AdminService ads;

  /** Encrypted password of the first login element of the current authenticate request. */
  private String authPassword;

  /**
   * Public constructor.
   */
  public OSSXMLAdSOper(HashMap servHomes, HashMap debugMask) {
    super(servHomes, debugMask);
    // Set on the filter and request elements built by this class.
    requestedServType = "ADS";
  }

  /**
   * Initializes ADS service bean
   * 
   * @throws OSSXMLErrorException, during ADS init failure
   * 
   */
  private void initAds() throws OSSXMLErrorException {
    try {
      AdminServiceHome adminHome = (AdminServiceHome) serviceHomes.get("AdsHome");
      // Any failure to find or create the bean, including a missing AdsHome entry, is reported as
      // ZMS_CONTACT_FAILED.
      ads = adminHome.create();

    } catch (Exception ex) {
      Debug.katch("OSSXML", ex);
      throw new OSSXMLErrorException("Error Initializing ZMS Service", "Failure",
          "ZMS_CONTACT_FAILED", (HashMap) null);
    }
  }

  /**
   * Init for node to make all the neccessary initializations.
   * 
   * @throws OSSXMLErrorException, during init failure
   * 
   */
  protected void init() throws OSSXMLErrorException {
    super.init();
    initAds();
  }

  /**
   * Authenticates the user login information
   * 
   * @param rElements -
   *          array representing the user login information
   *          
   */
  public OSSXMLResponse authenticate(OSSXMLRequestElement rElements[]) throws OSSXMLErrorException {
    // Init and request failures become a Failure response with REQUEST_INIT_FAILED instead of
    // being thrown. The element at index 0 carries the specific error.
    boolean inited = false;
    HashMap errorCodes;
    OSSXMLResponse resp = null;
    try {
      // A new ADS bean is created on every authenticate call, as well as in init.
      initAds();
      inited = true;
    } catch (OSSXMLErrorException oe) {
      Debug.katch("OSSXML", oe);
      Debug.trace("OSSXML", 1, "ZMS Initilization failed" + oe.getMessage());
      errorCodes = new HashMap(1, 1.0F);
      errorCodes.put(new Integer(0), oe.getOSSXMLResponseElement());
      resp = this.makeOSSXMLResponse("Failure", "REQUEST_INIT_FAILED", errorCodes);
    }

    if (inited) {
      Debug.trace("OSSXML", 3, "Authenticate Invoked");
      CommonRequest creq = null;
      try {

        creq = makeZMSAuthenticateRequest(rElements);

        // Setting requesting service. 
        creq.setRequestingServiceType("OSS");

        BaseResponse authResponse = adsAuthenticate(creq);
        resp = makeAuthResponse(authResponse);

      } catch (OSSXMLErrorException oe) {
        Debug.katch("OSSXML", oe);
        Debug.trace("OSSXML", 1, "ZMS Authentication failed" + oe.getMessage());
        errorCodes = new HashMap(1, 1.0F);
        errorCodes.put(new Integer(0), oe.getOSSXMLResponseElement());
        resp = this.makeOSSXMLResponse("Failure", "REQUEST_INIT_FAILED", errorCodes);
      }
    }
    return resp;
  }

  /**
   * Method makeZMSAuthenticateRequest
   * 
   * @params rElements - array representing the user login information
   * 
   */
  private CommonRequest makeZMSAuthenticateRequest(OSSXMLRequestElement rElements[]) throws OSSXMLErrorException {
    // The shared request is reset to an authenticate request with no session. authPassword is
    // cleared, so a failed parse leaves no password from an earlier call.
    request.setReqType(ZMSRequestTypes.ADS_AUTHENTICATE);
    request.setSession(null);
    authPassword = null;

    // One request element per login element, in the same order.
    CommonRequestElement reqElements[] = new CommonRequestElement[rElements.length];

    NameValue[] nameValue;
    HashMap nvMap = null;
    String loginName = null;
    String password = null;
    HashMap requiredAttr = new HashMap(2, 1.0F);
    for (int i = 0; i < rElements.length; i++) {
      nameValue = rElements[i].getData();
      nvMap = new HashMap(nameValue.length, 0.75F);

      // If a name appears twice in one element, the later value replaces the earlier.
      for (int j = 0; j < nameValue.length; j++) {
        nvMap.put(nameValue[j].getName(), nameValue[j].getValue());
      }

      HashMap creds = new HashMap(2, 1.0F);
      loginName = (String) nvMap.get("loginName");
      password = (String) nvMap.get("password");
      creds.put("loginName", loginName);
      creds.put("password", password);

      boolean missingAttrPresent = false;

      Iterator credsItr = creds.keySet().iterator();

      while (credsItr.hasNext()) {
        String attr = (String) credsItr.next();
        if (creds.get(attr) == null) {
          requiredAttr.put(attr, "Missing");
          missingAttrPresent = true;
        }
      }

      // The first element lacking loginName or password stops the whole request. requiredAttr then
      // lists what that element lacked.
      if (missingAttrPresent) {
        throw new OSSXMLErrorException("Required Attributes missing", "Failure",
            "MISSING_REQUIRED_ATTRS", requiredAttr);
      }

      // Encrypt the password if it is not already encrypted
      if ((password.length() < 32)) {
        try {
          password = AdminUtils.MD5(password);
        } catch (Exception ex) {
          HashMap codes = new HashMap(1, 1.0F);
          throw new OSSXMLErrorException("Error during encryption", "Failure",
              "PASSWORD_ENCRYPTION_FAILED", codes);
        }
      }

      // Only the first element's password is kept for the cache check, matching adsAuthenticate,
      // which reads only element 0's login name.
      if (i == 0) {
        authPassword = password;
      }

      LoginData ld = new LoginData(loginName, password);
      reqElements[i] = new CommonRequestElement(ld);
      request.addCommonRequestElement(reqElements[i]);
    }

    return request;
  }

  /**
   * Authenticates the user login information with ZMS ADS
   * 
   * @param creq - Authentication input request
   * @return Response after Authentication is done
   * 
   */
  private BaseResponse adsAuthenticate(CommonRequest creq) throws OSSXMLErrorException {
    BaseResponse resp = null;
    HashMap codes = new HashMap(1, 1.0F);

    String loginName = ((LoginData) (creq.getCommonRequestElement(0)).getObject()).getLoginName();
    String password = authPassword;
    BaseResponse authResp = (BaseResponse) ossxmlLoginUsersHashMap.get(loginName);
    // A cached login is reused only when this request's encrypted password equals the one stored
    // with it. Otherwise a fresh authenticate is forced, so a cached session never answers a
    // different password.
    if (authResp != null && !passwordMatches(loginName, password)) {
      authResp = null;
    }
    boolean isLoginRequired = (authResp == null) ? true : false;
    try {
      if (isLoginRequired == true) { // AuthData is not cached. A fresh login is required.
        // So invoke authenticate().
        Debug.trace("OSS", 3, "OSSXMLAdsOper.adsAuthenticate():  User " + loginName
            + " has NOT been located in session table.");
        Debug.trace("OSS", 3, "OSSXMLAdsOper.adsAuthenticate():  Looks like this user"
            + " NOT logged in so far using OSS after last ZMS server restart.");
        Debug.trace("OSS", 3, "OSSXMLAdsOper.adsAuthenticate():  Will add the sessionId"
            + " of this user in session ID Hashtable now.");

        resp = ads.authenticate(creq);

      } else { // AuthData is cached.
        // Cached responses hold operator data at element 0 and session data at element 1, the same
        // layout makeAuthResponse reads.
        ADSOperatorData opData = (ADSOperatorData) (authResp
            .getResponseElement(0)).getObject();
        SessionData session = (SessionData) (authResp.getResponseElement(1))
            .getObject();
        double loginSessionId = session.getSessionId();
        NameValue nameValue[] = new NameValue[3];

        // The cached session is checked against the database. If it is gone, or the check fails,
        // the user logs in again and the new response replaces the cache entry.
        if (isReloginRequired(session) == true) { // Cached session is no longer valid.
          // So invoke authenticate().
          isLoginRequired = true;
          Debug.trace("OSS", 3, "OSSXMLAdsOper.adsAuthenticate():  User " + loginName
              + " has NOT been located in session table.");
          Debug.trace("OSS", 3, "OSSXMLAdsOper.adsAuthenticate():  Looks like this user"
              + " has been logged-out by ZMS client.");
          Debug.trace("OSS", 3, "OSSXMLAdsOper.adsAuthenticate():  Will add the sessionId"
              + " of this user in session ID Hashtable now.");

          // Clear the session on the request before authenticating again.
          creq.setSession(null);
          resp = ads.authenticate(creq);

        } else { // Has already been logged-in after last server reboot.

          nameValue[0] = new NameValue();
          nameValue[0].setName("SessionID");
          nameValue[0].setValue(Double.toString(loginSessionId));
          nameValue[1] = new NameValue();
          nameValue[1].setName("operName");
          nameValue[1].setValue(session.getOperatorName());
          nameValue[2] = new NameValue();
          nameValue[2].setName("groupId");
          nameValue[2].setValue(opData.getCurrentGroup().getCurrentValueAsString());

          Debug.trace("OSS", 3 , "OSSXMLAdsOper.adsAuthenticate():  User " + loginName
              + " has been located in session table.");
          Debug.trace("OSS", 3, "OSSXMLAdsOper.adsAuthenticate():  Looks like this user"
              + " has already logged in using OSS after last ZMS server restart.");
          Debug.trace("OSS", 3, "Following are the details of login ...");
          Debug.trace("OSS", 3, "SessionId:" + loginSessionId);
          Debug.trace("OSS", 3, "operName: " + nameValue[1].getValue());
          Debug.trace("OSS", 3, "Current Group Id : " + nameValue[2].getValue());
        }
      }
    } catch (Exception e) {
      Debug.katch("OSSXML", e);
      // Any exception from the bean, or from reading the cached data, ends as ZMS_CONTACT_FAILED.
      throw new OSSXMLErrorException("Error Contacting ZMS", "Failure",
          "ZMS_CONTACT_FAILED", codes);
    }
    // Only a successful fresh login is cached, keyed by login name. A failed one is returned to
    // the caller without touching the cache.
    if (isLoginRequired == true) {
      String authErrorName = resp.getResponseElement(0).getStatus().getErrorName(); 
      if (authErrorName.equals("COMMON_SUCCESS")) {
        ossxmlLoginUsersHashMap.put(loginName, resp);
        // Hashtable rejects null values, so a missing password clears the stored entry instead.
        // With no stored password, passwordMatches returns false and the next request logs in
        // again.
        if (password != null) {
          ossxmlLoginPasswords.put(loginName, password);
        } else {
          ossxmlLoginPasswords.remove(loginName);
        }
      } else {
        Debug.trace("OSSXML", 3, "OSSXMLAdsOper: "+authErrorName+ " while logging into OSSXML Server");
      }
      return resp;
    } else {
      // The cached response from the earlier login is returned, so its session and operator data
      // are what makeAuthResponse reports.
      return (BaseResponse) ossxmlLoginUsersHashMap.get(loginName);
    }
  }

  /**
   * Method adsExecute. Invokes ZMS's ADS bean make request method and returns the response.
   * @params request - Request command to be performed by ADS
   * @return Returns a response after performing the request command by ADS
   */
  private BaseResponse adsExecute(CommonRequest request) throws OSSXMLErrorException {
    BaseResponse response = null;
    Debug.trace("OSSXML", 2, "OSSXMLAdsOper: execute called");
    try {
      // Any exception from the bean is logged and rethrown as ZMS_CONTACT_FAILED, so callers see
      // one code for every contact failure.
      response = ads.makeRequest(request);
      OSSXMLTrace.traceZMSResponse((CommonResponse) response, "ZMS RESPONSE>>>");
    } catch (Exception e) {
      Debug.katch("OSSXML", e);
      throw new OSSXMLErrorException("Error Contacting ZMS", "Failure",
          "ZMS_CONTACT_FAILED", (HashMap) null);
    }
    return response;
  }

  /**
   * Method makeOSSXMLResponse. 
   * This converts resonse given by ZMS valid xml response to be send to OSS client.
   * @param resp - Request response from ADS
   *
   * @return return xmlresponse
   */
  protected OSSXMLResponse makeOSSXMLResponse(BaseResponse resp) {
    // Create the array of Response Elements from the BaseResponse Elements
    OSSXMLResponse xmlResp = new OSSXMLResponse();
    OperationStatus os = resp.getOverallStatus();
    if (os.getStatus() == OperationStatus.SUCCESS) {
      xmlResp.setOverAllStatus("Success");
    } else {
      xmlResp.setOverAllStatus("Failure");
    }
    xmlResp.setOverAllDescription(os.getErrorName());

    // Any entry in errorResponseElements turns the whole response into COMPLETE_FAILURE, whatever
    // the ADS overall status said.
    if (errorResponseElements.size() > 0) {
      xmlResp.setOverAllStatus("Failure");
      xmlResp.setOverAllDescription("COMPLETE_FAILURE");
    }

    NameValue[] nameValue = null;

    // Error elements are placed by their integer key, and ADS elements by theirs, in one array.
    // Keys must not overlap and must stay below resp.size() + errorResponseElements.size(). A slot
    // nobody fills stays null.
    OSSXMLResponseElement[] xmlRespElement = 
                                 new OSSXMLResponseElement[resp.size() + errorResponseElements.size()];
    
    Iterator iItr = errorResponseElements.keySet().iterator();
    while (iItr.hasNext()) {
      Integer errorResponseIndex = (Integer) iItr.next();
      xmlRespElement[errorResponseIndex.intValue()] = 
                                  (OSSXMLResponseElement) errorResponseElements.get(errorResponseIndex); 
    }
    
    Iterator itr = resp.getKeys();
    while (itr.hasNext()) {
      Integer key = (Integer) itr.next();
      int index = key.intValue();
      BaseResponseElement brsp = resp.getResponseElement(key);

      if (brsp != null) {
        xmlRespElement[index] = new OSSXMLResponseElement();
        if (brsp.getStatus().getStatus() == OperationStatus.SUCCESS) {
          // 1 means success.
          xmlRespElement[index].setStatus("Success");
          xmlRespElement[index].setDescription(brsp.getStatus().getErrorName());

          CommonResponseElement crsp = (CommonResponseElement) brsp;

          BaseData reqData = crsp.getData();
          if (reqData != null) {

            int index2 = 0;
            String currAttrValue = null;
            Hashtable objAttr = null;

            objAttr = reqData.makeDataAttrList();
            BaseHandle respHandle = reqData.getHandle();

            // Count the number of attributes to be retured
            nameValue = new NameValue[2 + objAttr.size()];

            String currHandleType = respHandle.getType().getCurrentValueAsString();
            if (!currHandleType.equals("Operator"))
              nameValue = new NameValue[3 + objAttr.size()];

            nameValue[index2] = new NameValue();
            nameValue[index2].setName("Handle_Type");
            nameValue[index2++].setValue(currHandleType);

            nameValue[index2] = new NameValue();
            nameValue[index2].setName("Handle_Id");
            currAttrValue = ((ZAnyType) objAttr.get("instanceKey")).getCurrentValueAsString();
            nameValue[index2++].setValue(currAttrValue);

            nameValue[index2] = new NameValue();
            nameValue[index2].setName("Handle_Group");
            nameValue[index2++].setValue(respHandle.getGroupId().getCurrentValueAsString());

            // add all the data attributes also to xml response.
            if (currHandleType.equals("Operator")) {
              // Removed so it is not listed again among the attributes; Handle_Id above already
              // carries its value.
              objAttr.remove("instanceKey");
            }

            // Hashtable enumeration order is not defined, so the attributes after the three fixed
            // entries may come in any order.
            for (Enumeration e = objAttr.keys(); e.hasMoreElements();) {
              nameValue[index2] = new NameValue();
              String currAttr = (String) e.nextElement();

              currAttrValue = ((ZAnyType) objAttr.get(currAttr)).getCurrentValueAsString();
              // For non-Operator handles, instanceKey is sent under the name GroupId and carries
              // the handle id, not the attribute value.
              if (currAttr.equals("instanceKey")) {
                currAttr = "GroupId";
                currAttrValue = respHandle.getId().getCurrentValueAsString();
              }
              nameValue[index2].setName(currAttr);
              nameValue[index2++].setValue(currAttrValue);

            }
            xmlRespElement[index].setData(nameValue);
          } else {
            // With no data object, the element still carries one Null/Null pair.
            nameValue = new NameValue[1];
            nameValue[0] = new NameValue();
            nameValue[0].setName("Null");
            nameValue[0].setValue("Null");
            xmlRespElement[index].setData(nameValue);
          }
        } else {
          // A failed element keeps its own error name as description. A null element is reported
          // as COMPLETE_FAILURE.
          xmlRespElement[index] = makeOSSXMLResponseElement("Failure", brsp.getStatus()
              .getErrorName());
        }
      } else {// brsp is null
        xmlRespElement[index] = makeOSSXMLResponseElement("Failure", "COMPLETE_FAILURE");
      }
    }  
      
    xmlResp.setResponseElement(xmlRespElement);

    return xmlResp;
  }

  /**
   * Method makeAuthResponse.
   * @params resp - response given by ADS after attempting user authentication
   * 
   * @return It returns response xml for an authentication 
   */
  private OSSXMLResponse makeAuthResponse(BaseResponse resp) {

    BaseResponseElement brsp = resp.getResponseElement(0);
    OSSXMLResponse xmlResp = new OSSXMLResponse();

    xmlResp.setOverAllStatus("Failure");
    OperationStatus os = resp.getOverallStatus();
    // The overall description comes from getDescription here, while makeOSSXMLResponse uses
    // getErrorName.
    xmlResp.setOverAllDescription(os.getDescription());

    if (os.getStatus() == OperationStatus.SUCCESS) {
      xmlResp.setOverAllStatus("Success");
    }
    OSSXMLResponseElement[] xmlRespElement = new OSSXMLResponseElement[1];
    xmlRespElement[0] = new OSSXMLResponseElement();
    NameValue[] nameValue = null;

    // On success, element 0 holds operator data and element 1 the session. On failure, a single
    // "Operation Status" pair replaces the three login values.
    if (brsp.getStatus().getStatus() == OperationStatus.SUCCESS) {

      xmlRespElement[0].setStatus("Success");
      xmlRespElement[0].setDescription("Successfully Authenticated");

      ADSOperatorData opData = (ADSOperatorData) brsp.getObject();
      SessionData session = (SessionData) (resp.getResponseElement(1))
          .getObject();
      double sessionId = session.getSessionId();
      nameValue = new NameValue[3];
      // Double.toString gives "12345.0" for session id 12345, and scientific form such as
      // "1.2345678E7" from 10^7 upward. Clients must parse the text as a double.
      nameValue[0] = new NameValue("SessionID", Double.toString(sessionId));
      nameValue[1] = new NameValue("operName", session.getOperatorName());
      nameValue[2] = new NameValue();
      nameValue[2].setName("groupId");
      nameValue[2].setValue(opData.getCurrentGroup().getCurrentValueAsString());

    }else {
      xmlRespElement[0].setStatus("Failure");
      xmlRespElement[0].setDescription("Failed to authenticate");
      nameValue = new NameValue[1];
      nameValue[0] = new NameValue();
      nameValue[0].setName("Operation Status");
      nameValue[0].setValue("Failure");
    }

    xmlRespElement[0].setData(nameValue);
    xmlResp.setResponseElement(xmlRespElement);
    return xmlResp;
  }

  /**
   * Creates an empty DataObject for the specified Handle Object
   * 
   * @param handle - ADS Handle Object for a particular object like Site, Group etc.,
   * 
   * @return object of the underlying class for the handle type. 
   * The returned object has the default attribute list 
   */
  private BaseData createADSData(BaseHandle handle) throws OSSXMLErrorException {
    BaseData reqData = null;
    String objectName = handle.getObjectName();
    // The data class is found by name: an object name of Site loads
    // com.dorvovan.zms.ads.AdsData.ADSSiteData, which needs a public no-argument constructor. Any
    // failure, including an unknown name, becomes CREATE_DATA_FAILURE.
    String className = "com.dorvovan.zms.ads.AdsData.ADS" + objectName + "Data";
    try {
      reqData = (BaseData) Class.forName(className).newInstance();
      reqData.setHandle(handle);

    } catch (Exception ex) {
      Debug.trace("OSSXML", 1, "OSSXMLAdSOper: unable to create a data object" + ex);
      throw new OSSXMLErrorException("OSSXMLAdSOper: unable to  create data object...", "Failure",
          "CREATE_DATA_FAILURE", (HashMap) null);
    }
    return reqData;
  }

  /**
   * Method getDataFromDB.
   * It gets the row information for the row with <code>id</code> for a particular object <code>objType</code>
   * from DB by invoking the ZMS ADS bean service and then returns a data object for the row
   * 
   * @param objType Type of the entity
   * @param id Id of the entity
   * 
   * @return Returns a BaseData object for the entity
   * 
   */
  protected BaseData getDataFromDB(String objType, String id) throws OSSXMLErrorException {

    BaseData reqData = null;
    CommonResponse crsp = null;

    // Root is answered from the cached rootData without querying ADS.
    if (objType.equals("Root")) {
      reqData = rootData;
    } else {
      CommonRequest creq = new CommonRequest();
      BaseFilter bf = new BaseFilter();
      bf.setQueryElement("instanceKey", id);
      bf.setType(objType);
      FilterRequestElement freq = new FilterRequestElement(rootData, bf);
      freq.setRequestedServiceType(requestedServType);
      creq.setSession(sd);
      creq.setReqType(ZMSRequestTypes.LIST);
      creq.addCommonRequestElement(freq);

      crsp = (CommonResponse) adsExecute(creq);

      // Exactly one row must come back. None, or several for the same instanceKey, are both
      // reported as OBJECT_DOES_NOT_EXISTS.
      if (crsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS && crsp.size() == 1) {
        reqData = ((CommonResponseElement) crsp.getResponseElement(0)).getData();

      } else {
        Debug.trace("OSSXML", 1, "OSSXML failed to get valid data from DB ...");
        throw new OSSXMLErrorException("Error occurred to get data from  DB ", "Failure",
            "OBJECT_DOES_NOT_EXISTS", (HashMap) null);
      }
    }

    return reqData;
  }

  /**
   * Method makeDataToAddCommonRequestElement.
   * 
   * It creates a BaseData object and populates the attributes of that object 
   * with all the default values and it then replaces the default values of 
   * attributes with attribute values above. The attribute values are not
   * validated here.
   * 
   * @param reqParams Not being used
   * @param reqData BaseData Object of the Parent Entity for the entity. This object is not
   * being used, instead the rootData of ADS is used as parent entity reference
   * @param dest Not being used
   * @param srcId Not being used
   * @param destObjType Type of the entity
   * @param destId Group id set on the handle of Operator entities
   * @param attributes Specifies the attribute values that override the defaults
   * of the entity
   * 
   * @return CommonRequestElement for this entity
   * 
   */
  protected CommonRequestElement makeDataToAddCommonRequestElement(boolean reqParams,
      BaseData reqData, String dest, String srcId, String destObjType, String destId,
     Hashtable attributes) throws OSSXMLErrorException {
    CommonRequestElement element = null;
    BaseHandle newHandle = null;
    // The root handle is always the parent, whatever reqData holds.
    BaseHandle rootHandle = rootData.getHandle();
    EntityHandle pHandle = (EntityHandle) rootHandle;
    Debug.trace("OSSXML", 3, "OSSXMLAdsOper: makeDataToAdd called");
    try {
      newHandle = ZMSHandleFactory.createHandle(destObjType, pHandle);
    } catch (NoClassDefFoundError e) {
      Debug.trace("OSSXML", 1, e);
      throw new OSSXMLErrorException("Error occured while processing inidividual"
          + " request element for ADD...", "Failure", "ERROR_IN_REQUEST_ELEMENTS",
          (HashMap) null);
    } catch (Exception e) {
      Debug.trace("OSSXML", 1, "OSSXMLAdSOper: error in creating ZMSObject " + e);
      throw new OSSXMLErrorException("Error occured while processing inidividual"
          + " request element for ADD...", "Failure", "INTERNAL_ERROR", (HashMap) null);
    }

    // Operator handles carry the group id.
    if (destObjType.equals("Operator") && destId != null) {
      newHandle.setGroupId(destId);
    }

    // The class built from the handle's object name must extend ADSEntityData for this cast to
    // hold.
    ADSEntityData newReqObj = (ADSEntityData) createADSData(newHandle);

    // Defaults must exist before makeDataAttrList, since only attributes already in that list can
    // be overridden below.
    newReqObj.createAllAttributes();

    // Get all the attributes in hashtable
    Hashtable attributeList = newReqObj.makeDataAttrList();
    Enumeration attrNames = attributes.keys();

    // Replace values taken from request thereby overriding the default values
    while (attrNames.hasMoreElements()) {
      String attrName = (String) attrNames.nextElement();
      ZSimpleType obj = (ZAnyType) attributeList.get(attrName);
      if (obj != null) {
        obj.setCurrentValue((String) attributes.get(attrName));
      } else {
        // Unknown attribute names are logged and skipped; they do not fail the request.
        Debug.trace("OSSXML", 1, "OSSXMLAdSOper: Invalid attr received in request - " + attrName);
      }
    }
    element = new CommonRequestElement(newReqObj);
    element.setRequestedServiceType(requestedServType);

    return element;
  }

  /**
   * Method makeZMSListRequestElement.
   * 
   * It creates a List Request Element from the filter type, filter conditions
   * and retrieve attributes given in the request.
   * 
   * @param nameValue array of <code>NameValue</code>s which match like an hashtable
   *         
   * @return CommonRequestElement holding the filter built from the request
   * 
   */
  protected CommonRequestElement makeZMSListRequestElement(NameValue[] nameValue)
      throws OSSXMLErrorException {

    CommonRequestElement freq;
    String filterType = null;
    List retrieveList = new ArrayList();
    List conditionList = new ArrayList();
    BaseFilter filter = null;
    HashMap reqAttributes = new HashMap(10, 1.0F);

    Debug.trace("OSSXML", 3, "OSSXMLAdsOper: makeZMSListRequestElement called");

    // Split the nameValue array into filterType, conditionList, retrieveList
    for (int i = 0; i < nameValue.length; i++) {
      if (nameValue[i].getName().equals("Filter_Type")) {
        filterType = nameValue[i].getValue();
        /* Check the values */
        checkForValidValue(filterType);
      }else if (nameValue[i].getName().equals("Filter_Condition")) {
        conditionList.add(nameValue[i].getValue());
      }else if (nameValue[i].getName().equals("Filter_Retrieve")) {
        retrieveList.add(nameValue[i].getValue());
      }
    }
    if (filterType != null) {
      filter = createFilter(filterType, retrieveList, conditionList);
      freq = new FilterRequestElement(rootData, filter);
      freq.setRequestedServiceType(requestedServType);
      return freq;
    }
    Debug.trace("OSSXML", 1, "OSSXMLAdsOper: Null Filter Type in List Request");
    // Without a Filter_Type no filter can be built, so the request fails and names the missing
    // attribute.
    reqAttributes.put("Filter_Type", "Missing");
    throw new OSSXMLErrorException("Error occured while processing "
        + "inidividual request element for LIST...", "Failure",
        "MISSING_REQUIRED_ATTRS", reqAttributes);
  }
  /**
   * Checks whether the given session can no longer be found in the database
   * 
   * @param sessionData cached session of the operator
   * 
   * @return true if a new login is required
   */
  private boolean isReloginRequired(SessionData sessionData) {
    try {
      BaseFilter bfilter = new BaseFilter("OperatorSession");
      double uid = sessionData.getSessionId();
      bfilter.setQueryElement("SessionId", Double.toString(uid));

      FilterRequestElement req = new FilterRequestElement(new CSRootData(), bfilter);
      CommonRequest commonReq = new CommonRequest();
      commonReq.setReqType(ZMSRequestTypes.GET);
      commonReq.addCommonRequestElement(req);

      commonReq = new CommonRequest();
      req.setRequestedServiceType(requestedServType);
      commonReq.setSession(sessionData);
      commonReq.setReqType(ZMSRequestTypes.LIST);
      commonReq.addCommonRequestElement(req);
      // The lookup runs under the cached session itself, filtered by its session id as
      // Double.toString text.
      CommonResponse response = (CommonResponse) adsExecute( commonReq);
      if (response.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
        return false;
      }      
    } 
      catch (OSSXMLErrorException ce) {
        Debug.trace("OSS", 1, "Could not locate the sessionId in database");
    } 
    // Reached on any non-success status or contact failure, so doubt about the session always
    // leads to a fresh login rather than reuse.
    return true;
  }

  /**
   * Checks the supplied encrypted password against the one of the cached login
   */
  private static boolean passwordMatches(String loginName, String password) {
    String stored = (String) ossxmlLoginPasswords.get(loginName);
    // A missing stored or supplied password never matches, which forces a fresh login.
    if (stored == null || password == null) {
      return false;
    }
    // MessageDigest.isEqual compares the whole arrays instead of stopping at the first differing
    // byte. Both sides use the default charset, so equal strings give equal bytes.
    return MessageDigest.isEqual(stored.getBytes(), password.getBytes());
  }

  /**
   * Shared by all instances for the life of the class, keyed by login name.
   */
  static Hashtable ossxmlLoginUsersHashMap = new Hashtable();

  /**
   * Holds the encrypted password that went with each cached login. It is read only in
   * passwordMatches and written only in adsAuthenticate.
   */
  private static Hashtable ossxmlLoginPasswords = new Hashtable();
}
