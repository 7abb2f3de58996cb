/*
 * Answers an OSS XML GetStatus request for performance data by turning name/value request elements
 * into ZMS requests and turning the replies back into name/value response elements. getStatus
 * first calls init to create the performance and config services and the session, then parses
 * every element with makeGetRequestElement, which fills per-element vectors and several shared
 * fields such as handleType, handleId and the parent physical data. For most handle types each
 * entity is fetched from the config service (csGet), the replies become one performance-service
 * request (makePSGetStatusRequest), and sendRequest sends it. For AdslSelt, AdslDelt and VDSL
 * physical status, getStatus instead builds a single config-service request from the first
 * element's attributes and the loaded parent data. handleHash, filled while the requests are
 * built, lets the response builders echo each caller's Handle_Id.
 */
package com.dorvovan.zms.ossxml.OssXMLOper;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.AdslDeltHandle;
import com.dorvovan.zms.common.handles.AdslSeltHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.PSFilterGroupHandle;
import com.dorvovan.zms.common.handles.PSFilterHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.VdslPhysicalStatusHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.opers.CommonOSSOper;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.types.ZTypeFactory;
import com.dorvovan.zms.cs.CsBean.ConfigService;
import com.dorvovan.zms.cs.CsBean.ConfigServiceHome;
import com.dorvovan.zms.cs.CsData.CSAdslDeltData;
import com.dorvovan.zms.cs.CsData.CSAdslSeltData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSVdslPhysicalData;
import com.dorvovan.zms.cs.CsData.CSVdslPhysicalStatusData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.oss.OssOper.OSSStartupOper;
import com.dorvovan.zms.ossxml.OssXMLCommon.NameValue;
import com.dorvovan.zms.ossxml.OssXMLCommon.OSSXMLErrorException;
import com.dorvovan.zms.ossxml.OssXMLCommon.OSSXMLRequestElement;
import com.dorvovan.zms.ossxml.OssXMLCommon.OSSXMLResponse;
import com.dorvovan.zms.ossxml.OssXMLCommon.OSSXMLResponseElement;
import com.dorvovan.zms.ossxml.OssXMLUtils.OSSXMLTrace;
import com.dorvovan.zms.ps.PsBean.PerformanceService;
import com.dorvovan.zms.ps.PsBean.PerformanceServiceHome;
import com.dorvovan.zms.ps.PsData.PSData;
import com.dorvovan.zms.ps.PsData.PSFilterData;
import com.dorvovan.zms.ps.PsData.PSFilterGroupData;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Holds per-request state in instance fields that parsing writes and later steps read, so values
 * set while handling one element or call stay visible to the next on the same instance.
 */
public class OSSXMLPSOper extends CommonOSSOper {
    /**
     * Maps an Integer element index to a prepared error response element; any entry forces an
     * overall Failure in makeOSSXMLResponse(BaseResponse) and is placed at that index.
     */
    private HashMap errorResponseElements;
    private boolean requestFailure;
    /**
     * Maps an entity handle to the Handle_Id string to report for it; makeOSSXMLResponseStatusData
     * reads it back by handle to fill the Handle_Id entry of each result.
     */
    private Hashtable handleHash = new Hashtable();

    // ZMS specific params
    private String filterGroup = null;
    private String filterType = null;
    /**
     * getStatus sets this to 95; makeGetRequestElement picks its validation rules by this code
     * (90, 91, 92, 94 or 95).
     */
    private int reqType = 0;
    /**
     * Root used as the parent of every filter element; replaced through getRootData when an
     * element carries Handle_Group.
     */
    private CSRootData rootData = new CSRootData();

    // ZMS specific Objects
    private Vector[] filterNames;
    private Vector[] retrieveAttrs;
    private Vector[] filterAttrs;

    // XML params
    private HashMap requestAttrs;
    private HashMap serviceHomes;
    private SessionData sessionData;

    private ConfigService configService;
    private PerformanceService performanceService;
    private EntityHandle handle = null;
    String handleType = null;
    String handleId = null;
    String parentType = null;
    String parentId = null;
    String adslDeltId = null;
    String vdslPhysicalStatusId = null;
    /**
     * Parent loaded from the database for SELT/DELT requests; the VDSL field below is used instead
     * when the handle type is VDSL physical status.
     */
    CSPhysicalData parentPhysicalData;
    CSVdslPhysicalData parentVdslPhysicalData;

    /**
     * Only stores the maps; services and session are created later by init, which getStatus calls
     * first.
     */
    public OSSXMLPSOper(HashMap requestAttrs, HashMap serviceHomes) {
	super();
	this.requestAttrs = requestAttrs;
	this.serviceHomes = serviceHomes;
	requestFailure = false;
	errorResponseElements = new HashMap(10, 1);
    }

