/*
 * Converts OSS XML name/value requests into add-using-template request elements, and converts the
 * resulting base response back into an OSS XML response. makeZMSAddRequestElement sorts the pairs
 * into parent, template and group fields plus extra attributes, then packs them into
 * OSSAddUsingTempData for createAddUsingTemplateRequestElement. That method resolves the parent
 * handle: the root, a parent read from the database, or for IpLogical objects a handle chosen with
 * line group attributes. createCSDataFromNV then builds the new data object from the stored
 * template and overlays the extra attributes. makeOSSXMLResponse merges the index-keyed
 * errorResponseElements map with each element result of the base response into one array.
 */
package com.dorvovan.zms.ossxml.OssXMLOper.OssXMLTemplate.OssXMLTemplateBL;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.factories.ZMSHandleFactory;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZSimpleType;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.oss.OssData.OSSAddUsingTempData;
import com.dorvovan.zms.ossxml.OssXMLCommon.NameValue;
import com.dorvovan.zms.ossxml.OssXMLCommon.OSSXMLErrorException;
import com.dorvovan.zms.ossxml.OssXMLCommon.OSSXMLResponse;
import com.dorvovan.zms.ossxml.OssXMLCommon.OSSXMLResponseElement;
import com.dorvovan.zms.ossxml.OssXMLOper.OSSXMLStartupOper;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

public class OSSXMLCSSimpTemplateBL extends OSSXMLCSBaseTemplateBL{
	public OSSXMLCSSimpTemplateBL(HashMap collectedKeyValues, HashMap errorResponseElems){
		super(collectedKeyValues, errorResponseElems);
	}

