/*
 * Serves the template requests listTemplate, getTemplate and addUsingTemplate. Each request
 * element goes to a template business-logic object chosen by its Template_Type or, for listing,
 * its Filter_Type value. Types named in templateTypeClassMap get their own class, created by
 * reflection once and cached per type name in compTemplateBLMap. Any other type goes to one shared
 * OSSXMLCSSimpTemplateBL instance. The BL method whose name equals the operation is called by
 * reflection. For get and add, the per-element responses are merged by consolidateOSSXMLResponse
 * into one response with an overall status.
 */
package com.dorvovan.zms.ossxml.OssXMLOper.OssXMLTemplate;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.ossxml.OssXMLCommon.NameValue;
import com.dorvovan.zms.ossxml.OssXMLCommon.OSSXMLErrorException;
import com.dorvovan.zms.ossxml.OssXMLCommon.OSSXMLRequestElement;
import com.dorvovan.zms.ossxml.OssXMLCommon.OSSXMLResponse;
import com.dorvovan.zms.ossxml.OssXMLCommon.OSSXMLResponseElement;
import com.dorvovan.zms.ossxml.OssXMLOper.OSSXMLCSOper;
import com.dorvovan.zms.ossxml.OssXMLOper.OssXMLTemplate.OssXMLTemplateBL.OSSXMLCSBaseTemplateBL;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;

public class OSSXMLCSTemplateOper extends OSSXMLCSOper
{

	/**
	 * Maps template type to BL class name. Both voice types use the same class but get separate
	 * cached instances, because compTemplateBLMap is keyed by type name.
	 */
	private HashMap	templateTypeClassMap					= null;
	private HashMap compTemplateBLMap					= null;

	public static final String	CLASSNAME					= "OSSXMLCSTemplateOper";

	private static final String	GET_TEMPLATE				= "getTemplate";
	private static final String	LIST_TEMPLATE				= "listTemplate";
	private static final String	ADD_USING_TEMPLATE	= "addUsingTemplate";

	/**
	 * Created on the first request whose type has no entry in templateTypeClassMap, then reused
	 * for all such types.
	 */
	private OSSXMLCSBaseTemplateBL simpTempBL = null;

	public OSSXMLCSTemplateOper(HashMap inRequestAttrs, HashMap inServiceHomes)
	{
		super(inRequestAttrs, inServiceHomes);

		// Init the Class Lookup Map
		templateTypeClassMap		= new HashMap();
		
		// Put the BulkVcCrossConnTemplateBl
		templateTypeClassMap.put("BulkVcCrossConnTemplate", 
			"com.dorvovan.zms.ossxml.OssXMLOper.OssXMLTemplate.OssXMLTemplateBL." + "OSSXMLCSBulkVcCrossConnTemplateBL");
		
		// Put the BulkV52VoiceConnTemplateBl
		templateTypeClassMap.put("BulkElcpAal2ToV52PstnSubVoiceConnTemplate", 
			"com.dorvovan.zms.ossxml.OssXMLOper.OssXMLTemplate.OssXMLTemplateBL." + "OSSXMLCSBulkV52VoiceConnTemplateBL");
		templateTypeClassMap.put("BulkElcpAal2ToV52IsdnSubVoiceConnTemplate", 
			"com.dorvovan.zms.ossxml.OssXMLOper.OssXMLTemplate.OssXMLTemplateBL." + "OSSXMLCSBulkV52VoiceConnTemplateBL");

		// Init the class reference map
		compTemplateBLMap 			= new HashMap();
	}

	//-------------
	// public methods
	//-------------
	public OSSXMLResponse listTemplate(OSSXMLRequestElement[] requests)
	{
		// Listing is keyed by Filter_Type rather than Template_Type and handles only the first
		// element.
		return this.processListRequest(LIST_TEMPLATE, requests);
	}

	public OSSXMLResponse getTemplate(OSSXMLRequestElement[] requests)
	{
		return this.processRequest(GET_TEMPLATE, requests);
	}

	public OSSXMLResponse addUsingTemplate(OSSXMLRequestElement[] requests)
	{
		return this.processRequest(ADD_USING_TEMPLATE, requests);
	}
	
