/*
 * Builds a ZMS add request element for a bulk subscriber voice connection from a composite
 * template and the name/value pairs of an OSS XML add-using-template request.
 * makeZMSAddRequestElement sorts the pairs into control fields and free attributes.
 * createAddUsingTemplateRequestElement then resolves the parent object and the handle to create
 * under. createCSDataFromNV loads the template's entity data and overlays the attributes on it,
 * looking up the V52 interface group by name through a LIST request and expanding number lists
 * such as "1-3,7". Failures surface as OSSXMLErrorException with a reason code and, where useful,
 * a map naming the bad parameters.
 */
package com.dorvovan.zms.ossxml.OssXMLOper.OssXMLTemplate.OssXMLTemplateBL;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.BulkSubVoiceConnHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZSimpleType;
import com.dorvovan.zms.cs.CsData.CSBulkElcpAal2V52IsdnSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSBulkElcpAal2V52PstnSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CsContainer.BulkIsdnAal2ElcpVoiceInfoPerCard;
import com.dorvovan.zms.cs.CsData.CsContainer.IsdnAal2ElcpPortInfo;
import com.dorvovan.zms.oss.OssData.OSSAddUsingTempData;
import com.dorvovan.zms.ossxml.OssXMLCommon.NameValue;
import com.dorvovan.zms.ossxml.OssXMLCommon.OSSXMLErrorException;
import com.dorvovan.zms.ossxml.OssXMLOper.OSSXMLStartupOper;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Specialises the add-by-template path of OSSXMLCSCompTemplateBL for bulk Pstn and Isdn voice
 * connections. It keeps no fields of its own: the inherited request and sd are used for the group
 * lookup.
 */
public class OSSXMLCSBulkV52VoiceConnTemplateBL extends OSSXMLCSCompTemplateBL {

	/**
	 * Creates a new OSSXMLCSBulkV52VoiceConnTemplateBL Object
	 */
	public OSSXMLCSBulkV52VoiceConnTemplateBL(HashMap aMapToStoreData, HashMap aMapToStoreTypeInfo) {
		// Both maps are only handed to the parent class.
		super(aMapToStoreData, aMapToStoreTypeInfo);
	}

