/*
 * Translates OSS name-value requests into ZMS configuration-service requests, and turns the ZMS
 * replies back into OSS responses. Each public operation first calls init to get fresh service
 * beans. It then passes the elements to an inherited makeZMS*Request helper (or, for get, to
 * csGet), sends the inherited request through a cs* wrapper, and converts the reply with
 * makeOSSResponse; any exception becomes the internal-error response. Per-element builders find
 * parents, templates and related physical or logical objects through getDataFromDB. Element errors
 * gathered in the inherited errorResponseElements map are merged in afterwards by makeOSSResponse.
 * GPON ONU serial numbers are split into vendor parts on modify and rejoined on output.
 */
package com.dorvovan.zms.oss.OssOper;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.factories.ZMSHandleFactory;
import com.dorvovan.zms.common.factories.ZMSRequestFactory;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.omci.OmciMeIdentHandle;
import com.dorvovan.zms.common.handles.omci.OmciModifyProfilesHandle;
import com.dorvovan.zms.common.handles.omci.OmciOntApplyHandle;
import com.dorvovan.zms.common.handles.omci.OmciOntRebootHandle;
import com.dorvovan.zms.common.handles.omci.OmciOntResyncHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsBean.ConfigService;
import com.dorvovan.zms.cs.CsBean.ConfigServiceHome;
import com.dorvovan.zms.cs.CsData.BondedPhysicalData;
import com.dorvovan.zms.cs.CsData.CSAdslPhysicalData;
import com.dorvovan.zms.cs.CsData.CSBridgeCfgData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.CSLogicalData;
import com.dorvovan.zms.cs.CsData.CSMcastControlListData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciModifyProfilesData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciOntApplyData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciOntRebootData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciOntResyncData;
import com.dorvovan.zms.ds.DsBean.DataService;
import com.dorvovan.zms.ds.DsBean.DataServiceHome;
import com.dorvovan.zms.oss.OssCommon.OSSErrorException;
import com.dorvovan.zms.oss.OssIDL.NameValue;
import com.dorvovan.zms.oss.OssIDL.OSSRequestElement;
import com.dorvovan.zms.oss.OssIDL.OSSResponse;
import com.dorvovan.zms.oss.OssIDL.OSSResponseElement;
import com.dorvovan.zms.oss.OssUtils.OSSTrace;
import com.dorvovan.zms.properties.ZMSProperties;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.ejb.CreateException;

public class OSSCSOper extends OSSBaseOper {

  public static final String CLASSNAME = "OSSCSOper";

  /**
   * Config service bean, created again by init at the start of every public operation. Add,
   * delete, modify and list traffic all go through it, and so does the two-argument getDataFromDB.
   */
  protected ConfigService cs;
  /**
   * Data service bean, also created by init. The template lookups and the three-argument
   * getDataFromDB use it directly, bypassing the config service.
   */
  protected DataService ds;



  /**
   * Only hands the request attributes and service homes to the superclass. No bean is created
   * until an operation calls init.
   */
  public OSSCSOper(HashMap requestAttrs, HashMap serviceHomes) {
      super(requestAttrs,serviceHomes);
  }

  /**
   * Accepts at most one request element: two or more get TOO_MANY_REQUEST_ELEMENTS and never reach
   * the config service. A null array or a single element goes to makeZMSAddRequest. Any exception
   * during building, sending or conversion becomes the internal-error response.
   */
  public OSSResponse add(OSSRequestElement[] requestElements) {

      OSSResponse response = null;
      boolean retState = false;

      Debug.trace("OSS",3,
        "OSSCSOper add(): entering.");

      // If init throws, retState stays false and the setup-failure response is returned without
      // touching the shared request.
      try {
      init();
      retState = true;
      } catch (OSSErrorException e) {
      Debug.katch("OSS",e);
      Debug.trace("OSS",1, "OSS Add request setup failed..."+e.getMessage());
      // The init error becomes the only entry, under key 0, of the element map passed to
      // makeOSSResponse.
      HashMap respElements = new HashMap(10,1);
      respElements.put(new Integer(0),e.getOSSResponseElement());
      response = makeOSSResponse("Failure","REQUEST_INIT_FAILED",respElements);
      }

      if (retState) {
        try {
          // The size check comes before any building, so an oversized request leaves the shared
          // request untouched.
          if (requestElements != null && requestElements.length > 1) {
          response = makeOSSResponse("Failure","TOO_MANY_REQUEST_ELEMENTS");
          } else {
          makeZMSAddRequest(requestElements);
          // csAdd returns null when the config service throws. makeOSSResponse then fails on the
          // null, and the catch below turns that into the internal-error response.
          BaseResponse bresponse = csAdd(request);
          response = makeOSSResponse(bresponse);
          }
        } catch (Exception e) {
          e.printStackTrace();
          Debug.trace("OSS",1, "OSS Add request failed..."+e.getMessage());
          Debug.katch("OSS",e);
          response = makeInternalErrorOSSResponse();
        }
      }
      return response;
  }


  /**
   * Unlike add, delete sets no limit on the element count. All elements go to makeZMSDeleteRequest
   * and are sent in one config-service call.
   */
  public OSSResponse delete(OSSRequestElement[] requestElements) {

      OSSResponse response = null;
      boolean retState = false;

      try {
      init();
      retState = true;
      } catch (OSSErrorException e) {
      Debug.trace("OSS",1, "OSS Delete request setup failed..."+e.getMessage());
      Debug.katch("OSS",e);
      response = makeOSSResponse(0,"Failure","REQUEST_INIT_FAILED",
        e.getOSSResponseElement());
      }

      if (retState) {
        try {
        // Init failure, build errors and service errors are handled the same way as in add; only
        // the success path differs by the trace below.
        makeZMSDeleteRequest(requestElements);
        BaseResponse bresponse = csDelete(request);
        response = makeOSSResponse(bresponse);

        // The reply is traced here rather than in csDelete, after the OSS response has already
        // been built from it.
        OSSTrace.traceZMSResponse((CommonResponse) bresponse,
            "ZMS DELETE RESPONSE");

        } catch (Exception e) {
          Debug.trace("OSS",1, "OSS Delete request failed..."+e.getMessage());
          Debug.katch("OSS",e);
          response = makeInternalErrorOSSResponse();
        }
      }
      return response;
  }



  /**
   * Sends all elements in one config-service modify call after makeZMSModifyRequest has processed
   * them. A failure at any step gives the same responses as add and delete.
   */
  public OSSResponse modify(OSSRequestElement[] requestElements) {

      OSSResponse response = null;
      boolean retState = false;

      try {
      init();
      retState = true;
      } catch (OSSErrorException e) {
      Debug.trace("OSS",1, "OSS Modify request setup failed..."+e.getMessage());
      Debug.katch("OSS",e);
      response = makeOSSResponse(0,"Failure","REQUEST_INIT_FAILED",e.getOSSResponseElement());
      }

      if (retState) {
        try{
            makeZMSModifyRequest(requestElements);
    	    BaseResponse bresponse = csModify(request);
            response = makeOSSResponse(bresponse);
        } catch (Exception e) {
          Debug.trace("OSS",1, "OSS Modify request failed..."+e.getMessage());
          Debug.katch("OSS",e);
          response = makeInternalErrorOSSResponse();
        }
    }
    return response;
  }

  /**
   * Unlike the other operations, get does not go through an inherited makeZMS*Request helper.
   * csGet issues one list call per element and merges the replies. Element build errors go into
   * errorResponseElements, which makeOSSResponse reads to mark the whole result as failed.
   */
  public OSSResponse get(OSSRequestElement[] requestElements) {

      OSSResponse response = null;
      boolean retState = false;

      try {
      init();
      retState = true;
      } catch (OSSErrorException e) {
      Debug.trace("OSS",1, "OSS Get request setup failed..."+e.getMessage());
      Debug.katch("OSS",e);
      response = makeOSSResponse(0,"Failure","REQUEST_INIT_FAILED",e.getOSSResponseElement());
      }

      if (retState) {
      try {
    	  // csGet never returns null: it always returns its own merged CommonResponse. A null from
    	  // an inner csList call surfaces as an exception and is caught below.
    	  BaseResponse zmsResponse = csGet(requestElements);
          response = makeOSSResponse(zmsResponse);
      } catch (Exception e) {
          Debug.trace("OSS",1, "OSS Get request failed...");
          Debug.katch("OSS",e);
          response = makeInternalErrorOSSResponse();
      }
      }

      return response;
  }

  /**
   * Requests with more than one element are listed as sent. A single-element request may be a
   * GponOnu_Physical list that retrieves fullSerialNo or fullSerialNoHex. Such a request is
   * widened so that ZMS also returns the serial number parts. The reply then goes to the
   * serial-aware makeOSSResponse overload, which joins the parts and drops the ones the user did
   * not request.
   */
  public OSSResponse list(OSSRequestElement[] requestElements) {

      OSSResponse response = null;
      boolean retState = false;

      try {
      init();
      retState = true;
      } catch (OSSErrorException e) {
      Debug.trace("OSS",1, "OSS List request setup failed..."+e.getMessage());
      Debug.katch("OSS",e);
      response = makeOSSResponse(0,"Failure","REQUEST_INIT_FAILED",e.getOSSResponseElement());
      }

      if (retState) {
      try{
          if (requestElements != null && requestElements.length > 1) {
              makeZMSListRequest(requestElements);
              BaseResponse bresponse = csList(request);
              response = makeOSSResponse(bresponse);
          } else {
              // A null or empty array also reaches this branch. Reading element 0 then throws, and
              // the catch below answers with the internal-error response.
              boolean replaceOssSerialNum = requireReplacingOssSerialNum(requestElements);
              boolean replaceOssSerialNumHex = requireReplacingOssSerialNumHex(requestElements);
              if (!replaceOssSerialNum && !replaceOssSerialNumHex) {
                  makeZMSListRequest(requestElements);
                  BaseResponse bresponse = csList(request);
                  response = makeOSSResponse(bresponse);
              } else {
                  // The caller's original pairs are kept so that the response can be cut back to
                  // what was actually asked for.
                  NameValue[] userNameValues = requestElements[0].data;
                  NameValue[] updatedNameValues = addZMSSerialNumDataAttributes(userNameValues, replaceOssSerialNum, replaceOssSerialNumHex);
                  // A new single-element array carries the widened pair list.
                  // addZMSSerialNumDataAttributes builds new NameValue objects, so the caller's
                  // element keeps its original pairs.
                  OSSRequestElement updatedReqElement = new OSSRequestElement(updatedNameValues);
                  OSSRequestElement[] updatedReqElements = new OSSRequestElement[1];
                  updatedReqElements[0] = updatedReqElement;
                  makeZMSListRequest(updatedReqElements);
                  // The widened request is sent exactly like the plain one above; only the
                  // conversion of the reply differs.
                  BaseResponse bresponse = csList(request);
                  //now prepare list response for gponOnuPhysical, building fullSerialNo/fullSerialNoHex from the serial number parts
                  response = makeOSSResponse(bresponse, userNameValues, replaceOssSerialNum, replaceOssSerialNumHex);
              }
          }
      } catch (Exception e) {
          Debug.trace("OSS",1, "OSS List request failed..."+e.getMessage());
          Debug.katch("OSS",e);
          response = makeInternalErrorOSSResponse();
      }
      }

      return response;
  }

  /**
   * Scans the first element's pairs in order and stops at the first one that decides. A
   * Filter_Type other than GponOnu_Physical gives false; a Filter_Retrieve of fullSerialNo gives
   * true. Example: [Filter_Type=GponOnu_Physical, Filter_Retrieve=fullSerialNo] yields true. A
   * Filter_Retrieve of fullSerialNo placed before a Filter_Type of another type also yields true,
   * because the scan stops before reaching the type.
   */
  private boolean requireReplacingOssSerialNum(OSSRequestElement[] requestElements) {
      NameValue[] nameValue = requestElements[0].data;
      for (int i=0; i<nameValue.length; i++) {
          String name = nameValue[i].name;
          String value = nameValue[i].value;
          //if not gponOnuPhysical, then just return
          if (name.equals("Filter_Type") && !value.equals("GponOnu_Physical")) {
              return false;
          }
          if (name.equals("Filter_Retrieve") && value.equals("fullSerialNo")) {
              return true;
          }
      }
      return false;
  }

  /**
   * Same scan as requireReplacingOssSerialNum, but it looks for a Filter_Retrieve of
   * fullSerialNoHex. Both checks can be true for one request when both full forms are retrieved.
   */
  private boolean requireReplacingOssSerialNumHex(OSSRequestElement[] requestElements) {
      NameValue[] nameValue = requestElements[0].data;
      for (int i=0; i<nameValue.length; i++) {
          String name = nameValue[i].name;
          String value = nameValue[i].value;
          //if not gponOnuPhysical, then just return
          if (name.equals("Filter_Type") && !value.equals("GponOnu_Physical")) {
              return false;
          }
          if (name.equals("Filter_Retrieve") && value.equals("fullSerialNoHex")) {
              return true;
          }
      }
      return false;
  }

  /**
   * Returns a copy of the user's pairs, with Filter_Retrieve entries added for the serial number
   * parts the rebuild needs but the user did not request. serialNoVendorId is always needed;
   * serialNoVendorSpecific is needed when isNonHex is set, and serialNoVendorSpecificHex when
   * isHex is set. The user's own pairs keep their positions at the front.
   */
  private NameValue[] addZMSSerialNumDataAttributes(NameValue[] userNameValues, boolean isNonHex, boolean isHex) {
      //ZMS data names for the serialNo
      boolean vendorIdFound = false;
      boolean vendorIdSpecificFound = false;
      boolean vendorIdSpecificHexFound = false;
      int nameValuesCount = userNameValues.length;
      int i;
      // The scan stops early only once all three parts have been seen; otherwise every pair is
      // checked.
      for (i=0; i<nameValuesCount; i++) {
        String name = userNameValues[i].name;
        String value = userNameValues[i].value;
        if (name.equals("Filter_Retrieve")) {
            if (value.equals("serialNoVendorId")) {
                vendorIdFound = true;
            } else if (value.equals("serialNoVendorSpecific")) {
                vendorIdSpecificFound = true;
            } else if (value.equals("serialNoVendorSpecificHex")) {
                vendorIdSpecificHexFound = true;
            }
            if (vendorIdFound && vendorIdSpecificFound && vendorIdSpecificHexFound) {
                break;
            }
        }
      }
      //we must retrieve the following in order to be able repackage fullSerialNo/fullSerialNoHex properly
      if (!vendorIdFound) {
          // Each missing part adds one slot. Example: three user pairs, no parts requested,
          // isNonHex true and isHex false give 3 + 1 + 1 = 5 slots.
          nameValuesCount++;
      }
      if (!vendorIdSpecificFound && isNonHex) {
          nameValuesCount++;
      }
      if (!vendorIdSpecificHexFound && isHex) {
          nameValuesCount++;
      }
      NameValue[] updatedNameValues = new NameValue[nameValuesCount]; 
      for (i=0; i<userNameValues.length; i++) {
        updatedNameValues[i] = new NameValue(userNameValues[i].name, userNameValues[i].value);
      }
      // After the copy loop, i equals the user count. Stepping back one lets each pre-increment
      // below land on the next free slot. In the five-slot example, the added entries go to
      // indexes 3 and 4.
      i--;
      if (!vendorIdFound) {
          i++;
          updatedNameValues[i] = new NameValue("Filter_Retrieve", "serialNoVendorId");
      }
      if (!vendorIdSpecificFound && isNonHex) {
          i++;
          updatedNameValues[i] = new NameValue("Filter_Retrieve", "serialNoVendorSpecific");
      }
      if (!vendorIdSpecificHexFound && isHex) {
          i++;
          updatedNameValues[i] = new NameValue("Filter_Retrieve", "serialNoVendorSpecificHex");
      }
      return updatedNameValues;
  }

