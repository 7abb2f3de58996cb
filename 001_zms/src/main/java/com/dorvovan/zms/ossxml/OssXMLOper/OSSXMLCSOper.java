/*
 * Translates OSSXML requests, which are arrays of name/value pairs, into ZMS config-service
 * requests and turns the ZMS responses back into OSSXML responses. Each public operation (list,
 * get, add, modify, delete) first calls init() to get fresh ConfigService and DataService beans.
 * It then fills the inherited request, sends it through the cs wrapper methods and maps the
 * BaseResponse with makeOSSXMLResponse. Per-element failures are collected in the inherited
 * errorResponseElements map by element index; they are merged into the response array and force an
 * overall Failure. Listing rewrites GPON lineGroupId filters and values to interface indexes when
 * a property and the device version allow, and builds fullSerialNo pseudo attributes from the
 * serial number parts. Add and modify build data objects from templates and request attributes,
 * and load device-only OMCI classes by name.
 */
package com.dorvovan.zms.ossxml.OssXMLOper;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSDeviceVersions;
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
import com.dorvovan.zms.common.types.ZSimpleType;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsBean.ConfigService;
import com.dorvovan.zms.cs.CsBean.ConfigServiceHome;
import com.dorvovan.zms.cs.CsData.BondedPhysicalData;
import com.dorvovan.zms.cs.CsData.CSAdslPhysicalData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.CSGponPortPhysicalData;
import com.dorvovan.zms.cs.CsData.CSLogicalData;
import com.dorvovan.zms.cs.CsData.CSMcastControlListData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciModifyProfilesData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciOntApplyData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciOntRebootData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciOntResyncData;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.ds.DsBean.DataService;
import com.dorvovan.zms.ds.DsBean.DataServiceHome;
import com.dorvovan.zms.ossxml.OssXMLCommon.NameValue;
import com.dorvovan.zms.ossxml.OssXMLCommon.OSSXMLErrorException;
import com.dorvovan.zms.ossxml.OssXMLCommon.OSSXMLRequestElement;
import com.dorvovan.zms.ossxml.OssXMLCommon.OSSXMLResponse;
import com.dorvovan.zms.ossxml.OssXMLCommon.OSSXMLResponseElement;
import com.dorvovan.zms.ossxml.OssXMLUtils.OSSXMLTrace;
import com.dorvovan.zms.properties.ZMSProperties;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.ejb.CreateException;

/**
 * Holds cs and ds as per-request state. Every public operation runs init() before building its
 * request, so the beans are replaced each time, and the helper methods below rely on init() having
 * already succeeded.
 */
public class OSSXMLCSOper extends OSSXMLBaseOper {

	public static final String CLASSNAME = "OSSXMLCSOper";

	/**
	 * Config service bean created by init(). Used for list, add, modify and delete calls and for
	 * single-object lookups by instanceKey; it stays null until init() succeeds.
	 */
	protected ConfigService cs;

	/**
	 * Data service bean created by init(). Used for direct reads that bypass cs: child lookups,
	 * default templates and data instances built from templates.
	 */
	protected DataService ds;

	/**
	 * Both maps go to the base constructor. init() later looks up the "CSHome" and "DSHome"
	 * entries in the inherited serviceHomes map to create the beans.
	 */
	public OSSXMLCSOper(HashMap hRS, HashMap sHomes) {
		
		super(hRS, sHomes);
	}

	/**
	 * Never throws. A failed init() yields a REQUEST_INIT_FAILED response, and any later
	 * exception, including a null response from csList, is logged and turned into the internal
	 * error response. The fullSerialNo rewrite is only applied when there is at most one element.
	 */
	public OSSXMLResponse list(OSSXMLRequestElement[] oReqElem) {

		OSSXMLResponse oResp = null;
		
		boolean setupRequest = true;
		
		try {
			// Must run first, because csList and the DB lookups used while building the list
			// request dereference cs and ds.
			init();
		} catch (OSSXMLErrorException oe) {
			Debug.trace("OSSXML", 1,
					"OSSXML List request setup failed..." + oe.getMessage());
			setupRequest = false;
			// Index 0 is used for the failure element, since no request element has been processed
			// yet.
			oResp = makeOSSXMLResponse(0, "Failure",
					"REQUEST_INIT_FAILED", oe.getOSSXMLResponseElement());
		}
		
		if (setupRequest) {
			
			try {
				
				// If this is a Logical filter that includes lineGroupId, modify the
				// filter to use the Logical lowerIfIndex instead.
				if (shouldGponServiceFilterBeModified(oReqElem))
					modifyGponServiceFilter(oReqElem);
				
				// More than one OSSXMLRequestElement is sent as a single ZMS list request
				// and the OSSXML response is built from the ZMS response.
				if(oReqElem!=null && oReqElem.length>1) {
					
					// Fills the inherited request with one list element per OSSXML element, so all
					// of them travel in a single cs.list call.
					makeZMSListRequest(oReqElem);
					
					// csList returns null when cs.list throws. makeOSSXMLResponse then fails on
					// the null, and the outer catch produces the internal error response.
					BaseResponse oLisResp = csList(request);
					
					oResp = makeOSSXMLResponse(oLisResp);
					
				} else {
					
					// A single GponOnu_Physical request may ask for the fullSerialNo or
					// fullSerialNoHex pseudo attributes, which have to be built from
					// the serial number parts.
					
					boolean replaceSn = requireReplacingOssSerialNum(oReqElem);
					// Both checks read oReqElem[0]. A null or empty array throws here and ends in
					// the outer catch as an internal error.
					boolean replaceSnHex = requireReplacingOssSerialNumHex(oReqElem);
					if (replaceSn || replaceSnHex) {
						
						// Create a new OSSXMLRequestElement for the original GponOnu_Physical
						// but with the needed Filter_Retrieve attributes added.
						NameValue[] oNV = oReqElem[0].getData();
						// Example: a request with Filter_Type=GponOnu_Physical and
						// Filter_Retrieve=fullSerialNo gains Filter_Retrieve entries for
						// serialNoVendorId and serialNoVendorSpecific. The ZMS side therefore
						// returns the parts the pseudo attribute is built from.
						NameValue[] oFullSerialNo = addZMSSerialNumDataAttributes(oNV, replaceSn, replaceSnHex);
						OSSXMLRequestElement oOrigElem = new OSSXMLRequestElement(oFullSerialNo);
						OSSXMLRequestElement[] oReqElems = new OSSXMLRequestElement[1];
						oReqElems[0] = oOrigElem;
						
						// The single rewritten element replaces the caller's array for the ZMS
						// request. oNV keeps the caller's pairs unchanged, because the new array
						// holds copies.
						makeZMSListRequest(oReqElems);
						BaseResponse oLisResp = csList(request);
						
						// Now construct the OSSXML response by merging the original request data (not
						// the fabricated NameValue[] of request element attributes) with the ZMS fullSerialNo
						// result.
						oResp = makeOSSXMLResponse(oLisResp, oNV, replaceSn, replaceSnHex);
					
					} else {
						
						// Plain path for one element without pseudo attributes. The pairs may
						// still have been rewritten in place by modifyGponServiceFilter above.
						makeZMSListRequest(oReqElem);
						
						BaseResponse oLisResp = csList(request);
						
						oResp = makeOSSXMLResponse(oLisResp);
					}
				}
				
			} catch (Exception e) {
				
				Debug.trace("OSSXML", 1,
						"OSSXML List request failed..." + e.getMessage());
				Debug.katch("OSSXML", e);
				oResp = makeInternalErrorOSSXMLResponse();
			}
		}
		
		return oResp;
	}

	/**
	 * Scans the first element's pairs in order. It returns true at the first
	 * Filter_Retrieve=fullSerialNo, and stops with false when a Filter_Type other than
	 * GponOnu_Physical is reached before it. The type check therefore only works when the
	 * Filter_Type pair comes first.
	 */
	private boolean requireReplacingOssSerialNum(OSSXMLRequestElement[] oReqElems) {
		
		boolean replace = false;
		
		NameValue[] nv = oReqElems[0].getData();
		NameValue nvPair;
		String name, value;
		
		for (int n = 0; n < nv.length; n++) {
			nvPair = nv[n];
			name = nvPair.getName();
			value = nvPair.getValue();
            // The comparison is case-sensitive. Both the pair name and its value must match
            // exactly for the scan to stop.
            if (name.equals("Filter_Type") &&
               !value.equals("GponOnu_Physical"))
            {
                break;
            }
            
            if (name.equals("Filter_Retrieve") && value.equals("fullSerialNo"))
            {
                replace = true;
                break;
            }
		}
		
		return replace;
	}
	
	/**
	 * Same scan as requireReplacingOssSerialNum, but it looks for Filter_Retrieve=fullSerialNoHex.
	 * Both can be true for one request, and then both pseudo attributes are produced.
	 */
	private boolean requireReplacingOssSerialNumHex(OSSXMLRequestElement[] oReqElems) {
		
		boolean replace = false;
		
		NameValue[] nv = oReqElems[0].getData();
		NameValue nvPair;
		String name, value;
		
		for (int n = 0; n < nv.length; n++) {
			nvPair = nv[n];
			name = nvPair.getName();
			value = nvPair.getValue();
            // A Filter_Type of GponOnu_Physical does not stop the scan; only a different type ends
            // it early.
            if (name.equals("Filter_Type") &&
               !value.equals("GponOnu_Physical"))
            {
                break;
            }
            
            if (name.equals("Filter_Retrieve") &&
                value.equals("fullSerialNoHex"))
            {
                replace = true;
                break;
            }
		}
		
		return replace;
	}
	
	/**
	 * Returns a copy of oNV with the missing serial part retrieves appended. serialNoVendorId is
	 * always ensured; the vendor-specific part is added only for fullSerialNo, and the hex part
	 * only for fullSerialNoHex. The caller's array and NameValue objects are not changed.
	 */
	private NameValue[] addZMSSerialNumDataAttributes(NameValue[] oNV, boolean replaceSn, boolean replaceSnHex)
	{
        String nam;
        String val;
        boolean bVendorId = false;
        boolean bVendorSpecific = false;
        boolean bVendorSpecificHex = false;
        // See if there is a Filter name="Filter_Retrieve" attribute
        int len = oNV.length;
        // Only Filter_Retrieve pairs are inspected. Duplicate retrieves of the same part just set
        // the same flag again.
        for (int nC = 0; nC < len; nC++)
        {
            nam = oNV[nC].getName();
            val = oNV[nC].getValue();
            if (nam.equals("Filter_Retrieve"))
            {
                if (val.equals("serialNoVendorId"))
                {
                    bVendorId = true;
                }
                else if (val.equals("serialNoVendorSpecific"))
                {
                    bVendorSpecific = true;
                }
                else if (val.equals("serialNoVendorSpecificHex"))
                {
                    bVendorSpecificHex = true;
                }
                
                // Stops early once all three parts are known to be requested, because nothing more
                // can change the length.
                if(bVendorId && bVendorSpecific && bVendorSpecificHex)
                {
                    break;
                }
            }
        }
        
        // The Filter_Retrieve values that will be needed in the DB
        // fetched request
        if(!bVendorId) ++len;
        // Example: oNV of 3 pairs that already retrieve serialNoVendorId, with replaceSn true,
        // gives len 4. The extra slot is for serialNoVendorSpecific.
        if(!bVendorSpecific && replaceSn) ++len;
        if(!bVendorSpecificHex && replaceSnHex) ++len;
        // len now counts the copied pairs plus each part that will be appended, so every slot is
        // filled exactly.
        NameValue[] oNewNV = new NameValue[len];
        for (int n = 0; n < oNV.length; n++)
        {
            // New NameValue objects keep the later response merge working against the untouched
            // original pairs in oNV.
            oNewNV[n] = new NameValue(oNV[n].getName(), oNV[n].getValue());
        }
        
        // m starts at the last copied index. Each append pre-increments it, so the first append
        // lands at oNV.length.
        int m = oNV.length - 1;
        if(!bVendorId)
        {
            // Appended pairs use the same Filter_Retrieve name as client retrieves, so the ZMS
            // list request treats them like requested attributes.
            oNewNV[++m] = new NameValue("Filter_Retrieve", "serialNoVendorId");
        }
        
        if(!bVendorSpecific && replaceSn)
        {
            oNewNV[++m] = new NameValue("Filter_Retrieve", "serialNoVendorSpecific");
        }
        
        if(!bVendorSpecificHex && replaceSnHex)
        {
            oNewNV[++m] = new NameValue("Filter_Retrieve", "serialNoVendorSpecificHex");
        }
        
        return oNewNV;
	}
	
	/**
	 * Rewrites the first element's pairs in place through setValue. The change is therefore seen
	 * by makeZMSListRequest and by anything else holding the same array.
	 */
	private void modifyGponServiceFilter(OSSXMLRequestElement[] oReqElems) {
		
		// The filter is for Logical, i.e. Bridge or IP, and is of the form:
		// <Filter type="Logical_Id">
		// <Filter_Condition>Device_Id=1</Filter_Condition>
		// <Filter_Condition>lineGroupId=2</Filter_Condition>
		// </Filter>
		
		// Change the above to use the Logical lowerIfIndex:
		// <Filter_Condition>lowerIfIndex=2</Filter_Condition>
		
		NameValue[] nv = oReqElems[0].getData();
		NameValue nvPair;
		String name, value;
		StringTokenizer tok;
		
		// Every matching condition is rewritten, not only the first one, and pairs with other
		// names are left alone.
		for (int n = 0; n < nv.length; n++) {

			nvPair = nv[n];
			name = nvPair.getName();
			value = nvPair.getValue();
			
			// The match is a prefix test on the value, so the condition name must be written
			// exactly as lineGroupId.
			if (name.equals("Filter_Condition") && value.startsWith("lineGroupId")) {
				// Splits on "=". A value with nothing after the name makes the second nextToken
				// throw NoSuchElementException, which reaches list's catch as an internal error.
				tok = new StringTokenizer(value, "=");
				tok.nextToken(); // This is lineGroupId
				// Only the first token after the name is kept. Example: "lineGroupId=2" becomes
				// "lowerIfIndex=2".
				nvPair.setValue("lowerIfIndex=" + tok.nextToken());
			}
		}
	}
	
	/**
	 * Returns the integer from the first Filter_Condition starting with Device_Id in the first
	 * element. It returns -1 when there is none or the value does not parse. Example: "Device_Id=
	 * 7" gives 7 after trimming.
	 */
	private int getDeviceId(OSSXMLRequestElement[] oReqElems) {
		
		NameValue[] nv = oReqElems[0].getData();
		NameValue nvPair;
		String name, value;
		StringTokenizer tok;
		
		try {
			for (int n = 0; n < nv.length; n++) {

				nvPair = nv[n];
				name = nvPair.getName();
				value = nvPair.getValue();
				
				if (name.equals("Filter_Condition") && value.startsWith("Device_Id")) {
					tok = new StringTokenizer(value, "=");
					tok.nextToken(); // This is Device_Id
					// parseInt failures and missing tokens are caught below and logged, so the
					// method falls through to -1 instead of throwing.
					return Integer.parseInt(tok.nextToken().trim());
				}
			}
		} catch (Exception e) {
			Debug.trace("OSSXML", 1, "Unable to extract device ID from " + nv);
		}
		
		// -1 is passed on unchanged to the card version query, which then looks for cards of
		// device -1.
		return -1;
	}
	
	/**
	 * Supplies the value that replaces a GponPort lineGroupId in responses. It uses the ifIndex
	 * already present in the data, and otherwise reads the port from the DB by its instanceKey. It
	 * returns -1 when that lookup fails.
	 */
	private int getGponPortIfIndex(CSGponPortPhysicalData oNewData) {
		
		// First see if the caller already set the ID value in the data
		if (oNewData.getIfIndex() != null)
			return oNewData.getIfIndex().getCurrentValue();
			
		// Otherwise read the object so we can get the ID.
		CSGponPortPhysicalData oCSData = null;
		
		try {

			// getDataFromDB succeeds only when exactly one object matches the instanceKey.
			// Otherwise it throws, and the trace below reports the response description.
			oCSData = (CSGponPortPhysicalData)getDataFromDB("GponPort_Physical",
					oNewData.getInstanceKey().getCurrentValueAsString());
			
		} catch (OSSXMLErrorException oe) {
			
			Debug.trace("OSSXML", 1,
					oe.getOSSXMLResponseElement().getDescription() +
					" occurred trying to retrieve the ifIndex for " + oNewData);
			return -1;
		}
		
		// The object read from the DB is used only for its ifIndex; the caller's data is not
		// replaced.
		return oCSData.getIfIndex().getCurrentValue();
	}
	
