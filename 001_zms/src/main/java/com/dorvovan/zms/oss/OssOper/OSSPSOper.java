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
import com.dorvovan.zms.common.datas.EntityData;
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
import com.dorvovan.zms.common.types.ZAsciiStream;
import com.dorvovan.zms.common.types.ZLong;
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
import com.dorvovan.zms.oss.OssCommon.OSSErrorException;
import com.dorvovan.zms.oss.OssIDL.NameValue;
import com.dorvovan.zms.oss.OssIDL.OSSRequestElement;
import com.dorvovan.zms.oss.OssIDL.OSSResponse;
import com.dorvovan.zms.oss.OssIDL.OSSResponseElement;
import com.dorvovan.zms.oss.OssUtils.OSSTrace;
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
 * This class performs actual operations on Performance Service.
 */
public class OSSPSOper extends CommonOSSOper {
	
	
	
	/**
	 * Constructor
	 * 
	 * @param requestAttrs
	 * @param serviceHomes
	 */
	public OSSPSOper(HashMap requestAttrs, HashMap serviceHomes) {
		super();
		this.requestAttrs = requestAttrs;
		this.serviceHomes = serviceHomes;
		// Element errors are added under request-element indexes; any entry here forces the
		// overall response to Failure.
		errorResponseElements = new HashMap(10, 1.0F);
	}

	/**
	 * It intializes the OSS Session Data, Sets and Initializes performance
	 * service and config service remote references.
	 * 
	 * @param requestAttrs
	 * @param serviceHomes
	 * @throws OSSErrorException
	 */
	private void init(HashMap requestAttrs, HashMap serviceHomes) throws OSSErrorException {
		HashMap missingAttr = new HashMap(10, 1.0F);
		try {
			// If a service home is missing or create fails, the exception is only logged, and ps
			// or cs stays null until it is used.
			PerformanceServiceHome pshome = (PerformanceServiceHome) serviceHomes.get("PSHome");
			ps = pshome.create();
			
			ConfigServiceHome cshome = (ConfigServiceHome) serviceHomes.get("CSHome");
			cs = cshome.create();
		
		} catch (Exception e) {
		    Debug.katch("OSS", e);
		}

		// Retrieve the mandatory attributes
		String sid = (String) requestAttrs.get("SessionID");
		String operName = (String) requestAttrs.get("operName");
		String version = (String) requestAttrs.get("Version");
		// Check for the availability of mandatory attributes
		if (sid != null && operName != null && version != null) {
			// create Session data
			double sessionID = Double.parseDouble(sid);
			this.sd = createSessionData(sessionID, operName);
		} else {
			if (sid == null) {
				Debug.trace("OSS", 1, "OSSPSOper: Null SessionID in Request");
				missingAttr.put("SessionID", "Missing");
			}
			if (operName == null) {
				Debug.trace("OSS", 1, "OSSPSOper: Null operName in Request");
				missingAttr.put("operName", "Missing");
			}
			if (version == null) {
				Debug.trace("OSS", 1, "OSSPSOper: Invalid Version in Request");
				missingAttr.put("Version", "Missing");
			}
			throw new OSSErrorException("Error occured while processing Request attributes ",
							"Failure", "MISSING_REQUIRED_ATTRS", missingAttr);
		}
	}
	
	/**
	 * Getting directly from Performance Server.
	 * 
	 * @param requestElements
	 * @return
	 */
	public OSSResponse getStatus(OSSRequestElement[] requestElements ) {
		boolean retState = false;
		OSSResponse ossResponse = null;
		OSSResponseElement ossResponseElement = null; 
		BaseResponse bresponse = null;
		// reqType must be set before init and request building, because makeGetRequestElement
		// checks attributes according to it; 95 is get status.
		this.reqType = 95;
		// One vector slot per request element; makeGetRequestElement fills slot i and the request
		// builders read it back by the same index.
		this.filterNames = new Vector[requestElements.length];
		this.filterAttrs = new Vector[requestElements.length];
		this.retrieveAttrs = new Vector[requestElements.length];
		
		try {
			// Initializes the service references and session data;
			// throws OSSErrorException if mandatory attributes are missing.
			init(this.requestAttrs, this.serviceHomes);
			retState = true;	
		} catch (OSSErrorException e) {
		    Debug.katch("OSS", e);
			// No need to wrap the e.getOSSResponseElement() since it already
			// contains
			// the actual error status of the host.
			Debug.trace("OSS", 1, "OSSRequest setup failed..." + e.getMessage());
			HashMap respElements = new HashMap(1, 1.0F);
			respElements.put(new Integer(0), e.getOSSResponseElement());
			ossResponse = makeOSSResponse("Failure", "REQUEST_INIT_FAILED", respElements);
		}
		if (retState) {
			try {
				Vector dsReq = makeZMSGetRequest(requestElements);
				// The VDSL status name is compared in its converted form, because
				// makeGetRequestElement stores handleType after convertTypeToName.
				boolean isVdslPhysicalStatus = handleType.equals( ZMSObjectTypes.convertTypeToName("Vdsl_PhysicalStatus"));
				
				// SELT, DELT and VDSL status results are read from the config service's stored
				// values; every other type first looks up its instance through the config service
				// and then asks the performance service.
				if( !handleType.equals( "AdslSelt" ) && !handleType.equals( "AdslDelt" ) &&
						!isVdslPhysicalStatus ) {
					
					// For all other types of performance statistics, we need to first 
					// get the instance key of the object for which we need to get performance 
					// statistics.
					// Sending get request for filtering first.
					Vector csResponse = csGet(dsReq);

					// Formulating Request for DB.
					if (csResponse.isEmpty()) {
						Debug.trace("OSS", 1, "Exception getting data from DB");
						HashMap respElements = new HashMap(1, 1.0F);
						ossResponseElement = makeOSSResponseElement("Failure", "Failure",
								"Invalid Data");
						respElements.put(new Integer(0), ossResponseElement);
						ossResponse = makeOSSResponse("Failure", "REQUEST_INIT_FAILED",
								respElements);
					} else {
						CommonRequest request = makePSGetStatusRequest(csResponse);

						// Sending request 
						bresponse = sendRequest(request);
						// Formulating OSSResponse
						if (bresponse != null) {
							ossResponse = makeOSSResponse(bresponse);
						} else {
							HashMap respElements = new HashMap(1, 1.0F);
							ossResponseElement = makeOSSResponseElement("Failure", "Failure",
									"Invalid Data");
							respElements.put(new Integer(0), ossResponseElement);
							ossResponse = makeOSSResponse("Failure", "REQUEST_INIT_FAILED",
									respElements);
						}
					}
				} else {
					
					// Here, SELT/DELT VDSL Status: get directly from polling -- getting the values that 
					// have already been stored in persistant store.
					
					HashMap missingAttr = new HashMap(3, 1.0F);
					CommonRequest request = new CommonRequest();
					//get sessionData created during init
					request.setSession(this.sd);
					request.setOffline(true);
					request.setReqType(ZMSRequestTypes.GET);
					
					ZAnyType zany = null;
					Vector pollAttrs = new Vector();
					Hashtable MD = DSMetaOper.getMetaData("PS" + this.handleType + "MD");
					if (!(MD == null || MD.size() == 0)) {
						// Only element 0's retrieve list is used on this path, so attributes in
						// later request elements are ignored.
						for (int j = 0; j < this.retrieveAttrs[0].size(); j++) {
							String attributeName = (String) this.retrieveAttrs[0].get(j);
							zany = makeZAny(attributeName, MD);
							// Attributes that the metadata cannot turn into a type are skipped, so
							// only known attributes are requested.
							if (zany == null)
								continue;
							pollAttrs.add(attributeName);
						}
						
						EntityData adslSeltOrDeltData = null;
						CSVdslPhysicalStatusData vdslPhysicalStatusData = null;
						
						// Here, direction must be indicated to indicate if SELT or DELT pertaining to 
						// UPSTREAM(1) or DOWNSTREAM(2) is to be returned.
						
						if (this.handleType.equals("AdslSelt")) {
							AdslSeltHandle seltHandle = new AdslSeltHandle();
							seltHandle.setParentHandle((EntityHandle) this.parentPhysicalData.getHandle());
							// SELT always uses handle id 1, while DELT and VDSL status take theirs
							// from the request.
							seltHandle.setHandleId(1);
							
							// handleHash maps the new handle to the caller's Handle_Id so that the
							// response can report it back.
							handleHash.put(seltHandle, this.handleId);
							adslSeltOrDeltData = new CSAdslSeltData(seltHandle);
							adslSeltOrDeltData.createAllAttributes();
							((CSAdslSeltData) adslSeltOrDeltData).setPhysicalIfIndex(this.parentPhysicalData.getIfIndex().getCurrentValue());
							((CSAdslSeltData) adslSeltOrDeltData).setNwsAttrList(pollAttrs);
							// For SELT the Handle_Id always has the default value of " 1 ".
						} else if( this.handleType.equals("AdslDelt")) {
						
							if( adslDeltId == null) {
								throw new OSSErrorException("AdslDelt_Id attribute value must be provided to indicate if the request is for upstream(1) / downstream(2)", "Failure",
										"MISSING_REQUIRED_ATTRS", missingAttr);
							}
							
							AdslDeltHandle deltHandle = new AdslDeltHandle();
							deltHandle.setParentHandle((EntityHandle) this.parentPhysicalData.getHandle());
							// A non-numeric AdslDelt_Id throws NumberFormatException, which the
							// OSSErrorException handler here does not catch.
							deltHandle.setHandleId(Integer.parseInt(this.adslDeltId));
							handleHash.put(deltHandle, this.handleId);
							adslSeltOrDeltData = new CSAdslDeltData(deltHandle);
							adslSeltOrDeltData.createAllAttributes();
							((CSAdslDeltData) adslSeltOrDeltData).setPhysicalIfIndex(this.parentPhysicalData.getIfIndex().getCurrentValue());
							((CSAdslDeltData) adslSeltOrDeltData).setNwsAttrList(pollAttrs);
							
						} else if( isVdslPhysicalStatus ) {
							
							if( vdslPhysicalStatusId == null ) {
								throw new OSSErrorException("VdslPhysicalStatus_Id attribute value must be provided" +
										" to indicate  if the request is for upstream(1) / downstream(2)", "Failure",
										"MISSING_REQUIRED_ATTRS", missingAttr);
							}
							
							VdslPhysicalStatusHandle vpsHandle = new VdslPhysicalStatusHandle();
							vpsHandle.setParentHandle((EntityHandle)parentVdslPhysicalData.getHandle());
							vpsHandle.setHandleId(Integer.parseInt(vdslPhysicalStatusId));
							handleHash.put(vpsHandle, handleId);
							vdslPhysicalStatusData = new CSVdslPhysicalStatusData(vpsHandle);
							vdslPhysicalStatusData.setIfIndex(this.parentVdslPhysicalData.getIfIndex().getCurrentValue());
							vdslPhysicalStatusData.setNwsAttrList(pollAttrs);
							vdslPhysicalStatusData.setPhySide(Integer.parseInt(vdslPhysicalStatusId));
						}
						
						if(pollAttrs == null) {
							throw new OSSErrorException("Error occured while" +
									"processing attribute to poll", "Invalid Attribute", "MISSING_REQUIRED_ATTRS", missingAttr);
						}
						
						if( isVdslPhysicalStatus ) {
							Iterator it = pollAttrs.iterator();
							String name;
							while( it.hasNext() ) {
								name = (String) it.next();
								// Every requested attribute is preset to "0" before the request is
								// sent to the config service.
								vdslPhysicalStatusData.setAttrValue( name, "0" );
							}
							
							request.addCommonRequestElement( new CommonRequestElement( vdslPhysicalStatusData ) );
						} else {
							request.addCommonRequestElement(new CommonRequestElement( adslSeltOrDeltData ));
						}
					} else {
						// With no metadata, no element is added; the request is still sent, and
						// sendRequest then fails on element 0 and returns null.
						missingAttr.put("Null", "Null");
					}
					
					// Sending request 
					bresponse = sendRequest(request);
					// Formulating OSSResponse
					if (bresponse != null) {
						ossResponse = makeOSSResponse(bresponse);
					} else {
						HashMap respElements = new HashMap(1, 1.0F);
						ossResponseElement = makeOSSResponseElement("Failure", "Failure",
								"Invalid Data");
						respElements.put(new Integer(0), ossResponseElement);
						ossResponse = makeOSSResponse("Failure", "REQUEST_INIT_FAILED",
								respElements);
					}
				
				}
				
			} catch (OSSErrorException osse) {
			    Debug.katch("OSS", osse);
				ossResponse = makeOSSResponse(0, "Failure", "REQUEST_INIT_FAILED",
						osse.getOSSResponseElement());
			}
		} 
		return ossResponse;
	}
	