  //-------------------------------------------------------------------
  // Builds the LIST response for a gpononuphysical request that asked for
  // fullSerialNo and/or fullSerialNoHex.  The full serial number is built
  // from the vendor id and the vendor specific part, and serial number
  // parts the user did not ask for are left out of the response.
  //-------------------------------------------------------------------
  protected OSSResponse makeOSSResponse(BaseResponse bresponse, NameValue[] userNameValues, boolean replaceOssSerialNum, boolean replaceOssSerialNumHex) {

      // The overall status follows the ZMS reply. Any element recorded in errorResponseElements
      // overrides it with Failure and COMPLETE_FAILURE.
      OSSResponse response = new OSSResponse();
      OperationStatus os = bresponse.getOverallStatus();

      if(os.getStatus() == OperationStatus.SUCCESS) {
          response.overallStatus = "Success";
      }
      else {
          response.overallStatus = "Failure";
      }
      response.overallDescription = os.getErrorName();

      if (errorResponseElements.size() >0) {
          response.overallStatus = "Failure";
          response.overallDescription = "COMPLETE_FAILURE";
      }

      CommonResponseElement cre = null;
      int elementsCount = 0;
      // The array has one slot per reply element plus one per recorded error, and both sets of
      // keys index straight into it. Example: reply elements keyed 0 and 2 and an error keyed 1
      // give three slots, filled in the order reply, error, reply.
      elementsCount = bresponse.size() + errorResponseElements.size();
      OSSResponseElement[] ossResponseElement = new OSSResponseElement[elementsCount];

      // Error entries are placed first, each at its own key.
      for (Iterator e = errorResponseElements.keySet().iterator(); e.hasNext(); ){
          Integer errorKey = (Integer)e.next();
          ossResponseElement[errorKey.intValue()] = (OSSResponseElement)errorResponseElements.get(errorKey);
      }

      int elementIndex=0;

      for (Iterator keys= bresponse.getKeys(); keys.hasNext(); ){
          Integer elementKey = (Integer)keys.next();
          elementIndex = elementKey.intValue();
          cre = (CommonResponseElement) bresponse.getResponseElement(elementKey);

          if(cre != null) {
              ossResponseElement[elementIndex] = new OSSResponseElement();
              if (cre.getStatus().getStatus() == OperationStatus.SUCCESS) {
                  ossResponseElement[elementIndex].status = "Success";
                  ossResponseElement[elementIndex].description = cre.getStatus().getErrorName();

                  BaseData bdata = cre.getData();
                  if (bdata != null) {
                      int currentElement = 0;
                      int totalHandleElements = 0;
                      int totalDataElements = 0;
                      ZAnyType attr = null;

                      // dataAttrs is a working table: the serial number parts are removed from it,
                      // the full forms are added, and instanceKey is taken out before it is
                      // written into the response.
                      Hashtable dataAttrs = bdata.makeDataAttrList();

                      //-----------------------------------------
                      //assumes bdata is an onu and we have an fullSerialNo request.
                      //-----------------------------------------
                      CSGponOnuPhysicalData onu = (CSGponOnuPhysicalData)bdata;
                      // The cast relies on list reaching this overload only after
                      // requireReplacingOssSerialNum or requireReplacingOssSerialNumHex returned
                      // true. The vendor id is read in every case because it starts both full
                      // forms.
                      String vendor = onu.getSerialNoVendorId().getCurrentValue();
                      String specific = "";
                      String specificHex = "";

                      String name;
                      String value;

                      // Only the parts needed by a requested full form are read. A part that is
                      // not read stays an empty string and does not appear in either full form.
                      if (replaceOssSerialNum || replaceOssSerialNumHex) {
                          if (replaceOssSerialNum) {
                              specific = onu.getSerialNoVendorSpecific().getCurrentValue();
                          }
                          if (replaceOssSerialNumHex) {
                              specificHex = onu.getSerialNoVendorSpecificHex().getCurrentValue();
                          }

                          //the user's name value requests may not match up exactly with what bdata has
                          //we must check user's requests to see what individual serial number data the
                          //user requested
                          int userNameValuesCount = userNameValues.length;
                          boolean vendorIdFound = false;
                          boolean vendorIdSpecificFound = false;
                          boolean vendorIdSpecificHexFound = false;
                          for (int i=0; i<userNameValuesCount; i++) {
                              name = userNameValues[i].name;
                              value = userNameValues[i].value;
                              if (name.equals("Filter_Retrieve")) {
                                  if (value.equals("serialNoVendorId")) {
                                      vendorIdFound = true;
                                  } else if (value.equals("serialNoVendorSpecific")) {
                                      vendorIdSpecificFound = true;
                                  } else if (value.equals("serialNoVendorSpecificHex")) {
                                      vendorIdSpecificHexFound = true;
                                  }
                                  if (vendorIdFound && vendorIdSpecificFound && vendorIdSpecificHexFound) {
                                      break;
                                  }
                              }
                          }
                          //here is where we remove the data the user did not ask for
                          if (!vendorIdFound) {
                              // Parts that the rebuild needed but the user never asked for are
                              // dropped. Example: a user retrieving only fullSerialNo gets no
                              // serialNoVendorId, serialNoVendorSpecific or
                              // serialNoVendorSpecificHex in the output, although
                              // addZMSSerialNumDataAttributes asked ZMS for the first two.
                              dataAttrs.remove("serialNoVendorId"); //from ZMS
                          }
                          if (!vendorIdSpecificFound) {
                              dataAttrs.remove("serialNoVendorSpecific"); //from ZMS
                          }
                          if (!vendorIdSpecificHexFound) {
                              dataAttrs.remove("serialNoVendorSpecificHex"); //from ZMS
                          }

                          //add the fullSerialNo/fullSerialNoHex data attrs built from the serial number parts
                          if (replaceOssSerialNum) {
                              ZString fullSerialNum = new ZString("fullSerialNo");
                              // Example: vendor id ABCD and vendor-specific part 00001234 give a
                              // fullSerialNo of ABCD00001234. The hex form below is built the same
                              // way from the hex part.
                              fullSerialNum.setCurrentValue(vendor + specific);
                              dataAttrs.put("fullSerialNo", fullSerialNum);
                          }
                          if (replaceOssSerialNumHex) {
                              ZString fullSerialNumHex = new ZString("fullSerialNoHex");
                              fullSerialNumHex.setCurrentValue(vendor + specificHex);
                              dataAttrs.put("fullSerialNoHex", fullSerialNumHex);
                          }
                      }

                      // The handle attributes are read only after the serial rewrite, so the count
                      // taken next covers the final data table.
                      BaseHandle handle = bdata.getHandle();
                      Hashtable handleAttrs = handle.makeAttrList();
                      totalHandleElements = handleAttrs.size();
                      totalDataElements = dataAttrs.size();

                      // The 2 is three fixed entries (Handle_Type, Handle_Id, Handle_Group) less
                      // one, because instanceKey is counted in dataAttrs but is moved into
                      // Handle_Id below; without instanceKey all 3 are counted. For example, 4
                      // handle attrs and 6 data attrs including instanceKey give 12 slots: 3 fixed,
                      // 4 handle and 5 data.
                      int numNameValues = (dataAttrs.containsKey("instanceKey") ? 2 : 3)+totalHandleElements+totalDataElements; 
                      NameValue[] responseData = new NameValue[numNameValues];

                      responseData[currentElement] = new NameValue();
                      responseData[currentElement].name = "Handle_Type";
                      value = handle.getType().getCurrentValueAsString();
                      if (value.equals("T1ATM_Physical")) {
                          //report T1ATM/E1ATM types as T1/E1
                          responseData[currentElement++].value = "T1_Physical";
                      } else if (value.equals("E1ATM_Physical")) {
                          responseData[currentElement++].value = "E1_Physical";
                      } else {
                          responseData[currentElement++].value = value;
                      } 
                      responseData[currentElement] = new NameValue();
                      responseData[currentElement].name = "Handle_Id";

                      // instanceKey is taken out of dataAttrs so that it appears only once, as
                      // Handle_Id. When it is absent, the id is the literal string Null.
                      attr = (ZAnyType)dataAttrs.get("instanceKey");
                      if (attr != null) {
                          dataAttrs.remove("instanceKey");
                          value = attr.getCurrentValueAsString();
                      } else {
                          value = "Null";
                      }
                      responseData[currentElement++].value = value;

                      responseData[currentElement] = new NameValue();
                      responseData[currentElement].name = "Handle_Group";
                      responseData[currentElement++].value = handle.getGroupId().getCurrentValueAsString();

                      // Handle attributes follow the three fixed entries, and the remaining data
                      // attributes come last. Within each group, the order is whatever the
                      // Hashtable enumeration gives.
                      for (Enumeration e = handleAttrs.keys(); e.hasMoreElements(); ) {
                          responseData[currentElement] = new NameValue();
                          name = (String)e.nextElement();
                          attr = (ZAnyType)handleAttrs.get(name);
                          value = attr.getCurrentValueAsString();
                          responseData[currentElement].name  = name;
                          responseData[currentElement++].value = value;
                      }

                      for (Enumeration e = dataAttrs.keys(); e.hasMoreElements(); ) {
                          responseData[currentElement] = new NameValue();
                          name = (String)e.nextElement();
                          attr = (ZAnyType)dataAttrs.get(name);
                          value = attr.getCurrentValueAsString();
                          responseData[currentElement].name  = name;
                          responseData[currentElement++].value = value;
                      }

                      ossResponseElement[elementIndex].data = responseData;
                  } 
                  else {
                      // A successful element without data still gets one Null/Null pair, so its
                      // data array is never empty.
                      NameValue[] responseData = new NameValue[1];
                      responseData[0] = new NameValue();
                      responseData[0].name = "Null";
                      responseData[0].value = "Null";
                      ossResponseElement[elementIndex].data = responseData;
                  }
              } 
              else {
                  // A failed element carries a per-attribute error map when ZMS reported one; it
                  // then gives INVALID_ATTRIBUTE_VALUE with the offending data. Otherwise the ZMS
                  // error name is passed through.
                  HashMap errAttrList = cre.getErrAttrList();
                  if (errAttrList != null && errAttrList.size() > 0) {
                      BaseData bdata = cre.getData();
                      ossResponseElement[elementIndex] = makeOSSResponseElement("Failure", 
                          "INVALID_ATTRIBUTE_VALUE",errAttrList, bdata);
                  } 
                  else {
                      ossResponseElement[elementIndex] = makeOSSResponseElement("Failure", 
                          cre.getStatus().getErrorName());
                  }
              }
          } 
          else {
              // A key with no element is reported as COMPLETE_FAILURE for that slot.
              ossResponseElement[elementIndex] = makeOSSResponseElement("Failure","COMPLETE_FAILURE");
          }
      }
      response.responseElements = ossResponseElement;
      return response;
  }

  /**
   * Must run before any service call. It runs the superclass setup, then creates new cs and ds
   * beans from the CSHome and DSHome entries of serviceHomes.
   */
  protected void init() throws OSSErrorException {

      super.init();

      try {
          ConfigServiceHome cshome = (ConfigServiceHome)serviceHomes.get("CSHome");
          // cs is assigned before ds, so a failure on the data service side leaves a new cs with
          // the old ds.
          cs = cshome.create();
        
          DataServiceHome dshome = (DataServiceHome)serviceHomes.get("DSHome");
          ds = dshome.create();

      } catch(CreateException e) {
          Debug.katch("OSS",e);
          throw new OSSErrorException("Error occured in init(...) method",
              "Failure","ZMS_CONTACT_FAILED",null);
      } catch(RemoteException e) {
          Debug.katch("OSS",e);
          throw new OSSErrorException("Error occured in init(...) method",
              "Failure","ZMS_CONTACT_FAILED",null);
      }
      catch(NullPointerException e) {
          // A missing CSHome or DSHome entry gives a null home. The resulting NullPointerException
          // is reported like a failed bean creation, as ZMS_CONTACT_FAILED.
          Debug.katch("OSS",e);
          throw new OSSErrorException("Error occured in init(...) method",
              "Failure","ZMS_CONTACT_FAILED",null);
      }
  }

  /**
   * csAdd, csDelete, csModify and csList all log a service exception and return null instead of
   * rethrowing it. Callers see the failure only when they use the result.
   */
  protected BaseResponse csAdd(CommonRequest request) {

      BaseResponse bresponse = null;
      try {
          // The trace step sits inside the try, so a reply that is not a CommonResponse is also
          // logged and turned into null.
          bresponse = cs.add(request);
          OSSTrace.traceZMSResponse((CommonResponse) bresponse,
              "ZMS ADD RESPONSE");
      }
      catch(Exception e) {
          Debug.katch("OSS",e);
      }
      return bresponse;
  }

  /**
   * Unlike csAdd, csModify and csList, this wrapper does not trace the reply; delete traces it
   * itself.
   */
  private BaseResponse csDelete(CommonRequest request) {

      BaseResponse bresponse = null;
      try {
          bresponse = cs.delete(request);
      }
      catch(Exception e) {
          Debug.katch("OSS",e);
      }
      return bresponse;
  }

  private BaseResponse csModify(CommonRequest request) {

      BaseResponse bresponse = null;

      try {
          bresponse = cs.modify(request);

          OSSTrace.traceZMSResponse((CommonResponse) bresponse,
              "ZMS MODIFY RESPONSE");
      }
      catch(Exception e) {
          Debug.katch("OSS",e);    
      }
      return bresponse;
  }