	/**
	 * The overall status comes from the base response, but any entry in errorResponseElements
	 * forces Failure and COMPLETE_FAILURE, even when the base response itself succeeded.
	 */
	protected OSSXMLResponse makeOSSXMLResponse(BaseResponse baseResponse){
		OSSXMLResponse ossResponse = new OSSXMLResponse();

		OperationStatus overallStatus = baseResponse.getOverallStatus();
		if(overallStatus.getStatus() == OperationStatus.SUCCESS)
			ossResponse.setOverAllStatus("Success");
		else
			ossResponse.setOverAllStatus("Failure");
		ossResponse.setOverAllDescription(overallStatus.getErrorName());
		
		if(errorResponseElements.size() > 0){
			ossResponse.setOverAllStatus("Failure");
			ossResponse.setOverAllDescription("COMPLETE_FAILURE");
		}
		
		CommonResponseElement currRespElem = null;
		BaseData baseData = null;
		// Map keys and response keys are used directly as array slots, so each must be below the
		// combined size. For example, two error elements and two response elements give length 4.
		// A slot that neither source fills stays null in the response.
		OSSXMLResponseElement[] ossRespElements = new OSSXMLResponseElement[baseResponse.size() + errorResponseElements.size()];

		/*need to add the failed elements info to be included in the xml response */
		Set keySet = errorResponseElements.keySet();
		Integer elemIndex = null;
		// Error elements go in first. A response key with the same index replaces the error
		// element in that slot.
		for(Iterator iter = keySet.iterator(); iter.hasNext();){
			elemIndex = (Integer)iter.next();
			ossRespElements[elemIndex.intValue()] = (OSSXMLResponseElement)errorResponseElements.get(elemIndex);
		}

		Integer key = null;
		/* get the success and failure info from the response */
		int respElemIndex = 0;
		for(Iterator iter = baseResponse.getKeys(); iter.hasNext();){	
			key = (Integer)iter.next();
			respElemIndex = key.intValue();
			currRespElem = (CommonResponseElement)baseResponse.getResponseElement(key);
			// A null element from the base response still fills its slot, as a Failure with
			// COMPLETE_FAILURE.
			if(currRespElem != null){
				ossRespElements[respElemIndex] = new OSSXMLResponseElement();

				if(currRespElem.getStatus().getStatus() == OperationStatus.SUCCESS){
					ossRespElements[respElemIndex].setStatus("Success");
					ossRespElements[respElemIndex].setDescription(currRespElem.getStatus().getErrorName());

					baseData = currRespElem.getData();
					if(baseData != null){
						int dataAttrIndex = 0;
						Hashtable dataAttrList = null;
						String attrName =null;
						String attrValue =null;
						BaseHandle handle = baseData.getHandle();

						/* make DataAttrList() of this data object, without the instance key */
						dataAttrList = baseData.makeDataAttrList();
						dataAttrList.remove("instanceKey");
						NameValue[] dataNVElements = new NameValue[3 + dataAttrList.size()]; //includes template type, id and group
						dataNVElements[dataAttrIndex] = new NameValue();
						dataNVElements[dataAttrIndex].setName("Template_Type");
						String typeString = handle.getType().getCurrentValueAsString();
						// ATM physical template types are reported under their plain T1 or E1
						// names; any other type string is passed through unchanged.
						if(typeString.equals("T1ATM_PhysicalTemplate") )
							dataNVElements[dataAttrIndex++].setValue("T1_PhysicalTemplate");
						else if(typeString.equals("E1ATM_PhysicalTemplate") )
							dataNVElements[dataAttrIndex++].setValue("E1_PhysicalTemplate");
						else
							dataNVElements[dataAttrIndex++].setValue(typeString);
						
						dataNVElements[dataAttrIndex] = new NameValue();
						dataNVElements[dataAttrIndex].setName("Template_Id");
						ZSimpleType idType = handle.getId();
						// A handle without an id is reported with the literal text "Null" rather
						// than left empty.
						String idValue = "Null";
						if(idType != null)
							idValue = idType.getCurrentValueAsString();
						dataNVElements[dataAttrIndex++].setValue(idValue);

						dataNVElements[dataAttrIndex] = new NameValue();
						dataNVElements[dataAttrIndex].setName("Template_Group");
						dataNVElements[dataAttrIndex++].setValue(handle.getGroupId().getCurrentValueAsString());

						// Hashtable enumeration order is unspecified, so the attribute pairs after
						// the three template entries may come back in any order.
						for(Enumeration attrEnum = dataAttrList.keys();attrEnum.hasMoreElements();){
							dataNVElements[dataAttrIndex] = new NameValue();
							attrName = (String)attrEnum.nextElement();
							attrValue = ((ZAnyType)dataAttrList.get(attrName)).getCurrentValueAsString();
							dataNVElements[dataAttrIndex].setName(attrName);
							dataNVElements[dataAttrIndex].setValue(attrValue);

							dataAttrIndex++;
						}

						ossRespElements[respElemIndex].setData(dataNVElements);
					}
					else{
						/* success end with no data attrs */
						NameValue[] dataNVElements = new NameValue[1];
						dataNVElements[0] = new NameValue();
						dataNVElements[0].setName("Null");
						dataNVElements[0].setValue("Null");
						ossRespElements[respElemIndex].setData(dataNVElements);
					}
				}
				else{
					// A failed element carries only the status and error name, with no data pairs.
					ossRespElements[respElemIndex] = makeOSSXMLResponseElement("Failure",currRespElem.getStatus().getErrorName());
				}
			}
			else{
				/* NULL response element received */
				ossRespElements[respElemIndex] = makeOSSXMLResponseElement("Failure","COMPLETE_FAILURE");
			}			
		}

		ossResponse.setResponseElement(ossRespElements);

		return ossResponse;
	}