	/**
	 * Response builder used only by list for a single GponOnu_Physical request with fullSerialNo
	 * or fullSerialNoHex. oRequestedAttrs are the caller's original pairs. Serial parts that were
	 * only added for the DB fetch are dropped, and the pseudo attributes are inserted before the
	 * NameValue array is sized.
	 */
	protected OSSXMLResponse makeOSSXMLResponse(BaseResponse oBR, NameValue[] oRequestedAttrs, boolean replaceSn, boolean replaceSnHex) {
		
		OSSXMLResponse oOSSXMLResp = new OSSXMLResponse();
		
		// The overall status is taken from ZMS first and can be overridden below when any element
		// failed earlier.
		OperationStatus oOS = oBR.getOverallStatus();

		if (oOS.getStatus() == OperationStatus.SUCCESS)
			oOSSXMLResp.setOverAllStatus("Success");
		else
			oOSSXMLResp.setOverAllStatus("Failure");
		oOSSXMLResp.setOverAllDescription(oOS.getErrorName());
		
		// errorResponseElements is the inherited map of element index to failure element. Any
		// entry makes the whole response Failure with COMPLETE_FAILURE.
		if (errorResponseElements.size() > 0) {
			
			oOSSXMLResp.setOverAllStatus("Failure");
			oOSSXMLResp.setOverAllDescription("COMPLETE_FAILURE");
		}

		// Failed OSSXMLResponseElements use the same indexing as in the
		// request.  Successful CommonResponseElements may not (i.e. if only
		// 2 of 5 requests were good, the successes will be indexed 0 and 1).
		// So create the OSSXMLResponseElement array now, and use a separate
		// for loop to populate it from the failures.  Then the successful
		// elements will be populated using the OSSXML request element index,
		// not the successful-only-index.
		OSSXMLResponseElement[] oResArr = new OSSXMLResponseElement[oBR.size() + errorResponseElements.size()];
		
		// Failures are placed first at their original request index. Success entries then fill the
		// remaining slots by their own keys.
		for (Iterator it = errorResponseElements.keySet().iterator(); it.hasNext();) {

			Integer key = (Integer) it.next();

			oResArr[key.intValue()] = (OSSXMLResponseElement)errorResponseElements.get(key);
		}

		int i = 0;
		
		// The loop's i++ has no effect, because i is reassigned from each response key before use.
		for (Iterator it = oBR.getKeys(); it.hasNext(); i++) {
			
			Integer key = (Integer) it.next();
			// Response keys are the request element indexes, so each result lands in the slot of
			// the element that produced it.
			i = key.intValue();
			CommonResponseElement oCR = (CommonResponseElement) oBR
					.getResponseElement(key);
			if (oCR != null) {

				oResArr[i] = new OSSXMLResponseElement();
				if (oCR.getStatus().getStatus() == OperationStatus.SUCCESS) {

					oResArr[i].setStatus("Success");
					oResArr[i].setDescription(oCR.getStatus().getErrorName());

					BaseData oBaseData = oCR.getData();
					// <NameValue> element Structure: <NameValue name="Name"
					// >Absolute VAlue as String</NameValue>
					if (oBaseData != null) {
						
						NameValue[] oNameValue;
						Hashtable attrs;
						int index = 0;
						
						attrs = oBaseData.makeDataAttrList();
						// The cast relies on the request having been for GponOnu_Physical; any
						// other data type would throw ClassCastException here.
						CSGponOnuPhysicalData onuPhysData = (CSGponOnuPhysicalData)oBaseData;
						String currAttr;
						// The vendor ID is read unconditionally, because both fullSerialNo and
						// fullSerialNoHex start with it.
						String vendorId = onuPhysData.getSerialNoVendorId().getCurrentValue();
						String vendorSpecific = "";
						String vendorSpecificHex = "";
						
						// This branch is always taken on this path, since list only calls this
						// overload when one of the flags is true.
						if (replaceSn || replaceSnHex) {
							
							if (replaceSn)
								vendorSpecific = onuPhysData.getSerialNoVendorSpecific().getCurrentValue();
							
							if (replaceSnHex)
								vendorSpecificHex = onuPhysData.getSerialNoVendorSpecificHex().getCurrentValue();
							
							// Keep only those attributes that were in the original OSSXML request packet
							int len = oRequestedAttrs.length;
							boolean bVendorId = false;
							boolean bVendorSpecific = false;
							boolean bVendorSpecificHex = false;
					        for (int nC=0; nC < len; nC++)
					        {
					        	String nam = oRequestedAttrs[nC].getName();
					        	String val = oRequestedAttrs[nC].getValue();
					            if (nam.equals("Filter_Retrieve"))
					            {
					                if (val.equals("serialNoVendorId"))
					                	bVendorId = true;
					                else if (val.equals("serialNoVendorSpecific"))
					                	bVendorSpecific = true;
					                else if (val.equals("serialNoVendorSpecificHex"))
					                	bVendorSpecificHex = true;
					                
					                if (bVendorId && bVendorSpecific && bVendorSpecificHex)
					                	break;
					            }
					        }
					        
					        // Remove all extra attributes from what ZMS returned but only if they
					        // were not in the original request
						    if (!bVendorId)
						    	attrs.remove("serialNoVendorId");
						    
						    // Removal happens before the array is sized, so removed parts take no
						    // slots.
						    if (!bVendorSpecific)
						    	attrs.remove("serialNoVendorSpecific");
						    
					        if (!bVendorSpecificHex)
					        	attrs.remove("serialNoVendorSpecificHex");
					        
					        // Setup the new attributes for the original request that included
					        // a pseudo attribute like fullSerialNo.
							if (replaceSn) {
								// Example: vendorId "ABCD" and vendorSpecific "1234" give
								// fullSerialNo "ABCD1234". The pseudo attribute goes into attrs
								// like a real data attribute.
								ZString fullSerialNo = new ZString("fullSerialNo");
								fullSerialNo.setCurrentValue(vendorId + vendorSpecific);
								attrs.put("fullSerialNo", fullSerialNo);
							}
								
							if (replaceSnHex) {
								ZString fullSerialNoHex = new ZString("fullSerialNoHex");
								fullSerialNoHex.setCurrentValue(vendorId + vendorSpecificHex);
								attrs.put("fullSerialNoHex", fullSerialNoHex);
							}
						}
						
						// The handle supplies the three Handle_* entries and the handle attributes
						// that come before the data attributes.
						BaseHandle currHandle = oBaseData.getHandle();
						
						Hashtable oAttrs = currHandle.makeAttrList();
						
						// The three handle entries take 2 slots plus the instanceKey dropped
						// from attrs, or 3 slots when there is no instanceKey. Pseudo attributes were put
						// into attrs before this point, so they are already counted.
						oNameValue = new NameValue[(attrs.containsKey("instanceKey") ? 2 : 3) + oAttrs.size() + attrs.size()];
						
						oNameValue[index] = new NameValue();
						oNameValue[index].setName("Handle_Type");
						
						// T1ATM and E1ATM physical types are reported under their OSS names
						// T1_Physical and E1_Physical; other types pass through.
						String handleType = currHandle.getType().getCurrentValueAsString();
						if (handleType.equals("T1ATM_Physical"))
							oNameValue[index++].setValue("T1_Physical");
						else if (handleType.equals("E1ATM_Physical"))
							oNameValue[index++].setValue("E1_Physical");
						else
							oNameValue[index++].setValue(handleType);

						oNameValue[index] = new NameValue();
						oNameValue[index].setName("Handle_Id");
						String handleID;
						
						// When present, instanceKey becomes the Handle_Id, and it is removed from
						// attrs so it is not listed twice.
						ZSimpleType instanceKey = (ZAnyType)attrs.get("instanceKey");
						if (instanceKey != null) {

							// instanceKey is only used in the Handle, and is not a Data attribute
							attrs.remove("instanceKey");
							handleID = instanceKey.getCurrentValueAsString();
						} else {

							handleID = "Null";
						}
						
						// Handle_Id is always written on this path, either the key or the literal
						// "Null", which keeps the slot count above exact.
						oNameValue[index++].setValue(handleID);

						oNameValue[index] = new NameValue();
						oNameValue[index].setName("Handle_Group");
						oNameValue[index++].setValue(
							currHandle.getGroupId().getCurrentValueAsString());
						
						{
							// Handle attributes come before data attributes. Order within each
							// group follows Hashtable enumeration and is not fixed.
							Enumeration er = oAttrs.keys();
							while (er.hasMoreElements()) {

								oNameValue[index] = new NameValue();
								currAttr = (String)er.nextElement();
								String currValue = ((ZAnyType)oAttrs.get(currAttr)).getCurrentValueAsString();
								oNameValue[index].setName(currAttr);
								oNameValue[index++].setValue(currValue);
							}
						}

						{
							// Values here are not trimmed, unlike in the general
							// makeOSSXMLResponse.
							Enumeration er = attrs.keys();
							while (er.hasMoreElements()) {

								oNameValue[index] = new NameValue();
								currAttr = (String)er.nextElement();
								String currValue = ((ZAnyType)attrs.get(currAttr)).getCurrentValueAsString();
								oNameValue[index].setName(currAttr);
								oNameValue[index++].setValue(currValue);
							}
						}
						
						// Each success element carries its own NameValue array.
						oResArr[i].setData(oNameValue); 
						
					} else {
						
						// A success without data is reported as one "Null"/"Null" pair, so the
						// element is never empty.
						NameValue[] oNameValue = new NameValue[1];
						oNameValue[0] = new NameValue();
						oNameValue[0].setName("Null");
						oNameValue[0].setValue("Null");
						oResArr[i].setData(oNameValue);
					}
					
				} else {
					
					// Check for invalid attribute errors, don't map to rigid
					// Short Stack error code
					HashMap oErrAtt = oCR.getErrAttrList();
					// Per-attribute errors produce INVALID_ATTRIBUTE_VALUE with the failing
					// attributes and data. Otherwise the ZMS error name is passed through
					// unchanged.
					if(oErrAtt != null && oErrAtt.size() > 0) {
						oResArr[i] = makeOSSXMLResponseElement("Failure", 
								"INVALID_ATTRIBUTE_VALUE", oErrAtt, oCR.getData());
					} else {
						oResArr[i] = makeOSSXMLResponseElement("Failure", oCR
							.getStatus().getErrorName());
					}
				}
			} else { // Indicates that the CommonResponseElement was null
				// A missing response element under an existing key is reported as COMPLETE_FAILURE
				// in that slot.
				oResArr[i] = makeOSSXMLResponseElement("Failure",
						"COMPLETE_FAILURE");
			}
		}

		// Slots with neither a failure nor a response key stay null in the array.
		oOSSXMLResp.setResponseElement(oResArr);
		return oOSSXMLResp;
	}

	/**
	 * Runs one ZMS list per element through csGet and merges the results. Only an init() failure
	 * or an exception escaping csGet changes the flow. OSSXMLErrorException per element is
	 * recorded inside csGet and does not stop the other elements.
	 */
	public OSSXMLResponse get(OSSXMLRequestElement[] oReqElem) {

		OSSXMLResponse oResp = null;
		
		boolean setupRequest = true;
		
		try {
			// Also resets rootData handling in the base class before elements are processed; csGet
			// relies on cs being set here.
			init();
		} catch (OSSXMLErrorException oe) {
			Debug.trace("OSSXML", 1,
					"OSSXML Get request setup failed..." + oe.getMessage());
			Debug.katch("OSSXML", oe);
			setupRequest = false;
			oResp = makeOSSXMLResponse(0, "Failure",
					"REQUEST_INIT_FAILED", oe.getOSSXMLResponseElement());
		}
		
		if (setupRequest) {

			try {
				// csGet always returns a non-null combined response. Exceptions other than
				// OSSXMLErrorException, such as a failed Filter_Condition split, come out of it
				// and are handled below.
				BaseResponse oLisResp = csGet(oReqElem);
				oResp = makeOSSXMLResponse(oLisResp);
			} catch (Exception e) {
				Debug.trace("OSSXML", 1,
						"OSSXML Get request failed...");
				Debug.katch("OSSXML", e);

				// The trace above omits the exception message; the stack is logged through
				// Debug.katch.
				oResp = makeInternalErrorOSSXMLResponse();
			}
		}

		return oResp;
	}

	/**
	 * Accepts exactly one element. More than one yields TOO_MANY_REQUEST_ELEMENTS without
	 * contacting ZMS, and an init() failure uses the map-based response overload keyed at index 0.
	 */
	public OSSXMLResponse add(OSSXMLRequestElement[] oReqElem) {

		OSSXMLResponse oResp = null;
		
		boolean setupRequest = true;
		
		try {
			init();
		} catch (OSSXMLErrorException oe) {
			Debug.katch("OSSXML", oe);
			Debug.trace("OSSXML", 1,
					"OSSXML Add request setup failed..." + oe.getMessage());
			
			// Capacity 10 with load factor 1. The map holds only the single init failure under
			// index 0.
			HashMap h = new HashMap(10,1);
			h.put(new Integer(0), oe.getOSSXMLResponseElement());
			
			setupRequest = false;
			oResp = makeOSSXMLResponse("Failure",
					"REQUEST_INIT_FAILED", h);
		}
		
		if (setupRequest) {
			
			try {
				
				// A null array skips this check and goes on to makeZMSAddRequest.
				if(oReqElem!=null && oReqElem.length>1) {
					
					oResp = makeOSSXMLResponse("Failure",
							"TOO_MANY_REQUEST_ELEMENTS");
					
				} else {
					
					// Builds the add element into the inherited request, which csAdd sends.
					makeZMSAddRequest(oReqElem);
					
					BaseResponse oLisResp = csAdd(request);
					
					oResp = makeOSSXMLResponse(oLisResp);
				}
				
			} catch (Exception e) {
				Debug.trace("OSSXML", 1,
						"OSSXML Add request failed..." + e.getMessage());
				Debug.katch("OSSXML", e);

				oResp = makeInternalErrorOSSXMLResponse();
			}
		}

		return oResp;
	}

	/**
	 * Sends every element in one ZMS modify request built by makeZMSModifyRequest. Failures are
	 * mapped through the general response builder, and exceptions become the internal error
	 * response.
	 */
	public OSSXMLResponse modify(OSSXMLRequestElement[] oReqElem) {

		OSSXMLResponse oResp = null;
		
		boolean setupRequest = true;
		
		try {
			init();
		} catch (OSSXMLErrorException oe) {
			Debug.trace("OSSXML", 1,
					"OSSXML Modify request setup failed..." + oe.getMessage());
			Debug.katch("OSSXML", oe);
			setupRequest = false;
			oResp = makeOSSXMLResponse(0, "Failure",
					"REQUEST_INIT_FAILED", oe.getOSSXMLResponseElement());
		}
		
		if (setupRequest) {
			
			try {
				
				// Unlike add, modify places no limit on the number of elements.
				makeZMSModifyRequest(oReqElem);
				
				BaseResponse oLisResp = csModify(request);
				
				oResp = makeOSSXMLResponse(oLisResp);
				
			} catch (Exception e) {
				Debug.trace("OSSXML", 1,
						"OSSXML Modify request failed..." + e.getMessage());
				Debug.katch("OSSXML", e);

				oResp = makeInternalErrorOSSXMLResponse();
			}
		}

		return oResp;
	}

	/**
	 * Same structure as modify, but the request and response are traced here, because csDelete,
	 * unlike csList and csModify, does no tracing itself.
	 */
	public OSSXMLResponse delete(OSSXMLRequestElement[] oReqElem) {

		OSSXMLResponse oResp = null;
		BaseResponse oDelResp;
		
		boolean setupRequest = true;
		
		try {
			init();
		} catch (OSSXMLErrorException oe) {
			Debug.trace("OSSXML", 1,
					"OSSXML Delete request setup failed..." + oe.getMessage());
			Debug.katch("OSSXML", oe);
			setupRequest = false;
			oResp = makeOSSXMLResponse(0, "Failure",
					"REQUEST_INIT_FAILED", oe.getOSSXMLResponseElement());
		}
		
		if (setupRequest) {
			
			try {
					
				makeZMSDeleteRequest(oReqElem);
				
				// Tracing happens before the send, so the exact request is logged even if
				// cs.delete throws.
				OSSXMLTrace.traceZMSRequest(request, "ZMS DELETE REQUEST");
				
				// Null when cs.delete throws; the trace and makeOSSXMLResponse then receive null.
				oDelResp = csDelete(request);
				
				// The cast succeeds for null as well, so a failed delete reaches
				// makeOSSXMLResponse, which throws into the catch below.
				OSSXMLTrace.traceZMSResponse((CommonResponse)oDelResp, "ZMS DELETE RESPONSE");
				oResp = makeOSSXMLResponse(oDelResp);
				
			} catch (Exception e) {
				Debug.trace("OSSXML", 1,
						"OSSXML Delete request failed..." + e.getMessage());
				Debug.katch("OSSXML", e);

				oResp = makeInternalErrorOSSXMLResponse();
			}
		}

		return oResp;
	}

	/**
	 * Wraps cs.modify with request and response traces. Any exception is logged and swallowed, so
	 * callers receive null instead of an exception.
	 */
	private BaseResponse csModify(CommonRequest oReq) {

		BaseResponse oBResp = null;

		try {

			OSSXMLTrace.traceZMSRequest(oReq, "ZMS MODIFY REQUEST");
			// Tracing before and after lets the logs show the request even if cs.modify throws.
			oBResp = cs.modify(oReq);
			OSSXMLTrace.traceZMSResponse((CommonResponse)oBResp, "ZMS MODIFY RESPONSE");

		} catch (Exception e) {

			Debug.katch("OSSXML", e);
		}

		return oBResp;
	}