  /**
   * Sends each element as its own LIST call on the shared request and merges the answers into one
   * CommonResponse. The overall status of that response starts as COMMON_SUCCESS and is not
   * changed here. An element whose build throws OSSErrorException is skipped and recorded in
   * errorResponseElements, under the slot it would have taken.
   */
  protected BaseResponse csGet(OSSRequestElement[] requestElements) {

      NameValue[] data = null;
      BaseResponse bresponse = null;
      CommonResponseElement commonResponseElement[] = new CommonResponseElement[requestElements.length];
      CommonResponse zmsResponse = new CommonResponse();
      // Failures show up in the elements and in errorResponseElements, not in this overall status.
      zmsResponse.getOverallStatus().setStatus(OperationStatus.SUCCESS);
      zmsResponse.getOverallStatus().setErrorName("COMMON_SUCCESS");
      
      // The shared request is switched to LIST. Each element is added under key i and removed
      // again after its call, so no element is carried into the next element's call.
      request.setReqType(ZMSRequestTypes.LIST);
      // keyOffset counts the extra keys already used by earlier device-only OMCI elements that
      // returned several rows.
      int keyOffset = 0;

      for (int i = 0; i < requestElements.length; i++) {
          data = requestElements[i].data;
          try {
              CommonRequestElement commonRequestElement =null;
              if ((commonRequestElement = makeGetRequestElement(i, data)) != null) {
                  request.addCommonRequestElement(new Integer(i),
                  commonRequestElement);
                  //if Onu OMCI return value is series of ResponseElements so get all those responses
                  bresponse = csList(request);
                  // The handle type is read back from the request just built, so it reflects any
                  // type rewriting done in makeGetRequestElement.
                  String handleType = request.getCommonRequestElement(new Integer(i)).getHandle().getTypeAsString();
                  if (isDeviceOnlyOmciObject(handleType)) {
                      // For device-only OMCI objects, the service returns a series of elements.
                      // They take consecutive keys in the combined response, and later elements
                      // are shifted past them.
                      int respElementSize = bresponse.size();
                      CommonResponseElement rowElements[] = new CommonResponseElement[respElementSize];
                      for (int j=0; j < respElementSize ; j++) {
                          rowElements[j] = (CommonResponseElement)bresponse.getResponseElement(j);
                          // A missing row is replaced by an empty element that carries the overall
                          // status and error name of that call, so every key gets an element.
                          if (rowElements[j] == null) {
                              rowElements[j] = new CommonResponseElement();
                              rowElements[j].getStatus().setStatus(bresponse.getOverallStatus().getStatus());
                              rowElements[j].getStatus().setErrorName(bresponse.getOverallStatus().getErrorName());
                          }
                          zmsResponse.addCommonResponseElement(new Integer (i + keyOffset + j), rowElements[j]);
                      }
                      // Example: elements 0, 1 and 2, where element 1 is device-only OMCI and
                      // returns three rows. Element 0 takes key 0, element 1 takes keys 1 to 3,
                      // keyOffset becomes 2, and element 2 takes key 4. A reply with zero rows
                      // lowers keyOffset by one.
                      keyOffset += respElementSize - 1;
                  } else {
                      // Other types use only the first reply element. A missing one is filled from
                      // the overall status of that call, the same way as above.
                      commonResponseElement[i] = (CommonResponseElement) bresponse.getResponseElement(0);
                      if (commonResponseElement[i] == null) {
                          commonResponseElement[i] = new CommonResponseElement();
                          commonResponseElement[i].getStatus().setStatus(bresponse.getOverallStatus().getStatus());
                          commonResponseElement[i].getStatus().setErrorName(bresponse.getOverallStatus().getErrorName());
                      }
                      zmsResponse.addCommonResponseElement(new Integer (i + keyOffset), commonResponseElement[i]);
                  }
                  request.removeRequestElement(new Integer(i));
              }
          } catch (OSSErrorException e) {
              Debug.katch("OSS",e);
              // A failed element is recorded by its slot in the combined response and picked up
              // later by makeOSSResponse, which then marks the whole response as failed.
              errorResponseElements.put(new Integer(i + keyOffset), e.getOSSResponseElement());
          }
      }
      return zmsResponse;
  }

  /**
   * Returns null if the config service throws. getDataFromDB and csGet use the result directly.
   */
  protected BaseResponse csList(CommonRequest request) {

      BaseResponse bresponse = null;
      try {
          bresponse = cs.list(request);
          OSSTrace.traceZMSResponse((CommonResponse) bresponse,
              "ZMS LIST RESPONSE>>>");
      }
      catch(Exception e) {
          Debug.katch("OSS",e);
      }
      return bresponse;
  }

  /**
   * Turns one element's name-value pairs into a filter request element. Filter_Type is required.
   * Handle_Type and Handle_Id are optional but are used only together; the listing then starts
   * from that object instead of the group's root. Filter_Condition and Filter_Retrieve may repeat
   * and keep their order. Names match case-insensitively, and unknown names are ignored.
   */
  protected CommonRequestElement makeZMSListRequestElement(NameValue[] data)
      throws OSSErrorException {

      String filterType = null;
      String handleType = null;
      String handleId = null;
      String handleGroup = null;
      List filterRetrieve = new ArrayList();
      List filterConditions = new ArrayList();
      FilterRequestElement filterRequestElement = null;
      HashMap missingAttr = new HashMap(10,1);

      for (int i = 0; i < data.length; i++) {
          if (data[i].name.equalsIgnoreCase("Filter_Type")) {
              // After conversion, a non-card filter type must appear in
              // OSSStartupOper.zmsObjectList; otherwise the result is INVALID_FILTER_TYPE naming
              // the type. Card types skip that check and keep the value exactly as sent.
              filterType =
                  ZMSObjectTypes.convertTypeToName(
                      data[i].value);
              if (!filterType.endsWith("Card")) {
                  if (!OSSStartupOper.zmsObjectList.containsKey(filterType)) {
                      HashMap map = new HashMap();
                      map.put(filterType, filterType);
                      throw new OSSErrorException(
                          "Error occured while processing inidividual request element for LIST...",
                          "Failure",
                          "INVALID_FILTER_TYPE",
                          map);
                  } else if ( filterType.equals("T1Physical")
                      || filterType.equals("E1Physical")) {
                      // T1Physical and E1Physical both become DS1_Physical; the same mapping is
                      // applied to Handle_Type below.
                      filterType = "DS1_Physical";
                  }
              } else {
                  filterType = data[i].value;
              }
          } else if (data[i].name.equalsIgnoreCase("Filter_Condition")) {
              filterConditions.add(data[i].value);
          } else if (data[i].name.equalsIgnoreCase("Filter_Retrieve")) {
              filterRetrieve.add(data[i].value);
          } else if (data[i].name.equalsIgnoreCase("Handle_Type")){
              handleType = ZMSObjectTypes.convertTypeToName(
                  data[i].value);
              checkForValidValue(handleType);
              if (handleType.equals("T1Physical")
                  || handleType.equals("E1Physical")) {
                  handleType = "DS1_Physical";
              }
          } else if (data[i].name.equalsIgnoreCase("Handle_Id")){
              handleId = data[i].value;
          } else if (data[i].name.equalsIgnoreCase("Handle_Group")){
              handleGroup = data[i].value;
          }
      }
      //get the  Root Data
      rootData = getRootData(handleGroup);

      if (filterType == null) {
          Debug.trace( "OSS", 1, "OSSCSOper: Null Filter Type in List Request");
          missingAttr.put("Filter_Type", "Missing");
          throw new OSSErrorException(
              "Error occured while processing inidividual request element for LIST...",
              "Failure",
              "MISSING_REQUIRED_ATTRS",
              missingAttr);
      }

      // With both handle values present, a handle in the same tree as the filter is listed from
      // directly. Otherwise prepareFilterRequestElement first moves to a related physical or
      // logical object.
      if (handleType != null && handleId != null) {
          BaseData baseData;
          // Both Root and root are accepted here, while getDataFromDB itself checks only for Root.
          if (!handleType.equals("Root") && !handleType.equals("root")) {
              baseData = getDataFromDB(handleType, handleId);
          } else {
              baseData = rootData;
          }
          if (baseData == null) {
              Debug.trace(
                  "OSS",
                  1,
                  "OSSCSOper: the specified object may not exist");
              HashMap map = new HashMap();
              map.put(handleType, handleId);
              throw new OSSErrorException(
                  "Error occured while processing inidividual request element for LIST...",
                  "Failure",
                  "OBJECT_DOES_NOT_EXISTS",
                  map);
          }
          boolean sameBranch =  compareFilterToHandle(baseData,filterType);
          if (sameBranch) {
              // makeListRequestElement may still replace this base with rootData when the handle
              // carries the identifying attributes it looks for.
              filterRequestElement = makeListRequestElement(baseData,filterType,filterRetrieve, filterConditions);
          } else {
              filterRequestElement = prepareFilterRequestElement(baseData,filterType,filterRetrieve, filterConditions);
          }
      } else {
          // Without a handle, the filter is applied from the group's root.
          BaseFilter filter = createFilter(filterType,filterRetrieve, filterConditions);
          filterRequestElement  = new FilterRequestElement(rootData,filter);
      }
      return filterRequestElement;
  }


  /**
   * Decides whether the filter type and the handle's super type belong to the same OSSStartupOper
   * tree. A BridgePath filter under a Bridge_Logical returns true at once. Otherwise the filter is
   * reduced to its suffix family, checked as Device, Card, Physical, then Logical. Example:
   * IpLogical becomes Logical, and the answer is true only if logicalTree or physicalTree holds
   * both that family and the super type.
   */
  private boolean compareFilterToHandle(BaseData bdata, String filterType ) {
      boolean sameTree = false;
      String superHandleType = bdata.getHandle().getSuperType();

      if (filterType.equalsIgnoreCase("BridgePath")) {
         // a BridgePath filter under a Bridge_Logical is listed directly
         if (bdata.getTypeAsString().equalsIgnoreCase("Bridge_Logical")) {
             return true;      
         }
      }
      // A filter with none of these suffixes is compared under its full name.
      if (filterType.endsWith("Device")) {
              filterType = "Device";
      } else if (filterType.endsWith("Card")) {
              filterType = "Card";
      } else if (filterType.endsWith("Physical")) {
              filterType = "Physical";
      } else if (filterType.endsWith("Logical")) {
              filterType = "Logical";
      }

      if ((OSSStartupOper.physicalTree.containsKey(superHandleType)
          && OSSStartupOper.physicalTree.containsKey(filterType))
          ||
         (OSSStartupOper.logicalTree.containsKey(superHandleType)
          && OSSStartupOper.logicalTree.containsKey(filterType))) {
            sameTree = true;
           } 
      return sameTree;
  }

  /**
   * Starts with a filter rooted at the given data. For the listed types, when the handle carries
   * the matching id attribute, the filter is rebuilt: conditions come from the handle's ids via
   * getFilterCondition, and the filter is rooted at rootData. Because && binds tighter than ||,
   * IpLogical qualifies without any attribute check.
   */
  private FilterRequestElement makeListRequestElement (BaseData baseData,String filterType,
          List filterRetrieve, List filterConditions) {
      Hashtable handleAttrs = baseData.makeAttrList();
      BaseFilter filter = null;
      String handleType = null;
      ZAnyType attr = null;
      FilterRequestElement filterRequestElement = null;

      Debug.trace(
          "OSS",
          2,
          "OSSCSOPer: prepare listRequest to list data specified by filter_Type ...");
      filter = createFilter(filterType,filterRetrieve, filterConditions);
      filterRequestElement  = new FilterRequestElement(baseData,filter);

      if( filterType.equals("ATMLogical") && handleAttrs.containsKey("Logical_Id_1")
          || filterType.endsWith("Pvc") && handleAttrs.containsKey("Logical_Id_2")
          || filterType.equals("IpLogical")
          || filterType.equals("ATMCid") && handleAttrs.containsKey("Logical_Id_3")
          || filterType.equals("SubscriberPort") && handleAttrs.containsKey("SubscriberPort_Id")
          || filterType.equals("SubDataConn") && handleAttrs.containsKey("SubDataConn_Id")
          || filterType.equals("SubVoiceConn") && handleAttrs.containsKey("SubVoiceConn_Id")) {
          filterConditions = getFilterCondition(filterType, handleAttrs);
          filter = createFilter(filterType, filterRetrieve, filterConditions);
          filterRequestElement  = new FilterRequestElement(rootData,filter);

      } else {
          // Otherwise, the handle may name a narrower type under <filterType>_Type or
          // <filterType>_Type_1. When a key is found, its value replaces filterType and the filter
          // is rebuilt from rootData. The second key is built from the already replaced type, so
          // both steps can apply one after the other.
          for (int i =0; i< 2; i++) { 
              if (i==0) {
                  handleType = filterType + "_Type";
              } else {
                  handleType = filterType + "_Type" + "_" + i;
              }
            if (handleAttrs.containsKey(handleType)) {
                attr = (ZAnyType)handleAttrs.get(handleType);
                filterType = attr.getCurrentValueAsString();
                filterConditions = getFilterCondition(filterType, handleAttrs);
                filter = createFilter(filterType,filterRetrieve, filterConditions);
                filterRequestElement  = new FilterRequestElement(rootData,filter);
            }
          }
      }
      Debug.trace(
          "OSS",
          2,
          "OSSCSOPer: end preparing list request to get filter_data ...");
      return filterRequestElement;
  }