	/**
	 * Delete Stats directly from Stats table.
	 * 
	 * @param requestElements
	 * @return
	 */
	
	public OSSResponse deleteStats(OSSRequestElement[] requestElements ) {
		boolean retState = false;
		OSSResponse ossResponse = null;
		OSSResponseElement ossResponseElement = null; 
		BaseResponse bresponse = null;
		this.reqType = 92;
		this.filterNames = new Vector[requestElements.length];
		this.filterAttrs = new Vector[requestElements.length];
		this.retrieveAttrs = new Vector[requestElements.length];
		
		try {
			// Initializes the service references and session data;
			// throws OSSErrorException if mandatory attributes are missing.
			init(this.requestAttrs, this.serviceHomes);	
			retState = true;
		} catch (OSSErrorException e) {
		    Debug.katch("OSS", e);
			// No need to wrap the e.getOSSResponseElement() since it already
			// contains
			// the actual error status of the host.
			Debug.trace("OSS", 1, "OSSRequest setup failed..." + e.getMessage());
			HashMap respElements = new HashMap(1, 1.0F);
			respElements.put(new Integer(0), e.getOSSResponseElement());
			ossResponse = makeOSSResponse("Failure", "REQUEST_INIT_FAILED", respElements);
		}
		if (retState) {
			try {
				Vector dsReq = makeZMSGetRequest(requestElements);

				Vector csResponse = csGet(dsReq);

				if (csResponse.isEmpty()) {
					Debug.trace("OSS", 1, "Exception getting data from DB");
					HashMap respElements = new HashMap(1, 1.0F);
					ossResponseElement = makeOSSResponseElement("Failure", "Failure",
							"Invalid Data");
					respElements.put(new Integer(0), ossResponseElement);
					ossResponse = makeOSSResponse("Failure", "REQUEST_INIT_FAILED",
							respElements);
				} else {
					CommonRequest request = makePSDeleteRequest(csResponse);

					// Sending delete request 
					bresponse = sendRequest(request);
					// Formulating OSSResponse
					if (bresponse != null) {
						ossResponse = makeOSSResponse(bresponse);
					} else {
						HashMap respElements = new HashMap(1, 1.0F);
						ossResponseElement = makeOSSResponseElement("Failure", "Failure",
								"Invalid Data");
						respElements.put(new Integer(0), ossResponseElement);
						ossResponse = makeOSSResponse("Failure", "REQUEST_INIT_FAILED",
								respElements);
					}
				}

			} catch (OSSErrorException osse) {
			    Debug.katch("OSS", osse);
				ossResponse = makeOSSResponse(0, "Failure", "REQUEST_INIT_FAILED",
						osse.getOSSResponseElement());
			}
		} 
		return ossResponse;
	}

	/**
	 * List stats from stats table.
	 * 
	 * @param requestElements
	 * @return
	 */
	public OSSResponse listStats(OSSRequestElement[] requestElements ) {
		boolean retState = false;
		OSSResponse ossResponse = null;
		OSSResponseElement ossResponseElement = null; 
		BaseResponse bresponse = null;
		this.reqType = 94;
		this.filterNames = new Vector[requestElements.length];
		this.filterAttrs = new Vector[requestElements.length];
		this.retrieveAttrs = new Vector[requestElements.length];
		
		try {
			// Initializes the service references and session data;
			// throws OSSErrorException if mandatory attributes are missing.
			init(this.requestAttrs, this.serviceHomes);	
			retState = true;
		} catch (OSSErrorException e) {
		    Debug.katch("OSS", e);
			// No need to wrap the e.getOSSResponseElement() since it already
			// contains
			// the actual error status of the host.
			Debug.trace("OSS", 1, "OSSRequest setup failed..." + e.getMessage());
			HashMap respElements = new HashMap(1, 1.0F);
			respElements.put(new Integer(0), e.getOSSResponseElement());
			ossResponse = makeOSSResponse("Failure", "REQUEST_INIT_FAILED", respElements);
		}
		if (retState) {
			try {
				Vector dsReq = makeZMSGetRequest(requestElements);

				Vector csResponse = csGet(dsReq);

				if (csResponse.isEmpty()) {
					Debug.trace("OSS", 1, "Exception getting data from DB");
					HashMap respElements = new HashMap(1, 1.0F);
					ossResponseElement = makeOSSResponseElement("Failure", "Failure",
							"Invalid Data");
					respElements.put(new Integer(0), ossResponseElement);
					ossResponse = makeOSSResponse("Failure", "REQUEST_INIT_FAILED",
							respElements);
				} else {
					CommonRequest request = makePSListRequest(csResponse);

					// Sending list request 
					bresponse = sendRequest(request);
					// Formulating OSSResponse
					if (bresponse != null) {
						ossResponse = makeOSSResponse(bresponse);
					} else {
						HashMap respElements = new HashMap(1, 1.0F);
						ossResponseElement = makeOSSResponseElement("Failure", "Failure",
								"Invalid Data");
						respElements.put(new Integer(0), ossResponseElement);
						ossResponse = makeOSSResponse("Failure", "REQUEST_INIT_FAILED",
								respElements);
					}
				}

			} catch (OSSErrorException osse) {
			    Debug.katch("OSS", osse);
				ossResponse = makeOSSResponse(0, "Failure", "REQUEST_INIT_FAILED",
						osse.getOSSResponseElement());
			}
		} 
		return ossResponse;
	}