	/**
	 * Creates new cs and ds beans from the homes in serviceHomes after the base init. Creation
	 * errors, remote errors and missing home entries all become the same ZMS_CONTACT_FAILED error.
	 */
	protected void init() throws OSSXMLErrorException {

		// Base initialisation runs first; if it throws, no beans are created.
		super.init();

		try {
			// cs is created before ds, so a ds failure leaves cs set while the operation still
			// reports failure.
			cs = ((ConfigServiceHome) serviceHomes.get("CSHome")).create();
			ds = ((DataServiceHome) serviceHomes.get("DSHome")).create();
			
		} catch (CreateException e) {

			Debug.katch("OSSXML", e);
			
			throw new OSSXMLErrorException(
					"Error occured in init(...) method", "Failure",
					"ZMS_CONTACT_FAILED", null);
			
		} catch (RemoteException e) {

			Debug.katch("OSSXML", e);
			
			throw new OSSXMLErrorException(
					"Error occured in init(...) method", "Failure",
					"ZMS_CONTACT_FAILED", null);
			
		} catch (NullPointerException e) {
			
			// A missing CSHome or DSHome entry makes get() return null, and the create() call
			// throws the NullPointerException caught here.
			Debug.katch("OSSXML", e);
			
			throw new OSSXMLErrorException(
					"Error occured in init(...) method", "Failure",
					"ZMS_CONTACT_FAILED", null);
		}
	}

	// Invoke the ConfigService Bean's List method

	protected BaseResponse csList(CommonRequest oReq) {

		// Stays null when cs.list throws; the exception is only logged, and callers must handle a
		// null response.
		BaseResponse oBResp = null;

		try {

			OSSXMLTrace.traceZMSRequest(oReq,"ZMS LIST REQUEST>>>");
			// The request is traced before the call, so it appears in the logs even when cs.list
			// fails.
			oBResp = cs.list(oReq);
			OSSXMLTrace.traceZMSResponse((CommonResponse)oBResp, "ZMS LIST RESPONSE");

		} catch (Exception e) {

			Debug.katch("OSSXML", e);
		}

		return oBResp;
	}

	/**
	 * Thin wrapper around cs.delete. Exceptions are logged and the result is null; delete() does
	 * the tracing.
	 */
	private BaseResponse csDelete(CommonRequest oReq) {

		BaseResponse oBResp = null;

		try {

			// No trace here, so delete() is the only caller that logs the delete request and
			// response.
			oBResp = cs.delete(oReq);

		} catch (Exception e) {

			Debug.katch("OSSXML", e);
		}

		return oBResp;
	}

	/**
	 * Builds one list element from an OSSXML element's pairs. Filter_Type is required; a handle,
	 * given by both Handle_Type and Handle_Id, picks the parent object the filter is applied
	 * under. Filter_* names are matched case-sensitively and Handle_* names case-insensitively.
	 * Later duplicates of a Filter_Type or Handle_* pair overwrite earlier ones.
	 */
	protected CommonRequestElement makeZMSListRequestElement(
			NameValue[] oReqElements) throws OSSXMLErrorException {

		// These stay null unless the matching pair is present. Their null state chooses the branch
		// below.
		String sType = null;
		String sHandleType = null;
		String sHandleId = null;
		String sHandleGroup = null;
		
		List attrsList = new ArrayList();
		List conditionsList = new ArrayList();
		FilterRequestElement oReqElem = null;
		
		HashMap oHashErrorAtt = new HashMap(10, 1);

		// Extract the Filter type, the handle type, and the handle ID if they exist
		for (int i = 0; i < oReqElements.length; i++) {

			// Each Filter_Type pair is converted and checked; the last one wins.
			if (oReqElements[i].getName().equals("Filter_Type")) {

				// Types need to be converted from request strings to
				// static types in the ZMSObjectTypes
				sType = ZMSObjectTypes.convertTypeToName(oReqElements[i].getValue());
				
				// Card types are passed through as given in the request
				if (sType.endsWith("Card")) {
					
					// Card types skip the zmsObjectList check and keep the request's own spelling
					// instead of the converted name.
					sType = oReqElements[i].getValue();
				} else {
				
					// zmsObjectList is a static map in OSSXMLStartupOper. A converted type missing
					// from it is rejected as INVALID_FILTER_TYPE.
					if (!OSSXMLStartupOper.zmsObjectList.containsKey(sType)) {
						throw new OSSXMLErrorException(
							"Error occured while processing inidividual request element for LIST...",
							"Failure", "INVALID_FILTER_TYPE", null);
					} else if (sType.equals("T1Physical") || sType.equals("E1Physical")) {
						// T1 and E1 physical types share the DS1_Physical type on the ZMS side.
						sType = "DS1_Physical";
					}
				}
			} else if (oReqElements[i].getName().equals("Filter_Condition")) {
				// Conditions are kept as raw "name=value" strings for createFilter.
				conditionsList.add(oReqElements[i].getValue());
				
			} else if (oReqElements[i].getName().equals("Filter_Retrieve")) {
				// Retrieve entries name the attributes to return, in request order.
				attrsList.add(oReqElements[i].getValue());
				
			} else if (oReqElements[i].getName().equalsIgnoreCase("Handle_Type")) {
				
				// Handle types go through the same conversion as filter types but are validated by
				// checkForValidValue instead of zmsObjectList.
				sHandleType = ZMSObjectTypes.convertTypeToName(oReqElements[i].getValue());
				
				// Called for each Handle_Type pair, before the DS1 mapping below.
				checkForValidValue(sHandleType);
				
				if (sHandleType.equals("T1Physical") || sHandleType.equals("E1Physical"))
					sHandleType = "DS1_Physical";
				
			} else if (oReqElements[i].getName().equalsIgnoreCase("Handle_Id")) {
				// Handle IDs are kept as strings; the DB lookup uses them as instanceKey values.
				sHandleId = oReqElements[i].getValue();
				
			} else if (oReqElements[i].getName().equalsIgnoreCase("Handle_Group")) {
				sHandleGroup = oReqElements[i].getValue();
			}
		}

		// rootData is replaced for every element from its Handle_Group, which may be null when the
		// pair is absent.
		rootData = getRootData(sHandleGroup);

        // If a valid filter type is specified, create a BaseFilter
        // and add it to the Filter RequestElement
		if (sType != null) {
			
			// orig is the parent object that the list is scoped under.
			BaseData orig = null;
			
			// If a handle is specified create a normal filter request element
			if (sHandleType != null && sHandleId != null) {
				
				// See if the original DB object can be retrieved
				if (sHandleType.equals("Root") || sHandleType.equals("root")) {
					// Root is matched in two spellings and uses the rootData just obtained without
					// a DB query.
					orig = rootData;
				} else {
					orig = getDataFromDB(sHandleType, sHandleId);
				}
				
				// getDataFromDB throws rather than returning null. This check mainly covers a null
				// rootData on the Root path.
				if (orig == null)
				{
                    Debug.trace("OSSXML", 1,
                                "OSSXMLCSOper: the specified object may not exist");
                    throw new OSSXMLErrorException(
                                                   "Error occured while processing inidividual request element for LIST...",
                                                   "Failure", "OBJECT_DOES_NOT_EXISTS", null);
				}
				
				// Even if the handle is specified, the requested Filter type
				// may not be in the same lineage.  In that case we need to do some extra work to establish
				// the parent linkage.
				if (compareFilterToHandle(orig, sType)) {
					// Same tree: list directly under the handle object, or under root with
					// conditions derived from it.
					oReqElem = makeListRequestElement(orig, sType, attrsList, conditionsList);
				} else {
					// Different trees: a logical parent is found for a physical handle or a
					// physical for a logical, before listing.
					oReqElem = prepareFilterRequestElement(orig, sType, attrsList, conditionsList);
				}
			} else {
                        // Create a Filter based on the User Entered Query
				BaseFilter leF = createFilter(sType, attrsList, conditionsList);
				// Without a handle, the filter runs under the root object from Handle_Group.
				oReqElem = new FilterRequestElement(rootData, leF); 
			}
		}
		else
		{
			// A missing Filter_Type is reported with a Filter_Type=Missing entry in the error map.
			Debug.trace("OSSXML", 1, "OSSXMLCSOper: Null Filter Type in List Request");
            oHashErrorAtt.put("Filter_Type", "Missing");
            throw new OSSXMLErrorException(
                "Error occured while processing inidividual request element for LIST...",
                "Failure", "MISSING_REQUIRED_ATTRS", oHashErrorAtt);
				
		}
		// Never null here, because every branch either assigns oReqElem or throws.
		return oReqElem;
	}


	//	 Invoke the ConfigService Bean's Get method
	protected BaseResponse csGet(OSSXMLRequestElement[] oReqElements) {

		// Sends each element as its own list request through the shared inherited request and
		// merges the results into one CommonResponse. Example: elements 0 (plain), 1 (device-only
		// OMCI, 3 rows) and 2 (plain) get keys 0, 1-3 and 4. After element 1, keyOffset is 2, so
		// element 2 lands at 2+2.
		BaseResponse resp = null;
		// One slot per request element for the single-row case. Multi-row OMCI results go straight
		// into oBResp instead.
		CommonResponseElement[] oResElems = new CommonResponseElement[oReqElements.length];
		CommonResponseElement apiRE = null;
		CommonResponse oBResp = new CommonResponse();
		// The combined status starts as success. Element failures show up only through
		// errorResponseElements, which the response builder turns into overall Failure.
		oBResp.getOverallStatus().setStatus(OperationStatus.SUCCESS);
		oBResp.getOverallStatus().setErrorName("COMMON_SUCCESS");
		// Set once; each per-element send reuses the same request type.
		request.setReqType(ZMSRequestTypes.LIST);
		// Number of extra rows added so far by multi-row OMCI results; it shifts the keys of every
		// later element.
		int keyOffset = 0;

		// Elements are processed independently, so an OSSXMLErrorException in one does not stop
		// the rest.
		for (int i = 0; i < oReqElements.length; i++) {
			NameValue[] oNV = oReqElements[i].getData();
			// Behaves like a List()
			try {
				CommonRequestElement oCReqElem;
				// makeGetRequestElement throws on missing Handle_Id or Handle_Type and never
				// returns null in the shown code, so the null test is only a guard.
				if((oCReqElem = makeGetRequestElement(i, oNV))!=null) {
					request.addCommonRequestElement(new Integer(i), oCReqElem);
					// A null from csList fails on resp.size() or getResponseElement with an
					// exception that is not caught here and ends the whole get.
					resp = csList(request);

                // Device-only OMCI results can span many rows. They take consecutive keys in the
                // combined response, and later elements are shifted past them.
                if (isDeviceOnlyOmciObject(request.getCommonRequestElement(new Integer(i)).getHandle().getTypeAsString()))
                {
                    // Every row becomes its own element at consecutive keys starting at i plus
                    // keyOffset.
                    int respSize = resp.size();
                    CommonResponseElement[] rowElems = new CommonResponseElement[respSize];
                    for (int j = 0; j < respSize; j++)
                    {
                        apiRE = (CommonResponseElement)resp.getResponseElement(j);
                        // A missing row is replaced by an element carrying the list's overall
                        // status, so no key is left without an element.
                        if (apiRE == null)
                        {
                            rowElems[j] = new CommonResponseElement();
                            rowElems[j].getStatus().setStatus(resp.getOverallStatus().getStatus());
                            rowElems[j].getStatus().setErrorName(resp.getOverallStatus().getErrorName());
                        }
                        else
                        {
                            rowElems[j] = apiRE;
                        }
                        // Keys are i+keyOffset+j, so rows follow directly after all earlier
                        // elements and rows.
                        oBResp.addCommonResponseElement(new Integer(i + keyOffset + j), rowElems[j]);
                    }
                    // One row occupies the element's own slot; only the rows beyond it shift later
                    // keys.
                    keyOffset += respSize - 1;
                }
                else
                {
                    // For ordinary types only the first row is kept, since a get by instanceKey
                    // targets one object.
                    apiRE = (CommonResponseElement)resp.getResponseElement(0);
                    if (apiRE == null)
                    {
                        oResElems[i] = new CommonResponseElement();
                        oResElems[i].getStatus().setStatus(resp.getOverallStatus().getStatus());
                        oResElems[i].getStatus().setErrorName(resp.getOverallStatus().getErrorName());
                    }
                    else
                    {
                        oResElems[i] = apiRE;
                    }
                    // Keys are offset by earlier multi-row results, so they match the failure keys
                    // used in the catch below.
                    oBResp.addCommonResponseElement(new Integer(i + keyOffset), oResElems[i]);
                }
					// The element is removed after its send, so the shared request carries only
					// one element at a time.
					request.removeRequestElement(new Integer(i));
				}
			} catch (OSSXMLErrorException oe) {
				// The failure element comes from the exception and keeps its slot so the other
				// elements still fill theirs.
				Debug.katch("OSSXML", oe);
				// A failed element is recorded by its slot in the combined response and later
				// placed there by makeOSSXMLResponse.
				errorResponseElements.put(new Integer(i + keyOffset), oe.getOSSXMLResponseElement());
			}
		}

		return oBResp;
	}

	//	 Invoke the ConfigService Bean's Add method
	protected BaseResponse csAdd(CommonRequest oReq) {

		// Null when cs.add throws; the exception is logged, and makeOSSXMLResponse then fails into
		// add's catch.
		BaseResponse oBResp = null;

		try {

			OSSXMLTrace.traceZMSRequest(oReq, "ZMS ADD REQUEST");
			// Traced on both sides like list and modify.
			oBResp = cs.add(oReq);
			OSSXMLTrace.traceZMSResponse((CommonResponse)oBResp, "ZMS ADD RESPONSE");

		} catch (Exception e) {

			Debug.katch("OSSXML", e);
		}

		return oBResp;
	}
	
	/**
	 * True when the handle's super type and the normalized filter type fall in the same tree. Both
	 * must be keys of physicalTree or both keys of logicalTree, static maps in OSSXMLStartupOper.
	 * sType is normalized by suffix; example: a type ending in "Physical" is looked up as
	 * "Physical".
	 */
	private boolean compareFilterToHandle(BaseData oOrigData, String sType) {
		
		boolean same = false;
		
		// The super type, not the concrete type, is compared, so all subtypes of one tree behave
		// alike.
		String origType = oOrigData.getHandle().getSuperType();
		
		// Normalize sType
		if(sType.endsWith("Device")) {
			// Suffix checks run in this order; a type matching none of them is looked up as given.
			sType = "Device";
		} else if(sType.endsWith("Card")) {
			sType = "Card";
		} else if(sType.endsWith("Physical")) {
			sType = "Physical";
		} else if(sType.endsWith("Logical")) {
			sType = "Logical";
		}

		// A type present in both trees matches either tree check.
		if ((OSSXMLStartupOper.physicalTree.containsKey(origType) &&
			 OSSXMLStartupOper.physicalTree.containsKey(sType)) ||
			(OSSXMLStartupOper.logicalTree.containsKey(origType) &&
			 OSSXMLStartupOper.logicalTree.containsKey(sType)))
			
			same = true;
		
		return same;
	}
	
	/**
	 * Builds a list element scoped to oOrigData. For listed sType/handle-attribute combinations,
	 * or when the handle names a concrete type through <sType>_Type or <sType>_Type_1, it switches
	 * to a root-based filter whose conditions come from the handle's ID attributes.
	 */
	private FilterRequestElement makeListRequestElement(BaseData oOrigData,
												String sType,
												List attrsList,
												List conditionsList)
	{
		FilterRequestElement oReqElem = null;
		// Handle attributes supply the ID values used to build conditions in the root-based cases.
		Hashtable oAttrList = oOrigData.makeAttrList();
		String sTypeParam;
		Debug.trace("OSSXML",2,"OSSXMLCSOPer: prepare listRequest to list data specified by filter_Type ...");

		// Get Handle data from the user provided arguments, e.g. Filter_Type
		BaseFilter leF = createFilter(sType, attrsList, conditionsList);
		// Default result: the caller's conditions applied under the original object.
		oReqElem = new FilterRequestElement(oOrigData, leF); 
		
		// IpLogical always switches; the other types switch only when the handle already carries
		// the matching ID attribute.
		if ((sType.equals("ATMLogical") && oAttrList.containsKey("Logical_Id_1")) ||
			(sType.endsWith("Pvc")      && oAttrList.containsKey("Logical_Id_2")) ||
			sType.equals("IpLogical") ||
			(sType.equals("ATMCid")     && oAttrList.containsKey("Logical_Id_3")) ||
			(sType.equals("SubscriberPort")   && oAttrList.containsKey("SubscriberPort_Id")) ||
			(sType.equals("SubDataConn")   && oAttrList.containsKey("SubDataConn_Id")) ||
			(sType.equals("SubVoiceConn")   && oAttrList.containsKey("SubVoiceConn_Id"))) {
			
			// Build the filter conditions from the original data's handle attributes
			leF = createFilter(sType, attrsList, getFilterCondition(sType, oAttrList));
			// In these cases conditionsList is replaced by conditions built from the handle
			// attributes, and the filter runs under rootData.
			oReqElem = new FilterRequestElement(rootData, leF); 
			
		} else {
			
			// Look for a <type>_Type or <type>_Type_1 attribute naming the concrete type
			for(int i = 0; i<2;i++) {

				// i=0 checks "<sType>_Type" and i=1 checks "<sType>_Type_1". If the first matches,
				// sType has already changed, so the second key is built from the new type.
				if(i==0) {
					sTypeParam = sType+"_Type";
				} else {
					sTypeParam = sType+"_Type"+"_"+i;
				}

				if (oAttrList.containsKey(sTypeParam)) {

					// The attribute's value becomes the concrete filter type, and its conditions
					// are rebuilt from the handle attributes.
					sType = ((ZAnyType)oAttrList.get(sTypeParam)).getCurrentValueAsString();
					leF = createFilter(sType, attrsList, getFilterCondition(sType, oAttrList));
					oReqElem = new FilterRequestElement(rootData, leF); 
				
				}
			}
		}

		Debug.trace("OSSXML",2,"OSSXMLCSOPer: end preparing list request to get filter_data ...");
		return oReqElem;
	}

