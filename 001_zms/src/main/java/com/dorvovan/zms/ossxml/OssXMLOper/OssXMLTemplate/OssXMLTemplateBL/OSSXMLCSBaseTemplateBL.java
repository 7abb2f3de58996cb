package com.dorvovan.zms.ossxml.OssXMLOper.OssXMLTemplate.OssXMLTemplateBL;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSRequestFactory;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.ossxml.OssXMLCommon.OSSXMLErrorException;
import com.dorvovan.zms.ossxml.OssXMLCommon.NameValue;
import com.dorvovan.zms.ossxml.OssXMLCommon.OSSXMLRequestElement;
import com.dorvovan.zms.ossxml.OssXMLCommon.OSSXMLResponse;
import com.dorvovan.zms.ossxml.OssXMLOper.OSSXMLCSOper;
import com.dorvovan.zms.ossxml.OssXMLOper.OSSXMLStartupOper;
import com.dorvovan.zms.ossxml.OssXMLUtils.OSSXMLTrace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Base of the template BLs: list, get and add-using-template requests, which
 * OSSXMLCSTemplateOper.invokeBL calls by name.
 */
public abstract class OSSXMLCSBaseTemplateBL extends OSSXMLCSOper
{
	public OSSXMLCSBaseTemplateBL(HashMap requestAttrs, HashMap serviceHomes)
	{
		super (requestAttrs, serviceHomes);
	}


	public OSSXMLResponse listTemplate(OSSXMLRequestElement[] requestElements) 
	{
		OSSXMLResponse response = null;
		boolean retState = false;
		
		try
		{
			// init() must succeed before any ZMS request is built; on failure the setup error
			// element is returned and the request is not attempted.
			init();
			retState = true;
		}
		catch(OSSXMLErrorException e)
		{
			Debug.trace("OSSXML", 1, "OSSXML Template List request setup failed..." + e.getMessage());
			Debug.katch("OSSXML", e);
			response = makeOSSXMLResponse( 0, "Failure",
										"REQUEST_INIT_FAILED",
										e.getOSSXMLResponseElement());
		}

		if(retState)
		{
			try
			{
				makeZMSListRequest(requestElements);
				
				BaseResponse bresponse = csList(request);
				response = makeOSSXMLResponse(bresponse);
			}				
			catch(Exception e)
			{
				Debug.trace("OSSXML", 1, "OSSXML Template List request failed..." + e.getMessage());
				Debug.katch("OSSXML", e);
				response = makeInternalErrorOSSXMLResponse();
			}	
		}
		
		return response;
	}

	public OSSXMLResponse getTemplate(OSSXMLRequestElement[] requestElements) 
	{
		OSSXMLResponse response = null;
		boolean retState = false;
		
		try
		{
			init();
			retState = true;
		}
		catch(OSSXMLErrorException e)
		{
			Debug.trace("OSSXML", 1, "OSSXML Get template request setup failed..." + e.getMessage());
			Debug.katch("OSSXML", e);
			response = makeOSSXMLResponse( 0, "Failure",
										"REQUEST_INIT_FAILED",
										e.getOSSXMLResponseElement());
		}

		if(retState)
		{
			try
			{
				BaseResponse zmsResponse = csGet(requestElements);
				response = makeOSSXMLResponse(zmsResponse);				
			}				
			catch(Exception e)
			{
				Debug.trace("OSSXML", 1, "OSSXML Get request failed...");
				Debug.katch("OSSXML", e);
				response = makeInternalErrorOSSXMLResponse();
			}	
		}
		
		return response;
	}
	

