/*
 * Turns OSS template requests (list, get, and add-using-template) into ZMS requests for a concrete
 * subclass, and turns the ZMS replies back into OSS responses. Each public operation first calls
 * init(); a failure there becomes a REQUEST_INIT_FAILED response, and any later exception becomes
 * an internal-error response. The protected helpers walk NameValue pairs, matching names without
 * regard to case, into filters on a root BaseData. They check that a template type ends in
 * "Template" and that its data type is registered at startup. A template record can also be read
 * straight from the data store by its instance key.
 */
package com.dorvovan.zms.oss.OssOper.OssTemplate.OssTempBl;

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
import com.dorvovan.zms.oss.OssCommon.OSSErrorException;
import com.dorvovan.zms.oss.OssIDL.NameValue;
import com.dorvovan.zms.oss.OssIDL.OSSRequestElement;
import com.dorvovan.zms.oss.OssIDL.OSSResponse;
import com.dorvovan.zms.oss.OssOper.OSSCSOper;
import com.dorvovan.zms.oss.OssOper.OSSStartupOper;
import com.dorvovan.zms.oss.OssUtils.OSSTrace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

public abstract class OSSCSBaseTempBL extends OSSCSOper
{
	public OSSCSBaseTempBL(HashMap requestAttrs, HashMap serviceHomes)
	{
		super (requestAttrs, serviceHomes);
	}


	/**
	 * Always returns a response, never throws. Unlike getTemplate, it hands csList the inherited
	 * request field after makeZMSListRequest runs, rather than passing the raw elements.
	 */
	public OSSResponse listTemplate(OSSRequestElement[] requestElements) 
	{
		OSSResponse response = null;
		boolean retState = false;
		
		try
		{
			init();
			retState = true;
		}
		catch(OSSErrorException e)
		{
			Debug.trace("OSS", 1, "OSS Template List request setup failed..." + e.getMessage());
			Debug.katch("OSS", e);
			response = makeOSSResponse( 0, "Failure",
										"REQUEST_INIT_FAILED",
										e.getOSSResponseElement());
		}

		// retState stays false only when init() threw, so the ZMS call is skipped and the
		// REQUEST_INIT_FAILED response already built is returned.
		if(retState)
		{
			try
			{
				makeZMSListRequest(requestElements);
				
				BaseResponse bresponse = csList(request);
				response = makeOSSResponse(bresponse);
			}				
			catch(Exception e)
			{
				Debug.trace("OSS", 1, "OSS Template List request failed..." + e.getMessage());
				Debug.katch("OSS", e);
				response = makeInternalErrorOSSResponse();
			}	
		}
		
		return response;
	}

	public OSSResponse getTemplate(OSSRequestElement[] requestElements) 
	{
		OSSResponse response = null;
		boolean retState = false;
		
		try
		{
			init();
			retState = true;
		}
		catch(OSSErrorException e)
		{
			Debug.trace("OSS", 1, "OSS Get template request setup failed..." + e.getMessage());
			Debug.katch("OSS", e);
			response = makeOSSResponse( 0, "Failure",
										"REQUEST_INIT_FAILED",
										e.getOSSResponseElement());
		}

		if(retState)
		{
			try
			{
				// csGet gets the raw elements, and the ZMS request is built there rather than in
				// this method.
				BaseResponse zmsResponse = csGet(requestElements);
				response = makeOSSResponse(zmsResponse);				
			}				
			catch(Exception e)
			{
				Debug.trace("OSS", 1, "OSS Get request failed...");
				Debug.katch("OSS", e);
				response = makeInternalErrorOSSResponse();
			}	
		}
		
		return response;
	}
	