  /**
   * Collects the handle's identifying attributes as Name=value strings in a fixed order:
   * Region_Id, Device_Id, Card_Id_1, Shelf_Id, Physical_Id_1 and _2, the logical ids, then
   * SubscriberPort_Id, SubDataConn_Id and SubVoiceConn_Id. Absent attributes are skipped, so a
   * handle with none of them gives an empty list.
   */
  private List getFilterCondition(String filterType, Hashtable handleAttrs)  {
      Debug.trace("OSS",3,"OSSCSOper getFilterCondition(): entering ...");
      ZAnyType attr = null;
      String value = null;
      String retValue = null;
      int logicLevel = 2;
      int physLevel = 3;
      List handleInfo = new ArrayList();
      String physicalType =null;
      String logicalType =null;

      //get region_id if it is  exiting
      attr = (ZAnyType)handleAttrs.get("Region_Id");
      if (attr != null) {
          retValue = attr.getCurrentValueAsString();
          value = "Region_Id=" + retValue;
          handleInfo.add(value);
      }

      //get device
      attr = (ZAnyType)handleAttrs.get("Device_Id");
      if (attr != null) {
          retValue = attr.getCurrentValueAsString();
          value = "Device_Id=" + retValue;
          handleInfo.add(value);
      }

      attr = (ZAnyType)handleAttrs.get("Card_Id_1");
      if (attr != null) {
          retValue = attr.getCurrentValueAsString();
          value = "Card_Id_1=" + retValue;
          handleInfo.add(value);
      }

      attr = (ZAnyType)handleAttrs.get("Shelf_Id");
      if (attr != null) {
          retValue = attr.getCurrentValueAsString();
          value = "Shelf_Id=" + retValue;
          handleInfo.add(value);
      }

      //get physical info
      for( int i = 1; i < physLevel; i++) {
          physicalType = "Physical_Id_" + i;
          attr = (ZAnyType)handleAttrs.get(physicalType);
          if (attr != null) {
              retValue = attr.getCurrentValueAsString();
              value = physicalType + "=" + retValue;
              handleInfo.add(value);
          } 
      }

      // logicLevel limits which logical ids are taken. ATMLogical and unmatched types take
      // Logical_Id_1, a Pvc type takes _1 and _2, and IpLogical takes _1 to _3. Example: an
      // IpLogical filter on a handle with Logical_Id_1=5 and Logical_Id_3=7 adds both, skipping
      // the absent _2.
      if (filterType.equals("ATMLogical")) {
          logicLevel = 2;
      } else  if (filterType.endsWith("Pvc")) {
          logicLevel = 3;
      } else if (filterType.equals("IpLogical")) {
          logicLevel = 4;
      }
      //get logical information
      for( int i = 1; i < logicLevel; i++) {
          logicalType = "Logical_Id_" + i;
          attr = (ZAnyType)handleAttrs.get(logicalType);
          if (attr != null) {
              retValue = attr.getCurrentValueAsString();
              value = logicalType + "=" + retValue;
              handleInfo.add(value);
          } 
      }
      attr = (ZAnyType)handleAttrs.get("SubscriberPort_Id");
      if (attr != null) {
          retValue = attr.getCurrentValueAsString();
          value = "SubscriberPort_Id=" + retValue;
          handleInfo.add(value);
      }

      attr = (ZAnyType)handleAttrs.get("SubDataConn_Id");
      if (attr != null) {
          retValue = attr.getCurrentValueAsString();
          value = "SubDataConn_Id=" + retValue;
          handleInfo.add(value);
      }

      attr = (ZAnyType)handleAttrs.get("SubVoiceConn_Id");
      if (attr != null) {
          retValue = attr.getCurrentValueAsString();
          value = "SubVoiceConn_Id=" + retValue;
          handleInfo.add(value);
      }
      return handleInfo;
  }

  /**
   * Builds the entity to add in this order: a handle for the converted type under parentHandle,
   * its group, the template defaults, then the user's values from addAttrList. User values are
   * applied after the defaults, so they replace template values for the same attribute.
   */
  protected BaseData createCSDataFromNV(String dataToAddType, String dataToAddGroupId, 
          BaseHandle parentHandle, Hashtable addAttrList) throws OSSErrorException {
      OSSTrace.traceHandle((EntityHandle)parentHandle);
      EntityHandle dataToAddHandle = null;
      CSEntityData dataToAdd = null;
      try {
          dataToAddHandle =  ZMSHandleFactory.createHandle(
              ZMSObjectTypes.convertTypeToName(dataToAddType),
              (EntityHandle)parentHandle);
          //reject cross connect names that are too long or hold special characters
          if (dataToAddType.equals("ATMVcCrossConn")) {
              // Example: a 17-character name, or a name of any length containing % or a single
              // quote, is rejected with INVALID_HANDLE_TEXT. A request without a name passes this
              // check.
              String connName = (String)addAttrList.get("name");
              if ((connName != null &&
                   (connName.length() > 16 || connName.indexOf("%")!=-1 ||  connName.indexOf("\'")!= -1))) {
                  HashMap map = new HashMap();
                  map.put("name", connName);
                  throw new OSSErrorException(
                    "OSSCSOper: Invalid Handle Name ",
                    "Failure",
                    "INVALID_HANDLE_TEXT",
                    map);
              }
          } 
      } catch (NoClassDefFoundError exp) {
          // A NoClassDefFoundError from the handle factory is reported as a request error, not as
          // an internal one.
          Debug.trace("OSS",1,exp);
          throw new OSSErrorException(
                  "Error occured while processing inidividual request element for ADD...",
                  "Failure",
                  "ERROR_IN_REQUEST_ELEMENTS",
                  null);
      } catch (OSSErrorException e) {
          // OSSErrorException is rethrown unchanged so that the name check's error code survives.
          // Without this catch, the generic handler below would turn it into INTERNAL_ERROR.
          throw e;
      } catch (Exception e) {
          Debug.trace("OSS",1,"OSSCSOper: error in creating ZMSObject " + e);
          throw new OSSErrorException(
                  "Error occured while processing inidividual request element for ADD...",
                  "Failure",
                  "INTERNAL_ERROR",
                  null);
      }   
   
      // The parent's type name, not the child's, decides where the group comes from.
      String parentType = parentHandle.getType().getCurrentValue();

      int gtpHandleId = 0;
      String gtpIdAttr = null;
      String gtpHandleIdAttr = null;
      // Under Root there is no parent group to inherit, so the caller must supply one; otherwise
      // the error is COMPLETE_FAILURE with Handle_Group listed as Missing.
      if (parentType.equals("Root")) {
          if (dataToAddGroupId != null) {
              dataToAddHandle.setGroupId(dataToAddGroupId);
          } else {
              HashMap missingAttrs = new HashMap();
              missingAttrs.put("Handle_Group", "Missing");
              throw new  OSSErrorException(
                      "Must provide Handle_Group value when create elements under root",
                      "Failure",
                      "COMPLETE_FAILURE",
                      missingAttrs);
          }
      } else {
          // A GponTrafficProfile may set its own handle id from GponTrafficProfile_Id. A
          // non-integer value fails, with that attribute and value in the error map. This id is
          // applied only under a non-root parent.
          if (dataToAddType.equals("GponTrafficProfile")) {
              String handleIdAttr1 = "GponTrafficProfile_Id";
              try {
                  if (addAttrList.containsKey(handleIdAttr1)) {
                      gtpIdAttr = handleIdAttr1;
                      gtpHandleIdAttr = (String)addAttrList.get(handleIdAttr1);
                      gtpHandleId = Integer.parseInt(gtpHandleIdAttr);
                      dataToAddHandle.setHandleId(gtpHandleId);
                  }
              } catch (NumberFormatException ex) {
                  HashMap errorAttrs = new HashMap();
                  errorAttrs.put(gtpIdAttr,gtpHandleIdAttr);
                  throw new OSSErrorException(gtpIdAttr + " must be an integer...","Failure",
                    "ERROR_IN_REQUEST_ELEMENTS",errorAttrs);
              }
          }
          // Any child of a non-root parent inherits the parent's group, even when the request also
          // sent one.
          String parentGroup = parentHandle.getGroupId().getCurrentValueAsString();
          dataToAddHandle.setGroupId(parentGroup);
      }

      OSSTrace.traceHandle(dataToAddHandle);

      // Card handles take their card id from the slotIndex attribute; it is null if the request
      // did not send one.
      if (dataToAddType.endsWith("Card")) {
          CardHandle card = (CardHandle)dataToAddHandle;
          card.setCardId((String)addAttrList.get("slotIndex"));
          dataToAddHandle = card;
      }

      // createAllAttributes gives every attribute an instance before defaults and user values are
      // set on them.
      dataToAdd = (CSEntityData)createCSData(dataToAddHandle);
      dataToAdd.createAllAttributes();

      //Get the templete data for the dataToAdd and set the dataToAdd attributes with 
      //default attribute values from the Template data instance
      BaseData dataToAddTemplate = getTemplateForDataToAdd(dataToAddType);
      if (dataToAddTemplate != null) {
          BaseData dataToAddWithDefaults = getDataInstanceFromTemplateData(dataToAddTemplate);
          if (dataToAddWithDefaults != null) {
              dataToAdd.extractFromAttrList(dataToAddWithDefaults.makeDataAttrList(), false); 
          }
      } 

      Hashtable dataAttrs = dataToAdd.makeDataAttrList();

      // Snapshot of the keys for the case-insensitive fallback: a name such as ADMINSTATUS finds
      // adminStatus when there is no exact key.
      Object[] keyDataAttrs =  dataAttrs.keySet().toArray();

      for (Enumeration e = addAttrList.keys(); e.hasMoreElements(); ) {
          ZAnyType attrToAdd = null;
          String attrName = (String)e.nextElement();
          attrToAdd = (ZAnyType)dataAttrs.get(attrName);
          if (attrToAdd == null) {
              boolean diffCaseAttrib = false;
              for (int i=0; i<keyDataAttrs.length; i++){
                  if (attrName.equalsIgnoreCase(keyDataAttrs[i].toString())) {
                      diffCaseAttrib = true;
                      attrToAdd = (ZAnyType)dataAttrs.get(keyDataAttrs[i].toString());
                      attrToAdd.setCurrentValue((String)addAttrList.get((attrName)));
                      break;
                  }
              }
              // Names that match no attribute are only traced, not rejected. The
              // GponTrafficProfile id attribute is left out of that trace because it was used for
              // the handle.
              if ((diffCaseAttrib == false) && ((gtpIdAttr == null) || (!gtpIdAttr.equals(attrName))) ) { 
                  Debug.trace("OSS",1, 
                      "OSSCSOper createCSDataFromNV(): Invalid attr received in request - " + attrName);
              }
          } else {	
              attrToAdd.setCurrentValue((String)addAttrList.get((attrName)));
          }
      }
    
      // A Bridge_Logical name containing a space is cleared instead of being sent.
      if (dataToAddType.equals(ZMSObjectTypes.convertTypeToName("Bridge_Logical"))) {
          String dataStrMng = dataToAdd.getAttrValue("name");    
          if (dataStrMng.indexOf(" ")>-1) {
              dataToAdd.getName().setCurrentValue("");
          }
      }
      return dataToAdd;
  }


  /**
   * Same construction as createCSDataFromNV, without the cross-connect and traffic-profile rules,
   * plus two mappings. User names with a vcl prefix are renamed to the ZMS attribute names, and
   * logicalIfIndex, lineGroupKey and lineGroupId are copied from the parent data. Unlike
   * createCSDataFromNV, it matches against makeAttrList rather than makeDataAttrList.
   */
  protected BaseData createCSDataForOtherVclAtmEndPoint(String dataToAddType, String dataToAddGroupId, 
      BaseHandle parentHandle, Hashtable addAttrList, BaseData dataToAddParent) throws OSSErrorException {
      OSSTrace.traceHandle((EntityHandle)parentHandle);
      EntityHandle dataToAddHandle = null;
      CSEntityData dataToAdd = null;
      try {
          dataToAddHandle =  ZMSHandleFactory.createHandle(
          ZMSObjectTypes.convertTypeToName(dataToAddType),
          (EntityHandle)parentHandle);
      } catch (NoClassDefFoundError exp) {
          Debug.trace("OSS",1,exp);
          throw new OSSErrorException(
                  "Error occured while processing inidividual request element for ADD...",
                  "Failure",
                  "ERROR_IN_REQUEST_ELEMENTS",
                  null);
          } catch (Exception e) {
          Debug.trace("OSS",1,"OSSCSOper: error in creating ZMSObject " + e);
          throw new OSSErrorException(
                  "Error occured while processing inidividual request element for ADD...",
                  "Failure",
                  "INTERNAL_ERROR",
                  null);
      }   
   
      String parentType = parentHandle.getType().getCurrentValue();

      if (parentType.equals("Root")) {
          if (dataToAddGroupId != null) {
              dataToAddHandle.setGroupId(dataToAddGroupId);
          } else {
              HashMap missingAttrs = new HashMap();
              missingAttrs.put("Handle_Group", "Missing");
              throw new  OSSErrorException(
                      "Must provide Handle_Group value when create elements under root",
                      "Failure",
                      "COMPLETE_FAILURE",
                      missingAttrs);
          }
      } else {
          String parentGroup = parentHandle.getGroupId().getCurrentValueAsString();
          dataToAddHandle.setGroupId(parentGroup);
      }

      OSSTrace.traceHandle(dataToAddHandle);

      if (dataToAddType.endsWith("Card")) {
          CardHandle card = (CardHandle)dataToAddHandle;
          card.setCardId((String)addAttrList.get("slotIndex"));
          dataToAddHandle = card;
      }

      dataToAdd = (CSEntityData)createCSData(dataToAddHandle);
      dataToAdd.createAllAttributes();

      //Get the templete data for the dataToAdd and set the dataToAdd attributes with 
      //default attribute values from the Template data instance
      BaseData dataToAddTemplate = getTemplateForDataToAdd(dataToAddType);
      if (dataToAddTemplate != null) {
          BaseData dataToAddWithDefaults = getDataInstanceFromTemplateData(dataToAddTemplate);
          dataToAddWithDefaults.makeAttrList();
          dataToAddWithDefaults.makeDataAttrList();
          if (dataToAddWithDefaults != null) {
              dataToAdd.extractFromAttrList(dataToAddWithDefaults.makeDataAttrList(), false); 
          }
      } 

      Hashtable dataAttrs = dataToAdd.makeAttrList();

      Object[] keyDataAttrs =  dataAttrs.keySet().toArray();

      for (Enumeration e = addAttrList.keys(); e.hasMoreElements(); ) {
          ZAnyType attrToAdd = null;
          String attrName = (String)e.nextElement();
          String zmsAttrName = attrName;

          // Example: vclAdminStatus, in any case, is looked up as adminStatus. Names without a
          // mapping are looked up as sent.
          if (attrName.equalsIgnoreCase("vclAdminStatus")) {
              zmsAttrName = "adminStatus";
          } else if (attrName.equalsIgnoreCase("vclTxTrafficDescrIndex")) {
              zmsAttrName = "txTrafficDescrIndex";
          } else if (attrName.equalsIgnoreCase("vclRxTrafficDescrIndex")) {
              zmsAttrName = "rxTrafficDescrIndex";
          } else if (attrName.equalsIgnoreCase("vclCastType")) {
              zmsAttrName = "castType";
          } else if (attrName.equalsIgnoreCase("vclConnKind")) {
              zmsAttrName = "connKind";
          }

          // The exact lookup uses the mapped name; the case-insensitive fallback below compares
          // the name as sent.
          attrToAdd = (ZAnyType)dataAttrs.get(zmsAttrName);
          if (attrToAdd == null) {
              boolean diffCaseAttrib = false;
              for (int i=0; i<keyDataAttrs.length; i++){
                  if (attrName.equalsIgnoreCase(keyDataAttrs[i].toString())) {
                      diffCaseAttrib = true;
                      attrToAdd = (ZAnyType)dataAttrs.get(keyDataAttrs[i].toString());
                      attrToAdd.setCurrentValue((String)addAttrList.get((attrName)));
                      break;
                  }
              }
              if (diffCaseAttrib == false) {
                  Debug.trace("OSS",1, 
                      "OSSCSOper createCSDataForOtherVclAtmEndPoint(): Invalid attr received in request - " + attrName);
              }
          } else {	
              attrToAdd.setCurrentValue((String)addAttrList.get((attrName)));
          }
      }
    
      Hashtable parentAttrs = dataToAddParent.makeAttrList();

      // Only the parent's ifIndex, lineGroupKey and lineGroupId are used; every other parent
      // attribute is skipped. ifIndex is stored into logicalIfIndex.
      for (Enumeration e = parentAttrs.keys(); e.hasMoreElements(); ) {
          ZAnyType attrToAdd = null;
          String attrName = (String)e.nextElement();
          String zmsAttrName = attrName;

          if (attrName.equalsIgnoreCase("ifIndex")) {
              zmsAttrName = "logicalIfIndex";
          } else if (attrName.equalsIgnoreCase("lineGroupKey")) {
              zmsAttrName = "lineGroupKey";
          } else if (attrName.equalsIgnoreCase("lineGroupId")) {
              zmsAttrName = "lineGroupId";
          } else {
              continue;
          }

          attrToAdd = (ZAnyType)dataAttrs.get(zmsAttrName);
          if (attrToAdd == null) {
              boolean diffCaseAttrib = false;
              for (int i=0; i<keyDataAttrs.length; i++){
                  if (attrName.equalsIgnoreCase(keyDataAttrs[i].toString())) {
                      diffCaseAttrib = true;
                      attrToAdd = (ZAnyType)dataAttrs.get(keyDataAttrs[i].toString());
                      attrToAdd.setCurrentValue((String)addAttrList.get((attrName)));
                      break;
                  }
              }
              if (diffCaseAttrib == false) {
                  Debug.trace("OSS",1, 
                      "OSSCSOper createCSDataForOtherVclAtmEndPoint(): Invalid attr received in request - " + attrName);
              }
          } else {
              // lineGroupKey is read as a ZLong and the other two as ZInteger. Each is copied as
              // its string form.
              if (attrName.equals("lineGroupKey")) {
                  attrToAdd.setCurrentValue(((ZLong)parentAttrs.get(attrName)).getCurrentValueAsString());
              } else {
                  attrToAdd.setCurrentValue(((ZInteger)parentAttrs.get(attrName)).getCurrentValueAsString());
              }
          }
      }
    
      return dataToAdd;
  }