	/**
	 * Turns handle ID attributes into "name=value" conditions in a fixed order: Region_Id,
	 * Device_Id, Card_Id_1, Shelf_Id, Physical_Id_1-2, Logical_Id_1 to n-1, then the three
	 * subscriber IDs. Absent attributes are skipped, and an empty list is possible.
	 */
	private List getFilterCondition(String type, Hashtable oAttrList) {
	
		Debug.trace("OSSXML", 3, "OSSXMLCSOper getFilterCondition(): entering ...");
		String value;
		
		// List of "name=value" condition strings
		List lCondition=null;
		ZSimpleType eletm = null;
		
		String sPrefix="";
		int i;
		
		// Always non-null, even when no attribute matches.
		lCondition= new ArrayList();
		
		// Values go through getCurrentValueAsString, so any numeric type is rendered as text.
		eletm = (ZAnyType) oAttrList.get("Region_Id");
		if( eletm != null) {
			value = eletm.getCurrentValueAsString();
			lCondition.add((new StringBuffer().append("Region_Id=").append(value)).toString());
		}

		eletm = (ZAnyType) oAttrList.get("Device_Id");
		if( eletm != null) {
			value = eletm.getCurrentValueAsString();
			lCondition.add((new StringBuffer().append("Device_Id=").append(value)).toString());
		}

		eletm = (ZAnyType) oAttrList.get("Card_Id_1");
		if( eletm != null) {
			value = eletm.getCurrentValueAsString();
			lCondition.add((new StringBuffer().append("Card_Id_1=").append(value)).toString());
		}

		eletm = (ZAnyType) oAttrList.get("Shelf_Id");
		if( eletm != null) {
			value = eletm.getCurrentValueAsString();
			lCondition.add((new StringBuffer().append("Shelf_Id=").append(value)).toString());
		}

		// Covers Physical_Id_1 and Physical_Id_2 only.
		for(i=1;i<3;i++) {
			sPrefix = "Physical_Id_"+i;
			eletm = (ZAnyType) oAttrList.get(sPrefix);
			if( eletm != null) {
				value = eletm.getCurrentValueAsString();
				lCondition.add((new StringBuffer().append(sPrefix).append("=").append((value))).toString());
			}
		}

		// n bounds the Logical_Id suffixes: ATMLogical and other types use 1, Pvc types 1-2, and
		// IpLogical 1-3.
		int n = 2; // ATM Logical
		if (type.equals("ATMLogical")) {
			n = 2;
		} else if(type.endsWith("Pvc")) {
			n = 3;
		} else if (type.equals("IpLogical")) {
			n = 4;
		} 
		
		// Example: for a type ending in Pvc, n=3, so Logical_Id_1 and Logical_Id_2 are added when
		// present.
		for(i=1;i<n;i++) {
			sPrefix = "Logical_Id_"+i;
			eletm = (ZAnyType) oAttrList.get(sPrefix);
			if( eletm != null) {
				value = eletm.getCurrentValueAsString();
				lCondition.add((new StringBuffer().append(sPrefix).append("=").append((value))).toString());
			}
		}
		
		// Subscriber IDs are added for every type whenever the handle carries them.
		eletm = (ZAnyType) oAttrList.get("SubscriberPort_Id");

		if( eletm != null) {
			value = eletm.getCurrentValueAsString();
			lCondition.add((new StringBuffer().append("SubscriberPort_Id").append("=").append((value))).toString());
		}
		
		eletm = (ZAnyType) oAttrList.get("SubDataConn_Id");

		if( eletm != null) {
			value = eletm.getCurrentValueAsString();
			lCondition.add((new StringBuffer().append("SubDataConn_Id").append("=").append((value))).toString());
		}
		
		eletm = (ZAnyType) oAttrList.get("SubVoiceConn_Id");

		if( eletm != null) {
			value = eletm.getCurrentValueAsString();
			lCondition.add((new StringBuffer().append("SubVoiceConn_Id").append("=").append((value))).toString());
		}
			
		return lCondition;
	}
   
	//	Getting attribute value using a handle
	protected BaseData getDataFromDB (String sSourceHandle, String sSourceKey) throws 
	OSSXMLErrorException{
		// Reads one object by handle type and instanceKey through cs, scoped under rootData. Root
		// returns rootData without a query. Success with exactly one result returns its data; zero
		// or several results throw OBJECT_DOES_NOT_EXISTS.
		if (sSourceHandle.equals("Root")) {
			return rootData;
		}
		CommonRequest oReq = new CommonRequest();
		BaseFilter oFilter = new BaseFilter();
		FilterRequestElement oReqElement = null;

		// The key is matched as the instanceKey query element of a filter typed by sSourceHandle.
		oFilter.setQueryElement("instanceKey",sSourceKey);
		oFilter.setType(sSourceHandle);

		oReqElement = new FilterRequestElement(rootData,oFilter);
		// The element is marked with service type "CSS", unlike the other requests built here.
		oReqElement.setRequestingServiceType("CSS");

		oReq.setSession(sd);
		oReq.setReqType(ZMSRequestTypes.LIST);
		oReq.addCommonRequestElement(oReqElement);
		
		BaseResponse oBaseResponse = csList(oReq);
		// Exactly one match is required, so a key shared by several objects is treated like a
		// missing one.
		if (oBaseResponse.getOverallStatus().getStatus() == OperationStatus.SUCCESS && 
				oBaseResponse.size()== 1 )
			return ((CommonResponseElement) oBaseResponse.getResponseElement(0)).getData();
		
		Debug.trace("OSSXML",1,"OSSXML failed to get valid data from DB ...");
		throw new OSSXMLErrorException("Error occurred to get data from  DB ",
				"Failure", "OBJECT_DOES_NOT_EXISTS", null);
	}

    // Get children data of the given data from the DB, filtered by type and conditions
    private BaseResponse getDataFromDB(BaseData baseData, List conditionsList, String filterType) throws OSSXMLErrorException
    {
        // Lists children of baseData through ds with the given filter type and conditions. It
        // returns the response only on success with at least one element, and otherwise throws
        // COMPLETE_FAILURE. conditionsList may be null.
        BaseResponse oBResp = null;
        CommonRequest oReq = new CommonRequest();
        BaseFilter oFilter = new BaseFilter();
        FilterRequestElement oReqElement = null;

        Debug.trace("OSSXML", 2, "OSSXMLCSOPer: Start to get physical or ATMLogical data ...");
        // The filter built here replaces the empty one created above, and no retrieve list is
        // passed.
        oFilter = createFilter(filterType, null, conditionsList);

        oReqElement = new FilterRequestElement(baseData, oFilter);
        oReq.setSession(sd);
        oReq.setReqType(ZMSRequestTypes.LIST);
        oReq.addCommonRequestElement(oReqElement);

        try
        {
            // Goes to ds directly, not through cs. A RemoteException is only logged, which leaves
            // oBResp null.
            oBResp = ds.list(oReq);
            OSSXMLTrace.traceZMSResponse((CommonResponse)oBResp, "ZMS RESPONSE FROM DB");
        } catch (RemoteException re)
        {
            Debug.katch("OSSXML", re);
        }


        // An empty successful list counts as failure, so callers can always read element 0 of a
        // returned response.
        if (oBResp.getOverallStatus().getStatus() == OperationStatus.SUCCESS &&
            oBResp.size() != 0)
        {
            Debug.trace("OSSXML", 2, "OSSXMLCSOPer: End getting physical or ATMLogical data ...");
            return oBResp;
        }

        Debug.trace("OSSXML", 1,
                    "OSSXML failed to get valid data from DB ...");
        throw new OSSXMLErrorException("Error occurred to get data from  DB ",
                                       "Failure", "COMPLETE_FAILURE", null);
    }

	/**
	 * General response builder used by list, get, add, modify and delete. It rewrites GponPort
	 * lineGroupId when allowed, trims data values and appends fullSerialNo and fullSerialNoHex for
	 * GponOnu_Physical data that has the needed parts. Index placement follows the same rules as
	 * the pseudo-attribute overload.
	 */
	protected OSSXMLResponse makeOSSXMLResponse(BaseResponse oBR){
		OSSXMLResponse oOSSXMLResp = new OSSXMLResponse();
		OperationStatus oOS=oBR.getOverallStatus();
		if(oOS.getStatus() == OperationStatus.SUCCESS)
			oOSSXMLResp.setOverAllStatus("Success");
		else
			oOSSXMLResp.setOverAllStatus("Failure");
		oOSSXMLResp.setOverAllDescription(oOS.getErrorName());
		
		// Any element failure recorded earlier forces overall Failure, even when ZMS reported
		// success.
		if (errorResponseElements.size() > 0) {
			
			oOSSXMLResp.setOverAllStatus("Failure");
			oOSSXMLResp.setOverAllDescription("COMPLETE_FAILURE");
		}
		
		// Failed OSSXMLResponseElements use the same indexing as in the
		// request.  Successful CommonResponseElements may not (i.e. if only
		// 2 of 5 requests were good, the successes will be indexed 0 and 1).
		// So create the OSSXMLResponseElement array now, and use a separate
		// for loop to populate it from the failures.  Then the successful
		// elements will be populated using the OSSXML request element index,
		// not the successful-only-index.
		OSSXMLResponseElement[] oResArr = new OSSXMLResponseElement[oBR.size() + errorResponseElements.size()];
		
		// Failures are written at their original indexes before successes, which fill the slots
		// keyed by their own indexes.
		for (Iterator it = errorResponseElements.keySet().iterator(); it.hasNext();)
		{
			Integer key = (Integer) it.next();
			oResArr[key.intValue()] = (OSSXMLResponseElement)errorResponseElements.get(key);
		}
		
		int i=0;
		// The loop's i++ is overridden by the key, so each element lands at its request index.
		for (Iterator it = oBR.getKeys(); it.hasNext(); i++){
			Integer key = (Integer) it.next();
			i=key.intValue();
			CommonResponseElement oCR= (CommonResponseElement)oBR.getResponseElement(key);
			if(oCR!=null){
				oResArr[i] = new OSSXMLResponseElement();
				if(oCR.getStatus().getStatus() == OperationStatus.SUCCESS){
					oResArr[i].setStatus("Success");
					oResArr[i].setDescription(oCR.getStatus().getErrorName());

					BaseData oBaseData = oCR.getData();
					//	<NameValue> element Structure:  <NameValue name="Name">Absolute VAlue as String</NameValue>
					if(oBaseData != null) {
						int index = 0;
						NameValue[] oNameValue;
						Hashtable attrs;

						// For GPON ports the lineGroupId is replaced with the port's ifIndex
						if (shouldGponPortLineGroupBeModified(oBaseData)) {
							
							// Replaces the port's lineGroupId with its ifIndex before attributes
							// are gathered, so the response shows the ifIndex value. This mirrors
							// the list filter rewrite and uses the same property and device
							// version check.
							CSGponPortPhysicalData oSubData = (CSGponPortPhysicalData)oBaseData;
							oSubData.setLineGroupId(getGponPortIfIndex(oSubData));
						}
						
						// Built after the lineGroupId change so the new value is included.
						attrs = oBaseData.makeDataAttrList();
						String currAttr;
						BaseHandle currHandle = oBaseData.getHandle();
						Hashtable oAttrs = currHandle.makeAttrList();
						
						// Example: 4 handle attributes and 6 data attributes including instanceKey
						// give 12 slots. They are filled as 3 handle entries, 4 handle attributes
						// and 5 data attributes.
						int valSize = 2 + oAttrs.size() + attrs.size();
						
						// Add 1 for the fullSerialNo now, and then another for fullSerialNoHex
						// when necessary.
						if (shouldFullSerialNoAttrBeAdded(oBaseData))
							valSize++;
						// Each check is repeated below when the values are written, so sizing and
						// filling stay in step.
						if (shouldFullSerialNoHexAttrBeAdded(oBaseData))
							valSize++;
						
						oNameValue = new NameValue[valSize];
						
						oNameValue[index] = new NameValue();
						oNameValue[index].setName("Handle_Type");
						String handleType = currHandle.getType().getCurrentValueAsString();
						if (handleType.equals("T1ATM_Physical"))
							oNameValue[index++].setValue("T1_Physical");
						else if (handleType.equals("E1ATM_Physical"))
							oNameValue[index++].setValue("E1_Physical");
						else
							oNameValue[index++].setValue(handleType);

						// A NameValue is placed here even without instanceKey; the next entry then
						// overwrites it, because the index does not move.
						oNameValue[index] = new NameValue();
						oNameValue[index].setName("Handle_Id");
						String handleID;
						ZSimpleType instanceKey = (ZAnyType)attrs.get("instanceKey");
						if (instanceKey != null) {
							
							// instanceKey is only used in the Handle, and is not a Data attribute
							attrs.remove("instanceKey");
							handleID = instanceKey.getCurrentValueAsString();
						} else {
							
							handleID = "Null";
						}
					// Without instanceKey the index is not advanced, so Handle_Group reuses this
					// slot and Handle_Id is left out. That keeps the count at 2 plus the
					// attributes.
					if(instanceKey != null)
						oNameValue[index++].setValue(handleID);

						// Handle_Group is always written, from the handle's group ID.
						oNameValue[index] = new NameValue();
						oNameValue[index].setName("Handle_Group");
						oNameValue[index++].setValue(currHandle.getGroupId().getCurrentValueAsString());
						
						{
							// Handle attributes come first, in Hashtable enumeration order.
							Enumeration er = oAttrs.keys();
							while(er.hasMoreElements())
								{
								oNameValue[index] = new NameValue();
								currAttr =(String)er.nextElement();
								String currValue=((ZAnyType)oAttrs.get(currAttr)).getCurrentValueAsString();
								oNameValue[index].setName(currAttr);
								oNameValue[index++].setValue(currValue);
							}
						}
						 
						{
							Enumeration er = attrs.keys();
							while(er.hasMoreElements()) {

								oNameValue[index] = new NameValue();
								currAttr =(String)er.nextElement();
								String currValue=((ZAnyType)attrs.get(currAttr)).getCurrentValueAsString();

								// Data attribute values are trimmed of surrounding spaces
								if (currValue != null)
									currValue = currValue.trim();
								
								// A null value stays null; only non-null values are trimmed.
								oNameValue[index].setName(currAttr);
								oNameValue[index++].setValue(currValue);
							}
						}
						
						// Construct the "fullSerialNo" and "fullSerialNoHex" attributes from the serial number parts.
						if (shouldFullSerialNoAttrBeAdded(oBaseData)) {
							
							// Example: vendorId "ABCD" and vendorSpecific "1234" give fullSerialNo
							// "ABCD1234", appended after all data attributes.
							CSGponOnuPhysicalData oAdslData = (CSGponOnuPhysicalData)oBaseData;
							String vendorId = oAdslData.getSerialNoVendorId().getCurrentValue();
							String vendorSpecific = oAdslData.getSerialNoVendorSpecific().getCurrentValue();
							oNameValue[index] = new NameValue();
							oNameValue[index].setName("fullSerialNo");
							oNameValue[index++].setValue(vendorId + vendorSpecific);
						}
						
						if (shouldFullSerialNoHexAttrBeAdded(oBaseData)) {
							
							// Same concatenation with the hex vendor-specific part, written under
							// fullSerialNoHex.
							CSGponOnuPhysicalData oAdslData = (CSGponOnuPhysicalData)oBaseData;
							String vendorId = oAdslData.getSerialNoVendorId().getCurrentValue();
							String vendorSpecific = oAdslData.getSerialNoVendorSpecificHex().getCurrentValue();
							oNameValue[index] = new NameValue();
							oNameValue[index].setName("fullSerialNoHex");
							oNameValue[index++].setValue(vendorId + vendorSpecific);
						}
						
						oResArr[i].setData(oNameValue);
					}else{
						// A success without data is reported as one "Null"/"Null" pair.
						NameValue[] oNameValue = new NameValue[1];
						oNameValue[0] = new NameValue();
						oNameValue[0].setName("Null");
						oNameValue[0].setValue("Null");				
						oResArr[i].setData(oNameValue);
					}
				} else{
					
					// Check for invalid attribute errors, don't map to rigid Short Stack error code
					HashMap oErrAtt = oCR.getErrAttrList();
					// Attribute-level errors keep the data so the failing attributes can be
					// reported. Other failures carry only the ZMS error name.
					if(oErrAtt != null && oErrAtt.size() > 0) {
						oResArr[i] = makeOSSXMLResponseElement("Failure","INVALID_ATTRIBUTE_VALUE", oErrAtt, oCR.getData());
					} else {
						oResArr[i] = makeOSSXMLResponseElement("Failure", oCR.getStatus().getErrorName());
					}
				}
			}else{//Indicates that the CommonResponseElement was null
				// A null response element under an existing key becomes COMPLETE_FAILURE at that
				// index.
				oResArr[i] = makeOSSXMLResponseElement("Failure","COMPLETE_FAILURE");
			}			
		}
		oOSSXMLResp.setResponseElement(oResArr);
		return oOSSXMLResp;
	}