	public OSSXMLResponse addUsingTemplate(OSSXMLRequestElement[] requestElements) 
	{
		OSSXMLResponse response = null;
		boolean retState = false;
		
		try
		{
			init();
			retState = true;
		}
		catch(OSSXMLErrorException e)
		{
			Debug.katch("OSSXML", e);
			Debug.trace("OSSXML", 1, "OSSXML Add template request setup failed..." + e.getMessage());
			// addUsingTemplate reports the setup error as a map keyed by element index 0, unlike
			// list and get, which pass the element directly.
			HashMap respElements = new HashMap(10, 1.0f);
			respElements.put(new Integer(0), e.getOSSXMLResponseElement());
			response = makeOSSXMLResponse( "Failure",
										"REQUEST_INIT_FAILED",
										respElements);
		}

		if(retState)
		{
			try
			{	  
			  // Only a null array or a single element is accepted; two or more get
			  // TOO_MANY_REQUEST_ELEMENTS without any ZMS request being made.
			  if((requestElements == null) || (requestElements.length <= 1))
			  {
				makeZMSAddRequest(requestElements);
				// The add runs synchronously so the response built below carries the real outcome.
				request.setBulkOperationAsyncModeFlag(false);
				BaseResponse bresponse = csAdd(request);
	        	
	        	OSSXMLTrace.traceZMSResponse((CommonResponse) bresponse, "OSSXML - " + "ZMS " + "AddUsingTemplate Response...");
				// super is called explicitly so the OSSXMLCSOper conversion of the ZMS response is
				// used, even if a subclass overrides makeOSSXMLResponse(BaseResponse).
				response = super.makeOSSXMLResponse(bresponse);
			  }
			  else
			  {
				 response = makeOSSXMLResponse( "Failure",
											 "TOO_MANY_REQUEST_ELEMENTS");
			  }				
			}				
			catch(Exception e)
			{
			  e.printStackTrace();
			  Debug.trace("OSSXML", 1, "OSSXML Add request failed..." + e.getMessage());
			  Debug.katch("OSSXML", e);
			  response = makeInternalErrorOSSXMLResponse();
			}	
		}
		
		return response;
	}
	
	protected CommonRequestElement makeGetRequestElement(int index, NameValue[] data)
		throws OSSXMLErrorException 
	{
		BaseFilter filter = new BaseFilter();
		FilterRequestElement filterRequestElement = null;
		HashMap missingAttr = new HashMap(10, 1.0f);
		String templateType = null;
 		String templateId = null;
 		boolean ikAdded = false;
 		
 		for(int i = 0; i < data.length; i++)
 		{
 			if (data[i].getName().equalsIgnoreCase("Template_Id"))
 			{
 			  	templateId = data[i].getValue();
 			  	filter.setQueryElement("instanceKey", templateId);
 			}
 			else if (data[i].getName().equalsIgnoreCase("Template_Type"))
 			{
 			  	templateType = ZMSObjectTypes.convertTypeToName(data[i].getValue());
 			  	checkForValidTemplateValue(templateType);
 			}
 			else if (data[i].getName().equalsIgnoreCase("Template_Group"))
 			{
 			 	// Template_Group sets the shared rootData field, which the returned
 			 	// FilterRequestElement uses; with no Template_Group, whatever rootData already
 			 	// holds is used.
 			 	rootData = getRootData(data[i].getValue());			 
 			}
 			else if (data[i].getName().equalsIgnoreCase("Filter_Condition"))
 			{
 			 	// condition is given as "attribute=value"
 			 	String str = data[i].getValue();
 			 	StringTokenizer st = new StringTokenizer(str, "=");
				// Expects "attribute=value" with a nonempty attribute and value; with no '=' or an
				// empty side, the second nextToken() throws NoSuchElementException, which
				// getTemplate reports as an internal error.
				filter.setQueryElement(st.nextToken(), st.nextToken());
			}
 			else if (data[i].getName().equalsIgnoreCase("Filter_Retrieve"))
 			{
 			 	filter.addAttrElement(data[i].getValue());
				
				// instanceKey is added once, with the first Filter_Retrieve, so the retrieved
				// attributes always include the key whatever else is asked for.
				if(!ikAdded)
				{
					filter.addAttrElement("instanceKey");
					ikAdded = true;
				}
			}
 		}
 	
 		// Both Template_Id and Template_Type are required; all missing ones are reported together.
 		// A missing type is reported under the key "Template_Name".
 		if((templateId == null) || (templateType == null))
 		{
 		  	if(templateId == null)
 			{
 				Debug.trace("OSSXML", 1, "OSSXMLCSBaseTemplateBL: Null Template Id in Get Template Request");		
 				missingAttr.put("Template_Id", "Missing");
 			}
 		  	if(templateType == null)
 			{
 				Debug.trace("OSSXML", 1, "OSSXMLCSBaseTemplateBL: Null Filter Type in Get Template Request");		
 				missingAttr.put("Template_Name", "Missing");
 			}

 			throw new OSSXMLErrorException("Error occured while processing inidividual request element for template GET...", 
 										"Failure", "MISSING_REQUIRED_ATTRS", missingAttr);
 		}
 		else
 		{
 			filter.setType(templateType);
 			filterRequestElement = new FilterRequestElement(rootData, filter);
			filterRequestElement.setRequestedServiceType(requestedServType);

 			return filterRequestElement;
 		}
	}
	