	/**
	 * Builds one response per element, in order. A missing Template_Type yields an
	 * INVALID_TEMPLATE_TYPE failure for that element only. An OSSXMLErrorException from any
	 * element drops all results and returns a single INTERNAL_ERROR carrying the exception's
	 * response element. An empty array leads to the COMPLETE_FAILURE branch of
	 * consolidateOSSXMLResponse.
	 */
	protected OSSXMLResponse processRequest(String inOperationName, OSSXMLRequestElement[] reqElements)
	{
		OSSXMLResponse myResponse		= null;
		
		try
		{
			// Handle each the each request.
			OSSXMLResponse[] 				resArray 				= new OSSXMLResponse[reqElements.length];

			for(int i = 0; i < reqElements.length; i++)
			{
				String templateType = this.getTemplateType(reqElements[i].getData());
				
				if (templateType != null)
				{
					resArray[i] 					= this.handleTempRequest(reqElements[i], templateType, inOperationName);
				} // if has template type
				else
				{
					resArray[i] 					= makeOSSXMLResponse("Failure", "INVALID_TEMPLATE_TYPE");
				} // else no templatetype
			} // for

			myResponse = this.consolidateOSSXMLResponse(resArray);
		} // try
		catch (OSSXMLErrorException e)
		{
			myResponse = makeOSSXMLResponse(0, "Failure", "INTERNAL_ERROR", e.getOSSXMLResponseElement());	
		} // catch
		catch (Exception e)
		{
			Debug.katch("OSSXML", e);
			Debug.trace("OSSXML", 1, "OSSXMLCSTemplateOper.processListRequest(): unable to process template get/addUsingTemplate request...");
			myResponse = makeOSSXMLResponse(0, "Failure", "INTERNAL_ERROR", null);
		} // catch
		
		return myResponse;
	}
	
	/**
	 * Elements after index 0 are ignored. With an empty array nothing is handled and null is
	 * returned.
	 */
	protected OSSXMLResponse processListRequest(String inOperationName, OSSXMLRequestElement[] reqElements)
	{
		OSSXMLResponse myResponse		= null;
		
		try
		{
			OSSXMLResponse[] 				resArray 				= new OSSXMLResponse[reqElements.length];

			// Only the first request element is handled
			int i = 0;
			if (i < reqElements.length)
			{
				String filterType = this.getFilterType(reqElements[i].getData());
				
				if (filterType != null)
				{
					myResponse = resArray[i] 		= this.handleTempRequest(reqElements[i], filterType, inOperationName);
				} // if has filter type
				else
				{
					myResponse = resArray[i] 		= makeOSSXMLResponse("Failure", "INVALID_FILTER_TYPE");
				} // else no filter type
			} // if
		} // try
		catch (OSSXMLErrorException e)
		{
			myResponse = makeOSSXMLResponse(0, "Failure", "INTERNAL_ERROR", e.getOSSXMLResponseElement());	
		} // catch
		catch (Exception e)
		{
			Debug.katch("OSSXML", e);
			Debug.trace("OSSXML", 1, "OSSXMLCSTemplateOper.processListRequest(): unable to process template list request...");
			myResponse = makeOSSXMLResponse(0, "Failure", "INTERNAL_ERROR", null);
		} // catch
		
		return myResponse;
	}