	public OSSResponse addUsingTemplate(OSSRequestElement[] requestElements) 
	{
		OSSResponse response = null;
		boolean retState = false;
		
		try
		{
			init();
			retState = true;
		}
		catch(OSSErrorException e)
		{
			Debug.katch("OSS", e);
			Debug.trace("OSS", 1, "OSS Add template request setup failed..." + e.getMessage());
			// Unlike the list and get paths, the init error element is wrapped in a map under key
			// 0 before the response is built.
			HashMap respElements = new HashMap(10, 1.0f);
			respElements.put(new Integer(0), e.getOSSResponseElement());
			response = makeOSSResponse( "Failure",
										"REQUEST_INIT_FAILED",
										respElements);
		}

		if(retState)
		{
			try
			{	  
			  // Adds are done one element at a time: a null or empty array, or one element, goes
			  // through. Two or more get TOO_MANY_REQUEST_ELEMENTS without any ZMS call.
			  if((requestElements == null) || (requestElements.length <= 1))
			  {
				makeZMSAddRequest(requestElements);
				// The add is forced to run in synchronous mode, so the response that is traced and
				// returned holds the result of the add.
				request.setBulkOperationAsyncModeFlag(false);
				BaseResponse bresponse = csAdd(request);
	        	
	        	OSSTrace.traceZMSResponse((CommonResponse) bresponse, "OSS - " + "ZMS " + "AddUsingTemplate Response...");
				response = super.makeOSSResponse(bresponse);
			  }
			  else
			  {
				 response = makeOSSResponse( "Failure",
											 "TOO_MANY_REQUEST_ELEMENTS");
			  }				
			}				
			catch(Exception e)
			{
			  e.printStackTrace();
			  Debug.trace("OSS", 1, "OSS Add request failed..." + e.getMessage());
			  Debug.katch("OSS", e);
			  response = makeInternalErrorOSSResponse();
			}	
		}
		
		return response;
	}
	
	/**
	 * Builds one filter GET element from name/value pairs. If a name repeats, the later value
	 * replaces the kept templateId or templateType. Both Template_Id and Template_Type are
	 * required; Template_Group sets the inherited rootData field that the element is built on.
	 */
	protected CommonRequestElement makeGetRequestElement(int index, NameValue[] data)
		throws OSSErrorException 
	{
		BaseFilter filter = new BaseFilter();
		FilterRequestElement filterRequestElement = null;
		HashMap missingAttr = new HashMap(10, 1.0f);
		String templateType = null;
 		String templateId = null;
 		boolean ikAdded = false;
 		
 		for(int i = 0; i < data.length; i++)
 		{
 			if (data[i].name.equalsIgnoreCase("Template_Id"))
 			{
 			  	templateId = data[i].value;
 			  	filter.setQueryElement("instanceKey", templateId);
 			}
 			else if (data[i].name.equalsIgnoreCase("Template_Type"))
 			{
 			  	// The type is turned into its ZMS name and must pass the template check before the
 			  	// loop goes on. An invalid type throws INVALID_TEMPLATE_TYPE at once.
 			  	templateType = ZMSObjectTypes.convertTypeToName(data[i].value);
 			  	checkForValidTemplateValue(templateType);
 			}
 			else if (data[i].name.equalsIgnoreCase("Template_Group"))
 			{
 			 	rootData = getRootData(data[i].value);			 
 			}
 			else if (data[i].name.equalsIgnoreCase("Filter_Condition"))
 			{
 			 	// condition is given as "attribute=value"
 			 	String str = data[i].value;
 			 	// The value is split on '=', so "state=active" queries state with active. With
 			 	// "a=b=c", only "a" and "b" are used. A value with no '=' makes the second
 			 	// nextToken throw NoSuchElementException.
 			 	StringTokenizer st = new StringTokenizer(str, "=");
				filter.setQueryElement(st.nextToken(), st.nextToken());
			}
 			else if (data[i].name.equalsIgnoreCase("Filter_Retrieve"))
 			{
 			 	filter.addAttrElement(data[i].value);
				
				// instanceKey is added once, after the first retrieve attribute, so any limited
				// retrieve list still returns each record's key.
				if(!ikAdded)
				{
					filter.addAttrElement("instanceKey");
					ikAdded = true;
				}
			}
 		}
 	
 		// Both missing attributes are collected first, so one MISSING_REQUIRED_ATTRS error can
 		// report them together.
 		if((templateId == null) || (templateType == null))
 		{
 		  	if(templateId == null)
 			{
 				Debug.trace("OSS", 1, "OSSCSBaseTempBL: Null Template Id in Get Template Request");		
 				missingAttr.put("Template_Id", "Missing");
 			}
 		  	if(templateType == null)
 			{
 				Debug.trace("OSS", 1, "OSSCSBaseTempBL: Null Filter Type in Get Template Request");		
 				missingAttr.put("Template_Name", "Missing");
 			}

 			throw new OSSErrorException("Error occured while processing inidividual request element for template GET...", 
 										"Failure", "MISSING_REQUIRED_ATTRS", missingAttr);
 		}
 		else
 		{
 			filter.setType(templateType);
 			filterRequestElement = new FilterRequestElement(rootData, filter);
			// requestedServType is an inherited field copied onto the element; the list element
			// built below does not set it.
			filterRequestElement.setRequestedServiceType(requestedServType);

 			return filterRequestElement;
 		}
	}
	