	/**
	 * Handles a filter type from the other tree than the handle. For a physical handle it finds
	 * the related logical and lists under it. A card or shelf handle collects the lineGroupKeys of
	 * all child physicals' logicals into one condition under the device. For a logical handle it
	 * lists under its active physical. Any other handle lists directly.
	 */
	private FilterRequestElement prepareFilterRequestElement(BaseData oBaseData,
																										String sType,
																										List attrsList,
																										List conditionsList) throws OSSXMLErrorException {

		StringBuffer oQueryString = new StringBuffer();
		FilterRequestElement oReqElem = null;
		BaseResponse oBsRespOrig = null;
		BaseData oBsData = null;
		// The handle must be an EntityHandle, since parent handles such as Device are read from
		// it.
		EntityHandle oHandle = (EntityHandle)oBaseData.getHandle();
		String sEntityHandleType = oHandle.getSuperType();
		String sTypeName = "";
		
		// physicalTree and logicalTree are the same static maps used by compareFilterToHandle.
		if (OSSXMLStartupOper.physicalTree.containsKey(sEntityHandleType)) {
			// The handle is a physical object, so retrieve its logical and
			// create the Filter Request Element with that data
			
			if(sType.startsWith("Ip")) {
				// Filter types starting with "Ip" look for IP logicals; all others for ATM
				// logicals.
				sTypeName = "IpLogicalForPhysical";				
			} else {
				sTypeName = "ATMLogicalForPhysical";
			}
			
	        // A card or shelf may contain physicals in several line groups, so one condition
	        // listing all their keys is built.
	        if (sEntityHandleType.equals("Card") || sEntityHandleType.equals("Shelf")) {
	        	
	        	// Slot or shelf was specified, child Physical objects could be in a number of different LineGroups,
	        	// so search by Device ID.
	        	
	        	DeviceHandle handle = (DeviceHandle) oHandle.getHandle("Device");
	        	// Device data is built from the handle only, not read, and serves as the parent
	        	// for the final list.
	        	BaseData oDeviceData = createCSData(handle);
	        	
				// Collect the lineGroupKey of the logical for each physical under the slot or shelf
				BaseResponse bars = getDataFromDB(oBaseData, null, "Physical");
				// Each child physical is looked up separately; a physical without a matching
				// logical makes getDataFromDB throw.
				for(int i=0;i<bars.size();i++) {
					CommonResponseElement rEle = (CommonResponseElement)bars.getResponseElement(i);
					// Get logical data from each physical data
					oBsData = ((rEle.getData()));
					BaseResponse oBsMatchingLogicalsReps = getDataFromDB(oBsData, null, sTypeName);
					// Only the first logical of each physical contributes a key.
					BaseData logData = ((CommonResponseElement) oBsMatchingLogicalsReps.getResponseElement(0)).getData();
					// Example: keys 11 and 12 append "11','12','". The delete below leaves
					// "11','12".
					if (logData != null)
						oQueryString.append(((CSLogicalData)logData).getLineGroupKey().getCurrentValueAsString()).append("','");
				}
				
				// Delete the trailing ','
				oQueryString.delete(oQueryString.length()-3, oQueryString.length());
				// The caller's conditionsList is extended in place. If no key was appended, the
				// delete of three characters above throws StringIndexOutOfBoundsException first.
				conditionsList.add("lineGroupKey=" +oQueryString.toString());				
				// Listing under the device lets the lineGroupKey condition span the whole shelf or
				// slot.
				return makeListRequestElement(oDeviceData, sType, attrsList, conditionsList);
	        }

	        // A plain physical uses its first matching logical as the new parent.
	        oBsRespOrig = getDataFromDB(oBaseData, null, sTypeName);
			oBsData =  ((CommonResponseElement) oBsRespOrig.getResponseElement(0)).getData();
			// A null data in the first element is rejected here; an empty result already made
			// getDataFromDB throw.
			if(oBsData==null){
			Debug.trace("OSSXML", 1, "OSSXMLCSOper: unable to get logical data for the physical");
				throw new OSSXMLErrorException(
						"Error occured while processing inidividual request element for LIST...",
						"Failure", "COMPLETE_FAILURE", null);
			}
			oReqElem = makeListRequestElement(oBsData, sType, attrsList, conditionsList);
			
		} else if (OSSXMLStartupOper.logicalTree.containsKey(sEntityHandleType)) {
			// A logical handle switches to its active physical before listing.
			BaseData physicalData = getActivePhysData(oBaseData);
			oReqElem = makeListRequestElement(physicalData,sType, attrsList,conditionsList);
		} else {
			// Handles in neither tree are listed under directly.
			oReqElem = makeListRequestElement(oBaseData,sType, attrsList,conditionsList);
		}

		return oReqElem;
	}

	
	/**
	 * Builds new data for an add. It creates a handle of sType under oOrigHandle and sets its
	 * group, plus the card slot for Card types. It then fills in defaults from the type's system
	 * template and finally the request attributes. attrList holds String values keyed by attribute
	 * name.
	 */
	protected BaseData createCSDataFromNV(String sType, String handleGroup, 
			BaseHandle oOrigHandle, Hashtable attrList) throws OSSXMLErrorException {

		BaseHandle oZMSHandle = null;
		try {
			// Handle creation goes by the converted type name; a class that cannot be loaded gives
			// ERROR_IN_REQUEST_ELEMENTS.
			oZMSHandle = ZMSHandleFactory.createHandle(ZMSObjectTypes.convertTypeToName(sType),(EntityHandle)oOrigHandle);
			
			// Cross-connect names longer than 16 characters or containing % or ' are rejected with
			// INVALID_HANDLE_TEXT.
			if(sType.equals("ATMVcCrossConn")) {

				String sOldName = (String)attrList.get("name");
				if(sOldName!=null && 
						(sOldName.length()>16 || sOldName.indexOf("%")!=-1 || sOldName.indexOf("'")!=-1)){
					throw new OSSXMLErrorException(
					"OSSXMLCSOper: Invalid Handle Name "
					, "Failure", "INVALID_HANDLE_TEXT", null);
				}
			}
		} catch (NoClassDefFoundError noex) {
			
			Debug.trace("OSSXML", 1,noex);
			throw new OSSXMLErrorException(
					"Error occured while processing inidividual request element for ADD...",
						"Failure", "ERROR_IN_REQUEST_ELEMENTS", null);
			
		} catch (Exception e) {
			
			Debug.trace("OSSXML", 1,
					"OSSXMLCSOper: error in creating ZMSObject "+e);
				throw new OSSXMLErrorException(
						"Error occured while processing inidividual request element for ADD...",
							"Failure", "INTERNAL_ERROR", null);
		}

		// oCSData is created only after the handle group and card ID are set, since the data is
		// built from that handle.
		CSEntityData oCSData = null;
		// The parent's type decides where the group ID comes from.
		String sOrigType = oOrigHandle.getType().getCurrentValue();
		String newId = null;
		String oldId = null;
		// if the parent is Root you can create any object
		if (sOrigType.equals("Root")) {
			// Objects under the root take the handle group passed in by the caller
			if(handleGroup == null) {

				// Objects under Root have no parent group to inherit, so Handle_Group must be
				// supplied.
				HashMap hash = new HashMap();
				hash.put("Handle_Group","Missing");
				throw new OSSXMLErrorException(
					"Must provide Handle_Group value when create elements under root",
					"Failure","COMPLETE_FAILURE", hash);

			}
			// The caller's group is used as given.
			oZMSHandle.setGroupId(handleGroup);

		// Otherwise the handleGroup value becomes the handleGroupId of the parent Entity handle
		
		} else {
			
			// A GponTrafficProfile may carry its handle ID as an attribute
			if (sType.equals("GponTrafficProfile")) {
				
				// The ID attribute name is kept in oldId so the attribute loop below skips it
				// instead of logging it as unknown.
				String idAttr = "GponTrafficProfile_Id";
				try {
					if (attrList.containsKey(idAttr)) {
						
						oldId = idAttr;
						newId = (String)attrList.get(idAttr);
						// Example: GponTrafficProfile_Id="5" sets handle ID 5. A value like "x"
						// throws ERROR_IN_REQUEST_ELEMENTS with the name and value.
						oZMSHandle.setHandleId(Integer.parseInt(newId));
					}
				} catch (NumberFormatException nfe) {
					
					HashMap hash = new HashMap();
					hash.put(oldId, newId);
					throw new OSSXMLErrorException(
						oldId + " must be an integer...", "Failure",
						"ERROR_IN_REQUEST_ELEMENTS", hash);
				}
			}
			
			// The groupId of the parent is assigned to the new handle.
			oZMSHandle.setGroupId(oOrigHandle.getGroupId().getCurrentValueAsString());
		} 

		// Set the slot number for a Card based on what the user provided
		if(sType.endsWith("Card")) {
			
			// slotIndex is passed as a string and may be null when the request omits it.
			String sSlotNumber = (String) attrList.get("slotIndex");
			((CardHandle)oZMSHandle).setCardId(sSlotNumber);
		}
		
		// Using the handle that was just created, the Add operation Data can be created. 
		oCSData = (CSEntityData) createCSData(oZMSHandle);

		// All attributes must exist before the template and request values are copied in, since
		// both only fill attributes already present.
		oCSData.createAllAttributes();
		
		// Fill in defaults from the system default template, if there is one
		BaseData oDefaultData = getTemplateForDataToAdd(sType);
		
		if(oDefaultData!=null) {
			// Template defaults are applied only when both the template and its data instance are
			// found; otherwise the created defaults stay.
			BaseData oTemplateData = getDataInstanceFromTemplateData(oDefaultData);
			if(oTemplateData != null) {
			oCSData.extractFromAttrList(oTemplateData.makeDataAttrList(),false);
			}
		}
		
		
		// Request values are written into the attribute objects held by this list before oCSData
		// is returned.
		Hashtable dataAttrlist = oCSData.makeDataAttrList();
		
		// Fill in the data attributes using the name-value pairs from the request
		Enumeration<String> AttrKeys= attrList.keys();
		String attrKey;
		String attrValue ;
		// Request values override template defaults, because they are applied last.
		while(AttrKeys.hasMoreElements()){
			attrKey =AttrKeys.nextElement();
			ZSimpleType dataEle = (ZAnyType) dataAttrlist.get(attrKey);
			// Unknown attribute names are logged and ignored, not rejected.
			if(dataEle!=null){
				attrValue = (String)attrList.get(attrKey);
				dataEle.setCurrentValue(attrValue);
			}else{
				
				// The GponTrafficProfile ID attribute was already used for the handle, so it is
				// skipped quietly.
				if(oldId != null && oldId.equals(attrKey)) {
					continue;
				}
				Debug.trace("OSSXML", 1,
						"OSSXMLCSOper createCSDataFromNV(): Invalid attr received in request - "+ attrKey);
			}
		}			
		
		return oCSData;
	}

	// Get the physical object for a logical or PVC object
	private BaseData getActivePhysData(BaseData oBaseData) throws OSSXMLErrorException {

		// Finds the physical under a Pvc or Logical object by its lineGroupKey. It prefers the
		// second of exactly two physicals when the first is not active. Other types throw
		// COMPLETE_FAILURE.
		String sTypeName = "" ;
		List filterList = new ArrayList();
		String sLineGroupKey ="";
		// The concrete type, not the super type, picks the lookup below by its suffix.
		String sType =oBaseData.getHandle().getType().getCurrentValue();

		// get the oBaseData lineGroupKey
		if (sType.endsWith("Pvc")) {
			// Pvc data is read as a VCL ATM endpoint for its line group key.
			sLineGroupKey = ((CSVclAtmEndPointData)oBaseData).getLineGroupKey().getCurrentValueAsString();
			filterList.add(0,"lineGroupKey=" +sLineGroupKey); 
			sTypeName = "PhysicalForPvc";
			
		} else if (sType.endsWith("Logical")) {
			// Logical data is read as CSLogicalData for the same key.
			sLineGroupKey=((CSLogicalData)oBaseData).getLineGroupKey().getCurrentValueAsString();
			filterList.add(0,"lineGroupKey=" +sLineGroupKey); 
			sTypeName = "PhysicalForLogical";
			
		} else {
			// Only Logical and PVC objects are supported
			throw new OSSXMLErrorException("OSSCSOper: not supported operation for LIST...", "Failure", "COMPLETE_FAILURE", null);
			
		}
		
		Debug.trace("OSSXML", 2, "OSSXMLCSOper: get physical data for logical");
		// getDataFromDB throws when nothing matches, so element 0 exists afterwards.
		BaseResponse physicalReps = getDataFromDB(oBaseData, filterList, sTypeName);
		// Example: two physicals where the first has isActive 0 return the second. With three or
		// more, the first is returned whatever its state.
		BaseData oPhysicalData = ((CommonResponseElement)physicalReps.getResponseElement(0)).getData();
			
		// If the first physical is not active and there are two, use the second one
		if((((CSPhysicalData)oPhysicalData).getIsActive()).getCurrentValue() != 1
		   && physicalReps.size()==2)
			oPhysicalData = ((CommonResponseElement)physicalReps.getResponseElement(1)).getData();

		return oPhysicalData;
	}

	/**
	 * Returns the data of the first "<sType>Template" object with templateCategory 0, read through
	 * ds from the root handle. It returns null when sType is null or nothing suitable is found,
	 * and throws INTERNAL_ERROR on any exception.
	 */
	protected BaseData getTemplateForDataToAdd (String sType) throws OSSXMLErrorException {
		Debug.trace("OSSXML",3,
			"OSSXMLCSOper getTemplateForDataToAdd(): entering ...");
		BaseData oDefault = null;
		if(sType != null) {
			// The template type name is the data type with "Template" appended.
			BaseFilter oFilter = new BaseFilter(sType+"Template");
			oFilter.setQueryElement("templateCategory",Integer.toString(0));
	
			try {
				// A root handle scopes the search over all templates of that type.
				CommonRequest oReq = (CommonRequest)ZMSRequestFactory.createRequest(ZMSRequestTypes.LIST, new RootHandle(), oFilter, sd);
					CommonResponse resp = (CommonResponse) ds.list(oReq);
					if(resp!=null && resp.getOverallStatus().getStatus()==OperationStatus.SUCCESS) {
					
						 // Only the first element is examined; later templates are ignored.
						 if(resp.size()>0 && resp.getCommonResponseElement(0).getStatus().getStatus()==OperationStatus.SUCCESS) {
										oDefault = resp.getCommonResponseElement(0).getData();
						 } else { 
							Debug.trace("OSSXML", 1,"OSSCSOper: Failed to get default template ... "+sType);
									
						}
					} else if(resp==null || resp.getOverallStatus().getStatus()!=OperationStatus.SUCCESS){
						Debug.trace("OSSXML", 1, "OSSXMLCSOper: Couldn't find system default default template...");
					}
	
			} catch(Exception e) {
						// Any failure, including a null ds, becomes INTERNAL_ERROR without the
						// original message.
						Debug.trace("OSSXML", 1, "OSSXMLCSOper: unable to get default template from DB");
								throw new OSSXMLErrorException(
										"Error occured while processing inidividual request element for ADD...",
										"Failure", "INTERNAL_ERROR", null);
			}
		}				
		return oDefault;
	}
	