	/**
	 * Constructs an <code>CommonRequestElement</code> Object from 
	 * the inuput parameters to add an object
	 * @throws <code>OSSXMLErrorException</code> is there any errors
	 */
	public CommonRequestElement makeZMSAddRequestElement (NameValue[] aInputParm) throws OSSXMLErrorException {
		Debug.trace( "OSSXML",
								 2,
								 "OSSXMLCSBulkV52VoiceConnTemplateBL.makeZMSAddRequestElement()...begin");
		// Names are matched by prefix with startsWith, so "Parent_Id_1" counts as Parent_Id. A
		// repeated name overwrites the earlier value, and a name matching no prefix goes to
		// addAttribList as a template attribute.
		String parentType = null;
		String parentId = null;
		String handleGroup = null;
		String templateType = null;
		String templateId = null;
		String parentGroup = null;
		Hashtable addAttribList = new Hashtable (10, 1);
		HashMap errorParams = new HashMap(10,1);
		//create the data for the data request
		for (int i = 0; i < aInputParm.length; i++) {
																										
			if (aInputParm [i].getName().startsWith ("Parent_Id")) {
				parentId = aInputParm [i].getValue();
			
			} else if (aInputParm [i].getName().startsWith ("Parent_Type")) {
				// The converted type must be a key of OSSXMLStartupOper.zmsObjectList; otherwise
				// the element fails at once with INVALID_PARENT_TYPE, before any later pairs are
				// read.
				parentType = ZMSObjectTypes.convertTypeToName (aInputParm [i].getValue());
				if (!OSSXMLStartupOper.zmsObjectList.containsKey (parentType)) {
					Debug.trace( "OSSXML",
											 1, 
											 "invalid parent type received ...");
					throw new OSSXMLErrorException ("Error occured while processing inidividual request element for ADD...", 
																				 "Failure", 
																				 "INVALID_PARENT_TYPE", null);
				}
			} else if (aInputParm [i].getName().startsWith ("Handle_Type")) {
				// Handle_Type is only validated through checkForValidValue and is not kept.
				String handleType = ZMSObjectTypes.convertTypeToName (aInputParm [i].getValue());
				this.checkForValidValue(handleType);
			
			} else if (aInputParm [i].getName().startsWith ("Handle_Group")) {
				handleGroup = aInputParm [i].getValue();
			
			} else if (aInputParm [i].getName().startsWith ("Template_Type")) {
				templateType = ZMSObjectTypes.convertTypeToName (aInputParm [i].getValue());
			
			} else if (aInputParm [i].getName().startsWith ("Template_Group")) {
				// template group is not used here
			
			} else if (aInputParm [i].getName().startsWith ("Template_Id")) {
				templateId = aInputParm [i].getValue();
			
			} else if (aInputParm [i].getName().startsWith ("Parent_Group")) {
				parentGroup = aInputParm [i].getValue();
			
			} else {
				addAttribList.put (aInputParm [i].getName(), aInputParm [i].getValue());
			}
		}
		// All four checks run in the blocks below, so every missing field gets its own entry. For
		// example, missing Parent_Id and Template_Id yields {Parent_Id=Missing,
		// Template_Id=Missing} in one MISSING_REQUIRED_ATTRS exception.
		if (parentId == null | parentType == null | templateType == null | templateId == null) {
			Debug.trace( "OSSXML",
									 3,
									 "OSSXMLCSBulkV52VoiceConnTempBL:Invalid paramters in addUsingTemplate request.");
			if (parentId == null) {
				Debug.trace( "OSSXML",
										 1,
										 "OSSXMLCSBulkV52VoiceConnTempBL:Null Parent Id in addUsingTemplate Request");
				errorParams.put("Parent_Id", "Missing");
			}
			if (parentType == null) {
				Debug.trace( "OSSXML",
										 1,
										 "OSSXMLCSBulkV52VoiceConnTempBL: Null Parent Type in addUsingTemplate Request");
				errorParams.put ("Parent_Type","Missing");
			}
			if (templateType == null) {
				Debug.trace( "OSSXML",
										 1,
										 "OSSXMLCSBulkV52VoiceConnTempBL: Null Template Type in addUsingTemplate Request");
				errorParams.put ("Template_Type","Missing");
			}
			if (templateId == null) {
				Debug.trace( "OSSXML",
										 1,
										 "OSSXMLCSBulkV52VoiceConnTempBL: Null Template Id in addUsingTemplate Request");
				errorParams.put ("Template_Id","Missing");
			}
			throw new OSSXMLErrorException ("Error occured while processing inidividual request element for AddUsingTemplate...", 
																			 "Failure", 
																			 "MISSING_REQUIRED_ATTRS", errorParams);
		}

		// Handle_Group and Parent_Group are optional and may still be null here. Parent group is
		// only consulted when the parent is Root.
		OSSAddUsingTempData addUsingTempData = new OSSAddUsingTempData ();
		addUsingTempData.setParentType(parentType);
		addUsingTempData.setParentId(parentId);
		addUsingTempData.setTemplateId(templateId);
		addUsingTempData.setTemplateType(templateType);
		addUsingTempData.setParentGroup(parentGroup);
		addUsingTempData.setHandleGroupId(handleGroup);
		addUsingTempData.setAddAttrList(addAttribList);
		CommonRequestElement crElement = this.createAddUsingTemplateRequestElement(addUsingTempData);
		Debug.trace( "OSSXML",
								 2,
								 "OSSXMLCSBulkV52VoiceConnTempBL.makeZMSAddRequestElement()...end");
		return crElement;
		
	}