    /**
     * Initialize the data structures for this impl.
     * 
     * @throws OSSXMLErrorException
     */
    private void init(HashMap requestAttrs, HashMap serviceHomes) throws OSSXMLErrorException {
	// so we can get all our missing stuff in one trip back to the originator
	HashMap requestFailureContainer = new HashMap(10, 1);

	// Failures here are only logged, so a missing home or failed create leaves the service field
	// null; csGet and sendRequest catch exceptions from their calls on it.
	try {
	    // Get PerformanceService and ConfigService
	    performanceService = ((PerformanceServiceHome)serviceHomes.get("PSHome")).create();
	    configService = ((ConfigServiceHome)serviceHomes.get("CSHome")).create();
	} catch (Exception e) {
	    Debug.katch("OSSXML",e);
	}

	String sessionID = (String)requestAttrs.get("SessionID");
	String operName = (String)requestAttrs.get("operName");
	String requestMode = (String)requestAttrs.get("RequestMode");
	String version = (String)requestAttrs.get("Version");

	// All three of SessionID, operName and Version are required; SessionID is parsed as a double,
	// so "12" gives 12.0, and a non-numeric value throws NumberFormatException, which is not an
	// OSSXMLErrorException.
	if (sessionID != null && operName != null && version != null) {
	    sessionData = createSessionData(Double.parseDouble(sessionID), operName);
	} else {
	    if (sessionID == null) {
		Debug.trace("OSSXML",1,"OSSXMLPSOper: Null SessionID in Request");
		requestFailureContainer.put("SessionID", "Missing");
	    }
	    if (operName == null) {
		Debug.trace("OSSXML",1,"OSSXMLPSOper: Null operName in Request");
		requestFailureContainer.put("operName", "Missing");
	    }
	    if (version == null) {
		Debug.trace("OSSXML",1,"OSSXMLPSOper: Invalid Version in Request");
		requestFailureContainer.put("Version", "Missing");
	    }

	    // Thrown with the container naming each missing attribute; getStatus places the resulting
	    // element at index 0 of a REQUEST_INIT_FAILED response.
	    throw new OSSXMLErrorException("Error occured while processing Request attributes ", "Failure",
		    "MISSING_REQUIRED_ATTRS", requestFailureContainer);
	}
    }