	/**
	 *  Modify stats in stats table.
	 * 
	 * @param requestElements
	 * @return
	 */
	public OSSResponse modifyStats(OSSRequestElement[] requestElements ) {
		boolean retState = false;
		OSSResponse ossResponse = null;
		OSSResponseElement ossResponseElement = null; 
		BaseResponse bresponse = null;
		this.reqType = 91;
		this.filterNames = new Vector[requestElements.length];
		this.filterAttrs = new Vector[requestElements.length];
		this.retrieveAttrs = new Vector[requestElements.length];
		
		try {
			// Initializes the service references and session data;
			// throws OSSErrorException if mandatory attributes are missing.
			init(this.requestAttrs, this.serviceHomes);	
			retState = true;
		} catch (OSSErrorException e) {
		    Debug.katch("OSS", e);
			// No need to wrap the e.getOSSResponseElement() since it already
			// contains
			// the actual error status of the host.
			Debug.trace("OSS", 1, "OSSRequest setup failed..." + e.getMessage());
			HashMap respElements = new HashMap(1, 1.0F);
			respElements.put(new Integer(0), e.getOSSResponseElement());
			ossResponse = makeOSSResponse("Failure", "REQUEST_INIT_FAILED", respElements);
		}
		if (retState) {
			try {
				Vector dsReq = makeZMSGetRequest(requestElements);

				Vector csResponse = csGet(dsReq);

				if (csResponse.isEmpty()) {
					Debug.trace("OSS", 1, "Exception getting data from DB");
					HashMap respElements = new HashMap(1, 1.0F);
					ossResponseElement = makeOSSResponseElement("Failure", "Failure",
							"Invalid Data");
					respElements.put(new Integer(0), ossResponseElement);
					ossResponse = makeOSSResponse("Failure", "REQUEST_INIT_FAILED",
							respElements);
				} else {
					CommonRequest request = makePSModifyRequest(csResponse);

					// Sending modify request 
					bresponse = sendRequest(request);
					// Formulating OSSResponse
					if (bresponse != null) {
						ossResponse = makeOSSResponse(bresponse);
					} else {
						HashMap respElements = new HashMap(1, 1.0F);
						ossResponseElement = makeOSSResponseElement("Failure", "Failure",
								"Invalid Data");
						respElements.put(new Integer(0), ossResponseElement);
						ossResponse = makeOSSResponse("Failure", "REQUEST_INIT_FAILED",
								respElements);
					}
				}

			} catch (OSSErrorException osse) {
			    Debug.katch("OSS", osse);
				ossResponse = makeOSSResponse(0, "Failure", "REQUEST_INIT_FAILED",
						osse.getOSSResponseElement());
			}
		} 
		return ossResponse;
	}

	/**
	 *  Add Stats in stats table.
	 * 
	 * @param requestElements
	 * @return
	 */
	public OSSResponse addStats(OSSRequestElement[] requestElements ) {
		boolean retState = false;
		OSSResponse ossResponse = null;
		OSSResponseElement ossResponseElement = null; 
		BaseResponse bresponse = null;
		this.reqType = 90;
		this.filterNames = new Vector[requestElements.length];
		this.filterAttrs = new Vector[requestElements.length];
		this.retrieveAttrs = new Vector[requestElements.length];
		
		try {
			// Initializes the service references and session data;
			// throws OSSErrorException if mandatory attributes are missing.
			init(this.requestAttrs, this.serviceHomes);	
			retState = true;
		} catch (OSSErrorException e) {
		    Debug.katch("OSS", e);
			// No need to wrap the e.getOSSResponseElement() since it already
			// contains
			// the actual error status of the host.
			Debug.trace("OSS", 1, "OSSRequest setup failed..." + e.getMessage());
			HashMap respElements = new HashMap(1, 1.0F);
			respElements.put(new Integer(0), e.getOSSResponseElement());
			ossResponse = makeOSSResponse("Failure", "REQUEST_INIT_FAILED", respElements);
		}
		if (retState) {
			try {
				Vector dsReq = makeZMSGetRequest(requestElements);

				Vector csResponse = csGet(dsReq);

				if (csResponse.isEmpty()) {
					Debug.trace("OSS", 1, "Exception getting data from DB");
					HashMap respElements = new HashMap(1, 1.0F);
					ossResponseElement = makeOSSResponseElement("Failure", "Failure",
							"Invalid Data");
					respElements.put(new Integer(0), ossResponseElement);
					ossResponse = makeOSSResponse("Failure", "REQUEST_INIT_FAILED",
							respElements);
				} else {
					CommonRequest request = makePSAddRequest(csResponse);

					// Sending add request 
					bresponse = sendRequest(request);
					// Formulating OSSResponse
					if (bresponse != null) {
						ossResponse = makeOSSResponse(bresponse);
					} else {
						HashMap respElements = new HashMap(1, 1.0F);
						ossResponseElement = makeOSSResponseElement("Failure", "Failure",
								"Invalid Data");
						respElements.put(new Integer(0), ossResponseElement);
						ossResponse = makeOSSResponse("Failure", "REQUEST_INIT_FAILED",
								respElements);
					}
				}

			} catch (OSSErrorException osse) {
			    Debug.katch("OSS", osse);
				ossResponse = makeOSSResponse(0, "Failure", "REQUEST_INIT_FAILED",
						osse.getOSSResponseElement());
			}
		} 
		return ossResponse;
	}

	
	
	/**
	 *  Helper method. 
	 *  
	 *  Make ZMS Get Request Element.
	 *  
	 * @param reqElements
	 * @return
	 */
	private Vector makeZMSGetRequest(OSSRequestElement[] reqElements) 
	throws OSSErrorException {
		Vector reqElmt = new Vector();
		NameValue[] data = null;
		for (int i = 0; i < reqElements.length; i++) {	
			data = reqElements[i].data;
			reqElmt.add(makeGetRequestElement(i, data));
		}
		return reqElmt;
	}