	protected CommonRequestElement makeZMSListRequestElement(NameValue[] data)
		throws OSSXMLErrorException 
	{
		Debug.trace("OSSXML", 2, "OSSXMLCSBaseTemplateBL." + "makeZMSListRequestElement()...begin");
		String filterType = null;
		String handleType = null;
		String handleId = null;
		String handleGroup = null;
		List filterRetrieve = new ArrayList();
		List filterConditions = new ArrayList();
		FilterRequestElement filterRequestElement = null;
		HashMap missingAttr = new HashMap(10, 1.0f);

		for(int i = 0; i < data.length; i++)
		{
			if (data[i].getName().equalsIgnoreCase("Filter_Type"))
			{
				filterType = ZMSObjectTypes.convertTypeToName(data[i].getValue());
	            checkForValidTemplateValue(filterType);
			}
			else if (data[i].getName().equalsIgnoreCase("Filter_Condition"))
			{
				filterConditions.add(data[i].getValue());
			}
			else if (data[i].getName().equalsIgnoreCase("Filter_Retrieve"))
			{
				filterRetrieve.add(data[i].getValue());			
			}
			else if (data[i].getName().equalsIgnoreCase("Handle_Type"))
			{
				handleType = ZMSObjectTypes.convertTypeToName(data[i].getValue());
				checkForValidValue(handleType);
				// T1Physical and E1Physical handles are stored as DS1_Physical. handleType,
				// handleId and Filter_Conditions beyond the filter are only gathered here, not
				// used to build the element.
				if(handleType.equals("T1Physical") || handleType.equals("E1Physical"))
					handleType = "DS1_Physical";
			}
			else if (data[i].getName().equalsIgnoreCase("Handle_Id"))
			{
				handleId = data[i].getValue();
			}
			else if (data[i].getName().equalsIgnoreCase("Handle_Group"))
			{
				handleGroup = data[i].getValue();			 
			}
		}
		
		// The root is looked up from Handle_Group and the element is built on it.
		BaseData baseData = getRootData(handleGroup);
				
		if(filterType != null)
		{
			if(baseData == null)
			{
			    Debug.trace("OSSXML", 1, "OSSXMLCSBaseTemplateBL: unable to create root data...");
			    throw new OSSXMLErrorException("Error occured while processing inidividual request element for LIST...", 
										"Failure", "OBJECT_DOES_NOT_EXISTS", null);
			}
						
			BaseFilter filter = createFilter(filterType, filterRetrieve, filterConditions);
			filterRequestElement = new FilterRequestElement(baseData, filter);
			
			Debug.trace("OSSXML", 2, "OSSXMLCSBaseTemplateBL." + "makeZMSListRequestElement()...end");
			return filterRequestElement;
		}
		else
		{
			Debug.trace("OSSXML", 1, "OSSXMLCSBaseTemplateBL: Null Filter Type in List Request");
			missingAttr.put("Filter_Type", "Missing");
			throw new OSSXMLErrorException("Error occured while processing inidividual request element for LIST...", 
										"Failure", "MISSING_REQUIRED_ATTRS", missingAttr);
		}		
	}

	protected String getRealHandleType(String handleType, String handleId ) 
		throws OSSXMLErrorException 
	{
		// T1/E1 names are resolved to the actual stored type of the DS1_Physical object with that
		// id; any other type is returned unchanged.
		if(handleType.equals("T1Physical") || handleType.equals("E1Physical"))
		{
			BaseData physicalData = getDataFromDB("DS1_Physical", handleId);
			handleType = physicalData.getHandle().getType().getCurrentValueAsString();
		}
        
        return handleType;
	}