    /**
     * Runs the whole GetStatus flow and returns a response in every path that ends normally;
     * OSSXMLErrorException from any step becomes a REQUEST_INIT_FAILED response, while unchecked
     * exceptions are not caught here.
     */
    public OSSXMLResponse getStatus(OSSXMLRequestElement[] requestElements) {
	boolean initPassed = false;
	// Common Variables
	OSSXMLResponse oret = null;
	CommonRequest mRequest = null;
	BaseResponse mResponse = null;

	// 95 makes makeGetRequestElement demand exactly one of Retrieve_Attr or Filter_Name per
	// element.
	reqType = 95;

	// initialize the Hashtables
	filterNames = new Vector[requestElements.length];
	filterAttrs = new Vector[requestElements.length];
	retrieveAttrs = new Vector[requestElements.length];

	// Initialize OSSXML and ZMS resources
	try {
	    // init must run first because every request built below reads sessionData and the service
	    // fields.
	    init(requestAttrs, serviceHomes);
	    initPassed = true;
	} catch (OSSXMLErrorException e) {
	    Debug.katch("OSSXML",e);
	    Debug.trace("OSSXML",1,"OSSXMLRequest setup failed..." + e.getMessage());
	    HashMap requestFailure = new HashMap(1, 1);
	    requestFailure.put(new Integer(0), e.getOSSXMLResponseElement());
	    oret = makeOSSXMLResponse("Failure", "REQUEST_INIT_FAILED", requestFailure);

	}

	if (initPassed) {
	    try {
		Vector ret = null;
		// create the GetStatus Request Element
		Vector cElements = makeZMSGetRequest(requestElements);

		// handleType now holds the value left by the last parsed element, after getRealHandleType
		// resolved it, so this branch choice follows that element.
		boolean isVdsl = handleType.equals(ZMSObjectTypes.convertTypeToName("Vdsl_PhysicalStatus"));

		// Get data from DB and Make PS GetStatus Response
		if (!(handleType.equals("AdslSelt") || handleType.equals("AdslDelt") || isVdsl)) {
		    // One config lookup per element; the replies are paired by position with filterNames
		    // and retrieveAttrs in makePSGetStatusRequest.
		    ret = csGet(cElements);

		    // Empty when no config lookup produced a reply, which is answered with an "Invalid
		    // Data" failure element at index 0.
		    if (ret.isEmpty()) {
			// Exception getting data from Database
			Debug.trace("OSSXML",1,"Exception getting data from DB");
			HashMap requestFailure = new HashMap(1, 1);
			OSSXMLResponseElement ore = makeOSSXMLResponseElement("Failure",
				"Failure", "Invalid Data");
			requestFailure.put(new Integer(0), ore);
			oret = makeOSSXMLResponse("Failure", "REQUEST_INIT_FAILED",
				requestFailure);
		    }

		    else {
			// Each reply becomes one performance-service element in the same order as the request
			// elements.
			mRequest = makePSGetStatusRequest(ret);
			OSSXMLTrace.traceZMSRequest(mRequest, "PSGetRequest");
			// sendRequest returns null whenever sending fails, which leads to the failure response
			// in the else branch.
			mResponse = sendRequest(mRequest);

			if (mResponse != null) {
			    OSSXMLTrace.traceZMSResponse((CommonResponse)mResponse, "PSGetResponse");
			    oret = makeOSSXMLResponse(mResponse);
			} else {
			    HashMap requestFailure = new HashMap(1, 1);
			    OSSXMLResponseElement ore = makeOSSXMLResponseElement("Failure",
				    "Failure", "Invalid Data");
			    requestFailure.put(new Integer(0), ore);
			    oret = makeOSSXMLResponse("Failure", "REQUEST_INIT_FAILED",
				    requestFailure);
			}
		    }
		} else { // for Adsl/Vdsl physical handle Type
		    // The SELT/DELT/VDSL path reads only retrieveAttrs[0] and the parent data that
		    // makeGetRequestElement loaded, so only the first element's attributes take part.
		    HashMap requestFailureContainer = new HashMap(3, 1);

		    mRequest = new CommonRequest();
		    mRequest.setSession(sessionData);
		    // A GET request of one of these types is routed by sendRequest to the config service's
		    // get rather than the performance service.
		    mRequest.setOffline(true);
		    mRequest.setReqType(ZMSRequestTypes.GET);

		    BaseData data = null;
		    CSVdslPhysicalStatusData vdslPhysData = null;
		    Vector validObjectAttrList = new Vector();
		    // Metadata is looked up by "PS" plus the handle type plus "MD"; for AdslSelt the key
		    // is "PSAdslSeltMD".
		    Hashtable attrObjectList = DSMetaOper.getMetaData("PS" + handleType + "MD");

		    if (attrObjectList != null && attrObjectList.size() != 0) {
			// Only names the type factory can build are kept; makeZAny returns null for others, so
			// unknown attribute names are dropped without an error.
			for (int i = 0; i < retrieveAttrs[0].size(); i++) {
			    String attr = (String)retrieveAttrs[0].get(i);

			    if (makeZAny(attr, attrObjectList) != null) {
				validObjectAttrList.add(attr);
			    }
			}

			if (handleType.equals("AdslSelt")) {
			    AdslSeltHandle adslSeltHandle = new AdslSeltHandle();
			    adslSeltHandle.setParentHandle((EntityHandle)parentPhysicalData.getHandle());
			    // The SELT handle id is always 1; the caller's Handle_Id is stored in handleHash
			    // so it is still reported back.
			    adslSeltHandle.setHandleId(1);
			    handleHash.put(adslSeltHandle, handleId);
			    data = new CSAdslSeltData(adslSeltHandle);
			    data.createAllAttributes();
			    ((CSAdslSeltData)data).setPhysicalIfIndex(parentPhysicalData.getIfIndex().getCurrentValue());
			    ((CSAdslSeltData)data).setNwsAttrList(validObjectAttrList);
			} else if (handleType.equals("AdslDelt")) {
			    // The message text describes AdslDelt_Id as selecting upstream (1) or downstream
			    // (2); it is parsed as an integer below, so a non-numeric value throws
			    // NumberFormatException.
			    if (adslDeltId == null) {
				throw new OSSXMLErrorException(
					"AdslDelt_Id attribute value must be provided to indicate if the request is for upstream(1) / downstream(2)",
					"Failure", "MISSING_REQUIRED_ATTRS",
					requestFailureContainer);

			    }
			    AdslDeltHandle adslDeltHandle = new AdslDeltHandle();
			    adslDeltHandle.setParentHandle((EntityHandle)parentPhysicalData.getHandle());
			    adslDeltHandle.setHandleId(Integer.parseInt(adslDeltId));
			    handleHash.put(adslDeltHandle, handleId);
			    data = new CSAdslDeltData(adslDeltHandle);
			    data.createAllAttributes();
			    ((CSAdslDeltData)data).setPhysicalIfIndex(parentPhysicalData.getIfIndex().getCurrentValue());
			    ((CSAdslDeltData)data).setNwsAttrList(validObjectAttrList);
			} else if (isVdsl) {
			    if (vdslPhysicalStatusId == null) {
				throw new OSSXMLErrorException(
					"VdslPhysicalStatus_Id attribute value must be provided to indicate  if the request is for upstream(1) / downstream(2)",
					"Failure", "MISSING_REQUIRED_ATTRS",
					requestFailureContainer);

			    }
			    VdslPhysicalStatusHandle vdslPhysicalStatsHandle = new VdslPhysicalStatusHandle();
			    vdslPhysicalStatsHandle.setParentHandle((EntityHandle)parentVdslPhysicalData.getHandle());
			    vdslPhysicalStatsHandle.setHandleId(Integer.parseInt(vdslPhysicalStatusId));
			    // For VDSL the handle maps to the side value, so Handle_Id in the response shows
			    // that side rather than the request's Handle_Id.
			    handleHash.put(vdslPhysicalStatsHandle, vdslPhysicalStatusId);
			    vdslPhysData = new CSVdslPhysicalStatusData(vdslPhysicalStatsHandle);
			    vdslPhysData.setIfIndex(parentVdslPhysicalData.getIfIndex().getCurrentValue());
			    vdslPhysData.setNwsAttrList(validObjectAttrList);
			    // The same side number serves as both the handle id and the physical side.
			    vdslPhysData.setPhySide(Integer.parseInt(vdslPhysicalStatusId));

			}

			if (validObjectAttrList == null) {
			    throw new OSSXMLErrorException("Error occured while" + "processing attribute to poll",
				    "Invalid Attribute", "MISSING_REQUIRED_ATTRS",
				    requestFailureContainer);
			}

			// Give each requested VDSL attribute a placeholder value of "0"
			if (isVdsl) {
			    String attr;
			    for (Iterator i = validObjectAttrList.iterator(); i.hasNext();) {
				attr = (String)i.next();
				vdslPhysData.setAttrValue(attr, "0");
			    }
			    // The VDSL element goes into the request with every kept attribute preset to "0"
			    // before it is sent.
			    mRequest.addCommonRequestElement(new CommonRequestElement(vdslPhysData));
			} else {
			    mRequest.addCommonRequestElement(new CommonRequestElement(data));
			}

		    } else {
			// No element is added to the request in this case; the request is still sent below.
			requestFailureContainer.put("Null", "Null");
		    }
		    // The null check below turns any failed send into an "Invalid Data" element at index
		    // 0.
		    mResponse = sendRequest(mRequest);
		    if (mResponse != null) {
			oret = makeOSSXMLResponse(mResponse);
		    } else {
			HashMap requestFailure = new HashMap(1, 1);
			OSSXMLResponseElement ore = makeOSSXMLResponseElement("Failure",
				"Failure", "Invalid Data");
			requestFailure.put(new Integer(0), ore);
			oret = makeOSSXMLResponse("Failure", "REQUEST_INIT_FAILED",
				requestFailure);
		    }
		}

	    } catch (OSSXMLErrorException e) {
		// Errors raised while building requests, for example a missing parent, are reported as a
		// single element at index 0.
		Debug.katch("OSSXML",e);
		// Cannot do much about this
		oret = makeOSSXMLResponse(0, "Failure", "REQUEST_INIT_FAILED",
			e.getOSSXMLResponseElement());
	    }

	}

	return oret;

    }