	/**
	 * Collects any number of Filter_Condition and Filter_Retrieve values in order and passes them
	 * as lists to createFilter. Filter_Type is required and is checked before the root data.
	 */
	protected CommonRequestElement makeZMSListRequestElement(NameValue[] data)
		throws OSSErrorException 
	{
		Debug.trace("OSS", 2, "OSSCSBaseTempBL." + "makeZMSListRequestElement()...begin");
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
			if (data[i].name.equalsIgnoreCase("Filter_Type"))
			{
				filterType = ZMSObjectTypes.convertTypeToName(data[i].value);
	            checkForValidTemplateValue(filterType);
			}
			else if (data[i].name.equalsIgnoreCase("Filter_Condition"))
			{
				filterConditions.add(data[i].value);
			}
			else if (data[i].name.equalsIgnoreCase("Filter_Retrieve"))
			{
				filterRetrieve.add(data[i].value);			
			}
			else if (data[i].name.equalsIgnoreCase("Handle_Type"))
			{
				handleType = ZMSObjectTypes.convertTypeToName(data[i].value);
				checkForValidValue(handleType);
				// T1Physical and E1Physical are both mapped to the shared DS1_Physical type after
				// validation.
				if(handleType.equals("T1Physical") || handleType.equals("E1Physical"))
					handleType = "DS1_Physical";
			}
			else if (data[i].name.equalsIgnoreCase("Handle_Id"))
			{
				handleId = data[i].value;
			}
			else if (data[i].name.equalsIgnoreCase("Handle_Group"))
			{
				handleGroup = data[i].value;			 
			}
		}
		
		// The root is looked up from Handle_Group, checked for null, and the element is built
		// on baseData.
		BaseData baseData = getRootData(handleGroup);
				