  /**
   * Asks the data service to GET the template object with a Data filter and returns the single
   * data object it yields. A failed or null reply is traced and gives null; a successful reply
   * with a count other than one gives null without a trace. Any exception becomes INTERNAL_ERROR.
   */
  protected BaseData getDataInstanceFromTemplateData(BaseData dataToAddTemplate )
      throws OSSErrorException {
      Debug.trace(
          "OSS",
          3,
          "OSSCSOper getDataInstanceFromTemplateData(): entering ...");
      BaseData dataToAddWithDefaults = null;


      if (dataToAddTemplate != null) {
          BaseFilter tempFilter = new BaseFilter("Data");
          try {

              CommonRequest req = (CommonRequest)ZMSRequestFactory.createRequest(
              ZMSRequestTypes.GET, dataToAddTemplate, tempFilter, sd);
              CommonResponse resp = (CommonResponse)ds.get(req);
              // Exactly one element is required, so the defaults are never taken from a reply that
              // is ambiguous.
              if (resp != null && resp.getOverallStatus().getStatus() == OperationStatus.SUCCESS && resp.size() == 1) {
                  dataToAddWithDefaults = resp.getCommonResponseElement(0).getData();
              } else if ( resp == null || resp.getOverallStatus().getStatus() != OperationStatus.SUCCESS) {
                  Debug.trace("OSS",1, "OSSCSOper: Couldn't create data instance from template data...");
              } 

          } catch (Exception e) {
              Debug.trace("OSS",1,"OSSCSOper: unable to get data template from DB");
                  throw new OSSErrorException(
                      "Error occured while processing inidividual request element for ADD...",
                      "Failure",
                      "INTERNAL_ERROR",
                      null);
              }
      }
      return dataToAddWithDefaults;
  }

  /**
   * Lists, from the root, the objects of type <type>Template with templateCategory 0. It returns
   * the first element's data when both the reply and that element succeeded, and null otherwise.
   * Example: type GponTrafficProfile queries GponTrafficProfileTemplate. Any exception becomes
   * INTERNAL_ERROR.
   */
  protected BaseData getTemplateForDataToAdd(String dataToAddType) throws OSSErrorException {

      Debug.trace(
          "OSS",
          3,
          "OSSCSOper getTemplateForDataToAdd(): entering ...");

      BaseData dataToAddTemplate = null;
      if (dataToAddType != null) {
          BaseFilter tempFilter = new BaseFilter(dataToAddType + "Template");
          tempFilter.setQueryElement("templateCategory", Integer.toString( 0 ));

          try {
              CommonRequest req = (CommonRequest)ZMSRequestFactory.createRequest(
              ZMSRequestTypes.LIST, new RootHandle(), tempFilter, sd);

              CommonResponse resp = (CommonResponse)ds.list(req);
              // Unlike getDataInstanceFromTemplateData, any number of matches is accepted, and the
              // first one wins.
              if (resp != null && resp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
                  if (resp.size() > 0 && resp.getCommonResponseElement(0).getStatus().getStatus() == OperationStatus.SUCCESS) {
                      dataToAddTemplate = resp.getCommonResponseElement(0).getData(); // assume only one default template
                  } else {
                      Debug.trace("OSS",1,
                          "OSSCSOper: Failed to get default template ... " + dataToAddType);
                  }
              } else if ( resp == null || resp.getOverallStatus().getStatus() != OperationStatus.SUCCESS) {
                  Debug.trace("OSS",1,"OSSCSOper: Couldn't find system default default template...");
              }

          } catch (Exception e) {
              Debug.trace("OSS",1,"OSSCSOper: unable to get default template from DB");
              throw new OSSErrorException(
                  "Error occured while processing inidividual request element for ADD...",
                  "Failure",
                  "INTERNAL_ERROR",
                  null);
          }
      }
      return dataToAddTemplate;
  }

  /**
   * Resolves the parent handle for one added object and then builds its data. For an IpLogical
   * child, the parent type decides. An Aal5Vcl_AtmEndPoint parent lends its lineGroupKey and
   * lineGroupId, and a Device parent is used directly. A Physical parent lends its lineGroupId
   * and, unless one was supplied, a lineGroupKey looked up through its line group; the object is
   * placed under the physical's Device. These values are written into the caller's addAttrList.
   */
  protected CommonRequestElement makeDataToAddCommonRequestElement(boolean addToRoot,
      BaseData topLevelParentData, String parentType, String parentId, String dataToAddType, 
      String dataToAddGroupId, Hashtable addAttrList) throws  OSSErrorException {

      CommonRequestElement dataToAddCommonRequestElement = null;
      BaseHandle parentHandle = null;
      BaseData dataToAdd = null;
      String lineGroupKey = null;
      String lineGroupId = null;
      BaseData dataToAddParent = null;
      boolean addOk;

      Debug.trace(
          "OSS",
          3,
          "OSSCSOper makeDataToAddCommonRequestElement(): entering.");


      if (addToRoot == false) {
          // get parent data object
          dataToAddParent = getDataFromDB(parentType, parentId); 

          if (dataToAddParent == null) {
              Debug.trace(
                  "OSS",
                  1,
                  "OSSCSOper: the specified object may not exist");
              throw new OSSErrorException(
                  "Error occured while processing inidividual request element for ADD...",
                  "Failure",
                  "OBJECT_DOES_NOT_EXISTS",
                  null);
          }

          if( !dataToAddType.equals("IpLogical")){
              // validatePreAdd accepts every pair in this class, so the mismatch error arises only
              // where it is overridden.
              addOk = validatePreAdd( dataToAddParent, dataToAddType);
              if (!addOk) {
                  Debug.trace( "OSS",1,"OSSCSOper: add validation failed ...");
                  throw new OSSErrorException(
                      "OSSCSOper: unable to  add this object...",
                      "Failure",
                      "PARENT_CHILD_MISMATCH",
                      null);
              }
              parentHandle = dataToAddParent.getHandle();
          } else  if ( parentType.equals("Aal5Vcl_AtmEndPoint")) {
              // here we set lineGroupkey and lineGroupId to ip data.
              lineGroupKey = ((CSVclAtmEndPointData)dataToAddParent).getLineGroupKey().getCurrentValueAsString();
              // The values are put into addAttrList as strings, so later attribute matching
              // applies them like user-sent values.
              lineGroupId = ((CSVclAtmEndPointData)dataToAddParent).getLineGroupId().getCurrentValueAsString();
              addAttrList. put("lineGroupId",lineGroupId);
              addAttrList. put("lineGroupKey",lineGroupKey);
              parentHandle = dataToAddParent.getHandle();
          } else if (parentType.endsWith("Device")) {
              parentHandle = dataToAddParent.getHandle();
          } else if (parentType.endsWith("Physical")) {
              lineGroupId = ((CSPhysicalData)dataToAddParent).getLineGroupId().getCurrentValueAsString();
              addAttrList. put("lineGroupId",lineGroupId);  
              // A lineGroupKey already present in addAttrList is kept. Only a missing one costs
              // the LineGroupEntry and LineGroup lookups.
              if (addAttrList.containsKey("lineGroupKey") == false) {
                  lineGroupKey = getLineGroupKeyFromDB(dataToAddParent);
                  addAttrList. put("lineGroupKey",lineGroupKey);
              }
              EntityHandle physHandle = (EntityHandle)dataToAddParent.getHandle();
              // The IpLogical object is added under the device, not under the physical that
              // provided the line group values.
              parentHandle =  (BaseHandle)physHandle.getHandle("Device");

          }

      } else {
          // if the parent object is root
          parentHandle = rootData.getHandle();
      }

      // OtherVclAtmEndPoint uses the variant that also copies line-group values from the parent
      // data.
      if (dataToAddType.equals("OtherVclAtmEndPoint")) {
          dataToAdd = createCSDataForOtherVclAtmEndPoint(dataToAddType, dataToAddGroupId, 
              parentHandle, addAttrList, dataToAddParent);
      } else {
          dataToAdd = createCSDataFromNV(dataToAddType, dataToAddGroupId, parentHandle, addAttrList ); 
      }

      // A BridgeCfg added to a BridgeCfgGroup always starts with member index 0.
      if (parentType.equals("BridgeCfgGroup") &&
          dataToAddType.equals("BridgeCfg")) {
          ((CSBridgeCfgData)dataToAdd).setMemberIndex(0);   
      }

      dataToAddCommonRequestElement =  new CommonRequestElement(dataToAdd);

      return dataToAddCommonRequestElement;
  }

  /**
   * Loads one object by its instance key through a config-service LIST from rootData, marked with
   * the requesting service type CSS. The reply must succeed with exactly one element; zero or
   * several matches give OBJECT_DOES_NOT_EXISTS. For Root, it returns the current rootData without
   * any call.
   */
  protected BaseData getDataFromDB( String handle_Type, String handle_Id) 
      throws OSSErrorException {

      BaseData baseData = null;
      BaseResponse bresponse = null;
      if (handle_Type.equals("Root")) {
          baseData = rootData;
      } else {
          // get dbRequest
          CommonRequest dbRequest = new CommonRequest();
          BaseFilter filter = new BaseFilter();
          FilterRequestElement filterRequestElement = null;

          filter.setQueryElement("instanceKey", handle_Id);
          filter.setType(handle_Type);
          filterRequestElement = new FilterRequestElement(rootData, filter);
          filterRequestElement.setRequestingServiceType("CSS");
          dbRequest.setSession(sd);
          dbRequest.setReqType(ZMSRequestTypes.LIST);
          dbRequest.addCommonRequestElement(filterRequestElement);
          // call cs list to get the data from DB
          bresponse = csList(dbRequest);
          // The one-element rule means a key that matches several rows is treated the same as a
          // key that matches none.
          if( bresponse.getOverallStatus().getStatus() == OperationStatus.SUCCESS && bresponse.size()==1) {
              // get the baseData object from the db
              CommonResponseElement cre = (CommonResponseElement) bresponse.getResponseElement(0);
              baseData = cre.getData();
          }  else {
              Debug.trace("OSS",1, "OSS failed to get valid data from DB ...");
              throw new OSSErrorException(
                  "Error occurred to get data from  DB ",
                  "Failure",
                  "OBJECT_DOES_NOT_EXISTS",
                  null);
          }
      }
      return baseData;
  }

  /**
   * Lists objects of filterType below baseData, with the given conditions, directly from the data
   * service. It requires success with at least one element, otherwise COMPLETE_FAILURE. Callers
   * therefore read element 0 without checking the size.
   */
  private BaseResponse getDataFromDB(BaseData baseData, List filterConditions, String filterType)
      throws OSSErrorException {
      BaseResponse bresponse  = null;
      CommonRequest dbRequest = new CommonRequest();
      BaseFilter filter = new BaseFilter();
      FilterRequestElement filterRequestElement = null;

      Debug.trace(
          "OSS",
          2,
          "OSSCSOPer: Start to get physical or ATMLogical data ...");
      filter = createFilter( filterType,null,filterConditions);
      filterRequestElement = new FilterRequestElement(baseData,filter);
      dbRequest.setSession(sd);
      dbRequest.setReqType(ZMSRequestTypes.LIST);
      dbRequest.addCommonRequestElement(filterRequestElement);
      try {
          bresponse = ds.list(dbRequest);
      } catch(RemoteException e) {
          Debug.katch("OSS",e);
      }
      // Zero matches count as a failure here, unlike a normal list, where an empty result can
      // still succeed.
      if( bresponse.getOverallStatus().getStatus() == OperationStatus.SUCCESS
          && bresponse.size() != 0) {
          Debug.trace(
              "OSS",
              2,
              "OSSCSOPer: End getting physical or ATMLogical data ...");
          return bresponse;
      }  else {
          Debug.trace("OSS",1, "OSS failed to get valid data from DB ...");
          throw new OSSErrorException(
              "Error occurred to get data from  DB ",
              "Failure",
              "COMPLETE_FAILURE",
              null);
      }

  }