	/**
	 * Asks ds for the "Data" child of a template and returns it only when the GET succeeds with
	 * exactly one element. Otherwise it returns null, and exceptions become INTERNAL_ERROR.
	 */
	protected BaseData getDataInstanceFromTemplateData(BaseData oTemplate) throws OSSXMLErrorException {
		Debug.trace("OSSXML",3,
			"OSSXMLCSOper getDataInstanceFromTemplateData(): entering ...");
		BaseData oDefault = null;
		if(oTemplate != null) {
			// Filter type "Data" asks for the data instance under the template rather than the
			// template itself.
			BaseFilter oFilter = new BaseFilter("Data");
			try {
				CommonRequest oReq = (CommonRequest)ZMSRequestFactory.createRequest(ZMSRequestTypes.GET, oTemplate, oFilter, sd);
					CommonResponse resp = (CommonResponse) ds.get(oReq);
					// A successful response with zero or several elements returns null without a
					// trace.
					if(resp!=null && resp.getOverallStatus().getStatus()==OperationStatus.SUCCESS
										&& resp.size()==1) {
					
						oDefault = resp.getCommonResponseElement(0).getData();
										
					} else if(resp==null || resp.getOverallStatus().getStatus()!=OperationStatus.SUCCESS){
						Debug.trace("OSSXML", 1, "OSSXMLCSOper: Couldn't create data instance from template data...");
					}
	
			} catch(Exception e) {
						Debug.trace("OSSXML", 1, "OSSXMLCSOper: unable to get data template from DB");
								throw new OSSXMLErrorException(
										"Error occured while processing inidividual request element for ADD...",
										"Failure", "INTERNAL_ERROR", null);
			}
		}				
		return oDefault;
	}
	
	
	
	/**
	 * Builds an empty data object for a handle through ZMSDataFactory; nothing is read from the
	 * DB. Any factory error becomes CREATE_DATA_FAILURE.
	 */
	protected BaseData createCSData(BaseHandle oZMSHandle) throws OSSXMLErrorException {
		
		BaseData data = null;
		try {
			// The data's class follows the handle's type.
			data = ZMSDataFactory.createDataByHandle(oZMSHandle);
		} catch (Exception e) {

			Debug.trace("OSSXML", 1,
					"OSSXMLCSOper: unable to create a data object" + e);
			throw new OSSXMLErrorException("OSSXMLCSOper: unable to  create data object...", "Failure", "CREATE_DATA_FAILURE",null);
		}
		return data;
	}

	/**
	 * Builds the add element. For an existing parent (newObject false) it reads the parent by
	 * sTypeName and sKeyValue; otherwise it uses the root handle. IpLogical adds take special
	 * parent handling and may add lineGroupId and lineGroupKey to oOtherAtribList.
	 * OtherVclAtmEndPoint uses its own creator.
	 */
	protected CommonRequestElement makeDataToAddCommonRequestElement(
			boolean newObject, 
			BaseData rootData,
			String sTypeName, 
			String sKeyValue,
			String sType, 
			String sHandleGroup,
			Hashtable oOtherAtribList) throws OSSXMLErrorException {
		// The created data is wrapped in a CommonRequestElement without a filter.
		BaseData oRBaseData = null;
		CommonRequestElement oCReqElement = null;
		BaseHandle oOrigHandle = null;
		BaseData oOrigData = null;

		Debug.trace("OSSXML",3, "OSSXMLCSOper makeDataToAddCommonRequestElement(): entering.");
		// It is a normal object, not the root, and the parent must be retrieved
		// from the database.
		if (!newObject) {
			
			// Retrieve object from the database
			oOrigData = getDataFromDB(sTypeName, sKeyValue);
			// getDataFromDB throws when the parent is missing, so this check only guards a null
			// data in a found element.
			if(oOrigData==null){
                Debug.trace("OSSXML", 1,
                            "OSSXMLCSOper: the specified object may not exist");
                throw new OSSXMLErrorException(
                                               "Error occured while processing inidividual request element for ADD...",
                                               "Failure", "OBJECT_DOES_NOT_EXISTS", null);
			}
 
			// Non-IpLogical types hang directly under the parent's handle.
			if(!sType.equals("IpLogical")) {
				oOrigHandle = oOrigData.getHandle();
        	} else {
      
        		// The three IpLogical parent kinds are decided by sTypeName; the first match
        		// applies.
        		if(sTypeName.equals("Aal5Vcl_AtmEndPoint")) {
      
        			// The endpoint's line group values are copied into the request attributes so
        			// the new IpLogical carries them.
        			String lineGroupKey = ((CSVclAtmEndPointData)oOrigData).getLineGroupKey().getCurrentValueAsString();
      
        			// Copy the parent's line group values into the new data's attributes
        			oOtherAtribList.put("lineGroupId",((CSVclAtmEndPointData)oOrigData).getLineGroupId().getCurrentValueAsString());
        			// Written into the caller's Hashtable; the values later reach the data through
        			// attribute matching.
        			oOtherAtribList.put("lineGroupKey",lineGroupKey);

        			oOrigHandle = oOrigData.getHandle();
        		} else if(sTypeName.endsWith("Device")){

        			// A device parent adds no line group values.
        			oOrigHandle = oOrigData.getHandle();

        		} else if(sTypeName.endsWith("Physical")){
        			// The new object inherits the lineGroupId from the physical parent
        			oOtherAtribList.put("lineGroupId",((CSPhysicalData) oOrigData).getLineGroupId().getCurrentValueAsString());
        			// Don't replace a lineGroupKey the user passed in
        			if(!oOtherAtribList.containsKey("lineGroupKey")) {
        				// A lineGroupKey given by the caller is kept; otherwise it comes from the
        				// two-step lookup in getLineGroupKeyFromDB.
        				oOtherAtribList.put("lineGroupKey",getLineGroupKeyFromDB(oOrigData));
        			}
        			// For a physical parent the device handle is used
        			oOrigHandle = ((EntityHandle)oOrigData.getHandle()).getHandle("Device");
        		} 
			} 
		} else {
			// The root is used to create all Service Node objects
			oOrigHandle = this.rootData.getHandle();
		}

		// OtherVclAtmEndPoint also needs the parent data to copy ifIndex and line group values.
		if(sType.equals("OtherVclAtmEndPoint")) {

			// oOrigData is null when newObject is true, and this creator reads attributes from it.
			oRBaseData=createCSDataForOtherVclAtmEndPoint(sType,
							sHandleGroup, oOrigHandle, oOtherAtribList, oOrigData);
		}else{
			oRBaseData=createCSDataFromNV(sType,
				sHandleGroup, oOrigHandle, oOtherAtribList);
		}
		// Service types are not set on add elements here.
		oCReqElement= new CommonRequestElement(oRBaseData);
		return oCReqElement;
	
	}

	/**
	 * Variant of createCSDataFromNV for OtherVclAtmEndPoint. vcl-prefixed request names are mapped
	 * to plain attribute names, and the parent's ifIndex, lineGroupKey and lineGroupId are copied
	 * in, with ifIndex stored as logicalIfIndex.
	 */
	protected BaseData createCSDataForOtherVclAtmEndPoint(String sType, 
			String handleGroup,
			BaseHandle oOrigHandle, 
			Hashtable attrList,
			BaseData oParentData) throws OSSXMLErrorException {

		BaseHandle oZMSHandle = null;
		try {
			// Same error mapping as createCSDataFromNV: a missing class gives
			// ERROR_IN_REQUEST_ELEMENTS, other errors INTERNAL_ERROR.
			oZMSHandle = ZMSHandleFactory.createHandle(ZMSObjectTypes.convertTypeToName(sType),(EntityHandle)oOrigHandle);
		} catch (NoClassDefFoundError noex) {
			Debug.trace("OSSXML", 1,noex);
				throw new OSSXMLErrorException(
						"Error occured while processing inidividual request element for ADD...",
							"Failure", "ERROR_IN_REQUEST_ELEMENTS", null);
		} catch (Exception e) {
			Debug.trace("OSSXML", 1,
					"OSSXMLCSOper: error in creating ZMSObject "+e);
				throw new OSSXMLErrorException(
						"Error occured while processing inidividual request element for ADD...",
							"Failure", "INTERNAL_ERROR", null);
		}

		CSEntityData oCSData = null;				
		// The parent type decides whether Handle_Group is required.
		String sOrigType = oOrigHandle.getType().getCurrentValue();
		// if the parent is Root you can create any object
		if (sOrigType.equals("Root")) {
			// Objects under the root take the handle group passed in by the caller
			if(handleGroup == null) {

				HashMap hash = new HashMap();
				hash.put("Handle_Group","Missing");
				throw new OSSXMLErrorException(
					"Must provide Handle_Group value when create elements under root",
					"Failure","COMPLETE_FAILURE", hash);

			}
			// Objects under Root take the caller's group, which must be present.
			oZMSHandle.setGroupId(handleGroup);

		// Otherwise the handleGroup value becomes the handleGroupId of the parent Entity handle
		
		} else {
			// Non-root parents pass their group ID to the new handle.
			oZMSHandle.setGroupId(oOrigHandle.getGroupId().getCurrentValueAsString());
		} 

		
		// Set the slot number for a Card based on what the user provided
		if(sType.endsWith("Card")) {
			
			// slotIndex is read only for Card types.
			String sSlotNumber = (String) attrList.get("slotIndex");
			((CardHandle)oZMSHandle).setCardId(sSlotNumber);
		}
		
		// Using the handle that was just created, the Add operation Data can be created. 
		oCSData = (CSEntityData) createCSData(oZMSHandle);
		// All attributes must exist before template or request values are copied.
		oCSData.createAllAttributes();
		
		// Fill in defaults from the system default template, if there is one
		BaseData oDefaultData = getTemplateForDataToAdd(sType);
		// Template defaults fill attributes before request values override them.
		if(oDefaultData!=null) {
			BaseData oTemplateData = getDataInstanceFromTemplateData(oDefaultData);
			if(oTemplateData != null) {
				oTemplateData.makeAttrList();
				oTemplateData.makeDataAttrList();
			oCSData.extractFromAttrList(oTemplateData.makeDataAttrList(), false);
			}
		}
		
		// Uses makeAttrList, not makeDataAttrList, so request names can match every attribute this
		// list holds.
		Hashtable oVclAtmEndPointDataOut = oCSData.makeAttrList();

		// Fill in the data attributes using the name-value pairs from the request,
		// mapping the vcl* request names to the data attribute names
		Enumeration<String> AttrKeys= attrList.keys();
		String attrKey;
		String attrValue ;
		// Example: vclAdminStatus=1 sets adminStatus; names without a vcl mapping are matched as
		// they are.
		while(AttrKeys.hasMoreElements()){
			attrKey =AttrKeys.nextElement();
			String sKey = null;
			if(attrKey.equals("vclAdminStatus")) {
				sKey = "adminStatus";
			} else if(attrKey.equals("vclTxTrafficDescrIndex")) {
				sKey = "txTrafficDescrIndex";
			} else if(attrKey.equals("vclRxTrafficDescrIndex")) {
				sKey = "rxTrafficDescrIndex";
			} else if(attrKey.equals("vclCastType")) {
				sKey = "castType";
			} else if(attrKey.equals("vclConnKind")) {
				sKey = "connKind";
			} else {
				sKey = attrKey;
			}
			
			// Unmatched names are logged below and dropped.
			ZSimpleType dataEle = (ZAnyType) oVclAtmEndPointDataOut.get(sKey);
			
			if(dataEle!=null){
				attrValue = (String)attrList.get(attrKey);
				dataEle.setCurrentValue(attrValue);
			}else{
				Debug.trace("OSSXML", 1,
						"OSSXMLCSOper createCSDataForOtherVclAtmEndPoint(): Invalid attr received in request - "+ attrKey);
			}
		}

		// Copy the ifIndex and line group values from the parent data
		Hashtable oParentOut = oParentData.makeAttrList();

		// Only ifIndex, lineGroupKey and lineGroupId are copied; all other parent attributes are
		// skipped.
		Enumeration er = oParentOut.keys();
		while(er.hasMoreElements()){
			String sSrcKey = null;
			attrKey =(String)er.nextElement();
			
			// The parent's ifIndex becomes the new object's logicalIfIndex.
			if(attrKey.equals("ifIndex")) {
				sSrcKey = "logicalIfIndex";
			} else if(attrKey.equals("lineGroupKey")) {
				sSrcKey = "lineGroupKey";
			} else if (attrKey.equals ("lineGroupId")) {
				sSrcKey = "lineGroupId";
			} else {
				continue;
			}
			
			// Parent values override any request value given for the same attribute, since they
			// are copied after the request loop.
			ZSimpleType dataEle = (ZAnyType) oVclAtmEndPointDataOut.get(sSrcKey);
			if(dataEle!=null){
				if(attrKey.equals("lineGroupKey")) {
					// lineGroupKey is read as ZLong and the other two as ZInteger; each cast must
					// match the parent's attribute type.
					attrValue = ((ZLong)oParentOut.get(attrKey)).getCurrentValueAsString(); // This is a ZLong
				} else {
					attrValue = ((ZInteger)oParentOut.get(attrKey)).getCurrentValueAsString();
				}
				dataEle.setCurrentValue(attrValue);
			}else{
				Debug.trace("OSSXML", 1,
						"OSSXMLCSOper createCSDataForOtherVclAtmEndPoint(): Invalid attr received in request - "+ attrKey);
			}
		}
		
		// The returned data has handle, template defaults, request values and parent-derived
		// values applied in that order.
		return oCSData;
	}

	/**
	 * Finds the line group key of a physical in two lookups. It first lists LineGroupEntry objects
	 * under the device filtered by physicalKey equal to the physical's instanceKey, then lists the
	 * LineGroup under that entry's LineGroup handle and returns its instanceKey.
	 */
	protected String getLineGroupKeyFromDB(BaseData oBaseData) throws OSSXMLErrorException {

		List conditionsList = new ArrayList();

		BaseData oUpperData =  oBaseData;
		EntityHandle oHandle = (EntityHandle)oUpperData.getHandle();
		DeviceHandle oDeviceHandle =(DeviceHandle) oHandle.getHandle("Device");
		// Device data is built from the handle only and serves as the parent scope of the first
		// lookup.
		BaseData dataDevice = createCSData(oDeviceHandle);

		// Find the LineGroupEntry for the physical key, then read its LineGroup
		String physicalKey = ((CSEntityData) oUpperData).getInstanceKey().getCurrentValueAsString();
      	// Example: a physical with instanceKey 500 gives the condition "physicalKey=500".
      	conditionsList.add("physicalKey="+physicalKey);

    	// getDataFromDB throws COMPLETE_FAILURE when no entry matches.
    	BaseResponse oBsRespLGE = getDataFromDB(dataDevice, conditionsList,"LineGroupEntry");
    	BaseData oDataLE =  ((CommonResponseElement) oBsRespLGE.getResponseElement(0)).getData();
    	
    	if( oDataLE == null){
    		Debug.trace("OSSXML", 1,
    			"OSSXMLCSOper: unable to get LineGroupEntry Data");
    			throw new OSSXMLErrorException(
    			"OSSXMLCSOper: failed to get   data object...",
				"Failure", "COMPLETE_FAILURE", null);
		}

		// The entry's handle must be an EntityHandle carrying a LineGroup parent.
		BaseHandle oLgHandle = ((EntityHandle)oDataLE.getHandle()).getHandle("LineGroup");
		BaseData dataLineGroup = createCSData(oLgHandle);
		// The first LineGroup returned supplies the key.
		BaseResponse oBsRespLg = getDataFromDB(dataLineGroup, null, "LineGroup");
		BaseData oDataLg =  ((CommonResponseElement) oBsRespLg.getResponseElement(0)).getData();
		// The key is returned as a string, ready to be put into an attribute Hashtable.
		return ((CSEntityData)oDataLg).getInstanceKey().getCurrentValueAsString();			
		
	}