		// A missing Filter_Type is reported as MISSING_REQUIRED_ATTRS. Once the type is present, a
		// missing root is reported as OBJECT_DOES_NOT_EXISTS.
		if(filterType != null)
		{
			if(baseData == null)
			{
			    Debug.trace("OSS", 1, "OSSCSBaseTempBL: unable to create root data...");
			    throw new OSSErrorException("Error occured while processing inidividual request element for LIST...", 
										"Failure", "OBJECT_DOES_NOT_EXISTS", null);
			}
						
			BaseFilter filter = createFilter(filterType, filterRetrieve, filterConditions);
			filterRequestElement = new FilterRequestElement(baseData, filter);
			
			Debug.trace("OSS", 2, "OSSCSBaseTempBL." + "makeZMSListRequestElement()...end");
			return filterRequestElement;
		}
		else
		{
			Debug.trace("OSS", 1, "OSSCSBaseTempBL: Null Filter Type in List Request");
			missingAttr.put("Filter_Type", "Missing");
			throw new OSSErrorException("Error occured while processing inidividual request element for LIST...", 
										"Failure", "MISSING_REQUIRED_ATTRS", missingAttr);
		}		
	}

	/**
	 * For T1Physical or E1Physical, reads the DS1_Physical record with that id and returns the
	 * type stored on its handle. Any other type is returned as passed.
	 */
	protected String getRealHandleType(String handleType, String handleId ) 
		throws OSSErrorException 
	{
		if(handleType.equals("T1Physical") || handleType.equals("E1Physical"))
		{
			BaseData physicalData = getDataFromDB("DS1_Physical", handleId);
			handleType = physicalData.getHandle().getType().getCurrentValueAsString();
		}
        
        return handleType;
	}

	protected void checkForValidTemplateValue(String templateType)
		throws OSSErrorException
	{
	    // A valid template type must end with "Template"; for example "FooTemplate" passes and
	    // "FooTemplateX" is rejected.
	    if(templateType.indexOf("Template") < 0 || (!templateType.endsWith("Template")))
	    {
		  throw new OSSErrorException("Error occured while verifying template type..." + templateType, 
								 "Failure", "INVALID_TEMPLATE_TYPE", null);
	    }
	    else
	    {
	      // The derived data type, for example "Foo" from "FooTemplate", must be a key in the
	      // object list loaded at startup, or the type is rejected.
	      String templateDataType = convertTemplateTypeToDataType(templateType); 
		  if(!OSSStartupOper.zmsObjectList.containsKey(templateDataType))
		  {		  	
		    throw new OSSErrorException("Error occured while verifying template type..." + templateType, 
								 "Failure", "INVALID_TEMPLATE_TYPE", null);
		  }
	    }
	}
	
	/**
	 * Returns the part before the first "Template", so "ATemplate" gives "A". The two listed bulk
	 * names instead map to fixed names that also drop "To". A null, or a name with no "Template"
	 * or starting with it (index 0), comes back unchanged.
	 */
	protected String convertTemplateTypeToDataType(String templateType)
	{
		String retType = templateType;
		if(templateType != null)
		{
			if(templateType.equals("BulkElcpAal2ToV52PstnSubVoiceConnTemplate"))
				retType = "BulkElcpAal2V52PstnSubVoiceConn";
            else if(templateType.equals("BulkElcpAal2ToV52IsdnSubVoiceConnTemplate"))
				retType = "BulkElcpAal2V52IsdnSubVoiceConn";
		    else
		    {
				int index = templateType.indexOf("Template");
				if(index > 0)
				  retType = templateType.substring(0, index);
		    }
		}
		
		return retType;
	}
	
	/**
	 * Returns null when either argument is null, the LIST does not succeed, or it yields no
	 * successful first element. Only the first response element's data is used.
	 */
	protected BaseData getTemplateDataFromDB(String templateId, String templateType)
		throws OSSErrorException 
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
			  // The list goes straight through the inherited data-store handle ds, using the
			  // inherited sd, and not through csList.
			  CommonResponse resp = (CommonResponse) ds.list(req);
				
			  OSSTrace.traceZMSResponse(resp, "LIST TEMPLATE RESPONSE for addUsingTemplate...");
					
			  if((resp != null) && (resp.getOverallStatus().getStatus() == OperationStatus.SUCCESS))
			  {
				// The overall status and the first element's status must both be SUCCESS. An empty
				// response leaves templateData null.
				if((resp.size() > 0) && (resp.getCommonResponseElement(0).getStatus().getStatus() == OperationStatus.SUCCESS))
				  templateData = resp.getCommonResponseElement(0).getData();	
				else
				  Debug.trace("OSS", 1, "OSSCSBaseTempBL: Failed to get default template ... " + templateType);					
			  }
			  else if ((resp == null) || (resp.getOverallStatus().getStatus() != OperationStatus.SUCCESS))
			  {
				Debug.trace("OSS", 1, "OSSCSBaseTempBL: Couldn't find system default default template...");					
			  }
			  
			} 
			catch (Exception e) 
			{
			  Debug.trace("OSS", 1, "OSSCSBaseTempBL: unable to get default template from DB");
			  throw new OSSErrorException("Error occured while processing inidividual request element for AddUsingTemplate...", 
										  "Failure", "INTERNAL_ERROR", null);
			}
		}
		
		return templateData;
	}	
	

}