	protected CommonRequestElement createAddUsingTemplateRequestElement (OSSAddUsingTempData aReq) throws OSSXMLErrorException {

		Debug.trace( "OSSXML",
								 2,
								 "OSSXMLCSBulkV52VoiceConnTempBL. createAddUsingTemplateRequestElement()...begin");
		boolean isRoot = false;
		String parentType = aReq.getParentType();
		String parentId = aReq.getParentId();
		String templateId = aReq.getTemplateId();
		String templateType = aReq.getTemplateType();
		String handleGroup = aReq.getHandleGroupId();
		Hashtable attrList = aReq.getAddAttrList();
		String typeToSearch = null;
		BaseData parentData = null;
		BaseHandle handle = null;
		BaseData resultData = null;
		
		// typeToSearch is the data type the template produces; only the value "IpLogical" changes
		// how the handle is chosen below.
		typeToSearch = this.convertTemplateTypeToDataType(templateType);
		
		// A Root parent is not looked up by id; its data comes from getRootData keyed by the
		// parent group, and parentId is not used.
		if (parentType.equals ("Root")) {
			isRoot = true;
			parentData = this.getRootData (aReq.getParentGroup());
		} 
		if (isRoot == false) {
			parentData = this.getDataFromDB (parentType, parentId);
			if (parentData == null) {
				Debug.trace( "OSSXML",
										 1, 
										 "OSSXMLCSBulkV52VoiceConnTempBL: the specified object may not exist");
				throw new OSSXMLErrorException ("Error occured while processing inidividual request element for ADD...", 
																				"Failure",
																				"OBJECT_DOES_NOT_EXISTS", null);
			}
            
			// For IpLogical the line group id and key must end up in attrList, and where they come
			// from depends on the parent type.
			if (typeToSearch.equals ("IpLogical")) {
				if (parentType.equals ("Aal5Vcl_AtmEndPoint")) {
					//only for vclEndPoint
					String lineGroupKey = ((CSVclAtmEndPointData) parentData).getLineGroupKey().getCurrentValueAsString();
					attrList.put ("lineGroupId", ((CSVclAtmEndPointData)parentData).getLineGroupId().getCurrentValueAsString());
					attrList.put ("lineGroupKey", lineGroupKey);
					handle = parentData.getHandle();
                
				} else if (parentType.endsWith ("Device")) {
					// A device parent supplies no line group, so the request must carry both
					// lineGroupKey and lineGroupId, else COMPLETE_FAILURE with LineGroup=Missing.
					if (!attrList.containsKey("lineGroupKey") || !attrList.containsKey("lineGroupId")) {
						HashMap errorParams = new HashMap(10,1);
						errorParams.put("LineGroup","Missing");
						throw new OSSXMLErrorException ("OSSXMLCSBulkV52VoiceConnTempBL: must provide lineGroup information ...",
																					 "Failure",
																					 "COMPLETE_FAILURE", errorParams);
					}
					handle = (EntityHandle) parentData.getHandle();
            
				} else if (parentType.endsWith ("Physical")) {
					// A physical parent always supplies the id; the key is read from the DB only
					// when the request left it out.
					attrList.put ("lineGroupId", ((CSPhysicalData)parentData).getLineGroupId().getCurrentValueAsString());
					String lineGroupKey = null;
					if (!attrList.containsKey("lineGroupKey")) {
						lineGroupKey = this.getLineGroupKeyFromDB (parentData);
						attrList.put ("lineGroupKey", lineGroupKey);
					} 
					// The handle used is the "Device" handle obtained from the physical parent's
					// handle, not the physical handle itself.
					handle = ((EntityHandle) parentData.getHandle()).getHandle("Device");
				}   
				
			} else {
				handle = parentData.getHandle();
			}
		} else {
			handle = parentData.getHandle();
		}
		// createCSDataFromNV casts this handle to DeviceHandle and loads it as CSDeviceData, so
		// the handle chosen above has to be a device handle for the call to succeed.
		resultData = this.createCSDataFromNV (templateType, templateId, typeToSearch, handleGroup, handle, attrList);
		// The filled data object is the whole content of the returned request element.
		CommonRequestElement crElem = new CommonRequestElement (resultData);
		Debug.trace( "OSSXML",
								 2, 
								 "OSSXMLCSBulkV52VoiceConnTempBL.createAddUsingTemplateRequestElement() ...end");
		return crElem;
	}