	/**
	 * Builds one modify element from pairs. It reads Handle_Id, Handle_Type and Handle_Group,
	 * treats all other pairs as attribute values, and loads the target object from the DB.
	 * Device-only OMCI types instead get new data built by class name. Per-type flags and checks
	 * are applied before the values are copied, and a missing handle ID or type throws
	 * MISSING_REQUIRED_ATTRS.
	 */
	protected CommonRequestElement makeZMSModifyRequestElement(NameValue[] oNV) throws OSSXMLErrorException {
		
		BaseFilter oFilter = new BaseFilter();
		CommonRequestElement reqEle = null;
		// Holds every pair that is not a Handle_* entry; a repeated name keeps its last value.
		Hashtable oOtherAtribList = new Hashtable(10, 1);
		BaseData oBsData = null;
		HashMap oHashErrorAtt = new HashMap(10, 1);
		
        // Extract the handle type and ID at first and use it in the caught exception message
		String handleID = null;
		String sHandleType = null;
		// Handle_* names are matched case-insensitively.
		for (int j = 0; j < oNV.length; j++) {
			
			if (oNV[j].getName().equalsIgnoreCase("Handle_Id")) {
				
				handleID = oNV[j].getValue();
                oFilter.setQueryElement("instanceKey", handleID);
				
			} else if (oNV[j].getName().equalsIgnoreCase("Handle_Type")) {
				
				// The same conversion used for list and get; checkForValidValue runs on the
				// converted name.
				sHandleType = ZMSObjectTypes.convertTypeToName(oNV[j].getValue());
				checkForValidValue(sHandleType);
				
			} else if (oNV[j].getName().equalsIgnoreCase("Handle_Group")) {
								
				oFilter.setQueryElement(oNV[j].getName().substring("Handle_Group".length(),
						oNV[j].getName().length()), 
						oNV[j].getValue());
				
				// The Handle_Group value decides rootData for the later DB lookups.
				rootData = getRootData(oNV[j].getValue());
				
			}  else {

                // These include OmciMeId, OmciPortId, fullSerialNo and similar control values as
                // well as real attributes.
                oOtherAtribList.put(oNV[j].getName(), oNV[j].getValue());
			}
		}
		
		// Both the ID and the type are required; the else branch reports whichever is missing.
		if (handleID != null && sHandleType != null) {
			
			// Device-only OMCI types may have no stored object, so a failed lookup is tolerated
			// for them.
			boolean bDeviceOnly = isDeviceOnlyOmciObject(sHandleType);
			// getRealHandleType may map the requested type to another name using the ID; the
			// result is used for the lookup and the OMCI checks.
			String realHandleType = getRealHandleType(sHandleType, handleID);
			
			// A failed lookup leaves oBsData null
			try {
				// A failed lookup is swallowed and leaves oBsData null, which the next check turns
				// into OBJECT_DOES_NOT_EXISTS for ordinary types.
				oBsData = getDataFromDB(realHandleType, handleID);
			} catch (Exception ie) {}
			
			// The error map names the real type and the ID so the response shows which object was
			// missing.
			if(!bDeviceOnly && oBsData == null) {
				
				Debug.trace("OSS", 1,
						"OSSCSOper: the specified object may not exist");
				
				HashMap h = new HashMap();
				h.put(realHandleType, handleID);
				
				throw new OSSXMLErrorException(
					"Error occured while processing inidividual request element for MODIFY...",
					"Failure", "OBJECT_DOES_NOT_EXISTS", h);
			}
			
			boolean isPhysical = false;
			boolean isBonded = false;
			boolean isGponOnu = false;
			boolean isAdsl = false;
			
			// The flags stay false for device-only OMCI types whose lookup failed.
			if (oBsData != null) {
				
				String objectName = oBsData.getHandle().getType().getCurrentValue();

				// Example: a type containing both "Bonded" and "Physical" sets isBonded.
				// GponOnu_Physical and Adsl_Physical set only isPhysical and their own flag.
				isBonded = (objectName.indexOf("Bonded") > -1);
				isPhysical = (objectName.indexOf("Physical") > -1);
				isBonded = (isPhysical && isBonded);

				isGponOnu = objectName.equals("GponOnu_Physical");
				isAdsl = objectName.equals("Adsl_Physical");
			}
			
			// Checked before the per-type branches, so any physical type, bonded or GPON included,
			// can get the redundancy action.
			if (isPhysical) {
				
                // Only a non-empty redundancyParam1 turns the action on; otherwise the flag is not
                // touched.
                String provLineRed = (String)oOtherAtribList.get("redundancyParam1");
				
                if (provLineRed != null && provLineRed.length() > 0) {
                    ((CSPhysicalData)oBsData).setActionProvisionLineRedundancy(true);
                }
			}
			
			// Device only OMCI objects are not read from the DB; their data objects
			// are created here.
			if (bDeviceOnly) {
				
				String omciMeId;
				String omciPortId;
				
				// ModifyProfiles data hangs off a root handle and needs no ONU lookup.
				if(realHandleType.equals("OmciModifyProfiles")) {

					// Any data found in the DB is replaced by fresh OMCI data for these types.
					oBsData = new CSOmciModifyProfilesData();
					omciMeId = (String) oOtherAtribList.get("modifyProfiles");
					BaseHandle bh = new OmciModifyProfilesHandle(new RootHandle());
					oBsData.setHandle(bh);
					// Only the value "1" sets ModifyProfilesOnly; other values leave it unset.
					if (omciMeId != null && omciMeId.equals("1")) {
						((CSOmciModifyProfilesData) oBsData).setModifyProfilesOnly(Integer.parseInt(omciMeId));
					}
				} else {
				
					// The remaining device only objects are retrieved by their parent GponOnu ID.
					CSGponOnuPhysicalData oCSOnuData = (CSGponOnuPhysicalData)getDataFromDB("GponOnu_Physical",
							handleID);
					// The ONU lookup throws when the ID matches no single GponOnu_Physical.
					GponOnuPhysicalHandle onuH = (GponOnuPhysicalHandle) oCSOnuData.getHandle();
					
					// The ONU's ifIndex is stored in every OMCI data built below.
					int ifIndex = oCSOnuData.getIfIndex().getCurrentValue();
					
					// Reboot, Resync and Apply take their numeric value from the attribute of the
					// same name; a missing attribute makes parseInt throw NumberFormatException.
					if(realHandleType.equals("OmciOntReboot")) {

						oBsData = new CSOmciOntRebootData();
						// The value must be a decimal integer string.
						omciMeId = (String) oOtherAtribList.get("reboot");
						oBsData.setHandle(new OmciOntRebootHandle(onuH));
						((CSOmciOntRebootData)oBsData).setReboot(Integer.parseInt(omciMeId));
						((CSOmciOntRebootData)oBsData).setOnuIfIndex(ifIndex);
					} else if (realHandleType.equals("OmciOntResync")) {

						oBsData = new CSOmciOntResyncData();
						omciMeId = (String) oOtherAtribList.get("resync");
						oBsData.setHandle(new OmciOntResyncHandle(onuH));
						((CSOmciOntResyncData)oBsData).setResync((Integer.parseInt(omciMeId)));
						((CSOmciOntResyncData)oBsData).setOnuIfIndex(ifIndex);
					} else if (realHandleType.equals("OmciOntApply")) {

						oBsData = new CSOmciOntApplyData();
						omciMeId = (String) oOtherAtribList.get("apply");
						oBsData.setHandle(new OmciOntApplyHandle(onuH));
						((CSOmciOntApplyData)oBsData).setApply((Integer.parseInt(omciMeId)));
						((CSOmciOntApplyData)oBsData).setOnuIfIndex(ifIndex);
					} else { 
						// Generic handler for the other OMCI types
						
						omciMeId = (String) oOtherAtribList.get("OmciMeId");
						// Both IDs come from the request attributes, not from the handle.
						omciPortId = (String) oOtherAtribList.get("OmciPortId");
						
						// Upgrade does not need ME and port IDs, everything else does
						boolean isOmciUpgrade = realHandleType.equals("OmciOntUpgrade");
						
						// Every generic type except OmciOntUpgrade needs both IDs, since they form
						// the ME and port levels of the handle.
						if (isOmciUpgrade == false &&
							(omciMeId == null || omciPortId == null)) {
							
							Debug.trace("OSS", 1,
									"OSSCSOper: omciMeId and omciPortId attributes must be provided with non-zero positive values for modifying " + realHandleType);
							HashMap h = new HashMap();
							h.put(realHandleType, handleID);
							throw new OSSXMLErrorException(
								"Error occured while processing inidividual request element for MODIFY...",
								"Failure", "OBJECT_DOES_NOT_EXISTS", h);
						}

						// Reflection failures and bad integer IDs are all reported as
						// OBJECT_DOES_NOT_EXISTS with the type and ID.
						try {
							// Class names are the package path returned by TypeUtils.getClassPath
							// plus "CS<type>Data" and "<type>Handle".
							String sDataTypeClsName = new StringBuffer()
									.append(TypeUtils.getClassPath("com.dorvovan.zms.cs.CsData.",
											realHandleType)).append("CS")
									.append(realHandleType).append("Data").toString();
		
							String sHandleTypeClsName = new StringBuffer()
									.append(TypeUtils.getClassPath(
											"com.dorvovan.zms.common.handles.", realHandleType))
									.append(realHandleType).append("Handle").toString();

							// The data class needs a public no-argument constructor.
							oBsData = (BaseData) Class.forName(sDataTypeClsName)
							.newInstance();
							// Attributes are created before the request values are copied by the
							// common loop below.
							oBsData.createAllAttributes();
							
							// The name attribute is not sent for these objects
							Hashtable h = oBsData.getAttrList();
							// name is removed from the attribute list so it is not sent for these
							// objects.
							h.remove("name");
							
							// The handle class is instantiated the same way and then linked to the
							// ONU.
							EntityHandle newEntHandle = (EntityHandle) Class.forName(sHandleTypeClsName).newInstance();
							
							// Upgrades sit directly under the ONU handle, while other types go
							// under an ME handle.
							if (isOmciUpgrade) {
								newEntHandle.setParentHandle(onuH);
							} else {
								
								// Create the OmciMeHandle under the GponOnu handle
								OmciMeIdentHandle meH = new OmciMeIdentHandle(Integer
									.parseInt(omciMeId), onuH);
								// The ME handle takes the ONU's group so the whole chain shares
								// one group.
								meH.setGroupId(onuH.getGroup());
								
								newEntHandle.setParentHandle(meH);
								// The port ID becomes the new handle's own ID.
								newEntHandle.setHandleId(Integer.parseInt(omciPortId));
							}
		
							// Every new handle is given the ONU's group.
							newEntHandle.setGroupId(onuH.getGroup());
							// The handle is attached before the ifIndex is set, and the data is
							// then handled like loaded data in the copy loop.
							oBsData.setHandle(newEntHandle);
							// Set the ifIndex in OMCI objects for easy access in the CS classes
							((CSOmciData) oBsData).setOnuIfIndex(ifIndex);
							((CSOmciData) oBsData).getOnuIfIndex().setOldValue(ifIndex);
						} catch (Exception e) {
		
							// The message of the reflection or parsing error becomes the message
							// of the thrown error.
							Debug.trace("OSS", 1,
									"OSSCSOper: Could not instantiate " + e.getMessage());
							
							HashMap h = new HashMap();
							h.put(realHandleType, handleID);
							
							throw new OSSXMLErrorException(
								e.getMessage(), "Failure", "OBJECT_DOES_NOT_EXISTS", h);				
						}
					}
				}
			} else if (isBonded) {
				
				// A Bonded physical decides link assignment from bondGroupIdx.
				BondedPhysicalData oDataBond = (BondedPhysicalData)oBsData;
				// Without bondGroupIdx, link assignment is turned off.
				String integer = (String) oOtherAtribList.get("bondGroupIdx");
				
				// Without a bondGroupIdx no link assignment is done; otherwise links
				// are assigned when the group index changes.
				if (integer == null)
					oDataBond.setActionIsAssignLinks(false);
				else {
					// Example: stored index 2 and requested "3" turn assignment on; a requested
					// "2" leaves the flag as it is.
					if (oDataBond.getBondGroupIdx() != (Integer.parseInt(integer))) {
						oDataBond.setActionIsAssignLinks(true);
					}
				}
			} else if (isAdsl) {
				
				// Adsl_Physical applies the same bondGroupIdx rule as bonded physicals.
				CSAdslPhysicalData oAdslData = (CSAdslPhysicalData)oBsData;

				String integer = (String)oOtherAtribList.get("bondGroupIdx");
				
				// Without a bondGroupIdx no link assignment is done; otherwise links
				// are assigned when the group index changes.
				if (integer == null)
					oAdslData.setActionIsAssignLinks(false);
				else {
					// A non-numeric bondGroupIdx makes parseInt throw NumberFormatException, which
					// is not caught here.
					if (oAdslData.getBondGroupIdx() != (Integer.parseInt(integer))) {
						oAdslData.setActionIsAssignLinks(true);
					}
				}
			
			} else if(isGponOnu) {
				
                // fullSerialNo is split into vendor ID and vendor-specific parts before the copy
                // loop.
                String fullSerialNo = (String)oOtherAtribList.get("fullSerialNo");
                if (fullSerialNo != null)
                {
                    String vendorId = "";
                    String vendorSpecific = "";
                    // Cast to the GPON ONU data type to reach the serial setters.
                    CSGponOnuPhysicalData oGponPhysData = (CSGponOnuPhysicalData)oBsData;
                    
                    // If the serial number is length four or less treat it all as the vendor ID
                    if (fullSerialNo.length() > 4)
                    {
                        // Example: "ABCD12345678" gives vendorId "ABCD" and vendorSpecific
                        // "12345678"; "ABC" gives vendorId "ABC" and an empty vendorSpecific.
                        vendorId = fullSerialNo.substring(0, 4);
                        vendorSpecific = fullSerialNo.substring(4, fullSerialNo.length());
                    }
                    else
                    {
                        vendorId = fullSerialNo;
                    }
                    
                    // With the property set, an empty vendor ID is not written and an empty
                    // vendor-specific part becomes "0". Without it, both parts are written as
                    // split.
                    if (modifyFullSerialNoFlagIsTrue())
                    {
                        if (!vendorId.equals("")) oGponPhysData.setSerialNoVendorId(vendorId);
                        if (!vendorSpecific.equals(""))
                        {
                            oGponPhysData.setSerialNoVendorSpecific(vendorSpecific);
                        }
                        else
                        {
                            // With the property set, a value of four characters or fewer resets
                            // the vendor-specific part to "0".
                            oGponPhysData.setSerialNoVendorSpecific("0");
                        }
                    }
                    else
                    {
                        // Without the property, both parts are written, even when vendorSpecific
                        // is empty.
                        oGponPhysData.setSerialNoVendorId(vendorId);
                        oGponPhysData.setSerialNoVendorSpecific(vendorSpecific);
                    }
                }
                
                // If this is a Hex serial number, do the same
                fullSerialNo = (String)oOtherAtribList.get("fullSerialNoHex");
                // Same split and property rules, applied to the hex vendor-specific part.
                if (fullSerialNo != null)
                {
                    String vendorId = "";
                    String vendorSpecific = "";
                    CSGponOnuPhysicalData oGponPhysData = (CSGponOnuPhysicalData)oBsData;
                    
                    // If the serial number is length four or less treat it all as the vendor ID
                    if (fullSerialNo.length() > 4)
                    {
                        vendorId = fullSerialNo.substring(0, 4);
                        vendorSpecific = fullSerialNo.substring(4, fullSerialNo.length());
                    }
                    else
                    {
                        vendorId = fullSerialNo;
                    }
                    
                    // The same property governs both the plain and hex serial forms.
                    if (modifyFullSerialNoFlagIsTrue())
                    {
                        if (!vendorId.equals("")) oGponPhysData.setSerialNoVendorId(vendorId);
                        
                        if (!vendorSpecific.equals(""))
                        {
                            oGponPhysData.setSerialNoVendorSpecificHex(vendorSpecific);
                        }
                        else
                        {
                            oGponPhysData.setSerialNoVendorSpecificHex("0");
                        }
                    }
                    else
                    {
                        oGponPhysData.setSerialNoVendorId(vendorId);
                        oGponPhysData.setSerialNoVendorSpecificHex(vendorSpecific);
                    }
                }
            } else if (oBsData instanceof CSMcastControlListData) {
            	
            	// Precedence cannot be changed by modify.
            	CSMcastControlListData oCSMcastControlListData = (CSMcastControlListData)oBsData;
                // Compared as text against the stored value.
                String precedence = (String)oOtherAtribList.get("precedence");
                // Sending the current precedence is allowed; only a different value is rejected.
                if (precedence != null && 
                		!oCSMcastControlListData.getPrecedence().getCurrentValueAsString().equals(precedence)){
                      HashMap oErrAtt = new HashMap();
                      oErrAtt.put("precedence", "precedence");
                      String msg = "Precedence attribute is a read-create attribute.You need to delete and readd the McastControlList entry with the new precedence.";
                      Debug.trace("OSS",
						1,
            		      "OSSCSOper: Invalid attr received in modify McastControlList request - precedence");
                      Debug.trace("OSS",
              		      1,
              		      "OSSCSOper: Invalid attr received in modify McastControlList request - " + msg);
                      // The error map names precedence as the offending attribute.
                      throw new OSSXMLErrorException("","Failure","ERROR_IN_REQUEST_ELEMENTS", oErrAtt);
                }        
            	
            }

			// Copies the remaining request values into the data's attributes. An exact name is
			// tried first, then a case-insensitive match. Unmatched names are logged, except
			// OmciMeId and OmciPortId.
			Hashtable oRBaseDatOut = oBsData.makeDataAttrList();
			Enumeration er;
			String key = null;
			String	value=null;
			boolean bElFound;
			 // A snapshot of the attribute names used for the case-insensitive search.
			 Object[] ky = oRBaseDatOut.keySet().toArray();
			try{
				// All pairs not consumed as Handle_* entries are processed here, including the
				// serial and control values used above.
				er = oOtherAtribList.keys();
				while(er.hasMoreElements()){
					bElFound = false;
					key = (String)er.nextElement();
					// Values go in as strings; conversion is left to setCurrentValue.
					ZSimpleType dataEle = (ZAnyType) oRBaseDatOut.get(key);
					if(dataEle!=null){
					
					value = (String)oOtherAtribList.get(key);
					dataEle.setCurrentValue(value);
					} else {
						// Fall back to a case-insensitive attribute name match
						for(int i=0; i<ky.length;i++) {
							// Example: a request name "AdminStatus" would match an attribute
							// "adminStatus".
							if(key.equalsIgnoreCase(ky[i].toString())) {
								bElFound = true;
								dataEle = (ZAnyType)oRBaseDatOut.get(ky[i].toString());
								value = (String)oOtherAtribList.get(key);
								dataEle.setCurrentValue(value);
								break;
							}
						}
						// OmciMeId and OmciPortId were used for the handle and are not reported as
						// unknown.
						if(bElFound==false && !key.equals("OmciMeId") && !key.equals("OmciPortId")){
						Debug.trace("OSS", 1,
								"OSSCSOper: Invalid attr received in request - "+key);

						}
					}
				}
			}catch(Exception e)
			{
				// The error map holds the name and value of the pair being processed when the
				// exception occurred.
				String buff=null;
				if(key!=null &&(buff=(String)oOtherAtribList.get(key))!=null)
				{
					oHashErrorAtt.put(key,buff);
				}
				
				// Any exception while copying values is reported as INVALID_ATTRIBUTE_VALUE.
				throw new OSSXMLErrorException("Error occured while processing inidividual request element attribute name-value pairs during MODIFY...","Failure","INVALID_ATTRIBUTE_VALUE",oHashErrorAtt);
			}
			// The element carries the data directly; no filter is involved in a modify.
			reqEle = new CommonRequestElement(oBsData);
			// requestedServType is inherited and applied to every modify element.
			reqEle.setRequestedServiceType(requestedServType);
		} else {
		
			// Reached when Handle_Id or Handle_Type is missing; both omissions may be listed
			// together.
			Debug.trace("OSS",1,"OSSCSOper:Invalid Filter Type in modify request.");
	      	if(handleID==null){
				Debug.trace("OSS",1, "OSSCSOper: Null Handle Id in Modify Request");
				oHashErrorAtt.put("Handle_Id","Missing");
			}
			if(sHandleType==null){
				Debug.trace("OSS",1, "OSSCSOper: Null Filter Type in Modify Request");
				oHashErrorAtt.put("Handle_Type","Missing");
			}
			// Both missing attributes can appear in the error map at once.
			throw new OSSXMLErrorException(
					"Error occured while processing inidividual request element for MODIFY...",
					"Failure", "MISSING_REQUIRED_ATTRS", oHashErrorAtt);
			
		}
		
		return reqEle;
	}
	
