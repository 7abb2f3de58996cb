/*
 * Translates OSS "add using template" requests into ZMS request elements, and ZMS responses back
 * into OSS responses, for template-based creation of CS entities. makeZMSAddRequestElement sorts
 * the incoming name/value pairs into known keys and free attributes and rejects requests that lack
 * required keys. It then hands an OSSAddUsingTempData to createAddUsingTemplateRequestElement,
 * which resolves the parent handle. createCSDataFromNV then builds the new entity: first from the
 * stored template, then with request attributes laid over it. makeOSSResponse merges the
 * per-element errors held in the inherited errorResponseElements map with the ZMS response
 * elements, placing each at the slot given by its integer key.
 */
package com.dorvovan.zms.oss.OssOper.OssTemplate.OssTempBl;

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
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.oss.OssCommon.OSSErrorException;
import com.dorvovan.zms.oss.OssData.OSSAddUsingTempData;
import com.dorvovan.zms.oss.OssIDL.NameValue;
import com.dorvovan.zms.oss.OssIDL.OSSResponse;
import com.dorvovan.zms.oss.OssIDL.OSSResponseElement;
import com.dorvovan.zms.oss.OssOper.OSSStartupOper;
import com.dorvovan.zms.oss.OssUtils.OSSTrace;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

public class OSSCSSimpTempBL extends OSSCSBaseTempBL{