	/**
	 * Names are matched by prefix and in this order, so a name such as "Parent_Id2" counts as
	 * Parent_Id. A later pair of the same kind overwrites an earlier one. Handle_Type is only
	 * validated and never stored. Any name that matches no prefix becomes an extra attribute.
	 * Because Hashtable rejects null keys and values, a pair with a null name or value fails on
	 * put.
	 */
	public CommonRequestElement makeZMSAddRequestElement(NameValue[] nvPairs)throws OSSXMLErrorException{
		Debug.trace("OSSXML",2,"In OSSXMLCSSimpTempBL ***** makeZMSAddRequestElement()...begin");

		String parentId = null;
		String parentType = null;
		String handleGroupId = null;
		String templateType = null;
		String templateId= null;
		String parentGroup = null;
		Hashtable addAttrList = new Hashtable(10,1.0f);
		HashMap missingReqAttrs = new HashMap(10, 1.0f);

		/* scan the list of attrs from message to sort parent and Template details */
		for(int i = 0; i < nvPairs.length; i++){
			if(nvPairs[i].getName().startsWith("Parent_Id"))
				parentId = nvPairs[i].getValue();
			else if(nvPairs[i].getName().startsWith("Parent_Type")){
				// The parent type is converted before the lookup, and an unknown type throws at
				// once, ending the scan before any later pair is read.
				parentType = ZMSObjectTypes.convertTypeToName(nvPairs[i].getValue());
				if(!OSSXMLStartupOper.zmsObjectList.containsKey(parentType)){
					Debug.trace("OSSXML",1,"In OSSXMLCSSimpTempBL ***** invalid parent type received ...");
					throw new OSSXMLErrorException("Error occured while processing inidividual request element for ADD...","Failure","INVALID_PARENT_TYPE",null);
				}
			}
			else if(nvPairs[i].getName().startsWith("Handle_Type"))
				checkForValidValue(ZMSObjectTypes.convertTypeToName(nvPairs[i].getValue()));
			else if(nvPairs[i].getName().startsWith("Handle_Group"))
				handleGroupId = nvPairs[i].getValue();
			else if(nvPairs[i].getName().startsWith("Template_Type")){
				// The template type is kept in converted form; that converted value is what later
				// chooses the data type and is used for the template lookup.
				templateType = ZMSObjectTypes.convertTypeToName(nvPairs[i].getValue());
				checkForValidTemplateValue(templateType);
			}
			else if(nvPairs[i].getName().startsWith("Template_Group"))
				/* template group is read but not passed on */
				nvPairs[i].getValue();
			else if(nvPairs[i].getName().startsWith("Template_Id"))
				templateId = nvPairs[i].getValue();
			else if(nvPairs[i].getName().startsWith("Parent_Group"))
				/* parent group is passed on for root parents */
				parentGroup = nvPairs[i].getValue();
			else
				addAttrList.put(nvPairs[i].getName(), nvPairs[i].getValue());
		}
		
		// Only these four values are required here. The handle group and parent group may be null;
		// the handle group is checked later, and only when the parent is Root.
		if(parentId != null && parentType != null && templateType != null && templateId != null){
			OSSAddUsingTempData addTemp = new OSSAddUsingTempData();
			addTemp.setParentType(parentType);
			addTemp.setParentId(parentId);
			addTemp.setTemplateId(templateId);
			addTemp.setTemplateType(templateType);
			addTemp.setHandleGroupId(handleGroupId);
			addTemp.setParentGroup(parentGroup);
			addTemp.setAddAttrList(addAttrList);

			CommonRequestElement addElement = createAddUsingTemplateRequestElement(addTemp);

			Debug.trace("OSSXML",2,"In OSSXMLCSSimpTempBL ***** makeZMSAddRequestElement()...end");
			return addElement;
		}
		else
		{
			Debug.trace("OSS",3,"In OSSXMLCSSimpTempBL ***** Invalid paramters in addUsingTemplate request.");
			
			// Every missing value is checked separately so a single exception reports all of them
			// together rather than only the first.
			if(parentId == null){
				Debug.trace("OSSXML",1,"In OSSXMLCSSimpTempBL ***** Null Parent Id in addUsingTemplate Request");
				missingReqAttrs.put("Parent_Id", "Missing");
			}
			
			if(parentType == null){
				Debug.trace("OSSXML",1,"In OSSXMLCSSimpTempBL ***** Null Parent Type in addUsingTemplate Request");
				missingReqAttrs.put("Parent_Type", "Missing");
			}
			
			if(templateType == null){
				Debug.trace("OSSXML",1,"In OSSXMLCSSimpTempBL ***** Null Template Type in addUsingTemplate Request");
				missingReqAttrs.put("Template_Type", "Missing");
			}
			
			if(templateId == null){
				Debug.trace("OSSXML",1,"In OSSXMLCSSimpTempBL ***** Null Template Id in addUsingTemplate Request");
				missingReqAttrs.put("Template_Id", "Missing");
			}
			
			throw new OSSXMLErrorException("Error occured while processing inidividual request element for AddUsingTemplate...","Failure","MISSING_REQUIRED_ATTRS",missingReqAttrs);
		}	
	}