	protected void checkForValidTemplateValue(String templateType)
		throws OSSXMLErrorException
	{
	    // A type must end with "Template"; the indexOf test adds nothing beyond endsWith, so
	    // "Template" alone or any name ending in it passes this first check.
	    if(templateType.indexOf("Template") < 0 || (!templateType.endsWith("Template")))
	    {
		  throw new OSSXMLErrorException("Error occured while verifying template type..." + templateType, 
								 "Failure", "INVALID_TEMPLATE_TYPE", null);
	    }
	    else
	    {
	      String templateDataType = convertTemplateTypeToDataType(templateType); 
		  // The derived data type must be one loaded into OSSXMLStartupOper.zmsObjectList; otherwise
		  // the template type is rejected like a malformed one.
		  if(!OSSXMLStartupOper.zmsObjectList.containsKey(templateDataType))
		  {		  	
		    throw new OSSXMLErrorException("Error occured while verifying template type..." + templateType, 
								 "Failure", "INVALID_TEMPLATE_TYPE", null);
		  }
	    }
	}
	
	protected String convertTemplateTypeToDataType(String templateType)
	{
		String retType = templateType;
		if(templateType != null)
		{
			// These two template names do not map by dropping the suffix: "To" is also removed,
			// e.g. "BulkElcpAal2ToV52PstnSubVoiceConnTemplate" becomes
			// "BulkElcpAal2V52PstnSubVoiceConn".
			if(templateType.equals("BulkElcpAal2ToV52PstnSubVoiceConnTemplate"))
				retType = "BulkElcpAal2V52PstnSubVoiceConn";
            else if(templateType.equals("BulkElcpAal2ToV52IsdnSubVoiceConnTemplate"))
				retType = "BulkElcpAal2V52IsdnSubVoiceConn";
		    else
		    {
				// Cuts at the first "Template", e.g. "FooTemplate" becomes "Foo". A name starting
				// with "Template" (index 0) or lacking it is returned as given.
				int index = templateType.indexOf("Template");
				if(index > 0)
				  retType = templateType.substring(0, index);
		    }
		}
		
		return retType;
	}
	
	/**
	 * Returns null when either argument is null, when the list status is not 1, or when the first
	 * element did not succeed; only a thrown exception becomes INTERNAL_ERROR.
	 */
	protected BaseData getTemplateDataFromDB(String templateId, String templateType)
		throws OSSXMLErrorException 
	{
		BaseData templateData = null;
		
		if(templateId != null && templateType != null)
		{
            BaseFilter tempFilter = new BaseFilter(templateType);
            tempFilter.setQueryElement("instanceKey", templateId);

			try 
			{
			  // look up the template by its instance key
			  CommonRequest req = 
					  (CommonRequest) ZMSRequestFactory.createRequest(ZMSRequestTypes.LIST, 
					                                                  new RootHandle(), tempFilter, sd);
			  CommonResponse resp = (CommonResponse) ds.list(req);
				
			  OSSXMLTrace.traceZMSResponse(resp, "LIST TEMPLATE RESPONSE for addUsingTemplate...");
					
			  if((resp != null) && (resp.getOverallStatus().getStatus() == OperationStatus.SUCCESS))
			  {
				// Only the first response element is used; with several matches the rest are
				// ignored.
				if((resp.size() > 0) && (resp.getCommonResponseElement(0).getStatus().getStatus() == OperationStatus.SUCCESS))
				  templateData = resp.getCommonResponseElement(0).getData();	
				else
				  Debug.trace("OSSXML", 1, "OSSXMLCSBaseTemplateBL: Failed to get default template ... " + templateType);					
			  }
			  else if ((resp == null) || (resp.getOverallStatus().getStatus() != OperationStatus.SUCCESS))
			  {
				Debug.trace("OSSXML", 1, "OSSXMLCSBaseTemplateBL: Couldn't find system default default template...");					
			  }
			  
			} 
			catch (Exception e) 
			{
			  Debug.trace("OSSXML", 1, "OSSXMLCSBaseTemplateBL: unable to get default template from DB");
			  throw new OSSXMLErrorException("Error occured while processing inidividual request element for AddUsingTemplate...", 
										  "Failure", "INTERNAL_ERROR", null);
			}
		}
		
		return templateData;
	}	
	

}