	/**
	 * Slot indexes come straight from the integer keys of both the error map and the ZMS response,
	 * so together the keys are expected to fill 0..count-1 without sharing one; a slot no key
	 * reaches stays null in the returned array.
	 */
	protected OSSResponse makeOSSResponse(BaseResponse bresponse)
		{
		OSSTrace.traceZMSResponse((CommonResponse )bresponse,"Simple  Template 2: ZMS->OSS RESPONSE...");
		Iterator keys = null;
		Integer elementKey = null;
		CommonResponseElement cre = null;
		OSSResponse response = new OSSResponse();
		OperationStatus os =bresponse.getOverallStatus();
		// The overall result starts from the ZMS overall status, and its error name becomes the
		// description even on success.
		if(os.getStatus() == OperationStatus.SUCCESS)
			response.overallStatus="Success";	
		else
			response.overallStatus="Failure";	
		response.overallDescription=os.getErrorName();
		// Any locally recorded element error turns the whole response into a failure with
		// COMPLETE_FAILURE, even when ZMS reported overall success.
		if(this.errorResponseElements.size() > 0)
			{
			response.overallStatus="Failure";            
			response.overallDescription="COMPLETE_FAILURE"; 
			}

		int elementsCount=0;
		int elementIndex=0;      
		BaseData bdata=null;
		// For example, 3 ZMS elements plus 2 pre-recorded errors give an array of 5 slots.
		elementsCount=bresponse.size()+this.errorResponseElements.size();
		OSSResponseElement[] ossResponseElement = new OSSResponseElement[elementsCount];
		NameValue[] responseData=null;    
		Iterator e = this.errorResponseElements.keySet().iterator();
		while (e.hasNext())
			{
			Integer errorKey=(Integer)e.next();
			// Error elements are placed before ZMS elements, so a ZMS element with the same key
			// later replaces the error in that slot.
			ossResponseElement[errorKey.intValue()]=(OSSResponseElement)this.errorResponseElements.get(errorKey);
			}
		String value = null;
		int currentElement=0;
		int totalElements=0;
		ZAnyType attr=null;
		keys = bresponse.getKeys();
		while(keys.hasNext())
			{
			elementKey=(Integer)keys.next();
			elementIndex=elementKey.intValue();
			cre=(CommonResponseElement)bresponse.getResponseElement(elementKey);            

			if(cre != null)
				{
				ossResponseElement[elementIndex]=new OSSResponseElement();
				if(cre.getStatus().getStatus() == OperationStatus.SUCCESS)
					{
					ossResponseElement[elementIndex].status="Success";
					ossResponseElement[elementIndex].description=cre.getStatus().getErrorName();
					bdata=cre.getData();
					if(bdata != null)
						{
						currentElement=0;
						BaseData templateData = bdata;
						// The entity's attributes are flattened into a name-to-value table, and
						// instanceKey is dropped so it is not reported back.
						Hashtable dataAttrs=templateData.makeDataAttrList();
						BaseHandle handle=bdata.getHandle();
						dataAttrs.remove("instanceKey");
						// Three fixed entries (type, id, group) come first, then every remaining
						// attribute; for example, 7 attributes including instanceKey give 6 + 3 =
						// 9 entries.
						totalElements=3+dataAttrs.size();
						responseData=new NameValue[totalElements];

						//1
						responseData[currentElement]=new NameValue();
						responseData[currentElement].name="Template_Type";
						value=handle.getType().getCurrentValueAsString();
						// The two ATM physical template type names are reported as the plain T1
						// and E1 names; any other type passes through unchanged.
						if(value.equals("T1ATM_PhysicalTemplate"))
							responseData[currentElement++].value="T1_PhysicalTemplate";
						else
							if(value.equals("E1ATM_PhysicalTemplate"))
								responseData[currentElement++].value="E1_PhysicalTemplate";
							else
								responseData[currentElement++].value=value;
						//2
						responseData[currentElement]=new NameValue();
						responseData[currentElement].name="Template_Id";
						attr=handle.getId();
						// A handle without an id is reported with the literal string "Null" rather
						// than left empty.
						if(attr != null)
							value=attr.getCurrentValueAsString();
						else
							{
							value="Null";
							}
						responseData[currentElement++].value=value;

						//3
						responseData[currentElement]=new NameValue();
						responseData[currentElement].name="Template_Group";
						responseData[currentElement++].value=((handle.getGroupId()).getCurrentValueAsString());


						//rest

						String name=null;
						// Hashtable enumeration order is unspecified, so the attribute pairs after
						// the three fixed ones come in no guaranteed order.
						Enumeration e1 = dataAttrs.keys();
						while (e1.hasMoreElements())
							{
							responseData[currentElement]=new NameValue();
							name =(String )e1.nextElement();
							attr=(ZAnyType)dataAttrs.get(name);
							value=attr.getCurrentValueAsString();
							responseData[currentElement].name=name;                      
							responseData[currentElement].value=value;
							currentElement=currentElement+1;                            
							}
						ossResponseElement[elementIndex].data=responseData;
						}
					else
						{
						// A successful element that carries no data still gets a one-entry data
						// array, holding the literal pair Null/Null.
						responseData=new NameValue[1];
						responseData[0]=new NameValue();
					       responseData[0].name="Null";
						   responseData[0].value="Null";
						ossResponseElement[elementIndex].data=responseData;
						}

					}
				else
					ossResponseElement[elementIndex]=this.makeOSSResponseElement("Failure",cre.getStatus().getErrorName());


				}
			else
				ossResponseElement[elementIndex]=this.makeOSSResponseElement("Failure","COMPLETE_FAILURE");


			}
		response.responseElements=ossResponseElement;
		return response;

		}
	 public  OSSCSSimpTempBL(HashMap requestAttrs,HashMap serviceHomes){	
			super(requestAttrs,serviceHomes);
			}