	/**
	 * Resolves the parent handle under which the new object is created. For every cspType other
	 * than IpLogical, this is the parent's own handle. For IpLogical, line group attributes must
	 * also end up in addAttrList, and the way they are found depends on the parent type.
	 */
	protected CommonRequestElement createAddUsingTemplateRequestElement(OSSAddUsingTempData addTempData)throws OSSXMLErrorException{
		Debug.trace("OSS",2,"In OSSXMLCSSimpTempBL ***** createAddUsingTemplateRequestElement()...begin");

		boolean isRoot = false;

		String parentType = addTempData.getParentType();
		String parentId =  addTempData.getParentId();
		String templateId =  addTempData.getTemplateId();
		String templateType =  addTempData.getTemplateType();
		String groupId = addTempData.getHandleGroupId();
		Hashtable addAttrList = addTempData.getAddAttrList();

		BaseData parentData = null;
		BaseData addData = null;
		CommonRequestElement addElement = null;
		BaseHandle handle = null;
		String groupKey = null;
		String lineGroupKey = null;
		// The data type derived from the template decides whether the IpLogical branch below runs.
		String cspType = convertTemplateTypeToDataType(templateType);

		// The parent group comes from addTempData.getParentGroup(); makeZMSAddRequestElement stores
		// it from Parent_Group.
		if(parentType.equals("Root")){
			// A Root parent is looked up by the Parent_Group value alone, and parentId is not used
			// for it.
			parentData = getRootData(addTempData.getParentGroup());
			isRoot = true;
		}
		if(!isRoot){
			parentData = getDataFromDB(parentType, parentId);
			// A parent missing from the database fails the element with OBJECT_DOES_NOT_EXISTS.
			if(parentData != null){
				/* ipLogical needs line group info in addAttrList */
				if(!cspType.equals("IpLogical"))
					handle = parentData.getHandle(); 
				else{
					// For an AAL5 VCL endpoint parent, both line group values are copied from the
					// parent and overwrite any values given in the request.
					if(parentType.equals("Aal5Vcl_AtmEndPoint")){
						/*line Group info required to select line group*/
						groupKey = ((CSVclAtmEndPointData)parentData).getLineGroupKey().getCurrentValueAsString();
						addAttrList.put("lineGroupId", ((CSVclAtmEndPointData)parentData).getLineGroupId().getCurrentValueAsString());
						addAttrList.put("lineGroupKey", groupKey);
						handle =  parentData.getHandle();
					}
					else if (parentType.endsWith("Device")){
						/* for other layer specific devices line group attr are required */
						if(addAttrList.containsKey("lineGroupKey") && addAttrList.containsKey("lineGroupId") ){
							handle = ((EntityHandle)parentData.getHandle());
						}else{
							HashMap missingParentAttrs = new HashMap(10, 1.0f);
							missingParentAttrs.put("LineGroup", "Missing");
							throw new OSSXMLErrorException("OSSXMLCSSimpTempBL: must provide  lineGroup information ...","Failure", "COMPLETE_FAILURE", missingParentAttrs);
						}						
					}else if (parentType.endsWith("Physical")){
						/*info required to select line group*/
						addAttrList.put("lineGroupId", ((CSPhysicalData)parentData).getLineGroupId().getCurrentValueAsString());
						if(!addAttrList.containsKey("lineGroupKey")){
							lineGroupKey = getLineGroupKeyFromDB(parentData);
							addAttrList.put("lineGroupKey", lineGroupKey);
						}
						/* ipLogical getHandle() should always get device handle */
						EntityHandle eHandle = (EntityHandle)parentData.getHandle();
						handle =  eHandle.getHandle("Device");
					}
				}
			}else{
				Debug.trace("OSSXML",1,"In OSSXMLCSSimpTempBL ***** the specified object may not exist");
				throw new OSSXMLErrorException("Error occured while processing inidividual request element for ADD...","Failure","OBJECT_DOES_NOT_EXISTS",null);
			}
		}
		else
			handle = parentData.getHandle();

		// cspType, not the template type, is passed as the handle type of the new object.
		addData = createCSDataFromNV(templateType, templateId, cspType, groupId, handle, addAttrList);

		addElement = new CommonRequestElement(addData);

		Debug.trace("OSSXML",2,"In OSSXMLCSSimpTempBL ***** createAddUsingTemplateRequestElement() ...end");

		return addElement;
	}