	/**
	 * This method creates the correct types of requests based on requested
	 * action and the actual object type from which the information is
	 * required. For SELT/DELT and VDSL status objects, the parent object is
	 * looked up through the config service.
	 * 
	 * @param index
	 * @param data
	 * @return
	 */
	private CommonRequestElement makeGetRequestElement(int index, NameValue[] data) throws OSSErrorException {

		 BaseFilter filter = new BaseFilter();
		 FilterRequestElement filterRequestElement = null;

		HashMap missingAttr = new HashMap(5, 1.0F);

		this.filterNames[index] = new Vector(5, 5);
		this.filterAttrs[index] = new Vector(5, 5);
		this.retrieveAttrs[index] = new Vector(5, 5);

		// For Add we require filter name (Filter_Name)and filter attrs (Filter_Attr) or 
		// filter group (Filter_Group), 
		// For Modify we require filter name (Filter_Name)and filter attrs (Filter_Attr) or
		//  filter group (Filter_Group)
		// For Delete we require filter name (Filter_Name) or filter group (Filter_Group)
		// For List we require filter type (Filter_Type) 
		// For Get we require at least one result to retrieve (Retrieve_Attr) or
		// filter name (Filter_Name).
		
		for (int i = 0; i < data.length; i++) {
			if (data[i].name.equalsIgnoreCase("Handle_Id")) {
				handleId = data[i].value;
				filter.setQueryElement("instanceKey", handleId);
			} else if (data[i].name.equalsIgnoreCase("Handle_Type")) {
				handleType = ZMSObjectTypes.convertTypeToName(data[i].value);
				// The converted type name must be one of the types registered at startup;
				// otherwise the whole request is rejected.
				if (!OSSStartupOper.zmsObjectList.containsKey(handleType)) {
					throw new OSSErrorException("Error occured while processing element for GetStatus request...",
							"Failure", "INVALID_HANDLE_TYPE", null);
				}
			} else if (data[i].name.equalsIgnoreCase("Parent_Id")) {
				parentId = data[i].value;
				filter.setQueryElement("Parent_Id", parentId);
			} else if (data[i].name.equalsIgnoreCase("Parent_Type")) {
				parentType = ZMSObjectTypes.convertTypeToName(data[i].value);
				if (!OSSStartupOper.zmsObjectList.containsKey(parentType)) {
					throw new OSSErrorException("Error occured while processing element for GetStatus request...",
							"Failure", "INVALID_PARENT_TYPE", null);
				}
			} else if (data[i].name.equalsIgnoreCase("Handle_Group")) {
				rootData = getRootData(data[i].value);
			} else if (data[i].name.equalsIgnoreCase("Filter_Name")) {
				filterNames[index].add(data[i].value);
			} else if (data[i].name.equalsIgnoreCase("Retrieve_Attr")) {
				retrieveAttrs[index].add(data[i].value);
			} else if (data[i].name.equalsIgnoreCase("Filter_Group")) {
				filterGroup = data[i].value;
			} else if (data[i].name.equalsIgnoreCase("Filter_Attr")) {
				filterAttrs[index].add(data[i].value);
			} else if (data[i].name.equalsIgnoreCase("Filter_Type")) {
				filterType = data[i].value;
				// Drop the two-character prefix of the filter type
				filterType = filterType.substring(2);
			} else if (data[i].name.equalsIgnoreCase("AdslDelt_Id")) {
				adslDeltId = data[i].value;
				filter.setQueryElement("AdslDelt_Id", adslDeltId);
			} else if (data[i].name.equalsIgnoreCase("dorvovanVdslPhysSide")) {
				vdslPhysicalStatusId = data[i].value;
				filter.setQueryElement("dorvovanVdslPhysSide", vdslPhysicalStatusId);
			}
		}
		
		boolean isVdslPhysicalStatus = false;
		if(handleType == null) {
			Debug.trace("OSS", 1, "OSSPSOper: Handle Type missing in Request");
			missingAttr.put("Handle_Type", "Missing");
		} else {
			isVdslPhysicalStatus = 
				this.handleType.equals( ZMSObjectTypes.convertTypeToName("Vdsl_PhysicalStatus"));
		}
		
		if (handleId == null ) {
			// VDSL Physical Status does not provide a handle id,
			// so we use a dummy value.
			if( isVdslPhysicalStatus ) {
				handleId = "1";
			} else {
				Debug.trace("OSS", 1, "OSSPSOper: Handle Name missing in Request");
				missingAttr.put("Handle_Id", "Missing");
			}
		}
		  

		// Each request type has its own required attributes: 90 and 91 (add, modify) need a filter
		// name plus filter attributes or a group; 92 (delete) needs a name or a group; 94 (list)
		// needs a filter type; 95 (get) needs exactly one of Retrieve_Attr or Filter_Name.
		switch(reqType) {
		case 91:
			    case 90:
          	if (filterNames[index].size() == 0) {
          		Debug.trace("OSS", 1, "OSSPSOper: missing attributes in Request");
				missingAttr.put("Filter_Name", "Missing");
          	}
			if (filterGroup == null && filterAttrs[index].size() == 0) {
				Debug.trace("OSS", 1, "OSSPSOper: missing attributes in Request");
				missingAttr.put("Filter_Attr", "Missing");
			}
			break;
		case 92:
            
			if (filterGroup == null && filterNames[index].size() == 0) {
				Debug.trace("OSS", 1, "OSSPSOper: missing attributes in Request");
				missingAttr.put("Filter_Name", "Missing");
			}
			break;
		case 94:
            
			if (filterType == null) {
				Debug.trace("OSS", 1, "OSSPSOper: missing attributes in Request");
				missingAttr.put("Filter_Type", "Missing");
			}
			break;
		case 95:
			if (retrieveAttrs[index].size() > 0 && filterNames[index].size() > 0) {
				Debug.trace("OSS", 1, "OSSPSOper: too more attributes in Request");
				// Both puts use the same key, so only the second value, "Retrieve_Attr", stays in
				// the map; the map is still non-empty and the request still fails.
				missingAttr.put("Invalid Request", "Filter_Name");
				missingAttr.put("Invalid Request", "Retrieve_Attr");
			}
			if (retrieveAttrs[index].size() == 0 && filterNames[index].size() == 0) {
				Debug.trace("OSS", 1, "OSSPSOper: missing attributes in Request");
				missingAttr.put("Retrieve_Attr", "Missing");
				missingAttr.put("Filter_Name", "Missing");
			}
			break;
		default:
			break;
		}


		// Only a request with no missing attributes goes on to resolve the real type; any entry in
		// missingAttr ends in the MISSING_REQUIRED_ATTRS exception below.
		if (missingAttr.size() == 0) {
			
			// Let's check if this is a valid type and get the real type name
			OSSCSOper ossCSOper = new OSSCSOper(this.requestAttrs, this.serviceHomes);
            // handleType is replaced here by the resolved type name, and the SELT and DELT checks
            // below compare against that resolved name.
            handleType = ossCSOper.getRealHandleType(handleType, handleId);
	        filter.setType(handleType);
	        
			if( handleType.equals( "AdslSelt") || handleType.equals( "AdslDelt" ) ||
					isVdslPhysicalStatus ) {	
				if( this.parentId == null ) {
					Debug.trace("OSS", 1, "OSSPSOper: Parent Name missing in Request");
					throw new OSSErrorException("Error occurred while processing request element ...", "Failure",
							"MISSING_REQUIRED_ATTRS", missingAttr);
				}
				
				if( this.parentType == null ) {
					Debug.trace("OSS",1,"OSSPSOper: Parent Type missing in Request");
					throw new OSSErrorException("Error occurred while processing request element ...","Failure",
							"MISSING_REQUIRED_ATTRS",missingAttr);
				}
				
				ossCSOper.init();
				if( isVdslPhysicalStatus ) {
					this.parentVdslPhysicalData = 
						(CSVdslPhysicalData) ossCSOper.getDataFromDB(this.parentType,this.parentId);
					if (this.parentVdslPhysicalData == null ) {
						throw new OSSErrorException(
								"Error occurred while processing request element. " +
								"Parent_Id and Parent_Type must be provided " +
								"for retrieving VDSL Status results " +
								"...", "Failure", "MISSING_REQUIRED_ATTRS",
								missingAttr);
					}
					
				} else {
					this.parentPhysicalData = 
						(CSPhysicalData) ossCSOper.getDataFromDB(this.parentType,this.parentId);
					if (this.parentPhysicalData == null ) {
						throw new OSSErrorException(
								"Error occurred while processing request element. " +
								"Parent_Id and Parent_Type must be provided " +
								"for retrieving SELT/DELT results " +
								"...", "Failure", "MISSING_REQUIRED_ATTRS",
								missingAttr);
					}
				}
				
			
				// Both SELT/DELT and VDSL status use parentPhysicalData as the parent here; on the
				// VDSL branch only parentVdslPhysicalData was filled in by this call.
				filterRequestElement = new FilterRequestElement(this.parentPhysicalData, filter); 
			} else {
				  // Other types filter under the root data; if no Handle_Group was sent, this is
				  // the field's default CSRootData.
				  filterRequestElement = new FilterRequestElement(rootData, filter);
			}
		} else {
			throw new OSSErrorException("Error occurred while processing" +
										" request element ...", "Failure", "MISSING_REQUIRED_ATTRS" ,missingAttr);
		}
		
		return filterRequestElement;
	}

	
	/**
	 * This method takes the response from ConfigServer and formulate get
	 * request for Polling.
	 * 
	 * @param responses
	 * @return
	 */
	private CommonRequest makePSGetStatusRequest(Vector responses) throws OSSErrorException {
		HashMap missingAttr = new HashMap(3, 1.0F);
		CommonResponseElement cre = null;
		BaseData dataToPoll = null;
		PSData psData = null;
		BaseResponse response = null;
		ZAnyType attr = null;
		EntityHandle pollHandle = null;

		//create new request
		CommonRequest request = new CommonRequest();

		//get sessionData created during init
		request.setSession(this.sd);

		request.setOffline(true);

		request.setReqType(ZMSRequestTypes.PS_GET_OPER_INFO);

		for (int i = 0; i < responses.size(); i++) {
           
			response = (BaseResponse) responses.get(i);
			if (response == null) {
				missingAttr.put("Invalid Data to poll", "Missing");
				throw new OSSErrorException("Invalid Data to poll ", "Invalid Data"
													, "MISSING_REQUIRED_ATTRS", missingAttr);
			}

			cre = (CommonResponseElement) response.getResponseElement(0);
			if (cre == null) {
				missingAttr.put("Null", "Null");
				throw new OSSErrorException("Error occured while" +
				"processing attribute to poll", "Invalid Attribute", "MISSING_REQUIRED_ATTRS", missingAttr);
			}
			dataToPoll = cre.getData();
            if (dataToPoll == null) {
        		missingAttr.put("Null", "Null");
				throw new OSSErrorException("Error occured while" +
				"processing attribute to poll", "Invalid Attribute", "MISSING_REQUIRED_ATTRS", missingAttr);
			}
			
            pollHandle = (EntityHandle) dataToPoll.getHandle();
			attr = (ZAnyType) dataToPoll.makeDataAttrList().get("instanceKey");
			handleId = attr.getCurrentValueAsString();

			// Save the handle type and name for each object. We will set the same object in the
			// outgoing OSSResponse
			handleHash.put(pollHandle, handleId);
			// If any filter name was given, only the first one is used for polling and any
			// retrieve attributes are ignored.
			if (this.filterNames[i].size() > 0) {
				psData = new PSData(pollHandle, null);
				// We require only filter name in case of polling, no need to
				// loop
				psData.setFilterName((String) this.filterNames[i].get(0));
			} else {
				ZAnyType zany = null;
				Hashtable pollAttrs = new Hashtable();
				// The metadata table name is built as "PS" + object name + "MD", for example
				// "PSAdslSeltMD".
				Hashtable MD = DSMetaOper.getMetaData("PS" + pollHandle.getObjectName() + "MD");
				if (!(MD == null || MD.size() == 0)) {
					for (int j = 0; j < this.retrieveAttrs[i].size(); j++) {
						String attributeName = (String) this.retrieveAttrs[i].get(j);
						zany = makeZAny(attributeName, MD);
						// Add the attr to the Vector/AttrList only if the zany
						// is not null.
						if (zany != null) {
							pollAttrs.put(attributeName, zany);
						}
					}
					if(pollAttrs == null) {
						throw new OSSErrorException("Error occured while" +
								"processing attribute to poll", "Invalid Attribute", "MISSING_REQUIRED_ATTRS", missingAttr);
					}
					psData = new PSData(pollHandle, pollAttrs);
				} else {
					// With no metadata, the element cannot be polled and the request is rejected.
					missingAttr.put("Null", "Null");
					throw new OSSErrorException("Error occured while" +
							"processing attribute to poll", "Invalid Attribute", "MISSING_REQUIRED_ATTRS", missingAttr);
				}
				
			}
			request.addCommonRequestElement(new CommonRequestElement(psData));
		}
		return request;
	}
	