	/**Method to return a pstn sub user's v52Ig
	 */
	protected CSV52IgData getV52IgDataFromDbByName(CSDeviceData devData, String igName) throws OSSXMLErrorException {
		// Searches V52_Ig objects whose name equals igName, scoped by the device data given as the
		// filter element's parent.
		BaseFilter v52IgBFilter = new BaseFilter("V52_Ig");
		v52IgBFilter.setQueryElement("name", igName);

		CommonRequest cmReq = null;
		// Reuses a copy of the request being processed when there is one, otherwise starts a new
		// request with sd. Either way the type is forced to LIST below.
		if (super.request != null)
			cmReq = super.request.createCopy();
		else
			cmReq = new CommonRequest(ZMSRequestTypes.LIST, sd);
		cmReq.setReqType(ZMSRequestTypes.LIST);
		CommonRequestElement cmReqElem = new FilterRequestElement(devData, v52IgBFilter);
		cmReq.addCommonRequestElement(cmReqElem);
		CommonResponse cmResp = (CommonResponse) super.csList(cmReq);
		// Any non-success status becomes OBJECT_DOES_NOT_EXISTS. On success the first response
		// element is returned, so only the first match is used.
		if (cmResp.getOverallStatus().getStatus() != OperationStatus.SUCCESS) {
			throw new OSSXMLErrorException("Error occurred to get data from  DB ", "Failure",
				"OBJECT_DOES_NOT_EXISTS", null);
		}
		return (CSV52IgData)cmResp.getCommonResponseElement(0).getData();
	}