  /**
   * Converts a ZMS reply into an OSS response with one element per reply key plus one per recorded
   * error, indexed by those keys. Each successful element lists Handle_Type, Handle_Id and
   * Handle_Group, then the handle attributes, then the data attributes. GPON ONU data also gets
   * fullSerialNo and fullSerialNoHex appended when their parts exist.
   */
  protected OSSResponse makeOSSResponse(BaseResponse bresponse) {

      OSSResponse response = new OSSResponse();
      OperationStatus os = bresponse.getOverallStatus();

      if(os.getStatus() == OperationStatus.SUCCESS) {
          response.overallStatus = "Success";
      }
      else {
          response.overallStatus = "Failure";
      }
      response.overallDescription = os.getErrorName();

      if (errorResponseElements.size() >0) {
          response.overallStatus = "Failure";
          response.overallDescription = "COMPLETE_FAILURE";
      }

      CommonResponseElement cre = null;
      int elementsCount = 0;
      elementsCount = bresponse.size() + errorResponseElements.size();
      OSSResponseElement[] ossResponseElement = new OSSResponseElement[elementsCount];

      for (Iterator e = errorResponseElements.keySet().iterator(); e.hasNext(); ){
          Integer errorKey = (Integer)e.next();
          ossResponseElement[errorKey.intValue()] =
              (OSSResponseElement)errorResponseElements.get(errorKey);
      }

      int elementIndex=0;

      for (Iterator keys= bresponse.getKeys(); keys.hasNext(); ){
          Integer elementKey = (Integer)keys.next();
          elementIndex = elementKey.intValue();
          cre = (CommonResponseElement) bresponse.getResponseElement(elementKey);

          if(cre != null) {
              ossResponseElement[elementIndex] = new OSSResponseElement();
              if (cre.getStatus().getStatus() == OperationStatus.SUCCESS) {
                  ossResponseElement[elementIndex].status = "Success";
                  ossResponseElement[elementIndex].description = cre.getStatus().getErrorName();

                  // For a successful element, the response data starts from the fresh attribute
                  // tables of the data and its handle.
                  BaseData bdata = cre.getData();
                  if (bdata != null) {
                      int currentElement = 0;
                      int totalHandleElements = 0;
                      int totalDataElements = 0;
                      ZAnyType attr = null;
                  
                      Hashtable dataAttrs = bdata.makeDataAttrList();
                      BaseHandle handle = bdata.getHandle();
                      Hashtable handleAttrs = handle.makeAttrList();
                      totalHandleElements = handleAttrs.size();
                      totalDataElements = dataAttrs.size();
                      // Two fixed slots are added, not three: Handle_Type, Handle_Id and
                      // Handle_Group are three, but instanceKey is counted in dataAttrs and moved
                      // into Handle_Id. Example: 4 handle and 6 data attributes give 12 slots,
                      // plus one for each full serial form.
                      int numNameValues = 2+totalHandleElements+totalDataElements;

                      // Each serial check is made once here to size the array and again below to
                      // fill it, so both calls see the same data.
                      if (shouldFullSerialNoAttrBeAdded(bdata)) {
                          numNameValues++;
                      }

                      //hex serial numbers
                      if (shouldFullSerialNoHexAttrBeAdded(bdata))
                      {
                          numNameValues++;
                      }

                      NameValue[] responseData = new NameValue[numNameValues];

                      responseData[currentElement] = new NameValue();
                      responseData[currentElement].name = "Handle_Type";
                      String value = handle.getType().getCurrentValueAsString();

                      // report T1ATM/E1ATM types as T1/E1
                      if (value.equals("T1ATM_Physical")){
                          responseData[currentElement++].value = "T1_Physical";
                      } else if (value.equals("E1ATM_Physical")) {
                          responseData[currentElement++].value = "E1_Physical";
                      } else {
                          responseData[currentElement++].value = value;
                      } 


                      responseData[currentElement] = new NameValue();
                      responseData[currentElement].name = "Handle_Id";
                      attr = (ZAnyType)dataAttrs.get("instanceKey");
                      if (attr != null) {
                          dataAttrs.remove("instanceKey");
                          value = attr.getCurrentValueAsString();
                      } else {
                          value = "Null";
                      }
                      responseData[currentElement++].value =value;
                      responseData[currentElement] = new NameValue();
                      responseData[currentElement].name = "Handle_Group";
                      responseData[currentElement++].value =
                          handle.getGroupId().getCurrentValueAsString();

                      String name;
                      for (Enumeration e = handleAttrs.keys(); e.hasMoreElements(); ) {
                          responseData[currentElement] = new NameValue();
                          name = (String)e.nextElement();
                          attr = (ZAnyType)handleAttrs.get(name);
                          value = attr.getCurrentValueAsString();
                          responseData[currentElement].name  = name;
                          responseData[currentElement++].value = value;
                      }

                      for (Enumeration e = dataAttrs.keys(); e.hasMoreElements(); ) {
                          responseData[currentElement] = new NameValue();
                          name = (String)e.nextElement();
                          attr = (ZAnyType)dataAttrs.get(name);
                          value = attr.getCurrentValueAsString();
                          responseData[currentElement].name  = name;
                          responseData[currentElement++].value = value;
                      }

                      // The full forms come last, after the data attributes, and simply join the
                      // vendor id with the vendor-specific part. Example: vendor ABCD and specific
                      // part 0001 give ABCD0001.
                      if (shouldFullSerialNoAttrBeAdded(bdata)) {
                          CSGponOnuPhysicalData onu = (CSGponOnuPhysicalData)bdata;
                          String vendor = onu.getSerialNoVendorId().getCurrentValue();
                          String specific = onu.getSerialNoVendorSpecific().getCurrentValue();
                          responseData[currentElement] = new NameValue();
                          responseData[currentElement].name = "fullSerialNo";
                          responseData[currentElement++].value = vendor + specific;
                      }

                      if (shouldFullSerialNoHexAttrBeAdded(bdata))
                      {
                          CSGponOnuPhysicalData onu = (CSGponOnuPhysicalData) bdata;
                          String vendor = onu.getSerialNoVendorId().getCurrentValue();
                          String specificHex = onu.getSerialNoVendorSpecificHex().getCurrentValue();
                          responseData[currentElement] = new NameValue();
                          responseData[currentElement].name = "fullSerialNoHex";
                          responseData[currentElement++].value = vendor + specificHex;
                      }
                      ossResponseElement[elementIndex].data = responseData;
                  } 
                  else {
                      NameValue[] responseData = new NameValue[1];
                      responseData[0] = new NameValue();
                      responseData[0].name = "Null";
                      responseData[0].value = "Null";
                      ossResponseElement[elementIndex].data = responseData;
                  }
              } 
              else {
                  HashMap errAttrList = cre.getErrAttrList();
                  if (errAttrList != null && errAttrList.size() > 0) {
                      BaseData bdata = cre.getData();
                      ossResponseElement[elementIndex] = makeOSSResponseElement("Failure",
                          "INVALID_ATTRIBUTE_VALUE",errAttrList, bdata);
                  } 
                  else {
                      ossResponseElement[elementIndex] =
                      makeOSSResponseElement("Failure",
                          cre.getStatus().getErrorName());
                  }
              }
          } 
          else {
              ossResponseElement[elementIndex] =
                  makeOSSResponseElement("Failure","COMPLETE_FAILURE");
          }
      }
      response.responseElements = ossResponseElement;
      return response;
  }

  /**
   * Finds the object that a cross-tree list should start from. A handle in the physical tree is
   * mapped to its logical data; for a Card or Shelf, it is mapped to the line group keys of all
   * its physicals. A handle in the logical tree is mapped to its active physical, and any other
   * handle is used as is. makeListRequestElement then builds the result.
   */
  private FilterRequestElement prepareFilterRequestElement(BaseData baseData,String filterType,
      List filterRetrieve, List filterConditions  ) throws OSSErrorException {

      String lgKey = null;
      StringBuffer totalLgKey =new StringBuffer();
      String logicalType = null;
      BaseResponse lgResponse  = null;
      BaseResponse bresponse  = null;
      BaseData logicalData = null;
      CommonResponseElement cre = null;
      FilterRequestElement filterRequestElement = null;
      ZAnyType attr = null;
      EntityHandle handle = (EntityHandle) baseData.getHandle();
      String handleType = handle.getSuperType();


      if (OSSStartupOper.physicalTree.containsKey(handleType)) {

          // Ip filters look up IpLogicalForPhysical; all other filters look up
          // ATMLogicalForPhysical.
          if( filterType.startsWith("Ip")) {
              logicalType = "IpLogicalForPhysical";
          } else {
              logicalType = "ATMLogicalForPhysical";
          }
        
          // For a Card or Shelf, every physical below it is listed, and each physical's first
          // logical object supplies a line group key. The keys are joined with ',' between them.
          // The joined list is added to the caller's filterConditions as a lineGroupKey condition,
          // and the listing starts from the device.
          if (handleType.equals("Card") || handleType.equals("Shelf")) {
              // get lgKey
              DeviceHandle deviceHandle = (DeviceHandle)handle.getHandle("Device");
              // The device data is built only from the handle, not read from the database; it
              // serves as the base of the final list.
              BaseData deviceData = createCSData(deviceHandle);
              bresponse = getDataFromDB(baseData, null, "Physical" );
              for ( int i=0; i < bresponse.size(); i++ ) {

                  cre = (CommonResponseElement) bresponse.getResponseElement(i);
                  lgResponse = getDataFromDB(cre.getData(),null, logicalType);

                  cre = (CommonResponseElement) lgResponse.getResponseElement(0);
                  logicalData = cre.getData(); 
                  if (logicalData != null) {

                      attr = (ZAnyType)((CSLogicalData)logicalData).getLineGroupKey();
                      lgKey = attr.getCurrentValueAsString();
                      totalLgKey.append(lgKey).append("','");
                  }
              }

              // Removes the separator after the last key. Example: keys 10 and 20 build 10','20','
              // and are trimmed to 10','20.
              totalLgKey.delete(totalLgKey.length()-3, totalLgKey.length());
              filterConditions.add("lineGroupKey=" + totalLgKey.toString());
              filterRequestElement = makeListRequestElement(deviceData,filterType,
                  filterRetrieve,filterConditions);

              return filterRequestElement;

          }  else {
              // Other physical handles use the first logical object found for them.
              lgResponse = getDataFromDB(baseData, null, logicalType);
              cre = (CommonResponseElement) lgResponse.getResponseElement(0);
   
              logicalData = cre.getData();
              if (logicalData != null) {
                  filterRequestElement = makeListRequestElement(logicalData,filterType,
                  filterRetrieve,filterConditions);
              } else {
                  Debug.trace( "OSS", 1, "OSSCSOper: unable to get logical data for the physical");
                  throw new OSSErrorException(
                      "Error occured while processing inidividual request element for LIST...",
                      "Failure",
                      "COMPLETE_FAILURE",
                      null);
              }

          }

      } else if (OSSStartupOper.logicalTree.containsKey(handleType)) {

          // A logical handle lists from its active physical, chosen by getActivePhysData.
          BaseData physData = getActivePhysData(baseData);
          filterRequestElement = makeListRequestElement(physData,filterType,
          filterRetrieve,filterConditions);

      } else {

          filterRequestElement = makeListRequestElement(baseData,filterType,
          filterRetrieve,filterConditions);
      }
      return filterRequestElement;
  }

  /**
   * Finds the physical line behind a Pvc or Logical object through its lineGroupKey, using
   * PhysicalForPvc or PhysicalForLogical. The Pvc suffix is tested first. Any other type fails
   * with COMPLETE_FAILURE.
   */
  private BaseData getActivePhysData(BaseData logicData) throws OSSErrorException
  {
      ZAnyType attr = null;
      String lgKey = null;
      BaseResponse physResp  = null;
      BaseData physData = null;
      CommonResponseElement cre = null;
      String filterType = null;
      List lgConditions = new ArrayList();
      String handleType = logicData.getHandle().getType().getCurrentValue();

      if (handleType.endsWith("Pvc")) {
          // A Pvc object is read as VclAtmEndPoint data and a Logical object as logical data; each
          // supplies its own lineGroupKey.
          attr =(ZAnyType)((CSVclAtmEndPointData)logicData).getLineGroupKey();
          lgKey = attr.getCurrentValueAsString();
          lgConditions.add(0,"lineGroupKey=" + lgKey);
          filterType = "PhysicalForPvc";
      } else if (handleType.endsWith("Logical")) {
          attr =(ZAnyType)((CSLogicalData)logicData).getLineGroupKey();
          lgKey = attr.getCurrentValueAsString();
          lgConditions.add(0,"lineGroupKey=" + lgKey);
          filterType = "PhysicalForLogical";
      } else {
          throw new OSSErrorException(
              "OSSCSOper: not supported operation for LIST...",
              "Failure",
              "COMPLETE_FAILURE",
              null);

      }
      Debug.trace("OSS",2, "OSSCSOper: get physical data for logical");
      physResp = getDataFromDB(logicData,lgConditions,filterType);
      cre = (CommonResponseElement) physResp.getResponseElement(0);
      physData = cre.getData();

      // check whether physical is active
      int isActive = ((CSPhysicalData)physData).getIsActive().getCurrentValue();
      if ((isActive != 1)  && physResp.size()==2) {
          cre = (CommonResponseElement) physResp.getResponseElement(1);
          physData = cre.getData();
      }
      return physData;
  }

  /**
   * Looks up the line group that owns a physical, in two steps. First it lists, below the device,
   * the LineGroupEntry whose physicalKey equals the physical's instance key. Then it lists the
   * LineGroup named by that entry's handle and returns its instance key as a string.
   */
  protected String getLineGroupKeyFromDB(BaseData physData) throws OSSErrorException {

      List lgCondition = new ArrayList();
      String  lineGroupKey = null;
      BaseResponse bresponse = null;
      CommonResponseElement cre = null;
      BaseData lgEntry = null;

      EntityHandle physHandle = (EntityHandle)physData.getHandle();
      DeviceHandle deviceHandle = (DeviceHandle)physHandle.getHandle("Device");
      BaseData deviceData = createCSData(deviceHandle);
      String instanceKey = ((CSEntityData)physData).getInstanceKey().getCurrentValueAsString();

      lgCondition.add("physicalKey=" + instanceKey);
      bresponse = getDataFromDB(deviceData, lgCondition, "LineGroupEntry");
      cre = (CommonResponseElement) bresponse.getResponseElement(0);
      lgEntry = cre.getData();

      if (lgEntry == null) {
          Debug.trace( "OSS", 1, "OSSCSOper: unable to get LineGroupEntry Data");
          throw new OSSErrorException(
              "OSSCSOper: failed to get   data object...",
              "Failure",
              "COMPLETE_FAILURE",
              null);
      } else {
          EntityHandle lgeHandle = (EntityHandle)lgEntry.getHandle();
          BaseHandle lgHandle = (BaseHandle) lgeHandle.getHandle("LineGroup");
          BaseData lgData = createCSData(lgHandle);
          bresponse = getDataFromDB(lgData, null, "LineGroup");
          cre = (CommonResponseElement) bresponse.getResponseElement(0);
          lgData = cre.getData();
          lineGroupKey = ((CSEntityData)lgData).getInstanceKey().getCurrentValueAsString();
      }

      return lineGroupKey;
  }