	/**
	 * Sends a list request to the config service for each request element
	 * and collects the responses.
	 * 
	 * @param req
	 * @return
	 */
	
	private Vector csGet(Vector req) {
		Vector csResp = new Vector();
		BaseResponse bresponse = null;
		CommonRequest request = null;
		CommonRequestElement crElmt = null;

		for (int i = 0; i < req.size(); i++) {

		    request = new CommonRequest();
			//get sessionData created during init
			request.setSession(this.sd);

			request.setOffline(true);

			request.setReqType(ZMSRequestTypes.GET);

			crElmt = (CommonRequestElement) req.get(i);
			request.addCommonRequestElement(crElmt);
		
			try {
				// A config service failure is only logged and leaves no entry for that element, so
				// an all-failed batch reaches the callers as an empty vector.
				bresponse = cs.list(request);
				// Adding at index i only works while every earlier call succeeded; after one
				// failure is skipped, the next add at a higher index throws
				// ArrayIndexOutOfBoundsException out of this method.
				csResp.add(i, bresponse);
			} catch (Exception e) {
			    Debug.katch("OSS", e);
			}
		
		}
		return csResp;
	}

	/**
	 * Sends the request created to the ps service, or to the config service
	 * for SELT/DELT and VDSL status objects.
	 * 
	 * @param request
	 * @return
	 */
	private BaseResponse sendRequest(CommonRequest request) {
		BaseResponse bresponse = null;
		try {
			// The route is chosen from element 0 only, so a request must not mix config-service
			// and performance-service types.
			String handleType = request.getCommonRequestElement(0).getData().getHandle().getTypeAsString();
			
			if( handleType.equals("AdslSelt") || 
					handleType.equals("AdslDelt") ||
					handleType.equals( ZMSObjectTypes.convertTypeToName("Vdsl_PhysicalStatus"))
					|| handleType.equals("Vdsl_PhysicalStatus")) {
		
				bresponse = (CommonResponse) cs.get(request);
				
			} else {
				bresponse = ps.sendRequest(request);
			}
			
		} catch (Exception e) {
		    Debug.katch("OSS", e);
		}
		return bresponse;
	}

	/**
	 * Creates Session Data.
	 * 
	 * @param sessionID
	 * @param operName
	 * @return
	 */
	private SessionData createSessionData(double sessionID, String operName) {
		return new SessionData(sessionID, operName);
	}

	
	/**
	 * Helper method.
	 * 
	 * creates the Zany depending on the type.
	 * 
	 * @param attrName
	 * @param MD
	 * @return
	 */
	private ZAnyType makeZAny(String attrName, Hashtable MD) {
		ZAnyType zany = null;
		try {
			zany = ZTypeFactory.getZType(attrName, MD);
		} catch (Exception e) {
		    Debug.katch("OSS", e);
		}
		return zany;
	}

	
	/**
	 * Helper method.
	 * 
	 * Used only for filtering. 
	 * 
	 * @param handleGroup
	 * @return
	 */
	private CSRootData getRootData(String handleGroup) {

		RootHandle rootHandle = new RootHandle();
		// The root id is always 0, and only the group id varies.
		rootHandle.setRootId(0);
		
		if(handleGroup != null) {
			// A Handle_Group that is not numeric throws NumberFormatException; with no group, -1
			// is used.
			rootHandle.setGroupId(Integer.parseInt(handleGroup));
		} else {
			rootHandle.setGroupId(-1);
		}
		
		return new CSRootData(rootHandle);
	}

	/**
	 * Helper method. 
	 * Create OSS Response out of the Message structures.
	 * 
	 * @param overallStatus
	 * @param overallDescription
	 * @param ossResponseElements
	 * @return
	 */
	private OSSResponse makeOSSResponse(String overallStatus,
										String overallDescription,
										HashMap ossResponseElements) {
		OSSResponse response = new OSSResponse();
		response.overallStatus = overallStatus;
		response.overallDescription = overallDescription;
		response.responseElements = new OSSResponseElement[ossResponseElements.size()];

		Iterator e = ossResponseElements.keySet().iterator();
		while (e.hasNext()) {
			Integer errorKey = (Integer) e.next();
			// The map keys are used as array indexes, so they must run from 0 to size-1 with no
			// gaps, or this throws or leaves null slots.
			response.responseElements[errorKey.intValue()] = 
				(OSSResponseElement) ossResponseElements.get(errorKey);
		}
		return response;
	}

	/**
	 * Helper method.
	 * Creates the OSS Response Element
	 * 
	 * @param overallStatus
	 * @param overallDescription
	 * @param attrName
	 * @return
	 */
	private OSSResponseElement makeOSSResponseElement(String overallStatus,
													  String overallDescription,
													  String attrName) {
		OSSResponseElement respElement = new OSSResponseElement();
		respElement.status = overallStatus;
		respElement.description = overallDescription;
		NameValue[] responseData = new NameValue[1];
		responseData[0] = new NameValue();
		responseData[0].name = attrName;
		// The attribute name is reported with the literal value "Null".
		responseData[0].value = "Null" ;
		respElement.data = responseData;

		return respElement;
	}


	/**
	 *  Formualtes OSS Response from DB response.
	 *  
	 * @param bresponse
	 * @return
	 */
	private OSSResponse makeOSSResponse(BaseResponse bresponse) {
		NameValue[] responseData = null;
		OSSResponse response = new OSSResponse();
		response.overallStatus = "Failure";
		OperationStatus os = bresponse.getOverallStatus();
		response.overallDescription = os.getDescription();
		// Only a service status of 1 counts as success; every other value leaves the default
		// Failure.
		if (os.getStatus() == OperationStatus.SUCCESS) {
			response.overallStatus = "Success";
		}

		// If any individual request element has an error, the overall
		// status is Failure.
		if (errorResponseElements.size() > 0) {
			response.overallStatus = "Failure";
		    response.overallDescription = "ERROR_IN_REQUEST_ELEMENTS"; 
		}

		CommonResponseElement cre = null;
		int elementsCount = 0;

		// Below is the total number of responses that we send back to NMS.
		// It is sum of the number of performance service based valid requests to 
		// config service based invalid requests.  
		elementsCount = bresponse.size() + errorResponseElements.size();
		OSSResponseElement[] ossResponseElement = new OSSResponseElement[elementsCount];

		// First, populate the error response elements
		Iterator e = errorResponseElements.keySet().iterator();
		while (e.hasNext()) {
			Integer errorKey = (Integer) e.next();
			ossResponseElement[errorKey.intValue()] = (OSSResponseElement) errorResponseElements.get(errorKey);
		}

		// Responses from DB are stored in increasing indices and are tracked by
		// elementIndex (used for tracking which request element we are
		// processing at the moment during this for loop iteration.)
		int elementIndex = 0;
		PSFilterData filterData = null;
		PSFilterGroupData filterGroupData = null;

		// Loop through the no of elements in the DB response.
		Iterator keys = bresponse.getKeys();
		while (keys.hasNext()) {
		    // Take the next key
			Integer elementKey = (Integer) keys.next();
			// To find which request this data belongs to.
			elementIndex = elementKey.intValue();
			// Get the current element
			cre = (CommonResponseElement) bresponse.getResponseElement(elementKey.intValue());
			if (cre != null) {
				ossResponseElement[elementIndex] = new OSSResponseElement();
				if (cre.getStatus().getStatus() == OperationStatus.SUCCESS) {
					ossResponseElement[elementIndex].status = "Success";
					ossResponseElement[elementIndex].description = cre.getStatus().getErrorName();
				} else {
					ossResponseElement[elementIndex].status = "Failure";
					ossResponseElement[elementIndex].description = cre.getStatus().getErrorName();
				}

				if (cre.getData() instanceof PSFilterGroupData) {
					filterGroupData = (PSFilterGroupData) cre.getData();
					ossResponseElement[elementIndex].data = makeOSSResponseFilterGroupData(filterGroupData);
				} else if (cre.getData() instanceof PSFilterData) {
					filterData = (PSFilterData) cre.getData();
					ossResponseElement[elementIndex].data = makeOSSResponseFilterData(filterData);
				} else {
				    if (cre.getData() != null) {
				        BaseData bdata = cre.getData();
				        ossResponseElement[elementIndex].data = makeOSSResponseStatusData(bdata);
				    } else {
						responseData = new NameValue[1];
						responseData[0] = new NameValue();
						responseData[0].name = "Null";
						responseData[0].value = "Null" ;
						ossResponseElement[elementIndex].data = responseData;
				    }
				}
			} else {
				// A null service element becomes a COMPLETE_FAILURE element, so no slot for a
				// returned key is left empty.
				ossResponseElement[elementIndex] = new OSSResponseElement();
				ossResponseElement[elementIndex].status = "Failure";
				ossResponseElement[elementIndex].description = "COMPLETE_FAILURE"; 
				
				responseData = new NameValue[1];
				responseData[0] = new NameValue();
				responseData[0].name = "Null";
				responseData[0].value = "Null" ;
				ossResponseElement[elementIndex].data = responseData;
			}
		}
		response.responseElements = ossResponseElement;
		OSSTrace.traceOSSResponse(response);
		return response;
	}

	
	/**
	 * Helper Method
	 * @param index
	 * @param overallStatus
	 * @param overallDescription
	 * @param ossResponseElement
	 * @return
	 */
	private OSSResponse makeOSSResponse(int index, 
										String overallStatus,
										String overallDescription,
										OSSResponseElement ossResponseElement) {
		HashMap respElements = new HashMap(1, 1.0F);
		respElements.put(new Integer(index), ossResponseElement);
		return makeOSSResponse(overallStatus, overallDescription, respElements);
	}

	
	/**
	 *  Formulates request for addStats
	 *  
	 * @param responses
	 * @return
	 */
	