	protected BaseData createCSDataFromNV (	String templateType, String templateId,
										String ds, String handleGroup, BaseHandle handle, 
										Hashtable attribs) throws OSSXMLErrorException {

		BaseData returnData = null;
		Debug.trace( "OSSXML", 
								 2,
								 "OSSXMLCSBulkV52VoiceConnTempBL.createCSDataFromNV() ...begin");

		CSTemplateData tempData = null;
		// The device data loaded here is needed for the V52 group lookup. The new connection
		// handle is built under the same device handle and group.
		CSDeviceData devData = (CSDeviceData)getDataFromDB(handle.getTypeAsString(), Integer.toString(handle.getHandleId()));
		BulkSubVoiceConnHandle bsvcHandle = new BulkSubVoiceConnHandle((DeviceHandle)handle, handle.getGroup());
		// The template is looked up as a CompositeTemplate; its entity data becomes the object
		// that is filled in and returned, and an unknown id gives INVALID_TEMPLATE_ID.
		tempData = (CSTemplateData) this.getTemplateDataFromDB (templateId,"CompositeTemplate");
			
		if (tempData != null) {
			returnData = tempData.getEntityData();
		} else {
			throw new OSSXMLErrorException ("Error occured while processing inidividual request element for ADD...invalid template id.", 
																			"Failure", 
																			"INVALID_TEMPLATE_ID", null);
		}

		((CSBulkElcpAal2V52PstnSubVoiceConnData) returnData).setHandle(bsvcHandle);
		// This map serves the attributes that have no dedicated setter in the loop below.
		Hashtable csDataAttrList = ((CSBulkElcpAal2V52PstnSubVoiceConnData) returnData).makeDataAttrList();
		((CSBulkElcpAal2V52PstnSubVoiceConnData) returnData).setAutoCreation(1);

		// vect holds the parsed elcp ids, and vpi, vci and lgId are kept for the Isdn port list
		// built after the loop; each stays 0 when its attribute is absent.
		Vector vect = null;
		int vpi=0;
		int vci=0;
		int lgId=0;
		// Hashtable key order is not defined, so no branch can count on seeing another attribute
		// first; the address branch parses elcpRange itself for this reason.
		for (Enumeration e = attribs.keys(); e.hasMoreElements();) {
			String element1 = (String) e.nextElement();
			if (element1.equals("providerId")) {
				// Numeric values go through Integer.parseInt; a non-numeric value propagates as
				// NumberFormatException rather than OSSXMLErrorException.
				int providerId = Integer.parseInt ((String) attribs.get(element1));
				((CSBulkElcpAal2V52PstnSubVoiceConnData) returnData).getSubscriberPort().setProviderId(providerId);
			} else if (element1.equals("lgId")) {
				// lgId is set on both the subscriber port and the Aal2 PVC, and is also remembered
				// for the Isdn port entries.
				lgId = Integer.parseInt ((String) attribs.get(element1));
				((CSBulkElcpAal2V52PstnSubVoiceConnData) returnData).getSubscriberPort().setLgId(lgId);
				((CSBulkElcpAal2V52PstnSubVoiceConnData) returnData).getAal2Pvc().setLineGroupId(lgId);
			} else if (element1.equals("addr1")) {
				((CSBulkElcpAal2V52PstnSubVoiceConnData) returnData).getSubscriberPort().setAddr1((String) attribs.get(element1));
			} else if (element1.equals("addr2")) {
				((CSBulkElcpAal2V52PstnSubVoiceConnData) returnData).getSubscriberPort().setAddr2((String) attribs.get(element1));
			} else if (element1.equals("city")) {
				((CSBulkElcpAal2V52PstnSubVoiceConnData) returnData).getSubscriberPort().setCity((String) attribs.get(element1));
			} else if (element1.equals("state")) {
				((CSBulkElcpAal2V52PstnSubVoiceConnData) returnData).getSubscriberPort().setState((String) attribs.get(element1));
			} else if (element1.equals("zip")) {
				((CSBulkElcpAal2V52PstnSubVoiceConnData) returnData).getSubscriberPort().setZip((String) attribs.get(element1));
			} else if (element1.equals("contactPhone")) {
				((CSBulkElcpAal2V52PstnSubVoiceConnData) returnData).getSubscriberPort().setContactPhone((String) attribs.get(element1));
			} else if (element1.equals("address")) {
				((CSBulkElcpAal2V52PstnSubVoiceConnData) returnData).getV52UserPort().setAddress(Integer.parseInt((String) attribs.get(element1)));
			
				// The user port address list has one entry per elcp id, counting up from the given
				// address. For example, address 100 with elcpRange "1-3,7" gives ids [1,2,3,7] and
				// addresses [100,101,102,103]; without elcpRange the list is empty.
				int length = 0;
				// If the elcpRange key has not been visited yet, it is parsed here so the length
				// is right whatever the key order.
				if (vect == null && attribs.containsKey("elcpRange"))
					vect = convertNumSeqIntoVectOfInts((String) attribs.get("elcpRange"));
				if (vect != null)
					length = vect.size();

				int address = Integer.parseInt((String) attribs.get(element1));
				Vector uPortAddrList = new Vector();
				for (int k=0; k<length;k++){
					uPortAddrList.add(new Integer(address+k));
				}
				
				((CSBulkElcpAal2V52PstnSubVoiceConnData) returnData).setUserPortAddrList(uPortAddrList);
			} else if (element1.equals("igName")) {
				((CSBulkElcpAal2V52PstnSubVoiceConnData) returnData).getV52UserPort().setIgName((String) attribs.get(element1));
				// Setting igName also resolves the group object against the device, failing with
				// OBJECT_DOES_NOT_EXISTS if the lookup does not succeed.
				CSV52IgData v52IgData = getV52IgDataFromDbByName(devData, (String) attribs.get(element1));
				((CSBulkElcpAal2V52PstnSubVoiceConnData) returnData).setV52Ig(v52IgData);
			} else if (element1.equals("isdnDsCPathId")) {
				// Used only for the Isdn template type, where the entity data is cast to the Isdn
				// data class; for other types the value is ignored without a trace.
				if (templateType.equals("BulkElcpAal2ToV52IsdnSubVoiceConnTemplate"))
					((CSBulkElcpAal2V52IsdnSubVoiceConnData) returnData).getV52UserPort().setIsdnDsCPathId(Integer.parseInt((String) attribs.get(element1)));
			} else if (element1.equals("elcpRange")) {
				// Parsed with the range-aware overload, so "1-3" and "5" style items are both
				// accepted.
				vect = convertNumSeqIntoVectOfInts((String) attribs.get(element1));
				((CSBulkElcpAal2V52PstnSubVoiceConnData) returnData).setElcpIdList(vect);
			} else if (element1.equals("adminStatus")) {
				((CSBulkElcpAal2V52PstnSubVoiceConnData) returnData).getAal2Pvc().setAdminStatus(Integer.parseInt((String) attribs.get(element1)));
				((CSBulkElcpAal2V52PstnSubVoiceConnData) returnData).setAdminStatus(Integer.parseInt((String) attribs.get(element1)));
			} else if (element1.equals("vpi")) {
				// vpi and vci are also kept in locals so each Isdn port entry can carry them.
				vpi = Integer.parseInt((String) attribs.get(element1));
				((CSBulkElcpAal2V52PstnSubVoiceConnData) returnData).getAal2Pvc().setVpi(vpi);
			} else if (element1.equals("vci")) {
				vci = Integer.parseInt((String) attribs.get(element1));
				((CSBulkElcpAal2V52PstnSubVoiceConnData) returnData).getAal2Pvc().setVci(vci);
			} else if (element1.equals("rxTrafficDescrIndex")) {
				((CSBulkElcpAal2V52PstnSubVoiceConnData) returnData).getAal2Pvc().setRxTrafficDescrIndex(Integer.parseInt((String) attribs.get(element1)));
			} else if (element1.equals("txTrafficDescrIndex")) {
				((CSBulkElcpAal2V52PstnSubVoiceConnData) returnData).getAal2Pvc().setTxTrafficDescrIndex(Integer.parseInt((String) attribs.get(element1)));
			} else {
				// Remaining names are set as strings through the template's attribute map. Names
				// missing from that map are logged at level 1 and otherwise ignored.
				ZSimpleType obj = (ZAnyType)csDataAttrList.get(element1);
				if (obj != null) {
					obj.setCurrentValue((String) attribs.get(element1));
				} else {
					Debug.trace( "OSSXML", 
											 1,
											 "OSSXMLCSBulkV52VoiceConnTempBL: Invalid attr received in request - "+ element1);
				}
			}
		}

		// Isdn connections need one port entry per elcp id, so elcpRange is required for this
		// template type and its absence gives MISSING_REQUIRED_ATTRS.
		if (templateType.equals("BulkElcpAal2ToV52IsdnSubVoiceConnTemplate")) {
			// create elcpPortList structures
			if (vect == null) {
				HashMap errorParams = new HashMap(10,1);
				errorParams.put("elcpRange","Missing");
				throw new OSSXMLErrorException ("Error occured while processing inidividual request element for ADD...", 
																				"Failure", 
																				"MISSING_REQUIRED_ATTRS", errorParams);
			}
			Vector elcpPortInfoList = new Vector();
			for (int count=0; count < vect.size(); count++) {
				IsdnAal2ElcpPortInfo elcpPortInfo = new IsdnAal2ElcpPortInfo();
				// Each entry covers all channels and carries its elcp id plus the shared vci, vpi
				// and lgId as strings, for example "0" when that attribute was not sent.
				elcpPortInfo.setAllChannels();
				elcpPortInfo.setElcpId(((Integer)vect.get(count)));
				elcpPortInfo.setAal2Vci((new Integer(vci)).toString());
				elcpPortInfo.setAal2Vpi((new Integer(vpi)).toString());
				elcpPortInfo.setAal2LgId((new Integer(lgId)).toString());
				elcpPortInfoList.add(elcpPortInfo);
			}
			BulkIsdnAal2ElcpVoiceInfoPerCard bulkInfo = new BulkIsdnAal2ElcpVoiceInfoPerCard();
			bulkInfo.setElcpPortList(elcpPortInfoList);
			Hashtable elcpPortList = new Hashtable();
			// all ports are stored under key 1
			elcpPortList.put(new Integer("1"), bulkInfo);
			((CSBulkElcpAal2V52IsdnSubVoiceConnData) returnData).setElcpPortList(elcpPortList);
		}

		if (returnData == null) {
			Debug.trace( "OSSXML", 
									 1,
									 "OSSXMLCSBulkV52VoiceConnTempBL: Unable to create data to add object");
			throw new OSSXMLErrorException ("Error occured while processing inidividual request element data object for ADD...", 
																			"Failure",
																			"INTERNAL_ERROR", null);
		}
		Debug.trace( "OSSXML", 
								 2,  
								 "OSSXMLCSBulkV52VoiceConnTempBL.createCSDataFromNV() ...end");
		return returnData;
	}