    /**
     * Builds one filter element per request element in order; the first element that fails
     * validation throws and stops the loop.
     */
    private Vector makeZMSGetRequest(OSSXMLRequestElement[] requestElements) throws OSSXMLErrorException {
	Vector cElements = new Vector();
	for (int i = 0; i < requestElements.length; i++) {
	    cElements.add(makeGetRequestElement(i, requestElements[i].getData()));
	}
	return cElements;
    }

    /**
     * Parses one element's name/value pairs into a query filter, records its filter and retrieve
     * lists at slot index, validates them against reqType, and for SELT/DELT/VDSL types loads the
     * parent physical record. Fields such as handleType, handleId, parentId and parentType are
     * instance state, so a value from an earlier element or call also satisfies the checks here.
     */
    private CommonRequestElement makeGetRequestElement(int index, NameValue[] data) throws OSSXMLErrorException {
	BaseFilter bfilter = new BaseFilter();
	HashMap requestFailureContainer = new HashMap(5, 1);
	filterNames[index] = new Vector(5, 5);
	filterAttrs[index] = new Vector(5, 5);
	retrieveAttrs[index] = new Vector(5, 5);
	// Store the filterNames, filterAttrs and retrieveAttrs for each request element.
	for (int i = 0; i < data.length; i++) {
	    // These names are matched by prefix, while Parent_*, AdslDelt_Id and dorvovanVdslPhysSide are
	    // matched ignoring case. All the other names must match exactly.
	    if (data[i].getName().startsWith("Handle_Id")) {
		// The caller's Handle_Id becomes the filter's "instanceKey" query element.
		handleId = data[i].getValue();
		bfilter.setQueryElement("instanceKey", handleId);
	    } else if (data[i].getName().startsWith("Handle_Type")) {
		// An unknown type throws INVALID_HANDLE_TYPE at once, before the missing-attribute checks
		// below run.
		handleType = ZMSObjectTypes.convertTypeToName(data[i].getValue());
		if (!OSSXMLStartupOper.zmsObjectList.containsKey(handleType)) {
		    throw new OSSXMLErrorException("Error occured while processing" + " element for GetStatus request...",
			    "Failure", "INVALID_HANDLE_TYPE", null);
		}

	    } else if (data[i].getName().equalsIgnoreCase("Parent_Id")) {
		parentId = data[i].getValue();
		bfilter.setQueryElement("Parent_Id", parentId);
	    } else if (data[i].getName().equalsIgnoreCase("Parent_Type")) {
		parentType = ZMSObjectTypes.convertTypeToName(data[i].getValue());
		// An unknown parent type throws INVALID_PARENT_TYPE in the same way.
		if (!OSSStartupOper.zmsObjectList.containsKey(parentType)) {
		    throw new OSSXMLErrorException("Error occured while processing" + " element for GetStatus request...",
			    "Failure", "INVALID_PARENT_TYPE", null);
		}

	    } else if (data[i].getName().startsWith("Handle_Group")) {
		// Handle_Group must be an integer string; getRootData throws NumberFormatException
		// otherwise.
		rootData = getRootData(data[i].getValue());
	    } else if (data[i].getName().equals("Filter_Name")) {
		filterNames[index].add(data[i].getValue());
	    } else if (data[i].getName().equals("Retrieve_Attr")) {
		retrieveAttrs[index].add(data[i].getValue());
	    } else if (data[i].getName().equals("Filter_Group")) {
		filterGroup = data[i].getValue();
	    } else if (data[i].getName().equals("Filter_Attr")) {
		filterAttrs[index].add(data[i].getValue());
	    } else if (data[i].getName().equals("Filter_Type")) {
		filterType = data[i].getValue();
		// The first two characters are dropped, so "abcd" becomes "cd"; a value shorter than two
		// characters throws StringIndexOutOfBoundsException.
		filterType = filterType.substring(2);
	    } else if (data[i].getName().equalsIgnoreCase("AdslDelt_Id")) {
		adslDeltId = data[i].getValue();
		bfilter.setQueryElement("AdslDelt_Id", adslDeltId);
	    } else if (data[i].getName().equalsIgnoreCase("dorvovanVdslPhysSide")) {
		vdslPhysicalStatusId = data[i].getValue();
		bfilter.setQueryElement("dorvovanVdslPhysSide", vdslPhysicalStatusId);
	    }
	}
	// isVdsl is decided from the type as given, before getRealHandleType resolves it below.
	boolean isVdsl = false;
	// check for handleId and handleType
	if (handleType == null) {
	    Debug.trace("OSSXML",1,"OSSXMLPSOper: Handle Type missing in Request");
	    requestFailureContainer.put("Handle_Type", "Missing");
	} else {
	    isVdsl = handleType.equals(ZMSObjectTypes.convertTypeToName("Vdsl_PhysicalStatus"));

	}
	// a missing Handle_Id defaults to "1" for VDSL physical status
	if (handleId == null) {
	    if (isVdsl)
		handleId = "1";
	    else {
		Debug.trace("OSSXML",1,"OSSXMLPSOper: Handle Name missing in Request");
		requestFailureContainer.put("Handle_Id", "Missing");
	    }
	}

	// check for filter and filter_attr
	if (reqType == 95) {
	    if (retrieveAttrs[index].size() > 0 && filterNames[index].size() > 0) {
		Debug.trace("OSSXML",1,"OSSXMLPSOper: too more attributes in Request");
		requestFailureContainer.put("Invalid Request", "Filter_Name");
		requestFailureContainer.put("Invalid Request", "Retrieve_Attr");
	    }
	    if (retrieveAttrs[index].size() == 0 && filterNames[index].size() == 0) {
		Debug.trace("OSSXML",1,"OSSXMLPSOper: missing attributes in Request");
		requestFailureContainer.put("Retrieve_Attr", "Missing");
		requestFailureContainer.put("Filter_Name", "Missing");
	    }
	} else if (reqType == 90 || reqType == 91) {
	    if (filterNames[index].size() == 0) {
		Debug.trace("OSSXML",1,"OSSXMLPSOper: missing attributes in Request");
		requestFailureContainer.put("Filter_Name", "Missing");
	    }
	    if (filterGroup == null && filterAttrs[index].size() == 0) {
		Debug.trace("OSSXML",1,"OSSXMLPSOper: missing attributes in Request");
		requestFailureContainer.put("Filter_Attr", "Missing");
	    }
	} else if (reqType == 92) {
	    if (filterGroup == null && filterNames[index].size() == 0) {
		Debug.trace("OSSXML",1,"OSSXMLPSOper: missing attributes in Request");
		requestFailureContainer.put("Filter_Name", "Missing");
	    }
	} else if (reqType == 94) {
	    if (filterType == null) {
		Debug.trace("OSSXML",1,"OSSXMLPSOper: missing attributes in Request");
		requestFailureContainer.put("Filter_Type", "Missing");
	    }
	}
	// Any entry in the container sends control to the throw at the end, carrying every problem
	// found for this element.
	if (requestFailureContainer.size() == 0) {
	    // Prepare the FilterRequestElement
	    OSSXMLCSOper csOper = new OSSXMLCSOper(requestAttrs, serviceHomes);
	    handleType = csOper.getRealHandleType(handleType, handleId);
	    bfilter.setType(handleType);
	    // These types need both Parent_Id and Parent_Type; a missing one throws before any
	    // database access.
	    if (handleType.equals("AdslSelt") || handleType.equals("AdslDelt") || isVdsl) {
		if (parentId == null) {
		    Debug.trace("OSSXML",1,"OSSXMLPSOper: Parent Name missing in Request");
		    throw new OSSXMLErrorException(
			    "Error occurred while processing request element ...",
			    "Failure",
			    "MISSING_REQUIRED_ATTRS",
			    requestFailureContainer);	
		}
		
		if (parentType == null) {
		    Debug.trace("OSSXML",1,"OSSXMLPSOper: Parent Type missing in Request");
		    throw new OSSXMLErrorException(
			    "Error occurred while processing request element ...",
			    "Failure",
			    "MISSING_REQUIRED_ATTRS",
			    requestFailureContainer);	
		}
		
		// The helper is initialised before it reads the parent record from the database.
		csOper.init();
		if (isVdsl) {
		    // The record is cast to the VDSL or the plain physical class by isVdsl; a null record
		    // throws MISSING_REQUIRED_ATTRS.
		    parentVdslPhysicalData = (CSVdslPhysicalData)csOper.getDataFromDB(parentType, parentId);
		    if (parentVdslPhysicalData == null) {
			throw new OSSXMLErrorException(
				"Error occurred while processing request element. Parent_Id and Parent_Type must be provided for retrieving VDSL Status results ...",
				"Failure", "MISSING_REQUIRED_ATTRS",
				requestFailureContainer);

		    }
		} else {
		    parentPhysicalData = (CSPhysicalData)csOper.getDataFromDB(parentType, parentId);
		    if (parentPhysicalData == null) {
			throw new OSSXMLErrorException(
				"Error occurred while processing request element. Parent_Id and Parent_Type must be provided for retrieving SELT/DELT results ...",
				"Failure", "MISSING_REQUIRED_ATTRS",
				requestFailureContainer);

		    }
		}
		new FilterRequestElement(parentPhysicalData, bfilter);

	    } else {
		new FilterRequestElement(rootData, bfilter);
	    }			
	} else {
	    throw new OSSXMLErrorException("Error occurred while processing request element ...", "Failure",
		    "MISSING_REQUIRED_ATTRS", requestFailureContainer);
	}
	// The returned element is built from rootData and the filter in every case.
	return new FilterRequestElement(rootData, bfilter);

    }// End makeGetRequestElement function