	private CommonRequest makePSAddRequest(Vector responses) throws OSSErrorException {
		HashMap missingAttr = new HashMap(3, 1.0F);

		CommonRequest request = new CommonRequest();
		request.setSession(this.sd);
		request.setOffline(true);
		request.setReqType(ZMSRequestTypes.ADD);

		CommonResponseElement cre = null;
		CommonRequestElement psre = null;
		BaseData dataToPoll = null;
		String filterName = null;
		BaseResponse response = null;
		ZAnyType attr = null;
		int groupId = 0;
		String objectName =null;
		PSFilterHandle filterHandle = null;
		PSFilterData filterData = null;
		PSFilterGroupHandle filterGroupHandle = null;
		PSFilterGroupData filterGroupData = null;

		for (int i = 0; i < responses.size(); i++) {
			response = (BaseResponse) responses.get(i);
			if (response == null) {
				missingAttr.put("Invalid Data to poll", "Missing");
				throw new OSSErrorException("Invalid Data to poll ", "Invalid Data"
													, "MISSING_REQUIRED_ATTRS", missingAttr);
			}

			cre = (CommonResponseElement) response.getResponseElement(0);
			if (cre == null) {
				missingAttr.put("Invalid Data to poll", "Missing");
				throw new OSSErrorException("Invalid Data to poll ", "Invalid Data"
													, "MISSING_REQUIRED_ATTRS", missingAttr);
			}

			dataToPoll = cre.getData();
			if (dataToPoll == null) {
				missingAttr.put("Invalid Data to poll", "Missing");
				throw new OSSErrorException("Invalid Data to poll ", "Invalid Data"
													, "MISSING_REQUIRED_ATTRS", missingAttr);
			}

			BaseHandle handle = dataToPoll.getHandle();
			attr = (ZAnyType) dataToPoll.makeDataAttrList().get("instanceKey");
			handleId = attr.getCurrentValueAsString();
			groupId = handle.getGroupId().getCurrentValue();
			objectName = handle.getObjectName();
			// Save the handle type and name for each object. We will set the same object in the 
			// outgoing OSSResponse
			handleHash.put(objectName, handleId);
			
			// With a filter group, every filter name is added to the group; otherwise only the
			// first filter name is used, with all the filter attributes.
			if( filterGroup != null )
			{
				filterGroupHandle = new PSFilterGroupHandle(groupId,filterGroup,objectName);
				filterGroupData = new PSFilterGroupData(filterGroupHandle);
				//we must add all the filters received in the request
				for( int j = 0; j < this.filterNames[i].size(); j++ )
				{
					filterName = (String)this.filterNames[i].get(j);
					filterGroupData.addFilterToFilterGroup(filterName);
				}
				psre = new CommonRequestElement( filterGroupData );
			}	
			else
			{
				// This reads index 0 with no size check, so an element that has a group but no
				// filter name throws here.
				filterName = (String) this.filterNames[i].get(0);
				filterHandle = new PSFilterHandle(groupId,filterName,objectName);
				filterData = new PSFilterData(filterHandle);
				//add all the attributes for this filter
				for( int j = 0; j < this.filterAttrs[i].size(); j++ )
				{
					filterData.addAttrToFilter( (String)this.filterAttrs[i].get(j));
				}
				psre = new CommonRequestElement(filterData);
			}
			request.addCommonRequestElement(psre);
		}
		return request;
	}
	


	/**
	 *  Formulates request for modifyStats
	 *  
	 * @param responses
	 * @return
	 */
	
	private CommonRequest makePSModifyRequest(Vector responses) throws OSSErrorException {
		HashMap missingAttr = new HashMap(3, 1.0F);

		CommonRequest request = new CommonRequest();
		request.setSession(this.sd);
		request.setOffline(true);
		request.setReqType(ZMSRequestTypes.MODIFY);

		CommonResponseElement cre = null;
		CommonRequestElement psre = null;
		BaseData dataToPoll = null;
		String filterName = null;
		BaseResponse response = null;
		ZAnyType attr = null;
		int groupId = 0;
		String objectName =null;
		PSFilterHandle filterHandle = null;
		PSFilterData filterData = null;
		PSFilterGroupHandle filterGroupHandle = null;
		PSFilterGroupData filterGroupData = null;

		for (int i = 0; i < responses.size(); i++) {
			response = (BaseResponse) responses.get(i);
			if (response == null) {
				missingAttr.put("Invalid Data to poll", "Missing");
				throw new OSSErrorException("Invalid Data to poll ", "Invalid Data"
													, "MISSING_REQUIRED_ATTRS", missingAttr);
			}

			cre = (CommonResponseElement) response.getResponseElement(0);
			if (cre == null) {
				missingAttr.put("Invalid Data to poll", "Missing");
				throw new OSSErrorException("Invalid Data to poll ", "Invalid Data"
													, "MISSING_REQUIRED_ATTRS", missingAttr);
			}

			dataToPoll = cre.getData();
			if (dataToPoll == null) {
				missingAttr.put("Invalid Data to poll", "Missing");
				throw new OSSErrorException("Invalid Data to poll ", "Invalid Data"
													, "MISSING_REQUIRED_ATTRS", missingAttr);
			}

			BaseHandle handle = dataToPoll.getHandle();
			attr = (ZAnyType) dataToPoll.makeDataAttrList().get("instanceKey");
			handleId = attr.getCurrentValueAsString();
			groupId = handle.getGroupId().getCurrentValue();
			objectName = handle.getObjectName();
			// Save the handle type and name for each object. We will set the same object in the 
			// outgoing OSSResponse
			handleHash.put(objectName, handleId);
			
			if( filterGroup != null )
			{
				filterGroupHandle = new PSFilterGroupHandle(groupId,filterGroup,objectName);
				filterGroupData = new PSFilterGroupData(filterGroupHandle);
				//we must add all the filters received in the request
				for( int j = 0; j < this.filterNames[i].size(); j++ )
				{
					filterName = (String)this.filterNames[i].get(j);
					filterGroupData.addFilterToFilterGroup(filterName);
				}
				psre = new CommonRequestElement( filterGroupData );
			}	
			else
			{
				filterName = (String) this.filterNames[i].get(0);
				filterHandle = new PSFilterHandle(groupId,filterName,objectName);
				filterData = new PSFilterData(filterHandle);
				//add all the attributes for this filter
				for( int j = 0; j < this.filterAttrs[i].size(); j++ )
				{
					filterData.addAttrToFilter( (String)this.filterAttrs[i].get(j));
				}
				psre = new CommonRequestElement(filterData);
			}
			setStoredKey(psre.getData());
			request.addCommonRequestElement(psre);
		}
		return request;
	}