	/**
	 * Splits a comma-separated list into Integers, trimming spaces around each token; for example,
	 * "3, 5,9" gives [3,5,9], and ranges are not expanded. Any failure, including a null seq,
	 * becomes ERROR_IN_REQUEST_ELEMENTS with attribName marked "Invalid Attribute".
	 */
	protected Vector convertNumSeqIntoVectOfInts (String attribName, String seq) throws OSSXMLErrorException {
		Vector vect = new Vector ();
		try {
			if (seq.indexOf(",") == 0) {
				vect.add (new Integer(seq));
			} else {
				StringTokenizer st1 = new StringTokenizer (seq, ",", false);
				while (st1.hasMoreTokens()) {
					String token = st1.nextToken().trim();
					vect.add (new Integer(token));
				}
			}
			return vect;
		} catch (Exception e) {
				HashMap errorParams = new HashMap(10,1);
				errorParams.put(attribName,"Invalid Attribute");
				throw new OSSXMLErrorException ("Error occured whiletokenizing a sequence of numbers of the value field...", 
																			 "Failure", 
																			 "ERROR_IN_REQUEST_ELEMENTS", errorParams);
		} 
	}


	/**
	 * Accepts a single number, or comma-separated items that are each a number or an inclusive
	 * start-end range. For example, "1-3,7" gives [1,2,3,7] and "4" gives [4]. Tokens are not
	 * trimmed.
	 */
	protected Vector convertNumSeqIntoVectOfInts (String seq) throws OSSXMLErrorException {
		Vector vect = new Vector ();
		// isNumeric accepts a leading minus, so a whole value of "-3" gives [-3] rather than being
		// read as a range.
		if (isNumeric(seq)) {
			vect.add (new Integer(seq));
		} else {
			
			StringTokenizer st = new StringTokenizer (seq, ",");
			while (st.hasMoreElements()) {
				String st1 = st.nextToken();
				if (isNumeric(st1)) {
					vect.add (new Integer(st1));
				} else {
					// A non-numeric item is split on "-" and read two parts at a time as start and
					// end. A range bound that does not parse gives ERROR_IN_REQUEST_ELEMENTS
					// without parameters.
					StringTokenizer st2 = new StringTokenizer (st1, "-");
					while (st2.hasMoreElements()) {
						String st3 = st2.nextToken();
						String st4 = st2.nextToken();
						try {
							addToVector (vect, Integer.parseInt(st3), Integer.parseInt(st4));
						} catch (Exception e) { 
							e.printStackTrace();
							throw new OSSXMLErrorException ("Error occured whiletokenizing a sequence of numbers of the value field...", 
																						 "Failure", 
																						 "ERROR_IN_REQUEST_ELEMENTS", null);
						}
					}
				}
			}
		}
		return vect;
	}

	/**
	 * Appends start through end inclusive; when start exceeds end nothing is added, so "5-3"
	 * contributes no ids.
	 */
	private void addToVector (Vector vect, int start, int end) {
		for (int i=start; i<=end;i++) {
			vect.add (new Integer(i));
		}
	}

	/**
	 * Returns true exactly when Integer.parseInt accepts the string, so a null, empty,
	 * space-padded or out-of-int-range value returns false.
	 */
	protected boolean isNumeric (String seq) {
		try {
			Integer.parseInt(seq);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