	/**
	 * Example: responses with 2, 0 and 1 elements give elementLength 3 and emptyCount 1, so the
	 * array has 4 slots. The empty response gets a Failure/INTERNAL_ERROR placeholder in its slot.
	 * If every response has zero elements, the result is one failure element marked
	 * COMPLETE_FAILURE.
	 */
	protected OSSXMLResponse consolidateOSSXMLResponse(OSSXMLResponse[] resArray)
	{
		OSSXMLResponse 			masterResponse 	= new OSSXMLResponse();
		OSSXMLResponseElement[]	responseElements 	= null;

		int elementLength = 0;
		int emptyCount = 0;
		for (int i = 0; i < resArray.length; i++)
		{
			// A response whose element array is null throws here, and processRequest turns that
			// into INTERNAL_ERROR.
			elementLength += resArray[i].getResponseElement().length;
			if (resArray[i].getResponseElement().length == 0)
				emptyCount++;
		}

		if(elementLength != 0)
		{
			responseElements 			= new OSSXMLResponseElement[elementLength + emptyCount];

			int				responseElementCount = 0;
			OSSXMLResponse tempResponse = null;
			OSSXMLResponseElement[] tempResponseElements = null;

			String overAllStatus = "Success";
			String overAllDescription = "COMPLETE_SUCCESS";
			for (int i = 0; i < resArray.length; i++)
			{
				tempResponse = resArray[i];
				tempResponseElements = tempResponse.getResponseElement();

				if ((resArray[i].getResponseElement() != null)
					&& (resArray[i].getResponseElement().length > 0))
				{
					for (int j = 0; j < resArray[i].getResponseElement().length; j++)
					{
						responseElements[responseElementCount++] = tempResponseElements[j];
					} // for
				} // if
				else
				{
					// Adds one slot for a response with zero elements; emptyCount reserved
					// that slot in the array.
					responseElements[responseElementCount++] = makeOSSXMLResponseElement("Failure", "INTERNAL_ERROR");
				} // else

				// The first response whose status is not "Success" sets "Partial Failure" and it
				// stays set. This happens even when every response failed, so COMPLETE_FAILURE
				// arises only from zero elements.
				if (overAllStatus.equals("Success") && (!resArray[i].getOverAllStatus().equals("Success")))
				{
					overAllStatus 			= "Partial Failure";
					overAllDescription 	= "PARTIAL_FAILURE";	
				} // if
			} // for

			masterResponse.setOverAllStatus(overAllStatus);
			masterResponse.setOverAllDescription(overAllDescription);
		} // if
		else
		{
			responseElements = new OSSXMLResponseElement[1];

			responseElements[0] = makeOSSXMLResponseElement("Failure", "INTERNAL_ERROR");
			masterResponse.setResponseElement(responseElements);
			masterResponse.setOverAllStatus("Failure");
			masterResponse.setOverAllDescription("COMPLETE_FAILURE");
		} // else

		masterResponse.setResponseElement(responseElements);
		return masterResponse;
	}

	/**
	 * Retrieve the template type out from NameValue[].
	 * If cannot find it, return null.
	 *
	 * @param inData
	 * @return
	 */
	protected String getTemplateType(NameValue[] inData)
	{
		// Matches by prefix and takes the first hit, so a name such as "Template_Type2" also
		// counts. Null or empty input gives null.
		String myTypeValue = null;
		
		if (inData != null && inData.length > 0)
		{
			for(int i = 0; i < inData.length; i++)
			{								   
				if (inData[i].getName().startsWith("Template_Type"))
				{
					myTypeValue = inData[i].getValue();
					break;
				}	// if template type
			} // for
		} // if inData
		    
		return myTypeValue;
	}
	
	/** 
	 * This method gets the Filter_Type from the input params.
	 * If the Filter_Type is not found, it returns null.
	 */
	protected String getFilterType(NameValue[] inData)
	{
		String myType = null;
		
		if (inData != null && inData.length > 0)
		{
			for(int i = 0; i < inData.length; i++)
			{
				// Same prefix rule as getTemplateType: the first name starting with "Filter_Type"
				// wins.
				if (inData[i].getName().startsWith("Filter_Type"))
				{
					myType = inData[i].getValue();
					break;
				}	// if filter type
			} // for
		} // if inData
		    
		return myType;
	}
	