	/**
	 * Each pair is matched by name prefix in a fixed order, so a name such as "Parent_Id2" is
	 * taken as Parent_Id, and a repeated key keeps its last value. Names matching no prefix become
	 * attributes of the new object.
	 */
	public  CommonRequestElement makeZMSAddRequestElement(NameValue[] data) throws OSSErrorException     
		{
				 Debug.trace("OSS",2,"OSSCSSimpTempBL.makeZMSAddRequestElement()...begin");
		    	String parentType=null;
			String parentId=null;
			String parentGroup=null;
			String dataToAddType=null;
			String dataToAddGroupId=null;
			String templateType=null;
			String templateId=null;
			String templateGroup=null;
			// Hashtable refuses null keys and values, so a pair with a null name or value that
			// reaches this table throws NullPointerException.
			Hashtable  addAttrList=new Hashtable(10,1.0F);
			CommonRequestElement dataToAddCommonRequestElement=null;
			HashMap missingAttr =new HashMap(10,1.0F);
		        for (int i =0;i < data.length; i++) 
		        	{
			   	if(data[i].name.startsWith("Parent_Id"))	
			    		{
			    		parentId=data[i].value;
			    		}
			  	else
			    	if(data[i].name.startsWith("Parent_Type"))	
			    		{
			    		// The parent type is converted to its ZMS name and checked against the
			    		// startup object list at once; an unknown type aborts the request with
			    		// INVALID_PARENT_TYPE before the remaining pairs are read.
			    		parentType=ZMSObjectTypes.convertTypeToName(data[i].value);
						if(!OSSStartupOper.zmsObjectList.containsKey(parentType))
							{
							Debug.trace("OSS",1,"invalid parent type received ...");
  							throw new OSSErrorException("Error occured while processing inidividual request element for ADD...","Failure", "INVALID_PARENT_TYPE", null);
							}
			    		}
			  	else
			    	if(data[i].name.startsWith("Handle_Type"))	
			    		{
			    		// The handle type is converted and passed to checkForValidValue as soon as
			    		// it is read.
			    		dataToAddType=ZMSObjectTypes.convertTypeToName(data[i].value);			  			
			  			this.checkForValidValue(dataToAddType);
			    		}
			  	else
			    		if(data[i].name.startsWith("Handle_Group"))	
			    			{
						dataToAddGroupId=data[i].value; 
			               	}
			  	else 
			    		if ((data[i].name.startsWith("Template_Type")))	
			    			{
					       // The template type is converted and passed to
					       // checkForValidTemplateValue as soon as it is read.
					       templateType=ZMSObjectTypes.convertTypeToName(data[i].value);
			  			 this.checkForValidTemplateValue(templateType);
					         }
			  	else
			    		if ((data[i].name.startsWith("Template_Group")))	
			    			{
					        templateGroup=data[i].value;
					         }
			  		else
			  			if ((data[i].name.startsWith("Template_Id")))	
			    				{
					       templateId=data[i].value;
					         }
			  			else
			  				if ((data[i].name.startsWith("Parent_Group")))	
			    					{
					                     parentGroup=data[i].value;
					         		}

			  			else					
			    			{
					         addAttrList.put(data[i].name,data[i].value);                 
					         }     
					}       
			  	    // Parent id, parent type, template type and template id are required; handle
			  	    // group, template group and parent group may be absent. Every missing key is
			  	    // collected first, so one exception names all of them.
			  	    if((parentId == null) || (parentType == null) || (templateType == null)|| (templateId==null))
			  	   	{
			  	         Debug.trace("OSS",3,"OSSCSSimpTempBL:Invalid paramters in addUsingTemplate request.");

				    if(parentId == null)
				       {
				       Debug.trace("OSS",1,"OSSCSSimpTempBL:Null Parent Id in addUsingTemplate Request");			  			
				       missingAttr.put("Parent_Id","Missing");        
				      }
				   if(parentType == null)
				      {
				       Debug.trace("OSS",1,"OSSCSSimpTempBL: Null Parent Type in addUsingTemplate Request");			  			
				       missingAttr.put("Parent_Type","Missing");  
				       }
					if(templateType == null)
				      {
				       Debug.trace("OSS",1,"OSSCSSimpTempBL: Null Template Type in addUsingTemplate Request");			  			
				       missingAttr.put("Template_Type","Missing");  
				      }
					if(templateId == null)
				      {
				       Debug.trace("OSS",1,"OSSCSSimpTempBL: Null Template Id in addUsingTemplate Request");			  			
				       missingAttr.put("Template_Id","Missing");  
				      }
				   throw new OSSErrorException("Error occured while processing inidividual request element for AddUsingTemplate...","Failure", "MISSING_REQUIRED_ATTRS", missingAttr);
				}

				else
				   {
				   // Only the parsed values travel on in this holder; the template group is not
				   // among them.
				   OSSAddUsingTempData templateData=new OSSAddUsingTempData();
				   templateData.setParentType(parentType);
				   templateData.setParentId(parentId);
				   templateData.setParentGroup(parentGroup);
				   templateData.setTemplateId(templateId);
				   templateData.setTemplateType(templateType);
				   templateData.setHandleGroupId(dataToAddGroupId);
				   templateData.setAddAttrList(addAttrList);
				   dataToAddCommonRequestElement=this.createAddUsingTemplateRequestElement(templateData);
				   Debug.trace("OSS",2,"OSSCSSimpTempBL.makeZMSAddRequestElement()...end");
       				   return dataToAddCommonRequestElement; 
				   }

	  }      

	
	 /**
	  * The new object's data type is derived from the template type. A Root parent type loads the
	  * root data by the request's parent group, so the parent id is not used to find it; any other
	  * type loads the parent from the database by type and id.
	  */
	 protected CommonRequestElement createAddUsingTemplateRequestElement(OSSAddUsingTempData addUsingData) throws OSSErrorException
		{
		Debug.trace("OSS",2,"OSSCSSimpTempBL.createAddUsingTemplateRequestElement()...begin");
      		boolean addToRoot=false;          
		String parentType=addUsingData.getParentType();
		String parentId=addUsingData.getParentId();
		String templateId=addUsingData.getTemplateId();
		String templateType=addUsingData.getTemplateType();
		String dataToAddGroupId=addUsingData.getHandleGroupId();
		Hashtable addAttrList=addUsingData.getAddAttrList();
		BaseData rootData=null;
		BaseData dataToAdd=null;
		BaseData dataToAddParent=null;
		CommonRequestElement dataToAddCommonRequestElement=null;
		CommonResponse response=null;
		String lineGroupKey=null;
		String lineGroupId=null;
 		String dataToAddType=this.convertTemplateTypeToDataType(templateType); 
		BaseHandle parentHandle=null;
		if(parentType.equals("Root"))
			{
        		addToRoot=true;  
        		rootData=this.getRootData(addUsingData.getParentGroup())   ;  		                
			}

		if(!addToRoot)//if not root based add.
			{
			dataToAddParent=this.getDataFromDB(parentType,parentId);
			// A parent that cannot be loaded is reported as OBJECT_DOES_NOT_EXISTS before any type
			// checks run.
			if(dataToAddParent == null)
	  			{        			
	  			Debug.trace("OSS",1,"OSSCSSimpTempBL: the specified object may not exist");
	  			throw new OSSErrorException("Error occured while processing inidividual request element for ADD...","Failure", "OBJECT_DOES_NOT_EXISTS", null);
				}
			// Ordinary types are checked against the parent with validatePreAdd, and the new
			// object is attached to the parent's own handle; IpLogical takes the line-group path
			// below.
			if(!dataToAddType.equals("IpLogical"))//if not IpLogical creation on aal5vcl 
				{
             			boolean	addOk=this.validatePreAdd(dataToAddParent, dataToAddType);
			     	if(!addOk)//check for request validity
					{                 	 
					Debug.trace("OSS",1,"OSSCSSimpTempBL: add validation failed ...");
		     			throw new OSSErrorException("OSSCSSimpTempBL: unable to  add this object...","Failure", "PARENT_CHILD_MISMATCH", null);
						
					}
					parentHandle=dataToAddParent.getHandle();
					}
			else
				{
				// An AAL5 VCL endpoint parent supplies both line group key and id, replacing any
				// values the request sent.
				if(parentType.equals("Aal5Vcl_AtmEndPoint")) 		
					{
					lineGroupKey=((CSVclAtmEndPointData)dataToAddParent).getLineGroupKey().getCurrentValueAsString();
					lineGroupId=((CSVclAtmEndPointData)dataToAddParent).getLineGroupId().getCurrentValueAsString();
					addAttrList.put("lineGroupId",lineGroupId);
					addAttrList.put("lineGroupKey",lineGroupKey);
					parentHandle=dataToAddParent.getHandle();
					}
				else
					if(parentType.endsWith("Device"))
						{
						// A device parent cannot supply line-group data, so the request itself
						// must carry both lineGroupKey and lineGroupId; otherwise the request
						// fails with COMPLETE_FAILURE and LineGroup listed as missing.
						if((addAttrList.containsKey("lineGroupKey")) &&(addAttrList.containsKey("lineGroupId")))//user passed lineGroup information
							{
							parentHandle=(EntityHandle)dataToAddParent.getHandle();                    
							}
						else
                        					{                        			
                        					HashMap missingAttr=new HashMap(10,1.0F);
			           					missingAttr.put("LineGroup","Missing");        
			  						throw new OSSErrorException("OSSCSSimpTempBL: must provide  lineGroup information ...","Failure", "COMPLETE_FAILURE", missingAttr);    
			  						}   	     						
		     						}                                               		  				
					else
						if(parentType.endsWith("Physical"))
							{
							// A physical parent always supplies the line group id. The key is
							// taken from the request if present, otherwise looked up in the
							// database.
							lineGroupId=((CSPhysicalData)dataToAddParent).getLineGroupId().getCurrentValueAsString();
							addAttrList.put("lineGroupId",lineGroupId);
							if(!addAttrList.containsKey("lineGroupKey"))
								{
								lineGroupKey=this.getLineGroupKeyFromDB(dataToAddParent);                  
                        					addAttrList.put("lineGroupKey",lineGroupKey);
                        					}
			                         	EntityHandle physHandle=(EntityHandle)dataToAddParent.getHandle();            
         	  					// The IpLogical is attached to the physical's Device handle, not
         	  					// to the physical itself.
         	  					parentHandle= physHandle.getHandle("Device");
							}
				}
			}
		else
	   		{
               	parentHandle =rootData.getHandle();
	  		}
	 	// The parent handle, not the parent data, is passed on, so createCSDataFromNV reads parent
	 	// type and group from that handle.
	 	dataToAdd=this.createCSDataFromNV(templateType,templateId, dataToAddType, dataToAddGroupId,parentHandle, addAttrList);	
				dataToAddCommonRequestElement =new CommonRequestElement(dataToAdd);
				Debug.trace("OSS",2,"OSSCSSimpTempBL.createAddUsingTemplateRequestElement() ...end")  ;  
				return dataToAddCommonRequestElement;		

			}