	// A "fullSerialNo" attribute is added for GponOnu_Physical data that has both serial number parts.
	private boolean shouldFullSerialNoAttrBeAdded(BaseData oBaseData) {
		// True only for GponOnu_Physical data whose vendor ID and vendor-specific attribute
		// objects both exist. Their contents are not checked, so empty values still produce a
		// fullSerialNo.
		boolean result = false;
		
		// Data without a handle never gets the pseudo attribute.
		BaseHandle handle = oBaseData.getHandle();
		if (handle != null && handle.getTypeAsString().equals("GponOnu_Physical")) {
			
			CSGponOnuPhysicalData oAdslData = (CSGponOnuPhysicalData)oBaseData;
			ZString vendorId = oAdslData.getSerialNoVendorId();
			ZString vendorSpecific = oAdslData.getSerialNoVendorSpecific();
			if (vendorId != null && vendorSpecific != null)
				result = true;
		}
		
		return result;
	}
	
	/**
	 * Same check as shouldFullSerialNoAttrBeAdded, with the hex vendor-specific part.
	 */
	private boolean shouldFullSerialNoHexAttrBeAdded(BaseData oBaseData) {
		boolean result = false;
		
		BaseHandle handle = oBaseData.getHandle();
		if (handle != null && handle.getTypeAsString().equals("GponOnu_Physical")) {
			
			CSGponOnuPhysicalData oAdslData = (CSGponOnuPhysicalData)oBaseData;
			ZString vendorId = oAdslData.getSerialNoVendorId();
			ZString vendorSpecific = oAdslData.getSerialNoVendorSpecificHex();
			if (vendorId != null && vendorSpecific != null)
				result = true;
		}
		
		return result;
	}
	
	// True for GponPort_Physical data on devices of version 2.0 or later when the
	// usingOssHideGponPortLgChange property is set.
	private boolean shouldGponPortLineGroupBeModified(BaseData oBaseData) {
		
		// False unless the property is enabled, the data is a GponPort_Physical and its device's
		// version check passes. Any exception is logged and yields false.
		boolean result = false;
		
		try {
			
			// The property is read from the resource bundle on every call.
			if (usingOssHideGponPortLgChange()) {
			
				BaseHandle handle = oBaseData.getHandle();
				if (handle != null && handle.getTypeAsString().equals("GponPort_Physical")) {
				
					// The device ID comes from the Device handle above the port's handle.
					if (isDeviceVersionGreaterThan2_0(((EntityHandle)handle).getHandle("Device").getHandleId()))
						result = true;
				}
			}
		} catch (Exception e) {
			
			// Exceptions from handle navigation or the version query are logged and leave the
			// result false.
			Debug.katch("OSSXML", e);
		}
		
		return result;
	}
	
	/**
	 * True when the property is enabled, any Filter_Type in the first element names Bridge_Logical
	 * or Ip_Logical in raw or converted form, and the device from its Device_Id condition passes
	 * the version check. Exceptions, including an empty array, give false.
	 */
	private boolean shouldGponServiceFilterBeModified(OSSXMLRequestElement[] oReqElems) {
		
		// The filter is for Logical, i.e. Bridge or IP, and is of type:
		// Filter (OSS Type="Bridge_Logical" or Ip_Logical)
		
		boolean result = false;
		boolean foundTarget = false;
		
		try {
			
			// Nothing else is checked when the property is off.
			if (usingOssHideGponPortLgChange()) {
				
				// Only the first element is examined, matching the element that
				// modifyGponServiceFilter rewrites.
				NameValue[] nv = oReqElems[0].getData();
				NameValue nvPair;
				String name, value;
				
				for (int n = 0; n < nv.length; n++) {
		
					nvPair = nv[n];
					name = nvPair.getName();
					value = nvPair.getValue();
					
					// Both the OSS names and their converted ZMS names are accepted.
					if ((name.equals("Filter_Type")) &&
							(value.equals("Bridge_Logical") ||
							 value.equals("Ip_Logical") ||
							 value.equals(ZMSObjectTypes.convertTypeToName("Bridge_Logical")) ||
							 value.equals(ZMSObjectTypes.convertTypeToName("Ip_Logical")))) {
							
						foundTarget = true;
					}
				}
				
				// getDeviceId returns -1 without a Device_Id condition, and the version query then
				// runs for device -1.
				if (foundTarget == true && isDeviceVersionGreaterThan2_0(getDeviceId(oReqElems)))
					result = true;
			}
		} catch (Exception e) {
			
			Debug.katch("OSSXML", e);
		}
		
		return result;
	}
	
	/**
	 * Reads usingOssHideGponPortLgChange from the CS resource bundle. It is true only for "true"
	 * in any case after trimming, and a missing bundle or key yields false.
	 */
	private boolean usingOssHideGponPortLgChange() {
		
		try {
			
			String ossFlag = ResourceBundle.getBundle("com.dorvovan.zms.properties.CS").getString("usingOssHideGponPortLgChange");
			if (ossFlag == null) return false;
			// Values other than "true" return false.
			if (ossFlag.trim().compareToIgnoreCase("true") == 0) return true;
		} catch (Exception e) {
			
			Debug.trace("OSSXML", 2, "Unable to find property usingOssHideGponPortLgChange.");
		}
		
		return false;
	}
	
	/**
	 * Lists cards 30 and 31 of the device offline and compares the first returned card's running
	 * software version with VERSION_2_0 through cardVersionGE. It returns false when the list
	 * fails or is empty.
	 */
	private boolean isDeviceVersionGreaterThan2_0(int deviceId) {
		
		// The filter type is Card, scoped by the device ID.
		BaseFilter bf = new BaseFilter("Card");
		bf.setQueryElement("Device_Id", deviceId);
		// Two Card_Id values are added with a tab separator argument so that both cards are
		// queried.
		bf.setQueryElement("Card_Id", String.valueOf(30), "\t");
		bf.setQueryElement("Card_Id", String.valueOf(31), "\t");
		
		FilterRequestElement fre = new FilterRequestElement(new CSRootData(), bf);
		CommonRequest cr = new CommonRequest();
		cr.setSession(sd);
    	// The request is marked offline.
    	cr.setOffline(true);
		cr.setReqType(ZMSRequestTypes.LIST);
		cr.setRequestingServiceType("OSS");
		cr.addCommonRequestElement(fre);
		
		CommonResponse resp = (CommonResponse) csList(cr);
		
		// CSBLOperUtil.isOk decides success; an empty result returns false.
		if (CSBLOperUtil.isOk(resp) && (resp.size() > 0)) {
			
			// Only the first card's version is used, whichever of the two it is.
			return CSBLOperUtil.cardVersionGE(
					CSBLOperUtil.getNumericCardVersion(((CSCardData)resp.getCommonResponseElement(0).getData()).getSwRunningVersion().getCurrentValue()), 
					ZMSDeviceVersions.VERSION_2_0.toString());
		}
		
		return false;
	}
	
	// Return a FilterRequestElement for one of the OSSXMLRequestElement objects passed into the OSSXMLOper
	// layer.
	protected CommonRequestElement makeGetRequestElement(int elemIdx, NameValue[] oNV) throws OSSXMLErrorException {
		
		// Builds a get filter from one element's pairs. Conditions and retrieves go into the
		// filter. Device-only OMCI types are placed under an ONU, ME and port handle chain built
		// by class name; other types are filtered under rootData. A missing Handle_Id or
		// Handle_Type throws MISSING_REQUIRED_ATTRS.
		BaseFilter oFilter = new BaseFilter();
		FilterRequestElement reqEle = null;
		
		// Build a filter based on the OSSXMLRequestElement
		
        HashMap oHashErrorAtt = new HashMap(10, 1);
			
        // Extract the handle type and ID at first and use it in the caught exception message
		String handleID = null;
		String sHandleType = null;
		// Ensures instanceKey is requested once, however many retrieves are given.
		boolean bInstanceKeyAdded = false;
		// Handle_* and Filter_* names are matched case-insensitively here, unlike in the list
		// element builder.
		for (int j = 0; j < oNV.length; j++) {
			
			// The ID becomes an instanceKey query element, so the get is a list narrowed to one
			// key.
			if (oNV[j].getName().equalsIgnoreCase("Handle_Id")) {
				
				handleID = oNV[j].getValue();
                oFilter.setQueryElement("instanceKey", handleID);
				
			} else if (oNV[j].getName().equalsIgnoreCase("Handle_Type")) {
				
				sHandleType = ZMSObjectTypes.convertTypeToName(oNV[j].getValue());
				checkForValidValue(sHandleType);
				
			} else if (oNV[j].getName().equalsIgnoreCase("Handle_Group")) {
				
				// Each Handle_Group pair replaces rootData.
				rootData = getRootData(oNV[j].getValue());
				
			}  else if (oNV[j].getName().equalsIgnoreCase("Filter_Condition")) {

				// A condition is split on "=" into name and value.
				String condition = oNV[j].getValue();
				StringTokenizer st = new StringTokenizer(condition, "=");
				// Only the first two tokens are used; a condition without "=" makes the second
				// nextToken throw NoSuchElementException.
				oFilter.setQueryElement(st.nextToken(), st.nextToken());

			} else if (oNV[j].getName().equalsIgnoreCase("Filter_Retrieve")) {

				// Retrieves are added in request order, followed once by instanceKey.
				oFilter.addAttrElement(oNV[j].getValue());
				
				// All filters return the instanceKey even if not specified
				if (!bInstanceKeyAdded) {
					// Added after the first retrieve, so responses always carry the key used for
					// Handle_Id.
					oFilter.addAttrElement("instanceKey");
					bInstanceKeyAdded = true;
				}
			}
		}
		
		// Both the ID and the type are needed; otherwise the error map lists whichever is missing.
		if (handleID != null && sHandleType != null) {
			
			// OMCI-based objects require a parent handle based on the GponOnu
			if (isDeviceOnlyOmciObject(sHandleType)) {
				
				oFilter.setType(sHandleType);
	
				// OmciMeId and OmciPortId are read from the query map, so they arrive as
				// Filter_Condition pairs.
				HashMap h = oFilter.getOrigQueryMap();
				
				String omciPortId = (String) h.get("OmciPortId");
				String omciMeId = (String) h.get("OmciMeId");
				
				// Without an ME ID, both IDs become "0" and the whole ONU is queried.
				if (omciMeId == null) {
					
					omciPortId = "0";
					omciMeId   = "0";
					
					Debug.trace("OSS", 3,
							"OSSCSOper: Since OmciMeId is not provided, information will be retreived for the entire ONU");
					
				} else if (omciPortId == null) {
					 
					// An ME ID without a port ID queries at the ME level with port "0".
					omciPortId = "0";

					Debug.trace("OSS", 3,
							"OSSCSOper: Since OmciPortId is not provided, information will be retreived at the ONU ME level");
				}
				
				// Any exception from the ONU lookup, reflection or parsing becomes
				// ERROR_IN_REQUEST_ELEMENTS with the type and ID.
				try {
					        
					// Retrieve the GponOnu object by its ID
			        CSGponOnuPhysicalData oOnuData = (CSGponOnuPhysicalData)getDataFromDB("GponOnu_Physical",
			        		handleID);
			        // The ONU's handle is the parent of the new handle chain.
			        GponOnuPhysicalHandle onuH = (GponOnuPhysicalHandle) oOnuData.getHandle();
					
			        // Class names follow the same rule as in the modify path: getClassPath prefix
			        // plus "CS<type>Data" and "<type>Handle".
			        String sDataTypeClsName = new StringBuffer()
			        			.append(TypeUtils.getClassPath("com.dorvovan.zms.cs.CsData.", sHandleType))
			        			.append("CS")
			        			.append(sHandleType)
			        			.append("Data")
			        			.toString();
					
			        String sHandleTypeClsName = new StringBuffer()
			        			.append(TypeUtils.getClassPath("com.dorvovan.zms.common.handles.", sHandleType))
			        			.append(sHandleType)
			        			.append("Handle")
			        			.toString();
					
					// Both classes need public no-argument constructors.
					BaseData oBsData = (BaseData) Class.forName(sDataTypeClsName).newInstance();
					EntityHandle newEntHandle = (EntityHandle) Class.forName(sHandleTypeClsName).newInstance();
					
					// Upgrades hang directly off the GponOnu handle
					if (sHandleType.equals("OmciOntUpgrade")) {
						
						// Upgrades hang directly under the ONU and have their attributes created
						// here.
						newEntHandle.setParentHandle(onuH);
						oBsData.createAllAttributes();
					} else {
						
						// Create the OmciMeHandle under the GponOnu handle
						OmciMeIdentHandle meH = new OmciMeIdentHandle(Integer.parseInt(omciMeId), onuH);
						// The ME handle shares the ONU's group.
						meH.setGroupId(onuH.getGroup());
						
						newEntHandle.setParentHandle(meH);
						newEntHandle.setHandleId(Integer.parseInt(omciPortId));
					}
					
					newEntHandle.setGroupId(onuH.getGroup());
					oBsData.setHandle(newEntHandle);
					
					// Scoped under the built OMCI data, not rootData.
					reqEle = new FilterRequestElement(oBsData, oFilter);
					
				} catch (Exception e) {
					
					HashMap h1 = new HashMap();
					h1.put(sHandleType, handleID);
					
					throw new OSSXMLErrorException(
						e.getMessage(), "Failure", "ERROR_IN_REQUEST_ELEMENTS", h1);							
				}
				
			} else {

				// Ordinary types are listed by the real handle type and instanceKey.
				oFilter.setType(getRealHandleType(sHandleType, handleID));
				
				// The filter is scoped under the rootData chosen from Handle_Group, or the current
				// rootData if none was given.
				reqEle = new FilterRequestElement(rootData, oFilter);
			}
		} else {
			
	      	// Both missing attributes can be reported in the same error.
	      	if (handleID == null)
			{
				Debug.trace("OSS", 1, "OSSCSOper: Null Handle Id in Get Request");
				oHashErrorAtt.put("Handle_Id","Missing");
			}
			
			if (sHandleType == null)
			{
				Debug.trace("OSS", 1, "OSSCSOper: Null Filter Type in Get Request");
				oHashErrorAtt.put("Handle_Type","Missing");
			}
			
			throw new OSSXMLErrorException(
					"Error occured while processing inidividual request element for GET...",
					"Failure", "MISSING_REQUIRED_ATTRS", oHashErrorAtt);
		}
		
		// requestedServType is inherited and applied to both OMCI and ordinary get elements.
		reqEle.setRequestedServiceType(requestedServType);
		return reqEle;
	}
	
    /**
     * True only when the modifyFullSerialNo property of CS is "true" in any case after trimming.
     * Any exception, such as a missing property, yields false.
     */
    private boolean modifyFullSerialNoFlagIsTrue() {
    
    	try
        {
            // The property changes how empty serial parts are written during modify.
            if (ZMSProperties.getProperty("CS", "modifyFullSerialNo").trim().compareToIgnoreCase("true") == 0)
            {
                return true;
            }
        } catch (Exception e)
        {
            Debug.trace("ConfigService", 2, "modifyFullSerialNo is not defined in CS.properties.  VendorId will be changed.");
        }
        
        return false;
    }
}
