/*
 * Turns one add-using-template request, given as name/value pairs, into a request element that
 * creates a bulk VC cross-connect under a parent object. makeZMSAddRequestElement sorts the pairs
 * into routing fields (parent, handle group, template) and free attributes, then checks them. It
 * packs the result into an OSSAddUsingTempData for createAddUsingTemplateRequestElement, which
 * resolves the parent handle and any line group data. createCSDataFromNV then builds the new data
 * object from the stored template and lays the request's attributes over it. The port and card
 * lists arrive as comma-separated numbers and are parsed by convertNumSeqIntoVectOfInts.
 */
package com.dorvovan.zms.oss.OssOper.OssTemplate.OssTempBl;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.factories.ZMSHandleFactory;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cs.CsData.CSBulkVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.oss.OssCommon.OSSErrorException;
import com.dorvovan.zms.oss.OssData.OSSAddUsingTempData;
import com.dorvovan.zms.oss.OssIDL.NameValue;
import com.dorvovan.zms.oss.OssOper.OSSStartupOper;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class OSSCSBulkVcCrossConnTempBL extends OSSCSCompTempBL{

	public OSSCSBulkVcCrossConnTempBL(HashMap requestAttrs, HashMap serviceHomes){
        super(requestAttrs, serviceHomes);
    }
    
    /**
     * creates a composite add using template operation request
     */
    public CommonRequestElement makeZMSAddRequestElement(NameValue [] data) throws OSSErrorException{
	Debug.trace("OSS",2,"OSSCSBulkVcCrossConnTempBL.makeZMSAddRequestElement()...begin"); 
	String parentType = null;
	String parentId = null;
	String parentGroup = null;
	String dataToAddType = null;
	String dataToAddGroupId = null;
	String templateType = null;
	String templateId = null;
	String templateGroup = null;
	
	// Collects every pair whose name is not one of the reserved routing names; later pairs with
	// the same name overwrite earlier ones.
	Hashtable addAttrList = new Hashtable(10,1.0F);
	OSSAddUsingTempData templateData;
	CommonRequestElement dataToAddCommonRequestElement =null;
       HashMap missingAttr = new HashMap(10,(float)1.0);
	   // Names are matched without regard to case, so "parent_id" and "PARENT_ID" both set
	   // parentId.
	   for (int i=0;i< data.length;i++){                
	   	     if(data[i].name.equalsIgnoreCase("Parent_Id"))    
	   	     {
	   	     	parentId = data[i].value;
	   	     	
	   	     }
		     else  if(data[i].name.equalsIgnoreCase("Parent_Type"))    
              {
                  parentType=  ZMSObjectTypes.convertTypeToName(data[i].value);
                 
		     // An unknown parent type fails the whole request at once, before the remaining pairs
		     // are read.
		     if(OSSStartupOper.zmsObjectList.containsKey(parentType) == false){
		     	Debug.trace("OSS",1,"invalid parent type received ...");
		     	throw new OSSErrorException("Error occured while processing inidividual request element for ADD...","Failure","INVALID_PARENT_TYPE",null);
		     }         
              }
		     else if(data[i].name.equalsIgnoreCase("Handle_Type") ){
		     	dataToAddType =  ZMSObjectTypes.convertTypeToName(data[i].value);
		     	checkForValidValue(dataToAddType);
		     }
		     else if(data[i].name.equalsIgnoreCase("Handle_Group")){
		     	dataToAddGroupId = data[i].value;
		     }
		     else if(data[i].name.equalsIgnoreCase("Template_Type")){
		     	templateType = ZMSObjectTypes.convertTypeToName(data[i].value);
		     	checkForValidTemplateValue(templateType);
		     }
		    else if(data[i].name.equalsIgnoreCase("Template_Group")){
		     	templateGroup = data[i].value;
		     }
		     else if(data[i].name.equalsIgnoreCase("Template_Id")){
		     	templateId  = data[i].value;
		     }  
		     else if(data[i].name.equalsIgnoreCase("Parent_Group")){
		     	parentGroup  = data[i].value;
		     }       
		     else {
		     	// Reserved names never reach addAttrList, so a template attribute cannot share a
		     	// name with any of them.
		     	addAttrList.put(data[i].name, data[i].value);
		     }
	}      
       
       // The attribute checks run before the routing checks, so a request missing both kinds
       // reports only the attribute error.
       checkForMandatoryAttrs(addAttrList);
		   // All four missing routing fields are gathered into one map, so the caller sees every
		   // absent field in a single MISSING_REQUIRED_ATTRS error.
		   if ( parentId == null || parentType == null || templateType == null || templateId == null )
		    {
		    	 Debug.trace("OSS",3,"OSSCSBulkVcCrossConnTempBL:Invalid paramters in addUsingTemplate request.");
		    	 if ( parentId == null ){
		    	 	Debug.trace("OSS",1,"OSSCSBulkVcCrossConnTempBL:Null Parent Id in addUsingTemplate Request");
		    	 	missingAttr.put("Parent_Id","Missing");
		    	 }
		    	 if ( parentType == null ){
		    	 	Debug.trace("OSS",1,"OSSCSBulkVcCrossConnTempBL: Null Parent Type in addUsingTemplate Request");
		    	 	missingAttr.put("Parent_Type","Missing");
		    	 }
		    	 if ( templateType == null ){
		    	 	Debug.trace("OSS",1,"OSSCSBulkVcCrossConnTempBL: Null Template Type in addUsingTemplate Request");
		    	 	missingAttr.put("Template_Type","Missing");
		    	 }
		    	 if ( templateId == null ){
		    	 	Debug.trace("OSS",1,"OSSCSBulkVcCrossConnTempBL: Null Template Id in addUsingTemplate Request");
		    	 	missingAttr.put("Template_Id","Missing");
		    	 }
		    	 
		    	 throw new OSSErrorException("Error occured while processing inidividual request element for AddUsingTemplate...","Failure","MISSING_REQUIRED_ATTRS",missingAttr);
                     }
                     else
                     {
                     	 templateData = new OSSAddUsingTempData();
                     	 templateData.setParentType(parentType);
                     	 templateData.setParentId(parentId);
                     	 templateData.setTemplateId(templateId);
                     	 templateData.setTemplateType(templateType);
                     	 // Parent_Group is copied into templateData so getParentGroup() can
                     	 // locate the root data when the parent is Root.
                     	 templateData.setParentGroup(parentGroup);
                     	 templateData.setHandleGroupId(dataToAddGroupId);
                     	 templateData.setAddAttrList(addAttrList);
                                // Parent_Group and Handle_Group may still be null here; they are
                                // checked later, and only when the parent is Root.
                                dataToAddCommonRequestElement=createAddUsingTemplateRequestElement(templateData);
                                Debug.trace("OSS",2,"OSSCSBulkVcCrossConnTempBL.makeZMSAddRequestElement()...end");                            
                                return dataToAddCommonRequestElement;
                                
                    }    
				
    }
 
 
    /**
     * checks for mandatory attributes for Add operation  
     */
     protected void checkForMandatoryAttrs(Hashtable addAttrList) throws OSSErrorException {
		 
		// The locals start as "" and not null, so a key absent from the request counts as empty in
		// the tests below.
		String tempAttr = "";
		String lineLgIdName = "";
		String cardSlotIdName = "";
		String trunkLgId = "";
       	if (addAttrList != null)
       	{
       		HashMap missingAttr = new HashMap(10,(float)1.0);
	 		// Keys are matched case-insensitively; if the request holds two spellings of one key,
	 		// the one enumerated last wins.
	 		Enumeration e = addAttrList.keys();
	 		while (e.hasMoreElements())
	 		{
	 			tempAttr = e.nextElement().toString();	
	 			
	 			if (tempAttr.equalsIgnoreCase("lineLgId")){ 
	 				lineLgIdName = (String)addAttrList.get(tempAttr); 
	 			}
	 			else if (tempAttr.equalsIgnoreCase("lineCardSlotId")){ 
	 				cardSlotIdName = (String)addAttrList.get(tempAttr); 
	 			}		 			
	 		    else if (tempAttr.equalsIgnoreCase("trunkLgId")){ 
		 		    trunkLgId = (String)addAttrList.get(tempAttr); 
	 		    }
	 		}
	 		
        	// Exactly one of lineLgId and lineCardSlotId must be non-empty: both empty is reported
        	// as missing, and both set as an invalid combination.
        	if ((lineLgIdName == null || lineLgIdName.equals(""))
        	    	 && (cardSlotIdName == null || cardSlotIdName.equals("")))
        	{
        		Debug.trace("OSS",1,"OSSCSBulkVcCrossConnTempBL: Missing lineLgId in bulk VC XC addUsingTemplate request"); 	
          	    Debug.trace("OSS",1,"OSSCSBulkVcCrossConnTempBL: Missing cardSlotId in bulk VC XC addUsingTemplate request");
          		missingAttr.put("lineLgId","Missing");
          		missingAttr.put("lineCardSlotId","Missing");
        	}
        	if (lineLgIdName != null && !lineLgIdName.equals("")
        	    	 && cardSlotIdName != null && !cardSlotIdName.equals(""))
        	{
        		Debug.trace("OSS",1,"OSSCSBulkVcCrossConnTempBL: Both lineLgId and lineCardSlotId specified.");
          	    missingAttr.put("lineLgId","Invalid Attribute Combination");
          		missingAttr.put("lineCardSlotId","Invalid Attribute Combination");
        	} 
        		
        	// trunkLgId is always required, whichever line attribute is used.
        	if ((trunkLgId == null || trunkLgId.equals("")) )
        	{ 
        		Debug.trace("OSS",1,"OSSCSBulkVcCrossConnTempBL: Missing trunkLgId in bulk VC XC addUsingTemplate request");
          	   	missingAttr.put("trunkLgId","Missing");
        	}  
        	// All problems found are reported together in one exception and not one at a time.
        	if (missingAttr.size() > 0){
        		throw new OSSErrorException("Error occured while processing inidividual request element data attrs for AddUsingTemplate...","Failure","MISSING_REQUIRED_ATTRS",missingAttr);
        	}		
		}
		else
		{        		
        	// A null attribute table is rejected outright with no per-attribute detail.
        	throw new OSSErrorException("Error occured while processing inidividual request element's data attrs for" +
				 	"during bulk Vc XC addUsingTemplate request processing...","Failure","MISSING_REQUIRED_ATTRS",null);
    	 }			    			
	 } 
	 
	 /* 
	 * method which makes a OSS Common request element from NV
	 */	 	
	protected CommonRequestElement createAddUsingTemplateRequestElement(
	     OSSAddUsingTempData addUsingData)throws OSSErrorException {
		Debug.trace("OSS",2,"OSSCSBulkVcCrossConnTempBL. createAddUsingTemplateRequestElement()...begin");
		
		boolean addToRoot = false;
		String parentType = addUsingData.getParentType();
		String parentId = addUsingData.getParentId();
		String templateId = addUsingData.getTemplateId();
		String templateType = addUsingData.getTemplateType();
		String dataToAddGroupId = addUsingData.getHandleGroupId();
		Hashtable addAttrList = addUsingData.getAddAttrList();
		BaseData rootData = null;
		BaseData dataToAddParent;
		CommonRequestElement dataToAddCommonRequestElement =null;
		EntityHandle physHandle;
		BaseHandle parentHandle= null;
		BaseData dataToAdd = null;
		CommonResponse response = null;
		String lineGroupKey=null;
		String lineGroupId=null;
		// The type to create comes from the template type, not from the request's Handle_Type.
		String dataToAddType =convertTemplateTypeToDataType(templateType);
		//Root is a special case so we will handle it separately
		if(parentType.equals("Root")) {
			addToRoot = true;	
			rootData=getRootData(addUsingData.getParentGroup());
		}
		if(!addToRoot){
			// For a non-root parent the stored parent object must exist; its handle or line group
			// data feed the new object.
			dataToAddParent=getDataFromDB(parentType , parentId);
			if ( dataToAddParent == null ){
			   Debug.trace("OSS",1,"OSSCSBulkVcCrossConnTempBL: the specified object may not exist");
			   throw new OSSErrorException("Error occured while processing inidividual request element for ADD...","Failure","OBJECT_DOES_NOT_EXISTS",null);
			}  
			// IpLogical objects skip the pre-add validation; their parent handle and
			// line group information are taken according to the parent type
			if (!dataToAddType.equals("IpLogical")) {
			  // validatePreAdd decides whether this parent may hold the data type; a false result
			  // becomes PARENT_CHILD_MISMATCH.
			  boolean addOk  = validatePreAdd(dataToAddParent, dataToAddType);
			  if (!addOk){
				  	Debug.trace("OSS",1,"OSSCSBulkVcCrossConnTempBL: add validation failed ...");
				  	throw new OSSErrorException("OSSCSBulkVcCrossConnTempBL: unable to  add this object...","Failure","PARENT_CHILD_MISMATCH",null);
			  }
			  parentHandle = dataToAddParent.getHandle();
			} 
			else {
				// For an ATM endpoint parent, both line group values are taken from the parent and
				// overwrite any the request supplied.
				if (parentType.equals("Aal5Vcl_AtmEndPoint")) {
				  lineGroupKey =  ((CSVclAtmEndPointData) dataToAddParent).getLineGroupKey().getCurrentValueAsString();
				  lineGroupId =  ((CSVclAtmEndPointData) dataToAddParent).getLineGroupId().getCurrentValueAsString();
				  addAttrList.put("lineGroupId",lineGroupId);
				  addAttrList.put("lineGroupKey", lineGroupKey);
				  parentHandle = dataToAddParent.getHandle();	
			  }
			  else {
				 // Device parents hold no line group data, so the request itself must carry both
				 // lineGroupKey and lineGroupId.
				 if (parentType.endsWith("Device")) {
				  if ( (!addAttrList.containsKey("lineGroupKey")) || (!addAttrList.containsKey("lineGroupId")))
				  {
				  	HashMap missingAttr = new HashMap(10,(float)1.0);	
				  	missingAttr.put("LineGroup","Missing");
					throw new OSSErrorException("OSSCSBulkVcCrossConnTempBL: must provide  lineGroup information ...","Failure","COMPLETE_FAILURE",missingAttr);		
				  }
				  parentHandle = (EntityHandle) dataToAddParent.getHandle(); 
				 } 
				 else {
					// For a Physical parent, lineGroupId always comes from the parent, while a
					// lineGroupKey given in the request is kept and is looked up from the database
					// only when absent.
					if (parentType.endsWith("Physical")){
						lineGroupId =  ((CSPhysicalData) dataToAddParent).getLineGroupId().getCurrentValueAsString();
						addAttrList.put("lineGroupId",lineGroupId);
						if ( !addAttrList.containsKey("lineGroupKey")) {
						  lineGroupKey = this.getLineGroupKeyFromDB(dataToAddParent);
						  addAttrList.put("lineGroupKey",lineGroupKey);
						}
						physHandle = (EntityHandle) dataToAddParent.getHandle();
						// The new object is attached to the Device that owns the physical parent,
						// not to the physical object itself.
						parentHandle = physHandle.getHandle("Device");
					}  
				} 
			}
		}
		}
		else {
		   parentHandle = rootData.getHandle();
		}   
		 // create data to add with handle.
		dataToAdd = createCSDataFromNV(templateType,templateId,dataToAddType,dataToAddGroupId, parentHandle,addAttrList);
		dataToAddCommonRequestElement = new CommonRequestElement (dataToAdd);
		Debug.trace("OSS",2,"OSSCSBulkVcCrossConnTempBL.createAddUsingTemplateRequestElement() ...end");
		return dataToAddCommonRequestElement;
		
		
		
	}
	
	/* 
	 * method which makes a CS data object using the name value pairs 
	 * of the given template data
	 */	 	
	protected BaseData createCSDataFromNV(String templateType,String templateId, 
	String dataToAddType , String dataToAddGroupId, BaseHandle parentHandle,
		Hashtable addAttrList) 
			throws OSSErrorException {	

			EntityHandle dataToAddHandle = null;
			CSEntityData dataToAdd  = null;
			Debug.trace("OSS",2,"OSSCSBulkVcCrossConnTempBL.createCSDataFromNV() ...begin");
				try {
							// The handle is always created with type "BulkCrossConn" under the
							// parent, whatever dataToAddType holds.
							dataToAddHandle = ZMSHandleFactory.createHandle("BulkCrossConn",
								(EntityHandle)parentHandle);
						} 
				catch (NoClassDefFoundError exp) { 
				    Debug.trace("OSS",1,exp);
					throw new OSSErrorException("Error occured while processing inidividual request element for ADD...","Failure","ERROR_IN_REQUEST_ELEMENTS",null);
				}
				catch (Exception e) {
							Debug.trace("OSS",1,"OSSCSBulkVcCrossConnTempBL: error in creating ZMSObject "+e );
							throw new OSSErrorException("Error occured while processing inidividual request element for ADD...","Failure","INTERNAL_ERROR",null);
				}	   
				 
				String parentType = parentHandle.getType().getCurrentValue();
				// Under Root there is no parent group to inherit, so Handle_Group becomes
				// mandatory; other objects take the parent's group and ignore Handle_Group.
				if(parentType.equals("Root"))
				{
					 if(dataToAddGroupId == null){
						HashMap missingAttrs = new HashMap();
						missingAttrs.put("Handle_Group","Missing");
						throw new OSSErrorException("Must provide Handle_Group value when create elements under root", "Failure", "COMPLETE_FAILURE", missingAttrs);
					 }
					dataToAddHandle.setGroupId(dataToAddGroupId);	
				}
				else
				{
					String parentGroup = parentHandle.getGroupId().getCurrentValueAsString();
					dataToAddHandle.setGroupId(parentGroup);
				}
				
				// For card types the card id is set from the request's slotIndex attribute before
				// the data object is built.
				if (dataToAddType.endsWith("Card")){
				CardHandle card = (CardHandle)dataToAddHandle;
					card.setCardId((String)addAttrList.get("slotIndex"));
				dataToAddHandle = card;
				}
				dataToAdd = (CSEntityData)createCSData(dataToAddHandle);
				dataToAdd.createAllAttributes();
				// Template values are applied first so the request attributes in the loop below
				// can override them; an unknown template id fails the request.
				BaseData dataToAddTemplate = getTemplateDataFromDB(templateId , templateType);
				if ( dataToAddTemplate != null) {
	
						dataToAdd.extractFromAttrList(((CSTemplateData)dataToAddTemplate).getEntityData().makeAttrList() , false);

				}
				else{
						throw new OSSErrorException("Error occured while processing inidividual request element for ADD...invalid template id.","Failure","INVALID_TEMPLATE_ID",null);
				}
				
				
				Hashtable dataAttrs = dataToAdd.makeDataAttrList();
				// The key names are copied once so that a request name differing only in case can
				// be matched against them below.
				Object [] keySet = dataAttrs.keySet().toArray();
				Enumeration e = addAttrList.keys();
				while (e.hasMoreElements())
				{
					String attrName = (String)e.nextElement();
					if ( attrName.equalsIgnoreCase("lineLgId")){
						// The three list attributes are parsed from text such as "1,2,3" into
						// Integer lists and stored through the bulk cross-connect setters, not as
						// plain attributes.
						Vector lgIdList = convertNumSeqIntoVectOfInts("lineLgId", (String)addAttrList.get(attrName));
						((CSBulkVcCrossConnData)dataToAdd).setLinePortList(lgIdList);
					} 
					else if ( attrName.equalsIgnoreCase("lineCardSlotId")){
					    Vector cardSlotIdList = convertNumSeqIntoVectOfInts("lineCardSlotId", (String)addAttrList.get(attrName));
					    ((CSBulkVcCrossConnData)dataToAdd).setLineCardList(cardSlotIdList);
					} 
					else if ( attrName.equalsIgnoreCase("trunkLgId")){
						Vector lgIdList = convertNumSeqIntoVectOfInts("trunkLgId", (String)addAttrList.get(attrName));
						((CSBulkVcCrossConnData)dataToAdd).setTrunkPortList(lgIdList);
					} 					
					else{
					// An exact-case name match is tried first, because a table lookup is cheaper
					// than the linear scan below.
					ZAnyType attrToAdd =  (ZAnyType)dataAttrs.get(attrName);
						if(attrToAdd != null)
						{
							attrToAdd.setCurrentValue((String)addAttrList.get(attrName));
						}
						else{
						
							boolean diffCaseAttrib = false;
							for ( int i=0; i<keySet.length; i++ ){
								if ( attrName.equalsIgnoreCase(keySet[i].toString()) ) {
									diffCaseAttrib = true;
									attrToAdd = (ZAnyType)dataAttrs.get(keySet[i].toString());
									
									// The value is fetched using the request's spelling of the
									// key, so a name sent in a different case still supplies its value.
									attrToAdd.setCurrentValue ((String)addAttrList.get(attrName));
									break;
								}
							}
							// An attribute the data object does not define is only logged; the
							// request still succeeds without it.
							if ( !diffCaseAttrib ){
									Debug.trace("OSS", 1, "OSSCSBulkVcCrossConnTempBL: Invalid attr received in request - "+ attrName);
							}
						}
					
					}
				}
				if ( dataToAdd == null ) {
						Debug.trace("OSS", 1, "OSSCSBulkVcCrossConnTempBL: Unable to create data to add object");
						throw new OSSErrorException("Error occured while processing inidividual request element data object for ADD...","Failure","INTERNAL_ERROR",null);
				}
				Debug.trace("OSS",2,"OSSCSBulkVcCrossConnTempBL.createCSDataFromNV() ...end");
				return dataToAdd;
			} 
		/**
     	* converts a sequence of numbers seperated by commas into a vector of Integers
     	*@param attrName attribute name reported when the sequence is invalid
     	*@param numberSequence comma separated number sequence
     	*@returns list of numbers
     	*/
	    protected Vector  convertNumSeqIntoVectOfInts(String attrName,String numberSequence) throws OSSErrorException{
		    // For example, "4, 7,9" yields [4, 7, 9]: each token is trimmed before parsing, and
		    // empty tokens are skipped by the tokenizer.
		    Vector numVec = new Vector();
		    try {
			    // A string with no comma gives -1 here and still goes through the tokenizer; only
			    // a string that begins with a comma is parsed whole.
			    if ((numberSequence.indexOf(","))!= 0)
			    {
				    String tok;
				    StringTokenizer strTok = new StringTokenizer(numberSequence, ",", false);
				    while (strTok.hasMoreTokens())
				    {
					    tok = strTok.nextToken().trim();
					    numVec.add(new Integer(tok));
				    }
			    }
			    else
			    {
				    numVec.add(new Integer(numberSequence));	
			    }
			}
			catch ( Exception e){
				e.printStackTrace();
				// Any parse failure, including a null or non-numeric value, is reported against
				// the attribute name that was passed in.
				HashMap missingAttr = new HashMap(10,(float)1.0);
				missingAttr.put(attrName,"Invalid Attribute");
				throw new OSSErrorException("Error occured while"+
			"tokenizing a sequence of numbers of the value field...","Failure","ERROR_IN_REQUEST_ELEMENTS",missingAttr);
			}
		    return numVec;
	    }
		
}