	protected OSSXMLResponse handleTempRequest(OSSXMLRequestElement reqElement, String tempTypeName, String inOperationName)
		throws OSSXMLErrorException
	{
		OSSXMLResponse 				myResponse  					= null;
		// A null class name means the type is not a known composite type and goes to the shared
		// simple BL.
		String                 		templateClassName       	= (String) templateTypeClassMap.get(tempTypeName);
		OSSXMLCSBaseTemplateBL        templateBL					= null;
		
		try
		{
			if (templateClassName == null)		// Generic Template Summary
			{
				if (simpTempBL == null)
					simpTempBL	= this.createTemplateBL("com.dorvovan.zms.ossxml.OssXMLOper.OssXMLTemplate.OssXMLTemplateBL.OSSXMLCSSimpTemplateBL");
				
				myResponse		= this.invokeBL(simpTempBL, inOperationName, reqElement);
			}
			else	// Not a generic template
			{
				templateBL					= (OSSXMLCSBaseTemplateBL) compTemplateBLMap.get(tempTypeName);
				
				// Check if an instance of the BL already exists, otherwise create one!
				if (templateBL == null)
				{
					templateBL = this.createTemplateBL(templateClassName);
					compTemplateBLMap.put(tempTypeName, templateBL);
				}

				myResponse	= this.invokeBL(templateBL, inOperationName, reqElement);
			} // else not generic 
		} // try
		catch (OSSXMLErrorException e)
		{
			// Rethrown as is, so an INVALID_TEMPLATE_TYPE from createTemplateBL is not replaced by
			// the generic error below.
			throw e;
		} // catch
		catch (Exception e)
		{
			Debug.katch("OSSXML", e);
			Debug.trace("OSSXML", 1, "OSSXMLCSTemplateOper.handleTempRequest(): unable to process template request...");
			
			throw new OSSXMLErrorException("Error occured while processing individual template related request elements...", 
				"Failure", "INTERNAL_ERROR", null);
		} // catch

		return myResponse;
	}
	
	/**
	 * Invokes the named operation on the given BL, passing the request
	 * element wrapped in a one-element array.
	 *
	 * @param inBl
	 * @param inOperation
	 * @param reqElement
	 * @return
	 */
	protected OSSXMLResponse invokeBL(OSSXMLCSBaseTemplateBL inBl, String inOperation, OSSXMLRequestElement reqElement)
		throws Exception
	{
		OSSXMLResponse myResponse	= null;
		
		Class		myClass  				= inBl.getClass();
		
		OSSXMLRequestElement[] reqElements = new OSSXMLRequestElement[1];;
		reqElements[0] = reqElement;
		
		NameValue[] myInput	= reqElement.getData();
		// Logs every name/value pair at level 3 before dispatch.
		for (int i=0; i < myInput.length; i++)
		{
			Debug.trace("OSSXML", 3, "Request track name: " + myInput[i].getName());
			Debug.trace("OSSXML", 3, "Request track value: " + myInput[i].getValue());
		}
			
		// The BL needs a public method named exactly as the operation and taking one
		// OSSXMLRequestElement[]. Otherwise NoSuchMethodException follows. Exceptions thrown
		// inside the BL arrive wrapped in InvocationTargetException, so handleTempRequest reports
		// them as a new INTERNAL_ERROR.
		Method     	method 					= myClass.getMethod(inOperation, new Class[] { reqElements.getClass() });
		Object 		returnValue				= method.invoke(inBl, new Object[] {reqElements});
		
		myResponse	= (OSSXMLResponse)returnValue;		
		return myResponse;
	}
	

	protected OSSXMLCSBaseTemplateBL createTemplateBL(String className)
		throws OSSXMLErrorException
	{
		OSSXMLCSBaseTemplateBL templateBL = null;
		try
		{

           // Constructor parameter types are the runtime classes of requestAttrs and serviceHomes.
           // getConstructor matches types exactly, so the BL class must declare a public
           // constructor with precisely those classes.
           Class arguments[] = new Class[2];
           arguments[0] = requestAttrs.getClass();
		   arguments[1] = serviceHomes.getClass();
		   
		   Object object[] = new Object[2];
		   object[0] = requestAttrs;
		   object[1] = serviceHomes;

           Class     concerteClass = Class.forName(className);            
           Constructor constructor = concerteClass.getConstructor(arguments);
           templateBL = (OSSXMLCSBaseTemplateBL)constructor.newInstance(object);
		}
		catch (Exception e)
		{
			Debug.katch("OSSXML", e);
			Debug.trace("OSSXMLCSTemplateOper:createTemplateBL() cannot create template BL...", 2, e);
			// Every failure, including an unknown class name or a missing constructor, is reported
			// as INVALID_TEMPLATE_TYPE.
			throw new OSSXMLErrorException("Error occured while laodingtemplate class..." +
				className, "Failure",
				"INVALID_TEMPLATE_TYPE", null);
		}
		
		return templateBL;
	}
}