	/**
	 * Builds the new data object: create its handle under parentHandle, set the group, start from
	 * the template's attributes and then apply the request's extra attributes.
	 */
	protected BaseData createCSDataFromNV(String templateType, String templateId, String handleType, String handleGroupId, BaseHandle parentHandle, Hashtable addAttrList)throws OSSXMLErrorException{
		BaseData csData = null;
		ZAnyType dataAttr = null;
		BaseHandle handle = null;

		Debug.trace("OSSXML",2,"In OSSXMLCSSimpTempBL ***** createCSDataFromNV() ...begin");
		
		/* create the handle of the new object under the parent handle */
		try
		{
			// NoClassDefFoundError is an Error rather than an Exception, so it needs its own
			// catch; it maps to ERROR_IN_REQUEST_ELEMENTS, while any other exception maps to
			// INTERNAL_ERROR.
			handle = ZMSHandleFactory.createHandle(ZMSObjectTypes.convertTypeToName(handleType), (EntityHandle)parentHandle);
		}catch(NoClassDefFoundError ex){
			Debug.trace("OSSXML",1,ex);

			throw new OSSXMLErrorException("Error occured while processing inidividual request element for ADD...","Failure","ERROR_IN_REQUEST_ELEMENTS",null);
		}catch(Exception ex){
			Debug.trace("OSSXML",1,"OSSXMLCSSimpTempBL: error in creating ZMSObject ");

			throw new OSSXMLErrorException("Error occured while processing inidividual request element for ADD...","Failure","INTERNAL_ERROR",null);
		}

		/* under root the group id must be given, otherwise copy the parent group id value to new handle*/
		if(parentHandle.getType().getCurrentValue().equals("Root")){
			// Under Root there is no parent group to inherit, so Handle_Group must be supplied;
			// below any other parent, the parent's group id is copied to the new handle.
			if(handleGroupId != null)
				handle.setGroupId(handleGroupId);
    		else{
    			HashMap missingGroupAttrs = new HashMap();
    			missingGroupAttrs.put("Handle_Group", "Missing");
    			throw new OSSXMLErrorException("Must provide Handle_Group value when create elements under root", "Failure", "COMPLETE_FAILURE", missingGroupAttrs);
    		}
		}
		else
			handle.setGroupId(parentHandle.getGroupId().getCurrentValueAsString());

		/* if case of card, set card id from additional list of attrs */
		if(handleType.endsWith("Card")){
			((CardHandle)handle).setCardId((String)addAttrList.get("slotIndex"));
		}			

		/* create a CS data object*/
		csData = createCSData(handle);
		((CSEntityData)csData).createAllAttributes();

		// The template is read by id and type after the data object's attributes exist. A missing
		// template fails with INVALID_TEMPLATE_ID. The template's attribute list is applied first
		// with the false flag, so request values set afterwards take precedence over template
		// values.
		BaseData tempData = getTemplateDataFromDB(templateId, templateType);
		if(tempData != null){
			Hashtable tempDataList = ((CSTemplateData)tempData).getEntityData().makeAttrList();
			((CSEntityData)csData).extractFromAttrList(tempDataList, false);
			String attrName = null;

			Hashtable attrList = ((CSEntityData)csData).makeDataAttrList();

			// Each extra attribute is looked up by name in the data object's attribute list and
			// set as a simple type; a name with no matching attribute is only traced, not
			// rejected, so the add proceeds without it.
			for(Enumeration addAttrEnum = addAttrList.keys(); addAttrEnum.hasMoreElements();){
				attrName = (String)addAttrEnum.nextElement();
				dataAttr = (ZAnyType)attrList.get(attrName);
				if(dataAttr != null)
					((ZSimpleType)dataAttr).setCurrentValue((String)addAttrList.get(attrName));
				else
					Debug.trace("OSSXML",1,"In OSSXMLCSSimpTempBL ***** Invalid attr received in request - "+attrName);
			}
			if(csData == null){
				Debug.trace("OSSXML",1,"In OSSXMLCSSimpTempBL ***** Unable to create data to add object");
				throw new OSSXMLErrorException("Error occured while processing inidividual request element data object for ADD...","Failure","INTERNAL_ERROR",null);
			}
		}
		else
			throw new OSSXMLErrorException("Error occured while processing inidividual request element for ADD...invalid template id.","Failure","INVALID_TEMPLATE_ID",null);

		Debug.trace("OSSXML",2,"In OSSXMLCSSimpTempBL ***** createCSDataFromNV() ...end");


		// Returns the built data object to createAddUsingTemplateRequestElement, which wraps it in
		// a CommonRequestElement.
		return csData;
	}
}