    /**
     * For each config reply i, takes the data of its first response element, records its handle
     * with the instanceKey string in handleHash, and builds a PSData. If element i had a
     * Filter_Name, the PSData names that filter; otherwise it carries typed values for the
     * retrieve attributes found in the object's metadata. A null reply, element or data, or
     * missing metadata, throws MISSING_REQUIRED_ATTRS and stops the whole request.
     */
    private CommonRequest makePSGetStatusRequest(Vector returns) throws OSSXMLErrorException {
	HashMap requestFailureContainer = new HashMap(3, 1);
	PSData psData = null;
	BaseResponse rsp = null;
	BaseData cData = null;
	CommonResponseElement rspElement = null;
	CommonRequestElement cElement = null;
	CommonRequest cRequest = new CommonRequest();
	cRequest.setSession(sessionData);
	cRequest.setOffline(true);
	cRequest.setReqType(ZMSRequestTypes.PS_GET_OPER_INFO);

	for (int i = 0; i < returns.size(); i++) {
	    rsp = (BaseResponse)returns.get(i);
	    if (rsp != null) {
		rspElement = (CommonResponseElement)rsp.getResponseElement(0);
		if (rspElement != null) {
		    cData = rspElement.getData();
		    if (cData != null) {
			EntityHandle handle = (EntityHandle)cData.getHandle();
			// The entity's instanceKey, read as a string, is what Handle_Id later reports for this
			// handle.
			ZAnyType instanceKey = (ZAnyType)cData.makeDataAttrList().get("instanceKey");
			String instanceKeyStr = instanceKey.getCurrentValueAsString();
			handleHash.put(handle, instanceKeyStr);
			if (filterNames[i].size() > 0) {

			    psData = new PSData(handle, null);

			    // Only the first Filter_Name of the element is used; any further names are
			    // ignored.
			    psData.setFilterName((String)filterNames[i].get(0));

			} else {

			    ZAnyType zAny = null;
			    Hashtable newAttrList = new Hashtable();
			    DSMetaOper metaData = new DSMetaOper();
			    // The metadata key uses the handle's object name, so "Foo" gives "PSFooMD".
			    Hashtable attrObjectList = DSMetaOper.getMetaData("PS" + handle.getObjectName() + "MD");

			    if (attrObjectList != null && attrObjectList.size() != 0) {
				for (int y = 0; y < retrieveAttrs[i].size(); y++) {
				    String attr = (String)retrieveAttrs[i].get(y);
				    // Names the factory rejects are skipped, so if none match the PSData gets an
				    // empty attribute table.
				    zAny = makeZAny(attr, attrObjectList);
				    if (zAny != null)
					newAttrList.put(attr, zAny);
				}

				if (newAttrList == null) {
				    throw new OSSXMLErrorException("Error occured while" + "processing attribute to poll",
					    "Invalid Attribute", "MISSING_REQUIRED_ATTRS",
					    requestFailureContainer);
				}
				psData = new PSData(handle, newAttrList);
			    } else {
				requestFailureContainer.put("Null", "Null");
				throw new OSSXMLErrorException("Error occured while" + "processing attribute to poll",
					"Invalid Attribute", "MISSING_REQUIRED_ATTRS", requestFailureContainer);
			    }
			}
			cElement = new CommonRequestElement(psData);
			cRequest.addCommonRequestElement(cElement);
		    } else {
			requestFailureContainer.put("Null", "Null");
			throw new OSSXMLErrorException("Error occured while" + "processing attribute to poll",
				"Invalid Attribute", "MISSING_REQUIRED_ATTRS",
				requestFailureContainer);
		    }
		} else {
		    requestFailureContainer.put("Null", "Null");
		    throw new OSSXMLErrorException("Error occured while" + "processing attribute to poll",
			    "Invalid Attribute", "MISSING_REQUIRED_ATTRS", requestFailureContainer);
		}
	    } else {
		requestFailureContainer.put("Invalid Data to poll", "Missing");
		throw new OSSXMLErrorException("Invalid Data to poll ", "Invalid Data",
			"MISSING_REQUIRED_ATTRS", requestFailureContainer);
	    }

	}
	return cRequest;

    }// End makePSGetStatusRequest