	/**
	 * The result is built in this order: handle, group, card id, empty entity, template values,
	 * then request attributes. Request values therefore win over template values.
	 */
	protected BaseData createCSDataFromNV( String templateType, String templateId, String dataToAddType, String dataToAddGroupId, BaseHandle parentHandle,Hashtable addAttrList)throws OSSErrorException                  
   		{
		EntityHandle dataToAddHandle=null;                       
		CSEntityData dataToAdd=null;
		Debug.trace("OSS",2,"OSSCSSimpTempBL.createCSDataFromNV() ...begin")	;  
		try
	  		{
			// The handle factory takes the converted type name and the parent handle as an
			// EntityHandle.
			dataToAddHandle=ZMSHandleFactory.createHandle(ZMSObjectTypes.convertTypeToName(dataToAddType),(EntityHandle)parentHandle);           
	  		}
		catch(NoClassDefFoundError exp)
  	   		{
			Debug.trace("OSS",1,exp);
  	   		throw new OSSErrorException("Error occured while processing inidividual request element for ADD...","Failure","ERROR_IN_REQUEST_ELEMENTS",null );
			}
		catch(Exception e)
			{
			Debug.trace("OSS",1,"OSSCSSimpTempBL: error in creating ZMSObject "+e);
			throw new OSSErrorException("Error occured while processing inidividual request element for ADD...","Failure","INTERNAL_ERROR",null );
			}
		String parentType=parentHandle.getType().getCurrentValue();
		// Under Root the group must come from Handle_Group. Under any other parent the new object
		// inherits the parent's group, and any Handle_Group in the request is ignored.
		if(parentType.equals("Root"))
			{
			if(dataToAddGroupId == null)
				{
				HashMap missingAttrs=new HashMap();
				missingAttrs.put("Handle_Group","Missing");
				throw new OSSErrorException("Must provide Handle_Group value when create elements under root","Failure","COMPLETE_FAILURE",missingAttrs );
				}
			dataToAddHandle.setGroupId(dataToAddGroupId);
			}
		else
			{
			String parentGroup = parentHandle.getGroupId().getCurrentValueAsString();
			dataToAddHandle.setGroupId(parentGroup);				
			}                
		// Card types take their card id from the slotIndex request attribute, which is null when
		// the request omits it.
		if(dataToAddType.endsWith("Card"))
			{
			CardHandle card=(CardHandle)dataToAddHandle;
			card.setCardId((String)addAttrList.get("slotIndex"));
			dataToAddHandle=card;                    			        				            
			}
		dataToAdd=(CSEntityData)this.createCSData(dataToAddHandle);
		// All attributes are created before the template copy, so the template and request values
		// have slots to land in.
		dataToAdd.createAllAttributes();
		// The template is looked up by both id and type; if none is found the request fails with
		// INVALID_TEMPLATE_ID.
		BaseData dataToAddTemplate=this.getTemplateDataFromDB(templateId,templateType);
		if(dataToAddTemplate != null)
        		{
	   		// Template attribute values are copied from the template's embedded entity data onto
	   		// the new entity.
	   		dataToAdd.extractFromAttrList((((CSTemplateData)dataToAddTemplate).getEntityData()).makeAttrList(),false);
	   		Hashtable dataAttrs=dataToAdd.makeDataAttrList();
	   		Enumeration e = addAttrList.keys();
	   		while (e.hasMoreElements()) 
	 			{
	 			String attrName=(String)e.nextElement();
	 			// Request attributes are matched by exact name against the entity's attributes;
	 			// unknown names are only traced, not rejected, so a misspelt attribute is silently
	 			// left at its template value.
	 			ZAnyType attrToAdd =(ZAnyType)dataAttrs.get(attrName);
	 			if(attrToAdd != null)
		    			{
		    			attrToAdd.setCurrentValue((String)addAttrList.get(attrName));
		    			}                              
	 			else
		   		{
		   		Debug.trace("OSS",1,"OSSCSSimpTempBL: Invalid attr received in request - "+attrName);    
		   		}                                    
	 			}   		             
    	   		if(dataToAdd == null)
	 			{
        	 		Debug.trace("OSS",1,"OSSCSSimpTempBL: Unable to create data to add object");
				throw new OSSErrorException("Error occured while processing inidividual request element data object for ADD...","Failure","INTERNAL_ERROR",null );
				}		        			  
	   		Debug.trace("OSS",2,"OSSCSSimpTempBL.createCSDataFromNV() ...end") ;  
	   		return dataToAdd;
	   		}
		else
    	   		{
         		throw new OSSErrorException("Error occured while processing inidividual request element for ADD...invalid template id.","Failure", "INVALID_TEMPLATE_ID", null);    
			}  	 			 			
		}

	}