  /**
   * Wraps the data factory so that any factory exception becomes CREATE_DATA_FAILURE.
   */
  protected BaseData createCSData(BaseHandle handle) throws OSSErrorException {
      BaseData bdata = null;
      try {
          bdata = ZMSDataFactory.createDataByHandle(handle);
      } catch (Exception e) {
          Debug.trace( "OSS", 1, "OSSCSOper: unable to create a data object" + e);
          throw new OSSErrorException(
              "OSSCSOper: unable to  create data object...",
              "Failure",
              "CREATE_DATA_FAILURE",
              null);
      }
      return bdata;
  }


  /**
   * Accepts every parent and child pair in this class. Because it is protected, it can be
   * overridden to reject pairs, which makeDataToAddCommonRequestElement reports as
   * PARENT_CHILD_MISMATCH.
   */
  protected boolean validatePreAdd(BaseData parentData, String childType)
      throws OSSErrorException {

      return true;

  }


  /**
   * Builds the modify element for one request element. Handle_Id, Handle_Type and Handle_Group
   * identify the object; every other pair, Filter_ names included, becomes an attribute to change.
   * The object is loaded from the database, or built on the spot for device-only OMCI types.
   * Type-specific rules are then applied, and the values are set with the same case-insensitive
   * matching used on add.
   */
  protected CommonRequestElement makeZMSModifyRequestElement (NameValue[] data)
      throws OSSErrorException {
      BaseFilter filter =  new BaseFilter();
      Hashtable modifyAttrList = new Hashtable(10,1);
      CommonRequestElement dataToModifyCommonRequestElement = null;
      HashMap missingAttr = new HashMap(10,1);


      String handleType = null;
      String handleId = null;

      for (int i = 0; i < data.length;i++ ) {

          if (data[i].name.equalsIgnoreCase("Handle_Id")) {
              handleId = data[i].value;
              filter.setQueryElement("instanceKey", handleId);
          } else if (data[i].name.equalsIgnoreCase("Handle_Type")){
              handleType = ZMSObjectTypes.convertTypeToName(
                  data[i].value);
              checkForValidValue(handleType);
          } else if (data[i].name.equalsIgnoreCase("Handle_Group")){
              filter.setQueryElement(
                  data[i].name.substring("Handle_Group".length(), data[i].name.length()),
                  data[i].value
              );
              // Handle_Group reloads rootData, which is the starting point of the getDataFromDB
              // lookup below.
              rootData = getRootData(data[i].value);

          } else {
              modifyAttrList.put(data[i].name, data[i].value );
          }
      }
      // Both values must be present; otherwise control drops to the missing-attribute error at the
      // end of the method.
      if (handleId != null && handleType != null ) {
          BaseData dataToModify = null;
          // The device-only OMCI check uses the type as sent, before getRealHandleType may replace
          // it.
          boolean isDeviceOnlyOmci = isDeviceOnlyOmciObject(handleType);
          handleType = getRealHandleType(handleType, handleId);          
          try {
              // Lookup errors are ignored so that OMCI objects, which need not exist as rows, can
              // still be modified. Other types then fail on the null check below.
              dataToModify = getDataFromDB(handleType, handleId);
          } catch (Exception ex) {} // lookup failures are ignored here;
                                    // Onu OMCI based objects are handled below
          if (!isDeviceOnlyOmci && dataToModify == null) {
              Debug.trace( "OSS", 1, "OSSCSOper: the specified object may not exist");
              HashMap map = new HashMap();
              map.put(handleType, handleId);
              throw new OSSErrorException(
                  "Error occured while processing inidividual request element for MODIFY...",
                  "Failure",
                  "OBJECT_DOES_NOT_EXISTS",
                  map);
          }
          boolean isBonded = false;
          boolean isPhysical = false;
          boolean isBondedPhysical = false;
          boolean isGponOnu = false;
          boolean isAdslPhysical = false;
          if (dataToModify != null) {
              // The type flags test the handle type by substring: any type containing both Bonded
              // and Physical counts as a bonded physical.
              isBonded = dataToModify.getHandle().getType().getCurrentValue().indexOf("Bonded") > -1 ? true: false;
              isPhysical = dataToModify.getHandle().getType().getCurrentValue().indexOf("Physical") > -1? true: false;
              isBondedPhysical = isPhysical && isBonded; 
              isGponOnu = dataToModify.getHandle().getType().getCurrentValue().equals("GponOnu_Physical")? true: false;
              isAdslPhysical = dataToModify.getHandle().getType().getCurrentValue().equals("Adsl_Physical")? true: false;
          }

          //process line redundancy flag
          if (isPhysical) {
              // Any non-empty redundancyParam1 turns on line redundancy provisioning. The pair
              // also stays in modifyAttrList and is applied below like any other attribute.
              String redParamValue = (String)modifyAttrList.get("redundancyParam1");
              if (redParamValue != null && redParamValue.length() > 0) {
                  ((CSPhysicalData)dataToModify).setActionProvisionLineRedundancy(true);
              }
          }

          // The branches below are exclusive, so only the first matching type rule applies.
          if (isDeviceOnlyOmci)
          {
              if (handleType.equals("OmciModifyProfiles"))
              {
                  // OmciModifyProfiles hangs off a new RootHandle and needs no ONU. modifyProfiles
                  // is applied only when its value is exactly 1.
                  dataToModify = new CSOmciModifyProfilesData();
                  String modifyGenSpecProfiles = (String) modifyAttrList.get("modifyProfiles");
                  OmciModifyProfilesHandle ontModifyProfilesHandle = new OmciModifyProfilesHandle(new RootHandle());
                  dataToModify.setHandle(ontModifyProfilesHandle);
                  if (modifyGenSpecProfiles != null && modifyGenSpecProfiles.equals("1"))
                  {
                      ((CSOmciModifyProfilesData) dataToModify).setModifyProfilesOnly(Integer.parseInt(modifyGenSpecProfiles));
                  }
              } else
              {
                  // All other OMCI actions read the parent ONU whose instance key is the request's
                  // Handle_Id, and pass along its ifIndex.
                  CSGponOnuPhysicalData parentOnuData = (CSGponOnuPhysicalData) getDataFromDB("GponOnu_Physical", handleId);
                  GponOnuPhysicalHandle parentOnuHandle = (GponOnuPhysicalHandle) parentOnuData.getHandle();
                  int onuIfIndex = parentOnuData.getIfIndex().getCurrentValue();
                  if (handleType.equals("OmciOntReboot"))
                  {
                      dataToModify = new CSOmciOntRebootData();
                      String reboot = (String) modifyAttrList.get("reboot");
                      OmciOntRebootHandle ontRebootHandle = new OmciOntRebootHandle(parentOnuHandle);
                      dataToModify.setHandle(ontRebootHandle);
                      ((CSOmciOntRebootData) dataToModify).setReboot(Integer.parseInt(reboot));
                      ((CSOmciOntRebootData) dataToModify).setOnuIfIndex(onuIfIndex);
                  } else if (handleType.equals("OmciOntResync"))
                  {
                      dataToModify = new CSOmciOntResyncData();
                      String resync = (String) modifyAttrList.get("resync");
                      OmciOntResyncHandle ontResyncHandle = new OmciOntResyncHandle(parentOnuHandle);
                      dataToModify.setHandle(ontResyncHandle);
                      ((CSOmciOntResyncData) dataToModify).setResync(Integer.parseInt(resync));
                      ((CSOmciOntResyncData) dataToModify).setOnuIfIndex(onuIfIndex);
                  } else if (handleType.equals("OmciOntApply"))
                  {
                      dataToModify = new CSOmciOntApplyData();
                      String apply = (String) modifyAttrList.get("apply");
                      OmciOntApplyHandle ontApplyHandle = new OmciOntApplyHandle(parentOnuHandle);
                      dataToModify.setHandle(ontApplyHandle);
                      ((CSOmciOntApplyData) dataToModify).setApply(Integer.parseInt(apply));
                      ((CSOmciOntApplyData) dataToModify).setOnuIfIndex(onuIfIndex);
                  } 
                  else
                  {
                      // Generic OMCI types need OmciMeId and OmciPortId, except OmciOntUpgrade,
                      // which hangs directly under the ONU.
                      String meId = (String) modifyAttrList.get("OmciMeId");
                      String portId = (String) modifyAttrList.get("OmciPortId");
                      boolean isOntUpgradeModify = handleType.equals("OmciOntUpgrade");
                      if (!isOntUpgradeModify && (meId == null || portId == null))
                      {
                          Debug.trace("OSS", 1,
                                  "OSSCSOper: omciMeId and omciPortId attributes must be provided with non-zero positive values for modifying " + handleType);
                          HashMap map = new HashMap();
                          map.put(handleType, handleId);
                          throw new OSSErrorException(
                                  "Error occured while processing inidividual request element for MODIFY...",
                                  "Failure", "OBJECT_DOES_NOT_EXISTS", map);
                      } else
                      {
                          try
                          {
                              // Class names are built from the handle type: CS + type + Data under
                              // the CsData package path, and type + Handle under the handles
                              // package path. Each path comes from TypeUtils.getClassPath. A type
                              // with no such class fails here and is reported as
                              // OBJECT_DOES_NOT_EXISTS.
                              String dataClassName = TypeUtils.getClassPath("com.dorvovan.zms.cs.CsData.", handleType) + "CS" + handleType + "Data";
                              String handleClassName = TypeUtils.getClassPath("com.dorvovan.zms.common.handles.", handleType) + handleType + "Handle";
                              
                              dataToModify = (BaseData)Class.forName(dataClassName).newInstance();
                              dataToModify.createAllAttributes();
                              dataToModify.getAttrList().remove("name");
                              
                              Class handleClass = Class.forName(handleClassName);
                              EntityHandle handle = (EntityHandle)handleClass.newInstance();

                              if (handleType.equals("OmciOntUpgrade"))
                              {
                                  handle.setParentHandle(parentOnuHandle);
                              } else {
                                  // Objects other than OmciOntUpgrade are addressed as ONU, then
                                  // ME, then port: the port id becomes the handle id under an ME
                                  // handle built from OmciMeId.
                                  OmciMeIdentHandle meIdenHandle = new OmciMeIdentHandle(Integer.parseInt(meId), parentOnuHandle);
                                  meIdenHandle.setGroupId(parentOnuHandle.getGroup());
                                  handle.setParentHandle(meIdenHandle);
                                  handle.setHandleId(Integer.parseInt(portId));
                              }
                              handle.setGroupId(parentOnuHandle.getGroup());
                                  
                              dataToModify.setHandle(handle);
                              ((CSOmciData)dataToModify).setOnuIfIndex(onuIfIndex);
                              ((CSOmciData)dataToModify).getOnuIfIndex().setOldValue(onuIfIndex);
                          } catch (Exception e) {
                              Debug.trace( "OSS", 1,
                                      "OSSCSOper: Could not instantiate " + e.getMessage());
                              HashMap map = new HashMap();
                              map.put(handleType, handleId);
                              throw new OSSErrorException(
                                      e.getMessage(),
                                      "Failure", "OBJECT_DOES_NOT_EXISTS", map);
                          }
                      } 
                  }
              }
          } else if (isBondedPhysical) {
             BondedPhysicalData bondPhysicalData = (BondedPhysicalData) dataToModify;  
             // With no bondGroupIdx in the request, link assignment is turned off. A value that
             // differs from the stored bond group index turns it on, and an equal value leaves the
             // flag as loaded.
             String ossRequestBondGroupIdx = (String) modifyAttrList.get("bondGroupIdx");
             if (ossRequestBondGroupIdx == null) {
                 bondPhysicalData.setActionIsAssignLinks(false);
             } else { 
                 int isDatabaseBondGroupIfIdxValid = bondPhysicalData.getBondGroupIdx();  
                 int requestBondGroupIdx = Integer.parseInt(ossRequestBondGroupIdx);  
                 if (isDatabaseBondGroupIfIdxValid != requestBondGroupIdx) {
                     bondPhysicalData.setActionIsAssignLinks(true);
                 }
             }

          } else if (isAdslPhysical) {
             // Adsl_Physical gets the same bondGroupIdx rule as bonded physicals.
             CSAdslPhysicalData adslPhysicalData = (CSAdslPhysicalData) dataToModify;  
             String ossRequestBondGroupIdx = (String) modifyAttrList.get("bondGroupIdx");
             if (ossRequestBondGroupIdx == null) {
                 (adslPhysicalData).setActionIsAssignLinks(false);
             } else { 
                 int isDatabaseBondGroupIfIdxValid = adslPhysicalData.getBondGroupIdx();  
                 int requestBondGroupIdx = Integer.parseInt(ossRequestBondGroupIdx);  
                 if (isDatabaseBondGroupIfIdxValid != requestBondGroupIdx) {
                     (adslPhysicalData).setActionIsAssignLinks(true);
                 }
             }

         } else if (isGponOnu) { 
             //the user may provide a fullSerialNo to modify.  This fullSerialNo must be split up into its component parts
             //those comprising the vendor id and those comprising the vendor specific info
             String fullSerialNo = (String)modifyAttrList.get("fullSerialNo");
             // The split is made at position 4. Example: ABCD12345678 gives vendor ABCD and
             // specific part 12345678. ABC or ABCD gives the whole string as vendor and an empty
             // specific part.
             if (fullSerialNo != null) {
                 String vendor = "";
                 String specific = "";
                 CSGponOnuPhysicalData onu = (CSGponOnuPhysicalData)dataToModify;

                 if (fullSerialNo.length() > 4) {
                     vendor = fullSerialNo.substring(0,4);
                     specific = fullSerialNo.substring(4, fullSerialNo.length());
                 } else {
                     vendor = fullSerialNo;
                 }

                 //now set the data attrs above
                 if (modifyFullSerialNoFlagIsTrue()) {
                     if (!vendor.equals("")) {
                         onu.setSerialNoVendorId(vendor);
                     }
                     if (!specific.equals("")) {
                         onu.setSerialNoVendorSpecific(specific);
                     } else {
                         onu.setSerialNoVendorSpecific("0");  //reset back to 0 rather than losing fullSerialNo
                     }         
                 } else {
                     onu.setSerialNoVendorId(vendor);
                     onu.setSerialNoVendorSpecific(specific);
                 }
             }

             //the user may provide a fullSerialNoHex to modify.  This fullSerialNoHex must be split up into its component parts
             //those comprising the vendor id and those comprising the vendor specific info
             String fullSerialNoHex = (String)modifyAttrList.get("fullSerialNoHex");
             // The hex form is split the same way but changes serialNoVendorSpecificHex. When both
             // full forms are sent, the vendor id from the hex form is applied last.
             if (fullSerialNoHex != null) {
                 String vendor = "";
                 String specificHex = "";
                 CSGponOnuPhysicalData onu = (CSGponOnuPhysicalData)dataToModify;

                 if (fullSerialNoHex.length() > 4) {
                     vendor = fullSerialNoHex.substring(0,4);
                     specificHex = fullSerialNoHex.substring(4, fullSerialNoHex.length());
                 } else {
                     vendor = fullSerialNoHex;
                 }

                 //now set the data attrs above

                 if (modifyFullSerialNoFlagIsTrue()) {
                     if (!vendor.equals("")) {
                         onu.setSerialNoVendorId(vendor);
                     }
                     if (!specificHex.equals("")) {
                         onu.setSerialNoVendorSpecificHex(specificHex);
                     } else {
                         onu.setSerialNoVendorSpecificHex("0");  //reset back to 0 rather than losing fullSerialNoHex
                     }
                 } else {
                     onu.setSerialNoVendorId(vendor);
                     onu.setSerialNoVendorSpecificHex(specificHex);
                 }
             }
         } else if (dataToModify instanceof CSMcastControlListData) {
              // A precedence that differs from the stored one is rejected with
              // ERROR_IN_REQUEST_ELEMENTS. Sending the same value is allowed.
              CSMcastControlListData mcastControlData = (CSMcastControlListData) dataToModify;
              String newPrecedence = (String) modifyAttrList.get("precedence");
		      if(newPrecedence!=null)
		  	  {
				  String currentPrecedence = mcastControlData.getPrecedence().getCurrentValueAsString();
				  if (!currentPrecedence.equals(newPrecedence))
				  {
					HashMap incorrectModifyAttrList = new HashMap();
					incorrectModifyAttrList.put("precedence", "precedence");
					String errorMsg = "Precedence attribute is a read-create attribute."+
								"You need to delete and readd the McastControlList entry with"+
								" the new precedence.";
					Debug.trace("OSS",1, "OSSCSOper: Invalid attr received in modify McastControlList request - precedence");
					Debug.trace("OSS",1, "OSSCSOper: Invalid attr received in modify McastControlList request - " + errorMsg);
					throw new  OSSErrorException("", "Failure",
						"ERROR_IN_REQUEST_ELEMENTS",
						incorrectModifyAttrList);
				}
			}
         }


      // Values are matched by exact name first, then case-insensitively against the data
      // attributes. Unknown names are only traced. OmciMeId and OmciPortId are left out of that
      // trace because they were used to build the OMCI handle.
      Hashtable dataAttrs = dataToModify.makeDataAttrList();
      String attrName = null;

      Object[] keyDataAttrs =  dataAttrs.keySet().toArray();
      try {
          for (Enumeration e = modifyAttrList.keys(); e.hasMoreElements(); ) {
             ZAnyType attrToModify = null;
             attrName = (String)e.nextElement();
             attrToModify = (ZAnyType)dataAttrs.get(attrName);
             if (attrToModify == null) {

                 boolean diffCaseAttrib = false;
                 for (int i=0; i<keyDataAttrs.length; i++) {
                     if (attrName.equalsIgnoreCase(keyDataAttrs[i].toString())) {
                         diffCaseAttrib = true;
                         attrToModify = (ZAnyType)dataAttrs.get(keyDataAttrs[i].toString());
                         attrToModify.setCurrentValue((String)modifyAttrList.get((attrName)));
                         break;
                     }
                 }

                 if ((diffCaseAttrib == false) &&(!attrName.equals("OmciMeId")) && (!attrName.equals("OmciPortId")) )
                 {
                     Debug.trace("OSS",1, "OSSCSOper: Invalid attr received in request - " + attrName);
                 }
             }else {	
                 attrToModify.setCurrentValue((String)modifyAttrList.get((attrName)));
             }


         }
      } catch(Exception e) {
          // Any failure while setting a value is reported as INVALID_ATTRIBUTE_VALUE, naming the
          // last attribute reached and its value when both are known.
          String value = null;
          if (attrName != null && (value = (String) modifyAttrList.get(attrName)) != null) {
              missingAttr.put(attrName, value);
          }
          throw new OSSErrorException(
              "Error occured while processing inidividual request element attribute name-value pairs during MODIFY...",
              "Failure",
              "INVALID_ATTRIBUTE_VALUE",
              missingAttr);
      }
      dataToModifyCommonRequestElement =  new CommonRequestElement(dataToModify);
      // requestedServType, an inherited field, is copied onto the element before it is returned.
      dataToModifyCommonRequestElement.setRequestedServiceType(requestedServType);
      return dataToModifyCommonRequestElement;
  }

  // Reached only when Handle_Id or Handle_Type is missing. The error map lists each missing one as
  // Missing.
  Debug.trace("OSS",1, "OSSCSOper:Invalid Filter Type in modify request.");
  if (handleId == null) {	    
     Debug.trace("OSS",1, "OSSCSOper: Null Handle Id in Modify Request");
     missingAttr.put("Handle_Id", "Missing");
  }
  if (handleType == null) {
     Debug.trace("OSS",1, "OSSCSOper: Null Filter Type in Modify Request");
     missingAttr.put("Handle_Type", "Missing");  
  }

  throw new  OSSErrorException(
    "Error occured while processing inidividual request element for MODIFY...",
    "Failure",
    "MISSING_REQUIRED_ATTRS",
    missingAttr);

}