    /**
     * Sends one config GET per element and collects the replies; a failing call is logged and
     * skipped. Vector.add(i, ...) needs i to be at most the current size, so after the first
     * failure each later add also throws and is logged, and the result holds only the replies
     * before that failure.
     */
    private Vector csGet(Vector cElements) {
	Vector returns = new Vector();
	CommonRequest cRequest = null;

	for (int i = 0; i < cElements.size(); i++) {
	    cRequest = new CommonRequest();
	    cRequest.setSession(sessionData);
	    cRequest.setOffline(true);
	    cRequest.setReqType(ZMSRequestTypes.GET);
	    cRequest.addCommonRequestElement((CommonRequestElement)cElements.get(i));
	    try {
		returns.add(i, configService.list(cRequest));
	    } catch (Exception e) {
		Debug.katch("OSSXML",e);
	    }
	}
	return returns;

    }// End csGet

    /**
     * Routes by the type of the first element's handle: AdslSelt, AdslDelt and VDSL physical
     * status (converted name or literal) go to the config service's get, all others to the
     * performance service. Any exception is logged and null is returned, which callers turn into a
     * failure response.
     */
    private BaseResponse sendRequest(CommonRequest mRequest) {
	CommonResponse mResponse = null;
	try {

	    String elementType = mRequest.getCommonRequestElement(0).getData().getHandle().getTypeAsString();
	    if (elementType.equals("AdslSelt") || elementType.equals("AdslDelt")
		    || elementType.equals(ZMSObjectTypes.convertTypeToName("Vdsl_PhysicalStatus"))
		    || elementType.equals("Vdsl_PhysicalStatus")) {
		mResponse = (CommonResponse)configService.get(mRequest);
	    } else {
		mResponse = performanceService.sendRequest(mRequest);
	    }

	} catch (Exception e) {
	    Debug.katch("OSSXML",e);
	}
	return mResponse;

    }// End sendRequest

    private SessionData createSessionData(double sessionId, String operName) {
	return new SessionData(sessionId, operName);
    }

    // ------------------------------------------------
    // UTILITY FUNCTIONS

    private ZAnyType makeZAny(String attr, Hashtable attrObjectList) {
	// Null means the type factory threw for this name, so callers use a null result to drop
	// unknown attributes.
	ZAnyType retZAny = null;
	try {
	    retZAny = ZTypeFactory.getZType(attr, attrObjectList);
	} catch (Exception e) {
	    Debug.katch("OSSXML",e);
	}
	return retZAny;
    }

    /**
     * Builds a root with root id 0 and the given group, for example "3" gives group 3; a null
     * group gives -1 and a non-numeric one throws NumberFormatException.
     */
    private CSRootData getRootData(String handleGroup) {
	// Link the RootData to the HandleGroup ...
	RootHandle rootHandle = new RootHandle();
	rootHandle.setRootId(0);
	if (handleGroup != null) {
	    rootHandle.setGroupId(Integer.parseInt(handleGroup));
	} else {
	    rootHandle.setGroupId(-1);
	}
	return new CSRootData(rootHandle);
    }

    // -------------------------------------------
    // OSSXML Responses
    private OSSXMLResponse makeOSSXMLResponse(String overAllStatus, String overAllDescription, HashMap responses) {
	// The array has one slot per map entry and is filled by each Integer key, so the keys must run
	// from 0 to size minus 1; a single key 0 gives a one-element array.
	OSSXMLResponse oResponse = new OSSXMLResponse();
	oResponse.setOverAllStatus(overAllStatus);
	oResponse.setOverAllDescription(overAllDescription);
	OSSXMLResponseElement[] ore = new OSSXMLResponseElement[responses.size()];
	Iterator i = responses.keySet().iterator();
	Integer I;
	while (i.hasNext()) {
	    I = (Integer)i.next();
	    ore[I.intValue()] = (OSSXMLResponseElement)responses.get(I);
	}
	oResponse.setResponseElement(ore);
	return oResponse;
    }// End makeOSSXMLResponse
    