	/**
	 * The data store updates the row of the filter (group) by its key: the key of the filter as it
	 * is stored, read through the performance service's list as listStats reads it (a filter not
	 * stored keeps key 0, which no row has). Filters store no timestamp, so the update compares
	 * none and the data store sets it.
	 * 
	 * @param data
	 */
	private void setStoredKey(BaseData data) {
		CommonRequest request = new CommonRequest(ZMSRequestTypes.PS_LIST_FILTER, this.sd);
		request.addCommonRequestElement(new FilterRequestElement(data, new BaseFilter(data.getHandle().getObjectName())));
		BaseResponse response = sendRequest(request);
		CommonResponseElement cre = (response == null) ? null : (CommonResponseElement) response.getResponseElement(0);
		if (cre != null) {
			((ZLong) data.makeDataAttrList().get("instanceKey")).setCurrentValue(((ZLong) cre.getData().makeDataAttrList().get("instanceKey")).getCurrentValue());
		}
		data.setTimestamp(0);
	}

	/**
	 * Formulates request for deleteStats.
	 * 
	 * @param responses
	 * @return
	 */
	
	private CommonRequest makePSDeleteRequest(Vector responses) throws OSSErrorException {
		HashMap missingAttr = new HashMap(3, 1.0F);

		CommonRequest request = new CommonRequest();
		request.setSession(this.sd);
		request.setOffline(true);
		request.setReqType(ZMSRequestTypes.DELETE);

		CommonResponseElement cre = null;
		CommonRequestElement psre = null;
		BaseData dataToPoll = null;
		String filterName = null;
		BaseResponse response = null;
		ZAnyType attr = null;
		int groupId = 0;
		String objectName =null;
		PSFilterHandle filterHandle = null;
		PSFilterData filterData = null;
		PSFilterGroupHandle filterGroupHandle = null;
		PSFilterGroupData filterGroupData = null;

		for (int i = 0; i < responses.size(); i++) {
			response = (BaseResponse) responses.get(i);
			if (response == null) {
				missingAttr.put("Invalid Data to poll", "Missing");
				throw new OSSErrorException("Invalid Data to poll ", "Invalid Data"
													, "MISSING_REQUIRED_ATTRS", missingAttr);
			}

			cre = (CommonResponseElement) response.getResponseElement(0);
			if (cre == null) {
				missingAttr.put("Invalid Data to poll", "Missing");
				throw new OSSErrorException("Invalid Data to poll ", "Invalid Data"
													, "MISSING_REQUIRED_ATTRS", missingAttr);
			}

			dataToPoll = cre.getData();
			if (dataToPoll == null) {
				missingAttr.put("Invalid Data to poll", "Missing");
				throw new OSSErrorException("Invalid Data to poll ", "Invalid Data"
													, "MISSING_REQUIRED_ATTRS", missingAttr);
			}

			BaseHandle handle = dataToPoll.getHandle();
			attr = (ZAnyType) dataToPoll.makeDataAttrList().get("instanceKey");
			handleId = attr.getCurrentValueAsString();
			groupId = handle.getGroupId().getCurrentValue();
			objectName = handle.getObjectName();
			// Save the handle type and name for each object. We will set the same object in the 
			// outgoing OSSResponse
			handleHash.put(objectName, handleId);
			
			if( filterGroup != null )
			{
				filterGroupHandle = new PSFilterGroupHandle(groupId,filterGroup,objectName);
				filterGroupData = new PSFilterGroupData(filterGroupHandle);
				psre = new CommonRequestElement( filterGroupData );
			}	
			else
			{
				filterName = (String) this.filterNames[i].get(0);
				filterHandle = new PSFilterHandle(groupId,filterName,objectName);
				filterData = new PSFilterData(filterHandle);
				psre = new CommonRequestElement(filterData);
			}
			request.addCommonRequestElement(psre);
		}
		return request;
	}

	/**
	 *  Formulates request for list Request
	 * 
	 * @param responses
	 * @return
	 */
		
	private CommonRequest makePSListRequest(Vector responses) throws OSSErrorException {
		HashMap missingAttr = new HashMap(3, 1.0F);

		CommonRequest request = new CommonRequest();
		request.setSession(this.sd);
		request.setOffline(true);
		// Type 110 is sent as the list request to the performance service, unlike the 94 that
		// listStats sets for validation.
		request.setReqType(ZMSRequestTypes.PS_LIST_FILTER);

		CommonResponseElement cre = null;
		FilterRequestElement psre = null;
		BaseData dataToPoll = null;
		BaseResponse response = null;
		ZAnyType attr = null;
		String objectName =null;

		for (int i = 0; i < responses.size(); i++) {
			response = (BaseResponse) responses.get(i);
			if (response == null) {
				missingAttr.put("Null", "Null");
				throw new OSSErrorException("Error occured while" +
				"processing attribute to poll", "Invalid Attribute", "MISSING_REQUIRED_ATTRS", missingAttr);
			}

			cre = (CommonResponseElement) response.getResponseElement(0);
			if (cre == null) {
				missingAttr.put("Null", "Null");
				throw new OSSErrorException("Error occured while" +
				"processing attribute to poll", "Invalid Attribute", "MISSING_REQUIRED_ATTRS", missingAttr);
			}

			dataToPoll = cre.getData();
			if (dataToPoll == null) {
				missingAttr.put("Invalid Data to poll", "Missing");
				throw new OSSErrorException("Invalid Data to poll ", "Invalid Data"
													, "MISSING_REQUIRED_ATTRS", missingAttr);
			}

			BaseHandle handle = dataToPoll.getHandle();
			attr = (ZAnyType) dataToPoll.makeDataAttrList().get("instanceKey");
			handleId = attr.getCurrentValueAsString();
			objectName = handle.getObjectName();
			// Save the handle type and name for each object. We will set the same object in the 
			// outgoing OSSResponse
			handleHash.put(objectName, handleId);
			
			BaseFilter filter = new BaseFilter();
			filter.setType(filterType);
			filter.setQueryElement("objectType",objectName);
			psre = new FilterRequestElement(rootData,filter);
			
			// Satisfy the perf service that this request is also from performance service.
			psre.setRequestingServiceType("PS");
			psre.setRequestedServiceType("PS");
			
			request.addCommonRequestElement(psre);
		}
		return request;
	}

	

	/**
	 * This method extracts the information to be displayed on NMS in the
	 * Status data of BaseData object.
	 * 
	 * @param bdata
	 * @return
	 */
	
	private NameValue[] makeOSSResponseStatusData(BaseData bdata) {
		Hashtable dataAttrs = bdata.makeDataAttrList();
		// 3 means (handle type, handle id and group id)
		int totalElements = 3 + dataAttrs.size();
		NameValue responseData[] = new NameValue[totalElements];

		int currentElement = 0;
		String name;
		String value;
		ZAnyType attr = null;

		BaseHandle handle = bdata.getHandle();

		responseData[currentElement] = new NameValue();
		responseData[currentElement].name = "Handle_Type";
		responseData[currentElement++].value = handle.getType().getCurrentValueAsString();
		
		responseData[currentElement] = new NameValue();
		responseData[currentElement].name = "Handle_Id";
		// This lookup uses the handle object itself as the key, so it only finds a value if the
		// same handle, or an equal one, was stored in handleHash when the request was built.
		responseData[currentElement++].value = (String) handleHash.get(handle);
		
		responseData[currentElement] = new NameValue();
		responseData[currentElement].name = "Handle_Group";
		responseData[currentElement++].value = handle.getGroupId().getCurrentValueAsString();
		
		for (Enumeration e = dataAttrs.keys(); e.hasMoreElements();) {
			responseData[currentElement] = new NameValue();
			name = (String) e.nextElement();
			attr = (ZAnyType) dataAttrs.get(name);
			// If the attribute is AsciiStream then process the bytes based on
			// the object type and the attribute. Get the formatted text (in
			// graph/table format) instead of shipping the ascii stream across.
			
			if (attr.getAttrName().equals("seltLnfInbandNoise")) {
				value = getTextEquivOfAsciiStringForSeltNoiseResults((ZAsciiStream) attr);
			}  else if(attr.getAttrName().equals("log")) {
				value = getTextEquivOfAsciiStringForDeltLogResults((ZAsciiStream) attr);
			} else if(attr.getAttrName().equals("qln")) {
				value = getTextEquivOfAsciiStringForDeltQlnResults((ZAsciiStream) attr);
			} else if(attr.getAttrName().equals("snr")) {
				value = getTextEquivOfAsciiStringForDeltSnrResults((ZAsciiStream) attr);
			} else {
				value = attr.getCurrentValueAsString();
			}
			responseData[currentElement].name = name;
			responseData[currentElement].value = value;
			currentElement++;
		}

		return responseData;
	}

	/**
	 * Extract the information out of the ZAsciiStream of bytes. 
	 * Format them as rows of tone index, frequency and measured value. 
	 * @param noiseResultsAttr
	 * @return
	 */
	private String getTextEquivOfAsciiStringForSeltNoiseResults(ZAsciiStream noiseResultsAttr) {
		Vector rows = new Vector();
		Vector row;
		short values[] = noiseResultsAttr.get2byteIntValues();

		// Create rows for a graph.
		for (int i = 0; i < 512; i++) {
			row = new Vector(5);
			row.add(0, new Integer(i));
			// Column 1 is the tone frequency, (i + 1) * 4.3125, so tone 0 gives 4.3125 and tone
			// 511 gives 2208.0; the same formula is used in all four converters.
			row.add(1, new Float(((double) i) * 4.3125 + 4.3125));
			// A raw value of -32768 means no measurement for that tone; any other value is in
			// tenths, so 235 becomes 23.5.
			if (values[i] == -32768) {
				row.add(2, "no measurement");
			} else {
				float noise = ((float) values[i]) / 10;
				row.add(2, new Float(noise));
			}
			rows.addElement(row);
		}
		// The result is Vector.toString of the rows, for example "[[0, 4.3125, 23.5], [1, 8.625,
		// no measurement], ...]".
		return rows.toString();
	}