  /**
   * Builds the filter element for one GET element. Handle_Id becomes an instanceKey query, each
   * Filter_Condition a query element, and each Filter_Retrieve an attribute to return. Both
   * Handle_Id and Handle_Type are required; otherwise MISSING_REQUIRED_ATTRS lists the missing
   * ones.
   */
  protected CommonRequestElement makeGetRequestElement(int index, NameValue[] data)
      throws OSSErrorException {
      BaseFilter filter = new BaseFilter();
      FilterRequestElement filterRequestElement = null;
      HashMap missingAttr = new HashMap(10,1);

      String handleType = null;
      String handleId = null;
      boolean ikAdded = false;

      for (int i = 0; i < data.length; i++) {
          if (data[i].name.equalsIgnoreCase("Handle_Id")) {
              handleId = data[i].value;
              filter.setQueryElement("instanceKey", handleId);
          } else if(data[i].name.equalsIgnoreCase("Handle_Type")) {
              handleType = ZMSObjectTypes.convertTypeToName(data[i].value);
              checkForValidValue(handleType);
          } else if (data[i].name.equalsIgnoreCase("Handle_Group")) {
              rootData = getRootData(data[i].value);
              // accept multiple filter conditions
          } else if (data[i].name.equalsIgnoreCase("Filter_Condition")) {
              String str = data[i].value;
              // The condition is split on =. k=v gives key k and value v; for k=a=b, only a is
              // kept as the value.
              StringTokenizer st = new StringTokenizer(str,"=");
              filter.setQueryElement(st.nextToken(), st.nextToken());
              // filtering to limit unwanted attributes
          } else if (data[i].name.equalsIgnoreCase("Filter_Retrieve")) {
              filter.addAttrElement(data[i].value);
              // instanceKey is added once, with the first Filter_Retrieve, so a restricted reply
              // still carries the key that becomes Handle_Id.
              if (!ikAdded) { filter.addAttrElement("instanceKey");ikAdded=true; }
          }
      }

      // search filters based on handle type and/or handle id
      if (handleId != null && handleType != null) {
          // Device-only OMCI objects are addressed below their ONU, and OmciMeId and OmciPortId
          // come from Filter_Condition pairs. Without OmciMeId, both default to 0 and the whole
          // ONU is read. When only OmciPortId is missing, the port defaults to 0 and the ME level
          // is read.
          if (isDeviceOnlyOmciObject(handleType)) {
              filter.setType(handleType);
              HashMap queryMap = filter.getOrigQueryMap();
              String meId = (String) queryMap.get("OmciMeId");
              String portId = (String) queryMap.get("OmciPortId");
              if (meId == null)
              {
                  Debug.trace("OSS", 3, "OSSCSOper: Since OmciMeId is not provided, information will be retreived for the entire ONU");
                  portId = "0";
                  meId = "0";
              } else if (portId == null)
              {
                  Debug.trace("OSS", 3, "OSSCSOper: Since OmciPortId is not provided, information will be retreived at the ONU ME level");
                  portId = "0";
              }
              try
              {
                  CSGponOnuPhysicalData parentOnuData = (CSGponOnuPhysicalData) getDataFromDB("GponOnu_Physical", handleId);
                  GponOnuPhysicalHandle parentOnuHandle = (GponOnuPhysicalHandle) parentOnuData.getHandle();
                  
                  String dataClassName = TypeUtils.getClassPath("com.dorvovan.zms.cs.CsData.", handleType) + "CS" + handleType + "Data";
                  String handleClassName = TypeUtils.getClassPath("com.dorvovan.zms.common.handles.", handleType) + handleType + "Handle";
                  
                  BaseData dataToRetrieve = (BaseData)Class.forName(dataClassName).newInstance();

                  Class handleClass = Class.forName(handleClassName);
                  EntityHandle handle = (EntityHandle)handleClass.newInstance();

                  // OmciOntUpgrade hangs directly under the ONU and gets all attributes created.
                  // Other types get the ME and port handles, as on modify.
                  if (handleType.equals("OmciOntUpgrade")) {
                      handle.setParentHandle(parentOnuHandle);
                      dataToRetrieve.createAllAttributes();
                  } else {
                      OmciMeIdentHandle meIdenHandle = new OmciMeIdentHandle(Integer.parseInt(meId), parentOnuHandle);
                      meIdenHandle.setGroupId(parentOnuHandle.getGroup());
                      handle.setParentHandle(meIdenHandle);
                      handle.setHandleId(Integer.parseInt(portId));
                  }
                  handle.setGroupId(parentOnuHandle.getGroup());
                  dataToRetrieve.setHandle(handle);
                  filterRequestElement = new FilterRequestElement(dataToRetrieve, filter);
              }  
              catch (Exception e)
              {
                  // Any failure here, from the ONU lookup to the reflection or the number parsing,
                  // is reported as ERROR_IN_REQUEST_ELEMENTS with the type and id.
                  HashMap map = new HashMap();
                  map.put(handleType, handleId);
                  throw new OSSErrorException(
                          e.getMessage(),
                          "Failure",
                          "ERROR_IN_REQUEST_ELEMENTS",
                          map);
              }
          } else {
              // Other objects are fetched by their real handle type, starting from the group's
              // root.
              handleType = getRealHandleType(handleType, handleId);
              filter.setType(handleType);
              filterRequestElement = new FilterRequestElement(rootData,filter);
          }
          filterRequestElement.setRequestedServiceType(requestedServType);
      	  return filterRequestElement;
      } 

      if (handleId == null) { 
          Debug.trace( "OSS", 1, "OSSCSOper: Null Handle Id in Get Request");
          missingAttr.put("Handle_Id", "Missing");
      }
      if (handleType == null) {
          Debug.trace( "OSS", 1, "OSSCSOper: Null Filter Type in Get Request");
          missingAttr.put("Handle_Type", "Missing");
      }

      throw new OSSErrorException(
          "Error occured while processing inidividual request element for GET...",
          "Failure",
          "MISSING_REQUIRED_ATTRS",
          missingAttr);
  }

  /**
   * SerialNoVendorId + SerialNoVendorSpecific = FullSerialNo, as presented by OSS interface to the user 
   */
  private boolean shouldFullSerialNoAttrBeAdded(BaseData bdata)
  {
      // Only GponOnu_Physical handles qualify, and only when both serial parts exist on the data.
      // makeOSSResponse calls this once to size the array and once to fill it, so both calls must
      // give the same answer.
      BaseHandle handle = bdata.getHandle();

      if (handle != null && handle.getTypeAsString().equals("GponOnu_Physical"))
      {
          //if data contains fullSerialNo (derived from vendorId + vendorSpecific), then we need to add this attribute
          //to the tl1 response output for gponOnu
          CSGponOnuPhysicalData onu = (CSGponOnuPhysicalData)bdata;
          ZString zVendor = onu.getSerialNoVendorId();
          ZString zSpecific = onu.getSerialNoVendorSpecific();
          if (zVendor != null && zSpecific != null)
          {
              return true;
          }
      }
      return false;
  }

  /**
   * SerialNoVendorId + SerialNoVendorSpecificHex = FullSerialNoHex, as presented by OSS interface to the user 
   */
  private boolean shouldFullSerialNoHexAttrBeAdded(BaseData bdata)
  {
      // Same test as shouldFullSerialNoAttrBeAdded, but using the hex vendor-specific part.
      BaseHandle handle = bdata.getHandle();

      if ((handle != null) && handle.getTypeAsString().equals("GponOnu_Physical"))
      {
         //if data contains fullSerialNoHex (derived from vendorId + vendorSpecificHex), then we need to add this attribute
         //to the tl1 response output for gponOnu
         CSGponOnuPhysicalData onu = (CSGponOnuPhysicalData) bdata;
         ZString zVendor = onu.getSerialNoVendorId();
         ZString zSpecific = onu.getSerialNoVendorSpecificHex();
         if ((zVendor != null) && (zSpecific != null))
         {
            return true;
         }
       }
       return false;
  }

  /**
   * Returns true when the CS property modifyFullSerialNo is set to true; in that case
   * a modified fullSerialNo replaces the vendor id and the vendor specific part.
   */
  private boolean modifyFullSerialNoFlagIsTrue()
  {
      String modify;
      try {
          // A missing property, a null value or any other exception counts as false. Only true, in
          // any case and with surrounding blanks trimmed, counts as true. Example: ' TRUE ' gives
          // true.
          modify = ZMSProperties.getProperty("CS", "modifyFullSerialNo");
          if (modify.trim().compareToIgnoreCase("true") == 0) {
              return true;
          }
      } catch (Exception e) {
          //problem getting property
          Debug.trace("ConfigService", 2, "modifyFullSerialNo is not defined in CS.properties.  VendorId will be changed.");
      }   
      return false;
  }
}