    /**
     * Builds a single INTERNAL_ERROR failure element at index 0 under an overall INTERNAL_ERROR
     * description.
     */
    private OSSXMLResponse makeInternalErrorOSSXMLResponse() {
	return makeOSSXMLResponse(0, "Failure", "INTERNAL_ERROR",
		makeOSSXMLResponseElement("Failure", "INTERNAL_ERROR"));
    }// End makeInternalErrorOSSXMLResponse

    /**
     * The data holds one placeholder pair "Null"/"Null".
     */
    private OSSXMLResponseElement makeOSSXMLResponseElement(String status, String description) {
	OSSXMLResponseElement ore = new OSSXMLResponseElement();
	ore.setStatus(status);
	ore.setDescription(description);
	NameValue[] nv = new NameValue[1];
	nv[0] = new NameValue();
	nv[0].setName("Null");
	nv[0].setValue("Null");
	ore.setData(nv);
	return ore;
    }// End makeOSSXMLResponseElement

    /**
     * The data holds one pair whose name is attr and whose value is "Null".
     */
    private OSSXMLResponseElement makeOSSXMLResponseElement(String status, String description, String attr) {
	OSSXMLResponseElement ore = new OSSXMLResponseElement();
	ore.setStatus(status);
	ore.setDescription(description);
	NameValue[] nv = new NameValue[1];
	nv[0] = new NameValue();
	nv[0].setName(attr);
	nv[0].setValue("Null");
	ore.setData(nv);
	return ore;
    }// End makeOSSXMLResponseElement

    /**
     * Starts from Failure and switches to Success only when the overall status is SUCCESS and no
     * error elements are queued; queued errors also replace the description with
     * ERROR_IN_REQUEST_ELEMENTS. The array has room for replies plus errors; errors are written at
     * their indexes first, then replies at their key indexes, so a reply at the same index
     * replaces an error. With reply keys 0 and 1 and no errors the array has length 2.
     */
    private OSSXMLResponse makeOSSXMLResponse(BaseResponse response) {
	OSSXMLResponse oResponse = new OSSXMLResponse();
	oResponse.setOverAllStatus("Failure");

	OperationStatus status = response.getOverallStatus();
	oResponse.setOverAllDescription(status.getDescription());
	if (status.getStatus() == OperationStatus.SUCCESS) {
	    oResponse.setOverAllStatus("Success");
	}
	if (errorResponseElements.size() > 0) {
	    oResponse.setOverAllStatus("Failure");
	    oResponse.setOverAllDescription("ERROR_IN_REQUEST_ELEMENTS");
	}
	Integer I;
	int index = 0;
	OSSXMLResponseElement[] oResponseElements = new OSSXMLResponseElement[response.size()
		+ errorResponseElements.size()];
	Iterator i = errorResponseElements.keySet().iterator();
	while (i.hasNext()) {
	    I = (Integer)i.next();
	    oResponseElements[I.intValue()] = (OSSXMLResponseElement)errorResponseElements.get(I);
	}
	i = response.getKeys();
	while (i.hasNext()) {
	    I = (Integer)i.next();
	    index = I.intValue();
	    // Each reply element's data type picks the converter: filter group, filter, any other
	    // data, or a "Null" placeholder when there is no data.
	    CommonResponseElement eResponse = (CommonResponseElement)response.getResponseElement(I);

	    if (eResponse != null) {
		oResponseElements[index] = new OSSXMLResponseElement();

		// Both branches use the error name as the description; only the status text differs.
		if (eResponse.getStatus().getStatus() == OperationStatus.SUCCESS) {
		    oResponseElements[index].setStatus("Success");
		    oResponseElements[index].setDescription(eResponse.getStatus().getErrorName());
		} else {
		    oResponseElements[index].setStatus("Failure");
		    oResponseElements[index].setDescription(eResponse.getStatus().getErrorName());
		}

		if (eResponse.getData() instanceof PSFilterGroupData) {
		    PSFilterGroupData data = (PSFilterGroupData)eResponse.getData();
		    oResponseElements[index].setData(makeOSSXMLResponseFilterGroupData(data));

		} else if (eResponse.getData() instanceof PSFilterData) {
		    PSFilterData data = (PSFilterData)eResponse.getData();
		    oResponseElements[index].setData(makeOSSXMLResponseFilterData(data));

		} else {
		    if (eResponse.getData() != null) {
			BaseData data = eResponse.getData();
			oResponseElements[index].setData(makeOSSXMLResponseStatusData(data));
		    } else {
			NameValue[] nv = new NameValue[1];
			nv[0] = new NameValue();
			nv[0].setName("Null");
			nv[0].setValue("Null");
			oResponseElements[index].setData(nv);
		    }
		}

	    } else {
		// A key with no element still gets an entry, marked COMPLETE_FAILURE with the placeholder
		// data.
		oResponseElements[index] = new OSSXMLResponseElement();
		oResponseElements[index].setStatus("Failure");
		oResponseElements[index].setDescription("COMPLETE_FAILURE");
		NameValue[] nv = new NameValue[1];
		nv[0] = new NameValue();
		nv[0].setName("Null");
		nv[0].setValue("Null");
		oResponseElements[index].setData(nv);
	    }
	}

	oResponse.setResponseElement(oResponseElements);
	return oResponse;
    }// End makeOSSXMLResponse