	/**
	 * Delt Log Results
	 * @param logAttr
	 * @return
	 */
	private String getTextEquivOfAsciiStringForDeltLogResults(ZAsciiStream logAttr) {
		Vector rows = new Vector();
		Vector row;
		short logValues[] = logAttr.get2byteIntValues();

		for (int i = 0; i < 512; i++) {
			// Create rows for a graph.
			row = new Vector(3);
			row.add(0, new Integer(i));
			row.add(1, new Float(((double) i) * 4.3125 + 4.3125));
			// A missing or short array gives "no data" rows rather than an exception, so the
			// output always has 512 rows.
			if ((logValues != null) && (logValues.length > i)) {
				// A raw value of 1023 means no data; any other value v gives 6.0 - v/10, so 60
				// gives 0.0 and 100 gives -4.0.
				if (logValues[i] == 1023) {
					row.add(2, "no data");
				} else {
					row.add(2, new Float(6.0f - ((float) logValues[i]) / 10));
				}
			} else {
				row.add(2, "no data");
			}
			rows.addElement(row);
		}
		return rows.toString();

	}

	/**
	 *  Delt Qln Results.
	 *  
	 * @param qlnAttr
	 * @return
	 */
	private String getTextEquivOfAsciiStringForDeltQlnResults(ZAsciiStream qlnAttr) {
		Vector rows = new Vector();
		Vector row;
		int qlnValues[] = qlnAttr.getIntValues();

		for (int i = 0; i < 512; i++) {
			// Create rows for a graph.
			row = new Vector(3);
			row.add(0, new Integer(i));
			row.add(1, new Float(((double) i) * 4.3125 + 4.3125));
			if ((qlnValues != null) && (qlnValues.length > i)) {
				// A raw value of 255 means no data; any other value v gives -23.0 - v/2, so 0
				// gives -23.0 and 100 gives -73.0.
				if (qlnValues[i] == 255) {
					row.add(2, "no data");
				} else {
					row.add(2, new Float(-23.0f - ((float) qlnValues[i]) / 2));
				}
			} else {
				row.add(2, "no data");
			}
			rows.addElement(row);
		}
		return rows.toString();
	}

	/**
	 * Delt Snr Results
	 * @param snrAttr
	 * @return
	 */
	private String getTextEquivOfAsciiStringForDeltSnrResults(ZAsciiStream snrAttr) {

		Vector rows = new Vector();
		Vector row;
		int snrValues[] = snrAttr.getIntValues();

		for (int i = 0; i < 512; i++) {
			// Create rows for a graph.
			row = new Vector(3);
			row.add(0, new Integer(i));
			row.add(1, new Float(((double) i) * 4.3125 + 4.3125));
			if ((snrValues != null) && (snrValues.length > i)) {
				// A raw value of 255 means no data; any other value v gives -32.0 + v/2, so 64
				// gives 0.0 and 100 gives 18.0.
				if (snrValues[i] == 255) {
					row.add(2, "no data");
				} else {
					row.add(2, new Float(-32.0f + ((float) snrValues[i]) / 2));
				}
			} else {
				row.add(2, "no data");
			}
			rows.addElement(row);
		}
		return rows.toString();

	}

	/**
	 * This method extracts the information to be displayed on NMS in the
	 * FilterGroup data.
	 * 
	 * @param groupData
	 * @return
	 */
	
	private NameValue[] makeOSSResponseFilterGroupData(PSFilterGroupData groupData) {
		Hashtable dataAttrs = groupData.getFilterList();
		// 4 means (handle type, handle id, group id, and filter_group)
		int totalElements = 4 + dataAttrs.size();
		NameValue responseData[] = new NameValue[totalElements];

		int currentElement = 0;
		String name;
		String value;

		PSFilterGroupHandle filterGroupHandle = (PSFilterGroupHandle) groupData.getHandle();

		responseData[currentElement] = new NameValue();
		responseData[currentElement].name = "Handle_Type";
		value = filterGroupHandle.getObjectType().getCurrentValueAsString();
		responseData[currentElement++].value = value;
		
		responseData[currentElement] = new NameValue();
		responseData[currentElement].name = "Handle_Id";
		value = ZMSObjectTypes.convertTypeToName(value);
		// Here the key is the object name converted from the handle's object type, which matches
		// the objectName keys that the add, modify, delete and list builders put into handleHash.
		responseData[currentElement++].value = (String) handleHash.get(value);

		responseData[currentElement] = new NameValue();
		responseData[currentElement].name = "Handle_Group";
		responseData[currentElement++].value = filterGroupHandle.getGroupId().getCurrentValueAsString();

		responseData[currentElement] = new NameValue();
		responseData[currentElement].name = "Filter_Group";
		responseData[currentElement++].value = filterGroupHandle.getFilterGroupName().getCurrentValueAsString();

		for (Enumeration e = dataAttrs.keys(); e.hasMoreElements();) {
			responseData[currentElement] = new NameValue();
			name = (String) e.nextElement();
			responseData[currentElement].name = "Filter_Name";
			responseData[currentElement].value = name;
			currentElement++;
		}

		return responseData;
	}

	/**
	 * This method extracts the information to be displayed on NMS in the
	 * Filter data of BaseData object.
	 * 
	 * @param filterData
	 * @return
	 */

	private NameValue[] makeOSSResponseFilterData(PSFilterData filterData) {
		ZString dbVal = filterData.getDbString();
		String filterAttrs;
		StringTokenizer tokenizer;
		Hashtable dataAttrs = new Hashtable();
		if(dbVal != null) {
			filterAttrs = dbVal.getCurrentValue();
			tokenizer = new StringTokenizer(filterAttrs, ",");
			while (tokenizer.hasMoreTokens()) {
				// The stored filter string is split on commas; duplicate attribute names collapse
				// into one key and each is reported with the value "0".
				dataAttrs.put(tokenizer.nextToken(), "0");
			}
		}
		// 4 means (handle type, handle id, group id, and filter_name)
		int totalElements = 4 + dataAttrs.size();
		NameValue responseData[] = new NameValue[totalElements];

		int currentElement = 0;
		String name;
		String value;

		PSFilterHandle filterHandle = (PSFilterHandle) filterData.getHandle();

		responseData[currentElement] = new NameValue();
		responseData[currentElement].name = "Handle_Type";
		value = filterHandle.getObjectType().getCurrentValueAsString();
		responseData[currentElement++].value = value;
		
		responseData[currentElement] = new NameValue();
		responseData[currentElement].name = "Handle_Id";
		value = ZMSObjectTypes.convertTypeToName(value);
		responseData[currentElement++].value = (String) handleHash.get(value);
		
		responseData[currentElement] = new NameValue();
		responseData[currentElement].name = "Handle_Group";
		responseData[currentElement++].value = filterHandle.getGroupId().getCurrentValueAsString();

		responseData[currentElement] = new NameValue();
		responseData[currentElement].name = "Filter_Name";
		responseData[currentElement++].value = filterHandle.getFilterName().getCurrentValueAsString();


		for (Enumeration e = dataAttrs.keys(); e.hasMoreElements();) {
			responseData[currentElement] = new NameValue();
			name = (String) e.nextElement();
			responseData[currentElement].name = name;
			responseData[currentElement].value = (String)dataAttrs.get(name);
			currentElement++;
		}

		return responseData;
	}

	
	// Maps handles and object names to their instance keys.
	private Hashtable handleHash = new Hashtable();
	
	// Filter Group
	private String filterGroup = null;
	// Filter Type
	private String filterType = null;
	
	private int reqType = 0;
	private CSRootData rootData = new CSRootData();
	private Vector[] filterNames;
	private Vector[] retrieveAttrs;
	private Vector[] filterAttrs;
	private HashMap errorResponseElements;

	private SessionData sd;
	private PerformanceService ps;
	private ConfigService cs;

	// The following attributes are passed in every request
	// as per OSS Interface specification.
	private HashMap requestAttrs;
	private HashMap serviceHomes;
	
	// Holds the handle type and instance key
	String handleType = null;
	String handleId = null;
	
	// Stores the values of parent type and parent ID
	String parentType = null;
	String parentId = null;
	String adslDeltId = null;
	String vdslPhysicalStatusId = null;
	
	// In the case of SELT/DELT request, for filtering, we must get the physical
	// object from CS to query for selt/delt objects.
	// It is used only by makeGetRequestElement() and getStatus().
	CSPhysicalData parentPhysicalData;
	CSVdslPhysicalData parentVdslPhysicalData;
}