    /**
     * Make an overall response holding a single response element at the
     * given index.
     * 
     * @param index
     * @param overAllStatus
     * @param overAllDescription
     * @param requestFailure
     */
    private OSSXMLResponse makeOSSXMLResponse(int index, String overAllStatus, String overAllDescription,
	    OSSXMLResponseElement requestFailure) {
	// The single entry goes at index; the three-argument overload builds an array of length 1, so
	// only index 0 fits, which is what every call here passes.
	HashMap requestFailures = new HashMap(1, 1);
	requestFailures.put(new Integer(index), requestFailure);
	return makeOSSXMLResponse(overAllStatus, overAllDescription, requestFailures);
    }

    /**
     * Writes three header pairs (Handle_Type, Handle_Id, Handle_Group) and then one pair per data
     * attribute, so two attributes give an array of length 5. Handle_Id is read from handleHash by
     * handle and is null when the handle was never recorded. Attribute order follows Hashtable
     * enumeration and is unspecified.
     */
    private NameValue[] makeOSSXMLResponseStatusData(BaseData dData) {
	Hashtable attrList = dData.makeDataAttrList();
	NameValue nv[] = new NameValue[3 + attrList.size()];
	int index = 0;
	BaseHandle h = dData.getHandle();
	nv[index] = new NameValue();
	nv[index].setName("Handle_Type");
	nv[index++].setValue(h.getType().getCurrentValueAsString());
	nv[index] = new NameValue();
	nv[index].setName("Handle_Id");
	nv[index++].setValue((String)handleHash.get(h));
	nv[index] = new NameValue();
	nv[index].setName("Handle_Group");
	nv[index++].setValue(h.getGroupId().getCurrentValueAsString());
	Enumeration keys = attrList.keys();
	String currentKey = null;

	while (keys.hasMoreElements()) {

	    nv[index] = new NameValue();
	    currentKey = (String)keys.nextElement();
	    String currentValue = ((ZAnyType)attrList.get(currentKey)).getCurrentValueAsString();
	    nv[index].setName(currentKey);
	    nv[index].setValue(currentValue);
	    index++;
	}
	return nv;

    }// End makeOSSXMLResponseStatusData

    /**
     * Writes four header pairs, ending with the filter group name, and then one Filter_Name pair
     * per key of the group's filter list. Handle_Id is read from handleHash under the type name
     * converted from the handle's object type.
     */
    private NameValue[] makeOSSXMLResponseFilterGroupData(PSFilterGroupData dData) {
	Hashtable filters = dData.getFilterList();
	NameValue nv[] = new NameValue[4 + filters.size()];
	int index = 0;
	PSFilterGroupHandle h = (PSFilterGroupHandle)dData.getHandle();
	nv[index] = new NameValue();
	nv[index].setName("Handle_Type");
	String handleType = h.getObjectType().getCurrentValueAsString();
	nv[index++].setValue(handleType);
	nv[index] = new NameValue();
	nv[index].setName("Handle_Id");
	String typeInString = ZMSObjectTypes.convertTypeToName(handleType);
	String handleName = (String)handleHash.get(typeInString);
	nv[index++].setValue(handleName);
	nv[index] = new NameValue();
	nv[index].setName("Handle_Group");
	nv[index++].setValue(h.getGroupId().getCurrentValueAsString());
	nv[index] = new NameValue();
	nv[index].setName("Filter_Group");
	nv[index++].setValue(h.getFilterGroupName().getCurrentValueAsString());

	Enumeration keys = filters.keys();

	while (keys.hasMoreElements()) {
	    nv[index] = new NameValue();
	    nv[index].setName("Filter_Name");
	    nv[index].setValue((String)keys.nextElement());
	    index++;
	}
	return nv;

    }// End makeOSSXMLResponseFilterGroupData

    /**
     * Splits the stored DB string on commas into attribute names, each reported with value "0";
     * duplicates collapse in the Hashtable, so "a,b,a" gives 2 names and an array of length 6. A
     * null DB string leaves only the four header pairs.
     */
    private NameValue[] makeOSSXMLResponseFilterData(PSFilterData dData) {
	ZString dataString = dData.getDbString();
	Hashtable dataTable = new Hashtable();
	if (dataString != null) {
	    String data = dataString.getCurrentValue();
	    StringTokenizer tokens = new StringTokenizer(data, ",");
	    while (tokens.hasMoreTokens()) {
		dataTable.put(tokens.nextToken(), "0");
	    }
	}
	NameValue nv[] = new NameValue[4 + dataTable.size()];
	int index = 0;
	PSFilterHandle h = (PSFilterHandle)dData.getHandle();
	nv[index] = new NameValue();
	nv[index].setName("Handle_Type");
	String handleType1 = h.getObjectType().getCurrentValueAsString();
	nv[index++].setValue(handleType1);
	nv[index] = new NameValue();
	nv[index].setName("Handle_Id");
	String typeInString = ZMSObjectTypes.convertTypeToName(handleType1);
	// Handle_Id is read from handleHash under the type name converted from the handle's object
	// type, as for filter groups.
	String handleName1 = (String)handleHash.get(typeInString);
	nv[index++].setValue(handleName1);
	nv[index] = new NameValue();
	nv[index].setName("Handle_Group");
	nv[index++].setValue(h.getGroupId().getCurrentValueAsString());
	nv[index] = new NameValue();
	nv[index].setName("Filter_Name");
	nv[index++].setValue(h.getFilterName().getCurrentValueAsString());

	Enumeration keys = dataTable.keys();
	String attrName = null;
	while (keys.hasMoreElements()) {
	    nv[index] = new NameValue();
	    attrName = (String)keys.nextElement();
	    nv[index].setName(attrName);
	    nv[index].setValue((String)dataTable.get(attrName));
	    index++;
	}
	return nv;
    }// End makeOSSXMLResponseFilterData
}
